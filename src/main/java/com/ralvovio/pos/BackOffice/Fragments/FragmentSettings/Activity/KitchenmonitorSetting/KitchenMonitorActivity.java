/*
 * Edits the kitchen monitor settings through eight spinners and a checkbox. spinner2 picks monitor
 * 1 to 9, seven spinners set a priority from 0 to 9 for each order type, and the show-all checkbox
 * toggles whether items can be picked one by one in the list adapter. On each resume, RefreshList
 * loads the current monitor's settings in the background, fills the controls, and publishes the
 * result and a new list adapter through two static fields. The spinner handlers and the save paths
 * then read those fields. Spinner changes only edit the loaded settings object; saving is handed
 * to the adapter. Changing the monitor first asks whether to save, then reloads.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.KitchenmonitorSetting;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.KitchenmonitorSetting.Adapter.AdapterKitchenMonitorSettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPriorityAndItemSetting;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPrioritySettings;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for all eight spinners; onItemSelected tells them apart by view id.
 */
public class KitchenMonitorActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.progressBar8)
    public ProgressBar progressBar8;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.buttonSave)
    public Button buttonSave;
    @BindView(R.id.checkBoxShowAll)
    public CheckBox checkBoxShowAll;


    @BindView(R.id.spinnerTakeAway)
    public Spinner spinnerTakeAway;
    @BindView(R.id.spinnerOnDial)
    public Spinner spinnerOnDial;
    @BindView(R.id.spinnerDelivery)
    public Spinner spinnerDelivery;
    @BindView(R.id.spinnerTables)
    public Spinner spinnerTables;
    @BindView(R.id.spinner2)
    public Spinner spinner2;
    @BindView(R.id.spinnerDriveThru)
    public Spinner spinnerDriveThru;
    @BindView(R.id.spinnerOnline)
    public Spinner spinnerOnline;
    @BindView(R.id.spinnerTableClean)
    public Spinner spinnerTableClean;


    @BindView(R.id.itemList)
    public ListView itemList;

    /**
     * Static so that the static RefreshList can pass the loaded settings and adapter to the
     * instance handlers; they hold the data of the last successful load and outlive a single
     * activity instance.
     */
    static MonitorPriorityAndItemSetting monitorPriorityAndItemSetting1;
    static AdapterKitchenMonitorSettings adapterKitchenMonitorSettings;
    /**
     * The monitor being edited, from 1 to 9; spinner2 position i maps to monitor i + 1.
     */
    public  int MonitorId = 1;
    int FirstTimeCheck=1;
    /**
     * Keeps the show-all listener from acting until the first load has set the checkbox from
     * server data.
     */
    boolean firstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kitchenmonitor_setting_activity);
        ButterKnife.bind(this);
        // Priority choices 0 to 9. Because each label equals its position, a spinner position is
        // stored directly as the priority value.
        ArrayList<String> optionName = new ArrayList<>();
        optionName.add("0");
        optionName.add("1");
        optionName.add("2");
        optionName.add("3");
        optionName.add("4");
        optionName.add("5");
        optionName.add("6");
        optionName.add("7");
        optionName.add("8");
        optionName.add("9");
        // Monitor choices 1 to 9, used only by spinner2.
        List<String> monitorName = new ArrayList<>();
        monitorName.add("1");
        monitorName.add("2");
        monitorName.add("3");
        monitorName.add("4");
        monitorName.add("5");
        monitorName.add("6");
        monitorName.add("7");
        monitorName.add("8");
        monitorName.add("9");
        // One adapter is shared by the seven priority spinners.
        ArrayAdapter adapter = new ArrayAdapter<String>(KitchenMonitorActivity.this, android.R.layout.simple_spinner_dropdown_item, optionName);
        spinnerTakeAway.setAdapter(adapter);
        spinnerTakeAway.setSelection(0,false);
        spinnerOnDial.setAdapter(adapter);
        spinnerOnDial.setSelection(0,false);
        spinnerDelivery.setAdapter(adapter);
        spinnerDelivery.setSelection(0,false);
        spinnerTables.setAdapter(adapter);
        spinnerTables.setSelection(0,false);
        spinner2.setAdapter(new ArrayAdapter<String>(KitchenMonitorActivity.this, android.R.layout.simple_spinner_dropdown_item, monitorName));
        spinner2.setSelection(0,false);
        spinnerDriveThru.setAdapter(adapter);
        spinnerDriveThru.setSelection(0,false);
        spinnerOnline.setAdapter(adapter);
        spinnerOnline.setSelection(0,false);
        spinnerTableClean.setAdapter(adapter);
        spinnerTableClean.setSelection(0,false);

        // Listeners are attached only after the initial selections are set.
        spinnerTakeAway.setOnItemSelectedListener(this);
        spinnerOnDial.setOnItemSelectedListener(this);
        spinnerDelivery.setOnItemSelectedListener(this);
        spinnerTables.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);
        spinnerDriveThru.setOnItemSelectedListener(this);
        spinnerOnline.setOnItemSelectedListener(this);
        spinnerTableClean.setOnItemSelectedListener(this);


        checkBoxShowAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!firstTime) {
                    if(isChecked)
                    {
                        // A checked show-all box disables per-item choice in the adapter and an
                        // unchecked one enables it, matching the flag RefreshList passes when it
                        // builds the adapter.
                        adapterKitchenMonitorSettings.setItemEnable(false);
                    }else
                    {
                        adapterKitchenMonitorSettings.setItemEnable(true);
                    }
                    // Written into the shared settings object so the next Save includes it.
                    monitorPriorityAndItemSetting1.getMonitorPrioritySettings().setShowAllItem(isChecked);
                    adapterKitchenMonitorSettings.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Accessors exist because RefreshList is static and reaches the activity only through a cast.
     */
    public boolean isFirstTime() {
        return firstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order matters: RefreshList treats index 0 as the monitor spinner and indexes 1 to 7
        // as TakeAway, Tables, OnDial, Delivery, DriveThru, Online and TableClean.
        List<Spinner> spinners = new ArrayList<>();
        spinners.add(spinner2);
        spinners.add(spinnerTakeAway);
        spinners.add(spinnerTables);
        spinners.add(spinnerOnDial);
        spinners.add(spinnerDelivery);
        spinners.add(spinnerDriveThru);
        spinners.add(spinnerOnline);
        spinners.add(spinnerTableClean);

        // Reloads on every resume, so coming back to the screen replaces any unsaved spinner
        // changes with the server's settings for the current monitor.
        RefreshList( this,MonitorId,buttonSave,checkBoxShowAll,itemList,progressBar8,spinners);
    }

    /**
     * Loads one monitor's settings in the background, then fills the given controls. activity must
     * be a KitchenMonitorActivity because of the cast in onPostExecute, and spinners must follow
     * the order built in onResume.
     */
    public static void RefreshList(final Activity activity, final int MonitorId,
                                   final Button btnSave, final CheckBox checkBoxShowAll,
                                   final ListView itemList, final ProgressBar progressBar8, final List<Spinner> spinners) {

        new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // All spinners and Save are disabled during the load, so no selection or save can
                // act on half-loaded data.
                spinners.get(0).setEnabled(false);
                spinners.get(1).setEnabled(false);
                spinners.get(2).setEnabled(false);
                spinners.get(3).setEnabled(false);
                spinners.get(4).setEnabled(false);
                spinners.get(5).setEnabled(false);
                spinners.get(6).setEnabled(false);
                spinners.get(7).setEnabled(false);
                progressBar8.setVisibility(View.VISIBLE);
                btnSave.setEnabled(false);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // Same mapping as in the delete path: system type 1 sends 1 and any other type
                // sends 2.
                int a = (Config.getCurrentSystemType() != 1) ? 2 : 1;
                return ApiControllerSet.getAllPriorityAndItemForSettings(Config.getToken(), Config.getShopId()
                        , Config.getMasterDeviceMacAddress(), MonitorId, a,Config.getQRKey());
            }

            @Override
            protected void onPostExecute(ResponseObject ResponseObject) {
                super.onPostExecute(ResponseObject);
                // Code 0 means no response came back, so the user gets a toast and the screen
                // closes.
                if (ResponseObject.getHttpCode() == 0) {
                    Toast.makeText(activity, "\"Network failure :( inform the user " +
                            "and possibly retry\"", Toast.LENGTH_LONG).show();
                    activity.finish();
                }
                else if(ResponseObject.getHttpCode() == 200) {

                    MonitorPriorityAndItemSetting monitorPriorityAndItemSetting =(MonitorPriorityAndItemSetting) ResponseObject.getObject();
                    // When no settings are stored for this monitor, defaults are built: every
                    // priority 1, show-all on, tied to the requested monitor id.
                    if(monitorPriorityAndItemSetting.getMonitorPrioritySettings()==null)
                    {
                        monitorPriorityAndItemSetting.setMonitorPrioritySettings(new MonitorPrioritySettings());
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setPriorityTakeAway(1);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setPriorityTable(1);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setPriorityOnDail(1);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setPriorityDelivery(1);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setPriorityDriveThru(1);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setPriorityOnline(1);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setPriorityCleanTable(1);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setShowAllItem(true);
                        monitorPriorityAndItemSetting.getMonitorPrioritySettings().setMonitorId(MonitorId);
                    }



                    // Priority values are used as spinner positions, so they must lie in 0 to 9;
                    // the false argument selects without animation.
                    spinners.get(1).setSelection(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getPriorityTakeAway(),false);
                    spinners.get(2).setSelection(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getPriorityTable(),false);
                    spinners.get(3).setSelection(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getPriorityOnDail(),false);
                    spinners.get(4).setSelection(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getPriorityDelivery(),false);
                    spinners.get(5).setSelection(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getPriorityDriveThru(),false);
                    spinners.get(6).setSelection(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getPriorityOnline(),false);
                    spinners.get(7).setSelection(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getPriorityCleanTable(),false);
                    // setChecked runs before setFirstTime(false), so on the first load the
                    // listener ignores this change. firstTime is never set back to true, so later
                    // reloads do pass this change to the listener, which at that point still sees
                    // the previous adapter and settings, since both are replaced only below.
                    checkBoxShowAll.setChecked(monitorPriorityAndItemSetting.getMonitorPrioritySettings().getShowAllItem());
                    ((KitchenMonitorActivity)activity).setFirstTime(false);
                    // The adapter gets the items, the per-monitor item settings, the monitor id
                    // and an item-enable flag that is the inverse of show-all.
                    adapterKitchenMonitorSettings = new AdapterKitchenMonitorSettings(activity,0,activity,
                            monitorPriorityAndItemSetting.getItemsEntityList(),
                            monitorPriorityAndItemSetting.getMonitorItemsSettingsList(),
                            MonitorId,!monitorPriorityAndItemSetting.getMonitorPrioritySettings().getShowAllItem());
                    itemList.setAdapter(adapterKitchenMonitorSettings);
                    // Published only after the adapter is set, so Save and the spinner handlers
                    // use this load's data from here on.
                    monitorPriorityAndItemSetting1 = monitorPriorityAndItemSetting;
                    // Controls are re-enabled only on success; the other branches close the screen
                    // or log out instead.
                    spinners.get(0).setEnabled(true);
                    spinners.get(1).setEnabled(true);
                    spinners.get(2).setEnabled(true);
                    spinners.get(3).setEnabled(true);
                    spinners.get(4).setEnabled(true);
                    spinners.get(5).setEnabled(true);
                    spinners.get(6).setEnabled(true);
                    spinners.get(7).setEnabled(true);
                    progressBar8.setVisibility(View.GONE);
                    btnSave.setEnabled(true);
                }
                else if(ResponseObject.getHttpCode() == 401) {
                    // Code 401 ends the session through Config.Logout, and the controls stay
                    // disabled.
                    Config.Logout(activity);
                }
                else {
                    // Any other code is shown with its number and the screen closes.
                    Toast.makeText(activity, "\"Network failure"+" "+" Error code ="+ResponseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                    activity.finish();
                }

            }
        }.execute();
    }

    /**
     * Close just finishes the screen; Save hands the current settings to the adapter, which does
     * the saving.
     */
    @OnClick({R.id.buttonClose, R.id.buttonSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                KitchenMonitorActivity.this.finish();
                break;

            case R.id.buttonSave:
                // Relies on a prior successful load, since both static fields are set only then.
                KitchenMonitorActivity.adapterKitchenMonitorSettings.Save(monitorPriorityAndItemSetting1.getMonitorPrioritySettings(),true,false,0);
                break;
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, long l) {
        Log.e("positions3",String.valueOf(FirstTimeCheck));
        switch (adapterView.getId()) {
            // Switching monitor asks whether to save first; the dialog cannot be dismissed without
            // a choice.
            case R.id.spinner2:
                KitchenMonitorActivity activity =this;
                    // Rebuilt in the same order as in onResume because RefreshList indexes the
                    // list by position.
                    final List<Spinner> spinners = new ArrayList<>();
                    spinners.add(spinner2);
                    spinners.add(spinnerTakeAway);
                    spinners.add(spinnerTables);
                    spinners.add(spinnerOnDial);
                    spinners.add(spinnerDelivery);
                    spinners.add(spinnerDriveThru);
                    spinners.add(spinnerOnline);
                    spinners.add(spinnerTableClean);


                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.warningicon2)
                        .setTitle("Saving changes")
                        .setMessage("Do you want to save the changes before moving to another services?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // MonitorId is updated before saving, and the new position i goes
                                // to the adapter's Save; this path does not call RefreshList
                                // itself. For example, picking "4" at position 3 gives MonitorId
                                // 4.
                                MonitorId = i + 1;

                                KitchenMonitorActivity.adapterKitchenMonitorSettings.Save(KitchenMonitorActivity
                                        .monitorPriorityAndItemSetting1.getMonitorPrioritySettings(),false,true,i);

                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing No drops unsaved changes and loads the chosen monitor directly.
                        MonitorId = i + 1;
                        KitchenMonitorActivity.RefreshList
                                (activity,MonitorId, buttonSave,checkBoxShowAll,itemList,progressBar8,spinners);

                    }
                }).show();

                break;
            // Each priority case copies the spinner's position into the shared settings object, so
            // it relies on a completed load; nothing is sent to the server until Save.
            case R.id.spinnerTakeAway:
                monitorPriorityAndItemSetting1.getMonitorPrioritySettings().
                        setPriorityTakeAway(spinnerTakeAway.getSelectedItemPosition());
                break;

            case R.id.spinnerOnDial:
                monitorPriorityAndItemSetting1.getMonitorPrioritySettings().
                        setPriorityOnDail(spinnerOnDial.getSelectedItemPosition());
                break;

            case R.id.spinnerDelivery:
                monitorPriorityAndItemSetting1.getMonitorPrioritySettings().
                        setPriorityDelivery(spinnerDelivery.getSelectedItemPosition());
                break;

            case R.id.spinnerTables:
                monitorPriorityAndItemSetting1.getMonitorPrioritySettings().
                        setPriorityTable(spinnerTables.getSelectedItemPosition());
                break;

            case R.id.spinnerDriveThru:
                monitorPriorityAndItemSetting1.getMonitorPrioritySettings().
                        setPriorityDriveThru(spinnerDriveThru.getSelectedItemPosition());
                break;


            case R.id.spinnerOnline:
                monitorPriorityAndItemSetting1.getMonitorPrioritySettings().
                        setPriorityOnline(spinnerOnline.getSelectedItemPosition());
                break;

            case R.id.spinnerTableClean:
                monitorPriorityAndItemSetting1.getMonitorPrioritySettings().
                        setPriorityCleanTable(spinnerTableClean.getSelectedItemPosition());
                break;
        }
    }

    /**
     * A cleared selection leaves the settings unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
