/*
 * Sign-in screen. A button click validates the e-mail and password and builds a SignIn_Request,
 * which SignIn sends on a background AsyncTask together with the account-info lookup. Back on the
 * UI thread, the task either saves the session through saveSession and starts the next activity,
 * or turns the error number into a message through LoginActivity.changeTextMsg. The type field has
 * to be set through setType before the view is created, because it picks the title, the server
 * call, the stored system type and the next screen. The other two buttons only ask LoginActivity
 * to switch fragments.
 */
package com.ralvovio.pos.Activity.Login.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.SelectShopActivity.SelectShopActivity;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Account.EditAccountResponse;
import com.ralvovio.pos.JsonObject.ErrorObject.ErrorObject;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Request;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Response;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import retrofit2.Response;

/**
 * Sign-in form shown inside LoginActivity. Type 0 signs in a main device (system type 1) and type
 * 1 the admins' remote control (system type 4). A successful sign-in stores the session in the
 * "Setting" preferences under the keys LoginActivity.CheckSharedPreferences reads back, then opens
 * SelectShopActivity (type 0) or MainBackOfficeActivity (type 1).
 */
public class Fragment_Login extends Fragment {

    @BindView(R.id.textViewLoginTitle)
    TextView textViewLoginTitle;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    /**
     * Public because LoginActivity.StartTimerSendEmail locks it during the resend countdown.
     */
    @BindView(R.id.buttonLogin)
    public Button button;
    @BindView(R.id.buttonSignUp)
    Button buttonSignUp;
    @BindView(R.id.buttonForgotPassword)
    Button buttonForgotPassword;
    @BindView(R.id.progressBarLogin)
    ProgressBar progressBarLogin;

    /**
     * 0 : main device sign in (authenticate type 0, system type 1)
     * 1 : admins remote control (authenticate type 1, system type 4)
     */
    private int type = 0;
    /**
     * Set by setLoginActivity. It may stay null, in which case getLoginActivity falls back to the
     * host activity.
     */
    private LoginActivity loginActivity;

