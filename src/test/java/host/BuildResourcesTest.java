package host;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources (linked by aapt) reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void appResourcesLoad() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("POS", c.getString(com.ralvovio.pos.R.string.app_name));
        assertEquals("com.ralvovio.pos", c.getPackageName());
    }
}
