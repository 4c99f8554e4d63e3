/*
 * Drives one account through the back office under Robolectric, against a local backend started
 * once for the class. A wrong account password is refused, and the profile shows the registered
 * details. A profile edit and a password change are each validated before they go out, and the
 * password change logs the app out. A final logout empties the stored settings. The steps reuse
 * AccountTabTest's static helpers for sign-up, sign-in, unlocking the Account tab and raw HTTP
 * calls, and they depend on the shared static state in Config and on SharedPreferences.
 */
package com.ralvovio.pos.jobs;

import static com.ralvovio.pos.jobs.AccountTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.AccountEdit;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Fragment_Account;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import host.Host;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
/** Account login, profile, password change and logout, in a JVM of its own (no other test's session). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
public class AccountProfileTest {
    @BeforeClass
    public static void backend() throws Exception {
        // backend.dir must be set before Host.backend() because newAccount later reads mail.log
        // from it; a fresh temp directory keeps this class's accounts and mail apart from
        // AccountTabTest's.
        System.setProperty("backend.dir", Files.createTempDirectory("acsync-profile").toString());
        Host.backend();
    }

    @Test
    public void accountLoginProfileEditPasswordChangeAndLogout() throws Exception {
        String email = newAccount();
        MainBackOfficeActivity office = signInBackOffice(email, PASSWORD);
        ((BottomNavigationView) office.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_Account);
        // Selecting the Account tab with no account token opens the account password dialog, which
        // is the latest dialog at this point.
        Dialog login = ShadowDialog.getLatestDialog();
        assertEquals("Email : " + email, ((TextView) login.findViewById(R.id.textViewEmail)).getText().toString());
        // Registration used PASSWORD ("Start#2024"), so this differs in the last character and
        // must be refused.
        type(login.findViewById(R.id.editTextPassword), "Start#2025");
        login.findViewById(R.id.buttonSave).performClick();
        Host.waitFor("the answer", () -> !login.isShowing());
        assertEquals("Wrong password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The refusal stores no account token, so the accountTab call below is prompted for the
        // password again.
        assertNull(Config.getTokenAccount());

        Fragment_Account account = accountTab(office, PASSWORD);
        assertEquals("Email : " + email, text(account, R.id.textEmail));
        // Each of these values comes from newAccount's registration body: names Rana, M and
        // Haddad, company Cafe, country code 962 and phone 791234567.
        assertEquals("Name : Rana M Haddad", text(account, R.id.textName));
        assertEquals("Company :Cafe", text(account, R.id.textCompany));
        assertEquals("Phone :+962 791234567", text(account, R.id.textPhone));

        account.getView().findViewById(R.id.buttonEditAccountInfo).performClick();
        AccountEdit edit = Robolectric.buildActivity(AccountEdit.class, shadowOf(office).getNextStartedActivity()).setup().get();
        // A first name of "L1" fails the form's own check, so nothing is sent and only the toast
        // appears.
        type(edit.findViewById(R.id.editTextFirstName), "L1");
        edit.findViewById(R.id.buttonSave).performClick();
        assertEquals("Please make sure all required fields are filled out correctly", ShadowToast.getTextOfLatestToast());
        // Runs the queued main-looper tasks so the first attempt is settled before the valid
        // retry.
        idle();
        type(edit.findViewById(R.id.editTextFirstName), "Lina");
        edit.findViewById(R.id.buttonSave).performClick();
        Host.waitFor("the profile is saved", edit::isFinishing);
        assertEquals("The account info  has been saved successfully", ShadowToast.getTextOfLatestToast());
        ((BottomNavigationView) office.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_Reports);
        // Passing null skips the dialog: the token kept from the earlier unlock is expected to
        // open the tab directly after switching away and back.
        account = accountTab(office, null);
        assertEquals("Name : Lina M Haddad", text(account, R.id.textName));
        assertEquals("Company :Cafe", text(account, R.id.textCompany));

        account.getView().findViewById(R.id.buttonchangepassword).performClick();
        // The negative button of this confirmation leads on to the password form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        type(form.findViewById(R.id.editTextPassword), "newpass99");
        type(form.findViewById(R.id.editTextPassword2), "newpass99");
        form.findViewById(R.id.buttonSave).performClick();
        // Matching but weak passwords such as "newpass99" are refused locally, with the same toast
        // as the profile form.
        assertEquals("Please make sure all required fields are filled out correctly", ShadowToast.getTextOfLatestToast());
        // matching passwords, then only the first one changed: no longer matching, so not sent
        type(form.findViewById(R.id.editTextPassword), "New#Pass99");
        type(form.findViewById(R.id.editTextPassword2), "New#Pass99");
        type(form.findViewById(R.id.editTextPassword), "Other#Pass99");
        form.findViewById(R.id.buttonSave).performClick();
        // The save button still being enabled shows that no request started for the mismatched
        // pair.
        assertTrue("mismatch refused", form.findViewById(R.id.buttonSave).isEnabled());
        type(form.findViewById(R.id.editTextPassword), "New#Pass99");
        type(form.findViewById(R.id.editTextPassword2), "New#Pass99");
        form.findViewById(R.id.buttonSave).performClick();
        // A successful change ends the session, and Config.getToken() then reads the literal
        // string "Null".
        Host.waitFor("logged out after the change", () -> "Null".equals(Config.getToken()));
        assertEquals(LoginActivity.class.getName(), started());
        // The old password now gets 401 from the authenticate endpoint, so the change reached the
        // backend.
        assertEquals("401", http("POST", "Account/API/authenticate/type/1", null, credentials(email, PASSWORD))[0]);

        office = signInBackOffice(email, "New#Pass99");
        account = accountTab(office, "New#Pass99");
        account.getView().findViewById(R.id.buttonLogout).performClick();
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("LOGOUT CONFIRMATION", shadowOf(sure).getTitle().toString());
        // Here the negative button is the one that confirms the logout.
        sure.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Logout resets the system type to 0 and empties the "Setting" preferences, and then the
        // app opens LoginActivity from the application context.
        Host.waitFor("the account is removed", () -> Config.getCurrentSystemType() == 0);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), started());
    }
}
