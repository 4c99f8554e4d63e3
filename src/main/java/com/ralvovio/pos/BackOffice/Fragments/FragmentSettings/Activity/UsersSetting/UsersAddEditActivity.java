/*
 * Lets a back-office user create or edit a staff account: a name, a numeric easy access key, an
 * account type, a set of permission switches and a maximum discount. onCreate reads the account as
 * JSON from the intent extra "User", or from the saved state after recreation, and fills the views
 * from it. It also installs listeners that check the key, keep the discount field from being empty
 * and apply a permission preset when the account type changes. The save button checks the inputs,
 * copies every view back into the shared UsersPermission object and sends it on a background task;
 * the reply code decides whether the screen closes, clears the key or logs out. An Admin account
 * gets every switch on and locked, and the type presets never change it.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen used both to add a new user, when no account JSON arrives, and to edit an existing one;
 * the fields below hold the state shared by onCreate, the listeners and the save handler.
 */
public class UsersAddEditActivity extends AppCompatActivity {

    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextEasyKey)
    EditText editTextEasyKey;
    @BindView(R.id.spinner4)
    Spinner spinner4;
    @BindView(R.id.switchVoidServices)
    Switch switchVoidServices;
    @BindView(R.id.switchDiscount)
    Switch switchDiscount;
    @BindView(R.id.textView53)
    TextView textView53;
    @BindView(R.id.editDiscountPrice)
    EditText editDiscountPrice;
    @BindView(R.id.switchRunWaiterSystem)
    Switch switchRunWaiterSystem;
    @BindView(R.id.switchRunKitchenSystem)
    Switch switchRunKitchenSystem;
    @BindView(R.id.switchViewReport)
    Switch switchViewReport;
    @BindView(R.id.switchExpressReport)
    Switch switchExpressReport;
    @BindView(R.id.switchNetworkSettings)
    Switch switchNetworkSettings;
    @BindView(R.id.switchVoidTax)
    Switch switchVoidTax;
    @BindView(R.id.switchOpenCloseCash)
    Switch switchOpenCloseCash;
    @BindView(R.id.switchDefultIItem)
    Switch switchDefultIItem;
    @BindView(R.id.switchVoidMinimumCharge)
    Switch switchVoidMinimumCharge;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.progressBar7)
    ProgressBar progressBar7;
    /**
     * The account being edited: null when the screen opens for a new user, and created at save
     * time, then filled from the views and sent.
     */
    UsersPermission usersPermission;
    @BindView(R.id.switchRefund)
    Switch switchRefund;
    @BindView(R.id.switchMainSettings)
    Switch switchMainSettings;
    /**
     * Holds this screen as the context for dialogs and toasts raised inside the listeners and the
     * background task, where this would name the anonymous class instead.
     */
    Activity activity;

    /**
     * Set just after the stored account type is selected in onCreate, so the next selection
     * callback skips its preset. The callback resets it to false, so any later choice by the user
     * applies a preset.
     */
    private boolean spinnerChangeFromGetData = false;

    /**
     * True only when the loaded account's type is Admin; it blocks the type presets and the
     * percentage division at save.
     */
    private boolean isAdmin = false;
    @BindView(R.id.switchStockEntry)
    Switch switchStockEntry;
    @BindView(R.id.switchInventoryReports)
    Switch switchInventoryReports;
    @BindView(R.id.switchStockReturning)
    Switch switchStockReturning;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_edit_add_activity);
        ButterKnife.bind(this);
        // progressBar7 is hidden here and not shown anywhere in this class; saving shows a
        // ProgressDialog instead.
        progressBar7.setVisibility(View.GONE);
        String userJson = null;
        // A saved state wins over the intent: after recreation the account JSON is read back from
        // the bundle that onSaveInstanceState wrote under the same key "User".
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                userJson = null;
            } else {
                userJson = extras.getString("User");
            }
        } else {
            // onSaveInstanceState stores a String, so the cast holds; a missing key gives null and
            // the screen opens as for a new user.
            userJson = (String) savedInstanceState.getSerializable("User");
        }

        if (userJson != null) {


            // Gson maps the JSON into a UsersPermission, and every value shown below comes from
            // this object's getters.
            usersPermission = new Gson().fromJson(userJson, UsersPermission.class);
        }

        List<String> categories = new ArrayList<String>();
        if (usersPermission != null) {
            // The type is trimmed, so a value with surrounding spaces still matches; any type
            // other than "Admin" falls through to the four staff types.
            if (usersPermission.getAccountType().trim().equals("Admin")) {
                categories.add("Admin");
                // The admin spinner holds a single entry, so the type cannot be changed and the
                // save sends back "Admin".
                ArrayAdapter<String> dataAdapterSpinner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories);
                spinner4.setAdapter(dataAdapterSpinner);


                isAdmin = true;
                switchVoidServices.setChecked(true);
                switchDiscount.setChecked(true);
                switchRunWaiterSystem.setChecked(true);
                switchRunKitchenSystem.setChecked(true);
                switchViewReport.setChecked(true);
                switchExpressReport.setChecked(true);
                switchNetworkSettings.setChecked(true);
                switchVoidTax.setChecked(true);
                switchRefund.setChecked(true);
                switchOpenCloseCash.setChecked(true);
                switchDefultIItem.setChecked(true);
                switchVoidMinimumCharge.setChecked(true);
                switchMainSettings.setChecked(true);
                switchStockEntry.setChecked(true);
                switchInventoryReports.setChecked(true);

                switchStockReturning.setChecked(true);

                switchInventoryReports.setChecked(true);


                // With every switch disabled the all-on values cannot be changed, so the save
                // copies every permission back as true.
                switchVoidServices.setEnabled(false);
                switchDiscount.setEnabled(false);
                switchMainSettings.setEnabled(false);
                switchRunWaiterSystem.setEnabled(false);
                switchRunKitchenSystem.setEnabled(false);
                switchViewReport.setEnabled(false);
                switchExpressReport.setEnabled(false);
                switchNetworkSettings.setEnabled(false);
                switchVoidTax.setEnabled(false);
                switchRefund.setEnabled(false);
                switchOpenCloseCash.setEnabled(false);
                switchDefultIItem.setEnabled(false);
                switchVoidMinimumCharge.setEnabled(false);
                // Saving an admin sends this "100" back as 100: only a value typed for another
                // user is divided by 100.
                editDiscountPrice.setText("100");
                editDiscountPrice.setEnabled(false);


                switchStockReturning.setEnabled(false);

                switchStockEntry.setEnabled(false);
                switchInventoryReports.setEnabled(false);

            } else {
                // The order of these entries is the position used by the setSelection calls below
                // and by the presets in the selection listener: 0 Manager, 1 Casher, 2 Kitchen
                // Employee, 3 Waiter.
                categories.add("Manager");
                categories.add("Casher");
                categories.add("Kitchen Employee");
                categories.add("Waiter");

                isAdmin = false;
                ArrayAdapter<String> dataAdapterSpinner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories);
                spinner4.setAdapter(dataAdapterSpinner);

                // A type that matches none of the four names leaves the spinner on its first
                // entry, Manager.
                if (usersPermission.getAccountType().trim().equals("Manager"))
                    spinner4.setSelection(0);
                if (usersPermission.getAccountType().trim().equals("Casher"))
                    spinner4.setSelection(1);
                if (usersPermission.getAccountType().trim().equals("Kitchen Employee"))
                    spinner4.setSelection(2);
                if (usersPermission.getAccountType().trim().equals("Waiter"))
                    spinner4.setSelection(3);
                // Keeps the stored permissions from being overwritten by the selection callback
                spinnerChangeFromGetData = true;
                // The switches are filled from the stored flags after the flag is set, so the
                // skipped callback cannot replace them with a preset.
                switchVoidServices.setChecked(usersPermission.getVoidServices());
                switchDiscount.setChecked(usersPermission.getMakeDiscount());


                switchStockEntry.setChecked(usersPermission.getOpenStockEntry());
                switchInventoryReports.setChecked(usersPermission.getOpenInventoryReports());


                switchStockReturning.setChecked(usersPermission.getOpenStockReturning());


                switchRunWaiterSystem.setChecked(usersPermission.getOpenWaiterSystem());
                switchRunKitchenSystem.setChecked(usersPermission.getOpenKitchenMonitor());
                switchViewReport.setChecked(usersPermission.getViewReports());
                switchExpressReport.setChecked(usersPermission.getViewExpressReports());

                switchNetworkSettings.setChecked(usersPermission.getOpenAndEditDeviceSetting());
                switchVoidTax.setChecked(usersPermission.getVoidTax());

                switchRefund.setChecked(usersPermission.getRefund());

                switchOpenCloseCash.setChecked(usersPermission.getOpenAndCloseCashDay());
                switchDefultIItem.setChecked(usersPermission.getDefaultItem());
                switchVoidMinimumCharge.setChecked(usersPermission.getVoidMinimumCharge());
                // A stored value is shown as it is. For example 0.25f is shown as "0.25".
                editDiscountPrice.setText(Float.toString(usersPermission.getMaxDiscountPrice()));
                switchMainSettings.setChecked(usersPermission.getViewAndEditBackOfficeSetting());


            }
            // Both branches share this step. The key is shown as its decimal digits, so a stored
            // 1234 appears as "1234".
            editTextName.setText(usersPermission.getUserName());
            editTextEasyKey.setText(Integer.toString(usersPermission.getEasyAccessKey()));

        }


        // A new user gets the four staff types and no stored values. When the spinner reports its
        // first selection, spinnerChangeFromGetData is still false, so the Manager preset for
        // position 0 is applied.
        if (usersPermission == null) {
            categories.add("Manager");
            categories.add("Casher");
            categories.add("Kitchen Employee");
            categories.add("Waiter");

            ArrayAdapter<String> dataAdapterSpinner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories);
            spinner4.setAdapter(dataAdapterSpinner);

        }

        // Assigned before any listener can run, because the watchers, dialogs and background task
        // below use it as their context.
        activity = this;

        editTextEasyKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Only a field holding exactly "0" is rejected, so the check fires when 0 is typed
                // as the first digit; "10" passes because its length is 2.
                boolean condetionkey = editTextEasyKey.getText().toString().length() == 1;
                boolean condetion0 = editTextEasyKey.getText().toString().trim().equals("0");
                if ((condetion0) & (condetionkey)) {

                    new AlertDialog.Builder(activity)
                            .setTitle("failed Easy Access Key input ")
                            .setMessage("You cannot start on digit 0 at the beginning of the key")
                            .setNegativeButton("Ok", null)
                            .show();

                    // Clearing the field calls this watcher again with an empty field, which does
                    // not match, so no second dialog appears.
                    editTextEasyKey.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editDiscountPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field becomes "0.0" and a lone "." becomes "0.", so the parse on save
                // never sees those two inputs. A value above 1 is left as typed until save, so a
                // percentage such as 25 can be typed one digit at a time.
                if ((editDiscountPrice.getText().toString() == null) | (editDiscountPrice.getText().toString().trim().equals(""))) {
                    // Setting text here calls afterTextChanged again with "0.0", which matches
                    // neither case, so the loop ends after one more pass.
                    editDiscountPrice.setText("0.0");
                } else {
                    if (editDiscountPrice.getText().toString().trim().equals("."))
                        editDiscountPrice.setText("0.");

                }

            }
        });


        // Applies a fixed permission preset for the chosen staff type, unless the change came from
        // loading a stored account or the account is Admin. The presets leave the discount field
        // as it is.
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerChangeFromGetData == false) {
                    if (isAdmin == false) {
                        // Manager: every switch is on except view reports and back-office
                        // settings.
                        if (position == 0) {
                            switchNetworkSettings.setChecked(true);
                            switchRunKitchenSystem.setChecked(true);
                            switchRunWaiterSystem.setChecked(true);
                            switchDefultIItem.setChecked(true);
                            switchExpressReport.setChecked(true);
                            switchOpenCloseCash.setChecked(true);
                            switchDiscount.setChecked(true);
                            switchStockEntry.setChecked(true);
                            switchInventoryReports.setChecked(true);
                            switchStockReturning.setChecked(true);
                            switchVoidMinimumCharge.setChecked(true);
                            switchViewReport.setChecked(false);
                            switchVoidTax.setChecked(true);
                            switchRefund.setChecked(true);
                            switchVoidServices.setChecked(true);
                            switchMainSettings.setChecked(false);

                        }
                        // Casher: only express reports, opening and closing the cash day, and the
                        // three stock switches are on.
                        if (position == 1) {
                            switchNetworkSettings.setChecked(false);
                            switchRunKitchenSystem.setChecked(false);
                            switchRunWaiterSystem.setChecked(false);
                            switchDefultIItem.setChecked(false);
                            switchExpressReport.setChecked(true);
                            switchOpenCloseCash.setChecked(true);
                            switchDiscount.setChecked(false);
                            switchStockEntry.setChecked(true);
                            switchInventoryReports.setChecked(true);
                            switchStockReturning.setChecked(true);
                            switchVoidMinimumCharge.setChecked(false);
                            switchViewReport.setChecked(false);
                            switchVoidTax.setChecked(false);
                            switchRefund.setChecked(false);
                            switchVoidServices.setChecked(false);
                            switchMainSettings.setChecked(false);

                        }
                        // Kitchen Employee: only network settings and the kitchen system are on.
                        if (position == 2) {
                            switchNetworkSettings.setChecked(true);
                            switchRunKitchenSystem.setChecked(true);
                            switchRunWaiterSystem.setChecked(false);
                            switchDefultIItem.setChecked(false);
                            switchExpressReport.setChecked(false);
                            switchOpenCloseCash.setChecked(false);
                            switchDiscount.setChecked(false);
                            switchStockEntry.setChecked(false);
                            switchInventoryReports.setChecked(false);
                            switchStockReturning.setChecked(false);
                            switchVoidMinimumCharge.setChecked(false);
                            switchViewReport.setChecked(false);
                            switchVoidTax.setChecked(false);
                            switchRefund.setChecked(false);
                            switchVoidServices.setChecked(false);
                            switchMainSettings.setChecked(false);
                            switchStockEntry.setChecked(false);

                            switchStockReturning.setChecked(false);

                        }
                        // Waiter: only network settings and the waiter system are on.
                        if (position == 3) {
                            switchNetworkSettings.setChecked(true);
                            switchRunKitchenSystem.setChecked(false);
                            switchRunWaiterSystem.setChecked(true);
                            switchDefultIItem.setChecked(false);
                            switchExpressReport.setChecked(false);
                            switchOpenCloseCash.setChecked(false);
                            switchDiscount.setChecked(false);
                            switchStockEntry.setChecked(false);
                            switchInventoryReports.setChecked(false);
                            switchStockReturning.setChecked(false);
                            switchVoidMinimumCharge.setChecked(false);
                            switchViewReport.setChecked(false);
                            switchVoidTax.setChecked(false);
                            switchRefund.setChecked(false);
                            switchVoidServices.setChecked(false);
                            switchMainSettings.setChecked(false);
                            switchStockEntry.setChecked(false);
                            switchInventoryReports.setChecked(false);
                            switchStockReturning.setChecked(false);

                        }

                    }
                }
                // Reset after every callback, including a skipped one, so only the single callback
                // that follows loading is ignored.
                spinnerChangeFromGetData = false;


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    /**
     * Stores the account as it was last loaded or saved, as JSON under "User", which onCreate
     * reads back before the intent. Nothing is stored for a new user who has not been saved yet.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (usersPermission != null)
            outState.putSerializable("User", new Gson().toJson(usersPermission));
    }


    /**
     * Handles both buttons: close leaves without sending anything, and save checks the inputs,
     * then sends the account.
     */
    @OnClick({R.id.buttonClose, R.id.buttonSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                finish();
                break;
            case R.id.buttonSave:
                // The key needs at least 4 characters and the name at least 2. Each failure shows
                // a dialog and sends nothing, and the key is checked first.
                if (editTextEasyKey.getText().toString().length() < 4) {

                    new AlertDialog.Builder(activity)
                            .setTitle("failed Easy Access Key input ")
                            .setMessage("You have entered less than 4 characters for password")
                            .setNegativeButton("Ok", null)
                            .show();
                } else if (editTextName.getText().toString().length() < 2) {
                    new AlertDialog.Builder(activity)
                            .setTitle("failed name input ")
                            .setMessage("You have entered less than 2 characters for name")
                            .setNegativeButton("Ok", null)
                            .show();
                } else {
                    // The object for a new user is created here, so a later save from the same
                    // screen, for example after a 409 reply, reuses it.
                    if (usersPermission == null)
                        usersPermission = new UsersPermission();
                    usersPermission.setVoidServices(switchVoidServices.isChecked());
                    usersPermission.setMakeDiscount(switchDiscount.isChecked());


                    usersPermission.setOpenStockEntry(switchStockEntry.isChecked());
                    usersPermission.setOpenInventoryReports(switchInventoryReports.isChecked());


                    usersPermission.setOpenStockReturning(switchStockReturning.isChecked());


                    usersPermission.setOpenWaiterSystem(switchRunWaiterSystem.isChecked());
                    usersPermission.setOpenKitchenMonitor(switchRunKitchenSystem.isChecked());
                    usersPermission.setViewReports(switchViewReport.isChecked());
                    usersPermission.setViewExpressReports(switchExpressReport.isChecked());
                    usersPermission.setOpenAndEditDeviceSetting(switchNetworkSettings.isChecked());
                    usersPermission.setVoidTax(switchVoidTax.isChecked());

                    usersPermission.setRefund(switchRefund.isChecked());


                    usersPermission.setOpenAndCloseCashDay(switchOpenCloseCash.isChecked());
                    usersPermission.setDefaultItem(switchDefultIItem.isChecked());
                    usersPermission.setVoidMinimumCharge(switchVoidMinimumCharge.isChecked());
                    usersPermission.setViewAndEditBackOfficeSetting(switchMainSettings.isChecked());
                    // The account type is the spinner's text, so the saved names are exactly the
                    // entries added in onCreate.
                    usersPermission.setAccountType(spinner4.getSelectedItem().toString());
                    try {
                        // Text that is not a number fails this parse and lands in the catch, which
                        // saves 0.
                        Float MaxDiscountPrice = Float.valueOf(editDiscountPrice.getText().toString());
                        // Values above 1 are treated as percentages and turned into a fraction:
                        // "15" is saved as 0.15. The admin's fixed 100 is not typed, and is saved
                        // as it is.
                        if (MaxDiscountPrice > 1 && !isAdmin) {
                            // Values from 0 up to 1 are kept as fractions, so "0.5" is saved as
                            // 0.5 and "1" as 1.
                            MaxDiscountPrice = MaxDiscountPrice / 100;
                        }
                        usersPermission.setMaxDiscountPrice(MaxDiscountPrice);
                    } catch (Exception e) {
                        usersPermission.setMaxDiscountPrice(0.00f);
                    }
                    // The key is stored as an int, so "1234" becomes 1234.
                    usersPermission.setEasyAccessKey(Integer.parseInt(editTextEasyKey.getText().toString()));
                    usersPermission.setUserName(editTextName.getText().toString());


                    // Created on the UI thread, so onPreExecute can show it and each reply branch
                    // in onPostExecute can dismiss it.
                    final ProgressDialog progressDialog = new ProgressDialog(this);


                    new AsyncTask<UsersPermission, Void, ResponseObject>() {

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();

                            progressDialog.setTitle("Please Wait..");
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            // The dialog cannot be cancelled, so the screen stays covered and its
                            // buttons cannot be used until a reply dismisses it.
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage("Save Data");

                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();

                        }


                        @Override
                        protected ResponseObject doInBackground(UsersPermission... usersPermissions) {
                            // The system type from Config picks the request type: 1 when the
                            // current system type is 1, and 2 for any other value.
                            int type = 1;
                            if (Config.getCurrentSystemType() != 1)
                                type = 2;


                            // Runs off the UI thread and sends the field usersPermission, the same
                            // object filled above, with the session token, shop id, master device
                            // MAC address and QR key from Config.
                            return ApiControllerSet.addEditUsersPermission(Config.getToken(), Config.getShopId(),
                                    Config.getMasterDeviceMacAddress(), type, Config.getQRKey(),
                                    usersPermission);

                        }

                        @Override
                        protected void onPostExecute(ResponseObject responseObject) {
                            super.onPostExecute(responseObject);

                            // The reply code picks the outcome. Code 0 is the network failure
                            // case, and the screen stays open with the entered values so the save
                            // can be tried again.
                            if (responseObject.getHttpCode() == 0) {
                                Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();


                            } else if (responseObject.getHttpCode() == 409) {
                                // 409: the easy access key was refused, so the key field is
                                // cleared and the user stays on the screen to choose another.
                                new AlertDialog.Builder(activity)
                                        .setTitle("failed Easy Access Key input ")
                                        .setMessage("Can't Use this Easy Access key")
                                        .setNegativeButton("Ok", null)
                                        .show();
                                editTextEasyKey.setText("");
                                progressDialog.dismiss();

                            } else if (responseObject.getHttpCode() == 200) {
                                // 200: the account is saved and the screen closes.
                                Toast.makeText(activity, "The user has been saved successfully", Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                activity.finish();

                            } else if (responseObject.getHttpCode() == 401) {
                                // 401: Config.Logout takes over with this activity.
                                Config.Logout(activity);
                                progressDialog.dismiss();
                            } else {
                                // Any other code is shown in the toast, and the screen stays open
                                // for another try.
                                Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }

                        }
                    }.execute(usersPermission);
                }

                break;
        }
    }
}
