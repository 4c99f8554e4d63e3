package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.DialogFragment.ClientInformationDialog.ClientInformationDialogFragment;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import host.Host;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Tables, on-dial and delivery orders in the cashier of a main device. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
public class TablesAndDeliveryTest {
    static final File DIR = new File("target/tables-test");

    /** The app keeps its state in static fields: each test starts like a new process of the app. */
    @Before
    public void newProcess() {
        Pos.reset();
    }

    @After
    public void leave() {
        Pos.leave();
    }

    @Test
    public void tableOpenedWithPersonsIsSavedKeptAndPaid() throws Exception {
        Pos pos = Pos.open(DIR);
        pos.click(R.id.text_Table);
        GridView tables = pos.cash.findViewById(R.id.Gridview_Table);
        assertEquals(4, tables.getCount());
        tables.performItemClick(null, 1, 0);
        pos.idle();
        // The shop has a minimum charge per person: a table without persons is refused
        pos.keypad("Table # 2", "");
        assertEquals("Please Inter people Qty", ShadowToast.getTextOfLatestToast());
        pos.keypad("Table # 2", "2");
        pos.item(0);
        pos.item(1);
        assertTrue(pos.bill(), pos.bill().contains("People # 2"));
        pos.click(R.id.Casher_btn_Addpep);
        pos.keypad("Table # 2", "1");
        // three persons at 1.5 make a minimum charge of 4.500 for 3.750 of items
        assertTrue(pos.bill(), pos.bill().contains("People # 3") && pos.bill().contains("MinumCharge Remaining :0.750"));
        pos.click(R.id.Casher_btn_Save);

        tables = pos.cash.findViewById(R.id.Gridview_Table);
        assertTrue(Pos.text(tables), Pos.text(tables).contains("Pers# 3"));
        Host.waitFor("the kitchen ticket", () -> pos.printed("TCP_kitchen.txt").contains("TCP:kitchen"));
        assertTrue(pos.printed("receipts.html").contains("Table #2"));
        Host.waitFor("the table on the backend", () -> pos.list("SaveAdapter").size() == 1 && pos.list("PendingObject").size() == 1);
        JsonObject kept = pos.list("SaveAdapter").get(0).getAsJsonObject();
        assertEquals(2, kept.get("priceType").getAsInt());
        assertEquals(2, kept.get("tabletNumber").getAsInt());
        assertEquals(3, kept.get("numberOfPersons").getAsInt());
        assertEquals(2, kept.getAsJsonArray("saveItemsById").size());
        assertEquals(2, pos.list("PendingObject").get(0).getAsJsonObject().get("tableNumber").getAsInt());
        assertEquals(1L, pos.stored("TableHistory"));

        tables.performItemClick(null, 1, 0);
        pos.idle();
        pos.click(R.id.Cashier_BillLis_finsh);
        pos.click(R.id.finsh_Clc_5);
        pos.click(R.id.finsh_FianlOK);
        assertEquals("Change : 0.500", Pos.text(pos.cash.findViewById(R.id.finsh_Change)));
        pos.click(R.id.finsh_FianlOK);
        Host.waitFor("the table is free again", () -> MainCashActivityConfg.getTableList().get(1) == null);
        JsonObject bill = pos.bill(1);
        assertEquals(2, bill.get("priceType").getAsInt());
        assertEquals(4.5, bill.get("netPrice").getAsDouble(), 0.001);
        assertEquals(3, bill.get("numberOfPersons").getAsInt());
        Host.waitFor("the table leaves the backend", () -> pos.list("SaveAdapter").size() == 0);
        assertEquals(0L, pos.stored("TableHistory"));
    }

