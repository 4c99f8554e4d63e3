package com.ralvovio.pos.Activity.Login.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.Login.ForgotPassword.ForgotPassword;
import com.ralvovio.pos.R;

/**
 * Forgot-password form in two steps. Without a ForgotPassword object it asks for the e-mail
 * (request type 1); the answer carries the country code and the phone number on file without its
 * last digits, and LoginActivity.ChangeToFragmentForgotPassword opens this fragment again with
 * it. With that object it asks for the missing digits (request type 2), after which the server
 * e-mails the reset link. ApiControllerSet.ForgotPassword shows the messages and returns to the
 * login fragment itself, so it runs on the UI thread (LoginActivity allows network there).
 */
public class Fragment_ForgotPassword extends Fragment {

    @BindView(R.id.textViewForgotTitle)
    TextView textViewForgotTitle;
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.textViewPhoneShow)
    TextView textViewPhoneShow;
    @BindView(R.id.editTextDigit)
    EditText editTextDigit;
    @BindView(R.id.buttonSend)
    Button buttonSend;
    @BindView(R.id.buttonBackLogin)
    Button buttonBackLogin;

    private LoginActivity loginActivity;
    private ForgotPassword forgotPassword;
    private Unbinder unbinder;

    public Fragment_ForgotPassword() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_forgotpassword, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (forgotPassword == null) {
            textViewForgotTitle.setText("Forgot Password\nPlease enter the email of your account");
            editTextEmail.setVisibility(View.VISIBLE);
            textViewPhoneShow.setVisibility(View.GONE);
            editTextDigit.setVisibility(View.GONE);
        } else {
            textViewForgotTitle.setText("Forgot Password\nPlease complete the phone number of your account");
            editTextEmail.setVisibility(View.GONE);
            textViewPhoneShow.setVisibility(View.VISIBLE);
            editTextDigit.setVisibility(View.VISIBLE);
            textViewPhoneShow.setText(forgotPassword.getCountryCode() + " " + forgotPassword.getPhoneNumber());
            getLoginActivity().ViewButtonBackFromForgot();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.buttonSend, R.id.buttonBackLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonSend:
                if (forgotPassword == null) {
                    SendEmail();
                } else {
                    SendPhoneDigits();
                }
                break;
            case R.id.buttonBackLogin:
                getLoginActivity().fragmentChange(1);
                break;
        }
    }

    private void SendEmail() {
        String email = editTextEmail.getText().toString().trim();
        if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editTextEmail.setError("Wrong entry email");
            return;
        }
        LoginActivity activity = getLoginActivity();
        ForgotPassword request = new ForgotPassword();
        request.setRequestType(1);
        request.setEmail(email);
        ForgotPassword answer = ApiControllerSet.ForgotPassword(request, activity);
        // null means ApiControllerSet already showed the message and went back to login.
        if (answer != null) {
            if (answer.getEmail() == null)
                answer.setEmail(email);
            activity.ChangeToFragmentForgotPassword(answer);
        }
    }

    private void SendPhoneDigits() {
        if (editTextDigit.getText().toString().trim().length() == 0) {
            editTextDigit.setError("Please enter the last digits of your phone number");
            return;
        }
        ForgotPassword request = new ForgotPassword();
        request.setRequestType(2);
        request.setEmail(forgotPassword.getEmail());
        request.setCountryCode(forgotPassword.getCountryCode());
        // The typed digits complete the number the first step returned.
        request.setPhoneNumber(forgotPassword.getPhoneNumber() + editTextDigit.getText().toString().trim());
        ApiControllerSet.ForgotPassword(request, getLoginActivity());
    }

    private LoginActivity getLoginActivity() {
        if (loginActivity != null)
            return loginActivity;
        return (LoginActivity) getActivity();
    }

    public void setLoginActivity(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void setForgotPassword(ForgotPassword forgotPassword) {
        this.forgotPassword = forgotPassword;
    }
}
