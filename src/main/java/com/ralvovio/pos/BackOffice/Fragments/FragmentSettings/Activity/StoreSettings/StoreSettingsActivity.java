/*
 * Loads a shop's editable settings from the server each time the screen resumes, fills the form,
 * and sends the edited values back on save. onResume starts a background fetch. Its result fills
 * the widgets and is kept in settingsForEditA. The save handler validates the form, writes the
 * values into that same fetched Shop and Settings, and posts the Shop. Save therefore depends on a
 * load that has already succeeded. The checked-change listener turns the price fields on or off as
 * the switches and radio buttons flip. Both requests send the same Config credentials and a
 * wherefrom value of 1 or 2, chosen from Config.getCurrentSystemType().
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.StoreSettings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.Settings.Settings;
import com.ralvovio.pos.JsonObject.Settings.SettingsForEdit;
import com.ralvovio.pos.JsonObject.Shop.Shop;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Store settings form. It is its own listener for the three switches and the three minimum-charge
 * radio buttons, so each toggle updates whether the matching input field is enabled.
 */
public class StoreSettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.spinnerPhone)
    CountryCodePicker spinnerPhone;
    @BindView(R.id.spinnerTable)
    Spinner spinnerTable;
    @BindView(R.id.switchAddedServices)
    Switch switchAddedServices;
    @BindView(R.id.editTextServicePrice)
    EditText editTextServicePrice;
    @BindView(R.id.switchTax)
    Switch switchTax;
    @BindView(R.id.editTextTaxPrice)
    EditText editTextTaxPrice;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.radioButton4)
    RadioButton radioButton4;
    @BindView(R.id.switchPending)
    Switch switchPending;
    @BindView(R.id.editTextPendingAlaret)
    EditText editTextPendingAlaret;
    @BindView(R.id.editTextBtn1)
    EditText editTextBtn1;
    @BindView(R.id.editTextBtn2)
    EditText editTextBtn2;
    @BindView(R.id.editTextBtn3)
    EditText editTextBtn3;
    @BindView(R.id.editTextBtn4)
    EditText editTextBtn4;
    @BindView(R.id.editTextBtn5)
    EditText editTextBtn5;
    @BindView(R.id.editTextBtn6)
    EditText editTextBtn6;
    @BindView(R.id.progressBar7)
    ProgressBar progressBar7;
    @BindView(R.id.spinnerTime)
    Spinner spinnerTime;
    @BindView(R.id.radioButton5)
    RadioButton radioButton5;
    @BindView(R.id.editCurrency)
    EditText editCurrency;
    @BindView(R.id.editTextMinimumPrice)
    EditText editTextMinimumPrice;


    /**
     * Assigned each time the time zone spinner is rebuilt.
     */
    SimpleDateFormat sdf;
    /**
     * Adapter over every time zone ID, rebuilt by viewSpinerTimeZone on each load.
     */
    ArrayAdapter idAdapter;
    /**
     * Reference to this screen, used inside the AsyncTask callbacks, where this would mean the
     * task.
     */
    Activity activity;
    /**
     * Last successfully loaded settings, set only on an HTTP 200 load. Save reads it and edits its
     * Shop and Settings in place, so it must be non-null before save runs.
     */
    SettingsForEdit settingsForEditA;
    /**
     * Server flag from the last load. When false, save refuses a table count lower than
     * oldTableCount.
     */
    boolean tableCanBeChange;
    /**
     * Table count at load time, used as the floor for the table spinner when table changes are
     * locked.
     */
    int oldTableCount;

    /**
     * Binds the views, then registers the listeners. The bind must come first, or the fields would
     * still be null when the listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_settings_activity);
        ButterKnife.bind(this);
        // Listeners are in place before any load. Later setChecked calls in onPostExecute fire
        // onCheckedChanged whenever the state changes, and that keeps the enabled state of the
        // fields in line with the loaded values.
        switchAddedServices.setOnCheckedChangeListener(this);
        switchTax.setOnCheckedChangeListener(this);
        switchPending.setOnCheckedChangeListener(this);
        radioButton3.setOnCheckedChangeListener(this);
        radioButton4.setOnCheckedChangeListener(this);
        radioButton5.setOnCheckedChangeListener(this);

        // Only the open event does anything: it retitles the country picker dialog. Dismiss and
        // cancel are ignored.
        spinnerPhone.setDialogEventsListener(new CountryCodePicker.DialogEventsListener() {
            @Override
            public void onCcpDialogOpen(Dialog dialog) {
                TextView textView = dialog.findViewById(R.id.textView_title);
                textView.setText("Select Country or Region");
            }

            @Override
            public void onCcpDialogDismiss(DialogInterface dialog) {

            }

            @Override
            public void onCcpDialogCancel(DialogInterface dialog) {

            }
        });


        activity = this;
    }


    /**
     * Runs on every resume, so coming back to this screen reloads from the server and overwrites
     * any unsaved edits in the form.
     */
    @Override
    protected void onResume() {
        super.onResume();


        AsyncTask<Void, Void, ResponseObject> getAllCategoryAsync = new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressBar7.setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... products) {

                // System type 1 maps to wherefrom 1 and any other type to 2. Both branches assign,
                // so the initial 2 is never used.
                int wherefrom = 2;

                if (Config.getCurrentSystemType() == 1) {


                    wherefrom = 1;
                } else {

                    wherefrom = 2;
                }

                return
                        ApiControllerSet.getAllSettingsForEdit(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(),
                                wherefrom, Config.getQRKey(), null);

            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);


                progressBar7.setVisibility(View.GONE);
                // HTTP code 0 is treated as a network failure. The screen closes, because it
                // cannot be edited without loaded data.
                if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG)
                            .show();
                    activity.finish();
                    return;
                }
                // An unauthorised response logs the user out through Config and leaves this screen
                // as it is.
                if (responseObject.getHttpCode() == 401) {
                    Config.Logout(activity);

                    return;
                }
                if (responseObject.getHttpCode() == 200) {


                    SettingsForEdit settingsForEdit = (SettingsForEdit) responseObject.getObject();

                    Shop shop = settingsForEdit.getShopsEntity();

                    Settings settings = settingsForEdit.getShopsEntity().getSettings();

                    editTextName.setText(shop.getName());

                    // Builds the time zone list and selects the shop's zone. Must run before the
                    // save path reads spinnerTime.getSelectedItem().
                    viewSpinerTimeZone(shop.getTimeZoneId());


                    // The stored country code is trimmed before it goes to the picker, so stray
                    // spaces from the server do not break the parse.
                    spinnerPhone.setFullNumber(settings.getCountryCode().trim());

                    editCurrency.setText(shop.getCurrency());

                    // Holds the values 0 to 249, so list position and table count are the same
                    // number. For example, 12 tables means position 12, which shows 12. Save
                    // relies on this when it stores the selected position as the count.
                    List<Integer> numbers = new ArrayList<>();
                    for (int i = 0; i < 250; i++) {
                        numbers.add(i);
                    }

                    tableCanBeChange = settingsForEdit.getTableCanBeChange();

                    oldTableCount = settings.getTotalTablesAvailable();

                    ArrayAdapter<Integer> spinnerArrayAdapter = new ArrayAdapter<Integer>(activity, android.R.layout.simple_spinner_item, numbers);
                    spinnerTable.setAdapter(spinnerArrayAdapter);
                    // A count of 250 or more has no matching position in the list.
                    spinnerTable.setSelection(settings.getTotalTablesAvailable());
                    // setChecked(true) fires the listener and enables the price field. The else
                    // branch disables the field itself, because no event fires if the switch was
                    // already off.
                    switchAddedServices.setChecked(settings.getAddedServices());

                    if (settings.getAddedServices() == true) {
                        editTextServicePrice.setText(Double.toString(settings.getAddedServicePrice()));
                    } else {
                        editTextServicePrice.setEnabled(false);
                        editTextServicePrice.setText("0.0");
                    }
                    switchTax.setChecked(settings.getAddedTax());

                    if (settings.getAddedTax() == true) {
                        editTextTaxPrice.setText(Double.toString(settings.getAddedTaxPrice()));
                    } else {
                        editTextTaxPrice.setEnabled(false);
                        editTextTaxPrice.setText("0.0");
                    }

                    switchPending.setChecked(settings.getPendingServices());

                    if (settings.getPendingServices() == true) {
                        editTextPendingAlaret.setText(Integer.toString(settings.getMonitorDurationAlarmStart()));
                    } else {
                        editTextPendingAlaret.setEnabled(false);
                        editTextPendingAlaret.setText("0");

                    }


                    // Minimum charge modes map to radio buttons as 0 to radioButton3, 1 to
                    // radioButton5 and 2 to radioButton4. Save uses the same mapping in reverse.
                    // Any other value leaves the radio buttons and the price field as they were.
                    if (settings.getMinimumCharges() == 0) {
                        radioButton3.setChecked(true);
                        editTextMinimumPrice.setEnabled(false);
                        editTextMinimumPrice.setText("0.0");
                    }

                    if (settings.getMinimumCharges() == 1) {
                        radioButton5.setChecked(true);
                        editTextMinimumPrice.setEnabled(true);
                        editTextMinimumPrice.setText(Double.toString(settings.getMinimumChargesPrice()));
                    }

                    if (settings.getMinimumCharges() == 2) {
                        radioButton4.setChecked(true);
                        editTextMinimumPrice.setEnabled(true);
                        editTextMinimumPrice.setText(Double.toString(settings.getMinimumChargesPrice()));

                    }


                    // Preset price buttons are shown as Double strings, so 5 appears as "5.0".
                    editTextBtn1.setText(Double.toString(settings.getPriceButton1()));
                    editTextBtn2.setText(Double.toString(settings.getPriceButton2()));
                    editTextBtn3.setText(Double.toString(settings.getPriceButton3()));
                    editTextBtn4.setText(Double.toString(settings.getPriceButton4()));
                    editTextBtn5.setText(Double.toString(settings.getPriceButton5()));
                    editTextBtn6.setText(Double.toString(settings.getPriceButton6()));


                    // When the server reports that the time zone cannot change, the spinner is
                    // locked and a notice is shown. The loaded zone is still selected, and save
                    // still sends it.
                    if (settingsForEdit.getCanBeChange() == false) {
                        new AlertDialog.Builder(activity)
                                .setTitle("You cannot modify timezone")
                                .setMessage("Please note that you cannot modify timeZone code before closing the cash day before 12:00 am")
                                .setNegativeButton("Ok", null).show();

                        spinnerTime.setEnabled(false);
                    }


                    progressBar7.setVisibility(View.GONE);

                    // Stored last, and only on success, so save never sees a partly filled load.
                    settingsForEditA = settingsForEdit;


                } else {
                    // Any other status shows its code and closes the screen.
                    Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG)
                            .show();

                    activity.finish();
                }


            }
        };

        getAllCategoryAsync.execute();


    }

    /**
     * Close finishes without saving. Save validates the fields, fills blank numeric fields with
     * zero, copies the form into the loaded model and posts it in the background.
     */
    @OnClick({R.id.buttonClose, R.id.buttonSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:

                finish();

                break;
            case R.id.buttonSave:


                // The trimmed name needs at least 4 characters: "Cafe" passes and "Bar" fails. The
                // untrimmed text is what gets stored.
                if (editTextName.getText().toString().trim().length() < 4) {

                    new AlertDialog.Builder(activity)
                            .setTitle("failed StoreName Key input ")
                            .setMessage("You have entered less than 4 characters for storeName")
                            .setNegativeButton("Ok", null).show();
                    return;

                }

                // When table changes are locked, lowering the count is undone and the save stops.
                // Raising it is allowed. For example, with oldTableCount 10, choosing 8 resets the
                // spinner to 10 and choosing 12 passes.
                if (tableCanBeChange == false) {
                    if (spinnerTable.getSelectedItemPosition() < oldTableCount) {
                        spinnerTable.setSelection(oldTableCount);
                        new AlertDialog.Builder(activity)
                                .setTitle("The capacity of the tables in the restaurant")
                                .setMessage("you can't change capacity of the tables before close all tables billings")
                                .setNegativeButton("Ok", null).show();

                        return;
                    }
                }


                // The currency needs at least one non-blank character.
                if (editCurrency.getText().toString().trim().length() < 1) {

                    new AlertDialog.Builder(activity)
                            .setTitle("failed currency Key input ")
                            .setMessage("You have entered less than 4 characters for currency")
                            .setNegativeButton("Ok", null).show();
                    return;

                }

                // Blank numeric fields get a zero string here, so the Double.valueOf and
                // Integer.valueOf calls below do not get an empty string. The screen shows the
                // filled-in zeros afterwards.
                if (editTextMinimumPrice.getText().toString().trim().length() == 0) {

                    editTextMinimumPrice.setText("0.0");
                }

                if (editTextServicePrice.getText().toString().trim().length() == 0) {

                    editTextServicePrice.setText("0.0");
                }


                if (editTextTaxPrice.getText().toString().trim().length() == 0) {

                    editTextTaxPrice.setText("0.0");
                }

                if (editTextPendingAlaret.getText().toString().length() == 0) {

                    editTextPendingAlaret.setText("0");
                }


                if (editTextBtn1.getText().toString().trim().length() == 0) {

                    editTextBtn1.setText("0");
                }


                if (editTextBtn2.getText().toString().trim().length() == 0) {

                    editTextBtn2.setText("0");
                }

                if (editTextBtn3.getText().toString().trim().length() == 0) {

                    editTextBtn3.setText("0");
                }
                if (editTextBtn4.getText().toString().trim().length() == 0) {

                    editTextBtn4.setText("0");
                }
                if (editTextBtn5.getText().toString().trim().length() == 0) {

                    editTextBtn5.setText("0");
                }

                if (editTextBtn6.getText().toString().trim().length() == 0) {

                    editTextBtn6.setText("0");
                }

                // These are the very objects held in settingsForEditA, so the edits change the
                // loaded model itself. After a failed save, the edits stay in it until the next
                // reload replaces it.
                Shop shop = settingsForEditA.getShopsEntity();

                Settings settings = settingsForEditA.getShopsEntity().getSettings();


                shop.setName(editTextName.getText().toString());
                // Sends the selected time zone ID string exactly as listed by
                // TimeZone.getAvailableIDs.
                shop.setTimeZoneId(spinnerTime.getSelectedItem().toString());

                shop.setCurrency(editCurrency.getText().toString());


                // The spinner position is the table count, because of the 0 to 249 list built on
                // load.
                settings.setTotalTablesAvailable(spinnerTable.getSelectedItemPosition());
                settings.setAddedServices(switchAddedServices.isChecked());
                settings.setAddedServicePrice(Double.valueOf(editTextServicePrice.getText().toString()));
                settings.setAddedTax(switchTax.isChecked());
                settings.setAddedTaxPrice(Double.valueOf(editTextTaxPrice.getText().toString()));
                settings.setCountryCode(spinnerPhone.getSelectedCountryCode());


                // The checks run in the order mode 0, 1, 2. If more than one button were checked,
                // the later check would win.
                if (radioButton3.isChecked()) {
                    settings.setMinimumCharges(0);
                }

                if (radioButton5.isChecked()) {
                    settings.setMinimumCharges(1);
                }


                if (radioButton4.isChecked()) {
                    settings.setMinimumCharges(2);
                }

                // Text is parsed even when the field is disabled, so a disabled field still sends
                // whatever it holds. Non-numeric text such as "1,5" makes Double.valueOf throw
                // NumberFormatException.
                settings.setMinimumChargesPrice(Double.valueOf(editTextMinimumPrice.getText().toString()));


                settings.setPendingServices(switchPending.isChecked());
                // Must be a whole number. "2.5" makes Integer.valueOf throw NumberFormatException.
                settings.setMonitorDurationAlarmStart(Integer.valueOf(editTextPendingAlaret.getText().toString()));

                settings.setPriceButton1(Double.valueOf(editTextBtn1.getText().toString()));
                settings.setPriceButton2(Double.valueOf(editTextBtn2.getText().toString()));
                settings.setPriceButton3(Double.valueOf(editTextBtn3.getText().toString()));
                settings.setPriceButton4(Double.valueOf(editTextBtn4.getText().toString()));
                settings.setPriceButton5(Double.valueOf(editTextBtn5.getText().toString()));
                settings.setPriceButton6(Double.valueOf(editTextBtn6.getText().toString()));

                // Reattaches the edited Settings so that the single Shop passed to execute carries
                // everything.
                shop.setSettings(settings);


                // Posts the edited Shop. Save is disabled while the request runs, and every
                // failure path turns it back on so the user can retry.
                AsyncTask<Shop, Void, ResponseObject> getAllLoyaltyTaskAsync = new AsyncTask<Shop, Void, ResponseObject>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressBar7.setVisibility(View.VISIBLE);

                        buttonSave.setEnabled(false);
                    }

                    @Override
                    protected ResponseObject doInBackground(Shop... shops) {
                        int wherefrom = 2;

                        if (Config.getCurrentSystemType() == 1) {


                            wherefrom = 1;
                        } else {

                            wherefrom = 2;
                        }


                        // shops[0] is the Shop handed to execute below.
                        return ApiControllerSet.addEditStoreSettings(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(),
                                wherefrom, Config.getQRKey(), shops[0], null);

                    }

                    @Override
                    protected void onPostExecute(ResponseObject responseObject) {
                        super.onPostExecute(responseObject);


                        // On a network failure the user stays on the screen with the edits intact.
                        // The button and progress bar are reset for a retry.
                        if (responseObject.getHttpCode() == 0) {
                            Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG)
                                    .show();
                            buttonSave.setEnabled(true);
                            progressBar7.setVisibility(View.GONE);
                            return;
                        }
                        // A 409 means the store name is already taken, as the dialog tells the
                        // user. The form stays open so the name can be changed.
                        if (responseObject.getHttpCode() == 409) {

                            new AlertDialog.Builder(activity)
                                    .setTitle("You cannot modify store name")
                                    .setMessage("Please note that you cannot modify store name because this name already exist")
                                    .setNegativeButton("Ok", null).show();

                            buttonSave.setEnabled(true);
                            progressBar7.setVisibility(View.GONE);

                            return;
                        }

                        // On success the screen closes. The button is not re-enabled because the
                        // activity is finishing.
                        if (responseObject.getHttpCode() == 200) {


                            Toast.makeText(activity, "The settings has been saved successfully", Toast.LENGTH_LONG)
                                    .show();
                            activity.finish();
                            return;
                        } else {

                            // Any other status shows its code and unlocks save again.
                            Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG)
                                    .show();
                            buttonSave.setEnabled(true);
                            progressBar7.setVisibility(View.GONE);
                        }
                    }
                };

                getAllLoyaltyTaskAsync.execute(shop);


                break;
        }
    }

    /**
     * Fills the spinner with every time zone ID and selects the one equal to timeZone after
     * trimming both. The match is case-sensitive. With no match the spinner keeps its first entry.
     * A null timeZone makes trim throw.
     */
    private void viewSpinerTimeZone(String timeZone) {

        // Note case-sensitivity
        String[] ids = TimeZone.getAvailableIDs();

        sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy HH:mm:ss", Locale.ENGLISH);
        idAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ids);
        idAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTime.setAdapter(idAdapter);
        int counter = 0;
        // counter follows the array position, which matches the adapter order because the adapter
        // is built from this same array.
        for (String id : ids) {

            if (id.trim().equals(timeZone.trim())) {
                spinnerTime.setSelection(counter);
                break;

            }
            counter++;


        }

    }

    /**
     * Enables or disables the input field tied to each toggle. For the switches, unchecking
     * disables the field. Disabled fields keep their text, and save still parses and sends it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {


            case R.id.switchAddedServices:

                if (isChecked) {

                    editTextServicePrice.setEnabled(true);
                    break;
                }

                editTextServicePrice.setEnabled(false);
                break;

            case R.id.switchTax:

                if (isChecked) {

                    editTextTaxPrice.setEnabled(true);
                    break;
                }

                editTextTaxPrice.setEnabled(false);
                break;

            case R.id.switchPending:
                if (isChecked) {

                    editTextPendingAlaret.setEnabled(true);
                    break;
                }

                editTextPendingAlaret.setEnabled(false);
                break;

            // Mode 0 has no minimum price, so its field is disabled. The other two modes enable
            // it. Unchecked radio events change nothing, because the newly checked button's own
            // event sets the state.
            case R.id.radioButton3:
                if (isChecked) {

                    editTextMinimumPrice.setEnabled(false);
                    break;
                }

                break;

            case R.id.radioButton4:
                if (isChecked) {

                    editTextMinimumPrice.setEnabled(true);
                    break;
                }

                break;

            case R.id.radioButton5:
                if (isChecked) {

                    editTextMinimumPrice.setEnabled(true);
                    break;
                }

                break;

        }

    }
}