    @Test
    public void onDialNewCustomerOrderIsParkedAndResumed() throws Exception {
        Pos pos = Pos.open(DIR);
        pos.click(R.id.text_onDial);
        pos.click(R.id.fb_drivethru_new);
        pos.keypad("Phone Number", "99887766");
        Host.waitFor("the customer form", () -> pos.dialog(ClientInformationDialogFragment.class) != null);
        assertEquals("There is no recorded information for this phone number", ShadowToast.getTextOfLatestToast());
        View form = pos.dialog(ClientInformationDialogFragment.class).getView();
        ((TextView) form.findViewById(R.id.editTextFirstName)).setText("Sara");
        ((TextView) form.findViewById(R.id.editTextLastName)).setText("Ali");
        form.findViewById(R.id.btnContinue).performClick();
        Host.waitFor("the on-dial bill", () -> MainCashActivityConfg.getCatchAdapterBilling().getPriceType() == 3);
        JsonObject customer = pos.customer("99887766");
        assertEquals("Sara", customer.get("firstName").getAsString());
        pos.item(0);
        pos.item(1);
        pos.click(R.id.Casher_btn_Save);
        GridView parked = pos.cash.findViewById(R.id.Gridview_DriveThru);
        assertEquals(1, parked.getCount());
        Host.waitFor("the order on the backend", () -> pos.list("SaveAdapter").size() == 1);
        JsonObject kept = pos.list("SaveAdapter").get(0).getAsJsonObject();
        assertEquals(3, kept.get("priceType").getAsInt());
        assertEquals(customer.get("id").getAsInt(), kept.get("clientId").getAsInt());
        assertEquals("99887766", kept.get("clientPhoneNumber").getAsString());

        parked.performItemClick(null, 0, 0);
        pos.idle();
        assertTrue(pos.bill(), pos.bill().contains("Kebab") && pos.bill().contains("Salad"));
        pos.item(0);
        pos.click(R.id.Casher_btn_Save);
        assertEquals(1, ((GridView) pos.cash.findViewById(R.id.Gridview_DriveThru)).getCount());
        Host.waitFor("the resumed order on the backend", () -> pos.list("SaveAdapter").get(0).getAsJsonObject().getAsJsonArray("saveItemsById").size() == 3);
        assertEquals(1, pos.list("SaveAdapter").size());
    }

    @Test
    public void deliveryForAKnownCustomerNeedsAnAddress() throws Exception {
        Pos pos = Pos.open(DIR);
        // a ten-digit number, past the int range
        String known = Pos.json("{id:0,firstName:'Omar',lastName:'Saleh',countryCode:965,phoneNumber:'5544332211',clientAddressesById:[]}");
        int id = pos.http("Apps/API/Clients/addOrUpdate" + pos.shopDevice(), known).getAsJsonObject().get("id").getAsInt();

        pos.click(R.id.text_Delivery);
        pos.click(R.id.fb_delvrey);
        pos.keypad("Phone Number", "5544332211");
        Host.waitFor("the customer form", () -> pos.dialog(ClientInformationDialogFragment.class) != null);
        View form = pos.dialog(ClientInformationDialogFragment.class).getView();
        assertEquals("Omar", Pos.text(form.findViewById(R.id.editTextFirstName)));
        form.findViewById(R.id.btnContinue).performClick();
        pos.idle();
        assertEquals("Please add address before continuing ", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.btnAddressAdd).performClick();
        pos.idle();
        View address = pos.dialog(com.ralvovio.pos.DialogFragment.AddressDialog.AddressDailogFragment.class).getView();
        address.findViewById(R.id.btnSave).performClick();
        pos.idle();
        assertEquals("Address field cannot be left blank", ShadowToast.getTextOfLatestToast());
        ((TextView) address.findViewById(R.id.textAddress)).setText("Block 4, Street 12");
        address.findViewById(R.id.btnSave).performClick();
        pos.idle();
        form = pos.dialog(ClientInformationDialogFragment.class).getView();
        assertEquals("Block 4, Street 12", ((Spinner) form.findViewById(R.id.spinner3)).getSelectedItem());
        form.findViewById(R.id.btnContinue).performClick();
        Host.waitFor("the delivery bill", () -> MainCashActivityConfg.getCatchAdapterBilling().getPriceType() == 4);
        assertEquals("Block 4, Street 12", pos.customer("5544332211").getAsJsonArray("clientAddressesById").get(0).getAsJsonObject().get("address").getAsString());
        pos.item(1);
        pos.item(1);
        pos.click(R.id.Casher_btn_Save);
        GridView parked = pos.cash.findViewById(R.id.Gridview_Delvrey1);
        assertEquals(1, parked.getCount());
        Host.waitFor("the order on the backend", () -> pos.list("SaveAdapter").size() == 1);
        assertEquals(4, pos.list("SaveAdapter").get(0).getAsJsonObject().get("priceType").getAsInt());

        parked.performItemClick(null, 0, 0);
        pos.idle();
        pos.click(R.id.Cashier_BillLis_finsh);
        pos.click(R.id.finsh_FianlOK);
        Host.waitFor("the delivery is paid", () -> MainCashActivityConfg.getDeliveryList().isEmpty());
        JsonObject bill = pos.bill(1);
        assertEquals(4, bill.get("priceType").getAsInt());
        assertEquals(id, bill.get("clientId").getAsInt());
        assertEquals("Block 4, Street 12", bill.get("clientAddress").getAsString());
        assertEquals(2.5, bill.get("netPrice").getAsDouble(), 0.001);
        assertEquals(1, pos.customer("5544332211").get("totalOrder").getAsInt());
    }

