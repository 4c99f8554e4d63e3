/*
 * Drives the cash screen of a main device end to end: building orders, table default items with
 * service and minimum charges, voids and discounts, payment, printing, refunds, offline sales and
 * recovery of the admin key. The static block gives every run a fresh backend store and mail log
 * under target. createShop registers an account, activates it through the link read from the
 * backend's mail log and fills the shop through the API. openHome writes the sign-in and printer
 * preferences and follows the login screen; openCash signs a user in, opens the cash day, sets the
 * licence flags and starts MainCashActivity. The other helpers click views, run the main looper
 * and read the screen's texts back for the assertions.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.*;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDrivethru.FragmentDrivethru;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem.FragmentItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentTables.FragmentTables;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.*;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import host.Host;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cashier (MainCashActivity) of a main device, reached from its home screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land")
public class CashierTest {
    /**
     * Backend store, mail log and printer output all go under this directory.
     */
    static final File DIR = new File("target/cashier-test");

    static {
        // Runs when the class loads. The old store and mail log are deleted so mail searches see
        // only this run's messages, and backend.dir is set before any backend starts.
        new File(DIR, "backend/store.json").delete();
        new File(DIR, "backend/mail.log").delete();
        System.setProperty("backend.dir", new File(DIR, "backend").getAbsolutePath());
    }

    String email;
    String token;
    int shopId;
    /**
     * Id used in API paths and as the shop's master device.
     */
    String device = "cash-device-1";
    int adminKey;
    /**
     * A key different from the admin's, chosen in createShop.
     */
    int cashierKey;
    Activity home;
    MainCashActivity cash;
    /**
     * Kept so that tear-down and reopenCash can pause, stop and destroy the POS.
     */
    ActivityController<MainCashActivity> cashScreen;

    /** The app keeps its state in static fields: each test starts like a new process of the app. */
    @Before
    public void newProcess() {
        // Clears the signed-in user, sets the first-launch flag and the open price type, and stops
        // any local server left by an earlier test's POS.
        MainCashActivityConfg.setCurrentUsersPermission(null);
        MainCashActivityConfg.setFirstLaunch(true);
        MainCashActivityConfg.setPriceTypeIsOpen(1);
        if (Server.getServer() != null) {
            Server.getServer().StopService(null, "new process");
        }
        Server.setServer(null);
        Server.setIsServerRun(false);
    }

    @After
    public void leaveTheCash() {
        // Pauses and stops the POS so it does not keep running into the next test.
        if (cashScreen != null) {
            cashScreen.pause().stop();
        }
    }

    @Test
    public void serviceTabsFollowTheLicenceAndAnOpenOrderBlocksSwitching() throws Exception {
        // Admin, with the delivery and online licences off; the assertions expect those two tabs
        // to be gone.
        openCash(true, false);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.liner_TakeAway).getVisibility());
        assertEquals(View.VISIBLE, cash.findViewById(R.id.liner_Drivethru).getVisibility());
        assertEquals(View.GONE, cash.findViewById(R.id.liner_Delivery).getVisibility());
        assertEquals(View.GONE, cash.findViewById(R.id.liner_OnLine).getVisibility());
        click(R.id.text_Table);
        assertTrue(right() instanceof FragmentTables);
        click(R.id.text_Drivethru);
        assertTrue(right() instanceof FragmentDrivethru);
        // A new drive-thru order opens the item screen. While it is open, switching tabs is
        // refused with a toast and the item screen stays.
        click(R.id.fb_drivethru_new);
        assertTrue(right() instanceof FragmentItem);
        click(R.id.text_Table);
        assertTrue(ShadowToast.showedToast("Plese Save or Close Order Before Move Tab"));
        assertTrue(right() instanceof FragmentItem);
        // Cancel drops the order and goes back to the drive-thru list.
        click(R.id.Casher_btn_Cancel);
        assertTrue(right() instanceof FragmentDrivethru);
        click(R.id.text_TakeAway);
        assertTrue(right() instanceof FragmentItem);
        // The item pane is really on screen after its animations.
        shown(right().getView());
        // With every service licence off and the POS opened again, the main layout and the footer
        // must still show.
        Config.setLicenceTakeawaysService(false);
        Config.setLicenceTableService(false);
        Config.setLicenceDrivethruService(false);
        Config.setLicencePendingService(false);
        reopenCash();
        shown(cash.findViewById(R.id.layout1));
        shown(cash.findViewById(R.id.LinearFooter));
    }

    @Test
    public void buildAnOrder() throws Exception {
        openCash(true, true);
        shown(right().getView());
        // The item pane must also appear when the POS is opened a second time.
        reopenCash();
        shown(right().getView());
        AdapterView<?> items = cash.findViewById(R.id.Gridview_Cashier);
        assertTrue(texts(items).contains("Tea 1.5"));
        // Juice has a warehouse type but no stock moved in, unlike Burger, so it is refused.
        tap("Juice");
        assertTrue(ShadowToast.showedToast("This product is out of stock"));
        category("Food");
        assertFalse(texts(items).contains("Tea 1.5"));
        // Keypad 3, then Burger: three at 5.0, shown as Burger 3 15.0.
        click(R.id.Casher_Clc_tree);
        tap("Burger");
        // Rprice with 5 sells by amount: 5.0 of Fries at 2.5 gives a line of 2.
        click(R.id.Casher_Clc_Rprice);
        click(R.id.Casher_Clc_5);
        tap("Fries");
        // Special-item mode, then Burger, opens the extras dialog. Two Cheese presses make a new
        // line Burger Cheese 1 2 5.0 1.5, that is 2 × 0.75.
        click(R.id.Casher_btn_spicalitem);
        tap("Burger");
        View extras = dialog("Special Item").getView();
        View cheese = row(extras.findViewById(R.id.Gridview_Spic_item), "Cheese");
        cheese.findViewById(R.id.BtnPlus_gridview_Note).performClick();
        cheese.findViewById(R.id.BtnPlus_gridview_Note).performClick();
        extras.findViewById(R.id.ListView_Spic_btnok).performClick();
        idle();
        assertEquals("[Burger 3 15.0, Fries 2 5.0, Burger Cheese 1 2 5.0 1.5]", lines().toString());
        // an extra picked on a line without extras, then Cancel: the line stays as it was
        billRow(1).performLongClick();
        extras = dialog("Special Item").getView();
        row(extras.findViewById(R.id.Gridview_Spic_item), "Cheese").findViewById(R.id.BtnPlus_gridview_Note).performClick();
        extras.findViewById(R.id.ListView_Spic_btcanel).performClick();
        idle();
        assertEquals("[Burger 3 15.0, Fries 2 5.0, Burger Cheese 1 2 5.0 1.5]", lines().toString());
        billRow(2).performLongClick();
        extras = dialog("Special Item").getView();
        row(extras.findViewById(R.id.Gridview_Spic_item), "Cheese").findViewById(R.id.ButnMin_gridview_Note).performClick();
        extras.findViewById(R.id.ListView_Spic_btnok).performClick();
        idle();
        assertEquals("[Burger 3 15.0, Fries 2 5.0, Burger Cheese 1 1 5.0 0.75]", lines().toString());
        swipeLeft(1);
        assertEquals("[Burger 3 15.0, Burger Cheese 1 1 5.0 0.75]", lines().toString());
        assertEquals("[TakeAway, Gross amt 20.750, Taxable amt (%0.16) 3.320, Net amt 24.070]", totals().toString());
        // two burgers with two cheeses, one burger less: the cheeses go down with it
        click(R.id.Casher_Clc_Rqty);
        click(R.id.Casher_Clc_tow);
        click(R.id.Casher_btn_spicalitem);
        tap("Burger");
        extras = dialog("Special Item").getView();
        cheese = row(extras.findViewById(R.id.Gridview_Spic_item), "Cheese");
        cheese.findViewById(R.id.BtnPlus_gridview_Note).performClick();
        cheese.findViewById(R.id.BtnPlus_gridview_Note).performClick();
        extras.findViewById(R.id.ListView_Spic_btnok).performClick();
        idle();
        // Quantity 2 was set first, so the new line has 2 burgers at 10.0 and two cheeses at 1.5.
        assertEquals("Burger Cheese 2 2 10.0 1.5", lines().get(2));
        // The line's remove button takes one burger away and one cheese goes with it: 1, 1, 5.0,
        // 0.75.
        billRow(2).findViewById(R.id.btn_Cashier_BillList_RemoveDobluce).performClick();
        idle();
        assertEquals("Burger Cheese 1 1 5.0 0.75", lines().get(2));
    }

    @Test
    public void mandatoryItemsPerPersonAndPerServiceWithServiceAndMinimumCharge() throws Exception {
        openCash(true, true);
        // OK with no persons typed is refused with a toast.
        openTable(1, 0);
        assertTrue(ShadowToast.showedToast("Please Inter people Qty"));
        // Three persons add the table default item once per person: Water 3 × 0.5 = 1.5.
        openTable(1, 3);
        assertEquals("[Water 3 1.5]", lines().toString());
        twoBurgers();
        // Gross 11.5 is two burgers and three waters; 10 % service is 1.15. The minimum charge, 3
        // persons × 4.0 = 12.0, is already passed by 12.65, so nothing remains. Tax 16 % of 12.65
        // is 2.024, and the net is 14.674.
        assertEquals("[TABLE #1 People # 3 MinumCharge Remaining :0.000, Gross amt 11.500, Services amt (%0.1) 1.150,"
                + " Minimum Charge 12.000, Taxable amt (%0.16) 2.024, Net amt 14.674]", totals().toString());
        click(R.id.Casher_btn_Cancel);
        click(R.id.text_Drivethru);
        click(R.id.fb_drivethru_new);
        // A new drive-thru order gets one Water and no service charge: 0.5 plus 16 % gives 0.58.
        assertEquals("[Water 1 0.5]", lines().toString());
        assertEquals("[Driver-Thru, Gross amt 0.500, Taxable amt (%0.16) 0.080, Net amt 0.580]", totals().toString());
    }

    @Test
    public void voidsAndDiscountNeedAReasonAndThePermissionOrTheAdminKey() throws Exception {
        // Signed in as the cashier, whose key the void dialog refuses below.
        openCash(false, true);
        openTable(1, 3);
        twoBurgers();
        click(R.id.Cashier_BillLis_finsh);
        click(R.id.finsh_VoidSer);
        access(cashierKey);
        assertTrue(ShadowToast.showedToast("Sorry invalid password "));
        click(R.id.finsh_VoidSer);
        access(adminKey);
        reason(1);
        // Without service, 11.5 is below the 12.0 minimum, so tax is taken on 12.0: 12 × 1.16 =
        // 13.92.
        assertEquals("Net Amt :13.920", finishText(R.id.finsh_SupTotal));
        click(R.id.finsh_VoidMinmum);
        access(adminKey);
        reason(0);
        click(R.id.finsh_VoidTax);
        access(adminKey);
        reason(0);
        // With the minimum charge and the tax voided too, the net is the gross, 11.5.
        assertEquals("Net Amt :11.500", finishText(R.id.finsh_SupTotal));
        // Void Tax on a voided tax asks to undo it; tax comes back: 11.5 × 1.16 = 13.34.
        click(R.id.finsh_VoidTax);
        yes("Void Tax");
        assertEquals("Net Amt :13.340", finishText(R.id.finsh_SupTotal));
        // the cashier may give up to 20 %: 50 % is refused, 10 % is taken
        click(R.id.finsh_discount);
        View discount = dialog("Administrator Access").getView();
        discount.findViewById(R.id.btnNum5).performClick();
        // Typing 5 means 50 %, above the 0.2 limit; the limit is stored as a float, which explains
        // the long decimal.
        assertTrue(ShadowToast.showedToast("Your maximum allowable discount limit is 0.20000000298023224"));
        // Then 1, for 10 %: 10 % of 11.5 is 1.15, and (11.5 − 1.15) × 1.16 = 12.006.
        discount.findViewById(R.id.btnNum1).performClick();
        discount.findViewById(R.id.btnOk).performClick();
        reason(0);
        assertEquals("Net Amt :12.006", finishText(R.id.finsh_SupTotal));
        assertTrue(totals().contains("Discount amt (%0.1) 1.150"));
        // Discount on a discounted bill asks to remove it, and the net goes back to 13.34.
        click(R.id.finsh_discount);
        yes("Discount");
        assertEquals("Net Amt :13.340", finishText(R.id.finsh_SupTotal));
        // 10 % typed, then the mode switched to an amount and nothing typed: no discount
        click(R.id.finsh_discount);
        discount = dialog("Administrator Access").getView();
        discount.findViewById(R.id.btnNum1).performClick();
        discount.findViewById(R.id.rbFixedPrice).performClick();
        discount.findViewById(R.id.btnOk).performClick();
        // No reason dialog is shown; alert throws when no dialog with that title is showing.
        assertThrows(AssertionError.class, () -> alert("Describes the reason"));
        assertEquals("Net Amt :13.340", finishText(R.id.finsh_SupTotal));
        // or an amount: 2.000 of 11.500
        click(R.id.finsh_discount);
        discount = dialog("Administrator Access").getView();
        discount.findViewById(R.id.rbFixedPrice).performClick();
        discount.findViewById(R.id.btnNum2).performClick();
        discount.findViewById(R.id.btnOk).performClick();
        reason(0);
        // (11.5 − 2.0) × 1.16 = 11.02.
        assertEquals("Net Amt :11.020", finishText(R.id.finsh_SupTotal));
    }

    @Test
    public void mandatoryItemsAreRemovedWithAReasonAndRestored() throws Exception {
        openCash(true, true);
        // Two persons give Water 2 1.0, and Tea is added after it.
        openTable(2, 2);
        tap("Tea");
        assertEquals("[Water 2 1.0, Tea 1 1.5]", lines().toString());
        click(R.id.Casher_btn_RemoveDefaultItems);
        yes("Remove Default Items");
        // Index 1 is the second message saved in createShop; it is kept as the note of the voided
        // items.
        reason(1);
        assertEquals("[Tea 1 1.5]", lines().toString());
        assertEquals("Manager approval", MainCashActivityConfg.getCatchAdapterBilling().getServicesVoidedList().get(0).getNote());
        // Pressed again, the button restores the defaults, which are added after Tea.
        click(R.id.Casher_btn_RemoveDefaultItems);
        assertEquals("are you sure you rest default items", shadowOf(alert("Remove Default Items")).getMessage().toString());
        yes("Remove Default Items");
        assertEquals("[Tea 1 1.5, Water 2 1.0]", lines().toString());
    }

    @Test
    public void theAdminKeyIsRecoveredInTheServersTwoSteps() throws Exception {
        Activity main = openHome();
        View keypad = ((DialogFragment) main.getFragmentManager().findFragmentByTag("Administrator Access")).getView();
        keypad.findViewById(R.id.Calc_forgotKey).performClick();
        AlertDialog forgot = alert("Forgot Admin Key");
        // The registered country code and the phone number without its last two digits are shown,
        // so 7912345 plus 67 makes 791234567.
        assertEquals("962 7912345", ((TextView) forgot.findViewById(R.id.textViewPhoneShowAlert)).getText().toString());
        // a wrong end of the phone number: the server sends nothing
        assertEquals("Close", forgot.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ((TextView) forgot.findViewById(R.id.editTextDigitAlert)).setText("00");
        forgot.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        alert("Forgot Key Confirmation");
        // Captures the digits after Admin: in the first new-key mail sent to this account.
        String newKeyMail = "To: " + email + "\nSubject: New admin key[\\s\\S]*?Admin: (\\d+)";
        assertFalse(Pattern.compile(newKeyMail).matcher(mail()).find());
        keypad.findViewById(R.id.Calc_forgotKey).performClick();
        forgot = alert("Forgot Admin Key");
        ((TextView) forgot.findViewById(R.id.editTextDigitAlert)).setText("67");
        forgot.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        alert("Forgot Key Confirmation");
        Matcher m = Pattern.compile(newKeyMail).matcher(mail());
        assertTrue(m.find());
        assertEquals(Integer.parseInt(m.group(1)), api("UsersPermission/getAll", null).getAsJsonArray().get(0).getAsJsonObject().get("easyAccessKey").getAsInt());
    }

    @Test
    public void payCashQuickCashOrCardAndTheBillReachesTheBackend() throws Exception {
        openCash(true, true);
        // 3 burgers at 15.0 plus Tea at 1.5 make 16.5, and 16.5 × 1.16 = 19.14.
        category("Food");
        click(R.id.Casher_Clc_tree);
        tap("Burger");
        category("Drinks");
        tap("Tea");
        click(R.id.Cashier_BillLis_finsh);
        assertEquals("Net amt :19.140", finishText(R.id.finsh_SupTotal));
        String quick = "";
        // The six quick-cash buttons show priceButton1 to 6 from the settings.
        for (int i = 1; i <= 6; i++) {
            quick += finishText(id("finsh_price" + i)) + " ";
        }
        assertEquals("1.000 5.000 10.000 20.000 50.000 100.000 ", quick);
        // 20.0 tendered leaves 20 − 19.14 = 0.86 change.
        click(R.id.finsh_price4);
        assertEquals("20.0", finishText(R.id.finsh_Clc_Text));
        click(R.id.finsh_FianlOK);
        assertEquals("Change : 0.860", finishText(R.id.finsh_Change));
        pay(false);
        JsonObject bill = bill(1);
        assertEquals(19.14, bill.get("netPrice").getAsDouble(), 0.0001);
        assertEquals(1, bill.get("orderNumber").getAsInt());
        // Cash is paymentType 0; the card payment below is 1.
        assertEquals(0, bill.get("paymentType").getAsInt());
        assertEquals("Burger", bill.getAsJsonArray("billingItemsById").get(0).getAsJsonObject().get("description").getAsString());
        // stock: 10 burgers came in, 3 are sold, on the device and on the backend
        for (JsonElement item : api("Items/getAll", null).getAsJsonArray()) {
            if (item.getAsJsonObject().get("name").getAsString().equals("Burger")) {
                assertEquals(7, item.getAsJsonObject().get("qty").getAsInt());
            }
        }
        assertEquals(7, (int) Config.getItemList().stream().filter(i -> i.getName().equals("Burger")).findFirst().get().getQty());
        // Both printers write into printerDir; the wait ends once both files hold the markers
        // checked here.
        Host.waitFor("the receipt and the kitchen ticket", () -> printed("TCP_kitchen.txt").contains("[image") && printed("TCP_receipt.txt").contains("[drawer pulse]"));
        assertTrue(printed("receipts.html").contains("Burger") && printed("receipts.html").contains("balance due : 19.140"));
        // a card payment with its number
        tap("Coffee");
        click(R.id.Cashier_BillLis_finsh);
        click(R.id.finsh_visa);
        // Digits are clicked by their button names, 4 1 1 1 2 2, and shown as 4111-22.
        for (String digit : "4 one one one tow tow".split(" ")) {
            click(id("finsh_Clc_" + digit));
        }
        assertEquals("4111-22", finishText(R.id.finsh_Clc_Text));
        assertEquals("Payment method : VisaCard", finishText(R.id.finsh_txtTybe));
        pay(false);
        bill = bill(2);
        assertEquals(1, bill.get("paymentType").getAsInt());
        assertEquals("4111-22", bill.get("cardNumber").getAsString());
        // paying an empty bill saves nothing
        click(R.id.Cashier_BillLis_finsh);
        click(R.id.finsh_FianlOK);
        click(R.id.finsh_BACK);
        assertTrue(right() instanceof FragmentItem);
        assertEquals(2, Config.getCurrentBusinessDayName().getBillingNumber());
    }

    @Test
    public void preBillPrintsTheBillWithoutSavingIt() throws Exception {
        openCash(true, true);
        click(R.id.text_Drivethru);
        click(R.id.fb_drivethru_new);
        tap("Tea");
        click(R.id.Cashier_BillLis_finsh);
        // CHECK prints the bill without a kitchen ticket; the lines stay and the billing counter
        // is still 0.
        click(R.id.finsh_CHECK);
        Host.waitFor("the pre-bill", () -> printed("receipts.html").contains("Tea"));
        assertTrue(printed("receipts.html").contains("DRIVE THROW"));
        assertFalse(new File(printerDir(), "TCP_kitchen.txt").exists());
        assertEquals("[Water 1 0.5, Tea 1 1.5]", lines().toString());
        assertEquals(0, Config.getCurrentBusinessDayName().getBillingNumber());
    }

    @Test
    public void refundABillOfTheShiftByItsNumber() throws Exception {
        openCash(true, true);
        tap("Tea");
        tap("Coffee");
        // Tea and Coffee are paid as bill 1. Refund asks for confirmation and a reason before its
        // number keypad.
        pay(true);
        click(R.id.Casher_btn_Refund);
        yes("Refund");
        reason(0);
        View keypad = dialog("Refund").getView();
        // There is no bill 9.
        key(keypad, 9);
        Host.waitFor("the answer", () -> ShadowToast.showedToast("Invalid invoice number"));
        // Bill 1 loads its lines into the bill list.
        key(keypad, 1);
        Host.waitFor("the bill to refund", () -> totals().get(0).startsWith("Refund "));
        assertEquals("[Tea 1 1.5, Coffee 1 2.0]", lines().toString());
        click(R.id.text_Table);
        assertTrue(ShadowToast.showedToast("Plese Save or Close Refund Before Move Tab"));
        // Removing Coffee from the refunded bill gives 2.0 × 1.16 = 2.32, shown as -2.320.
        billRow(1).findViewById(R.id.btn_Cashier_BillList_RemoveDobluce).performClick();
        idle();
        assertTrue(totals().contains("Refund amt -2.320"));
        click(R.id.Cashier_BillLis_finsh);
        click(R.id.finsh_FianlOK);
        Host.waitFor("the refund is saved", () -> totals().get(0).equals("TakeAway"));
        // The server keeps bill 1 marked as refunded, Tea in its items and Coffee in
        // itemRefundById.
        JsonObject bill = bill(1);
        assertTrue(bill.get("refund").getAsBoolean());
        assertEquals(1, bill.getAsJsonArray("billingItemsById").size());
        assertEquals("Coffee", bill.getAsJsonArray("itemRefundById").get(0).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void statusFooterAndASaleKeptForLaterWhenTheBackendIsDown() throws Exception {
        openCash(true, true);
        String day = Config.getCurrentBusinessDayName().getBusinessDayName();
        // replaceFirst drops any footer text before WorkDay.
        assertEquals("WorkDay: " + day + " Shift: A Billing#:(0) User:Admin KitchenDev#:(0) WaiterDev#:(0) License:Free Version Mode:Online",
                footer().replaceFirst("^.*?WorkDay", "WorkDay"));
        Host.backend().stop();
        try {
            tap("Tea");
            pay(true);
            // The paid bill is kept in TableBilling under key 1 while the backend is down.
            assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("TableBilling", Context.MODE_PRIVATE).getString("1", "").contains("\"billingNumber\":1"));
            Host.waitFor("the footer", () -> footer().contains("Billing#:(1)"));
            assertTrue(footer().endsWith("Mode:Offline"));
        } finally {
            // Restarted in finally through onThePort, so later tests find the backend even when an
            // assert fails.
            onThePort(() -> BackendServer.start(8185));
        }
    }

    // ---- the shop, set up through the backend as the sign-up, shop and back-office screens send it

    /** Starts the backend once the port is free (another test JVM of this machine may hold it for a while). */
    static void onThePort(Runnable start) throws InterruptedException {
        // Retries once a second while start throws UncheckedIOException; with i counting from 0 it
        // gives up and rethrows after 602 failed tries.
        for (int i = 0; ; i++) {
            try {
                start.run();
                return;
            } catch (UncheckedIOException e) {
                if (i > 600) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    void createShop() throws Exception {
        onThePort(Host::backend);
        // nanoTime gives every test a new email, so the mail searches only match its own messages.
        email = "cash" + System.nanoTime() + "@shop.test";
        http("POST", "Account/API/register", json("email", email, "password", "secret1", "firstName", "Ann", "countryCode", "962", "phoneNumber", "791234567"), null);
        // The activation link is taken from the mail log and opened with a GET.
        Matcher m = Pattern.compile("To: " + email + "[\\s\\S]*?(Account/API/activateAccount/\\w+)").matcher(mail());
        assertTrue(m.find());
        http("GET", m.group(1), null, null);
        token = http("POST", "Account/API/authenticate/type/1", json("email", email, "password", "secret1"), null).getAsJsonObject().get("jwttoken").getAsString();
        JsonObject shop = json("name", "Cafe", "currency", "JOD", "timeZoneId", "UTC", "masterDeviceMacAddress", device);
        shopId = http("POST", "Apps/API/Shops/addNew", shop, token).getAsJsonObject().getAsJsonObject("shop").get("id").getAsInt();
        adminKey = api("UsersPermission/getAll", null).getAsJsonArray().get(0).getAsJsonObject().get("easyAccessKey").getAsInt();
        // The cashier key only has to differ from the admin's: 6666 when the admin has 5555, else
        // 5555.
        cashierKey = adminKey == 5555 ? 6666 : 5555;
        // maxDiscountPrice 0.2 is the limit the discount test runs into.
        api("UsersPermission/addEdit", json("id", 0, "userName", "Sara", "easyAccessKey", cashierKey, "accountType", "Cashier",
                "openAndCloseCashDay", true, "openCashAndPay", true, "makeDiscount", true, "maxDiscountPrice", 0.2));
        int drinks = id(api("Categories/addEdit", json("id", 0, "name", "Drinks", "color", 0)));
        int food = id(api("Categories/addEdit", json("id", 0, "name", "Food", "color", 0)));
        item("Items", "Tea", drinks, 1.5, 0);
        item("Items", "Coffee", drinks, 2.0, 0);
        item("Items", "Juice", drinks, 3.0, 1);
        int water = item("Items", "Water", drinks, 0.5, 0);
        int burger = item("Items", "Burger", food, 5.0, 1);
        item("Items", "Fries", food, 2.5, 0);
        // Cheese is saved as a note or extra, without a category.
        item("NotesAndExtra", "Cheese", 0, 0.75, null);
        // Water is the default item for adapter types 2 and 5, each posted as a one-element array.
        for (int type : new int[]{2, 5}) {
            JsonArray defaults = new JsonArray();
            defaults.add(json("id", 0, "itemId", water, "adapterTybe", type));
            http("POST", "Apps/API/DefaultItems/addEdit/ShopId/" + shopId + "/DeviceId/" + device + "/AdapterType/" + type + "/UserType/1/QRKey/0", defaults, token);
        }
        api("VoidReasonAutoMessage/addEdit", json("id", 0, "msg", "Customer complaint"));
        api("VoidReasonAutoMessage/addEdit", json("id", 0, "msg", "Manager approval"));
        // These settings drive the totals: 16 % tax, 10 % service, the minimum-charge values, the
        // default items and the six quick-cash buttons.
        api("Settings/addEdit", json("totalTablesAvailable", 4, "addedTax", true, "addedTaxPrice", 0.16,
                "addedServices", true, "addedServicePrice", 0.1, "minimumCharges", 2, "minimumChargesPrice", 4.0,
                "tableDefaultItem", true, "tableDefaultItemType", 2, "drivethruDefaultItem", true, "priceButton1", 1.0,
                "priceButton2", 5.0, "priceButton3", 10.0, "priceButton4", 20.0, "priceButton5", 50.0, "priceButton6", 100.0));
        // ten burgers come in on the stock-entry page
        http("POST", "AppView/Movements?Token=" + token + "&DeviceId=" + device + "&ShopId=" + shopId
                + "&UserId=1&UserName=Admin&movementsType=1&targetId=" + burger + "&qty=10", null, null);
    }

    /** An item (or a note or extra, without category and warehouse type, as the back office saves it). */
    int item(String table, String name, int category, double price, Integer wareHouseType) throws Exception {
        JsonObject i = json("id", 0, "name", name, "color", 0);
        // With a warehouse type the item also gets a category, printers and that type.
        if (wareHouseType != null) {
            i = json("id", 0, "name", name, "categoryId", category, "color", 0, "printers", "2", "wareHouseType", wareHouseType);
        }
        // The same price for all six service types.
        for (String p : new String[]{"TakeAway", "Table", "Delivery", "OnDial", "Online", "DriveThru"}) {
            i.addProperty("price" + p, price);
        }
        return id(api(table + "/addEdit", i));
    }

    static int id(JsonElement o) {
        return o.getAsJsonObject().get("id").getAsInt();
    }

    JsonElement api(String what, JsonElement body) throws Exception {
        // A null body is sent as an empty JSON object.
        return http("POST", "Apps/API/" + what + "/ShopId/" + shopId + "/DeviceId/" + device + "/UserType/1/QRKey/0", body == null ? new JsonObject() : body, token);
    }

    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            // Each value goes through Gson, so ints, doubles, booleans and strings keep their JSON
            // types.
            o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement http(String method, String path, JsonElement body, String token) throws Exception {
        // Every call goes to the backend on 8185.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8185/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails, with the path as the message.
        assertEquals(path, 200, c.getResponseCode());
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        // A body that does not start with { or [ gives null.
        return text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : null;
    }

    static String mail() {
        return read(new File(DIR, "backend/mail.log"));
    }

    static String read(File f) {
        try {
            // A file that does not exist reads as an empty string.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- the app: launcher -> home (MainActivity) -> staff keypad -> new cash day -> POS

    /** The home screen after its start-up sync, with the staff keypad open. */
    Activity openHome() throws Exception {
        createShop();
        // The printer directory is named after the new email, so each test's printed files start
        // empty.
        System.setProperty("pos.printer.dir", printerDir().getAbsolutePath());
        Context app = RuntimeEnvironment.getApplication();
        // what sign-in, the shop choice and the printer settings keep on the device
        app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("token", token).putString("accountEmail", email)
                .putInt("accountId", 1).putInt("SystemType", 1).putInt("shopId", shopId).putString("masterDeviceMacAddress", device)
                .putString("CurrentTimeZoneId", "UTC").putString("shopName", "Cafe").putString("LocalServerIP", "127.0.0.1").commit();
        SharedPreferences.Editor printers = app.getSharedPreferences("Printers", Context.MODE_PRIVATE).edit();
        // Two printer entries, at 0 the receipt printer and at 1 the kitchen printer.
        for (int p = 0; p < 2; p++) {
            printers.putString("" + p, new Gson().toJson(new PrinterObj(p + 1, "Epson", "TM-T20 Series", 0, true, p, true, true, true, true, true, true,
                    1, p == 0 ? "receipt" : "kitchen", "", "", "80mm", "ANK")));
        }
        printers.commit();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent home = shadowOf(login).getNextStartedActivity();
        // Intents without a component are skipped until one names an activity.
        while (home.getComponent() == null) {
            home = shadowOf(login).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        Host.waitFor("the staff keypad after the start-up sync", () -> main.getFragmentManager().findFragmentByTag("Administrator Access") != null);
        return main;
    }

    File printerDir() {
        return new File(DIR, "printer-" + email);
    }

    /** Opens the POS on a new cash day; the licence flags are set by the test, behind the check. */
    MainCashActivity openCash(boolean asAdmin, boolean allTabs) throws Exception {
        home = openHome();
        DialogFragment keypad = (DialogFragment) home.getFragmentManager().findFragmentByTag("Administrator Access");
        // The role decides the key; either one brings up the new-day alert.
        key(keypad.getView(), asAdmin ? adminKey : cashierKey);
        alert("Start new Cash Day").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.waitFor("the cash day is open", () -> !keypad.isAdded());
        Config.setLicenceTakeawaysService(true);
        Config.setLicenceTableService(true);
        Config.setLicenceDrivethruService(true);
        Config.setLicencePendingService(true);
        // Delivery and online licences follow allTabs; the other four are always on.
        Config.setLicenceDeliveryService(allTabs);
        Config.setLicenceOnlineService(allTabs);
        home.findViewById(R.id.buttonCashe).performClick();
        Intent pos = shadowOf(home).getNextStartedActivity();
        assertEquals(MainCashActivity.class.getName(), pos.getComponent().getClassName());
        cashScreen = Robolectric.buildActivity(MainCashActivity.class, pos).setup();
        cash = cashScreen.get();
        // Runs the POS's posted start-up work before the test uses it.
        idle();
        return cash;
    }

    /** Back from the POS to the home screen, and the POS opened again there. */
    void reopenCash() {
        // Finished and destroyed, so a new POS instance is built from the home's next intent.
        cash.finish();
        cashScreen.pause().stop().destroy();
        home.findViewById(R.id.buttonCashe).performClick();
        cashScreen = Robolectric.buildActivity(MainCashActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        cash = cashScreen.get();
        idle();
    }

    /** The view is there for the user once its animations have run: shown, opaque, in its place and on the screen. */
    static void shown(View v) {
        // Runs the main looper a second ahead so animations finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(v.isShown());
        assertEquals(1f, v.getAlpha(), 0f);
        assertEquals(0f, v.getTranslationX(), 0f);
        assertTrue(v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    static int id(String name) {
        // Ids are looked up by name because their names are built as strings.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.ralvovio.pos");
    }

    static void key(View keypad, int key) {
        // Digit names are spelt as in the layout ids.
        String[] names = {"0", "one", "tow", "tree", "4", "5", "6", "7", "8", "9"};
        for (char c : (key + "").toCharArray()) {
            keypad.findViewById(id("Calc_DialogFragment_CLS_" + names[c - '0'])).performClick();
        }
        keypad.findViewById(R.id.Calc_DialogFragment_CLS_OK).performClick();
        idle();
    }

    // ---- reading and driving the cash screen

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        cash.findViewById(id).performClick();
        idle();
    }

    Fragment right() {
        return cash.getFragmentManager().findFragmentById(R.id.F_Cashier_Item);
    }

    String finishText(int id) {
        return ((TextView) right().getView().findViewById(id)).getText().toString();
    }

    DialogFragment dialog(String tag) {
        idle();
        DialogFragment d = (DialogFragment) cash.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, d);
        return d;
    }

    /** The showing alert dialog with that title (the printer's progress dialogs come and go meanwhile). */
    static AlertDialog alert(String title) {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog, so the latest showing one with that title wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i) instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) shown.get(i)).getTitle()))) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    static void yes(String title) {
        alert(title).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks a reason of the list in the reason dialog and confirms it. */
    static void reason(int index) {
        AlertDialog d = alert("Describes the reason");
        ((Spinner) d.findViewById(R.id.spiner1)).setSelection(index);
        idle();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void access(int key) {
        key(dialog("Administrator Access").getView(), key);
    }

    /** A free table of the tables tab, opened with its number of persons (0: OK with nothing typed, then closed). */
    void openTable(int number, int persons) {
        click(R.id.text_Table);
        AdapterView<?> tables = cash.findViewById(R.id.Gridview_Table);
        tables.performItemClick(null, number - 1, 0);
        View keypad = dialog("Table # " + number).getView();
        // With persons 0, OK with nothing typed brings up the toast, and C then closes the keypad.
        if (persons == 0) {
            keypad.findViewById(R.id.Calc_DialogFragment_CLS_OK).performClick();
            keypad.findViewById(R.id.Calc_DialogFragment_CLS_C).performClick();
            idle();
        } else {
            key(keypad, persons);
        }
    }

    void category(String name) {
        pick(cash.findViewById(R.id.Gridview_kategori_item), name);
    }

    void tap(String item) {
        pick(cash.findViewById(R.id.Gridview_Cashier), item);
    }

    void twoBurgers() {
        category("Food");
        click(R.id.Casher_Clc_tow);
        tap("Burger");
    }

    /** The texts of each cell (or row) of an adapter view. */
    static List<String> texts(AdapterView<?> grid) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            l.add(text(grid.getAdapter().getView(i, null, (ViewGroup) grid)));
        }
        return l;
    }

    /** The texts shown in a view, joined by spaces (button labels left out). */
    static String text(View v) {
        // Buttons and gone views add nothing, so a cell reads only its labels and values.
        if (v.getVisibility() == View.GONE || v instanceof Button) {
            return "";
        }
        if (v instanceof TextView) {
            // Runs of whitespace, line breaks included, become single spaces.
            return ((TextView) v).getText().toString().replaceAll("\\s+", " ").trim();
        }
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += " " + text(((ViewGroup) v).getChildAt(i));
        }
        return s.replaceAll("\\s+", " ").trim();
    }

    static int index(AdapterView<?> grid, String name) {
        List<String> texts = texts(grid);
        for (int i = 0; i < texts.size(); i++) {
            // Prefix match, so Tea finds a cell reading Tea 1.5.
            if (texts.get(i).startsWith(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not in " + texts);
    }

    static View row(AdapterView<?> grid, String name) {
        return grid.getAdapter().getView(index(grid, name), null, (ViewGroup) grid);
    }

    static void pick(AdapterView<?> grid, String name) {
        grid.performItemClick(null, index(grid, name), 0);
        idle();
    }

    /** The bill lines as shown: description (and extras), quantities, prices. */
    List<String> lines() {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) cash.findViewById(R.id.ListView_Cashier_BillList)).getAdapter().getItemCount(); i++) {
            l.add(text(billRow(i)));
        }
        return l;
    }

    View billRow(int position) {
        RecyclerView list = cash.findViewById(R.id.ListView_Cashier_BillList);
        // Measured and laid out at 600 × 2000 so that the RecyclerView binds view holders; without
        // a layout pass there would be none to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    List<String> totals() {
        return texts(cash.findViewById(R.id.ListView_Cashier_BillList_Total));
    }

    /** A finger swipes the bill line to the left. */
    void swipeLeft(int position) {
        RecyclerView list = cash.findViewById(R.id.ListView_Cashier_BillList);
        View row = billRow(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Down at x 550, then moves in 40-pixel steps to 50, then up at 600 ms: a 500-pixel drag
        // to the left.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 550, y, 0));
        for (int x = 530; x >= 50; x -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 550 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 50, y, 0));
        // Two seconds of looper time let the swipe animation and the removal finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    String footer() {
        return text(cash.findViewById(R.id.LinearFooter));
    }

    /** OK on the finish screen (opened first when asked) until the bill is closed. */
    void pay(boolean openFinish) {
        // The finish screen is opened first only when the caller has not done so already.
        if (openFinish) {
            click(R.id.Cashier_BillLis_finsh);
        }
        click(R.id.finsh_FianlOK);
        // The bill is closed once the item pane is back and the bill list is empty.
        Host.waitFor("the bill is closed", () -> right() instanceof FragmentItem && lines().isEmpty());
    }

    JsonObject bill(int number) throws Exception {
        // Finds the bill through the refund lookup by the current day's name and the bill's
        // number.
        return http("GET", "Apps/API/Billing/getBillingForReFund/ShopId/" + shopId + "/DeviceId/" + device
                + "/DayName/" + Config.getCurrentBusinessDayName().getBusinessDayName() + "/BillingNumber/" + number, null, token).getAsJsonObject();
    }

    String printed(String file) {
        return read(new File(printerDir(), file));
    }
}
