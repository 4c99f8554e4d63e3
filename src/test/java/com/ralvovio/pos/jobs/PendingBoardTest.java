/*
 * Drives the cashier screen through the Pos helper to save one table order and six drive-thru
 * orders, waits until the backend lists seven pending tickets, then works the pending board.
 * Accepting removes the first ticket from the board, and the floating pending button switches
 * between pending and done tickets. Once all seven are accepted, the done view and the backend
 * each hold six tickets, and the table ticket, accepted first, is the one dropped. Pos state is
 * reset before the test and left after it, and accept lays the board out around each click so
 * positions and counts are current.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.jobs.TablesAndDeliveryTest.Pos;

import host.Host;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pending board, in a JVM of its own so that no other test's orders reach its board. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
public class PendingBoardTest {
    static final File DIR = new File("target/pending-test");

    @Before
    public void newProcess() {
        Pos.reset();
    }

    @After
    public void leave() {
        Pos.leave();
    }

    @Test
    public void pendingBoardAcceptsTicketsAndKeepsTheLastSixDone() throws Exception {
        Pos pos = Pos.open(DIR);
        pos.click(R.id.text_Table);
        ((GridView) pos.cash.findViewById(R.id.Gridview_Table)).performItemClick(null, 0, 0);
        pos.idle();
        pos.keypad("Table # 1", "2");
        pos.item(0);
        pos.click(R.id.Casher_btn_Save);
        pos.click(R.id.text_Drivethru);
        // i % 2 alternates the item picked, so the six drive-thru tickets carry items 0, 1, 0, 1,
        // 0, 1.
        for (int i = 0; i < 6; i++) {
            pos.click(R.id.fb_drivethru_new);
            pos.item(i % 2);
            pos.click(R.id.Casher_btn_Save);
        }
        // One table ticket plus six drive-thru tickets makes the seven the board must show.
        Host.waitFor("the tickets on the backend", () -> pos.list("PendingObject").size() == 7);

        pos.click(R.id.text_Pending);
        RecyclerView board = pos.cash.findViewById(R.id.Gridview_peinding);
        pos.layout();
        // The table ticket is on the board before any accept, so its later absence comes from
        // accepting it.
        assertEquals(7, board.getAdapter().getItemCount());
        assertTrue(Pos.text(board).contains("Table #1"));
        accept(pos, board);
        assertEquals(6, board.getAdapter().getItemCount());
        assertFalse(Pos.text(board).contains("Table #1"));
        // The same button toggles the board to the done tickets here and back to pending further
        // down, so each press must be paired.
        pos.click(R.id.fb_pending);
        pos.layout();
        assertEquals(1, board.getAdapter().getItemCount());
        assertTrue(Pos.text(board).contains("Table #1"));
        pos.click(R.id.fb_pending);

        for (int i = 0; i < 6; i++) {
            accept(pos, board);
        }
        // Six more accepts after the first clear all seven from the pending view.
        assertEquals(0, board.getAdapter().getItemCount());
        pos.click(R.id.fb_pending);
        pos.layout();
        assertEquals(6, board.getAdapter().getItemCount());
        assertFalse(Pos.text(board).contains("Table #1"));
        // done starts false unless exactly six tickets are listed, and each ticket must also have
        // orderType 5 with an unchecked check1 flag on its first line.
        Host.waitFor("the done tickets on the backend, the oldest gone", () -> {
            JsonArray tickets = pos.list("PendingObject");
            boolean done = tickets.size() == 6;
            for (JsonElement ticket : tickets) {
                JsonObject line = ticket.getAsJsonObject().getAsJsonArray("pendingItemById").get(0).getAsJsonObject();
                done &= ticket.getAsJsonObject().get("orderType").getAsInt() == 5 && !line.get("check1").getAsBoolean();
            }
            return done;
        });
    }

    /** Accepts the first ticket on the board. */
    static void accept(Pos pos, RecyclerView board) {
        // findViewByPosition only sees children placed by a layout pass, so the board is laid out
        // before reading position 0 and again after the click so the adapter's new count is what
        // the asserts read.
        pos.layout();
        View first = board.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.Button_Peinding_Accept).performClick();
        pos.layout();
    }
}