    /** A shop set up through the replacement server and its cashier screen, reached as the app reaches it. */
    static final class Pos {
        static final String DEVICE = "tables-device";
        static ActivityController<MainCashActivity> screen;
        String token;
        int shopId;
        File printer;
        MainCashActivity cash;

        static void reset() {
            MainCashActivityConfg.setCurrentUsersPermission(null);
            MainCashActivityConfg.setFirstLaunch(true);
            MainCashActivityConfg.setPriceTypeIsOpen(1);
            try {
                Server.getServer().StopService(null, "new process");
            } catch (RuntimeException e) {
                // no server, or one that never got its port
            }
            Server.setServer(null);
            Server.setIsServerRun(false);
        }

        static void leave() {
            if (screen != null) {
                screen.pause().stop();
                screen = null;
            }
        }

        /** Account, shop (4 tables, a minimum charge of 1.5 per person, pending board), two items; then the POS. */
        static Pos open(File dir) throws Exception {
            Pos pos = new Pos();
            backend(dir);
            String email = "tables" + System.nanoTime() + "@shop.example";
            String account = json("{email:'%s',password:'secret1',firstName:'Tab'}", email);
            pos.http("Account/API/register", account);
            String mail = new String(Files.readAllBytes(new File(dir, "mail.log").toPath()), StandardCharsets.UTF_8);
            Matcher link = Pattern.compile("To: " + Pattern.quote(email) + "\\s[\\s\\S]*?(Account/API/activateAccount/\\w+)").matcher(mail);
            assertTrue(link.find());
            pos.http(link.group(1), null);
            pos.token = pos.http("Account/API/authenticate/type/0", account).getAsJsonObject().get("jwttoken").getAsString();
            JsonObject created = pos.http("Apps/API/Shops/addNew",
                    json("{name:'Grill house',currency:'KWD',timeZoneId:'Asia/Kuwait',masterDeviceMacAddress:'%s'}", DEVICE)).getAsJsonObject();
            pos.shopId = created.getAsJsonObject("shop").get("id").getAsInt();
            String sd = pos.shopDevice() + "/UserType/1/QRKey/0";
            pos.http("Apps/API/Settings/addEdit" + sd, json("{totalTablesAvailable:4,countryCode:'965',minimumCharges:2,"
                    + "minimumChargesPrice:1.5,pendingServices:true}"));
            int categoryId = pos.http("Apps/API/Categories/addEdit" + sd, json("{name:'Grill'}")).getAsJsonObject().get("id").getAsInt();
            for (String[] it : new String[][]{{"Kebab", "2.5"}, {"Salad", "1.25"}}) {
                pos.http("Apps/API/Items/addEdit" + sd, json("{name:'%1$s',nameDisplay:'%1$s',namePrinter:'%1$s',categoryId:%2$d,"
                        + "priceTakeAway:%3$s,priceTable:%3$s,priceDelivery:%3$s,priceOnDial:%3$s,priceOnline:%3$s,priceDriveThru:%3$s,"
                        + "printers:'1',wareHouseType:0}", it[0], categoryId, it[1]));
            }
            int adminKey = pos.http("Apps/API/UsersPermission/getAll" + sd, "").getAsJsonArray().get(0).getAsJsonObject().get("easyAccessKey").getAsInt();

            pos.printer = new File(dir, "printer-" + pos.shopId);
            System.setProperty("pos.printer.dir", pos.printer.getAbsolutePath());
            Context app = RuntimeEnvironment.getApplication();
            // What sign-in, the shop choice and the printer settings keep on the device
            app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
                    .putString("token", pos.token).putString("accountEmail", email)
                    .putInt("accountId", created.getAsJsonObject("accounts").get("id").getAsInt())
                    .putInt("shopId", pos.shopId).putString("masterDeviceMacAddress", DEVICE)
                    .putString("CurrentTimeZoneId", "Asia/Kuwait").putString("shopName", "Grill house")
                    .putInt("SystemType", 1).putString("LocalServerIP", "127.0.0.1").commit();
            app.getSharedPreferences("Printers", Context.MODE_PRIVATE).edit()
                    .putString("0", printer(1, 1, "kitchen")).putString("1", printer(2, 0, "receipt")).commit();

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Intent home = shadowOf(login).getNextStartedActivity();
            while (home.getComponent() == null) {
                home = shadowOf(login).getNextStartedActivity();
            }
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            Host.waitFor("the staff keypad after the start-up sync", () -> main.getFragmentManager().findFragmentByTag("Administrator Access") != null);
            DialogFragment keypad = (DialogFragment) main.getFragmentManager().findFragmentByTag("Administrator Access");
            key(keypad.getDialog().getWindow().getDecorView(), String.valueOf(adminKey));
            AlertDialog newDay = ShadowAlertDialog.getLatestAlertDialog();
            newDay.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            Host.waitFor("the cash day is open", () -> !keypad.isAdded());
            // Behind the licence check: the backend's licence answers refuse, the test sets the flags
            Config.setLicenceTakeawaysService(true);
            Config.setLicenceTableService(true);
            Config.setLicenceOnlineService(true);
            Config.setLicenceDeliveryService(true);
            Config.setLicenceDrivethruService(true);
            Config.setLicencePendingService(true);
            main.findViewById(R.id.buttonCashe).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MainCashActivity.class.getName(), intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(MainCashActivity.class, intent).setup();
            pos.cash = screen.get();
            pos.idle();
            return pos;
        }

