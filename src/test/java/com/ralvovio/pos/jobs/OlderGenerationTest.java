/*
 * Drives the older app's screens under Robolectric as a user would. It checks the results on
 * screen, in the device's SQLite database DBcopy, and on the HTTP backend on port 8185. The app
 * keeps its state in static fields, so newProcess resets them by reflection before each test, and
 * home(), setup(), cashier() and resume() replay the login, setup and cash-day steps most tests
 * begin with. Screen reads render each adapter row through rows(); database reads open DBcopy
 * through the home activity, so home must be set first. Server data is seeded and read with form
 * POSTs shaped like the app's own, and the static helpers are shared with
 * OlderGenerationNetworkTest.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.*;
import static com.ralvovio.pos.R.id.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.ralvovio.pos.*;

import host.Host;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** The older generation (com.ralvovio.pos.LoginActivity) against the stand-in's .php endpoints. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class OlderGenerationTest {
    /**
     * Formatted once, as yyyy-MM-dd, when the class loads.
     */
    static final String TODAY = day(0);
    static final String PHONE = "5551234";
    /**
     * home and cash are set by the helpers; db() needs home.
     */
    Main_Layout home;
    Cashier_Activity cash;

    /** The older generation keeps its state in static fields: each test starts like a new process. */
    @Before
    public void newProcess() throws Exception {
        // The backend comes up before any static field is reset or screen opened.
        backend();
        set("Cashier_Activity", "PriceTybe", 1);
        set("Cashier_Activity", "whereisTabs", 1);
        set("Cashier_Activity", "isThisFirstTimeRun", false);
        set("Fragment_Cashier_BillingList", "FbBlingListIsRun", false);
        set("Fragment_Cashier_BillingList", "me", null);
        set("Permission", "PermissionList", null);
        set("Fragment_Cashier_pending", "viewTybe", 0);
        // The tables fragment's static Reset is called, and the three bill lists and the pending
        // list are emptied in place.
        Class.forName("com.ralvovio.pos.Fragment_Cashier_Tables").getMethod("Reset").invoke(null);
        for (String c : new String[]{"Fragment_Cashier_Ondial", "Fragment_Cashier_Delivery", "Fragment_Cashier_Drivethru"}) {
            ((List<?>) get(c, "AdaobterBillList")).clear();
        }
        ((List<?>) get("Fragment_Cashier_pending", "AdaopterPending")).clear();
    }

    @Test
    public void j01_loginAndTheSavedSystemType() {
        // A non-number type is refused and the field falls back to "1"; type 8 is then saved, and
        // the last line checks that it survives into a newly built login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, txt_System_tybe_login, "x");
        tap(login, btn_save_login);
        assertEquals("Plese Insert Tybe Number", toast());
        assertEquals("1", text(login, txt_System_tybe_login));
        type(login, txt_System_tybe_login, "8");
        tap(login, btn_save_login);
        tap(login, Login_sgin_in_btn);
        // Both empty fields get an error, and no activity starts.
        assertNotNull(((EditText) login.findViewById(login_user_txt)).getError());
        assertNotNull(((EditText) login.findViewById(login_password_txt)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, login_user_txt, "alex");
        tap(login, Login_sgin_in_btn);
        assertNull("the password is still empty", shadowOf(login).getNextStartedActivity());
        type(login, login_password_txt, "1234");
        tap(login, Login_sgin_in_btn);
        Main_Layout main = open(Main_Layout.class, shadowOf(login).getNextStartedActivity());
        tap(main, Main_linear_btn2);
        assertEquals("com.ralvovio.pos.Accountsign_Activity", next(main));
        assertEquals("8", text(Robolectric.buildActivity(LoginActivity.class).setup().get(), txt_System_tybe_login));
    }

    @Test
    public void j02_homeMenu() {
        // Type 0's home shows the device's IP, and its first button opens neither a screen nor a
        // dialog.
        home = home("0");
        assertEquals("Local IP : " + Main_Layout.getIPAddress(true), text(home, Main_text_IpServer));
        tap(home, Main_linear_btn1);
        assertNull(next(home));
        assertNull(dialog());
    }

    @Test
    public void j17_handOffToTheNewerCashier() {
        // Type 1 hands off to the newer cashier through the fifth button and has no older cashier
        // screen.
        home = home("1");
        tap(home, Main_linear_btn5);
        assertEquals("com.ralvovio.pos.Activity.MainCash.MainCashActivity", next(home));
        tap(home, Main_linear_btn2);
        assertNull("type 1 has no older screen", next(home));
    }

    @Test
    public void j16_signUpAndTheRefusedPackage() {
        // Type 8's cashier button opens sign-up. The e-mail is made unique with nanoTime so
        // repeated runs against one backend do not collide.
        home = home("8");
        tap(home, Main_linear_btn2);
        Activity sign = open(Accountsign_Activity.class, shadowOf(home).getNextStartedActivity());
        String email = "older" + System.nanoTime() + "@example.com";
        int[] fields = {login_Email_txt, login_password_txt_first, login_password_txt_Con, login_Firstname_txt,
                login_MiddleName_txt, login_LastName_txt};
        String[] values = {"not-an-address", "secret12", "secret12", "Sami", "K", "Nasser"};
        for (int k = 0; k < fields.length; k++) {
            type(sign, fields[k], values[k]);
        }
        ((Spinner) sign.findViewById(login_Country_sp)).setSelection(1);
        tap(sign, Login_sgin_up_btn);
        assertEquals("Invalid email format", ((EditText) sign.findViewById(login_Email_txt)).getError().toString());
        type(sign, login_Email_txt, email);
        tap(sign, Login_sgin_up_btn);
        toast("DataIsSaved");
        Intent packages = shadowOf(sign).getNextStartedActivity();
        assertEquals(email, packages.getStringExtra("Email"));
        // After a save, the server reports the address as taken ("Check":false).
        assertTrue("the e-mail is taken now", php("PostNewAcount.php", "Email", email).contains("\"Check\":false"));
        Activity select = open(Select_Packages_Activty.class, packages);
        tap(select, select_pack_freeBtn);
        Activity choice = open(Choice_Pakages_Activty.class, shadowOf(select).getNextStartedActivity());
        // An empty key name is refused first; with a name, the licence is refused and the app's
        // launch screen starts again.
        tap(choice, cheice_package_btnOk);
        assertEquals("You can't leave this empty", ((EditText) choice.findViewById(cheice_package_keyName)).getError().toString());
        type(choice, cheice_package_keyName, "Shop1");
        tap(choice, cheice_package_btnOk);
        Host.waitFor("the refused licence", () -> toast().startsWith("please check your email"));
        assertEquals(choice.getPackageManager().getLaunchIntentForPackage("com.ralvovio.pos").getComponent(),
                shadowOf(choice).getNextStartedActivity().getComponent());
    }

    @Test
    public void j03_cashDayAndShifts() {
        home = home("0");
        setup();
        String yesterday = day(1);
        // 'Null' is the literal text used for an open Day_End or Shift_End; dayEnd() and
        // openShift() match on it.
        exec("INSERT INTO Days_Start (Day_Name, Day_Start, Day_End, CashNum) VALUES (?, ?, 'Null', 1)", yesterday, yesterday);
        exec("INSERT INTO Work_Shifts (Day_Name, Shift_Name, Shift_Start, Shift_End, CashNum) VALUES (?, 'C', ?, 'Null', 1)", yesterday, yesterday);
        tap(home, Main_linear_btn2);
        assertTrue(text(dialog(), txt_message).contains("(" + yesterday + ") Is Still Open With Shift (C)"));
        dialog().findViewById(btn_New_CashDay).performClick();
        assertNull("nothing before the answer", next(home));
        // The positive answer keeps yesterday open and starts nothing; the negative answer after
        // it closes yesterday, opens today with shift A, and starts the cashier.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(next(home));
        assertEquals("Null", dayEnd(yesterday));
        tap(home, Main_linear_btn2);
        dialog().findViewById(btn_New_CashDay).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Cashier_Activity.class.getName(), next(home));
        assertNotEquals("Null", dayEnd(yesterday));
        assertEquals("Null", dayEnd(TODAY));
        assertEquals("A", openShift());
        assertEquals("New", one("SELECT Stats FROM User_Day WHERE Day_Name = ?", TODAY));
        tap(home, Main_linear_btn2);
        assertTrue(text(dialog(), txt_message).contains("(" + TODAY + ") Is Still Open With Shift (A)"));
        // On an open day the New Cash Day button is hidden, and New Shift opens shift B, so today
        // has two shift rows.
        assertEquals(View.GONE, dialog().findViewById(btn_New_CashDay).getVisibility());
        dialog().findViewById(btn_NewShift).performClick();
        idle();
        assertEquals(Cashier_Activity.class.getName(), next(home));
        assertEquals("B", openShift());
        assertEquals(2, count("SELECT * FROM Work_Shifts WHERE Day_Name = ?", TODAY));
        tap(home, Main_linear_btn2);
        // The activity is recreated while the dialog is up, and the dialog must still show the
        // open shift B.
        home.recreate();
        idle();
        assertTrue("turned while asked", text(dialog(), txt_message).contains("(" + TODAY + ") Is Still Open With Shift (B)"));
    }

    @Test
    public void j04_firstTimeSetup() {
        String before = day(2);
        // Six values make one row, so sync sends rowNumber 7; the Work_Shifts row below also has
        // id 900.
        sync("Days_Start", 7, 6, "900", before, before + " 08:00:00", before + " 22:00:00", "1", "1");
        sync("Work_Shifts", 18, 7, "900", before, "A", before + " 08:00:00", before + " 22:00:00", "1", "1");
        home = home("0");
        // The third button runs first-time setup, which pulls the server rows in and marks them
        // CheckSysnc 2.
        tap(home, Main_linear_btn3);
        assertEquals("Start UP First Time", shadowOf(dialog()).getTitle());
        toast("Setup is Complete");
        assertFalse(dialog().isShowing());
        assertEquals(before + " 22:00:00", one("SELECT Day_End FROM Days_Start WHERE Id = 900"));
        assertEquals("A", one("SELECT Shift_Name FROM Work_Shifts WHERE Id = 900"));
        assertEquals("2", one("SELECT CheckSysnc FROM Days_Start WHERE Id = 900"));
        assertEquals(4, count("SELECT * FROM Item"));
    }

    @Test
    public void j06_orderEntryByTapQuantityAndAmount() {
        cashier();
        // The item pane must show on take-away, after a switch to table and back, and after the
        // cashier is finished and resumed.
        CashierTest.shown(itemPane());
        tap(text_Table);
        tap(text_TakeAway);
        CashierTest.shown(itemPane());
        cash.finish();
        resume();
        CashierTest.shown(itemPane());
        pick(Gridview_Cashier, 0);
        pick(Gridview_Cashier, 0);
        tap(Casher_Clc_Rprice);
        tap(Casher_Clc_5);
        pick(Gridview_Cashier, 1);
        tap(Casher_Clc_Rqty);
        pick(Gridview_kategori_item, 1);
        tap(Casher_Clc_tree);
        pick(Gridview_Cashier, 0);
        tap(Casher_Clc_Rprice);
        tap(Casher_Clc_one);
        pick(Gridview_Cashier, 1);
        assertEquals("[Chicken Sandwich 2 7.000, Cheese Sandwich 2 5.000, Cola 3 3.000, Orange Juice 1 2.000]", bill().toString());
        // 7 + 5 + 3 + 2 = 17.000, and 17.000 × 1.05 = 17.850 with tax at 0.05.
        assertTrue(totals().contains("Total Price 17.000\nTax %0.05\nNet Price 17.850"));
        tap(Casher_Clc_Rqty);
        tap(Casher_Clc_tree);
        pick(Gridview_Cashier, 0);
        // A second quantity of 3 on Cola adds a new line instead of merging with the first Cola
        // line.
        assertEquals("[Chicken Sandwich 2 7.000, Cheese Sandwich 2 5.000, Cola 3 3.000, Orange Juice 1 2.000, Cola 3 3.000]",
                bill().toString());
    }

    @Test
    public void j07_aTableServedSavedAndReopened() {
        cashier();
        tap(text_Table);
        assertEquals(10, ((AdapterView<?>) cash.findViewById(Gridview_Table)).getAdapter().getCount());
        pick(Gridview_Table, 0);
        // Table position 0 with 2 people.
        keypad("2");
        pick(Gridview_Cashier, 0);
        pick(Gridview_kategori_item, 1);
        pick(Gridview_Cashier, 0);
        assertEquals("[Chicken Sandwich 1 4.000, Cola 1 1.500]", bill().toString());
        tap(text_onDial);
        // Switching tabs is refused while the table has unsaved items.
        assertEquals("Plese Save or Close the Table Before Move Tab", toast());
        tap(Casher_btn_Save);
        // Saving stores TableStats 2, PeopleQty 2 and one row per item, then clears the bill.
        assertEquals("2|2", one("SELECT TableStats || '|' || PeopleQty FROM Table_Grid WHERE \"Index\" = 0"));
        assertEquals(2, count("SELECT * FROM Table_Item WHERE \"Index\" = 0"));
        assertEquals(0, bill().size());
        tap(text_Table);
        AdapterView<?> tables = cash.findViewById(Gridview_Table);
        assertTrue(text(tables.getAdapter().getView(0, null, tables), Table_txtPepleQty).contains("2"));
        pick(Gridview_Table, 0);
        assertEquals("[Chicken Sandwich 1 4.000, Cola 1 1.500]", bill().toString());
        tap(Cashier_BillLis_finsh);
        // Voiding the tax and answering the negative button makes the totals show Tax %0.00.
        tap(finsh_VoidTax);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue("the voided tax shows", totals().contains("Tax %0.00"));
    }

    @Test
    public void j08_newCustomerAndAddressesByPhone() {
        cashier();
        tap(text_onDial);
        tap(fb_drivethru_new);
        // split("") gives one digit per string, so each digit is pressed on the keypad.
        keypad(PHONE.split(""));
        toast("Cant  find client information ");
        idle();
        Dialog form = dialog();
        // An unknown number opens the new-customer form with country code 1.
        assertEquals("PhoneNumber : 1 5551234", text(form, txtPhoneNumber));
        address(form, "12 Palm Street");
        form.findViewById(btnSaveInfo).performClick();
        // The form refuses to save without a first name.
        assertEquals("Enter your first name", toast());
        ((EditText) form.findViewById(editTextFirstName)).setText("Rana");
        form.findViewById(btnSaveInfo).performClick();
        toast("Customer information saved");
        String found = php("PostClientPhNumber.php", "CountryCode", "1", "PhoneNumber", PHONE);
        assertTrue(found, found.contains("\"FirstName\":\"Rana\"") && found.contains("12 Palm Street"));
        tap(Casher_btn_Save);
        tap(text_onDial);
        tap(fb_drivethru_new);
        keypad(PHONE.split(""));
        Host.waitFor("the customer found", () -> dialog().findViewById(editTextFirstName) != null);
        Dialog known = dialog();
        assertEquals("Rana", text(known, editTextFirstName));
        address(known, "3 Cedar Road");
        Host.waitFor("the second address", () -> ((AdapterView<?>) known.findViewById(spinner3)).getAdapter().getCount() == 2);
        assertTrue(php("PostClientPhNumber.php", "CountryCode", "1", "PhoneNumber", PHONE).contains("3 Cedar Road"));
        known.findViewById(btnCancelInfo).performClick();
        idle();
        assertFalse("Cancel closes the form", known.isShowing());
        // a number past the int range takes its last digit back, so the number shown is the one looked up
        tap(fb_drivethru_new);
        idle();
        TextView shown = dialog().findViewById(Calc_DialogFragment_CLS_Text);
        // 2147483648 is one more than Integer.MAX_VALUE (2147483647), so the tenth digit is
        // dropped and 214748364 is what the display shows and what is looked up.
        keypad("2", "1", "4", "7", "4", "8", "3", "6", "4", "8");
        assertEquals("214748364", shown.getText().toString());
        toast("Cant  find client information ");
        idle();
        Dialog other = dialog();
        assertEquals("PhoneNumber : 1 214748364", text(other, txtPhoneNumber));
        // a new customer saved while the server can't be reached: the user is told, and the wait ends
        ((EditText) other.findViewById(editTextFirstName)).setText("Omar");
        // With the backend stopped, saving must show the connection error and close the form;
        // finally restarts the backend so later tests have it.
        Host.backend().stop();
        try {
            other.findViewById(btnSaveInfo).performClick();
            toast("Sorry can't connect to server");
            assertFalse(dialog().isShowing());
        } finally {
            backend.BackendServer.start(8185);
        }
    }

    @Test
    public void j09_payInCashThenByCard() {
        cashier();
        pick(Gridview_Cashier, 0);
        pick(Gridview_Cashier, 0);
        pick(Gridview_Cashier, 1);
        tap(Cashier_BillLis_finsh);
        assertEquals("Take Away", text(cash, finsh_txtAdabterName));
        // Two at 3.500 plus one at 2.500 is 9.500, and × 1.05 gives 9.975.
        assertEquals("9.975", text(cash, finsh_Clc_Text));
        tap(finsh_price4);
        tap(finsh_FianlOK);
        // After finsh_price4 the display reads 10.025, which equals 20 − 9.975.
        assertEquals("10.025", text(cash, finsh_Clc_Text));
        tap(finsh_FianlOK);
        Host.waitFor("the bill on the server", () -> sale("1").contains("\"Total\":9.975"));
        String sold = sale("1");
        // Splitting on a word gives one more part than it has matches, so minus one counts the
        // Chicken Sandwich lines.
        assertEquals(2, sold.split("Chicken Sandwich").length - 1);
        assertTrue(sold.contains("\"Billing_Type\":\"Cash\""));
        // The cash bill is today's bill number 1 in Billg_Count.
        assertEquals("1", one("SELECT BillingNum FROM Billg_Count WHERE Date_Name = ?", TODAY));
        assertEquals(0, bill().size());
        pick(Gridview_Cashier, 1);
        tap(Cashier_BillLis_finsh);
        tap(finsh_visa);
        tap(finsh_FianlOK);
        // A card bill is refused until a card number is keyed in.
        assertEquals("Please Insert Card Number", toast());
        for (int k = 0; k < 4; k++) {
            tap(finsh_Clc_4);
        }
        tap(finsh_FianlOK);
        Host.waitFor("the card bill", () -> sale("11").contains("CreditCard"));
    }

    @Test
    public void j10_refundAndAnUnknownBill() {
        // Seeds bill 70011 with two Chicken Sandwich items so the refund has something to load.
        post("Billing/addnew", "billingNum", "70011", "DayName", TODAY, "ShiftName", "A", "Stats", "1", "CashNum", "1", "Taxs", "0.05",
                "FinalPrice", "5.95", "Discount", "0.2", "DiscountUserId", "1", "BillTybe", "Cash", "CheckRefund", "0");
        for (int k = 0; k < 2; k++) {
            php("PostItem.php", "billingNum", "70011", "DayName", TODAY, "ItemId", "1", "ItName", "Chicken Sandwich", "Position", "0");
        }
        cashier();
        tap(Casher_btn_Refund);
        keypad("9", "9");
        // Bill 99 does not exist and is refused.
        toast("Sorry Invild Biling Number");
        tap(Casher_btn_Refund);
        keypad("7", "0", "0", "1", "1");
        Host.waitFor("the old bill", () -> bill().size() == 1);
        assertEquals("[Chicken Sandwich 2 7.000]", bill().toString());
        assertTrue(totals().contains("Before Refund 5.950"));
        assertTrue(totals().contains("After Refund 5.950"));
        tap(btn_Cashier_BillList_RemoveDobluce);
        // Removing one of the two lines refunds half of 5.950, which is −2.975.
        assertTrue(totals().contains("Refund -2.975"));
        tap(Cashier_BillLis_finsh);
        tap(finsh_FianlOK);
        // split("Chicken").length == 2 means exactly one Chicken line remains on the server bill.
        Host.waitFor("the refund on the server", () -> sale("70011").split("Chicken").length == 2);
        assertEquals("TAKEAWAY", text(cash, text_TakeAway));
        // an online bill's refund prices its items at the online price, and counts its tax like a take-away's
        post("Billing/addnew", "billingNum", "70013", "DayName", TODAY, "ShiftName", "A", "Stats", "6", "CashNum", "1", "Taxs", "0.05",
                "FinalPrice", "8.4", "BillTybe", "Cash", "CheckRefund", "0");
        for (int k = 0; k < 2; k++) {
            php("PostItem.php", "billingNum", "70013", "DayName", TODAY, "ItemId", "1", "ItName", "Chicken Sandwich", "Position", "0");
        }
        tap(Casher_btn_Refund);
        keypad("7", "0", "0", "1", "3");
        Host.waitFor("the online bill", () -> bill().size() == 1);
        assertTrue(totals(), totals().contains("Online") && totals().contains("After Refund 8.400"));
        tap(btn_Cashier_BillList_RemoveDobluce);
        tap(Cashier_BillLis_finsh);
        tap(finsh_FianlOK);
        Host.waitFor("the online refund on the server", () -> sale("70013").split("Chicken").length == 2);
        post("Billing/addnew", "billingNum", "70012", "DayName", TODAY, "ShiftName", "A", "Stats", "1", "CashNum", "1", "Taxs", "0.05",
                "FinalPrice", "6.825", "BillTybe", "Cash", "CheckRefund", "0");
        php("PostItem.php", "billingNum", "70012", "DayName", TODAY, "ItemId", "1", "ItName", "Chicken Sandwich", "Position", "0");
        php("PostItem.php", "billingNum", "70012", "DayName", TODAY, "ItemId", "2", "ItName", "Cheese Sandwich", "Position", "1");
        // The extra is attached to item position 1 and shows under the Cheese Sandwich line, with
        // its own quantity and price.
        php("PostItem.php", "billingNum", "70012", "DayName", TODAY, "ItemId", "2", "ItName", "Extra Cheese", "ExtraCheck", "true",
                "posExtra", "1", "itemIdExtra", "2");
        // An item is already on the bill when the refund is opened, and the loaded bill still
        // shows only its own two lines.
        pick(Gridview_Cashier, 0);
        tap(Casher_btn_Refund);
        keypad("7", "0", "0", "1", "2");
        Host.waitFor("the bill with an extra", () -> bill().size() == 2);
        assertEquals("[Chicken Sandwich 1 3.500, Cheese Sandwich\nExtra Cheese 1\n1 2.500\n0.500]", bill().toString());
    }

    @Test
    public void j11_pendingQueueUntilAccepted() {
        cashier();
        tap(text_Table);
        pick(Gridview_Table, 2);
        // Table position 2 (shown as "Table #3") with 3 people, then a drive-thru order; both are
        // queued in save order.
        keypad("3");
        pick(Gridview_Cashier, 0);
        tap(Casher_btn_Save);
        tap(text_Drivethru);
        tap(fb_drivethru_new);
        pick(Gridview_Cashier, 1);
        tap(Casher_btn_Save);
        tap(text_Pending);
        AdapterView<?> queue = cash.findViewById(Gridview_peinding);
        assertEquals("Table #3;DriveThru;", cells(queue, text_Pending_ordertybe));
        assertEquals(2, count("SELECT * FROM Peinding_Table"));
        // Accepting the first row removes the table order and leaves the drive-thru.
        queue.getAdapter().getView(0, null, queue).findViewById(Button_Peinding_Accept).performClick();
        idle();
        assertEquals("DriveThru;", cells(queue, text_Pending_ordertybe));
        tap(fb_drivethru_new);
        assertEquals("history", "Table #3;", cells(queue, text_Pending_ordertybe));
    }

    @Test
    public void j12_driveThruAndDelivery() {
        cashier();
        tap(text_Drivethru);
        tap(fb_drivethru_new);
        pick(Gridview_Cashier, 1);
        pick(Gridview_Cashier, 1);
        // Duplicate raises the quantity from 2 to 3 (3 × 2.500 = 7.500), and remove lowers it back
        // to 2.
        tap(btn_Cashier_BillList_DoblucetItem);
        assertEquals("[Cheese Sandwich 3 7.500]", bill().toString());
        tap(btn_Cashier_BillList_RemoveDobluce);
        assertEquals("[Cheese Sandwich 2 5.000]", bill().toString());
        tap(text_Table);
        assertEquals("Plese Save or Close Order Before Move Tab", toast());
        tap(Casher_btn_Save);
        // Saving a drive-thru order stores it under AdapterTybe 5, with one info row.
        assertEquals("Cheese Sandwich", one("SELECT ItemDec FROM TabGrid_Item WHERE AdapterTybe = 5"));
        assertEquals(1, count("SELECT * FROM TabGrid_Info WHERE AdapterTybe = 5"));
        tap(text_Drivethru);
        assertEquals(1, ((AdapterView<?>) cash.findViewById(Gridview_DriveThru)).getAdapter().getCount());
        pick(Gridview_DriveThru, 0);
        assertEquals("[Cheese Sandwich 2 5.000]", bill().toString());
        tap(Casher_btn_Save);
        tap(text_Delivery);
        tap(fb_drivethru_new);
        // A new delivery order opens the phone keypad with a country-code field.
        assertNotNull("the phone keypad", dialog().findViewById(Calc_DialogFragment_CLS_CountryCode));
        dialog().dismiss();
    }

    // ---- the run as a user makes it

    Main_Layout home(String type) {
        // Logs in with the given system type and fixed credentials and opens Main_Layout from the
        // intent login recorded.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, txt_System_tybe_login, type);
        tap(login, btn_save_login);
        type(login, login_user_txt, "alex");
        type(login, login_password_txt, "1234");
        tap(login, Login_sgin_in_btn);
        return open(Main_Layout.class, shadowOf(login).getNextStartedActivity());
    }

    void setup() {
        tap(home, Main_linear_btn3);
        // Blocks until setup's completion toast appears.
        toast("Setup is Complete");
    }

    /** Home menu, setup, a new cash day, then Resume into the cashier on the take-away tab. */
    void cashier() {
        home = home("0");
        setup();
        tap(home, Main_linear_btn2);
        // The negative answer to "Open New Cash" opens the day, as in j03; the dialog is then
        // dismissed and the cashier is resumed.
        assertEquals("Open New Cash", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        resume();
    }

    /** The cashier opened from the home menu on the open cash day. */
    void resume() {
        tap(home, Main_linear_btn2);
        // Resume on the open-day dialog starts the cashier, which is built from the recorded
        // intent.
        dialog().findViewById(btn_Resume).performClick();
        idle();
        cash = open(Cashier_Activity.class, shadowOf(home).getNextStartedActivity());
        idle();
    }

    View itemPane() { return cash.getFragmentManager().findFragmentById(F_Cashier_Item).getView(); }

    /**
     * String.valueOf turns a missing toast into "null" instead of throwing.
     */
    static String toast() { return String.valueOf(ShadowToast.getTextOfLatestToast()); }

    static void toast(String text) { Host.waitFor(text, () -> text.equals(toast())); }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Digits on the open keypad dialog, then OK. */
    void keypad(String... digits) {
        idle();
        Dialog d = dialog();
        // Keypad button ids end in these words, indexed by digit. For example, "3" gives "tree"
        // and looks up Calc_DialogFragment_CLS_tree by name.
        String[] ids = {"0", "one", "tow", "tree", "4", "5", "6", "7", "8", "9"};
        for (String k : digits) {
            d.findViewById(d.getContext().getResources().getIdentifier("Calc_DialogFragment_CLS_" + ids[Integer.parseInt(k)], "id",
                    "com.ralvovio.pos")).performClick();
        }
        d.findViewById(Calc_DialogFragment_CLS_OK).performClick();
        idle();
    }

    static void address(Dialog form, String text) {
        form.findViewById(btnAddAddress).performClick();
        idle();
        Dialog d = dialog();
        ((EditText) d.findViewById(txtAddNewAddress)).setText(text);
        d.findViewById(btnSave).performClick();
        idle();
    }

    /** The bill lines on screen: "name qty price". */
    List<String> bill() {
        // Each entry is "description qty price"; a line with an extra puts newlines inside its
        // texts.
        return rows(cash.findViewById(ListView_Cashier_BillList), TextView_Cashier_BillList_Descriptions,
                TextView_Cashier_BillList_Qty, TextView_Cashier_BillList_Price);
    }

    String totals() { return String.join("\n", rows(cash.findViewById(ListView_Cashier_BillList_Total), TextTotal, TextTotal2)); }

    /**
     * Every cell is followed by ";", so an empty grid gives ";".
     */
    static String cells(AdapterView<?> grid, int id) { return String.join(";", rows(grid, id)) + ";"; }

    /** The texts of each row of a list or grid on screen, " " between the views given. */
    static List<String> rows(AdapterView<?> list, int... ids) {
        idle();
        List<String> rows = new ArrayList<>();
        // A missing adapter gives an empty list. Each row is rendered afresh with a null
        // convertView, so only rows the adapter produces are read.
        for (int k = 0; list.getAdapter() != null && k < list.getAdapter().getCount(); k++) {
            View row = list.getAdapter().getView(k, null, list);
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(text(row, id));
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    void tap(int id) { tap(cash, id); }

    void pick(int grid, int pos) { click(cash.findViewById(grid), pos); }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Reads and consumes the next recorded start, returning its class name, or null when
        // nothing started.
        return i == null ? null : i.getComponent().getClassName();
    }

    static <T extends Activity> T open(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }

    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    String dayEnd(String day) { return one("SELECT Day_End FROM Days_Start WHERE Day_Name = ?", day); }

    String openShift() { return one("SELECT Shift_Name FROM Work_Shifts WHERE Shift_End = 'Null'"); }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void click(AdapterView<?> g, int pos) {
        idle();
        // The row view is rendered first so the item click gets a real view; the idle passes let
        // queued work finish before and after.
        g.performItemClick(g.getAdapter().getView(pos, null, g), pos, g.getAdapter().getItemId(pos));
        idle();
    }

    static String text(Object in, int id) {
        // The id is looked up in an Activity, a Dialog or a View, whichever is given.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * Runs the main-looper tasks already due; Robolectric does not run them until asked.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static String day(int back) {
        // Subtracts whole days of 86400000 ms from now, so day(0) is today and day(1) is
        // yesterday.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - back * 86400000L));
    }

    // ---- the device's database and the stand-in server

    SQLiteDatabase db() {
        // A new read-write handle on the app's DBcopy is opened per call and closed by the
        // caller's try block.
        return SQLiteDatabase.openDatabase(home.getDatabasePath("DBcopy").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    String one(String sql, String... args) {
        try (SQLiteDatabase d = db(); Cursor c = d.rawQuery(sql, args)) {
            // Returns the first column of the last row, or null when no row matches.
            return c.moveToLast() ? c.getString(0) : null;
        }
    }

    int count(String sql, String... args) {
        try (SQLiteDatabase d = db(); Cursor c = d.rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    void exec(String sql, Object... args) {
        try (SQLiteDatabase d = db()) {
            d.execSQL(sql, args);
        }
    }

    /** A table's rows (columns values each) as the app's SendDataForSync posts them to UpdateDataSync.php. */
    static void sync(String table, int id, int columns, String... row) {
        // Builds the key-value pairs of one sync post: the values go in FildNumber_1 to
        // FildNumber_n, rowNumber is the value count plus one, and DateSync is today at midnight.
        List<String> kv = new ArrayList<>(Arrays.asList("Table_Name", table, "TableId", "" + id, "CountFild", "" + columns,
                "rowNumber", "" + (row.length + 1), "DateSync", TODAY + " 00:00:00"));
        for (int k = 0; k < row.length; k++) {
            kv.addAll(Arrays.asList("FildNumber_" + (k + 1), row[k]));
        }
        php("UpdateDataSync.php", kv.toArray(new String[0]));
    }

    /** A bill as the stand-in answers the app's refund lookup. */
    static String sale(String number) { return php("PostRefund.php", "BillNumber", number, "DayName", TODAY); }

    static String php(String name, String... kv) { return post("JSON/" + name, kv); }

    /** A form POST to the stand-in as the app's Volley requests make it (with the Setting's DatabaseName). */
    static String post(String path, String... kv) {
        try {
            // DatabaseName always comes first; the values are URL-encoded but the keys are not. kv
            // must alternate key and value, since an odd length throws on kv[k + 1].
            StringBuilder b = new StringBuilder("DatabaseName=MagicSoft");
            for (int k = 0; k < kv.length; k += 2) {
                b.append('&').append(kv[k]).append('=').append(java.net.URLEncoder.encode(kv[k + 1], "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8185/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(b.toString().getBytes("UTF-8"));
            // A failing HTTP status makes getInputStream throw an IOException, which becomes an
            // AssertionError.
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Host.backend(), waiting while another test JVM on this machine still holds the port. */
    static void backend() throws InterruptedException {
        // Retries every 100 ms, up to 600 times (about 60 s), then rethrows the last failure.
        for (int tries = 0; ; Thread.sleep(100)) {
            try {
                Host.backend();
                return;
            } catch (RuntimeException e) {
                if (++tries > 600) {
                    throw e;
                }
            }
        }
    }

    static Object field(Object o, String name) throws Exception { return reflect(o.getClass(), name).get(o); }

    /**
     * get and set work on static fields of the app's classes, so a null receiver is passed;
     * setAccessible allows private fields.
     */
    static Object get(String cls, String name) throws Exception { return reflect(Class.forName("com.ralvovio.pos." + cls), name).get(null); }

    static void set(String cls, String name, Object v) throws Exception { reflect(Class.forName("com.ralvovio.pos." + cls), name).set(null, v); }

    static java.lang.reflect.Field reflect(Class<?> c, String name) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
