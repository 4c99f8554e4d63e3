/*
 * Checks a main device's home screen: the start-up download of items, categories and users, what
 * the staff keypad does with each key, and how the cash day and its shifts open and close on the
 * backend. Each test builds a new account and shop through shop, which binds the device and can
 * store a cash day first; openHome then launches the app and waits for the keypad. enterKey types
 * a key and chooses POS or back office. day and history read the backend's state back, history
 * straight from its store file. The backend, the device id and many helpers come from
 * AccountAndHomeTest.
 */
package com.ralvovio.pos.jobs;

import static com.ralvovio.pos.jobs.AccountAndHomeTest.DEVICE;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.click;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.http;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.idle;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.nextActivity;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.prefs;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.press;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.text;
import static com.ralvovio.pos.jobs.AccountAndHomeTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import host.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main device's home, its start-up download, staff keypad and cash day. */
@RunWith(RobolectricTestRunner.class)
public class CashDayTest {
    /**
     * Buttons in digit order, so DIGITS[c - '0'] is the button for digit c; the names are spelt as
     * in the layout.
     */
    static final int[] DIGITS = {R.id.Calc_DialogFragment_CLS_0, R.id.Calc_DialogFragment_CLS_one, R.id.Calc_DialogFragment_CLS_tow,
            R.id.Calc_DialogFragment_CLS_tree, R.id.Calc_DialogFragment_CLS_4, R.id.Calc_DialogFragment_CLS_5,
            R.id.Calc_DialogFragment_CLS_6, R.id.Calc_DialogFragment_CLS_7, R.id.Calc_DialogFragment_CLS_8, R.id.Calc_DialogFragment_CLS_9};
    /**
     * Keys of the two extra users that shop adds. Only the CASHIER user gets openAndCloseCashDay,
     * and the WAITER key is expected to be refused on the keypad.
     */
    static final int CASHIER = 55501;
    static final int WAITER = 55502;

    /**
     * Set by shop for each test: the session token, the shop's id, and the ids and keys read back
     * from UsersPermission/getAll.
     */
    String token;
    int shopId;
    int adminKey;
    int adminId;
    int cashierId;

    @BeforeClass
    public static void backend() throws Exception {
        // Uses the same backend setup as AccountAndHomeTest.
        AccountAndHomeTest.backend();
    }

