/*
 * Registration screen. onViewClicked asks getData for a checked SignUp, which is null when a field
 * is wrong, and passes a valid one to Register. Register posts it on a background AsyncTask while
 * the form is locked. On success it switches LoginActivity back to login and shows the
 * confirmation text. On failure it unlocks the form and picks a message from the HTTP code or the
 * parsed error body. Views are unbound in onDestroyView, so the task's callback checks them for
 * null before touching them.
 */
package com.ralvovio.pos.Activity.Login.Fragment;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.ErrorObject.ErrorObject;
import com.ralvovio.pos.JsonObject.Login.Signup.SignUp;
import com.ralvovio.pos.R;

import retrofit2.Response;

/**
 * Sign-up form shown inside LoginActivity. A registered account has to confirm its e-mail before
 * it can sign in, so success returns to the login fragment with the "confirm your email" message.
 */
public class Fragment_SignUP extends Fragment {

    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextFamilyName)
    EditText editTextFamilyName;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.editTextConfirmPassword)
    EditText editTextConfirmPassword;
    @BindView(R.id.editTextCountryCode)
    EditText editTextCountryCode;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.buttonRegister)
    Button buttonRegister;
    @BindView(R.id.buttonBackLogin)
    Button buttonBackLogin;
    @BindView(R.id.progressBarSignUp)
    ProgressBar progressBarSignUp;

    /**
     * Optional, set through setLoginActivity; getLoginActivity falls back to the host activity
     * when it is null.
     */
    private LoginActivity loginActivity;
    /**
     * Keeps the binding so onDestroyView can release it; each onCreateView replaces it.
     */
    private Unbinder unbinder;

    public Fragment_SignUP() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_signup, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The spinner stays hidden until Register starts.
        progressBarSignUp.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null, which the guards in Register's onPostExecute rely
        // on.
        unbinder.unbind();
    }

    @OnClick({R.id.buttonRegister, R.id.buttonBackLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonRegister:
                // A null result means getData has already marked the failing field, so nothing is
                // sent.
                SignUp signUp = getData();
                if (signUp != null)
                    Register(signUp);
                break;
            case R.id.buttonBackLogin:
                getLoginActivity().fragmentChange(1);
                break;
        }
    }

    /**
     * Returns null, with the error shown on the first wrong field, when the form is not valid.
     */
    private SignUp getData() {
        String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString().trim();
        // The country code is kept as digits only, as the account screens store it.
        String countryCode = editTextCountryCode.getText().toString().trim().replace("+", "");
        // Only spaces are removed, so "06 12 34" becomes "061234" and passes, while "555-1234"
        // keeps its dash and is rejected below.
        String phone = editTextPhone.getText().toString().trim().replace(" ", "");
        // Fields are checked in screen order and the method returns at the first failure, so only
        // one error shows per click.
        if (editTextFirstName.getText().toString().trim().length() == 0) {
            editTextFirstName.setError("Please enter the first name");
            return null;
        }
        if (editTextFamilyName.getText().toString().trim().length() == 0) {
            editTextFamilyName.setError("Please enter the family name");
            return null;
        }
        if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editTextEmail.setError("Wrong entry email");
            return null;
        }
        // Length is counted after trimming, so "  abc12 " counts as 5 characters and fails.
        if (password.length() < 6) {
            editTextPassword.setError("The password must have at least 6 characters");
            return null;
        }
        // The confirmation is trimmed the same way, so trailing spaces in either field do not
        // cause a mismatch.
        if (!password.equals(editTextConfirmPassword.getText().toString().trim())) {
            editTextConfirmPassword.setError("The passwords do not match");
            return null;
        }
        // Example: "+33" becomes "33" and passes; "33a" or an empty field fails.
        if (countryCode.length() == 0 || !countryCode.matches("[0-9]+")) {
            editTextCountryCode.setError("Wrong entry country code");
            return null;
        }
        if (phone.length() < 4 || !phone.matches("[0-9]+")) {
            editTextPhone.setError("Invalid Phone Number");
            return null;
        }
        SignUp signUp = new SignUp();
        signUp.setFirstName(editTextFirstName.getText().toString().trim());
        signUp.setFamilyName(editTextFamilyName.getText().toString().trim());
        signUp.setEmail(email);
        signUp.setPassword(password);
        signUp.setCountryCode(countryCode);
        signUp.setPhoneNumber(phone);
        return signUp;
    }

    private void Register(SignUp signUp) {
        // Resolved before the task so the callbacks still reach the activity after this fragment
        // is replaced.
        final LoginActivity activity = getLoginActivity();
        new AsyncTask<SignUp, Void, Response<SignUp>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressBarSignUp.setVisibility(View.VISIBLE);
                buttonRegister.setEnabled(false);
                // Both buttons are locked, so the user can neither resend nor leave while the
                // request runs.
                buttonBackLogin.setEnabled(false);
                activity.changeTextMsg("");
            }

            @Override
            protected Response<SignUp> doInBackground(SignUp... signUps) {
                // A null result is handled below as a network failure.
                return ApiControllerSet.SignUpNewUSer(signUps[0]);
            }

            @Override
            protected void onPostExecute(Response<SignUp> response) {
                super.onPostExecute(response);
                // Success depends only on the status code, not on the body. The form is not
                // unlocked on this path, because the fragment is replaced by login.
                if (response != null && response.isSuccessful()) {
                    activity.fragmentChange(1);
                    activity.changeTextMsg("\n" +
                            "<h2>Confirm your email address</h2>\n" +
                            "<p>We have sent an email with a confirmation link to " + signUp.getEmail() + ". In order to complete the sign-up process, please click the confirmation link.</p>\n" +
                            "<p style='color: #ff0000;'>The confirmation email can take a few minutes to get to your inbox</p><p>If you do not receive a confirmation email, please check your spam folder.</p>");
                    return;
                }
                // The views are null once the fragment's view has been destroyed and unbound, so
                // this guard skips the unlock then.
                if (progressBarSignUp != null) {
                    progressBarSignUp.setVisibility(View.GONE);
                    buttonRegister.setEnabled(true);
                    buttonBackLogin.setEnabled(true);
                }
                if (response == null) {
                    activity.changeTextMsg("<h2>network failure :(<h2/><p> inform the user and possibly retry</p> ");
                    return;
                }
                ErrorObject errorObject = null;
                try {
                    errorObject = new Gson().fromJson(response.errorBody().string(), ErrorObject.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A 409 answer is checked first, so its conflict message is shown whatever the
                // error body holds.
                if (response.code() == 409) {
                    // The field may be unbound by now, in which case only the activity message is
                    // shown.
                    if (editTextEmail != null)
                        editTextEmail.setError("This email is already registered");
                    activity.changeTextMsg("This account " + signUp.getEmail() + " is already registered");
                } else if (errorObject != null && errorObject.getMessage() != null) {
                    activity.changeTextMsg(errorObject.getMessage());
                } else {
                    activity.changeTextMsg("Internal server error  , Please try again later  ");
                }
            }
        }.execute(signUp);
    }

    private LoginActivity getLoginActivity() {
        if (loginActivity != null)
            return loginActivity;
        return (LoginActivity) getActivity();
    }

    public void setLoginActivity(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
}
