/*
 * Drives a main device of the POS app under Robolectric against a local backend, and checks that
 * work done while the backend is down reaches it afterwards. The backend is started once for the
 * class. openHome creates an account, a shop, two drink items and the settings through the HTTP
 * API, writes the sign-in preferences and follows the login screen to the home. openCash then
 * types the admin key, opens the cash day and builds the cash screen. sell and openTableOrder tap
 * through that screen, and bills reads the bills kept on the device. The token, shop id and admin
 * key set by openHome are used by every later API call.
 */
package com.ralvovio.pos.jobs;

import static com.ralvovio.pos.jobs.AccountTabTest.PASSWORD;
import static com.ralvovio.pos.jobs.AccountTabTest.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import backend.BackendServer;
import host.Host;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The outbox (ApiServices) and the periodic resync (BackgroundServices) of a main device. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land")
public class BackgroundSyncTest {
    /**
     * Device id used in every API path and stored as masterDeviceMacAddress, so the shop and the
     * device preferences name the same device.
     */
    static final String DEVICE = "Cafe";
    /**
     * The running backend. The test stops and restarts it, and each restart replaces this field so
     * later stops act on the live instance.
     */
    static BackendServer server;
    /**
     * Session token with its Bearer prefix, set by openHome and sent by the API helpers.
     */
    String token;
    int shopId;
    /**
     * Easy-access key of the shop's first user from UsersPermission/getAll, typed on the staff
     * keypad by openCash.
     */
    int adminKey;

    @BeforeClass
    public static void backend() throws Exception {
        // Points backend.dir at a new temporary directory before the backend is started.
        System.setProperty("backend.dir", Files.createTempDirectory("acsync-sync").toString());
        server = Host.backend();
    }

