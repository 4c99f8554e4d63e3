package com.ralvovio.pos.jobs;

import static com.ralvovio.pos.R.id.*;
import static com.ralvovio.pos.jobs.OlderGenerationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvovio.pos.*;

import host.Host;

import java.io.*;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older generation between devices: the table sync with the server; the waiter, the kitchen monitor
 * and the main device's order server on 127.0.0.1:6522, the main device in a JVM of its own (MainDevice below).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OlderGenerationNetworkTest {
    /**
     * The child JVM is started once for the whole class and stopped in stopMainDevice.
     */
    static Process main;
    static PrintStream toMain;
    /**
     * The reader thread fills this queue and main() drains it, with the "@@" prefix already
     * removed; it is static, so it lives across all tests of the class.
     */
    static final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    /**
     * JUnit makes a new instance per test method, so this helper and its home and cash fields
     * start empty for every test.
     */
    final OlderGenerationTest device = new OlderGenerationTest();

    @BeforeClass
    public static void startMainDevice() throws Exception {
        // The HTTP backend on port 8185 is started, or waited for while another test JVM still
        // holds the port, before the main device is launched.
        backend();
        // The child uses this JVM's java binary and classpath and runs MainDevice through
        // JUnitCore, so MainDevice.run executes under Robolectric. Merging stderr into stdout lets
        // one reader drain everything, so the child is not blocked on an unread pipe.
        main = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Xmx2g", "-Drobolectric.usePreinstrumentedJars=false",
                "-cp", System.getProperty("java.class.path"), "org.junit.runner.JUnitCore", MainDevice.class.getName())
                .redirectErrorStream(true).start();
        // Autoflush is on, so each println reaches the child at once and is not held in a buffer.
        toMain = new PrintStream(main.getOutputStream(), true, "UTF-8");
        // Output without the "@@" prefix, such as test-runner and app logging, is dropped. The
        // "quit" the daemon sends at end of stream is dropped too, because it lacks the prefix.
        daemon(main.getInputStream(), line -> {
            if (line.startsWith("@@")) {
                replies.add(line.substring(2));
            }
        });
        // Waits up to 150 s for "@@ready", which the child prints only after its order server
        // accepts connections; on a timeout poll returns null and the assertion fails.
        assertEquals("ready", replies.poll(150, TimeUnit.SECONDS));
    }

    @AfterClass
    public static void stopMainDevice() throws Exception {
        // "quit" ends MainDevice's command loop; a child that has not exited within 20 s is
        // killed.
        toMain.println("quit");
        if (!main.waitFor(20, TimeUnit.SECONDS)) {
            main.destroyForcibly();
        }
    }

    /** The main device's answer to a command (MainDevice.answer). */
    static String main(String command) {
        // Clearing first drops any late reply to an earlier command, so the next reply read
        // belongs to this command. A null return after 120 s simply fails the caller's comparison,
        // which Host.waitFor then retries.
        replies.clear();
        toMain.println(command);
        try {
            return replies.poll(120, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void newProcess() throws Exception {
        // After the shared reset, the client service's three static flags are cleared so it starts
        // as if it had never connected.
        device.newProcess();
        for (String flag : new String[]{"isServiceClient", "isConect", "isThredRun"}) {
            set("Service_Network_Client", flag, false);
        }
    }

    @After
    public void leaveTheNetwork() throws Exception {
        set("Service_Network_Client", "isServiceClient", false);
        // Closing the socket makes the client's blocked reads fail, so its threads can end.
        Socket socket = (Socket) get("Service_Network_Client", "clientsocket");
        if (socket != null) {
            socket.close();
        }
        // The client threads belong to the app and the test has no handle to them, so they are
        // found by stack-trace text; each gets up to 8 s to finish before the next test resets the
        // flags.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(t.getStackTrace()).contains("Service_Network_Client$")) {
                t.join(8000);
            }
        }
    }

    @Test
    public void j05_syncSendsTheDaysAndTakesTheNewerMenu() {
        // Seeds the server with three Category_Item rows of five values each (15 values in all),
        // which the device should pull in its sync round.
        sync("Category_Item", 5, 5, "1", "Sandwiches", "1", "3", "1", "2", "Drinks", "1", "3", "2", "3", "Desserts", "1", "3", "3");
        device.home = device.home("0");
        device.setup();
        // Pressing the cashier button and answering the negative button opens a new cash day, as
        // cashier() does.
        tap(device.home, Main_linear_btn2);
        answer(DialogInterface.BUTTON_NEGATIVE);
        tap(device.home, Main_linear_btn4);
        Host.waitFor("the server checked", () -> toast().startsWith("Internet available"));
        // Robolectric only records started services, so the sync service is built and run here
        // from the recorded intent.
        Intent sync = shadowOf(device.home).getNextStartedService();
        Robolectric.buildService(SyncDatabase.class, sync).create().startCommand(0, 1);
        // The round counts as done once three categories are stored locally, the server's day list
        // holds today, and today's local row is marked CheckSysnc 2.
        Host.waitFor("a sync round", () -> device.count("SELECT * FROM Category_Item") == 3 && php("GetDays_Start.php").contains(TODAY)
                && "2".equals(device.one("SELECT CheckSysnc FROM Days_Start WHERE Day_Name = ?", TODAY)));
        assertEquals("Desserts", device.one("SELECT Dec FROM Category_Item WHERE Id = 3"));
        assertTrue(php("GetWork_Shifts.php").contains("\"c3\":\"A\""));
        tap(device.home, Main_linear_btn4);
    }

    @Test
    public void j13_waiterOrderKeptOnTheMainDevice() {
        // Type 2 is the waiter; its table screen opens only after the main device answers, so the
        // started activity is polled for.
        device.home = device.home("2");
        tap(device.home, Main_linear_btn2);
        // The one-element array lets the lambda hand back the intent it found.
        Intent[] next = {null};
        Host.waitFor("the main device's tables", () -> (next[0] = shadowOf(device.home).getNextStartedActivity()) != null);
        device.cash = open(Cashier_Activity.class, next[0]);
        idle();
        assertEquals(View.GONE, device.cash.findViewById(liner_TakeAway).getVisibility());
        // The waiter shows the main device's ten tables.
        assertEquals(10, ((AdapterView<?>) device.cash.findViewById(Gridview_Table)).getAdapter().getCount());
        // Table position 3 with 2 people; the main device lists it as "Table #4", so the shown
        // number is the position plus one.
        device.pick(Gridview_Table, 3);
        device.keypad("2");
        device.pick(Gridview_Cashier, 0);
        device.pick(Gridview_Cashier, 1);
        assertEquals("[Chicken Sandwich 1 4.000, Cheese Sandwich 1 3.000]", device.bill().toString());
        device.tap(Casher_btn_Save);
        // The reply "2|2|2" means TableStats 2, PeopleQty 2 and two item rows on table index 3 in
        // the main device's database.
        Host.waitFor("the table busy on the main device", () -> "2|2|2".equals(main("table 3")));
        assertEquals("Table #4;", main("pending"));
    }

    @Test
    public void j14_kitchenMonitorTicketsAccepted() throws Exception {
        // "drivethru 0" saves a drive-thru order with item 0 on the main device, so the monitor
        // has a ticket when it connects.
        assertEquals("saved", main("drivethru 0"));
        // Type 3 opens the kitchen monitor.
        device.home = device.home("3");
        device.setup();
        tap(device.home, Main_linear_btn2);
        Activity monitor = open(Kitchen_Monitor_Activity.class, shadowOf(device.home).getNextStartedActivity());
        AdapterView<?> tickets = monitor.findViewById(Gridview_peinding);
        Host.waitFor("the kitchen's tickets", () -> cells(tickets, text_Pending_ordertybe).contains("DriveThru"));
        int before = tickets.getAdapter().getCount();
        // a volume key on the monitor does not take it off the network
        monitor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("saved", main("drivethru 1"));
        Host.waitFor("the new ticket", () -> tickets.getAdapter().getCount() == before + 1);
        // "drink" saves an order from category 1; after 1.5 s and an idle pass, the ticket count
        // must still be before + 1.
        assertEquals("saved", main("drink"));
        Thread.sleep(1500);
        idle();
        assertEquals("a drink is not made in the kitchen", before + 1, tickets.getAdapter().getCount());
        // cells() ends every entry with ";", so split gives the entry count (an empty queue is
        // ";", which gives 0). Accepting the first ticket must drop the main device's count by
        // one.
        int waiting = main("pending").split(";").length;
        tickets.getAdapter().getView(0, null, tickets).findViewById(Button_Peinding_Accept).performClick();
        Host.waitFor("the ticket accepted on the main device", () -> main("pending").split(";").length == waiting - 1);
    }

    @Test
    public void j15_orderServerNeedsTheWelcome() throws Exception {
        // "status" reads the waiter and monitor counters shown on the main cashier; earlier tests'
        // clients must be gone before this test starts.
        Host.waitFor("no device connected", () -> "Waiter :0|Monitor :0".equals(main("status")));
        try (Socket stranger = device("HELLO")) {
            // With the wrong welcome the server closes the socket and read returns -1; the 15 s
            // socket timeout makes a server that does nothing fail with an exception rather than
            // hang.
            assertEquals("closed without the welcome", -1, stranger.getInputStream().read());
        }
        try (Socket waiter = device("WELCOME_TOKEN_PLACEHOLDER")) {
            // The right welcome is answered with a serialized startup object carrying order type 1
            // and the ten tables.
            Object startup = new ObjectInputStream(waiter.getInputStream()).readObject();
            assertEquals(1, field(startup, "OrderTybe"));
            assertEquals(10, ((List<?>) field(startup, "AdaobterBillListTable")).size());
            Host.waitFor("the waiter counted", () -> "Waiter :1|Monitor :0".equals(main("status")));
        }
        // Closing the socket at the end of the try block brings the waiter count back to 0.
        Host.waitFor("the waiter gone", () -> "Waiter :0|Monitor :0".equals(main("status")));
    }

    /** Reads the lines of a stream on a thread of its own. */
    static void daemon(InputStream in, java.util.function.Consumer<String> lines) {
        // After the stream ends, the callback gets "quit", so a closed stdin in the child also
        // ends its command loop.
        Thread t = new Thread(() -> {
            new BufferedReader(new InputStreamReader(in)).lines().forEach(lines);
            lines.accept("quit");
        });
        // The thread is a daemon so it never keeps the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** A waiter device of another make: it says its welcome as the app's client does. */
    static Socket device(String welcome) throws Exception {
        Socket s = new Socket("127.0.0.1", 6522);
        // Reads time out after 15 s instead of blocking the test forever.
        s.setSoTimeout(15000);
        // setAccessible lets the test call the app's constructor whatever its access. The object
        // is built as (0, 2, "Welcome Msg"), then its clienWelcomeMsg and msg fields are
        // overwritten.
        java.lang.reflect.Constructor<?> make = Class.forName("com.ralvovio.pos.NetworkObject").getDeclaredConstructor(int.class, int.class, String.class);
        make.setAccessible(true);
        Object hello = make.newInstance(0, 2, "Welcome Msg");
        for (String[] f : new String[][]{{"clienWelcomeMsg", welcome}, {"msg", "Other"}}) {
            java.lang.reflect.Field x = hello.getClass().getDeclaredField(f[0]);
            x.setAccessible(true);
            x.set(hello, f[1]);
        }
        // ObjectOutputStream writes its stream header and then the object; flush sends both before
        // the socket is handed back.
        ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
        out.writeObject(hello);
        out.flush();
        return s;
    }

    /** The main device: the older cashier open on a new cash day, its order server started as the cashier starts it. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w1024dp-h768dp-land")
    public static class MainDevice {
        @Test
        public void run() throws Exception {
            OlderGenerationTest t = new OlderGenerationTest();
            // cashier() opens a new cash day; the server service is then built from the intent the
            // cashier recorded.
            t.cashier();
            Intent server = shadowOf(t.cash).getNextStartedService();
            Robolectric.buildService(Service_Network_Server.class, server).create().startCommand(0, 1);
            // Tries to connect every 200 ms for up to 120 s and rethrows the last connect failure
            // after that; each probe socket is closed at once by the try block.
            for (long end = System.currentTimeMillis() + 120000; ; Thread.sleep(200)) {
                try (Socket probe = new Socket("127.0.0.1", 6522)) {
                    break;
                } catch (java.io.IOException e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                }
            }
            BlockingQueue<String> commands = new LinkedBlockingQueue<>();
            daemon(System.in, commands::add);
            System.out.println("@@ready");
            // Each turn waits up to 50 ms for a command and then lets the main looper advance 50
            // ms, so server-driven UI work keeps running while no command comes in. A null command
            // only idles.
            for (String c; !"quit".equals(c = commands.poll(50, TimeUnit.MILLISECONDS)); ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (c != null) {
                    System.out.println("@@" + answer(t, c.split(" ")));
                }
            }
        }

        /**
         * Besides "status", "table <index>" and "pending", every other command saves a new
         * drive-thru order: "drink" picks category 1 and anything else category 0, and an optional
         * second word is the item position. For example, "drivethru 1" picks category 0, item 1.
         */
        static String answer(OlderGenerationTest t, String[] c) {
            switch (c[0]) {
                case "status":
                    return text(t.cash, Text_stats_Witer) + "|" + text(t.cash, Text_stats_Monitor);
                case "table":
                    return t.one("SELECT TableStats || '|' || PeopleQty FROM Table_Grid WHERE \"Index\" = ?", c[1]) + "|"
                            + t.count("SELECT * FROM Table_Item WHERE \"Index\" = ?", c[1]);
                case "pending": {
                    t.tap(text_Pending);
                    // The pending tab is opened to read the queue, then take-away is reselected,
                    // so the next command starts from the same tab.
                    String queue = cells(t.cash.findViewById(Gridview_peinding), text_Pending_ordertybe);
                    t.tap(text_TakeAway);
                    return queue;
                }
                default:
                    t.tap(text_Drivethru);
                    t.tap(fb_drivethru_new);
                    t.pick(Gridview_kategori_item, c[0].equals("drink") ? 1 : 0);
                    t.pick(Gridview_Cashier, c.length > 1 ? Integer.parseInt(c[1]) : 0);
                    t.tap(Casher_btn_Save);
                    return "saved";
            }
        }
    }
}
