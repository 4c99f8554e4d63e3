/*
 * Builds the admin-key recovery dialog. Show() inflates a layout, fills in the email from Config
 * and sends a first ForgotKey request with request type 1. That response supplies the country code
 * and phone number shown to the user. If the response is null, a "No internet" message dialog is
 * shown instead. Otherwise the Send Email button sends a second request with type 2, carrying the
 * same email, the returned country code and the returned phone number with the typed digits
 * appended, and a non-null reply opens a confirmation dialog. Each result is read as soon as its
 * call returns.
 */
package com.ralvovio.pos.AlertDialog.ForgotKey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.Login.ForgotPassword.ForgotPassword;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import retrofit2.Response;

public class ForgotKey {
    /**
     * Serves both to reach system services and as the parent of every dialog this class builds.
     */
    private final Activity context;
    private TextView textViewEmailAlert;
    private TextView textViewPhoneShowAlert;
    /**
     * Held as a field so the Send Email listener can read the typed digits and disable the field
     * after Show() has returned.
     */
    private EditText editTextDigitAlert;
    private ProgressBar progressBar3;

    public ForgotKey(Activity context) {
        this.context = context;
    }



    public void Show() {

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // attaches the view; the lint suppression covers that.
        @SuppressLint("InflateParams") View views = layoutInflater.inflate(
                R.layout.dailog_forgotkey_alert, null, false);
        textViewEmailAlert=views.findViewById(R.id.textViewEmailAlert);
        editTextDigitAlert=views.findViewById(R.id.editTextDigitAlert);
        textViewEmailAlert.setText(Config.getEmailAccount());
        textViewPhoneShowAlert=views.findViewById(R.id.textViewPhoneShowAlert);

        progressBar3=views.findViewById(R.id.progressBar3);

        ForgotPassword forgotPassword=new ForgotPassword();
        // The lookup request carries only request type 1 and the account email, and its response
        // drives everything that follows.
        forgotPassword.setRequestType(1);
        forgotPassword.setEmail(Config.getEmailAccount());
        // The result is used as soon as the call returns, so the lookup has finished before any
        // dialog is built; a null result selects the No internet branch below.
        Response<ForgotPassword> forgotPasswordResponse =ApiControllerSet.ForgotKey(Config.getShopId(),Config.getMasterDeviceMacAddress(),forgotPassword,context);
        if(forgotPasswordResponse!=null) {
            // Shows the returned country code and phone number joined by one space, e.g. "44" and
            // "7700" become "44 7700".
            textViewPhoneShowAlert.setText(forgotPasswordResponse.body().getCountryCode()+" "+forgotPasswordResponse.body().getPhoneNumber());

            new AlertDialog.Builder(context)
                    .setView(views)
                    .setTitle("Forgot Admin Key")

                    .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        // Close has an empty listener; the dialog dismisses itself when any of its
                        // buttons is pressed.
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).setPositiveButton("Send Email", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Shows the progress bar and locks the digit field so the typed digits
                            // cannot change while the second request runs.
                            progressBar3.setVisibility(View.VISIBLE);
                            editTextDigitAlert.setEnabled(false);
                            ForgotPassword forgotPassword1=new ForgotPassword();
                            // The country code comes from the server response to the lookup.
                            forgotPassword1.setCountryCode(forgotPasswordResponse.body().getCountryCode());
                            // Reuses the email from the lookup request rather than reading it from
                            // Config again.
                            forgotPassword1.setEmail(forgotPassword.getEmail());
                            forgotPassword1.setRequestType(2);
                            // The phone number sent is the returned number with the typed digits
                            // appended as text, e.g. returned "5550" plus typed "12" gives
                            // "555012".
                            forgotPassword1.setPhoneNumber(forgotPasswordResponse.body().getPhoneNumber()+editTextDigitAlert.getText());
                            // The progress dialog is shown just before the call and dismissed
                            // right after it, so it spans only the second request.
                            final ProgressDialog progress=new ProgressDialog(context);
                            progress.setMessage("loading");
                            progress.show();
                            Response<ForgotPassword> forgotPassword2 =ApiControllerSet.ForgotKey(Config.getShopId(),Config.getMasterDeviceMacAddress(),forgotPassword1,context);
                            progress.dismiss();
                            // Only a non-null response opens the confirmation; a null response
                            // leaves nothing on screen once the progress dialog closes.
                            if(forgotPassword2!=null) {
                                // The same text is shown whether or not the number matched, so the
                                // user is told to check both the email and the number they typed.
                                String message = "<p>Please check your email to reset your key</p><p>Email It may take 15 minutes</p>";
                                message +="<h2>If you did not receive email after 15 minutes<h/2>";
                                message +="<p>check your Spam or Junk email folders</p>";
                                message +="<p> <span style='color: #ff0000;'>Or, you have entered a phone number that does not match the account</span></p>";
                                message += "<p>If you need assistance, please <a href='support@vendor.example'>contact us on support@vendor.example</a>.</p>";
                                // A fresh inflater and view are created here because the outer
                                // dialog already owns the first view.
                                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                @SuppressLint("InflateParams") View views = layoutInflater.inflate(
                                        R.layout.dailog_forgotkey_msg_alret, null, false);
                                TextView t = views.findViewById(R.id.textViewMsg);
                                // Html.fromHtml(String, int) exists only from API 24; older
                                // devices fall back to the single-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    t.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    t.setText(Html.fromHtml(message));
                                }

                                new AlertDialog.Builder(context)
                                        .setView(views)
                                        .setTitle("Forgot Key Confirmation")
                                        .setNegativeButton("Ok", null)
                                        .show();
                            }

                        }
                    })
                    .show();
        }
        else
        {
            // Reached when the lookup response is null; the message view comes from the outer
            // inflater and is shown as its own dialog.
            String message = "<p>Checking the network cables, modem, and router</p>";
            message += "<p>If you need assistance, please <a href='support@vendor.example'>contact us on support@vendor.example</a>.</p>";
            @SuppressLint("InflateParams") View msgViews = layoutInflater.inflate(
                    R.layout.dailog_forgotkey_msg_alret, null, false);
            TextView t = msgViews.findViewById(R.id.textViewMsg);
            // Same API-level split as in the confirmation dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                t.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                t.setText(Html.fromHtml(message));
            }

            new AlertDialog.Builder(context)
                    .setView(msgViews)
                    .setTitle("No internet")
                    .setNegativeButton("Ok", null)
                    .show();
        }
    }
}