        /** A TCP printer as the printer settings keep it: every service but online. */
        static String printer(int id, int receiptOrKitchen, String name) {
            return json("{id:%d,brand:'Epson',model:'TM-T20',active:true,receiptPrinterOrKitchenPrinter:%d,viewTakeAway:true,"
                    + "viewTables:true,viewOnDial:true,viewDelivery:true,viewDriveThru:true,viewOnline:false,interfaceType:1,"
                    + "interfaceName:'%s',paperWidth:'80mm',printerLanguage:'ANK'}", id, receiptOrKitchen, name);
        }

        static String json(String format, Object... args) {
            return JsonParser.parseString(String.format(format, args)).toString();
        }

        static void backend(File dir) throws InterruptedException {
            System.setProperty("backend.dir", dir.getAbsolutePath());
            for (long end = System.currentTimeMillis() + 300000; ; Thread.sleep(500)) {
                try {
                    Host.backend();
                    return;
                } catch (RuntimeException e) {
                    // another build on this machine may hold the port for a while
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                }
            }
        }

        // ---- driving the screens

        void idle() {
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Lets the screen lay itself out (RecyclerView rows). */
        void layout() {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }

        void click(int id) {
            View v = cash.findViewById(id);
            assertNotNull(cash.getResources().getResourceEntryName(id), v);
            v.performClick();
            idle();
        }

        /** Taps an item of the item grid. */
        void item(int position) {
            ((GridView) cash.findViewById(R.id.Gridview_Cashier)).performItemClick(null, position, 0);
            idle();
        }

        void keypad(String tag, String digits) {
            DialogFragment keypad = (DialogFragment) cash.getFragmentManager().findFragmentByTag(tag);
            assertNotNull(tag, keypad);
            key(keypad.getDialog().getWindow().getDecorView(), digits);
        }

        static void key(View keypad, String digits) {
            int[] ids = {R.id.Calc_DialogFragment_CLS_0, R.id.Calc_DialogFragment_CLS_one, R.id.Calc_DialogFragment_CLS_tow, R.id.Calc_DialogFragment_CLS_tree,
                    R.id.Calc_DialogFragment_CLS_4, R.id.Calc_DialogFragment_CLS_5, R.id.Calc_DialogFragment_CLS_6,
                    R.id.Calc_DialogFragment_CLS_7, R.id.Calc_DialogFragment_CLS_8, R.id.Calc_DialogFragment_CLS_9};
            for (char c : digits.toCharArray()) {
                keypad.findViewById(ids[c - '0']).performClick();
            }
            keypad.findViewById(R.id.Calc_DialogFragment_CLS_OK).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        @SuppressWarnings("unchecked")
        <T extends Fragment> T dialog(Class<T> type) {
            for (Fragment f : cash.getFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                    return (T) f;
                }
            }
            return null;
        }

        /** The lines and the totals of the bill on screen. */
        String bill() {
            return text(cash.findViewById(R.id.F_Cashier_billinglist));
        }

        static String text(View v) {
            if (v instanceof TextView) {
                return ((TextView) v).getText().toString();
            }
            StringBuilder sb = new StringBuilder();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
                }
            }
            return sb.toString();
        }

