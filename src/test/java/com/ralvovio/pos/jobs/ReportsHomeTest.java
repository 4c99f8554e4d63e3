/*
 * Exercises the home screen's report buttons over the shop that ReportsTest seeds: each button
 * opens a keypad, and the keypad helper returns the started intent, or null when the typed key
 * lacks the permission. The express report test reads the JSON handed to its page. The stock test
 * posts the Movements form as the page would, switches to returns through a second keypad, and
 * checks the locally downloaded juice quantity before and after the page closes. Every figure
 * follows from the seed: 20 juices entered and 2 sold.
 */
package com.ralvovio.pos.jobs;

import static com.ralvovio.pos.jobs.ReportsTest.BASE;
import static com.ralvovio.pos.jobs.ReportsTest.CASHIER_KEY;
import static com.ralvovio.pos.jobs.ReportsTest.MANAGER_KEY;
import static com.ralvovio.pos.jobs.ReportsTest.call;
import static com.ralvovio.pos.jobs.ReportsTest.juiceId;
import static com.ralvovio.pos.jobs.ReportsTest.keypad;
import static com.ralvovio.pos.jobs.ReportsTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvovio.pos.Activity.Main.Activity.StockMovementsActivity;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.ExpressReport;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reports from the main device's home, behind its keypad, over the shop ReportsTest seeds. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
public class ReportsHomeTest {

    @Test
    public void expressReportFromHomeAfterKeypad() {
        MainActivity home = ReportsTest.startHome();
        // The cashier is seeded with viewExpressReports false, so no activity starts and keypad
        // returns null.
        assertNull("a key without the permission", keypad(home, "Express Report", R.id.buttonexpreport, CASHIER_KEY));
        ExpressReport report = Robolectric.buildActivity(ExpressReport.class,
                keypad(home, "Express Report", R.id.buttonexpreport, MANAGER_KEY)).setup().get();
        // the open cash day, today
        JsonObject data = ReportsTest.expressData(report);
        // The page receives the day with slashes in place of the ISO dashes, followed by the shop
        // name from the shop record.
        assertEquals(ReportsTest.TODAY.toString().replace('-', '/') + " Reports shop",
                data.get("dayNameStart").getAsString() + " " + data.get("shopName").getAsString());
        JsonArray shifts = data.getAsJsonArray("reportExpresses");
        assertEquals(2, shifts.size());
        // assertShift takes shift, net, cash, card and bill count; shift 2 holds bill #2 paid by
        // card at 5.0 and bill #3 in cash at 8.0, giving 13.0.
        ReportsTest.assertShift(shifts.get(0), 1, 6.0, 6.0, 0.0, 1);
        ReportsTest.assertShift(shifts.get(1), 2, 13.0, 8.0, 5.0, 2);
        JsonObject b = shifts.get(1).getAsJsonObject();
        // Counts for shift 2 of refunds, discounts, removed tax and removed services, each coming
        // from one void on bill #2 or #3.
        assertEquals("1 1 1 1", b.get("refund") + " " + b.get("discount") + " " + b.get("removeTax") + " " + b.get("removeService"));
    }

    @Test
    public void stockEntryAndReturnThroughTheMovementsPage() {
        // spinners tell their listener of a new selection on layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        MainActivity home = ReportsTest.startHome();
        // Read from the item list the home's start-up sync downloaded: 20 entered minus 2 sold on
        // bill #2 after its refund.
        assertEquals("20 entered, 2 sold", 18, juices());
        StockMovementsActivity stock = Robolectric.buildActivity(StockMovementsActivity.class,
                keypad(home, "Stock Movements", R.id.buttonstockmove, CASHIER_KEY)).setup().get();
        String url = loaded(stock);
        assertTrue(url, url.startsWith(BASE + "AppView/Movements?Token=Bearer+" + ReportsTest.token + "&DeviceId="
                + ReportsTest.DEVICE + "&ShopId=" + ReportsTest.shopId + "&UserId=") && url.endsWith("&UserName=Cashier&movementsType=1"));
        assertTrue(call("GET", url, null, null).contains("Juice (in stock 18)"));
        // the page's form posts the fields of its address with the choice
        String saved = call("POST", "AppView/Movements", null, url.substring(url.indexOf('?') + 1) + "&targetId=" + juiceId + "&qty=10");
        assertTrue(saved, saved.contains("Saved: entry of 10 x Juice"));

        // the cashier may not return stock: the spinner asks for another key
        ((Spinner) stock.findViewById(R.id.spinner8)).setSelection(1);
        // The keypad's tag begins with a space and is matched exactly as the activity adds it.
        Host.waitFor("the key", () -> stock.getFragmentManager().findFragmentByTag(" StockMovements") != null);
        ReportsTest.typeKey((DialogFragment) stock.getFragmentManager().findFragmentByTag(" StockMovements"), MANAGER_KEY);
        // After the manager key the page reloads for the manager and movementsType 2, which is how
        // the return is known to be allowed.
        Host.waitFor("the returning page", () -> loaded(stock).endsWith("&UserName=Manager&movementsType=2"));
        url = loaded(stock);
        saved = call("POST", "AppView/Movements", null, url.substring(url.indexOf('?') + 1) + "&targetId=" + juiceId + "&qty=4");
        assertTrue(saved, saved.contains("Saved: return of 4 x Juice"));

        // close: items, notes and stock are downloaded again
        stock.findViewById(R.id.buttonClose).performClick();
        Host.waitFor("the download", stock::isFinishing);
        // 18 in stock, plus 10 entered, minus 4 returned, gives 24 after the close downloads items
        // again.
        assertEquals(24, juices());
        // Columns for Juice: entered 20 + 10 = 30, returned 4, sold 2, in stock 24.
        assertTrue(call("GET", url.replace("Movements", "ItemsInventory"), null, null)
                .contains("<td>Juice</td><td>30</td><td>4</td><td>2</td><td>24</td>"));
    }

    /**
     * Linear search of the downloaded item list for the seeded juice id; throws AssertionError
     * with the list's text when the juice is absent.
     */
    private static int juices() {
        for (Item2 item : Config.getItemList()) {
            if (item.getId() == juiceId) {
                return item.getQty();
            }
        }
        throw new AssertionError("no juice in " + Config.getItemList());
    }
}