    /**
     * The server stops while the staff keypad is shown; the cash day is opened, two take-away sales
     * are paid and a table order is saved offline. The outbox fails and clears the flags; once the
     * server is back, the resync sends the day, its history, the order, the kitchen tickets and the
     * bills. The first bill had reached the server once already: the server answers 409 and the app
     * drops its copy.
     */
    @Test
    public void offlineWorkReachesTheServerWhenItIsBackAndABillSentTwiceIsStoredOnce() throws Exception {
        Activity home = openHome();
        // The backend stops before the cash day is opened, so the day, its history and everything
        // sold afterwards can only be kept on the device.
        server.stop();
        MainCashActivity cash = openCash(home);
        // Exactly one pending job is expected, because runEnqueuedJob takes index 0 of this list.
        assertEquals("the cash screen enqueues the resync job", 1, jobs().getAllPendingJobs().size());
        // Runs the recorded job's work by hand, since the shadow scheduler never starts it.
        runEnqueuedJob();
        sell(cash, "Tea");
        sell(cash, "Coffee");
        openTableOrder(cash, 1);
        // Waits until the outbox has failed and left the order-history and kitchen-ticket flags
        // false; the day, day-history and billing flags are checked just after.
        Host.waitFor("the outbox fails", () -> !Config.isSaveAdapterHistorySynced() && !Config.getPendingObjectSynced());
        assertFalse(Config.isBillingSynced());
        assertFalse(Config.isBusinessDayNameSynced());
        assertFalse(Config.isBusinessDayNameHistorySynced());
        // Two sales were paid, so two bills wait on the device. Index 1 is the bill numbered 1,
        // since after the 409 only the bill numbered 2 is left, at index 0.
        List<BillingNew> kept = bills();
        assertEquals(2, kept.size());
        // bill 1 reached the server before it stopped, the answer was lost: posted to its store, on another port
        BackendServer before = BackendServer.start(8186);
        // Billing/addNew takes a JSON array of bills; a single bill is sent with FromSync true.
        JsonArray sentBefore = new JsonArray();
        sentBefore.add(new Gson().toJsonTree(kept.get(1)));
        assertEquals("200", http("POST", "http://127.0.0.1:8186/Apps/API/Billing/addNew/ShopId/" + shopId + "/DeviceId/" + DEVICE + "/FromSync/true",
                token, sentBefore.toString())[0]);
        // The 8186 instance is stopped and the main backend comes back on 8185, where the API
        // helpers point.
        before.stop();
        server = BackendServer.start(8185);
        // The 409 for bill 1 leaves only the bill numbered 2 on the device; the next wait expects
        // that one to be sent and removed too.
        Host.waitFor("409: the local copy of bill 1 is dropped", () -> bills().size() == 1 && bills().get(0).getBillingNumber() == 2);
        Host.waitFor("all synced", () -> Config.isBillingSynced() && Config.isSaveAdapterHistorySynced() && Config.getPendingObjectSynced()
                && Config.isBusinessDayNameSynced() && Config.isBusinessDayNameHistorySynced());
        assertTrue(bills().isEmpty());
        // Two bills on the server, Tea 1.5 plus Coffee 2.0, give totalCash 3.5; countBilling 2
        // shows that bill 1 was stored only once.
        JsonObject report = api("Reports/getMain").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(2, report.get("countBilling").getAsInt());
        assertEquals(3.5, report.get("totalCash").getAsDouble(), 0.001);
        JsonArray orders = post("SaveAdapter/getAll").getAsJsonArray();
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).getAsJsonObject().get("tabletNumber").getAsInt());
        assertEquals("a kitchen ticket per sale and one for the order", 3, post("PendingObject/getAll").getAsJsonArray().size());
        JsonObject day = post("BusinessDayName/getById").getAsJsonObject();
        assertTrue(day.get("businessDayOpen").getAsBoolean());
        // The day that was opened offline arrives still open, with the billing counter the device
        // reached.
        assertEquals(3, day.get("billingNumber").getAsInt());

        // A server that no longer knows the session: the outbox's 401 logs the device out.
        server.stop();
        // Clearing backend.dir before the restart gives a backend without the earlier session, so
        // the outbox's next call is refused.
        System.clearProperty("backend.dir");
        server = BackendServer.start(8185);
        // A second table order gives the outbox something to send to the new backend.
        openTableOrder(cash, 2);
        // the outbox's thread forgets the token, then posts the login screen to the main thread
        Host.waitFor("logged out", () -> "Null".equals(Config.getToken())
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started activity must be the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The token key is removed from the Setting preferences, not just overwritten.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).contains("token"));
    }

    // ---- the host's part: Robolectric's JobScheduler only records jobs; here the host runs one

    static JobScheduler jobs() {
        // Robolectric's shadow scheduler; jobs the app enqueues are listed here but never run.
        return (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** Runs the work the app enqueued with JobIntentService.enqueueWork on a worker thread, as the system does. */
    static void runEnqueuedJob() throws Exception {
        // The test checks there is exactly one pending job before calling this.
        JobInfo job = jobs().getAllPendingJobs().get(0);
        // Builds and creates the job's service by class name, so its onCreate runs before any work
        // is handed to it.
        Service service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
        // onHandleWork is protected in JobIntentService, so it is looked up on that class and made
        // accessible; invoke then reaches the service's own override.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        Thread t = new Thread(() -> {
            try {
                // An empty Intent takes the place of the enqueued one.
                work.invoke(service, new Intent());
            } catch (Exception e) {
                // A failure is only printed; the test notices it through the sync flags it waits
                // for.
                e.printStackTrace();
            }
        }, "job-" + job.getId());
        // A daemon thread, so work still looping when the test ends does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    // ---- the app: launcher -> home (MainActivity) -> staff keypad -> new cash day -> POS

    static List<BillingNew> bills() {
        // The bills kept on the device under Billing; a bill leaves this store once the server has
        // taken it.
        return SharedPreferenceshandler.retrieveBigJsonObject(BillingNew.class, "Billing", 20, RuntimeEnvironment.getApplication());
    }

    static void sell(MainCashActivity cash, String item) {
        // Counted first, so the last wait can tell that this sale added exactly one bill.
        int before = bills().size();
        pick(cash.findViewById(R.id.Gridview_Cashier), item);
        cash.findViewById(R.id.Cashier_BillLis_finsh).performClick();
        Host.waitFor("the finish screen", () -> cash.findViewById(R.id.finsh_FianlOK) != null);
        cash.findViewById(R.id.finsh_FianlOK).performClick();
        // Waits for the new bill and for the finish screen's OK button to be gone, so the next
        // sale starts on the item grid.
        Host.waitFor("the sale is kept offline", () -> bills().size() == before + 1 && cash.findViewById(R.id.finsh_FianlOK) == null);
    }

    static void openTableOrder(MainCashActivity cash, int table) {
        cash.findViewById(R.id.text_Table).performClick();
        Host.waitFor("the tables", () -> cash.findViewById(R.id.Gridview_Table) != null);
        ((AdapterView<?>) cash.findViewById(R.id.Gridview_Table)).performItemClick(null, table - 1, 0);
        Host.waitFor("the persons", () -> cash.getFragmentManager().findFragmentByTag("Table # " + table) != null);
        // The persons keypad is a dialog fragment tagged with the table number; 2 persons are
        // entered.
        key(((DialogFragment) cash.getFragmentManager().findFragmentByTag("Table # " + table)).getView(), 2);
        // One Tea is added, then Save is pressed instead of paying.
        pick(cash.findViewById(R.id.Gridview_Cashier), "Tea");
        cash.findViewById(R.id.Casher_btn_Save).performClick();
        Host.waitFor("saved", () -> true);
    }

    static void pick(AdapterView<?> grid, String name) {
        // Builds each cell's view through the adapter and clicks the first whose text starts with
        // the name, so Tea matches a cell reading Tea 1.5.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, (ViewGroup) grid);
            if (AccountTabTest.texts(v).startsWith(name)) {
                grid.performItemClick(v, i, 0);
                Host.waitFor("picked", () -> true);
                return;
            }
        }
        // No cell matched; the failure message is the name that was looked for.
        throw new AssertionError(name);
    }

    static void key(View keypad, int key) {
        // Index i holds the button for digit i, so ids[c - '0'] finds it; the id names are spelt
        // as in the layout.
        int[] ids = {R.id.Calc_DialogFragment_CLS_0, R.id.Calc_DialogFragment_CLS_one, R.id.Calc_DialogFragment_CLS_tow,
                R.id.Calc_DialogFragment_CLS_tree, R.id.Calc_DialogFragment_CLS_4, R.id.Calc_DialogFragment_CLS_5,
                R.id.Calc_DialogFragment_CLS_6, R.id.Calc_DialogFragment_CLS_7, R.id.Calc_DialogFragment_CLS_8,
                R.id.Calc_DialogFragment_CLS_9};
        // Clicks each decimal digit of the key in order, so a key of 2 is one click and a
        // four-digit key four clicks, then OK.
        for (char c : String.valueOf(key).toCharArray()) {
            keypad.findViewById(ids[c - '0']).performClick();
        }
        keypad.findViewById(R.id.Calc_DialogFragment_CLS_OK).performClick();
        Host.waitFor("the key", () -> true);
    }

    /** The main device's home after its start-up sync, with the staff keypad open. */
    Activity openHome() throws Exception {
        String email = AccountTabTest.newAccount();
        // jwt gives the bare token; the Bearer prefix is added here for the API helpers and
        // stripped again for the preferences.
        token = "Bearer " + AccountTabTest.jwt(email, PASSWORD);
        shopId = AccountTabTest.newShop(token, DEVICE);
        // The shop's first user is taken as the admin.
        adminKey = api("UsersPermission/getAll").getAsJsonArray().get(0).getAsJsonObject().get("easyAccessKey").getAsInt();
        int drinks = api("Categories/addEdit", "{\"id\":0,\"name\":\"Drinks\",\"color\":0}").getAsJsonObject().get("id").getAsInt();
        // Each item gets the same price for all six service types, so Tea costs 1.5 whether sold
        // as take-away or at a table.
        for (String[] i : new String[][]{{"Tea", "1.5"}, {"Coffee", "2.0"}}) {
            StringBuilder item = new StringBuilder("{\"id\":0,\"name\":\"" + i[0] + "\",\"categoryId\":" + drinks + ",\"color\":0,\"printers\":\"\",\"wareHouseType\":0");
            for (String p : new String[]{"TakeAway", "Table", "Delivery", "OnDial", "Online", "DriveThru"}) {
                item.append(",\"price").append(p).append("\":").append(i[1]);
            }
            api("Items/addEdit", item.append("}").toString());
        }
        // Four tables, with pending services on; the test uses tables 1 and 2.
        api("Settings/addEdit", "{\"totalTablesAvailable\":4,\"pendingServices\":true}");
        // What sign-in (Fragment_Login) and the shop choice (SelectShopActivity) keep on the device.
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
                .putString("token", token.substring(7)).putString("accountEmail", email).putInt("accountId", 1)
                .putInt("SystemType", 1).putInt("shopId", shopId).putString("masterDeviceMacAddress", DEVICE)
                .putString("CurrentTimeZoneId", "UTC").putString("shopName", DEVICE).putString("LocalServerIP", "127.0.0.1").commit();
        // The login screen is started with those preferences already written.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent home = shadowOf(login).getNextStartedActivity();
        // Intents without a component are skipped until one names an activity class.
        while (home.getComponent() == null) {
            home = shadowOf(login).getNextStartedActivity();
        }
        // The home is built from its class and from the intent itself, so it gets whatever extras
        // the login screen put in.
        Activity main = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        // The keypad appears only after the start-up sync, so this wait also waits for the sync.
        Host.waitFor("the staff keypad", () -> main.getFragmentManager().findFragmentByTag("Administrator Access") != null);
        return main;
    }

    /** The admin's key, a new cash day, then the POS; the licence flags are set by the test, behind the check. */
    MainCashActivity openCash(Activity home) {
        DialogFragment keypad = (DialogFragment) home.getFragmentManager().findFragmentByTag("Administrator Access");
        key(keypad.getView(), adminKey);
        // The admin's key brings up an alert offering a new cash day; its neutral button opens the
        // day.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The keypad fragment is removed once the day has been saved.
        Host.waitFor("the cash day is open", () -> !keypad.isAdded());
        // Set after the day opens and before the cash screen is built, so the cash screen shows
        // the take-away, table and pending tabs.
        Config.setLicenceTakeawaysService(true);
        Config.setLicenceTableService(true);
        Config.setLicencePendingService(true);
        home.findViewById(R.id.buttonCashe).performClick();
        // Built from the intent the home started when its cash button was clicked.
        MainCashActivity cash = Robolectric.buildActivity(MainCashActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Host.waitFor("the cash screen", () -> true);
        return cash;
    }

    JsonElement api(String what, String body) throws Exception {
        // Paths carry shop, device, user type 1 and QR key 0. r[0] is the status and r[1] the
        // body, as the failure message uses them.
        String[] r = http("POST", "Apps/API/" + what + "/ShopId/" + shopId + "/DeviceId/" + DEVICE + "/UserType/1/QRKey/0", token, body);
        assertEquals(what + " " + r[1], "200", r[0]);
        return JsonParser.parseString(r[1]);
    }

    JsonElement api(String what) throws Exception {
        // A call without a body sends an empty JSON object.
        return api(what, "{}");
    }

    JsonElement post(String what) throws Exception {
        // Like api, but the path stops after the device id; used for the read-back calls.
        String[] r = http("POST", "Apps/API/" + what + "/ShopId/" + shopId + "/DeviceId/" + DEVICE, token, "{}");
        assertEquals(what + " " + r[1], "200", r[0]);
        return JsonParser.parseString(r[1]);
    }
}
