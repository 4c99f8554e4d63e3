/*
 * Covers invoices, saved cards and auto-renewal in the back office's Account tab, together with
 * the static helpers that AccountProfileTest also uses. Each test registers and activates a fresh
 * account through the backend's HTTP API and creates shops with a JWT. It then signs in through
 * LoginActivity and unlocks the Account tab. Robolectric does not launch activities on its own, so
 * every screen the app starts is taken with shadowOf(...).getNextStartedActivity() and built by
 * hand. Host.waitFor polls until the backend's asynchronous answers appear in the views. Config's
 * static account token is the state shared across screens, and it is cleared before each test.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.CardListActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.ChargesBillsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Fragment_Account;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invoices, saved cards and auto-renewal in the back office's Account tab, reached by an admin's remote sign-in (LoginActivity). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
public class AccountTabTest {
    /**
     * Used both to register accounts and to sign in; AccountProfileTest imports it statically and
     * compares its own wrong password against it.
     */
    static final String PASSWORD = "Start#2024";
    @BeforeClass
    public static void backend() throws Exception {
        // newAccount reads this directory's mail.log, so the property must be set before the
        // backend starts.
        System.setProperty("backend.dir", Files.createTempDirectory("acsync-account").toString());
        Host.backend();
    }

    /** The account token lives only in the app's memory: each test starts like a new process of the app. */
    @Before
    public void newProcess() {
        // With no token, the first visit to the Account tab always shows the password dialog that
        // accountTab fills in.
        Config.setTokenAccount(null);
    }

    @Test
    public void invoicePagesLeadThroughPackageAndCardToAPaymentThatIsRefused() throws Exception {
        // Twelve shops give twelve invoices, ten on the first page and two on the second, so
        // paging is exercised.
        String email = newAccount();
        // Shop creation goes straight to the backend with the type 0 JWT, not through the app's
        // screens.
        String token = "Bearer " + jwt(email, PASSWORD);
        for (int i = 1; i <= 12; i++) {
            newShop(token, "Shop " + i);
        }
        MainBackOfficeActivity office = signInBackOffice(email, PASSWORD);
        Fragment_Account account = accountTab(office, PASSWORD);
        account.getView().findViewById(R.id.buttonBilling).performClick();
        InvoicesActivity invoices = Robolectric.buildActivity(InvoicesActivity.class, shadowOf(office).getNextStartedActivity()).setup().get();
        RecyclerView list = invoices.findViewById(R.id.InvoiceList);
        // ten invoices a page: the second page is fetched once the list shows its last row
        Host.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10);
        // Scrolling and then laying out through row() binds row 9, the last of page one, which is
        // what makes the adapter fetch page two.
        list.scrollToPosition(9);
        row(list, 9);
        Host.waitFor("both pages", () -> list.getAdapter().getItemCount() == 12);
        // The newest shop's invoice comes first: row 0 is Shop 12 and row 11 is Shop 1.
        View shop12 = row(list, 0);
        // The joined text is the assertion message, so a mismatch shows what the row actually
        // displayed.
        assertTrue(texts(shop12), texts(shop12).matches("Shop 12 Invoice # : \\d+ Invoice Date :\\S+ Due Date : +\\S+ Total :\\$25.0 UNPAID"));
        assertEquals("Shop 1", ((TextView) row(list, 11).findViewById(R.id.textViewShopName)).getText().toString());

        shop12.findViewById(R.id.button4).performClick();
        Host.waitFor("the packages", () -> ShadowDialog.getLatestDialog().findViewById(R.id.spinner6) != null);
        Dialog packages = ShadowDialog.getLatestDialog();
        ((Spinner) packages.findViewById(R.id.spinner6)).setSelection(1);
        // Index 1 of the package spinner is the yearly plan, and its total reads "$240 yearly"
        // once the selection is applied.
        Host.waitFor("the yearly package", () -> "$240 yearly".equals(((TextView) packages.findViewById(R.id.textViewTotalCost)).getText().toString()));
        packages.findViewById(R.id.buttonSave).performClick();
        // Saving the package starts the card list from InvoicesActivity, so the intent is read
        // from that activity and not from the back office.
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class, shadowOf(invoices).getNextStartedActivity()).setup().get();
        RecyclerView cardList = cards.findViewById(R.id.cardList);
        Host.waitFor("the cards", () -> cardList.getAdapter() != null && cardList.getAdapter().getItemCount() == 1);
        ((CheckBox) row(cardList, 0).findViewById(R.id.checkBox3)).setChecked(true);
        // The one-element array lets the polling lambda keep the intent, because
        // getNextStartedActivity removes each intent it returns.
        Intent[] bill = new Intent[1];
        Host.waitFor("the payment page", () -> (bill[0] = shadowOf(cards).getNextStartedActivity()) != null);
        assertEquals(ChargesBillsActivity.class.getName(), bill[0].getComponent().getClassName());
        ChargesBillsActivity payment = Robolectric.buildActivity(ChargesBillsActivity.class, bill[0]).setup().get();
        WebView page = payment.findViewById(R.id.webView);
        // the host's WebView engine: the invoice page has loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        payment.findViewById(R.id.buttonPayNow).performClick();
        // The answer comes as an AndroidX AlertDialog, unlike the android.app dialogs earlier, so
        // the type check tells the payment answer apart from older dialogs.
        Host.waitFor("the answer", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Payment Processing Error CODE :507 MESSAGE :Declined: no payment is accepted on this machine (stand-in) OK",
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // After the refused payment, the backend still lists the first invoice of page 0 as
        // unpaid.
        JsonObject first = JsonParser.parseString(http("GET", "Apps/API/Account/getInvoices/Page/0", token, null)[1])
                .getAsJsonObject().getAsJsonArray("content").get(0).getAsJsonObject();
        assertFalse(first.get("paid").getAsBoolean());

        // RENEW on the shop's card: only that shop's unpaid invoice
        RecyclerView shops = account.getView().findViewById(R.id.RecyclerView);
        // Row 0 of the Account tab's shop list is the only shop here, and its button4 asks for
        // that shop's renewal.
        row(shops, 0).findViewById(R.id.button4).performClick();
        Intent renew = shadowOf(office).getNextStartedActivity();
        // Type 2 is what makes InvoicesActivity list just this shop's unpaid invoice; 0 is only
        // the fallback for a missing extra.
        assertEquals(2, renew.getIntExtra("Type", 0));
        InvoicesActivity unpaid = Robolectric.buildActivity(InvoicesActivity.class, renew).setup().get();
        RecyclerView one = unpaid.findViewById(R.id.InvoiceList);
        Host.waitFor("the shop's invoice", () -> one.getAdapter() != null && one.getAdapter().getItemCount() == 1);
        assertEquals("UNPAID", ((TextView) row(one, 0).findViewById(R.id.button4)).getText().toString());
    }

    @Test
    public void savedCardsCannotBeAddedOrDeletedAndAutoRenewalIsRefused() throws Exception {
        String email = newAccount();
        // A single shop is enough for one card row and one renewal switch.
        newShop("Bearer " + jwt(email, PASSWORD), "Shop A");
        MainBackOfficeActivity office = signInBackOffice(email, PASSWORD);
        Fragment_Account account = accountTab(office, PASSWORD);
        account.getView().findViewById(R.id.buttonpayment).performClick();
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class, shadowOf(office).getNextStartedActivity()).setup().get();
        RecyclerView cardList = cards.findViewById(R.id.cardList);
        Host.waitFor("the cards", () -> cardList.getAdapter() != null && cardList.getAdapter().getItemCount() == 1);
        View card = row(cardList, 0);
        // The account's single saved card shows its last four digits and the holder name.
        assertEquals("4242", ((TextView) card.findViewById(R.id.textViewLastDigat)).getText().toString());
        assertEquals("TEST CARD", ((TextView) card.findViewById(R.id.textViewName)).getText().toString());
        // adding a card: the goSell stand-in cancels its session, the list stays as it was
        cards.findViewById(R.id.buttonAddCard).performClick();
        // Adding a card opens a dialog that closes on its own when the session ends, and the card
        // list activity stays open.
        Host.waitFor("the session cancelled", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cards.isFinishing());
        // Clearing old toasts lets the wait below detect only the answer to the delete.
        ShadowToast.reset();
        card.findViewById(R.id.buttonDelete).performClick();
        // The negative button confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The app reports the backend's answer through its network-failure toast, here with code
        // 200.
        assertEquals("\"Network failure  Error code =200", ShadowToast.getTextOfLatestToast());

        // auto renewal on: a card is chosen and the renewal is refused
        RecyclerView shops = account.getView().findViewById(R.id.RecyclerView);
        View renewalSwitch = row(shops, 0).findViewById(R.id.switch1);
        renewalSwitch.performClick();
        Intent choose = shadowOf(office).getNextStartedActivity();
        // Type 3 opens the card list as a chooser for auto-renewal, not for management.
        assertEquals(3, choose.getIntExtra("Type", 0));
        CardListActivity renewal = Robolectric.buildActivity(CardListActivity.class, choose).setup().get();
        RecyclerView renewalCards = renewal.findViewById(R.id.cardList);
        Host.waitFor("the cards", () -> renewalCards.getAdapter() != null && renewalCards.getAdapter().getItemCount() == 1);
        ShadowToast.reset();
        ((CheckBox) row(renewalCards, 0).findViewById(R.id.checkBox3)).setChecked(true);
        Host.waitFor("refused", renewal::isFinishing);
        // Choosing the card sends the renewal, which is answered with 402; the list closes and
        // shows it in the same toast format.
        assertEquals("\"Network failure  Error code =402", ShadowToast.getTextOfLatestToast());
        // auto renewal off: the same request with no card, refused; the tab reloads
        RecyclerView.Adapter<?> before = shops.getAdapter();
        renewalSwitch.performClick();
        Host.waitFor("the tab reloaded", () -> shops.getAdapter() != before);
        assertFalse(((android.widget.Switch) row(shops, 0).findViewById(R.id.switch1)).isChecked());
        // The account info carries no cardListEntity, so no card is attached for renewal.
        assertFalse(http("GET", "Apps/API/Account/getAccountInfo", Config.getTokenAccount(), null)[1].contains("cardListEntity"));
    }

    // ---- the app's screens

    /** Signs in as the admins' remote control (LoginActivity's device type 4) and opens the back office it starts. */
    static MainBackOfficeActivity signInBackOffice(String email, String password) {
        // setup() runs the activity's full create, start and resume sequence before any views are
        // touched.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((Spinner) a.findViewById(R.id.loginTybeSpiner1)).setSelection(3);
        // Spinner index 3 is the admins' remote control entry; the title text confirms the screen
        // has switched before the fields are filled.
        Host.waitFor("the admin sign-in", () -> "Admins Remote control".equals(((TextView) a.findViewById(R.id.textViewLoginTitle)).getText().toString()));
        type(a.findViewById(R.id.editTextEmail), email);
        type(a.findViewById(R.id.editTextPassword), password);
        a.findViewById(R.id.buttonLogin).performClick();
        Intent[] next = new Intent[1];
        // Intents without a component are consumed and skipped, and the poll goes on until one
        // naming an activity appears.
        Host.waitFor("the back office", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(MainBackOfficeActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainBackOfficeActivity.class, next[0]).setup().get();
    }

    /** The Account tab, after the account's password in AccountLoginDialog when one is given. */
    static Fragment_Account accountTab(MainBackOfficeActivity office, String password) {
        ((BottomNavigationView) office.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_Account);
        // Pass null when a token is already held and the tab opens without a dialog; otherwise the
        // dialog is expected to be the latest one.
        if (password != null) {
            Dialog login = ShadowDialog.getLatestDialog();
            type(login.findViewById(R.id.editTextPassword), password);
            login.findViewById(R.id.buttonSave).performClick();
        }
        // Waits until the container holds Fragment_Account and its email line contains "@",
        // meaning the account info has loaded; text() gives "" while the view does not exist yet.
        Host.waitFor("the account tab", () -> office.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Account
                && text((Fragment_Account) office.getSupportFragmentManager().findFragmentById(R.id.container), R.id.textEmail).contains("@"));
        return (Fragment_Account) office.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    static void idle() {
        // Runs every task queued on the main looper so posted UI work finishes before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last from outside an activity (Config's login screen). */
    static String started() {
        // Reads the application's started activities, not an activity's, because Config starts the
        // login screen from a non-activity context; the intent is consumed.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(Fragment_Account f, int id) {
        return f.getView() == null ? "" : ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // Robolectric has no real layout pass, so the list is measured and laid out at an exact
        // 900x4000 before the holder is looked up; this also binds the rows, which triggers paging
        // in the invoices test.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts of a view tree, joined by spaces. */
    static String texts(View v) {
        // A hidden view contributes nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // A TextView, buttons and checkboxes included, is a leaf and is not searched further.
            return ((TextView) v).getText().toString().trim();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) {
                    // A separator goes only between non-empty parts, so "A", "" and "B" join as "A
                    // B".
                    b.append(b.length() > 0 ? " " : "").append(t);
                }
            }
        }
        return b.toString();
    }

    // ---- the account and shops, through the backend as the sign-up and shop screens send them

    static String newAccount() throws Exception {
        // nanoTime gives each account a new email within the backend shared by the class.
        String email = "acc" + System.nanoTime() + "@example.com";
        assertEquals("200", http("POST", "Account/API/register", null, "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD
                + "\",\"firstName\":\"Rana\",\"middleName\":\"M\",\"familyName\":\"Haddad\",\"companyName\":\"Cafe\",\"countryCode\":\"962\",\"phoneNumber\":\"791234567\"}")[0]);
        // Registration only queues an activation mail; the lazy regex takes the first activation
        // path after the "To:" line for this email, and GETting it activates the account.
        String mail = new String(Files.readAllBytes(new File(System.getProperty("backend.dir"), "mail.log").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("To: " + Pattern.quote(email) + "[\\s\\S]*?(Account/API/activateAccount/\\w+)").matcher(mail);
        assertTrue(m.find());
        assertEquals("200", http("GET", m.group(1), null, null)[0]);
        return email;
    }

    /** A new shop whose main device's id is its name; returns the shop's id. */
    static int newShop(String token, String name) throws Exception {
        // The main device id is set to the shop's name.
        String[] r = http("POST", "Apps/API/Shops/addNew", token, "{\"name\":\"" + name
                + "\",\"currency\":\"USD\",\"timeZoneId\":\"UTC\",\"masterDeviceMacAddress\":\"" + name + "\"}");
        // The response body is the failure message, so a refused shop shows the backend's reason.
        assertEquals(r[1], "200", r[0]);
        return JsonParser.parseString(r[1]).getAsJsonObject().getAsJsonObject("shop").get("id").getAsInt();
    }

    static String credentials(String email, String password) {
        return "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
    }

    static String jwt(String email, String password) throws Exception {
        // Authenticate type 0 returns the JWT under "jwttoken"; callers add the "Bearer " prefix
        // themselves.
        String[] r = http("POST", "Account/API/authenticate/type/0", null, credentials(email, password));
        return JsonParser.parseString(r[1]).getAsJsonObject().get("jwttoken").getAsString();
    }

    static String[] http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http:") ? path : "http://127.0.0.1:8185/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // Codes of 400 and above are read from the error stream, and the result is {status, body}
        // with body "" when no stream exists, e.g. {"401", ""}.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String[]{String.valueOf(code), in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }
}
