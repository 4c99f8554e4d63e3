/*
 * Starts a SyncDataFromServer task on creation and keeps it through setAsyncTask. Every button
 * first checks that task's status, so nothing acts on half-loaded data. The logged-in staff user
 * lives in MainCashActivityConfg and the current business day lives in Config. The POS, close and
 * logout paths all read or clear those shared values. Closing a shift runs from CloseWorkShift's
 * checks to a dialog and then to SaveCloseWorkShift, whose background task uploads the day record
 * and one or two history records, keeps any failed parts for later sync, caches the day locally
 * and returns to the login keypad.
 */
package com.ralvovio.pos.Activity.Main;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.JsonObject.BusinessDayName.BusinessDayName;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.Main_Layout;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;
import com.ralvovio.pos.SyncData.SyncDataFromServer;
import com.ralvovio.pos.SyncData.SyncDataFun;

/**
 * Home of the main device (system type 1). On start it syncs the shop's data from the server,
 * after which SyncDataFromServer opens the staff keypad (type 11). The buttons open the POS, close
 * the work shift or the cash day, log the staff user out, and open the express report, stock
 * movements and inventory screens behind the keypad.
 */
public class MainActivity extends SyncDataFun {

    /**
     * Tables synced at start, in this order: StockInventory adjusts the Items already loaded, and
     * BusinessDayName is read from the device once it is cached.
     */
    private static final String[] SYNC_TABLES = new String[]{"Settings", "Items", "Categories", "NotesAndExtra",
            "DefaultItems", "UsersPermission", "VoidReasonAutoMessage", "PrinterDesignSetting",
            "MonitorItemsSettings", "MonitorPrioritySettings", "SaveAdapter", "PendingAdapter",
            "StockInventory", "BusinessDayName"};

    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;
    @BindView(R.id.buttonCashe)
    Button buttonCashe;
    @BindView(R.id.buttonShift)
    Button buttonShift;
    @BindView(R.id.buttonexpreport)
    Button buttonexpreport;
    @BindView(R.id.buttonlogout)
    Button buttonlogout;
    @BindView(R.id.textip)
    TextView textip;
    @BindView(R.id.imageView11)
    ImageView imageLogo;
    @BindView(R.id.buttonstockmove)
    Button buttonstockmove;
    @BindView(R.id.textViewShopName1)
    TextView textViewShopName;
    @BindView(R.id.buttonInventory)
    Button buttonInventory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_home);
        ButterKnife.bind(this);
        progressBar4.setVisibility(View.GONE);
        // Falls back to an empty name until a shopName has been saved in the Setting preferences.
        textViewShopName.setText(getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("shopName", ""));
        textip.setText("Local IP : " + Main_Layout.getIPAddress(true));
        // Stored before execute, so onViewClicked can read the task's status from the very first
        // click.
        setAsyncTask(new SyncDataFromServer(this, true));
        // The table names are passed as varargs in SYNC_TABLES order; the ordering rules are on
        // that field.
        getAsyncTask().execute(SYNC_TABLES);
    }

    @OnClick({R.id.buttonCashe, R.id.buttonShift, R.id.buttonexpreport, R.id.buttonlogout, R.id.buttonstockmove, R.id.buttonInventory})
    public void onViewClicked(View view) {
        // Nothing runs while the start-up sync is still loading the data. The task status is
        // used because SyncDataFromServer clears its running flag only when it opens the keypad.
        if (getAsyncTask() != null && getAsyncTask().getStatus() != AsyncTask.Status.FINISHED) {
            Toast.makeText(this, "Please wait, Sync Data", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only once the sync task has finished, whether it loaded the shared user, day and
        // permission data or failed.
        switch (view.getId()) {
            case R.id.buttonCashe:
                OpenPOS();
                break;
            case R.id.buttonShift:
                CloseWorkShift();
                break;
            case R.id.buttonexpreport:
                // The three report screens share ShowKeypad and differ only in keypad type, title
                // and tag: 15, 16 and 21 here.
                ShowKeypad(15, "Express Report", "Please Enter Easy Access Key");
                break;
            case R.id.buttonlogout:
                // Logout asks first, and only Yes clears the user. After that, OpenPOS and
                // CloseWorkShift both send the next press to the login keypad.
                new AlertDialog.Builder(this)
                        .setTitle("Are you sure")
                        .setMessage("Are you sure you want log out")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainCashActivityConfg.setCurrentUsersPermission(null);
                                ShowLogin();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
                break;
            case R.id.buttonstockmove:
                ShowKeypad(16, "Stock Movements", "Please Enter Easy Access Key");
                break;
            case R.id.buttonInventory:
                ShowKeypad(21, "Inventory Reports", "Please Enter Easy Access Key");
                break;
        }
    }

    /**
     * The POS opens only for a logged-in user on an open work shift; otherwise the login keypad
     * opens. The first opening starts the local server and the services through StartUpSystem.
     * Every opening builds the take-away bill anew (MainCashActivityConfg.Startup) on the new
     * cash screen, since the one before it has been destroyed.
     */
    private void OpenPOS() {
        BusinessDayName businessDayName = Config.getCurrentBusinessDayName();
        // Boolean.TRUE.equals treats a null flag as closed. For example, a day that is open but
        // has shift open null still leads to the login keypad, as does no user or no cached day.
        if (MainCashActivityConfg.getCurrentUsersPermission() == null || businessDayName == null
                || !Boolean.TRUE.equals(businessDayName.getBusinessDayOpen()) || !Boolean.TRUE.equals(businessDayName.getShiftOpen())) {
            ShowLogin();
            return;
        }
        MainCashActivityConfg.setFirstLaunch(true);
        // The server status decides whether start-up still has to run, so reopening the POS later
        // in the session skips StartUpSystem.
        if (!Server.isIsServerRun()) {
            setSyncFirstTime(true);
            Config.FirstLaunch = true;
            Config.StartUpSystem(this);
        }
        startActivity(new Intent(this, MainCashActivity.class));
    }

    /**
     * Closes the work shift of the logged-in user (transact type 3), or the shift and the cash
     * day (3 then 4). Open bills must be closed first. Connected waiters and monitors are told
     * with 9.8, and the login keypad opens again.
     */
    private void CloseWorkShift() {
        // Both values are read once into finals, so the dialog buttons act on these objects even
        // if the shared ones change while the dialog is open.
        final UsersPermission user = MainCashActivityConfg.getCurrentUsersPermission();
        final BusinessDayName businessDayName = Config.getCurrentBusinessDayName();
        if (user == null) {
            ShowLogin();
            return;
        }
        // The checks run in this order, so a user with no permission and no open shift sees the
        // no-shift message, not the permission one.
        if (businessDayName == null || !Boolean.TRUE.equals(businessDayName.getShiftOpen())) {
            Toast.makeText(this, "There is no open work shift", Toast.LENGTH_LONG).show();
            return;
        }
        // A null permission flag counts as no permission.
        if (!Boolean.TRUE.equals(user.getOpenAndCloseCashDay())) {
            Toast.makeText(this, "Sorry you do not have permission to close the work shift", Toast.LENGTH_LONG).show();
            return;
        }
        // Any entry under History blocks closing. For example, one saved entry gives a size of 1,
        // and only the Ok dialog shows.
        if (SharedPreferenceshandler.retrieveSaveAdapterHistoryForCheckOnly("History", getApplicationContext()).size() > 0) {
            new AlertDialog.Builder(this).setTitle("Please close all bills, tables, onDial etc...").setMessage("Please make sure close all tables, onDial etc. before close the work shift").setPositiveButton("Ok", null).show();
            return;
        }
        String shiftName = Config.convertShiftNumberToName(businessDayName.getShiftName());
        // Positive closes the shift only, neutral closes the shift and the cash day, and Cancel
        // changes nothing.
        new AlertDialog.Builder(this)
                .setTitle("Close work shift " + shiftName)
                .setMessage("Close the work shift " + shiftName + " only, or close it with the cash day " + businessDayName.getBusinessDayName())
                .setPositiveButton("Close work shift", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaveCloseWorkShift(user, businessDayName, false);
                    }
                })
                .setNeutralButton("Close cash day", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaveCloseWorkShift(user, businessDayName, true);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void SaveCloseWorkShift(final UsersPermission user, final BusinessDayName businessDayName, final boolean withCashDay) {
        final MainActivity activity = this;
        // Both history records are built up front, with transact types 3 and 4. The type 4 record
        // is uploaded only when withCashDay is true.
        final BusinessDayNameHistory shiftHistory = NewHistory(user, businessDayName, 3);
        final BusinessDayNameHistory dayHistory = NewHistory(user, businessDayName, 4);
        // The flags are changed before the upload, so both the server and the later local cache
        // receive the closed state.
        businessDayName.setShiftOpen(false);
        if (withCashDay)
            businessDayName.setBusinessDayOpen(false);
        new AsyncTask<Void, Object, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressBar4.setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // Only this update's response is returned, so only it decides the 401 logout in
                // onPostExecute. History failures are handled in onProgressUpdate.
                ResponseObject responseObject = ApiControllerSet.UpdateBusinessDayName(Config.getToken(),
                        Config.getShopId(), Config.getMasterDeviceMacAddress(), businessDayName, false, activity);
                // Each publishProgress sends kind, response and record. Kind 1 is the day record
                // with no record attached; kind 2 is a history sent with the history itself.
                publishProgress(1, responseObject, null);
                publishProgress(2, ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                        Config.getShopId(), Config.getMasterDeviceMacAddress(), shiftHistory, activity), shiftHistory);
                if (withCashDay) {
                    publishProgress(2, ApiControllerSet.SaveBusinessDayNameHistory(Config.getToken(),
                            Config.getShopId(), Config.getMasterDeviceMacAddress(), dayHistory, activity), dayHistory);
                }
                return responseObject;
            }

            @Override
            protected void onProgressUpdate(Object... values) {
                super.onProgressUpdate(values);
                // Runs on the UI thread once per published step. Example: closing the cash day
                // with the update at 200 and both histories at 500 leaves the day flag alone and
                // stores both histories for the background sync.
                ResponseObject responseObject = (ResponseObject) values[1];
                if (responseObject.getHttpCode() == 200)
                    return;
                // What the server did not get is kept for the background sync.
                if ((int) values[0] == 1) {
                    Config.setBusinessDayNameSynced(false, activity.getApplicationContext(), true);
                } else {
                    SharedPreferenceshandler.saveBigJsonObject(values[2], "BusinessDayNameHistory", activity);
                    Config.setBusinessDayNameHistorySynced(false, activity.getApplicationContext(), true);
                }
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // Saved locally whatever the server answered, so the closed state stays on the
                // device even when the upload failed.
                SharedPreferenceshandler.SaveJson("BusinessDayName", businessDayName, activity);
                progressBar4.setVisibility(View.GONE);
                // Connected devices are told only while the local server runs.
                if (Server.isIsServerRun()) {
                    Server.sendForAll(new NetworkObj("The work shift was closed", 9.8));
                }
                // The user is logged out in every outcome, including the 401 path that returns
                // early.
                MainCashActivityConfg.setCurrentUsersPermission(null);
                if (responseObject.getHttpCode() == 401) {
                    // A 401 from the update ends the session through Config.Logout instead of
                    // showing the toast and the keypad.
                    Config.Logout(activity);
                    return;
                }
                Toast.makeText(activity, withCashDay ? "The cash day was closed" : "The work shift was closed", Toast.LENGTH_LONG).show();
                ShowLogin();
            }
        }.execute();
    }

    /**
     * The record copies the day and shift names and the user at the current time. transactType
     * says which event it records: 3 or 4 in SaveCloseWorkShift.
     */
    private BusinessDayNameHistory NewHistory(UsersPermission user, BusinessDayName businessDayName, int transactType) {
        BusinessDayNameHistory history = new BusinessDayNameHistory();
        history.setId(0);
        history.setBusinessDayName(businessDayName.getBusinessDayName());
        history.setShiftName(businessDayName.getShiftName());
        history.setUserId(user.getId());
        history.setUserName(user.getUserName());
        history.setDateTime(Config.getCurrentDateAndTime(true));
        history.setTransactType(transactType);
        return history;
    }

    /**
     * The staff login keypad, as SyncDataFromServer opens it after the start-up sync.
     */
    private void ShowLogin() {
        FragmentManager fm = getFragmentManager();
        MainCalcDialogFragment dialogFragment = new MainCalcDialogFragment();
        // Not cancelable, so back or a touch outside cannot dismiss it and leave the home screen
        // without a logged-in user.
        dialogFragment.setCancelable(false);
        dialogFragment.setParametersClientPassword(11, "Login", "To login Please Enter Easy Access Key", this);
        dialogFragment.show(fm, "Administrator Access");
    }

    private void ShowKeypad(int type, String title, String msg) {
        // A null users list means users were never loaded, so no key could be checked.
        if (Config.getUsersPermissionList() == null) {
            Toast.makeText(this, "The First time you run the apps you should be connected to internet", Toast.LENGTH_LONG).show();
            return;
        }
        FragmentManager fm = getFragmentManager();
        // Unlike the login keypad, this one stays cancelable, and its title doubles as the
        // fragment tag.
        MainCalcDialogFragment dialogFragment = new MainCalcDialogFragment();
        dialogFragment.setParametersClientPassword(type, title, msg, this);
        dialogFragment.show(fm, title);
    }
}
