/*
 * Shows a non-cancelable dialog that asks for the password of the account email held in Config,
 * signs in on a background task, and on success stores the returned JWT in Config as a Bearer
 * token. The type field picks the caller: when it is 1, a successful login moves the
 * MainBackOfficeActivity bottom navigation to the account tab; otherwise the InvoicesActivity
 * context is refreshed. Show must run before Save can call getData, because getData reads the
 * views that Show binds. While a request runs, all inputs are disabled, and the error branches
 * enable them again.
 */
package com.ralvovio.pos.AlertDialog.AccountLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.ErrorObject.ErrorObject;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Request;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Response;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.IOException;

import retrofit2.Response;

public class AccountLoginDialog {

    private final Context context;
    private final int type;
    /*
    Type values
    1 : Account login dialog shown from the MainBackOfficeActivity
    any other value : Account login dialog shown from the InvoicesActivity (the context)
    */
    AccountLoginDialog accountLoginDialog;
    AlertDialog alertDialog;
    com.google.android.material.textfield.TextInputEditText editTextPassword;
    TextView textViewEmail;
    InvoicesActivity invoicesActivity;
    ProgressBar progressBar;
    Button buttonSave,buttonClose;
    MainBackOfficeActivity mainBackOfficeActivity;

    /**
     * When type is not 1 the context is cast to InvoicesActivity, so the context must be one or
     * the cast throws ClassCastException.
     */
    public AccountLoginDialog(int type, Context context) {
        this.type = type;
        this.context = context;
        // The self-reference lets the static getData and the anonymous listeners reach this
        // instance's views and fields.
        accountLoginDialog = this;
        if (getType() != 1)
            invoicesActivity = (InvoicesActivity) context;
    }

    /**
     * Takes the back office activity directly and does not set invoicesActivity, which only the
     * first constructor sets, and only when type is not 1.
     */
    public AccountLoginDialog(int type, Context context , MainBackOfficeActivity mainBackOfficeActivity) {
        this.type = type;
        this.context = context;
        accountLoginDialog = this;
        this.mainBackOfficeActivity = mainBackOfficeActivity;
    }

    public void Show() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view becomes the whole content of the AlertDialog
        // built below.
        View view = layoutInflater.inflate(R.layout.accont_login_dailog, null, false);

        buttonSave = view.findViewById(R.id.buttonSave);
        buttonClose = view.findViewById(R.id.buttonClose);
        editTextPassword = view.findViewById(R.id.editTextPassword);
        textViewEmail = view.findViewById(R.id.textViewEmail);
        progressBar = view.findViewById(R.id.progressBar13);
        progressBar.setVisibility(View.GONE);
        // The email shown here is the same Config value that getData sends with the password.
        textViewEmail.setText("Email : " + Config.getEmailAccount());


