/*
 * Tests the back-office and home report screens against a backend that is seeded over HTTP with
 * the same requests the app sends. seed builds the account, shop, catalogue, users, open cash day,
 * stock entry and bills once per JVM, and keeps the token and ids in static fields that the other
 * helpers and ReportsHomeTest read. backOffice and startHome store a session in the "Setting"
 * preferences, launch LoginActivity and build whichever activity it started. The open, holder,
 * texts and entries helpers then read screens, binding list rows directly without layout. The
 * back-office controller each test opens is destroyed afterwards.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.ExpressReport;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.InventoryReports;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.ReportsDetails;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.ReportsDetailsByShift;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsVoidService.ReportsVoidServiceActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Adapter.CardViewAdapter;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.BillingNew.BillingItemsById;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNoteAndExtrasById;
import com.ralvovio.pos.JsonObject.BillingNew.BillingVoidServicesById;
import com.ralvovio.pos.JsonObject.BillingNew.ItemRefundById;
import com.ralvovio.pos.JsonObject.Reports.MainReports;
import com.ralvovio.pos.R;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reports over bills posted as the app posts them (Billing/addNew,
 * Billing/saveRefund). Today (UTC), the open cash day: #1 shift A take-away cash 6.0 (burger + cheese),
 * #2 shift B table card 5.0 (2 juices, one more refunded; void tax and services), #3 shift B take-away
 * cash 8.0 (2 burgers less 20%). Yesterday: #1 shift A take-away cash 10.0. 20 juices were entered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class ReportsTest {
    static final String BASE = "http://127.0.0.1:8185/";
    static final String DEVICE = "dev-reports";
    static final int MANAGER_KEY = 4321;
    static final int CASHIER_KEY = 5678;
    /**
     * Taken in UTC to match the shop's seeded time zone, so bills dated today fall in the server's
     * current day.
     */
    static final LocalDate TODAY = LocalDate.now(ZoneOffset.UTC);
    static final LocalDate YESTERDAY = TODAY.minusDays(1);
    /**
     * A two-day range with no bills, used to check empty reports.
     */
    static final LocalDate[] EMPTY = {LocalDate.of(2001, 1, 1), LocalDate.of(2001, 1, 2)};
    /**
     * Inventory row for Juice after seeding: entered 20, returned 0, sold 2, in stock 18.
     */
    static final String JUICE_ROW = "<td>Juice</td><td>20</td><td>0</td><td>2</td><td>18</td>";

    /**
     * Stays null until seed has finished every request, so it also marks the seeding as done.
     */
    static String token;
    static String email;
    static int accountId;
    static int shopId;
    static int managerId;
    static int juiceId;
    /**
     * Client seen by the last expressData call; the next call waits for a different client so it
     * reads a newer load, not the previous one.
     */
    static WebViewClient lastClient;
    /**
     * Set by backOffice and by the refused-session test, and torn down after each test.
     */
    static ActivityController<MainBackOfficeActivity> office;

    /** The user leaves the back office, which keeps its fragment for the next opening. */
    @After
    public void leaveBackOffice() {
        // Null when the test never opened the back office; clearing it afterwards stops a second
        // teardown of the same controller.
        if (office != null) {
            office.pause().stop().destroy();
            office = null;
        }
    }

    @Test
    public void mainCardsShowTheRenewCardAndTheFiguresBehindIt() {
        Activity office = backOffice();
        RecyclerView cards = office.findViewById(R.id.RecyclerView);
        // Only one card, since the seeded account has a single shop.
        assertEquals(1, cards.getAdapter().getItemCount());
        // the server reports the licence expired: the card holds the shop and a renew button
        View expired = holder(cards, cards.getAdapter(), 0);
        assertEquals("REPORTS SHOP", texts(expired, R.id.textViewShopName));
        expired.findViewById(R.id.buttonDetails).performClick();
        // The renew button starts InvoicesActivity; started skips any other intent, such as a
        // permission request, queued before it.
        Intent renew = started(office, InvoicesActivity.class);
        assertEquals(2, renew.getIntExtra("Type", 0));
        assertEquals(shopId, renew.getIntExtra("ShopId", 0));
        // behind the licence check: the full card of the same answer
        View card = card(office);
        // Today's net is 6.0 + 5.0 + 8.0 = 19.0 with one refund; the discount amount 2.0 is 20% of
        // bill #3's 10.0; three requests are the three bills and one of them is discounted.
        assertEquals("19.0 1 2.0 REQUESTS :3 DISCOUNTS :1", texts(card, R.id.textViewTotal, R.id.textViewTotalRefund,
                R.id.textViewDiscount, R.id.textViewCashReq, R.id.textViewDiscReq));
        card.findViewById(R.id.buttonDetails).performClick();
        Intent details = started(office, ReportsDetails.class);
        // Dates go to the details screen without zero padding, so the month and day are built from
        // their plain int values.
        String day = TODAY.getYear() + "/" + TODAY.getMonthValue() + "/" + TODAY.getDayOfMonth();
        assertEquals(day + " " + day, details.getStringExtra("StartDay") + " " + details.getStringExtra("EndDay"));
    }

    @Test
    public void detailsByDateRangeWithCharts() {
        ReportsDetails d = details();
        // Cash is 6.0 + 8.0 = 14.0 and card 5.0 out of 19.0; three orders, one of them by card.
        assertEquals("19.0 14.0 5.0 ORDERS :3 ORDERS :1", texts(d, R.id.textViewTotal, R.id.textViewTotalCash,
                R.id.textViewTotalCard, R.id.textViewTotalOrderAll, R.id.textViewTotalOrderCard));
        // Order from voids: refund, discount, tax, services, minimum charge and default item;
        // today's bills void one each of the first four.
        assertEquals("1 1 1 1 0 0", voids(d));
        assertEquals("[A=6.0, B=13.0]", entries(d, R.id.chartTotalByShift));
        assertEquals("[TakeAway=14.0, Table=5.0]", entries(d, R.id.chartTotalByServices));
        // The line chart has one point per day with bills.
        assertEquals("[19.0]", entries(d, R.id.LineChart));
        // items sold (juice: 3 less the refunded one), notes, and the day's 4 history rows under a header
        RecyclerView items = d.findViewById(R.id.ListViewItemQty);
        // Burgers today: one on bill #1 and two on bill #3, at 5.000 each for 15.000; yesterday's
        // two lie outside the range.
        assertEquals("Burger 3 5.000 15.000", texts(holder(items, items.getAdapter(), 0), R.id.textViewItemName,
                R.id.textViewItemQty, R.id.textViewItemPriceName, R.id.textViewItemTotalPrice));
        assertEquals("Juice 2", texts(holder(items, items.getAdapter(), 1), R.id.textViewItemName, R.id.textViewItemQty));
        assertEquals(1, count(d, R.id.ListViewNoteAndExtraQty));
        // The four history rows seed saves, plus one header row.
        assertEquals(5, count(d, R.id.ListView));
        // yesterday to today through the calendar: yesterday's 10.0 joins
        pickRange(d.findViewById(R.id.button3), YESTERDAY, TODAY);
        loaded(d, R.id.progressBar10);
        // Yesterday's 10.0 joins today's 19.0, and yesterday's bill #1 is shift 1, so A rises from
        // 6.0 to 16.0.
        assertEquals("29.0 ORDERS :4", texts(d, R.id.textViewTotal, R.id.textViewTotalOrderAll));
        assertEquals("[A=16.0, B=13.0]", entries(d, R.id.chartTotalByShift));
        assertEquals("[10.0, 19.0]", entries(d, R.id.LineChart));
        // a range without bills is an empty report
        pickRange(d.findViewById(R.id.button3), EMPTY[0], EMPTY[1]);
        loaded(d, R.id.progressBar10);
        assertEquals("0.0 ORDERS :0", texts(d, R.id.textViewTotal, R.id.textViewTotalOrderAll));
        assertEquals("[] []", entries(d, R.id.chartTotalByShift) + " " + entries(d, R.id.chartTotalByServices));
        assertEquals(0, count(d, R.id.ListViewItemQty));
        // An empty range is reported as zeros and empty charts, with no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void detailsByShiftByPriceTypeAndVoids() {
        ReportsDetails d = details();
        // Legend position 1 is shift B on the shift list and the table price type on the services
        // list; each click opens ReportsDetailsByShift for that slice.
        ReportsDetailsByShift shift = legend(d, R.id.legendListShift, 1);
        assertEquals("WORK SHIFT :B 13.0 8.0 5.0 ORDERS :2", texts(shift, R.id.textViewServiceName2, R.id.textViewTotal,
                R.id.textViewTotalCash, R.id.textViewTotalCard, R.id.textViewTotalOrderAll));
        assertEquals("1 1 1 1 0 0", voids(shift));
        ReportsDetailsByShift table = legend(d, R.id.legendListServices, 1);
        assertEquals("Table 5.0 0.0 5.0 ORDERS :1", texts(table, R.id.textViewServiceName2, R.id.textViewTotal,
                R.id.textViewTotalCash, R.id.textViewTotalCard, R.id.textViewTotalOrderAll));
        // The table bill carries refund, tax and service voids but no discount, which is on
        // take-away bill #3.
        assertEquals("1 0 1 1 0 0", voids(table));
        // the void cards list the bills of each void
        ReportsVoidServiceActivity refund = voidReport(d, R.id.CardViewRefund);
        assertEquals("1", texts(refund, R.id.textViewTotal));
        // Bill #2, table price type, 2.5 refunded (one juice), net 5.000 after the refund, with
        // the reason saved with the refund void.
        assertEquals("2 Table 2.5 5.000 broken glass", texts(voidRow(refund), R.id.textViewBillingNumber, R.id.textViewOrderType,
                R.id.textViewTotalRefund, R.id.textViewNetPrice, R.id.textViewReasonMsg));
        ReportsVoidServiceActivity discount = voidReport(d, R.id.CardViewDiscount);
        // Bill #3 at 0.2 off 10.0, so the amount is 2.000 and the net 8.000.
        assertEquals("3 0.2 2.000 8.000", texts(voidRow(discount), R.id.textViewBillingNumber, R.id.textViewDiscount,
                R.id.textViewDiscountAmount, R.id.textViewNetPrice));
        assertEquals("1", texts(voidReport(d, R.id.CardViewTaxs), R.id.textViewTotal));
        assertEquals("1", texts(voidReport(d, R.id.CardViewServices), R.id.textViewTotal));
        ReportsVoidServiceActivity none = voidReport(d, R.id.CardViewMinumCharge);
        assertEquals("0", texts(none, R.id.textViewTotal));
        // With nothing voided the list still holds its header row, which is why voidRow reads
        // position 1.
        assertEquals(1, count(none, R.id.ListView));
        assertEquals("0", texts(voidReport(d, R.id.CardViewDefaultItem), R.id.textViewTotal));
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void expressReportFromCardWithDateRangeAndPrint() throws IOException {
        Activity office = backOffice();
        card(office).findViewById(R.id.buttonExpressReports).performClick();
        // Built up to resume but not made visible, so the calendar button is pressed while the
        // report request is still under way.
        ActivityController<ExpressReport> loading = Robolectric.buildActivity(ExpressReport.class, started(office, ExpressReport.class))
                .create().start().postCreate(null).resume();
        loading.get().findViewById(R.id.buttonCalendar).performClick(); // while the report is still loading: nothing to pick from yet
        ExpressReport report = loading.visible().get();
        WebView web = report.findViewById(R.id.webView);
        Host.waitFor("the express report", () -> shadowOf(web).getWebViewClient() != null);
        report.findViewById(R.id.buttonPrint).performClick();
        // The first print runs before expressData has called onPageFinished, so no job is handed
        // to the print manager yet.
        assertEquals("nothing prints before the page shows the report", 0, RecordingPrintManager.jobs.size());
        assertEquals(2, expressData(report).getAsJsonArray("reportExpresses").size());
        report.findViewById(R.id.buttonPrint).performClick();
        // After the page finished, one job goes to the print manager under the name the app gives
        // it.
        assertEquals(Arrays.asList("POS Document"), RecordingPrintManager.jobs);

        pickRange(report.findViewById(R.id.buttonCalendar), YESTERDAY, TODAY);
        JsonObject range = expressData(report);
        assertEquals(YESTERDAY.toString().replace('-', '/'), range.get("dayNameStart").getAsString());
        // Over two days, shift 1 sums yesterday's 10.0 and today's 6.0 to 16.0 cash across two
        // bills; shift 2 is unchanged.
        assertShift(range.getAsJsonArray("reportExpresses").get(0), 1, 16.0, 16.0, 0.0, 2);
        assertShift(range.getAsJsonArray("reportExpresses").get(1), 2, 13.0, 8.0, 5.0, 2);
        pickRange(report.findViewById(R.id.buttonCalendar), EMPTY[0], EMPTY[1]);
        JsonObject empty = expressData(report);
        assertEquals("2001/01/01", empty.get("dayNameStart").getAsString());
        // The empty range keeps its start day but lists no shifts.
        assertEquals(0, empty.getAsJsonArray("reportExpresses").size());
        // the app's page that shows what it is handed
        try (InputStream in = report.getAssets().open("ExpressReports/index.html")) {
            // The bundled page must define the loadData function that expressData expects as the
            // evaluated script.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("function loadData(text)"));
        }
    }

    @Test
    public void reportsTabStopsWaitingWhenTheStoredSessionIsRefused() {
        seed();
        // Stores a token the backend refuses, with the back-office system type, so the reports tab
        // gets an error rather than data.
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("token", "ended-session")
                .putString("accountEmail", email).putInt("accountId", accountId).putInt("SystemType", 4).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        office = Robolectric.buildActivity(MainBackOfficeActivity.class, started(login, MainBackOfficeActivity.class)).setup();
        Activity a = office.get();
        // The tab must hide its progress bar and show the list even though the request was
        // refused.
        Host.waitFor("the reports answer", () -> a.findViewById(R.id.progressBar9) != null && a.findViewById(R.id.progressBar9).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.RecyclerView).getVisibility());
    }

    @Test
    public void detailsThatFailToLoadCanBePulledAgainAndAnEndedSessionIsNotAskedAgain() {
        Activity office = backOffice();
        card(office).findViewById(R.id.buttonDetails).performClick();
        // a shop that is not this account's: the server refuses the range
        Intent intent = started(office, ReportsDetails.class).putExtra("ShopId", shopId + 1000);
        ActivityController<ReportsDetails> details = Robolectric.buildActivity(ReportsDetails.class, intent).setup();
        ReportsDetails d = details.get();
        Host.waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Error code"));
        assertEquals(View.GONE, d.findViewById(R.id.progressBar10).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.SwipRefresh).getVisibility());
        // the session ends: one sign-out, and the report is not asked for again
        com.ralvovio.pos.StaticConfig.Config.setToken("Bearer ended-session");
        details.pause().resume();
        // Seven seconds of wall-clock time are left for any repeated requests or sign-outs before
        // the started activities are counted.
        long end = System.currentTimeMillis() + 7000;
        Host.waitFor("seven seconds", () -> System.currentTimeMillis() > end);
        int logins = 0;
        // Drains every activity the application started, counting only LoginActivity; at most one
        // sign-out may come from the refusals.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            logins += LoginActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        // After the sign-out the stored token reads as the text "Null".
        assertEquals("Null", com.ralvovio.pos.StaticConfig.Config.getToken());
        assertTrue("logins: " + logins, logins <= 1);
        details.pause().stop().destroy();
    }

    @Test
    public void inventoryReportsFromBackOfficeAndHome() {
        Activity office = backOffice();
        card(office).findViewById(R.id.buttonInventory).performClick();
        InventoryReports inventory = open(office, InventoryReports.class, 0);
        String url = loaded(inventory);
        // Opened from the back office, the page gets device 0, user 0 and an empty user name.
        assertEquals(BASE + "AppView/ItemsInventory?Token=Bearer+" + token + "&DeviceId=0&ShopId=" + shopId + "&UserId=0&UserName=", url);
        // only stock-tracked items: juice entered 20, returned 0, sold 2
        String page = call("GET", url, null, null);
        // Burger is seeded with wareHouseType 0 and is left out; Juice with wareHouseType 1 is
        // listed.
        assertTrue(page, page.contains(JUICE_ROW) && !page.contains("Burger"));
        ((Spinner) inventory.findViewById(R.id.spinner8)).setSelection(1);
        Host.waitFor("the notes page", () -> loaded(inventory).contains("/NoteAndExtraInventory?"));
        // Cheese was sold once as an extra on bill #1 with none entered, so its stock is -1.
        assertTrue(call("GET", loaded(inventory), null, null).contains("<td>Cheese</td><td>0</td><td>0</td><td>1</td><td>-1</td>"));

        MainActivity home = startHome();
        assertNull(keypad(home, "Inventory Reports", R.id.buttonInventory, CASHIER_KEY));
        Intent intent = keypad(home, "Inventory Reports", R.id.buttonInventory, MANAGER_KEY);
        url = loaded(Robolectric.buildActivity(InventoryReports.class, intent).setup().get());
        // Opened from home, the address carries the master device and the logged-in manager's id.
        assertTrue(url, url.endsWith("&DeviceId=" + DEVICE + "&ShopId=" + shopId + "&UserId=" + managerId + "&UserName=Manager"));
        assertTrue(call("GET", url, null, null).contains(JUICE_ROW));
    }

    // ---- helpers: the app

    /** The back office as the admin-remote device opens it from the launcher, with its report cards. */
    static Activity backOffice() {
        // The session is stored as a completed login leaves it; LoginActivity then starts the back
        // office, whose intent is built here, and the wait ends once the report list has an
        // adapter.
        seed();
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("accountEmail", email).putInt("accountId", accountId).putInt("SystemType", 4).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        office = Robolectric.buildActivity(MainBackOfficeActivity.class, started(login, MainBackOfficeActivity.class)).setup();
        Activity a = office.get();
        Host.waitFor("the report cards", () -> a.findViewById(R.id.RecyclerView) != null
                && ((RecyclerView) a.findViewById(R.id.RecyclerView)).getAdapter() != null);
        return a;
    }

    /** The shop's full report card, as it shows when the licence check lets it through (the test sets that flag). */
    @SuppressWarnings("unchecked")
    static View card(Activity office) {
        // Fetches the main reports straight from the API with the current token and QR key, then
        // clears the first report's licence flag so the full card layout binds instead of the
        // renew card.
        List<MainReports> reports = (List<MainReports>) ApiControllerSet.getMainReports(com.ralvovio.pos.StaticConfig.Config.getToken(),
                0, "0", 2, com.ralvovio.pos.StaticConfig.Config.getQRKey()).getObject();
        reports.get(0).setLicenseExpired(false);
        // Binds into a fresh CardViewAdapter attached to the screen's list as parent, without
        // replacing the list's own adapter.
        View card = holder(office.findViewById(R.id.RecyclerView), new CardViewAdapter(office, reports), 0);
        // Runs main-looper tasks that fall due within 1.1 s, so work posted while binding has
        // happened before the card is read.
        idle(1100);
        return card;
    }

    static ReportsDetails details() {
        Activity office = backOffice();
        card(office).findViewById(R.id.buttonDetails).performClick();
        // Waits on progressBar10, the details screen's loading indicator.
        return open(office, ReportsDetails.class, R.id.progressBar10);
    }

    /** The activity of that class the given one started, after its report loaded (when a progress bar is named). */
    static <T extends Activity> T open(Activity from, Class<T> c, int progress) {
        // started may return null when no matching intent was queued, in which case the activity
        // is built without an intent.
        T a = Robolectric.buildActivity(c, started(from, c)).setup().get();
        loaded(a, progress);
        return a;
    }

    static void loaded(Activity a, int progress) {
        // A progress id of 0 means the caller does not wait for a report.
        if (progress != 0) {
            // Waits until the progress bar is gone, then idles 1.1 s so views filled after the
            // answer are bound before reading.
            Host.waitFor("the report", () -> a.findViewById(progress).getVisibility() == View.GONE);
            idle(1100);
        }
    }

    static ReportsDetailsByShift legend(ReportsDetails d, int list, int position) {
        ListView legend = d.findViewById(list);
        // Clicks the legend row with a view freshly made by the legend's adapter, as a tap on that
        // position would.
        legend.performItemClick(legend.getAdapter().getView(position, null, legend), position, position);
        return open(d, ReportsDetailsByShift.class, R.id.progressBar12);
    }

    static String voids(Activity a) {
        // Order matches the six void totals on both the details and by-shift screens.
        return texts(a, R.id.textViewTotalRefund, R.id.textViewTotalDiscount, R.id.textViewTotalTax, R.id.textViewTotalServices,
                R.id.textViewTotalMinmumCharge, R.id.textViewTotalDefaultItem);
    }

    static ReportsVoidServiceActivity voidReport(ReportsDetails d, int cardId) {
        d.findViewById(cardId).performClick();
        return open(d, ReportsVoidServiceActivity.class, R.id.progressBar11);
    }

    static View voidRow(Activity a) {
        RecyclerView list = a.findViewById(R.id.ListView);
        // Position 1 skips the header row at position 0 and is the first bill row.
        return holder(list, list.getAdapter(), 1);
    }

    /** Picks a date range in the two calendar dialogs a button opens. */
    static void pickRange(View button, LocalDate from, LocalDate to) {
        // A short idle before the click lets pending main-looper work finish so the dialog opens
        // on a settled screen.
        idle(10);
        button.performClick();
        for (LocalDate day : new LocalDate[]{from, to}) {
            // The latest dialog is read each pass, so the second pass gets the dialog opened when
            // the first one was confirmed.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((DatePicker) shadowOf(dialog).getView()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(10);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static View holder(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        // Creates and binds the holder directly for the row's own view type, with no layout or
        // recycling, so any position can be read whether or not it would be on screen.
        RecyclerView.ViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(h, position);
        return h.itemView;
    }

    static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    static String entries(Activity a, int chartId) {
        List<String> out = new ArrayList<>();
        // Only the first data set is read; pie entries give label=value such as A=6.0, other
        // charts give the value alone such as 19.0.
        for (Entry e : ((Chart<?>) a.findViewById(chartId)).getData().getDataSetByIndex(0).getEntries()) {
            out.add(e instanceof PieEntry ? ((PieEntry) e).getLabel() + "=" + e.getY() : String.valueOf(e.getY()));
        }
        return out.toString();
    }

    static String loaded(Activity a) {
        // The last URL the shadowed WebView was asked to load; the page itself is fetched
        // separately with call.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    static String texts(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    static String texts(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // Joins the texts with single spaces and no leading space, so three views read as "a b
            // c".
            b.append(b.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return b.toString();
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms, running every task that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Stores the session as the login does, runs the launcher to the home, its start-up sync and the staff login. */
    static MainActivity startHome() {
        seed();
        // Unlike backOffice this stores system type 1, the shop, the master device id, the time
        // zone and a local server IP, which lead LoginActivity to start MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("token", token)
                .putString("accountEmail", email).putInt("accountId", accountId).putInt("shopId", shopId)
                .putString("masterDeviceMacAddress", DEVICE).putString("CurrentTimeZoneId", "UTC").putInt("SystemType", 1)
                .putString("shopName", "Reports shop").putString("LocalServerIP", "127.0.0.1").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
        // The home's start-up AsyncTask downloads the shop's data, including the item list that
        // ReportsHomeTest reads.
        Host.waitFor("the start-up sync", () -> home.getAsyncTask().getStatus() == AsyncTask.Status.FINISHED);
        idle(10);
        // the staff login keypad, unless a user is still logged in from an earlier run in this process
        DialogFragment staff = (DialogFragment) home.getFragmentManager().findFragmentByTag("Administrator Access");
        // The keypad is absent when a user is still logged in from an earlier run in this process;
        // otherwise the manager logs in and the wait ends when it closes.
        if (staff != null) {
            typeKey(staff, MANAGER_KEY);
            Host.waitFor("the login", () -> home.getFragmentManager().findFragmentByTag("Administrator Access") == null);
        }
        return home;
    }

    /** The activity of that class the given one started (a permission request may come along), or null. */
    static Intent started(Activity a, Class<?> c) {
        // Intents taken before the match are consumed and lost; intents without a component are
        // skipped.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }

    /** Clicks a home button, types the key into the keypad it opens and returns the activity it started. */
    static Intent keypad(Activity home, String tag, int button, int key) {
        home.findViewById(button).performClick();
        // Both waits need the keypad to appear and then close before the started activity is read.
        Host.waitFor("the keypad " + tag, () -> home.getFragmentManager().findFragmentByTag(tag) != null);
        typeKey((DialogFragment) home.getFragmentManager().findFragmentByTag(tag), key);
        Host.waitFor("the keypad closes", () -> home.getFragmentManager().findFragmentByTag(tag) == null);
        // Null when the key lacks the permission, because the keypad closes without starting
        // anything.
        return shadowOf(home).getNextStartedActivity();
    }

    static void typeKey(DialogFragment keypad, int key) {
        // Indexed by digit value; the view ids for 1, 2 and 3 use these spellings, so key 4321
        // clicks the _4, _tree, _tow and _one buttons, then OK.
        String[] digits = {"0", "one", "tow", "tree", "4", "5", "6", "7", "8", "9"};
        View v = keypad.getDialog().getWindow().getDecorView();
        for (char d : String.valueOf(key).toCharArray()) {
            v.findViewById(v.getResources().getIdentifier("Calc_DialogFragment_CLS_" + digits[d - '0'], "id", "com.ralvovio.pos")).performClick();
        }
        v.findViewById(R.id.Calc_DialogFragment_CLS_OK).performClick();
    }

    /** Waits for new report data, lets the WebView "finish" the asset page and returns the JSON handed to the page. */
    static JsonObject expressData(ExpressReport report) {
        WebView web = report.findViewById(R.id.webView);
        // Waits for a client different from the last one seen, which marks a report load newer
        // than the one already read.
        Host.waitFor("the express report", () -> shadowOf(web).getWebViewClient() != null && shadowOf(web).getWebViewClient() != lastClient);
        lastClient = shadowOf(web).getWebViewClient();
        assertEquals("file:///android_asset/ExpressReports/index.html", shadowOf(web).getLastLoadedUrl());
        // The shadowed WebView runs no page, so onPageFinished is called by hand; that is what
        // makes the activity evaluate loadData.
        lastClient.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("loadData(") && js.endsWith(")"));
        // Drops the 9 characters of "loadData(" and the closing parenthesis; the argument is a
        // JSON string literal, so it is parsed once to a string and again to the object.
        return JsonParser.parseString(JsonParser.parseString(js.substring(9, js.length() - 1)).getAsString()).getAsJsonObject();
    }

    static void assertShift(JsonElement e, int shift, double net, double cash, double card, int count) {
        JsonObject o = e.getAsJsonObject();
        // Comparing one joined string shows all five values when any one of them differs.
        assertEquals(shift + " " + net + " " + cash + " " + card + " " + count, o.get("shiftName").getAsInt() + " " + o.get("netPrice").getAsDouble()
                + " " + o.get("netPriceCash").getAsDouble() + " " + o.get("netPriceCard").getAsDouble() + " " + o.get("totalBillingCount").getAsInt());
    }

    // ---- helpers: the seeded shop, over HTTP as the app sends it

    /** Account, shop, catalogue, users, the open cash day, stock and the bills, once per test JVM. */
    static synchronized void seed() {
        // Returns once an earlier call has finished; token is assigned only at the end, so a
        // seeding that failed part way runs again, and synchronized keeps two callers from seeding
        // at once.
        if (token != null) {
            return;
        }
        Host.backend();
        // nanoTime gives each JVM run a new account, since the backend may keep earlier ones.
        email = "reports" + System.nanoTime() + "@example.com";
        String login = "{\"email\":\"" + email + "\",\"password\":\"secret12\"}";
        // Registration prints its activation mail to standard output; the regex takes the word
        // after activateAccount/ to activate the account.
        String mail = captured(() -> call("POST", "Account/API/register", null, login));
        Matcher m = Pattern.compile("activateAccount/(\\w+)").matcher(mail);
        assertTrue(mail, m.find());
        call("GET", "Account/API/activateAccount/" + m.group(1), null, null);
        // The jwttoken returned here authorises every later shop request.
        String t = obj(call("POST", "Account/API/authenticate/type/0", null, login)).get("jwttoken").getAsString();
        JsonObject created = obj(call("POST", "Apps/API/Shops/addNew", t,
                "{\"name\":\"Reports shop\",\"currency\":\"USD\",\"timeZoneId\":\"UTC\",\"masterDeviceMacAddress\":\"" + DEVICE + "\"}"));
        shopId = created.getAsJsonObject("shop").get("id").getAsInt();
        accountId = created.getAsJsonObject("accounts").get("id").getAsInt();
        // Opening of the JSON shared by both items, holding the new category's id.
        String item = "{\"categoryId\":" + id(shop(t, "Categories/addEdit", "{\"name\":\"Food\"}")) + ",";
        // Burger is untracked stock (wareHouseType 0) and Juice tracked (1), which decides which
        // of them the inventory page lists.
        int burgerId = id(shop(t, "Items/addEdit", item + "\"name\":\"Burger\",\"priceTakeAway\":5.0,\"wareHouseType\":0}"));
        juiceId = id(shop(t, "Items/addEdit", item + "\"name\":\"Juice\",\"priceTable\":2.5,\"wareHouseType\":1}"));
        int cheeseId = id(shop(t, "NotesAndExtra/addEdit", "{\"name\":\"Cheese\",\"priceTakeAway\":1.0,\"wareHouseType\":1}"));
        managerId = id(shop(t, "UsersPermission/addEdit", user("Manager", MANAGER_KEY, "Manager", true)));
        shop(t, "UsersPermission/addEdit", user("Cashier", CASHIER_KEY, "User", false));
        // Opens today's cash day on shift 2 with billing and order numbers at 3, matching today's
        // three bills.
        shop(t, "BusinessDayName/update/FromSync/false", "{\"businessDayName\":\"" + TODAY + "\",\"shiftName\":2,\"businessDayOpen\":true,"
                + "\"shiftOpen\":true,\"userIdOpenCash\":" + managerId + ",\"billingNumber\":3,\"orderNumber\":3}");
        // Each pair is shift and transactType: three rows for shift 1 and one for shift 2, the
        // four history rows the details screen lists.
        for (int[] h : new int[][]{{1, 1}, {1, 2}, {1, 3}, {2, 2}}) {
            shop(t, "BusinessDayNameHistory/save", "{\"id\":0,\"businessDayName\":\"" + TODAY + "\",\"shiftName\":" + h[0] + ",\"userId\":"
                    + managerId + ",\"userName\":\"Manager\",\"dateTime\":\"" + TODAY + " 08:00:00\",\"transactType\":" + h[1] + "}");
        }
        // 20 juices entered on the Movements page by another device
        call("POST", "AppView/Movements", null, "Token=" + t + "&DeviceId=other&ShopId=" + shopId + "&UserId=" + managerId
                + "&UserName=Manager&movementsType=1&targetId=" + juiceId + "&qty=20");

        BillingItemsById withCheese = item(burgerId, "Burger", 1, 5.0);
        // The 1.0 cheese extra on a 5.0 burger makes bill #1's 6.0.
        withCheese.setBillingNoteAndExtrasById(Arrays.asList(new BillingNoteAndExtrasById(0, "Cheese", cheeseId, 1.0, 1, 1, 1.0, false, 0)));
        // Arguments are day, number, shift, price type, payment and net; the table bill is paid by
        // card, three juices at 2.5 making 7.5 before the refund.
        BillingNew table = bill(TODAY, 2, 2, 2, 1, 7.5, item(juiceId, "Juice", 3, 2.5), voided("VoidServices", "no service"), voided("VoidTax", "no tax"));
        // Two burgers at 10.0, less 0.2 as set below, leave the 8.0 net.
        BillingNew discounted = bill(TODAY, 3, 2, 1, 0, 8.0, item(burgerId, "Burger", 2, 5.0), voided("Discount", "regular"));
        discounted.setDiscount(true);
        discounted.setDiscountPrice(0.2);
        List<BillingNew> bills = Arrays.asList(bill(YESTERDAY, 1, 1, 1, 0, 10.0, item(burgerId, "Burger", 2, 5.0)),
                bill(TODAY, 1, 1, 1, 0, 6.0, withCheese), table, discounted);
        String at = "/ShopId/" + shopId + "/DeviceId/" + DEVICE;
        // All four bills go in one addNew request for the master device.
        call("POST", "Apps/API/Billing/addNew" + at + "/FromSync/false", t, new Gson().toJson(bills));
        // one juice of bill #2 refunded, as the cashier's refund saves the bill
        table.setRefund(true);
        table.setNetPrice(5.0);
        table.setBillingItemsById(Arrays.asList(item(juiceId, "Juice", 2, 2.5)));
        table.setItemRefundById(Arrays.asList(new ItemRefundById(0, "Juice", juiceId, 2.5, 1, 2.5, 1)));
        table.getBillingVoidServicesById().add(voided("Refund", "broken glass"));
        // saveRefund names the bill by day and billing number 2, so it updates the bill already
        // posted.
        call("POST", "Apps/API/Billing/saveRefund" + at + "/DayName/" + TODAY + "/BillingNumber/2", t, new Gson().toJson(table));
        token = t;
    }

    private static BillingNew bill(LocalDate day, int number, int shift, int priceType, int payment, double net,
                                   BillingItemsById item, BillingVoidServicesById... voids) {
        // Both date-time fields are noon of the given day and the plain day string is passed too;
        // items and voids are wrapped in ArrayLists so a void can be added later.
        return new BillingNew(number, priceType, number, number, false, false, 0, day + " 12:00:00", 0.0, 0.0, false, 0.0,
                false, 0.0, 0.0, false, net, false, false, false, false, 0, 0, false, day + " 12:00:00", "", "", "", "", "", "", "", "",
                0, false, 0, 0, 0.0, day.toString(), shift, new ArrayList<>(Arrays.asList(item)), new ArrayList<>(Arrays.asList(voids)),
                managerId, payment, "", new ArrayList<>());
    }

    private static BillingItemsById item(int itemId, String name, int qty, double unit) {
        // The line total is qty × unit, e.g. 3 × 2.5 = 7.5.
        return new BillingItemsById(0, name, itemId, qty * unit, qty, 0, true, unit, false, false, false, new ArrayList<>());
    }

    private static BillingVoidServicesById voided(String service, String reason) {
        // Every void is stamped at half past noon today by the manager.
        return new BillingVoidServicesById(0, service, TODAY + " 12:30:00", managerId, "Manager", reason);
    }

    /** A user with the report, stock and inventory permissions, or one who may only sell and enter stock. */
    private static String user(String name, int key, String type, boolean all) {
        // Both users get a maxDiscountPrice of 10.0 and may take payments and enter stock; all
        // sets the five report, return, inventory and cash-day permissions.
        StringBuilder b = new StringBuilder("{\"id\":0,\"userName\":\"" + name + "\",\"easyAccessKey\":" + key + ",\"accountType\":\""
                + type + "\",\"maxDiscountPrice\":10.0,\"openCashAndPay\":true,\"openStockEntry\":true");
        for (String f : new String[]{"viewExpressReports", "openStockReturning", "openInventoryReports", "openAndCloseCashDay", "viewReports"}) {
            b.append(",\"").append(f).append("\":").append(all);
        }
        return b.append("}").toString();
    }

    private static String shop(String t, String action, String body) {
        // Splits into at most three parts, e.g. "BusinessDayName/update/FromSync/false" gives the
        // controller, the action and "FromSync/false", which goes after the shop and device.
        String[] a = action.split("/", 3);
        return call("POST", "Apps/API/" + a[0] + "/" + a[1] + "/ShopId/" + shopId + "/DeviceId/" + DEVICE
                + (a[0].startsWith("BusinessDayName") ? "" : "/UserType/1/QRKey/q") + (a.length > 2 ? "/" + a[2] : ""), t, body);
    }

    /** An HTTP call to the replacement backend (a path under it, or a whole address); fails unless it answers 200. */
    static String call(String method, String path, String t, String body) {
        try {
            // A path starting with "http" is used as a whole address; any other path is resolved
            // under BASE.
            HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : BASE + path).openConnection();
            c.setRequestMethod(method);
            if (t != null) {
                c.setRequestProperty("Authorization", "Bearer " + t);
            }
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            // Non-200 answers are read from the error stream, so the failure message carries the
            // server's body.
            try (InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertEquals(method + " " + path + ": " + text, 200, code);
                return text;
            }
        } catch (IOException e) {
            // Any I/O failure fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** What the backend "mails" to the standard output. */
    private static String captured(Runnable r) {
        // Standard output is swapped for a buffer and restored in finally, even if the call
        // throws.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }

    private static JsonObject obj(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static int id(String json) {
        return obj(json).get("id").getAsInt();
    }

    /** Keeps the names of the jobs handed to the platform's print manager. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static, so the print test reads it directly after clicks; print adds each job's name.
         */
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobs.add(printJobName);
            // Returns no PrintJob; the app's print call is only recorded.
            return null;
        }
    }
}
