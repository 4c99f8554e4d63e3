/*
 * Asks for confirmation, then shows a form with a password field and a confirmation field.
 * TextWatchers keep the two flags in validate current, and Save sends the new password with the
 * stored account token only when both flags are true. The request runs on an AsyncTask that locks
 * the form. HTTP 200 shows success, sets Fragment_Account's action to 0, closes the form and logs
 * out through Config. 401 sets the action to 1 and closes the form. 400 and any other code unlock
 * the form and show a message.
 */
package com.ralvovio.pos.AlertDialog.ChangePasswordDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Fragment_Account;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePasswordDialog {
    AlertDialog alertDialog;
    com.google.android.material.textfield.TextInputEditText editTextPassword, editTextPassword2;
    TextView textViewEmail;
    ProgressBar progressBar13;
    /**
     * Index 0 is true when the first field meets the password rules, and index 1 when both fields
     * match. Both start false, so Save before any typing shows the fill-out toast.
     */
    boolean[] validate = {false, false};
    final Context context;
    /**
     * Read from the static getter when the object is built, and used as the context for the
     * validation toast.
     */
    final MainBackOfficeActivity mainBackOfficeActivity = MainBackOfficeActivity.getMainBackOfficeActivity();
    Button buttonSave, buttonClose;
    /**
     * The self-reference lets the static save method reach this instance's views.
     */
    ChangePasswordDialog changePasswordDialog;

    public ChangePasswordDialog(Context context) {
        this.context = context;
        changePasswordDialog = this;
    }

    /**
     * The negative button carries the "Yes" label and opens the form, while the positive "No"
     * button only closes the warning.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("Warning ..")
                .setIcon(R.mipmap.warningicon2)
                .setMessage("When you change password should ReLogin for all device for all shops , are you sure you want continues ?")
                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changePasswordDialogShow();
                    }
                })
                .setPositiveButton("No", null).show();
    }

    public void changePasswordDialogShow() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.accont_change_password_dailog, null, false);
        editTextPassword = view.findViewById(R.id.editTextPassword);
        editTextPassword2 = view.findViewById(R.id.editTextPassword2);
        progressBar13 = view.findViewById(R.id.progressBar13);
        textViewEmail = view.findViewById(R.id.textViewEmail);
        textViewEmail.setText("Email : " + Config.getEmailAccount());
        buttonSave = view.findViewById(R.id.buttonSave);
        buttonClose = view.findViewById(R.id.buttonClose);
        progressBar13.setVisibility(View.GONE);
        // The watchers are attached before the dialog is shown, so validate tracks every edit from
        // the first keystroke.
        checkValidate();
        alertDialog = new AlertDialog.Builder(context).setView(view)
                .setCancelable(false)
                .show();
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {
                    Accounts accounts = new Accounts();
                    // The untrimmed text of the first field is sent, even though the match check
                    // trims both fields.
                    accounts.setPassword(editTextPassword.getText().toString());
                    save(accounts, changePasswordDialog);

                } else {
                    Toast.makeText(mainBackOfficeActivity, "Please make sure all required fields are filled out correctly", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Returns false at the first unset flag, and true only when both flags are set.
     */
    public boolean isValidate() {
        for (boolean b : validate) {
            if (!b)
                return b;
        }
        return true;
    }

    public void checkValidate() {
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than 7 characters means at least 8.
                boolean a = editTextPassword.getText().toString().length() > 7;

                // The non-short-circuit & still runs the regex on short input. For example,
                // "Abcdefg1!" has 9 characters, a digit, an uppercase letter and '!', so it
                // passes; "Abc1!" passes the regex but fails the length check.
                if (a & isValidPassword(editTextPassword.getText().toString()))
                    validate[0] = true;
                else {
                    editTextPassword.setError("Use 8 or more characters with a mix of letters, numbers and symbols");
                    validate[0] = false;
                }
                // The match is also recomputed here, so editing the first field after the
                // confirmation keeps validate[1] correct, though only the second field's watcher
                // sets a mismatch error.
                validate[1] = editTextPassword2.getText().toString().trim().equals(editTextPassword.getText().toString().trim());
            }
        });
        editTextPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This comparison ignores surrounding spaces, but the untrimmed first field is
                // what gets sent. validate[1] is also recomputed when the first field changes.
                if (!editTextPassword2.getText().toString().trim().equals(editTextPassword.getText().toString().trim())) {
                    editTextPassword2.setError("Password and confirm password does not match");
                    validate[1] = false;
                } else
                    validate[1] = true;
            }
        });
    }

    /**
     * Static, so the form's views are reached through the instance passed in.
     */
    private static void save(Accounts accounts, ChangePasswordDialog changePasswordDialog) {
        new AsyncTask<Accounts, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                changePasswordDialog.progressBar13.setVisibility(View.VISIBLE);
                changePasswordDialog.editTextPassword.setEnabled(false);
                changePasswordDialog.editTextPassword2.setEnabled(false);
                changePasswordDialog.buttonClose.setEnabled(false);
                changePasswordDialog.buttonSave.setEnabled(false);
            }

            @Override
            protected ResponseObject doInBackground(Accounts... accounts) {
                // The token is read from Config when the request runs, so it is whatever the last
                // login stored.
                return ApiControllerSet.changePassword(Config.getTokenAccount(), accounts[0]);
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {

                super.onPostExecute(responseObject);
                if (responseObject.getHttpCode() == 200) {
                    Toast.makeText(changePasswordDialog.context, "Your password has been changed successfully", Toast.LENGTH_LONG).show();
                    Fragment_Account.setAction(0);
                    changePasswordDialog.alertDialog.dismiss();
                    // Logout runs after the form is dismissed, because the new password requires
                    // signing in again.
                    Config.Logout(MainBackOfficeActivity.getMainBackOfficeActivity());
                } else if (responseObject.getHttpCode() == 401) {
                    Fragment_Account.setAction(1);
                    changePasswordDialog.alertDialog.dismiss();
                } else if (responseObject.getHttpCode() == 400) {
                    changePasswordDialog.progressBar13.setVisibility(View.GONE);
                    changePasswordDialog.editTextPassword.setEnabled(true);
                    changePasswordDialog.editTextPassword2.setEnabled(true);
                    changePasswordDialog.buttonClose.setEnabled(true);
                    changePasswordDialog.buttonSave.setEnabled(true);
                    Toast.makeText(changePasswordDialog.context, "Use 8 or more characters with a mix of letters, numbers and symbols", Toast.LENGTH_LONG).show();
                } else {
                    changePasswordDialog.progressBar13.setVisibility(View.GONE);
                    changePasswordDialog.editTextPassword.setEnabled(true);
                    changePasswordDialog.editTextPassword2.setEnabled(true);
                    changePasswordDialog.buttonClose.setEnabled(true);
                    changePasswordDialog.buttonSave.setEnabled(true);
                    Toast.makeText(changePasswordDialog.context, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                }
            }
        }.execute(accounts);
    }

    public boolean isValidPassword(String password) {
        // Requires a digit, an uppercase letter, one of @#$%^&+=! and no whitespace. Its minimum
        // of 4 is below the 8 the caller demands, so the length check in afterTextChanged decides
        // the minimum.
        String regex = "^(?=.*[0-9])"
                + "(?=.*[A-Z])"
                + "(?=.*[@#$%^&+=!])"
                + "(?=\\S+$).{4,}$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }
}