    public Fragment_Login() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_signin, container, false);
        // Not unbound in onDestroyView: the resend countdown in LoginActivity may still enable
        // button after this fragment has been replaced.
        ButterKnife.bind(this, view);
        // The spinner stays hidden until a sign-in request starts.
        progressBarLogin.setVisibility(View.GONE);
        // The title is read only here, so calling setType after the view exists changes the
        // request and saved system type but not the visible title.
        if (type == 1) {
            textViewLoginTitle.setText("Admins Remote control");
        } else {
            textViewLoginTitle.setText("Main Devices");
        }
        return view;
    }

    @OnClick({R.id.buttonLogin, R.id.buttonSignUp, R.id.buttonForgotPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonLogin:
                // Both inputs are trimmed, so a password typed with leading or trailing spaces is
                // sent without them.
                String email = editTextEmail.getText().toString().trim();
                String password = editTextPassword.getText().toString().trim();
                // E-mail is checked before password and break leaves the switch, so one click
                // shows only the first error and sends nothing.
                if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    editTextEmail.setError("Wrong entry email");
                    break;
                }
                if (password.length() == 0) {
                    editTextPassword.setError("Please enter the password");
                    break;
                }
                SignIn_Request signInRequest = new SignIn_Request();
                signInRequest.setEmail(email);
                signInRequest.setPassword(password);
                SignIn(signInRequest);
                break;
            case R.id.buttonSignUp:
                getLoginActivity().clickSingUp();
                break;
            case R.id.buttonForgotPassword:
                getLoginActivity().fragmentChange(3);
                break;
        }
    }

    /**
     * Signs in off the main thread. After a successful sign-in the account id is read from
     * getAccountInfo with the new token, since the sign-in answer carries only the token.
     */
    private void SignIn(SignIn_Request signInRequest) {
        // Captured so the error-5 branch can hand this fragment to
        // LoginActivity.StartTimerSendEmail.
        final Fragment_Login fragment = this;
        // Resolved once on the UI thread before the task starts. The callbacks then keep a usable
        // activity even if getActivity would return null by the time they run.
        final LoginActivity activity = getLoginActivity();
        new AsyncTask<SignIn_Request, Void, Response<SignIn_Response>>() {
            // Written in doInBackground and read in onPostExecute; AsyncTask makes the background
            // write visible to the UI thread. It stays null when sign-in fails or the lookup gives
            // nothing.
            private ResponseObject accountInfo;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Inputs and the login button are disabled for the length of the request so a
                // second tap cannot start another sign-in, and any earlier message is cleared.
                progressBarLogin.setVisibility(View.VISIBLE);
                editTextEmail.setEnabled(false);
                editTextPassword.setEnabled(false);
                button.setEnabled(false);
                activity.changeTextMsg("");
            }

            @Override
            protected Response<SignIn_Response> doInBackground(SignIn_Request... signInRequests) {
                // Passes type so the server side matches the chosen mode. A null result is treated
                // below as a network failure.
                Response<SignIn_Response> response = ApiControllerSet.SignIn(signInRequests[0], type);
                if (response != null && response.isSuccessful() && response.body() != null) {
                    // The token is sent with the same "Bearer " prefix that saveSession later
                    // gives to Config.
                    accountInfo = ApiControllerSet.getAccountInfo("Bearer " + response.body().getJwttoken());
                }
                return response;
            }

            @Override
            protected void onPostExecute(Response<SignIn_Response> response) {
                super.onPostExecute(response);
                // Every outcome re-enables the form first. Touching the views here relies on them
                // staying bound, which holds because this fragment never unbinds.
                progressBarLogin.setVisibility(View.GONE);
                editTextEmail.setEnabled(true);
                editTextPassword.setEnabled(true);
                button.setEnabled(true);
                if (response == null) {
                    activity.changeTextMsg("<h2>network failure :(<h2/><p> inform the user and possibly retry</p> ");
                    return;
                }
                // A 2xx answer with no body falls through to the error parsing. Retrofit gives no
                // errorBody for a successful response, so string() throws there, the catch leaves
                // errorObject null, and the generic server-error text is shown.
                if (response.isSuccessful() && response.body() != null) {
                    // The session is saved before the next activity starts, so that activity
                    // already finds the token in Config and in the preferences.
                    saveSession(activity, signInRequest.getEmail(), response.body().getJwttoken(), accountInfo);
                    if (type == 1) {
                        activity.startActivity(new Intent(activity, MainBackOfficeActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, SelectShopActivity.class));
                    }
                    return;
                }
                // Any failure to read or parse the error body leaves errorObject null, and that
                // maps to the generic message.
                ErrorObject errorObject = null;
                try {
                    errorObject = new Gson().fromJson(response.errorBody().string(), ErrorObject.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (errorObject == null) {
                    activity.changeTextMsg("Internal server error  , Please try again later  ");
                } else if (errorObject.getErrorNumber() == 2) {
                    editTextPassword.setError("Wrong password");
                    activity.changeTextMsg("Wrong password");
                } else if (errorObject.getErrorNumber() == 4) {
                    activity.changeTextMsg("You have been banned");
                } else if (errorObject.getErrorNumber() == 5) {
                    // The e-mail is not confirmed yet: the resend button unlocks after the
                    // countdown.
                    activity.changeTextMsg("<h2>Confirm your email address</h2>"
                            + "<p>Please click the confirmation link we sent to " + signInRequest.getEmail() + " to complete the sign-up process.</p>"
                            + "<p>If you do not receive a confirmation email, please check your spam folder.</p>");
                    // The request is passed on so the resend can use the same e-mail, and the
                    // fragment so the countdown can lock its public button.
                    activity.StartTimerSendEmail(signInRequest, fragment);
                } else {
                    activity.changeTextMsg("Internal server error  , Please try again later  ");
                }
            }
        }.execute(signInRequest);
    }

    /**
     * Writes the session with commit. The token is stored without its "Bearer " prefix, which
     * LoginActivity adds when it reads it back; Config gets it with the prefix at once.
     */
    private void saveSession(LoginActivity activity, String email, String jwtToken, ResponseObject accountInfo) {
        // Example: type 1 gives system type 4, and type 0 or any other value gives 1.
        int systemType = (type == 1) ? 4 : 1;
        // Starts from the account id Config already holds, so a failed lookup, a non-200 code or a
        // null account keeps the previous id instead of writing zero.
        int accountId = Config.getAccountId();
        if (accountInfo != null && accountInfo.getHttpCode() == 200 && accountInfo.getObject() != null) {
            // The cast expects a 200 answer from getAccountInfo to carry an EditAccountResponse.
            EditAccountResponse editAccountResponse = (EditAccountResponse) accountInfo.getObject();
            if (editAccountResponse.getAccounts() != null) {
                accountId = editAccountResponse.getAccounts().getId();
            }
        }
        SharedPreferences settings = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("token", jwtToken);
        editor.putString("accountEmail", email);
        editor.putInt("accountId", accountId);
        editor.putInt("SystemType", systemType);
        // commit writes synchronously and blocks until done, so the keys are stored before the
        // next activity is launched. Its boolean result is not checked.
        editor.commit();
        // The in-memory Config is updated after the stored copy with the same four values, with
        // the token prefixed here.
        Config.setToken("Bearer " + jwtToken);
        Config.setEmailAccount(email);
        Config.setAccountId(accountId);
        Config.setCurrentSystemType(systemType);
    }

    /**
     * The spinner in LoginActivity creates this fragment without setLoginActivity, so the hosting
     * activity is used then.
     */
    private LoginActivity getLoginActivity() {
        if (loginActivity != null)
            return loginActivity;
        return (LoginActivity) getActivity();
    }

    /**
     * Must be called before the view is created for the title to match. Any value other than 1
     * behaves as 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setLoginActivity(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
}