        // Non-cancelable, so the back key and outside taps do not close it; only the Close button
        // or an outcome in getData dismisses it.
        alertDialog = new AlertDialog.Builder(context).setView(view)
                .setCancelable(false)
                .show();


        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When type is not 1, closing without logging in finishes the InvoicesActivity and
                // calls its Refresh with itself and 0. The buttons are disabled first so a second
                // tap cannot repeat this.
                if (getType() != 1) {
                    buttonClose.setEnabled(false);
                    buttonSave.setEnabled(false);
                    invoicesActivity.finish();
                    invoicesActivity.Refresh(accountLoginDialog.invoicesActivity, 0);
                }
                alertDialog.dismiss();
            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(accountLoginDialog);
            }
        });

    }

    /**
     * Static, so the instance is passed in explicitly and all UI access goes through it.
     */
    private static void getData(AccountLoginDialog accountLoginDialog) {
        SignIn_Request signInRequest = new SignIn_Request();
        signInRequest.setEmail(Config.getEmailAccount());
        // The password is trimmed, so leading and trailing spaces are never sent.
        signInRequest.setPassword(accountLoginDialog.editTextPassword.getText().toString().trim());
        // onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
        // thread, so only the network call leaves the UI thread.
        new AsyncTask<SignIn_Request, Void, Response<SignIn_Response>>() {
            @Override
            protected void onPreExecute() {
                accountLoginDialog.progressBar.setVisibility(View.VISIBLE);
                accountLoginDialog.editTextPassword.setEnabled(false);
                accountLoginDialog.buttonSave.setEnabled(false);
                accountLoginDialog.buttonClose.setEnabled(false);
                super.onPreExecute();
            }

            @Override
            protected Response<SignIn_Response> doInBackground(SignIn_Request... signInRequests) {

                return ApiControllerSet.SignIn(signInRequests[0], 2);


            }

            @Override
            protected void onPostExecute(Response<SignIn_Response> signInResponseResponse) {
                super.onPostExecute(signInResponseResponse);
                try {
                    // A null response is treated as a network failure, and the dialog stays open
                    // for a retry.
                    if (signInResponseResponse != null) {
                        if (signInResponseResponse.isSuccessful()) {
                            // The token gets a "Bearer " prefix: a JWT value of abc is stored as
                            // "Bearer abc".
                            Config.setTokenAccount("Bearer " + signInResponseResponse.body().getJwttoken());
                            if (accountLoginDialog.getType() == 1) {
                                accountLoginDialog.mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Account);
                            }
                            // Both branches close the dialog after the caller's screen has been
                            // updated.
                            if (accountLoginDialog.getType() != 1)
                                accountLoginDialog.invoicesActivity.Refresh(accountLoginDialog.invoicesActivity, 0);
                            accountLoginDialog.alertDialog.dismiss();
                        } else {
                            Gson gson = new Gson();
                            ErrorObject errorObject = null;
                            try {
                                // If the error body is not valid JSON, the JsonSyntaxException is
                                // swallowed and errorObject stays null, which falls through to the
                                // generic server error message below.
                                errorObject = gson.fromJson(signInResponseResponse.errorBody().string(), ErrorObject.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // Error number 2 means a wrong password; type 1 closes the dialog,
                            // while other types keep it open for another try.
                            if (errorObject != null && errorObject.getErrorNumber() == 2) {
                                accountLoginDialog.ShowMsg(accountLoginDialog.context, "Wrong password");
                                if (accountLoginDialog.getType() == 1)
                                    accountLoginDialog.alertDialog.dismiss();
                            }
                            if (errorObject != null && errorObject.getErrorNumber() == 4) {
                                accountLoginDialog.ShowMsg(accountLoginDialog.context, "You have been banned");
                                if (accountLoginDialog.getType() == 1) {
                                    accountLoginDialog.alertDialog.dismiss();
                                }
                            }
                            // Catches a null error object or any number other than 2, 4 and 5. For
                            // example, 7 shows the server error message. Number 5 matches none of
                            // the three checks, so no message is shown, but the controls are still
                            // enabled again below.
                            if (errorObject == null || (errorObject.getErrorNumber() != 4 & errorObject.getErrorNumber() != 5 & errorObject.getErrorNumber() != 2)) {
                                accountLoginDialog.ShowMsg(accountLoginDialog.context, "Internal server error  , Please try again later  ");
                                if (accountLoginDialog.getType() == 1)
                                    accountLoginDialog.alertDialog.dismiss();
                            }
                            accountLoginDialog.progressBar.setVisibility(View.GONE);
                            accountLoginDialog.editTextPassword.setEnabled(true);
                            accountLoginDialog.buttonSave.setEnabled(true);
                            accountLoginDialog.buttonClose.setEnabled(true);
                        }
                    } else {
                        accountLoginDialog.ShowMsg(accountLoginDialog.context, "\"Network failure :( inform the user and possibly retry\"");
                        accountLoginDialog.progressBar.setVisibility(View.GONE);
                        accountLoginDialog.editTextPassword.setEnabled(true);
                        accountLoginDialog.buttonSave.setEnabled(true);
                        accountLoginDialog.buttonClose.setEnabled(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    accountLoginDialog.ShowMsg(accountLoginDialog.context, "\"Network failure :( inform the user and possibly retry\"");
                    accountLoginDialog.progressBar.setVisibility(View.GONE);
                    accountLoginDialog.editTextPassword.setEnabled(true);
                    accountLoginDialog.buttonSave.setEnabled(true);
                    accountLoginDialog.buttonClose.setEnabled(true);
                }
            }
        }.execute(signInRequest);
    }


    public int getType() {
        return type;
    }

    /**
     * Static helper that shows the message as the title of a warning dialog whose OK button just
     * closes it.
     */
    public static void ShowMsg(Context context , String msg) {
        new AlertDialog.Builder(context).setIcon(R.mipmap.warningicon2).setTitle(msg).setNegativeButton("OK", null).show();
    }
}
