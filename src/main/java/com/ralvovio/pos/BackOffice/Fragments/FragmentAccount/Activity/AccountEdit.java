/*
 * Lets the user edit an account's name, company and phone number, starting from an Accounts object
 * passed in as JSON, and sends the changes to the server. onCreate decodes the JSON, fills the
 * fields and then attaches one TextWatcher to each editable field. Each watcher writes its verdict
 * into a shared checkValidArray slot. Pressing save reads that array through checkValid, builds a
 * fresh Accounts from the fields and hands it to save, which runs the API call off the main
 * thread. The response code decides whether the screen closes and which action code
 * Fragment_Account receives.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.hbb20.CountryCodePicker;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Fragment_Account;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

public class AccountEdit extends AppCompatActivity {
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextMiddleName)
    EditText editTextMiddleName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextCompany)
    EditText editTextCompany;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    /**
     * Email is only displayed here. It is a TextView, and the save path never copies it into the
     * outgoing Accounts.
     */
    @BindView(R.id.editTextEmail)
    TextView editTextEmail;
    /**
     * Self reference used by the click handler and passed to the static save method, whose
     * AsyncTask reaches the views through it.
     */
    AccountEdit accountEdit;
    /**
     * Account decoded from the incoming JSON; it stays null when the intent has no extras. The
     * save path builds its own local Accounts instead of reusing this one.
     */
    Accounts accounts;

    MainBackOfficeActivity mainBackOfficeActivity;
    @BindView(R.id.progressBar7)
    ProgressBar progressBar7;
    @BindView(R.id.spinnerPhone)
    CountryCodePicker spinnerPhone;
    /**
     * One validity flag per watched field: 0 phone, 1 first name, 2 middle name, 3 last name, 4
     * company. All start true, so a field the user never edits counts as valid. A slot changes
     * only when its field's text changes.
     */
    boolean[] checkValidArray = {true,true,true,true,true};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accont_edit_activty);
        ButterKnife.bind(this);
        // Retitles the country picker dialog each time it opens; cancel and dismiss need no
        // handling.
        spinnerPhone.setDialogEventsListener(new CountryCodePicker.DialogEventsListener() {
            @Override
            public void onCcpDialogOpen(Dialog dialog) {
                TextView textViewTitle = dialog.findViewById(R.id.textView_title);
                textViewTitle.setText("Select Country or Region");
            }

            @Override
            public void onCcpDialogCancel(DialogInterface dialog) {

            }

            @Override
            public void onCcpDialogDismiss(DialogInterface dialogInterface) {

            }
        });
        // Progress stays hidden until save starts a request.
        progressBar7.setVisibility(View.GONE);
        accountEdit = this;
        String Account_acc = null;
        // A fresh launch reads the JSON from the intent extras. A recreated activity reads the
        // copy that onSaveInstanceState stored under the same key.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                accounts = null;
            } else {
                Account_acc = extras.getString("Account");
            }
        } else {
            Account_acc = (String) savedInstanceState.getSerializable("Account");
        }
        // Without JSON the fields stay empty and the phone field is never linked to the picker.
        if (Account_acc != null) {
            accounts = new Gson().fromJson(Account_acc, Accounts.class);
            editTextEmail.setText(accounts.getEmail());
            editTextFirstName.setText(accounts.getFirstName());
            editTextMiddleName.setText(accounts.getMiddleName());
            editTextLastName.setText(accounts.getFamilyName());
            editTextCompany.setText(accounts.getCompanyName());
            editTextPhone.setText(accounts.getPhoneNumber());
            // setFullNumber selects the picker's country from the stored code, and the phone
            // EditText is then linked to the picker.
            spinnerPhone.setFullNumber(accounts.getCountryCode().trim());
            spinnerPhone.registerCarrierNumberEditText(editTextPhone);


        }
        // Watchers are attached after the fields are filled, so the prefilled text does not
        // trigger validation; only later edits do.
        checkValidForAll();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the intent's original JSON, not the current field text, under the key onCreate
        // reads on recreation.
        outState.putSerializable("Account", getIntent().getStringExtra("Account"));
    }

    @OnClick({R.id.buttonSave, R.id.buttonClose,})
    public void onViewClicked(View view) {

        // Close finishes the activity without saving.
        if (view.getId() == R.id.buttonClose) {
            accountEdit.finish();
        }
        if (view.getId() == R.id.buttonSave) {
            // Any false slot blocks the save and only shows a toast, so no request is sent.
            if (!checkValid()){
                Toast.makeText(accountEdit.getApplicationContext(), "Please make sure all required fields are filled out correctly", Toast.LENGTH_LONG).show();
            }else {
                // This new local Accounts carries only the editable values. Email is not copied.
                Accounts accounts = new Accounts();
                accounts.setFirstName(editTextFirstName.getText().toString());
                accounts.setMiddleName( editTextMiddleName.getText().toString());
                accounts.setFamilyName(editTextLastName.getText().toString());
                accounts.setCompanyName( editTextCompany.getText().toString());
                accounts.setCountryCode(spinnerPhone.getSelectedCountryCode());
                // Spaces are stripped, e.g. "555 123 4567" becomes "5551234567".
                accounts.setPhoneNumber( editTextPhone.getText().toString().trim().replace(" ",""));
                save(accounts, accountEdit);
            }

        }
    }

    /**
     * Returns false at the first false slot, and true only when every slot is true.
     */
    private  boolean checkValid(){
        for (boolean valid : checkValidArray
             ) {
            if (valid == false)
                return valid;
        }
        return  true;
    }
    /**
     * Each watcher re-checks its whole field after every edit and overwrites its own slot, so
     * fixing a field clears its earlier failure. setError is called only on failure.
     */
    private void checkValidForAll(){
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validity uses the picker's region at the moment of typing. Changing the country
                // alone does not re-run this check.
                if (!isPhoneNumberValid(editTextPhone.getText().toString(), spinnerPhone.getSelectedCountryNameCode())) {

                    editTextPhone.setError("Invalid Phone Number");
                    checkValidArray[0] = false;
                } else {
                    checkValidArray[0] = true;
                }
            }
        });
        editTextFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Requires at least two characters, all ASCII letters: "Al" passes, while "A" and
                // "Jo-Ann" fail.
                if (editTextFirstName.getText().toString().length() < 2 || !(editTextFirstName.getText().toString().matches("^[A-Za-z]+$"))) {
                    editTextFirstName.setError("Invalid First Name");
                    checkValidArray[1] = false;
                }else {
                    checkValidArray[1] = true;
                }
            }
        });
        editTextMiddleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as first name. Once edited, a middle name must be two or more letters,
                // and clearing it marks the form invalid.
                if (editTextMiddleName.getText().toString().length() < 2 || !(editTextMiddleName.getText().toString().matches("^[A-Za-z]+$"))) {
                    editTextMiddleName.setError("Invalid Middle Name");
                    checkValidArray[2] = false;
                }else {
                    checkValidArray[2] = true;
                }
            }
        });
        editTextLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextLastName.getText().toString().length() < 2 || !(editTextLastName.getText().toString().matches("^[A-Za-z]+$"))) {
                    editTextLastName.setError("Invalid Last Name");
                    checkValidArray[3] = false;
                }else {
                    checkValidArray[3] = true;
                }
            }
        });
        editTextCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Company needs only two or more characters of any kind.
                if (editTextCompany.getText().toString().length() < 2) {
                    editTextCompany.setError("Invalid Company Name");
                    checkValidArray[4] = false;
                } else {
                    checkValidArray[4] = true;
                }
            }
        });
    }



    /**
     * Parses the text against the given region and asks PhoneNumberUtil whether the result is a
     * valid number. Text that cannot be parsed, such as an empty string, yields false.
     */
    public boolean isPhoneNumberValid(String phoneNumber, String regionCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber numberProto = phoneUtil.parse(phoneNumber, regionCode);


            return phoneUtil.isValidNumber(numberProto);

        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }
        return false;
    }

    /**
     * Static with an explicit activity parameter, so the AsyncTask reaches the views through
     * accountEditActivity rather than through an implicit outer instance.
     */
    private static void save(Accounts accounts, AccountEdit accountEditActivity) {
        new AsyncTask<Accounts, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shows progress and disables the inputs so the fields cannot change while the
                // request is in flight.
                accountEditActivity.progressBar7.setVisibility(View.VISIBLE);
                accountEditActivity.editTextFirstName.setEnabled(false);
                accountEditActivity.editTextMiddleName.setEnabled(false);
                accountEditActivity. editTextLastName.setEnabled(false);
                accountEditActivity. editTextCompany.setEnabled(false);
                accountEditActivity.spinnerPhone.setEnabled(false);
                accountEditActivity.editTextPhone.setEnabled(false);
            }

            @Override
            protected ResponseObject doInBackground(Accounts... params) {
                // Runs on a background thread and sends the account together with the stored
                // token.
                ResponseObject responseObject = ApiControllerSet.ediAccountInfo(Config.getTokenAccount(), params[0]);
                return responseObject;
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // doing in ui thread
                if (responseObject.getHttpCode() == 200) {
                    Toast.makeText(accountEditActivity, "The account info  has been saved successfully", Toast.LENGTH_LONG).show();

                    Fragment_Account.setAction(0);
                    accountEditActivity.finish();
                    return;
                } else if (responseObject.getHttpCode() == 401) {
                    Fragment_Account.setAction(1);
                    accountEditActivity.finish();
                    return;
                } else if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(accountEditActivity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(accountEditActivity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();

                }
                // Reached only when the screen stays open. It undoes the changes made in
                // onPreExecute so the user can correct the fields and retry.
                accountEditActivity.progressBar7.setVisibility(View.GONE);
                accountEditActivity.editTextFirstName.setEnabled(true);
                accountEditActivity.editTextMiddleName.setEnabled(true);
                accountEditActivity. editTextLastName.setEnabled(true);
                accountEditActivity. editTextCompany.setEnabled(true);
                accountEditActivity.spinnerPhone.setEnabled(true);
                accountEditActivity.editTextPhone.setEnabled(true);


            }
        }.execute(accounts);
    }

    public MainBackOfficeActivity getMainBackOfficeActivity() {
        return mainBackOfficeActivity;
    }

    public void setMainBackOfficeActivity(MainBackOfficeActivity mainBackOfficeActivity) {
        this.mainBackOfficeActivity = mainBackOfficeActivity;
    }
}
