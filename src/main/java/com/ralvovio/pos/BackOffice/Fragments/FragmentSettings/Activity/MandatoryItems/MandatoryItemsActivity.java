/*
 * Lets a back-office user choose a service type from a spinner, view the items for it in a list
 * and switch its mandatory-item setting between disabled, active and, for Tables only, a third
 * radio option. RefreshSetting runs three server requests one after another (all items, the
 * default items for the current AdapterType, then the shop settings), fills the list adapter and
 * the radio buttons, and re-enables the controls. The radio listeners write the user's choice into
 * the static settings1 object, and Save on the adapter receives it. When the spinner selection
 * changes, a dialog asks whether to save first or to reload for the new service type.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.MandatoryItems;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.MandatoryItems.Adapter.AdapterMandatoryItemsSetting;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.Settings.Settings;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

public class MandatoryItemsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Service type code sent to the server and tested by every branch: 2 Tables, 3 OnDail, 4
     * Delivery, 5 Drive-Thru, 6 Online, which is the spinner position plus 2. It defaults to 2 and
     * is kept across recreation through the saved instance state.
     */
    public int AdapterType = 2;
    @BindView(R.id.spinner2)
    public Spinner spinner2;
    @BindView(R.id.radioButtonDisable)
    public RadioButton radioButtonDisable;
    @BindView(R.id.radioButtonActive)
    public RadioButton radioButtonActive;
    @BindView(R.id.buttonSave)
    public Button buttonSave;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.itemList)
    public ListView itemList;
    @BindView(R.id.progressBar8)
    public ProgressBar progressBar8;
    @BindView(R.id.radioGroup4)
    RadioGroup radioGroup4;
    @BindView(R.id.guideline15)
    Guideline guideline15;
    @BindView(R.id.footer)
    ConstraintLayout footer;
    @BindView(R.id.linearLayout10)
    ConstraintLayout linearLayout10;
    /**
     * Lets the first onItemSelected call skip the save prompt. A Spinner reports its initial
     * selection once the adapter is set, and no service switch has happened at that point.
     */
    boolean firstTimeRun = true;
    /**
     * Static so that the static RefreshSetting can assign it from its final callback. It stays
     * null until all three requests succeed, and onDestroy clears it.
     */
    static AdapterMandatoryItemsSetting adapterMandatoryItemsSetting;
    /**
     * Settings loaded by the last request. The radio listeners change it in place, and it is later
     * passed to the adapter's Save, so the listeners must not fire before it is assigned.
     */
    static Settings settings1;
    @BindView(R.id.radioButtonPepQty)
    public RadioButton radioButtonPepQty;

    /**
     * Hides the progress bar and re-enables the spinner, both buttons and all three radio buttons.
     * This is the same end state as a successful refresh, plus the Close button.
     */
    public void restView() {
        progressBar8.setVisibility(View.GONE);
        spinner2.setEnabled(true);
        buttonSave.setEnabled(true);
        buttonClose.setEnabled(true);
        radioButtonDisable.setEnabled(true);
        radioButtonActive.setEnabled(true);
        radioButtonPepQty.setEnabled(true);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mandatoryitems_setting_activity);
        ButterKnife.bind(this);
        // Restores the service type chosen before recreation. A missing key falls back to 2
        // (Tables).
        if (savedInstanceState != null) {
            AdapterType = savedInstanceState.getInt("AdapterType", 2);
        }


        // The list order sets the position-to-type mapping used in onItemSelected. For example,
        // "Delivery" is position 2, and 2 + 2 gives AdapterType 4.
        List<String> categories = new ArrayList<String>();
        categories.add("Tables");
        categories.add("OnDail");
        categories.add("Delivery");
        categories.add("Drive-Thru");
        categories.add("Online");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories);
        spinner2.setAdapter(dataAdapter);
        spinner2.setOnItemSelectedListener(this);
        // Reacts only to becoming checked, so the unchecking of the sibling button in the group is
        // ignored. For Tables it also resets the table item type to 0, which tells this choice
        // apart from the third option's type 2.
        radioButtonActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (AdapterType == 2) {
                        settings1.setTableDefaultItem(true);
                        settings1.setTableDefaultItemType(0);
                    }
                    if (AdapterType == 3) {
                        settings1.setOndailDefaultItem(true);
                    }
                    if (AdapterType == 4) {
                        settings1.setDeliveryDefaultItem(true);
                    }
                    if (AdapterType == 5) {
                        settings1.setDrivethruDefaultItem(true);
                    }
                    if (AdapterType == 6) {
                        settings1.setOnlineDefaultItem(true);
                    }

                }
            }
        });
        // Clears the default-item flag for the current service type. For Tables it also sets the
        // type back to 0.
        radioButtonDisable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (AdapterType == 2) {
                        settings1.setTableDefaultItem(false);
                        settings1.setTableDefaultItemType(0);
                    }
                    if (AdapterType == 3) {
                        settings1.setOndailDefaultItem(false);
                    }
                    if (AdapterType == 4) {
                        settings1.setDeliveryDefaultItem(false);
                    }
                    if (AdapterType == 5) {
                        settings1.setDrivethruDefaultItem(false);
                    }
                    if (AdapterType == 6) {
                        settings1.setOnlineDefaultItem(false);
                    }

                }
            }
        });
        // Only Tables (AdapterType 2) uses this option: it turns the flag on with type 2.
        // RefreshSetting hides this button for every other service type.
        radioButtonPepQty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (AdapterType == 2) {
                        settings1.setTableDefaultItem(true);
                        settings1.setTableDefaultItemType(2);
                    }

                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen always shows server data for the
        // current AdapterType.
        RefreshSetting(AdapterType, this, itemList, progressBar8, spinner2, buttonSave, this, radioButtonDisable, radioButtonActive, radioButtonPepQty);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the service type under the same key that onCreate reads back.
        outState.putInt("AdapterType", AdapterType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static adapter reference so it does not outlive this activity instance.
        adapterMandatoryItemsSetting = null;
    }


    /**
     * Static loader that receives every view it touches as a parameter. The radioButtons must be
     * passed in the order disable, active, third option, because the code addresses them by
     * indices 0, 1 and 2.
     */
    public static void RefreshSetting(
            int AdapterType,
            Activity activity, ListView itemList, ProgressBar progressBar,
            Spinner spinner, Button btnSave, MandatoryItemsActivity activity2, RadioButton... radioButtons) {
        // Cleared at the start, so until the chain below succeeds, no adapter from an earlier
        // service type stays in place.
        adapterMandatoryItemsSetting = null;

        new AsyncTask<Void, Void, ResponseObject>() {


            // Runs on the UI thread before the first request. It shows progress and locks the
            // spinner, Save and the radio buttons so the user cannot change state while loading;
            // Close stays usable.
            protected void onPreExecute() {
                super.onPreExecute();
                progressBar.setVisibility(View.VISIBLE);
                spinner.setEnabled(false);
                btnSave.setEnabled(false);
                radioButtons[0].setEnabled(false);
                radioButtons[1].setEnabled(false);
                radioButtons[2].setEnabled(false);
            }

            protected ResponseObject doInBackground(Void... param) {
                int systemType;
                // Any current system type other than 1 is sent as 2. The same mapping is repeated
                // before each of the three requests.
                if (Config.getCurrentSystemType() == 1) {
                    systemType = 1;
                } else {
                    systemType = 2;
                }
                ResponseObject responseObjectItems = ApiControllerSet.getAllItem(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), null);
                return responseObjectItems;
            }

            protected void onPostExecute(ResponseObject responseObjectItems) {
                super.onPostExecute(responseObjectItems);
                // Each of the three responses is handled the same way. Code 0 shows a network
                // toast and closes the screen, 401 logs out, 200 moves on to the next request, and
                // any other code shows the code and closes the screen.
                if (responseObjectItems.getHttpCode() == 0) {
                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    activity.finish();

                } else {
                    if (responseObjectItems.getHttpCode() == 401) {
                        Config.Logout(activity);
                    } else {
                        if (responseObjectItems.getHttpCode() == 200) {

                            // The second request starts only after the items request returns 200.
                            // Nesting the tasks gives a strict order, and each later callback can
                            // still reach the earlier responses.
                            new AsyncTask<Void, Void, ResponseObject>() {


                                protected void onPreExecute() {
                                    super.onPreExecute();
                                }

                                protected ResponseObject doInBackground(Void... param) {
                                    int systemType;
                                    if (Config.getCurrentSystemType() == 1) {
                                        systemType = 1;
                                    } else {
                                        systemType = 2;
                                    }
                                    // This is the only request that depends on the service type.
                                    // It fetches the default items for the AdapterType passed to
                                    // RefreshSetting.
                                    ResponseObject responseObjectSettingDEtItem = ApiControllerSet.getAllSettingDefaultItem(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), AdapterType, systemType, Config.getQRKey(), null);
                                    return responseObjectSettingDEtItem;
                                }

                                protected void onPostExecute(ResponseObject responseObjectSettingDEtItem) {
                                    super.onPostExecute(responseObjectSettingDEtItem);
                                    if (responseObjectSettingDEtItem.getHttpCode() == 0) {
                                        Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                        activity.finish();

                                    } else {
                                        if (responseObjectSettingDEtItem.getHttpCode() == 401) {
                                            Config.Logout(activity);
                                        } else {
                                            if (responseObjectSettingDEtItem.getHttpCode() == 200) {
                                                // The third request loads the shop settings. Its
                                                // callback builds the adapter from all three
                                                // results.
                                                new AsyncTask<Void, Void, ResponseObject>() {
                                                    protected ResponseObject doInBackground(Void... param) {
                                                        int systemType;
                                                        if (Config.getCurrentSystemType() == 1) {
                                                            systemType = 1;
                                                        } else {
                                                            systemType = 2;
                                                        }
                                                        ResponseObject responseObjectSettings = ApiControllerSet.getAllSettings(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), null);
                                                        return responseObjectSettings;
                                                    }

                                                    protected void onPostExecute(ResponseObject responseObjectSettings) {
                                                        super.onPostExecute(responseObjectSettings);
                                                        if (responseObjectSettings.getHttpCode() == 0) {
                                                            Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                                            activity.finish();

                                                        } else {
                                                            if (responseObjectSettings.getHttpCode() == 401) {
                                                                Config.Logout(activity);
                                                            } else {
                                                                if (responseObjectSettings.getHttpCode() == 200) {
                                                                    // The item list comes from the first response,
                                                                    // captured by the enclosing callbacks, and the
                                                                    // default items come from the second.
                                                                    List itemslist = (List) responseObjectItems.getObject();
                                                                    List defaultItems = ((List) responseObjectSettingDEtItem.getObject());
                                                                    adapterMandatoryItemsSetting = new AdapterMandatoryItemsSetting(activity, 0, activity, itemslist, defaultItems, AdapterType);
                                                                    // Assigned before any setChecked call below.
                                                                    // Checking a radio button fires its listener, which
                                                                    // writes into settings1, so it must already hold the
                                                                    // loaded settings.
                                                                    settings1 = ((Settings) responseObjectSettings.getObject());
                                                                    // Tables has three states. With the flag on and type
                                                                    // 2, the third option is checked; with the flag on
                                                                    // and any other type (for example 0), Active is
                                                                    // checked; with the flag off, Disable is checked.
                                                                    // Only one of these conditions can hold.
                                                                    if (AdapterType == 2) {
                                                                        if (settings1.getTableDefaultItem() && (settings1.getTableDefaultItemType() != 2)) {
                                                                            radioButtons[1].setChecked(true);
                                                                        }
                                                                        if ((settings1.getTableDefaultItemType() == 2) && settings1.getTableDefaultItem()) {
                                                                            radioButtons[2].setChecked(true);
                                                                        }
                                                                        if (!settings1.getTableDefaultItem()) {
                                                                            radioButtons[0].setChecked(true);
                                                                        }
                                                                        radioButtons[2].setVisibility(View.VISIBLE);
                                                                    }
                                                                    // Services 3 to 6 have only on and off, read from
                                                                    // each service's own flag, so the third option is
                                                                    // hidden for them.
                                                                    if (AdapterType == 3) {
                                                                        if (settings1.getOndailDefaultItem()) {
                                                                            radioButtons[1].setChecked(true);
                                                                        } else {
                                                                            radioButtons[0].setChecked(true);
                                                                        }
                                                                        radioButtons[2].setVisibility(View.GONE);

                                                                    }
                                                                    if (AdapterType == 4) {
                                                                        if (settings1.getDeliveryDefaultItem()) {
                                                                            radioButtons[1].setChecked(true);
                                                                        } else {
                                                                            radioButtons[0].setChecked(true);
                                                                        }
                                                                        radioButtons[2].setVisibility(View.GONE);
                                                                    }
                                                                    if (AdapterType == 5) {
                                                                        if (settings1.getDrivethruDefaultItem()) {
                                                                            radioButtons[1].setChecked(true);
                                                                        } else {
                                                                            radioButtons[0].setChecked(true);
                                                                        }
                                                                        radioButtons[2].setVisibility(View.GONE);
                                                                    }
                                                                    if (AdapterType == 6) {
                                                                        if (settings1.getOnlineDefaultItem()) {
                                                                            radioButtons[1].setChecked(true);
                                                                        } else {
                                                                            radioButtons[0].setChecked(true);
                                                                        }
                                                                        radioButtons[2].setVisibility(View.GONE);
                                                                    }
                                                                    // The list is shown only after the radio state is
                                                                    // set, and then the controls are unlocked.
                                                                    itemList.setAdapter(adapterMandatoryItemsSetting);


                                                                    progressBar.setVisibility(View.GONE);
                                                                    spinner.setEnabled(true);
                                                                    btnSave.setEnabled(true);
                                                                    radioButtons[0].setEnabled(true);
                                                                    radioButtons[1].setEnabled(true);
                                                                    radioButtons[2].setEnabled(true);

                                                                } else {
                                                                    // Any status other than 0, 401 and 200 is shown with
                                                                    // its numeric code, and then the screen closes.
                                                                    Toast.makeText(activity, "\"Network failure  Error code =" + responseObjectSettings.getHttpCode(), Toast.LENGTH_LONG).show();
                                                                    activity.finish();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }.execute();
                                            } else {
                                                Toast.makeText(activity, "\"Network failure  Error code =" + responseObjectSettingDEtItem.getHttpCode(), Toast.LENGTH_LONG).show();
                                                activity.finish();
                                            }

                                        }
                                    }
                                }
                            }.execute();
                        } else {
                            Toast.makeText(activity, "\"Network failure  Error code =" + responseObjectItems.getHttpCode(), Toast.LENGTH_LONG).show();
                            activity.finish();
                        }
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        Log.e("positions3", String.valueOf(position));

        // Each later selection asks before switching. "Yes" hands the new position to the
        // adapter's Save and leaves AdapterType unchanged here, while "No" switches and reloads at
        // once.
        if (!firstTimeRun) {
            new android.app.AlertDialog.Builder(this)
                    .setIcon(R.mipmap.warningicon2)
                    .setTitle("Saving changes")
                    .setMessage("Do you want to save the changes before moving to another services?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("positions2", String.valueOf(position));
                            // Passes settings1 and the selected spinner position to the adapter's
                            // Save, which is the one place that receives the target position.
                            adapterMandatoryItemsSetting.Save(settings1, false, true, position);


                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        // Converts the spinner position to the service code. For example, position
                        // 4 (Online) becomes 6, and then the refresh loads that service.
                        AdapterType = (position + 2);
                            RefreshSetting(AdapterType, MandatoryItemsActivity.this, itemList, progressBar8, spinner2, buttonSave, MandatoryItemsActivity.this, radioButtonDisable, radioButtonActive, radioButtonPepQty);

                        }
                    }).show();
            Log.e("positions4", String.valueOf(position));

        }
        // Cleared after the first call, so every later selection goes through the dialog.
        firstTimeRun = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Click handler for both footer buttons; the view id tells them apart.
     */
    @OnClick({R.id.buttonSave, R.id.buttonClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonSave:
                // Saves the current settings for the service type that is showing. The position
                // argument 0 is passed with the flags true and false, unlike the spinner's save
                // path.
                adapterMandatoryItemsSetting.Save(settings1, true, false, 0);
                break;
            case R.id.buttonClose:

                // Closes the screen without saving; any unsaved radio change in settings1 is not
                // sent.
                finish();
                break;
        }
    }
}