        /** Entries of a history slot file the app keeps on the device (TableHistory, TablePendingHistory). */
        long stored(String table) {
            return cash.getSharedPreferences(table, Context.MODE_PRIVATE).getAll().keySet().stream().filter(k -> !k.equals("index")).count();
        }

        String printed(String file) {
            try {
                File f = new File(printer, file);
                return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        // ---- the backend, called as the app calls it

        String shopDevice() {
            return "/ShopId/" + shopId + "/DeviceId/" + DEVICE;
        }

        /** SaveAdapter or PendingObject as kept on the backend. */
        JsonArray list(String table) {
            try {
                return http("Apps/API/" + table + "/getAll" + shopDevice(), "").getAsJsonArray();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        JsonObject bill(int number) throws Exception {
            return http("Apps/API/Billing/getBillingForReFund" + shopDevice() + "/DayName/"
                    + Config.getCurrentBusinessDayName().getBusinessDayName() + "/BillingNumber/" + number, null).getAsJsonObject();
        }

        JsonObject customer(String phone) throws Exception {
            return http("Apps/API/Clients/getByMobileNumber" + shopDevice() + "/CountryCode/965/PhoneNumber/" + phone, "").getAsJsonObject();
        }

        /** A POST (with a body, maybe empty) or, for a null body, a GET. */
        JsonElement http(String path, String body) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8185/" + path).openConnection();
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                assertEquals(path + " " + text, 200, code);
                return text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : null;
            }
        }
    }
}
