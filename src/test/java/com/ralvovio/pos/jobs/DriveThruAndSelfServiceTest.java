/*
 * Robolectric tests that drive the POS screens through the shared Pos helper, which is reset
 * before each test and left after it. The first test parks drive-thru bills and checks their
 * kitchen tickets and backend copies, then resumes one order and pays it. The second test turns
 * self-service on and off at the bill with a table number typed at a keypad, then pays. It checks
 * that the paid bill, the receipt and the pending ticket all carry that number.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;
import com.ralvovio.pos.jobs.TablesAndDeliveryTest.Pos;

import host.Host;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drive-thru orders and self-service with a table number. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
public class DriveThruAndSelfServiceTest {
    /**
     * Both tests open the POS on this same directory, so they rely on the reset before each test
     * to start clean.
     */
    static final File DIR = new File("target/drivethru-test");

    @Before
    public void newProcess() {
        // Clears the state held from the previous test so that parked orders and bills do not
        // carry over.
        Pos.reset();
    }

    @After
    public void leave() {
        Pos.leave();
    }

    @Test
    public void driveThruOrdersAreParkedResumedAndPaid() throws Exception {
        // Opens the POS here and shows the drive-thru panel before any order is taken.
        Pos pos = Pos.open(DIR);
        pos.click(R.id.text_Drivethru);
        // Saving an empty drive-thru bill only closes it
        pos.click(R.id.fb_drivethru_new);
        // A new drive-thru bill uses price type 5, and the parked orders and the paid bill below
        // must keep that value.
        assertEquals(5, MainCashActivityConfg.getCatchAdapterBilling().getPriceType());
        pos.click(R.id.Casher_btn_Save);
        // A save with no items parks nothing, so the drive-thru grid stays at zero entries.
        assertEquals(0, ((GridView) pos.cash.findViewById(R.id.Gridview_DriveThru)).getCount());

        pos.click(R.id.fb_drivethru_new);
        // The first order takes items 0 and 1, and the second takes only item 1, so the first one
        // is the larger bill.
        pos.item(0);
        pos.item(1);
        pos.click(R.id.Casher_btn_Save);
        pos.click(R.id.fb_drivethru_new);
        pos.item(1);
        pos.click(R.id.Casher_btn_Save);
        GridView parked = pos.cash.findViewById(R.id.Gridview_DriveThru);
        // Only the two bills that had items are parked.
        assertEquals(2, parked.getCount());
        // the kitchen printer takes drive-thru tickets (and no online ones)
        Host.waitFor("the kitchen tickets", () -> pos.printed("TCP_kitchen.txt").split("==== job").length == 3);
        // Each parked order is also kept on the backend as a SaveAdapter entry, two in all.
        Host.waitFor("the orders on the backend", () -> pos.list("SaveAdapter").size() == 2);
        for (JsonElement kept : pos.list("SaveAdapter")) {
            assertEquals(5, kept.getAsJsonObject().get("priceType").getAsInt());
        }

        // Position 0 is the first parked order, so the bill loaded from it must hold both of its
        // items.
        parked.performItemClick(null, 0, 0);
        pos.idle();
        assertTrue(pos.bill(), pos.bill().contains("Kebab") && pos.bill().contains("Salad"));
        pos.click(R.id.Cashier_BillLis_finsh);
        pos.click(R.id.finsh_FianlOK);
        // Paying removes the order from the drive-thru list, leaving only the second order.
        Host.waitFor("the first order is paid", () -> MainCashActivityConfg.getDrivethruList().size() == 1);
        JsonObject bill = pos.bill(1);
        assertEquals(5, bill.get("priceType").getAsInt());
        // The net price of the paid bill is compared within 0.001, because it is a double.
        assertEquals(3.75, bill.get("netPrice").getAsDouble(), 0.001);
        Host.waitFor("the paid order leaves the backend", () -> pos.list("SaveAdapter").size() == 1);
        // Only the second order stays on the backend, and it keeps billing number 2.
        assertEquals(2, pos.list("SaveAdapter").get(0).getAsJsonObject().get("billingNumber").getAsInt());
    }

    @Test
    public void selfServiceTakeAwayCarriesItsTableNumber() throws Exception {
        Pos pos = Pos.open(DIR);
        pos.item(0);
        pos.item(1);
        // The first tap opens the keypad tagged "SELF SERVICE", and the number typed there becomes
        // the table number shown on the bill.
        pos.click(R.id.Casher_btn_Selfservice);
        pos.keypad("SELF SERVICE", "3");
        assertTrue(pos.bill(), pos.bill().contains("Self-Service #3"));
        // a second tap takes self-service off again
        pos.click(R.id.Casher_btn_Selfservice);
        assertFalse(pos.bill(), pos.bill().contains("Self-Service"));
        // The table number is set again, this time to 7, so the checks below can only pass with
        // the number from the latest tap.
        pos.click(R.id.Casher_btn_Selfservice);
        pos.keypad("SELF SERVICE", "7");
        assertTrue(pos.bill(), pos.bill().contains("Self-Service #7"));

        pos.click(R.id.Cashier_BillLis_finsh);
        pos.click(R.id.finsh_Clc_5);
        pos.click(R.id.finsh_FianlOK);
        pos.click(R.id.finsh_FianlOK);
        // The sale counts as saved once the bill's item list is empty.
        Host.waitFor("the sale is saved", () -> MainCashActivityConfg.getCatchAdapterBilling().getItemList().isEmpty());
        JsonObject bill = pos.bill(1);
        assertTrue(bill.get("selfService").getAsBoolean());
        // The saved bill holds the number under "tabletNumber", while the pending ticket below
        // holds it under "tableNumber".
        assertEquals(7, bill.get("tabletNumber").getAsInt());
        Host.waitFor("the receipt", () -> pos.printed("receipts.html").contains("Table #7"));
        Host.waitFor("the pending ticket", () -> pos.list("PendingObject").size() == 1);
        JsonObject ticket = pos.list("PendingObject").get(0).getAsJsonObject();
        assertTrue(ticket.get("selfService").getAsBoolean());
        assertEquals(7, ticket.get("tableNumber").getAsInt());
    }
}
