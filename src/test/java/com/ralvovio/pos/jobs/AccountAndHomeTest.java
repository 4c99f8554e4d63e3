package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.Activity.Main.MainActivityNetworkDevices;
import com.ralvovio.pos.Activity.SelectShopActivity.SelectShopActivity;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Launch routing, sign in / up, forgot password, device mode, shops. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndHomeTest {
    /**
     * Android ID each test gives the device; shop tests expect the app to store it as
     * masterDeviceMacAddress.
     */
    static final String DEVICE = "pos-device-acct";
    /**
     * Read by mails(); a missing file counts as no mail sent.
     */
    static File mailLog;
    /**
     * Counter that, with System.nanoTime(), keeps every generated email address distinct within a
     * run.
     */
    static int unique;

    @BeforeClass
    public static void backend() throws Exception {
        // backend.dir is set to a new temporary directory before Host.backend() is called, and
        // mailLog points into that same directory.
        File dir = Files.createTempDirectory("acct-backend").toFile();
        System.setProperty("backend.dir", dir.getPath());
        mailLog = new File(dir, "mail.log");
        Host.backend();
    }

    @Before
    public void device() {
        // Routing to MainActivity is checked against a stored masterDeviceMacAddress equal to
        // DEVICE, so the ID is set before any activity starts.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Cleared so a permission value set by one test does not carry into the next.
        MainCashActivityConfg.setCurrentUsersPermission(null);
    }

    @Test
    public void launchRoutesByStoredSessionAndSystemType() {
        // With no stored session the launch starts no screen (permission-request intents are
        // skipped by nextActivity).
        assertNull(nextActivity(launchLogin()));
        // A session with SystemType 1 but no shopId routes to shop selection.
        prefs().edit().putString("token", "t").putString("accountEmail", "a@b.example").putInt("accountId", 7)
                .putInt("SystemType", 1).commit();
        assertEquals(SelectShopActivity.class.getName(), nextActivity(launchLogin()));
        // Adding a shop and a master device equal to DEVICE routes to the main till screen
        // instead.
        prefs().edit().putInt("shopId", 3).putString("masterDeviceMacAddress", DEVICE).commit();
        assertEquals(MainActivity.class.getName(), nextActivity(launchLogin()));
        // SystemType 4 wins over the stored shop data and routes to the back office.
        prefs().edit().putInt("SystemType", 4).commit();
        assertEquals(MainBackOfficeActivity.class.getName(), nextActivity(launchLogin()));
        // clear() drops the whole session, so SystemType 3 alone routes to the network-devices
        // home.
        prefs().edit().clear().putInt("SystemType", 3).commit();
        assertEquals(MainActivityNetworkDevices.class.getName(), nextActivity(launchLogin()));
    }

    @Test
    public void signUpAsksToConfirmAndTheMailedLinkActivates() throws Exception {
        LoginActivity a = launchLogin();
        click(a, R.id.buttonSignUp);
        String email = email();
        type(a, R.id.editTextFirstName, "Rana");
        type(a, R.id.editTextFamilyName, "Haddad");
        type(a, R.id.editTextEmail, email);
        type(a, R.id.editTextPassword, "secret99");
        // Deliberately differs from the password so the first register click fails on the confirm
        // field.
        type(a, R.id.editTextConfirmPassword, "secret98");
        type(a, R.id.editTextCountryCode, "+962");
        type(a, R.id.editTextPhone, "791234567");
        click(a, R.id.buttonRegister);
        assertEquals("The passwords do not match", error(a, R.id.editTextConfirmPassword));
        type(a, R.id.editTextConfirmPassword, "secret99");
        click(a, R.id.buttonRegister);
        Host.waitFor("confirm message", () -> text(a, R.id.textViewMsg).contains("Confirm your email address"));
        assertNotNull(a.findViewById(R.id.buttonLogin));
        // The activation path is read from the mail log and requested directly; the backend's
        // reply confirms activation.
        assertTrue(http("GET", activationLink(email), null, null).contains("is active. You can sign in now."));
    }

    @Test
    public void unconfirmedSignInCountsDownToResendThenMainDeviceSignsIn() throws Exception {
        // Registered over HTTP, so the account exists but is unconfirmed.
        String email = register();
        LoginActivity a = launchLogin();
        signIn(a, email, "secret99");
        Host.waitFor("confirm message", () -> text(a, R.id.textViewMsg).contains("Confirm your email address"));
        Button resend = a.findViewById(R.id.buttonReSendEmail);
        assertEquals(View.VISIBLE, resend.getVisibility());
        // While the resend countdown runs, both resend and sign-in are disabled.
        assertTrue(!resend.isEnabled() && !a.findViewById(R.id.buttonLogin).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The current text is the assertion message, so a failure shows what the countdown read
        // after two seconds.
        assertTrue(text(a, R.id.textViewTime), text(a, R.id.textViewTime).startsWith("seconds remaining to resend confirmation email 5"));
        // Sixty more seconds end the countdown, which enables resend and relabels it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        assertEquals("Send Now", resend.getText().toString());
        resend.performClick();
        idle();
        assertTrue(text(a, R.id.textViewMsg).contains("We have sent an email with a confirmation link"));
        // Two confirmation mails: one from register() and one from the resend.
        assertEquals(2, count(mails(), "Confirm your e-mail address", email));
        signIn(a, email, "secret99");
        // A second unconfirmed sign-in starts a new countdown with a different number.
        Host.waitFor("second countdown", () -> text(a, R.id.textViewTime).contains("email 11"));

        http("GET", activationLink(email), null, null);
        // Idling 120 seconds lets the running countdown finish, since sign-in stays disabled until
        // it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        signIn(a, email, "wrong-password");
        Host.waitFor("wrong password", () -> text(a, R.id.textViewMsg).contains("Wrong password"));
        signIn(a, email, "secret99");
        Host.waitFor("shop screen", () -> SelectShopActivity.class.getName().equals(nextActivity(a)));
        SharedPreferences p = prefs();
        // One assertion checks both the stored email and SystemType 1.
        assertEquals(email + " 1", p.getString("accountEmail", null) + " " + p.getInt("SystemType", 0));
        assertTrue(p.getInt("accountId", 0) > 0 && p.getString("token", "").length() > 10);
        // The stored session now makes a fresh launch go straight to shop selection.
        assertEquals(SelectShopActivity.class.getName(), nextActivity(launchLogin()));
    }

    @Test
    public void adminsRemoteControlSignsInToTheBackOffice() throws Exception {
        String email = confirmedAccount();
        LoginActivity a = launchLogin();
        ((Spinner) a.findViewById(R.id.loginTybeSpiner1)).setSelection(3);
        idle();
        assertEquals("Admins Remote control", text(a, R.id.textViewLoginTitle));
        // A malformed email is rejected on the form with an error on the email field.
        signIn(a, "not-an-email", "x");
        assertEquals("Wrong entry email", error(a, R.id.editTextEmail));
        signIn(a, email, "secret99");
        Host.waitFor("back office", () -> MainBackOfficeActivity.class.getName().equals(nextActivity(a)));
        assertEquals(4, prefs().getInt("SystemType", 0));
        // The back office is built separately to check its bottom navigation has exactly three
        // tabs.
        Activity office = Robolectric.buildActivity(MainBackOfficeActivity.class).setup().get();
        Menu menu = ((BottomNavigationView) office.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals("Reports Settings Account", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " " + menu.getItem(2).getTitle());
        assertEquals(3, menu.size());
    }

    @Test
    public void forgotPasswordAsksForThePhoneDigitsThenMailsTheReset() throws Exception {
        String email = register();
        LoginActivity a = launchLogin();
        click(a, R.id.buttonForgotPassword);
        // Prefixing the registered address gives an email the backend does not know.
        type(a, R.id.editTextEmail, "nobody." + email);
        click(a, R.id.buttonSend);
        assertEquals("This account nobody." + email + " is not registered", text(a, R.id.textViewMsg).trim());
        assertNotNull(a.findViewById(R.id.buttonLogin));

        click(a, R.id.buttonForgotPassword);
        type(a, R.id.editTextEmail, email);
        click(a, R.id.buttonSend);
        assertEquals("962 7911122", text(a, R.id.textViewPhoneShow));
        click(a, R.id.buttonSend);
        // Pressing Send with the digit field empty sets this error.
        assertEquals("Please enter the last digits of your phone number", error(a, R.id.editTextDigit));
        type(a, R.id.editTextDigit, "33");
        click(a, R.id.buttonSend);
        assertEquals("Reset Password", title());
        assertTrue(text(a, R.id.textViewMsg).contains("Please check your email to reset your password"));
        assertEquals(1, count(mails(), "Reset your password", email));
    }

    @Test
    public void kitchenMonitorModeIsKeptAndItsHomeOpens() {
        LoginActivity a = launchLogin();
        ((Spinner) a.findViewById(R.id.loginTybeSpiner1)).setSelection(1);
        idle();
        assertEquals("Kitchen Monitor Device", text(a, R.id.textViewDeviceType));
        // back to the sign-in form, then the same device entry again: its form shows again
        a.onBackPressed();
        idle();
        assertNull(a.findViewById(R.id.textViewDeviceType));
        // (the two-argument form: Robolectric's setSelection(int) reports even an unchanged choice, a real spinner does not)
        ((Spinner) a.findViewById(R.id.loginTybeSpiner1)).setSelection(1, false);
        idle();
        assertNotNull("the device form after picking the entry again", a.findViewById(R.id.textViewDeviceType));
        assertEquals("Kitchen Monitor Device", text(a, R.id.textViewDeviceType));
        click(a, R.id.buttonStartDevice);
        // Starting the device stores SystemType 3, the value that routes launches to the
        // network-devices home.
        assertEquals(3, prefs().getInt("SystemType", 0));
        Intent i = nextIntent(a);
        assertEquals(MainActivityNetworkDevices.class.getName(), i.getComponent().getClassName());
        // The intent the app started is passed to the built home activity, so it opens with the
        // same launch the app made.
        Activity home = Robolectric.buildActivity(MainActivityNetworkDevices.class, i).setup().get();
        assertEquals("Kitchen Monitor Device", text(home, R.id.textView12));
    }

    @Test
    public void shopsAreListedCreatedTakenOverAfterTheExpiryPromptAndLoggedOut() throws Exception {
        // Signs in over HTTP and stores the session as the main-device login does, so launches
        // route to shop selection.
        String token = signedIn(confirmedAccount());
        // A shop owned by another device, used later to check the takeover prompts.
        http("POST", "Apps/API/Shops/addNew", token, "{\"name\":\"Old Till\",\"currency\":\"JOD\",\"masterDeviceMacAddress\":\"another-device\"}");

        Intent screen = nextIntent(launchLogin());
        assertEquals(SelectShopActivity.class.getName(), screen.getComponent().getClassName());
        SelectShopActivity s = Robolectric.buildActivity(SelectShopActivity.class, screen).setup().get();
        Spinner shops = s.findViewById(R.id.spinnerSelectShop);
        assertEquals(1, shops.getCount());
        type(s, R.id.editTextShopName, "Old Till");
        type(s, R.id.spinner2Currency, "JOD");
        click(s, R.id.buttonCreat);
        // A duplicate shop name is rejected with an error on the name field.
        assertEquals("the shop name is already is exist", error(s, R.id.editTextShopName));
        // a blank name the server refuses: the form comes back for another try
        type(s, R.id.editTextShopName, "  ");
        click(s, R.id.buttonCreat);
        // After the refused blank name the form is visible again and the loading view is hidden.
        assertEquals(View.VISIBLE, s.findViewById(R.id.ViewElement).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.ViewLoding).getVisibility());
        type(s, R.id.editTextShopName, "Cafe One");
        click(s, R.id.buttonCreat);
        assertEquals(2, shops.getCount());
        // The new shop is added to the spinner, shown upper-case, and selected.
        assertEquals("CAFE ONE", shops.getSelectedItem().toString());

        click(s, R.id.buttonNext);
        // Going on with the new shop first shows a license-expired dialog.
        assertEquals("LICENSE EXPIRED", title());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), nextActivity(s));
        // Confirming stores the shop name and DEVICE as the shop's master device.
        assertEquals("Cafe One", prefs().getString("shopName", null));
        assertEquals(DEVICE, prefs().getString("masterDeviceMacAddress", null));

        // Position 0 is the shop owned by another-device; after the expiry prompt two sync
        // warnings are confirmed before the switch.
        shops.setSelection(0);
        click(s, R.id.buttonNext);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(title().contains("Warning Shop is sync with other device"));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Shop is sync with other device ", title());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), nextActivity(s));
        assertEquals("Old Till", prefs().getString("shopName", null));
        // The backend now lists every shop with DEVICE as its master.
        for (JsonElement e : JsonParser.parseString(http("POST", "Apps/API/Shops/getAll", token, null)).getAsJsonArray()) {
            assertEquals(DEVICE, e.getAsJsonObject().get("masterDeviceMacAddress").getAsString());
        }

        click(s, R.id.buttonlogout);
        String exit = null;
        // Logging out calls System.exit; this manager turns the exit into a SecurityException
        // carrying the status so the test JVM keeps running, and allows every other permission
        // check.
        System.setSecurityManager(new SecurityManager() { // the app ends its process here
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            press(AlertDialog.BUTTON_POSITIVE);
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // Restored in finally so later tests run with no security manager even if the press
            // throws something else.
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);
        assertNull(prefs().getString("token", null));
        // The token is gone, so a new launch routes nowhere.
        assertNull(nextActivity(launchLogin()));
    }

    // ---- helpers

    static Context app() {
        // Robolectric gives each test a fresh application, so preferences do not leak between
        // tests.
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // The preferences file the app keeps its session in; tests read and prefill it directly.
        return app().getSharedPreferences("Setting", Context.MODE_PRIVATE);
    }

    static LoginActivity launchLogin() {
        // LoginActivity is started with the launcher action and category, as the home screen
        // starts it; setup() takes it through create to resume, and idle() runs the work it
        // posted.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /** The next activity the app started (skipping the permission request), or null. */
    static Intent nextIntent(Activity a) {
        Intent i;
        // The empty loop discards started intents without a component, such as permission
        // requests, until an explicit one or none is left.
        while ((i = shadowOf(a).getNextStartedActivity()) != null && i.getComponent() == null) {
        }
        return i;
    }

    static String nextActivity(Activity a) {
        Intent i = nextIntent(a);
        // Null when the activity started nothing besides skipped intents.
        return i == null ? null : i.getComponent().getClassName();
    }

    static void idle() {
        // Runs only main-looper tasks already due; delayed work such as the resend countdown needs
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets handlers the click posted finish before the caller asserts.
        idle();
    }

    /**
     * No idle here; the following click runs any pending work.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String error(Activity a, int id) {
        // When the field has no error, getError() returns null and this call throws, failing the
        // test.
        return ((EditText) a.findViewById(id)).getError().toString();
    }

    static String title() {
        // Reads the latest dialog shown anywhere in the app, not just in one activity.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    static void press(int which) {
        // Clicks a button of the latest dialog, then runs what the click posted, which may open
        // the next dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static void signIn(LoginActivity a, String email, String password) {
        type(a, R.id.editTextEmail, email);
        type(a, R.id.editTextPassword, password);
        click(a, R.id.buttonLogin);
    }

    static String email() {
        // For example the third call gives "acct3.<nanoTime>@shop.example".
        return "acct" + (++unique) + "." + System.nanoTime() + "@shop.example";
    }

    static String credentials(String email, String password) {
        return "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
    }

    /** A new, unconfirmed account, registered as the sign-up screen registers it. */
    static String register() throws Exception {
        String email = email();
        // The closing brace is the only "}" in the credentials JSON, so replace adds the profile
        // fields inside the object.
        http("POST", "Account/API/register", null, credentials(email, "secret99")
                .replace("}", ",\"firstName\":\"Sami\",\"familyName\":\"Khoury\",\"countryCode\":\"962\",\"phoneNumber\":\"791112233\"}"));
        return email;
    }

    static String confirmedAccount() throws Exception {
        String email = register();
        // Requesting the mailed link confirms the account, so sign-ins succeed.
        http("GET", activationLink(email), null, null);
        return email;
    }

    /** Signs in as the main-device login does and stores the session as it does; returns the token. */
    static String signedIn(String email) throws Exception {
        // Reads the token from the jwttoken field of the authenticate reply.
        String token = JsonParser.parseString(http("POST", "Account/API/authenticate/type/0", null, credentials(email, "secret99")))
                .getAsJsonObject().get("jwttoken").getAsString();
        JsonObject info = JsonParser.parseString(http("GET", "Apps/API/Account/getAccountInfo", token, null)).getAsJsonObject();
        prefs().edit().putString("token", token).putString("accountEmail", email)
                .putInt("accountId", info.getAsJsonObject("accountsEntity").get("id").getAsInt()).putInt("SystemType", 1).commit();
        return token;
    }

    static String mails() throws Exception {
        // An empty string when no mail was logged, so count() gives 0 and activationLink fails its
        // assertion.
        return mailLog.exists() ? new String(Files.readAllBytes(mailLog.toPath()), StandardCharsets.UTF_8) : "";
    }

    static int count(String mails, String subject, String to) {
        // The limit -1 keeps trailing empty parts, so the count is right even when a match ends
        // the log; two matches give three parts and a count of 2.
        return mails.split(Pattern.quote("To: " + to + "\nSubject: " + subject), -1).length - 1;
    }

    static String activationLink(String email) throws Exception {
        // Matches this address's To line, then lazily any text including newlines up to the first
        // activation URL; group 1 is the path without host and port, as http() expects.
        Matcher m = Pattern.compile("To: " + Pattern.quote(email) + "\\n[\\s\\S]*?http://127\\.0\\.0\\.1:8185/(Account/API/activateAccount/\\w+)").matcher(mails());
        assertTrue("no activation mail for " + email, m.find());
        return m.group(1);
    }

    static String http(String method, String path, String token, String body) throws Exception {
        // Every request goes to the local backend on port 8185; paths are given without a leading
        // slash.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8185/" + path).openConnection();
        c.setRequestMethod(method);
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
        // Responses with status 400 or above are read from the error stream, so rejected requests
        // return their body instead of throwing.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
