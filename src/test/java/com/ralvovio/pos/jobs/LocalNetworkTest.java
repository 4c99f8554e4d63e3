/*
 * Runs the app's network role in two JVMs. This JVM registers a shop on the local backend at port
 * 8185 and starts a child JVM that runs MainDevice, then talks to it over a line protocol.
 * Commands go in on the child's stdin, and answers come back as stdout lines that start with "@@".
 * The tests sign in waiter and kitchen-monitor devices here with the app's own client, and use
 * raw-socket OtherDevice peers to fill the quota or watch what is broadcast. The main device's
 * tables, orders and device counts persist from one test to the next, and each test leaves its
 * devices so the count is back to "0 0". Later tests depend on earlier ones: d expects the table 1
 * order that c saved.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Paint;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.Activity.Main.MainActivityNetworkDevices;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem.GridViewAdapter.ItemAdapter;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveItemsById;
import com.ralvovio.pos.Network.Object.ClientStartupObj;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.io.*;
import java.lang.management.ManagementFactory;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import host.Host;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The local network of devices. One app per JVM: the main device (type 1) runs in a JVM of its own
 * (MainDevice below, started by this class, answering commands on its stdin), signed in, with its day and shift
 * opened at the keypad and the POS open, so its own Server listens on a loopback port. The waiter and kitchen
 * monitor devices run here with the app's own Client; they find the main device through "LocalServerIP" =
 * 127.0.0.1, so the client never sweeps the LAN. The tests share that main device and run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LocalNetworkTest {
    /**
     * Sam's key. Sam is created with the waiter-system and kitchen-monitor rights, so the devices
     * accept this key.
     */
    static final int MANAGER_KEY = 2468;
    /**
     * Ann's key. Ann lacks those rights, so b_connectionsRefused expects this key to be refused.
     */
    static final int CASHIER_KEY = 1357;
    static final String KEY_PROMPT = "Administrator Access";
    /**
     * Gets the payload of each "@@" line from the child JVM, plus "!exited" once its output ends.
     */
    static final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    static Process main;
    static PrintStream toMain;
    /**
     * A loopback port found free at class start; the child's Server listens on it.
     */
    static int port;
    static File printerDir;
    /**
     * The screens and raw peers of the current test, all closed by leaveDevices after each test.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();
    final List<OtherDevice> others = new ArrayList<>();

    /** The shop on the backend stand-in (as the app's screens post it), then the main device's JVM. */
    @BeforeClass
    public static void startMainDevice() throws Exception {
        File dir = Files.createTempDirectory("net-backend").toFile();
        // The backend reads this directory from a system property, and mail.log is read from it
        // below.
        System.setProperty("backend.dir", dir.getPath());
        // Host.backend throws UncheckedIOException while the port is taken. The loop retries every
        // 100 ms for up to 3000 tries, about five minutes.
        for (int i = 0; ; i++) { // another test JVM of this machine may still hold the backend's port
            try {
                Host.backend();
                break;
            } catch (UncheckedIOException e) {
                assertTrue("backend port busy", i < 3000);
                Thread.sleep(100);
            }
        }
        // A new address each run, built from nanoTime, so the registration never meets an account
        // from an earlier run.
        String email = "net" + System.nanoTime() + "@shop.example";
        String login = "{\"email\":\"" + email + "\",\"password\":\"secret1\"}";
        post("Account/API/register", null, login);
        // Reads the activation mail that the backend logged. It cuts from the start of the
        // activation link and keeps the text up to the first whitespace, then requests that URL.
        // Reading the response code makes the request happen.
        String mail = new String(Files.readAllBytes(new File(dir, "mail.log").toPath()), StandardCharsets.UTF_8);
        ((HttpURLConnection) new URL(mail.substring(mail.indexOf("http://127.0.0.1:8185/Account/API/activateAccount/"))
                .split("\\s")[0]).openConnection()).getResponseCode();
        // The JWT sent as a bearer token on every call to the backend after this one.
        String token = post("Account/API/authenticate/type/0", null, login).getAsJsonObject().get("jwttoken").getAsString();
        String tz = TimeZone.getDefault().getID();
        // The shop's master device address "main-1" must match the masterDeviceMacAddress that
        // MainDevice stores in its preferences.
        int shop = post("Apps/API/Shops/addNew", token, "{\"name\":\"Net Shop\",\"currency\":\"USD\",\"timeZoneId\":\"" + tz
                + "\",\"masterDeviceMacAddress\":\"main-1\"}").getAsJsonObject().getAsJsonObject("shop").get("id").getAsInt();
        String sd = "/ShopId/" + shop + "/DeviceId/main-1";
        // Takes the shop and device path and adds user type 1 and QR key 0; most of the setup
        // calls below use this path.
        String sduq = sd + "/UserType/1/QRKey/0";
        int account = post("Apps/API/Settings/getAccountInfo" + sduq, token, "{}").getAsJsonObject().get("id").getAsInt();
        // Four tables give the four table cells checked in a_waiterConnects, and a two-minute
        // alarm start is what turns the older ticket red in d_kitchenMonitor.
        post("Apps/API/Settings/addEdit" + sduq, token, "{\"totalTablesAvailable\":4,\"pendingServices\":true,\"monitorDurationAlarmStart\":2}");
        int cat = id(post("Apps/API/Categories/addEdit" + sduq, token, "{\"id\":0,\"name\":\"Kitchen\",\"color\":-30720}"));
        int burger = id(post("Apps/API/Items/addEdit" + sduq, token, item("Burger", cat, 7.5)));
        int cola = id(post("Apps/API/Items/addEdit" + sduq, token, item("Cola", cat, 2.0)));
        // The last flag grants both device rights, true for Sam and false for Ann.
        post("Apps/API/UsersPermission/addEdit" + sduq, token, user("Sam", MANAGER_KEY, "Manager", true));
        post("Apps/API/UsersPermission/addEdit" + sduq, token, user("Ann", CASHIER_KEY, "User", false));
        // Monitor 1 shows only Burger, because showAllItem is false and Burger is its only listed
        // item. Its priority for tables is 2 and for take-away is 1, which sets the board order in
        // d_kitchenMonitor.
        post("Apps/API/MonitorPrioritySettings/addEdit" + sd + "/MonitorId/1/UserType/1/QRKey/0", token,
                "{\"monitorPrioritySettingsEntity\":{\"priorityTakeAway\":1,\"priorityTable\":2,\"priorityOnDail\":1,\"priorityDelivery\":1,"
                        + "\"priorityDriveThru\":1,\"priorityCleanTable\":1,\"priorityOnline\":1,\"showAllItem\":false},"
                        + "\"monitorItemsSettingsEntityList\":[{\"itemId\":" + burger + "}]}");
        // Two pending take-away tickets, 5 and 4 minutes old. Ticket 4101 (order 41) holds Burger
        // and ticket 4102 (order 42) holds Cola, so only 4101 reaches monitor 1.
        post("Apps/API/PendingObject/addOrUpdate" + sd, token, "[" + ticket(4101, 41, 5, burger, "Burger", 7.5) + ","
                + ticket(4102, 42, 4, cola, "Cola", 2.0) + "]");

        // Binding port 0 gets a free port from the OS. The socket is closed at once so the child
        // can bind the same port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        printerDir = Files.createTempDirectory("net-printer").toFile();
        List<String> cmd = new ArrayList<>(Collections.singletonList(System.getProperty("java.home") + "/bin/java"));
        // Copies this JVM's -D and -X arguments so the child runs with the same settings.
        for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments()) { // this JVM's settings (surefire's argLine)
            if (arg.startsWith("-D") || arg.startsWith("-X")) {
                cmd.add(arg);
            }
        }
        // MainDevice.run reads these properties, and JUnitCore runs MainDevice as a plain JUnit
        // class in the child.
        cmd.addAll(Arrays.asList("-Dpos.printer.dir=" + printerDir, "-Dnet.token=" + token, "-Dnet.email=" + email,
                "-Dnet.account=" + account, "-Dnet.shop=" + shop, "-Dnet.tz=" + tz, "-Dnet.port=" + port,
                "-cp", System.getProperty("java.class.path"), "org.junit.runner.JUnitCore", MainDevice.class.getName()));
        // Merges stderr into stdout so the reader thread sees every line the child prints.
        main = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Kills the child even when this JVM ends without reaching stopMainDevice.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> main.destroyForcibly()));
        toMain = new PrintStream(main.getOutputStream(), true, "UTF-8");
        // The reader thread splits the output: "@@" lines are replies and are queued, and any
        // other line is echoed with a prefix.
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(main.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (line.startsWith("@@")) {
                        replies.add(line.substring(2));
                    } else {
                        System.out.println("[main device] " + line);
                    }
                }
            } catch (Exception ignored) {
            }
            // Once the child's output ends, "!exited" is queued so a waiting call fails on a wrong
            // answer instead of running into its timeout.
            replies.add("!exited");
        });
        // A daemon thread, so it never keeps this JVM alive.
        reader.setDaemon(true);
        reader.start();
        // The child prints "@@ready" only after its POS is open and its server answers. Startup
        // may take up to 180 seconds.
        assertEquals("ready", replies.poll(180, TimeUnit.SECONDS));
    }

    @AfterClass
    public static void stopMainDevice() throws Exception {
        // main stays null when setup failed before the child was started, and then there is
        // nothing to stop.
        if (main == null) {
            return;
        }
        // "exit" ends the child's command loop. A child still running after 10 seconds is killed.
        toMain.println("exit");
        if (!main.waitFor(10, TimeUnit.SECONDS)) {
            main.destroyForcibly();
        }
    }

    /** Sends a command to the main device and returns its answer. */
    static String main(String command) throws Exception {
        // Drops leftover replies, such as one that came in after an earlier timeout, so the answer
        // read next belongs to this command.
        replies.clear();
        toMain.println(command);
        String reply = replies.poll(120, TimeUnit.SECONDS);
        assertNotNull("main device did not answer " + command, reply);
        return reply;
    }

    /**
     * The same price is used for take-away and table, and each item goes to printer "1".
     */
    static String item(String name, int cat, double price) {
        return "{\"id\":0,\"name\":\"" + name + "\",\"namePrinter\":\"" + name + "\",\"nameDisplay\":\"" + name + "\",\"categoryId\":"
                + cat + ",\"priceTakeAway\":" + price + ",\"priceTable\":" + price + ",\"printers\":\"1\",\"wareHouseType\":0,\"color\":-13408615}";
    }

    static String user(String name, int key, String type, boolean devices) {
        return "{\"id\":0,\"userName\":\"" + name + "\",\"easyAccessKey\":" + key + ",\"accountType\":\"" + type + "\",\"maxDiscountPrice\":10.0,"
                + "\"openAndCloseCashDay\":true,\"openCashAndPay\":true,\"openWaiterSystem\":" + devices + ",\"openKitchenMonitor\":" + devices + "}";
    }

    /** A take-away ticket of minutes ago, as the main device's outbox sends it to the backend. */
    static String ticket(int uniqId, int order, int minutes, int item, String name, double price) {
        // The ticket time is set minutes in the past. For example, minutes = 5 subtracts 300000 ms
        // and is formatted like "2024-Jan-05 10:15:00" with English month names.
        String time = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - minutes * 60000));
        return "{\"billingNumber\":" + order + ",\"orderNumber\":" + order + ",\"orderType\":1,\"dateTime\":\"" + time + "\",\"uniqId\":"
                + uniqId + ",\"pendingItemById\":[{\"itemId\":" + item + ",\"itemName\":\"" + name + "\",\"qty\":1,\"price\":" + price
                + ",\"check1\":true,\"check2\":true,\"check3\":true,\"pendingExtraEntityById\":[]}]}";
    }

    static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    /** A POST to the backend stand-in as the app's Retrofit calls make it. */
    static JsonElement post(String path, String token, String body) throws Exception {
        // Every call goes to the backend on the fixed port 8185.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8185/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the call, with the path as the message.
        assertEquals(path, 200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The devices of a test are closed and the main device has let them go. */
    @After
    public void leaveDevices() throws Exception {
        // The app's client is closed first, with a reason, while the screens that use it still
        // exist.
        if (MainCashActivityConfg.getClient() != null) {
            MainCashActivityConfg.getClient().CloseConnections(null, "the device is closed");
        }
        for (ActivityController<?> c : screens) {
            // Screens that are already destroyed are skipped, so no screen is destroyed twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        screens.clear();
        // Closing a peer's socket also ends its reader thread through the exception it then gets.
        for (OtherDevice d : others) {
            d.socket.close();
        }
        others.clear();
        // The next test may start only when the main device counts no devices, because the quotas
        // count connected devices.
        awaitNoDevices();
    }

    /** Waits until the main device has let every closed device go. */
    static void awaitNoDevices() throws Exception {
        long end = System.currentTimeMillis() + 120000;
        String counted;
        // "devices" answers with the waiter count and then the kitchen count. The loop repeats
        // every 200 ms until "0 0", and fails after 120 seconds.
        while (!(counted = main("devices")).equals("0 0")) {
            assertTrue("the main device still counts the closed devices: " + counted, System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }

    // A waiter device connects with the administrator key and gets the main device's start-up data.
    @Test
    public void a_waiterConnects() throws Exception {
        // One waiter and one monitor allowed.
        main("quota 1 1");
        MainActivityNetworkDevices home = connect(2, MANAGER_KEY);
        MainCashActivity cash = cashScreen(home);
        // The client stores the key that was accepted.
        assertEquals(MANAGER_KEY, prefs().getInt("ClientUserPermissionsKey", 0));
        // The main device counts one waiter and no kitchen device.
        assertEquals("1 0", main("devices"));
        // A waiter's POS shows the table tab and hides take-away.
        assertEquals(View.VISIBLE, cash.linerTable.getVisibility());
        assertEquals(View.GONE, cash.linerTakeAway.getVisibility());
        assertEquals(4, ((GridView) panel(cash, R.id.Gridview_Table)).getAdapter().getCount());
        // The item list, user rights and the pending-services setting all come from the main
        // device's start-up data.
        assertEquals("[Burger, Cola]", Config.getItemList().stream().map(Item2::getName).collect(Collectors.toList()).toString());
        assertEquals("Sam", Config.getUserPermissionByKey(MANAGER_KEY).getUserName());
        assertTrue(Config.isPendingServices());

        // the link closed and made again at once: the closed link's threads end with it and leave the new one up
        MainCashActivityConfg.getClient().CloseConnections(null, "the device is closed");
        // Waits until the main device has let the old link go, so the new link is not refused by
        // the quota of one waiter.
        awaitNoDevices();
        home.findViewById(R.id.buttonCashe).performClick();
        waitFor("linked again", Config::isClientConnect);
        // A six-second real pause before idling gives the closed link's threads time to act. The
        // checks after it show that the new link is still up and the POS is not closing.
        Thread.sleep(6000);
        idle();
        assertTrue(Config.isClientConnect());
        assertFalse(cash.isFinishing());
    }

    // Refused connections: a key without the right, no open shift on the main device, over the quota, a taken monitor id.
    @Test
    public void b_connectionsRefused() throws Exception {
        // Both devices are built with the waiter type.
        main("quota 1 1");
        MainActivityNetworkDevices home = connect(2, CASHIER_KEY);
        // The refusal only shows as a toast, and the key prompt stays, so the manager key typed
        // next at the same prompt is accepted.
        waitFor("key refused", () -> "this user doesn't have permissions to open system".equals(ShadowToast.getTextOfLatestToast()));
        keypad(home, KEY_PROMPT, MANAGER_KEY);
        cashScreen(home);
        // Called here to free the waiter slot before the next cases. The @After call then finds
        // empty lists and only confirms "0 0".
        leaveDevices();

        // The main device leaves its POS and closes the shift, so a waiter's connect is refused
        // with the closed-shift message.
        assertEquals("closed", main("closeShift"));
        assertRefused(device(2), "the Work shift on main devices its close");
        assertEquals("open", main("openShift"));
        // A quota of zero waiters refuses any waiter, with the quota text in the toast.
        main("quota 0 1");
        assertRefused(device(2), "license is over quota you cant connect over 0 waiter system in same time");

        main("quota 0 2");
        others.add(new OtherDevice("127.0.0.4", 3, 1));
        device(3).findViewById(R.id.buttonCashe).performClick();
        monitorId(1);
        waitFor("monitor 1 refused", () -> "The Monitor System have id 1 is already connected".equals(ShadowToast.getTextOfLatestToast()));
        // Only the raw peer is counted: no waiter and one kitchen device.
        assertEquals("0 1", main("devices"));
    }

    // A busy table is refused, a free one takes persons; the saved order is numbered, printed, kept and passed
    // to the other devices by the main device; a cancelled table is free again.
    @Test
    public void c_waiterSavesOrder() throws Exception {
        // Two waiter slots and one monitor slot: the app and waiter2 are waiters, and monitor is
        // the monitor.
        main("quota 2 1");
        OtherDevice waiter2 = new OtherDevice("127.0.0.2", 2, 0);
        OtherDevice monitor = new OtherDevice("127.0.0.3", 3, 1);
        others.addAll(Arrays.asList(waiter2, monitor));
        MainCashActivity cash = cashScreen(connect(2, MANAGER_KEY));
        // "take 2" seats one person at table 2 on the main device itself, which makes the table
        // busy for other devices.
        assertEquals("free", main("take 2"));
        tapTable(cash, 2);
        waitFor("busy table refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sorry the other device is using"));
        // Cancelling on the main device frees table 2 again.
        main("cancel");

        tapTable(cash, 1);
        // The table keypad is tagged with the table number. Typing 2 sets the persons shown as
        // "Pers# 2".
        keypad(cash, "Table # 1", 2);
        tapItem(cash, "Burger");
        tapItem(cash, "Cola");
        panel(cash, R.id.Casher_btn_Save).performClick();
        // The order counts as confirmed once table slot 0 (table 1) holds order number 1.
        waitFor("order confirmed", () -> MainCashActivityConfg.getTableList().get(0) != null
                && MainCashActivityConfg.getTableList().get(0).getOrderNumber() == 1);
        // The main device's table grid text starts with table 1 and its 2 persons.
        assertTrue(main("tables").startsWith("1|Pers# 2|"));
        // "open 1" lists the bill descriptions from the main device and then cancels them there.
        assertEquals("bill Burger|Cola", main("open 1"));
        // The main device keeps the order in its history as table 1, order 1, bill 1.
        assertEquals("table 1 order 1 bill 1 Burger,Cola", main("history"));
        waitFor("kitchen ticket", () -> printed().contains("Table #1"));
        // The receipt HTML must hold both items, and the kitchen printer's file must exist.
        assertTrue(printed().contains(">Burger<") && printed().contains(">Cola<") && new File(printerDir, "TCP_kitchen.txt").exists());
        // The other waiter gets the table update, as type 3.4, carrying table 1.
        assertEquals(1, waiter2.next(3.4).getNetworkListAdapterObj().getTabletNumber());
        // The monitor gets the pending ticket, as type 4.1, carrying order number 1.
        assertEquals(1, monitor.next(4.1).getPendingObject().getOrderNumber());

        tapTable(cash, 2);
        keypad(cash, "Table # 2", 1);
        // While the app has table 2 open, the main device sees it as busy.
        assertTrue(main("open 2").startsWith("busy"));
        // Cancelling on the app frees the table. The main device is then polled until "open 2"
        // finds it free.
        panel(cash, R.id.Casher_btn_Cancel).performClick();
        waitFor("table 2 free", () -> {
            try {
                return main("open 2").equals("free");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // The monitor shows the tickets with its items, by priority, late ones in red with a sound; accepting
    // shows on the main device.
    @Test
    public void d_kitchenMonitor() throws Exception {
        // No waiters and two monitor slots: one for the app and one for monitor2.
        main("quota 0 2");
        // The raw peer uses monitor id 2, so the app's id 1 is free.
        OtherDevice monitor2 = new OtherDevice("127.0.0.5", 3, 2);
        others.add(monitor2);
        MainActivityNetworkDevices home = connect(3, MANAGER_KEY);
        monitorId(1);
        MainCashActivity cash = cashScreen(home);
        // The chosen monitor id is stored in the app's preferences.
        assertEquals(1, prefs().getInt("MonitorId", 0));
        RecyclerView board = panel(cash, R.id.Gridview_peinding);
        // The table 1 order from c_waiterSavesOrder plus take-away ticket 41 make the two cards
        // shown.
        waitFor("tickets", () -> board.getChildCount() == 2);
        // monitor 1 shows Burger only; the table (priority 2) comes before the older take-away (1); no Cola-only ticket
        assertTrue(texts(board), texts(board).matches("Table #1\\|1\\|Minutes #\\d\\|Burger\\|1\\|7.5\\|TakeAway\\|41\\|Minutes #\\d+\\|Burger\\|1\\|7.5\\|"));
        // past the configured 2 minutes
        assertEquals(0xffff0000, ((TextView) board.getChildAt(1).findViewById(R.id.text_Pending_time)).getCurrentTextColor());
        // The table ticket is younger than the two-minute alarm, so its time is not red.
        assertTrue(((TextView) board.getChildAt(0).findViewById(R.id.text_Pending_time)).getCurrentTextColor() != 0xffff0000);
        // Ticket 4101 is late, so its sound flag is set.
        assertTrue(MainCashActivityConfg.getPendingObjectsById(4101).isSoundForDaley());

        // Accepting the top card (the table order) removes it from this board.
        board.getChildAt(0).findViewById(R.id.Button_Peinding_Accept).performClick();
        waitFor("accepted", () -> board.getChildCount() == 1);
        // The other monitor is told of the accepted ticket, as type 4.2, and at least one of its
        // items has check1 cleared.
        assertTrue(monitor2.next(4.2).getPendingObject().getPendingItemObjList().stream().anyMatch(i -> !i.isCheck1()));
        String pending = main("pending");
        // On the main device, Burger, the part monitor 1 covers, is struck through ("~"), while
        // Cola is not.
        assertTrue(pending, pending.matches(".*Table #1\\|1\\|Minutes #\\d+\\|Burger~\\|1~\\|7.5~\\|Cola\\|1\\|2.0\\|.*"));
    }

    // The device settings behind keypad 14 set the monitor id and reset the device type.
    @Test
    public void e_deviceSettings() throws Exception {
        // This device is not connected, so only the settings dialog is used here.
        MainActivityNetworkDevices home = device(3);
        home.findViewById(R.id.buttonsetting).performClick();
        keypad(home, KEY_PROMPT, CASHIER_KEY);
        // A key without rights gets this toast, and the dialog does not open.
        assertEquals("Sorry invalid password ", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.buttonsetting).performClick();
        keypad(home, KEY_PROMPT, MANAGER_KEY);
        AlertDialog settings = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((Spinner) settings.findViewById(R.id.spinner)).setSelection(2);
        // Spinner position 2 is stored as monitor id 3 when the dialog's negative button is
        // pressed.
        idle();
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, prefs().getInt("MonitorId", 0));

        home.findViewById(R.id.buttonsetting).performClick();
        keypad(home, KEY_PROMPT, MANAGER_KEY);
        // The reset button asks for a confirmation, and its negative button below performs the
        // reset.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.buttonRest).performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The reset returns to the login screen, with the system type back to 0 and the type,
        // monitor id and server address removed.
        assertNotNull(started(LoginActivity.class));
        assertEquals(0, Config.getCurrentSystemType());
        assertTrue(!prefs().contains("SystemType") && !prefs().contains("MonitorId") && !prefs().contains("LocalServerIP"));
    }

    // ---------------------------------------------------------------- helpers

    static SharedPreferences prefs() {
        // The app keeps its device settings in the "Setting" preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE);
    }

    /** A device made a waiter (2) or a kitchen monitor (3) on the login screen, at its home screen. */
    MainActivityNetworkDevices device(int type) throws Exception {
        // The main device is checked first, so the stored address always leads the client to the
        // running server.
        assertEquals("ok", main("ping")); // the main device listens: the client will not look for it on the LAN
        prefs().edit().putString("LocalServerIP", "127.0.0.1").commit();
        Config.setLocalServePort(port);
        // Clears the old toasts so the waits below only see toasts from this device.
        ShadowToast.reset();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        screens.add(login);
        ((Spinner) login.get().findViewById(R.id.loginTybeSpiner1)).setSelection(type == 2 ? 2 : 1);
        // Login spinner position 2 makes a waiter, and position 1 makes a kitchen monitor.
        idle();
        login.get().findViewById(R.id.buttonStartDevice).performClick();
        // The home screen is built from the intent the login screen started.
        ActivityController<MainActivityNetworkDevices> home = Robolectric.buildActivity(MainActivityNetworkDevices.class,
                started(MainActivityNetworkDevices.class)).setup();
        screens.add(home);
        return home.get();
    }

    /** Connect pressed on a new device, the administrator key typed at keypad 8. */
    MainActivityNetworkDevices connect(int type, int key) throws Exception {
        MainActivityNetworkDevices home = device(type);
        home.findViewById(R.id.buttonCashe).performClick();
        keypad(home, KEY_PROMPT, key);
        return home;
    }

    void assertRefused(MainActivityNetworkDevices home, String message) {
        home.findViewById(R.id.buttonCashe).performClick();
        waitFor(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // A refused device never starts the POS screen.
        assertEquals(null, started(MainCashActivity.class));
    }

    /** The POS screen the client opens once the main device has sent its start-up data. */
    MainCashActivity cashScreen(Activity home) {
        Intent[] next = new Intent[1];
        // A one-slot array carries the intent out of the lambda.
        waitFor("start-up data", () -> (next[0] = started(MainCashActivity.class)) != null);
        ActivityController<MainCashActivity> c = Robolectric.buildActivity(MainCashActivity.class, next[0]).setup();
        screens.add(c);
        return c.get();
    }

    /** The next activity the app started of this class, dropping others (the login screen's permission request). */
    static Intent started(Class<? extends Activity> c) {
        // Drains the queue of started activities. Intents for other classes are dropped for good,
        // and null is returned once the queue is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                return i;
            }
        }
        return null;
    }

    /** Picks the id in the monitor id prompt and confirms it. */
    static void monitorId(int id) {
        idle();
        // The prompt is the latest dialog, checked by its title.
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Monitor ID", shadowOf(prompt).getTitle().toString());
        ((Spinner) prompt.findViewById(R.id.spiner1)).setSelection(id - 1);
        idle();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A view of the POS screen's right-hand panel, once it shows. */
    static <T extends View> T panel(Activity a, int id) {
        // A one-slot array carries the found view out of the lambda. The result is cast to
        // whatever view type the caller expects.
        View[] v = new View[1];
        waitFor("panel view " + id, () -> {
            // The right-hand fragment and its view may not exist yet, so both are checked again on
            // each poll.
            Fragment f = a.getFragmentManager().findFragmentById(R.id.F_Cashier_Item);
            return f != null && f.getView() != null && (v[0] = f.getView().findViewById(id)) != null;
        });
        return (T) v[0];
    }

    static void tapTable(MainCashActivity cash, int table) {
        // Resets the toast so a refusal read after the tap belongs to this tap.
        ShadowToast.reset();
        GridView tables = panel(cash, R.id.Gridview_Table);
        assertTrue(tables.isEnabled());
        // Tables are numbered from 1 and grid positions from 0, so table 2 is position 1.
        tables.performItemClick(null, table - 1, 0);
    }

    static void tapItem(MainCashActivity cash, String name) {
        GridView items = panel(cash, R.id.Gridview_Cashier);
        ItemAdapter adapter = (ItemAdapter) items.getAdapter();
        // Items are searched by name through the adapter, and the first match is tapped.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemListByPosition(i).getName().equals(name)) {
                items.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** The HTML the main device's printers drew their tickets from. */
    static String printed() {
        try {
            File f = new File(printerDir, "receipts.html");
            // An absent file reads as an empty string, so the contains checks keep waiting instead
            // of throwing.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void keypad(Activity a, String tag, int key) {
        waitFor("keypad " + tag, () -> a.getFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        // Maps each digit to the suffix of its keypad button id. For example, key 1357 presses the
        // buttons ending "one", "tree", "5" and "7".
        String[] digits = {"0", "one", "tow", "tree", "4", "5", "6", "7", "8", "9"};
        for (char c : String.valueOf(key).toCharArray()) {
            // The button id is looked up by name at run time.
            f.getDialog().findViewById(a.getResources().getIdentifier("Calc_DialogFragment_CLS_" + digits[c - '0'], "id", a.getPackageName()))
                    .performClick();
        }
        // OK confirms the digits typed, and the idle lets the dialog's result run.
        f.getDialog().findViewById(R.id.Calc_DialogFragment_CLS_OK).performClick();
        idle();
    }

    /** The texts a view shows, "|" after each; "~" marks struck-through text. */
    static String texts(View v) {
        String t = "";
        // An invisible view and everything under it add nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return t;
        }
        // Buttons are left out, so only labels and values go into the string.
        if (v instanceof TextView && !(v instanceof Button) && ((TextView) v).getText().length() > 0) {
            t = ((TextView) v).getText() + ((((TextView) v).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0 ? "~|" : "|");
        }
        // An AdapterView with an adapter but no laid-out children is read by building each item's
        // view from the adapter.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getChildCount() == 0 && ((AdapterView<?>) v).getAdapter() != null) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                t += texts(a.getView(i, null, (ViewGroup) v));
            }
        } else if (v instanceof ViewGroup) {
            // Any other ViewGroup is read child by child, depth first.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                t += texts(((ViewGroup) v).getChildAt(i));
            }
        }
        return t;
    }

    static void idle() {
        // Runs the main-looper tasks due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(String what, BooleanSupplier condition) {
        Host.waitFor(what, condition);
    }

    /**
     * Another device on the network. The main device keeps one connection per address, so it connects from
     * another loopback address; it sends the app's start-up object and keeps what the main device sends it.
     */
    static class OtherDevice {
        /**
         * The socket is created unbound so a local address can be chosen before connecting.
         */
        final Socket socket = new Socket();
        final BlockingQueue<NetworkObj> received = new LinkedBlockingQueue<>();

        OtherDevice(String address, int type, int monitorId) throws Exception {
            // The server keeps one connection per address, so each peer binds its own loopback
            // address such as 127.0.0.2.
            socket.bind(new InetSocketAddress(address, 0));
            socket.connect(new InetSocketAddress("127.0.0.1", port), 2000);
            // The output stream is created first and sends its header. The input stream's
            // constructor then waits for the server's header, and the two ends do not wait on each
            // other.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            NetworkObj hello = new NetworkObj(1.0, "Startup");
            // The start-up object sends the device type, the manager key, a name and the monitor
            // id.
            hello.setClientStartupObj(new ClientStartupObj(type, MANAGER_KEY, "Other device", monitorId));
            out.writeObject(hello);
            out.flush();
            // A daemon thread queues every object received until the socket closes.
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        received.add((NetworkObj) in.readObject());
                    }
                } catch (Exception ignored) {
                }
            });
            t.setDaemon(true);
            t.start();
            // The constructor returns only after the main device has answered with type 2.0.
            next(2.0);
        }

        NetworkObj next(double type) throws InterruptedException {
            // Objects of other types are dropped while waiting, for up to 120 seconds.
            for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end; ) {
                NetworkObj o = received.poll(100, TimeUnit.MILLISECONDS);
                if (o != null && o.getServerOrderType() == type) {
                    return o;
                }
            }
            throw new AssertionError("no " + type + " from the main device");
        }
    }

    /** The main device, in its own JVM: it opens its POS, then runs the commands of LocalNetworkTest.main(...). */
    @RunWith(RobolectricTestRunner.class)
    @org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
    public static class MainDevice {
        MainActivity home;
        ActivityController<MainCashActivity> cash;

        @Test
        public void run() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            // Stored as though the device had signed in, so the login screen goes straight on to
            // the home screen.
            app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("token", System.getProperty("net.token"))
                    .putString("accountEmail", System.getProperty("net.email")).putInt("accountId", Integer.getInteger("net.account"))
                    .putInt("shopId", Integer.getInteger("net.shop")).putString("masterDeviceMacAddress", "main-1")
                    .putString("CurrentTimeZoneId", System.getProperty("net.tz")).putString("shopName", "Net Shop")
                    .putInt("SystemType", 1).commit();
            // A single saved printer, under key "0".
            app.getSharedPreferences("Printers", Context.MODE_PRIVATE).edit().putString("0", new Gson().toJson(new PrinterObj(1, "Epson",
                    "TM-T20 Series", 0, true, 1, true, true, true, true, true, true, 1, "kitchen", "", "", "80mm", "ANK"))).commit();
            // Only the login screen's start is needed. The home screen is built from the intent
            // the login screen started.
            Robolectric.buildActivity(LoginActivity.class).setup();
            home = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
            await("login keypad", () -> home.getFragmentManager().findFragmentByTag(KEY_PROMPT) != null);
            // The manager key at the start prompt, then the neutral button of the next dialog,
            // opens the day and shift. The prompt goes away once they are open.
            keypad(home, KEY_PROMPT, MANAGER_KEY);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            await("day and shift", () -> home.getFragmentManager().findFragmentByTag(KEY_PROMPT) == null);
            // behind the licence check: the backend licences nothing, the test opens the tabs
            Config.setLicenceTableService(true);
            Config.setLicencePendingService(true);
            // The server must take the port the parent picked before the POS opens.
            Config.setLocalServePort(Integer.getInteger("net.port"));
            openPos();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            System.out.println("@@ready");
            // The main looper is idled on every round. A line is read only when one is ready, so
            // the app keeps running while no command comes in.
            for (String c = ""; !c.equals("exit"); Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (in.ready()) {
                    c = in.readLine();
                    try {
                        // A throw prints its stack and still answers "@@error", so the parent gets
                        // a reply instead of a timeout.
                        System.out.println("@@" + command(c.split(" ")));
                    } catch (Throwable t) {
                        t.printStackTrace(System.out);
                        System.out.println("@@error " + t);
                    }
                }
            }
        }

        void openPos() {
            home.findViewById(R.id.buttonCashe).performClick();
            cash = Robolectric.buildActivity(MainCashActivity.class, started(MainCashActivity.class)).setup();
            await("server", () -> {
                // The server counts as up once a socket can connect to it and the server reports
                // that it is running.
                try (Socket s = new Socket("127.0.0.1", Integer.getInteger("net.port"))) {
                    return Server.isIsServerRun();
                } catch (Exception e) {
                    return false;
                }
            });
        }

        String command(String[] c) {
            MainCashActivity pos = cash.get();
            switch (c[0]) {
                case "ping":
                    return Server.isIsServerRun() ? "ok" : "no server";
                case "quota": // behind the licence check, as the licence would give it
                    Config.setWaiterSystemQTY(Integer.parseInt(c[1]));
                    Config.setMonitorsSystemQTY(Integer.parseInt(c[2]));
                    return "ok";
                case "devices":
                    // Waiter count, then kitchen count, as awaitNoDevices expects.
                    return Config.getServer().getCountWaiterDevice() + " " + Config.getServer().getCountKitchenDevice();
                case "tables":
                    // Switches to the table tab before reading the grid.
                    pos.findViewById(R.id.text_Table).performClick();
                    return texts(panel(pos, R.id.Gridview_Table));
                case "take": // the cashier taps the table: a free one gets 1 person ("take") or the keypad is closed
                case "open": {
                    pos.findViewById(R.id.text_Table).performClick();
                    tapTable(pos, Integer.parseInt(c[1]));
                    idle();
                    String tag = "Table # " + c[1];
                    // A toast after the tap means another device holds the table.
                    if (ShadowToast.getTextOfLatestToast() != null) {
                        return "busy " + ShadowToast.getTextOfLatestToast();
                    }
                    // A keypad for the table means it was free: "take" seats one person, and
                    // "open" presses C to close the keypad.
                    if (pos.getFragmentManager().findFragmentByTag(tag) != null) {
                        if (c[0].equals("take")) {
                            keypad(pos, tag, 1);
                        } else {
                            ((DialogFragment) pos.getFragmentManager().findFragmentByTag(tag)).getDialog()
                                    .findViewById(R.id.Calc_DialogFragment_CLS_C).performClick();
                            idle();
                        }
                        return "free";
                    }
                    // Otherwise the table holds an order. Its lines are read and the bill is then
                    // cancelled to free the table.
                    List<String> lines = new ArrayList<>();
                    for (ItemListObj i : MainCashActivityConfg.getCatchAdapterBilling().getItemList()) {
                        lines.add(i.Description);
                    }
                    command(new String[]{"cancel"});
                    return "bill " + String.join("|", lines);
                }
                case "cancel":
                    panel(pos, R.id.Casher_btn_Cancel).performClick();
                    idle();
                    return "ok";
                case "history": {
                    StringBuilder b = new StringBuilder();
                    // Reads the saved orders kept under "History".
                    for (SaveAdapter a : SharedPreferenceshandler.retrieveSaveAdapterHistory("History", pos.getApplicationContext())) {
                        b.append("table ").append(a.getTabletNumber()).append(" order ").append(a.getOrderNumber()).append(" bill ")
                                .append(a.getBillingNumber()).append(' ').append(a.getSaveItemsById().stream()
                                        .map(SaveItemsById::getDescription).collect(Collectors.joining(",")));
                    }
                    return b.toString();
                }
                case "pending": {
                    pos.findViewById(R.id.text_Pending).performClick();
                    RecyclerView board = panel(pos, R.id.Gridview_peinding);
                    // Waits until the board has at least one card.
                    await("board", () -> board.getChildCount() > 0);
                    return texts(board);
                }
                case "closeShift": // the cashier leaves the POS and closes the shift at home
                    // The POS screen is destroyed first, because the shift is closed from the home
                    // screen.
                    cash.pause().stop().destroy();
                    home.findViewById(R.id.buttonShift).performClick();
                    idle();
                    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    // Returns once the key prompt comes back after the shift is closed.
                    await("login keypad", () -> home.getFragmentManager().findFragmentByTag(KEY_PROMPT) != null);
                    return Config.getCurrentBusinessDayName().getShiftOpen() ? "open" : "closed";
                case "openShift":
                    keypad(home, KEY_PROMPT, MANAGER_KEY);
                    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
                    await("shift", () -> home.getFragmentManager().findFragmentByTag(KEY_PROMPT) == null);
                    // The POS must be opened again so the server listens once more.
                    openPos();
                    return Config.getCurrentBusinessDayName().getShiftOpen() ? "open" : "closed";
                default:
                    return "unknown " + c[0];
            }
        }

        static void await(String what, BooleanSupplier condition) {
            // Polls for up to 120 seconds, idling the looper between checks, because the condition
            // can only change as the app's tasks run.
            for (long end = System.currentTimeMillis() + 120000; !condition.getAsBoolean(); ) {
                assertTrue("main device waiting for " + what, System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
