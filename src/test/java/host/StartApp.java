package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the app's host here. It starts the replacement backend from stubs/ (when it is
 * in the build), launches the launcher activity as a device does, follows the activities it starts, prints
 * the texts and controls of each screen and saves a screenshot PNG under target/.
 * Run: mvn -q test -Dtest=StartApp            (the newer generation's LoginActivity)
 *      mvn -q test -Dtest=StartApp -Dlauncher=older   (the older generation's LoginActivity)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h768dp-land")
public class StartApp {
    static final String NEWER = "com.ralvovio.pos.Activity.Login.LoginActivity";
    static final String OLDER = "com.ralvovio.pos.LoginActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = "older".equals(System.getProperty("launcher")) ? OLDER : NEWER;
        Class<? extends Activity> launcher;
        try {
            launcher = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " is not in the build yet: see README, classes left out of the build.");
            return;
        }
        startBackend();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("com.ralvovio.pos", name);
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== Screen " + screen + ": " + c.getName() + " — " + a.getTitle());
            View root = a.getWindow().getDecorView();
            print(root, "  ");
            File png = new File("target/screen-" + screen + "-" + c.getSimpleName() + ".png");
            save(root, png);
            System.out.println("   screenshot: " + png);
            intent = shadowOf(a).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
    }

    static void startBackend() {
        try {
            Class.forName("backend.BackendServer").getMethod("start", int.class).invoke(null, 8185);
        } catch (ClassNotFoundException e) {
            System.out.println("(the backend replacement server is not in the build yet)");
        } catch (Exception e) {
            System.out.println("(backend not started: " + e.getCause() + ")");
        }
    }

    static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? "#" + v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? "\"" + t.getText() + "\"" : t.getHint() != null ? "hint \"" + t.getHint() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + " " + text);
        } else if (!id.isEmpty() && !(v instanceof ViewGroup)) {
            System.out.println(indent + v.getClass().getSimpleName() + id);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent);
            }
        }
    }

    static void save(View root, File png) throws Exception {
        png.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