    @Before
    public void device() {
        // The device's ANDROID_ID becomes DEVICE, the id the shop names as its master device.
        Settings.Secure.putString(AccountAndHomeTest.app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // The signed-in user is kept in a static field, so it is cleared before each test.
        MainCashActivityConfg.setCurrentUsersPermission(null);
    }

    @Test
    public void startUpDownloadsEveryTableThenTheKeypadOpensPosOrBackOfficeByPermission() throws Exception {
        // No cash day is stored, so the download finds none open.
        shop(null);
        MainActivity home = openHome();
        // A single assert covers the whole download: two items in order, one category, three users
        // (the admin and the two added ones), and a day that is not open.
        assertEquals("[Tea, Coffee] 1 3 false", Config.getItemList().stream().map(i -> i.getName()).collect(java.util.stream.Collectors.toList())
                + " " + Config.getCategoryList().size() + " " + Config.getUsersPermissionList().size() + " " + Config.getCurrentBusinessDayName().getBusinessDayOpen());
        assertTrue(prefs().getString("DataItems", "").contains("Coffee"));

        // The keypad shows the admin key as a hint.
        assertEquals("The default admin key is " + adminKey, ((TextView) keypad(home).getView().findViewById(R.id.textDefultAdmin)).getText());
        // A key nobody has and the key of an existing cashier user are refused with the same
        // toast, and no screen is started.
        enterKey(home, 999999, false);
        assertEquals("Sorry invalid password ", ShadowToast.getTextOfLatestToast());
        enterKey(home, WAITER, false);
        assertEquals("Sorry invalid password ", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity(home));
        // The admin key with back office chosen starts the back office and finishes the home.
        enterKey(home, adminKey, true);
        assertEquals(MainBackOfficeActivity.class.getName(), nextActivity(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theFirstLoginOpensTheCashDayThenThePosOpensAndOtherStaffResumeOrAreRefused() throws Exception {
        shop(null);
        MainActivity home = openHome();
        // No day yet, so the admin's key offers to start one.
        enterKey(home, adminKey, false);
        assertEquals("Start new Cash Day", title());
        press(AlertDialog.BUTTON_NEUTRAL);
        Host.waitFor("cash day saved", () -> keypad(home) == null);
        // Today's date in the app's format; the backend stores the new day under this name.
        String today = Config.convertDateAndTimeToLocalDateOnly(Config.getCurrentDateAndTime(true));
        // day() gives name, shift number, day and shift state, and the id of the user who opened
        // the cash.
        assertEquals(today + " shift 1 open/open by " + adminId, day());
        // Opening the day writes two history rows, with transactType 1 and then 2.
        assertEquals("[1, 2]", history("transactType").toString());

        click(home, R.id.buttonCashe);
        Intent pos = shadowOf(home).getNextStartedActivity();
        assertEquals(MainCashActivity.class.getName(), pos.getComponent().getClassName());
        ActivityController<MainCashActivity> cash = Robolectric.buildActivity(MainCashActivity.class, pos).setup();
        // The footer shows the user once the POS has filled it in.
        Host.waitFor("POS footer", () -> "User:Admin".equals(text(cash.get(), R.id.Text_stats_User)));
        assertEquals("WorkDay: " + today, text(cash.get(), R.id.Text_Stats_WorkDayName));
        // Paused and stopped so the POS no longer runs while the home is driven.
        cash.pause().stop();

        // Logout asks for confirmation; after it no user is signed in and the keypad is back.
        click(home, R.id.buttonlogout);
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(MainCashActivityConfg.getCurrentUsersPermission());
        assertNotNull(keypad(home));

        // The cashier's key only brings up a Resume dialog, which is left unanswered, so nobody is
        // signed in yet.
        enterKey(home, CASHIER, false);
        assertEquals("Resume", title());
        assertNull(MainCashActivityConfg.getCurrentUsersPermission());
        // The admin's key on the open day closes the keypad without a dialog.
        enterKey(home, adminKey, false);
        assertNull(keypad(home));
        assertEquals(adminId, MainCashActivityConfg.getCurrentUsersPermission().getId());
        // No history rows are added by the resume; the list is still [1, 2].
        assertEquals("[1, 2]", history("transactType").toString());
    }

    @Test
    public void closingTheShiftOffersTheNextShiftAndClosingTheDayEndsIt() throws Exception {
        // Today's day with shift 1 open; shop adds the cashier as the one who opened the cash.
        shop(openDay(LocalDate.now(), true));
        MainActivity home = openHome();
        enterKey(home, adminKey, false);
        // Shift 1 is shown to the user as shift A.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The Admin user will be resume work shift A"));
        press(AlertDialog.BUTTON_NEUTRAL);
        assertNull(keypad(home));
        assertEquals(adminId, MainCashActivityConfg.getCurrentUsersPermission().getId());

        // Closing shift A keeps the day open and brings back the keypad; the opener is still the
        // cashier.
        click(home, R.id.buttonShift);
        assertEquals("Close work shift A", title());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor("shift closed", () -> keypad(home) != null);
        assertEquals(LocalDate.now() + " shift 1 open/closed by " + cashierId, day());

        // On a closed shift the admin's key offers a new shift; the neutral button opens shift 2,
        // now with the admin as opener.
        enterKey(home, adminKey, false);
        assertEquals("Start New Work Shift", title());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.waitFor("shift B saved", () -> keypad(home) == null);
        assertEquals(LocalDate.now() + " shift 2 open/open by " + adminId, day());

        // On shift 2 the neutral button of the shift dialog closes the whole day, day and shift
        // both closed.
        click(home, R.id.buttonShift);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.waitFor("day closed", () -> keypad(home) != null);
        assertEquals(LocalDate.now() + " shift 2 closed/closed by " + adminId, day());
        // Four history rows, read index by index: the first belongs to shift 1 and the other three
        // to shift 2.
        assertEquals("[3, 2, 3, 4]", history("transactType").toString());
        assertEquals("[1, 2, 2, 2]", history("shiftName").toString());
    }

    // No new day while orders are open; a shift opened offline waits for the sync

    @Test
    public void aNewDayIsRefusedWhileOrdersAreOpenAndAShiftOpenedOfflineIsKeptForTheSync() throws Exception {
        // Yesterday's day, still open but with its shift closed.
        shop(openDay(LocalDate.now().minusDays(1), false));
        // An open order is stored on the backend before the home downloads.
        api("SaveAdapter/addOrUpdate" + sd(), "[{\"adapterId\":41,\"priceType\":3}]");
        MainActivity home = openHome();

        enterKey(home, adminKey, false);
        // A new shift is offered, but its neutral button leads to the notice about open orders and
        // the keypad stays.
        assertEquals("Open new work shift", title());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("Please close all bills, tables, onDial etc...", title());
        assertNotNull(keypad(home));

        // With the backend down, the positive button opens shift 2 on the device only. The finally
        // restarts the backend on 8185 even if the wait fails.
        Host.backend().stop();
        try {
            enterKey(home, adminKey, false);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.waitFor("shift B kept on the device", () -> keypad(home) == null);
        } finally {
            BackendServer.start(8185);
        }
        // The backend still has yesterday's day with shift 1 closed.
        assertEquals(LocalDate.now().minusDays(1) + " shift 1 open/closed by " + cashierId, day());
        // The device keeps shift 2 in DataBusinessDayName and one history row, under key 1 of its
        // history table.
        assertTrue(prefs().getString("DataBusinessDayName", "").contains("\"shiftName\":2,\"businessDayOpen\":true"));
        assertEquals(1, AccountAndHomeTest.app().getSharedPreferences("TableBusinessDayNameHistory", 0).getInt("index", 0));
        assertTrue(AccountAndHomeTest.app().getSharedPreferences("TableBusinessDayNameHistory", 0).getString("1", "").contains("\"shiftName\":2,"));
        // Both flags are forced to synced; a new launch must turn them back to false while that
        // shift is still kept locally.
        Config.setBusinessDayNameSynced(true, null, false);
        Config.setBusinessDayNameHistorySynced(true, null, false);
        AccountAndHomeTest.launchLogin();
        assertFalse(Config.isBusinessDayNameSynced() || Config.isBusinessDayNameHistorySynced());
    }

    // ---- helpers

    /** A new shop of a new account bound to this device as SelectShopActivity binds it; day: its cash day, opened by Lina. */
    void shop(String day) throws Exception {
        // A confirmed, signed-in new account.
        token = AccountAndHomeTest.signedIn(AccountAndHomeTest.confirmedAccount());
        // nanoTime makes the name unique. The time zone is the JVM default, and it is written to
        // the preferences below.
        JsonObject shop = api("Shops/addNew", "{\"name\":\"Cafe " + System.nanoTime() + "\",\"currency\":\"JOD\",\"timeZoneId\":\""
                + java.util.TimeZone.getDefault().getID() + "\",\"masterDeviceMacAddress\":\"" + DEVICE + "\"}").getAsJsonObject().getAsJsonObject("shop");
        shopId = shop.get("id").getAsInt();
        // sduq adds shop, device, user type and QR key. The category id is kept as JSON text so it
        // can be dropped into the item bodies.
        String category = api(sduq("Categories/addEdit"), "{\"name\":\"Drinks\"}").getAsJsonObject().get("id").toString();
        for (String name : new String[]{"Tea", "Coffee"}) {
            api(sduq("Items/addEdit"), "{\"name\":\"" + name + "\",\"categoryId\":" + category + ",\"priceTakeAway\":1.5}");
        }
        // Only the CASHIER user gets openAndCloseCashDay true; both may open the cash and pay.
        for (int key : new int[]{CASHIER, WAITER}) {
            api(sduq("UsersPermission/addEdit"), "{\"userName\":\"" + (key == CASHIER ? "Lina" : "Omar") + "\",\"easyAccessKey\":" + key
                    + ",\"accountType\":\"Cashier\",\"openCashAndPay\":true,\"openAndCloseCashDay\":" + (key == CASHIER) + "}");
        }
        // The admin is found by accountType and the cashier by key; the other user's id is not
        // needed.
        for (JsonElement e : api(sduq("UsersPermission/getAll"), null).getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            if ("Admin".equals(u.get("accountType").getAsString())) {
                adminKey = u.get("easyAccessKey").getAsInt();
                adminId = u.get("id").getAsInt();
            } else if (u.get("easyAccessKey").getAsInt() == CASHIER) {
                cashierId = u.get("id").getAsInt();
            }
        }
        // What SelectShopActivity keeps, pointing the app at this shop.
        prefs().edit().putInt("shopId", shopId).putString("masterDeviceMacAddress", DEVICE)
                .putString("CurrentTimeZoneId", shop.get("timeZoneId").getAsString()).putString("shopName", shop.get("name").getAsString()).commit();
        if (day != null) {
            // userIdOpenCash is inserted before the closing brace, so the day ends with
            // ...,"shiftOpen":true,"userIdOpenCash":<cashierId>}.
            api("BusinessDayName/update" + sd() + "/FromSync/false", day.replace("}", ",\"userIdOpenCash\":" + cashierId + "}"));
        }
    }

    /** Launches the app and waits, on the home it opens, for the keypad after the download. */
    MainActivity openHome() {
        // launchLogin starts the app; the intent after it must be the home.
        Intent i = AccountAndHomeTest.nextIntent(AccountAndHomeTest.launchLogin());
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        // Three users are expected: the admin and the two added by shop. The keypad is only used
        // once the whole list has arrived.
        Host.waitFor("users downloaded", () -> Config.getUsersPermissionList() != null && Config.getUsersPermissionList().size() == 3);
        Host.waitFor("keypad after the download", () -> keypad(home) != null);
        return home;
    }

    static String openDay(LocalDate date, boolean shiftOpen) {
        // Yesterday with the shift closed gives
        // {"businessDayName":"<date>","businessDayOpen":true,"shiftName":1,"shiftOpen":false}.
        return "{\"businessDayName\":\"" + date + "\",\"businessDayOpen\":true,\"shiftName\":1,\"shiftOpen\":" + shiftOpen + "}";
    }

    String sd() {
        return "/ShopId/" + shopId + "/DeviceId/" + DEVICE;
    }

    String sduq(String what) {
        // The QR key comes from the app's Config.
        return what + sd() + "/UserType/1/QRKey/" + Config.getQRKey();
    }

    JsonElement api(String path, String body) throws Exception {
        // Here http returns the body text, which is parsed into a JSON element.
        return JsonParser.parseString(http("POST", "Apps/API/" + path, token, body));
    }

    /** The shop's cash day as the backend keeps it: name, shift, day/shift open or closed, who opened it. */
    String day() throws Exception {
        JsonObject d = api("BusinessDayName/getById" + sd(), "{}").getAsJsonObject();
        // shiftName and userIdOpenCash are printed as JSON values, so a missing opener would read
        // as null.
        return d.get("businessDayName").getAsString() + " shift " + d.get("shiftName") + (d.get("businessDayOpen").getAsBoolean() ? " open/" : " closed/")
                + (d.get("shiftOpen").getAsBoolean() ? "open" : "closed") + " by " + d.get("userIdOpenCash");
    }

    /** A field (transactType, shiftName) of each row of the cash-day history the backend keeps for the shop, in order. */
    List<Integer> history(String field) throws Exception {
        // Reads store.json from backend.dir directly, under shopData, keyed by the shop id.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(System.getProperty("backend.dir"), "store.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("shopData").getAsJsonObject(String.valueOf(shopId));
        List<Integer> types = new ArrayList<>();
        // A shop without history yet gives an empty list.
        for (JsonElement e : data.has("BusinessDayNameHistory") ? data.getAsJsonArray("BusinessDayNameHistory") : new com.google.gson.JsonArray()) {
            types.add(e.getAsJsonObject().get(field).getAsInt());
        }
        return types;
    }

    static DialogFragment keypad(MainActivity home) {
        DialogFragment f = (DialogFragment) home.getFragmentManager().findFragmentByTag("Administrator Access");
        // A fragment that is still found by its tag but is no longer added counts as no keypad;
        // the waits for a closed keypad depend on this.
        return f != null && f.isAdded() ? f : null;
    }

    static void enterKey(MainActivity home, int key, boolean backOffice) {
        DialogFragment f = keypad(home);
        assertNotNull("keypad", f);
        // C clears earlier digits, so a refused key does not become the start of the next one.
        f.getView().findViewById(R.id.Calc_DialogFragment_CLS_C).performClick();
        for (char c : String.valueOf(key).toCharArray()) {
            f.getView().findViewById(DIGITS[c - '0']).performClick();
        }
        ((RadioButton) f.getView().findViewById(backOffice ? R.id.radioButtonBackOffice : R.id.radioButtonPOS)).setChecked(true);
        f.getView().findViewById(R.id.Calc_DialogFragment_CLS_OK).performClick();
        // Runs what the OK click posted to the main looper.
        idle();
    }
}
