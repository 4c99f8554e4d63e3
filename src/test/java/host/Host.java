package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the job tests share: the replacement backend on loopback, and waiting for the app's background work. */
public final class Host {
    private static BackendServer server;

    private Host() {
    }

    /** Starts the replacement backend on the address the app reads (backend_address), once per test JVM. */
    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(8185);
        }
        return server;
    }

    /** Runs the main looper (and its clock, in small steps) until the condition holds; fails after two minutes. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
