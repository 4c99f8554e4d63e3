/*
 * Runs a table-by-table data sync in the background for the host activity. A single request
 * fetches the server's last-update stamp for every table. Then, for each table name passed to
 * execute, the code either downloads fresh data or reloads the JSON saved on the device.
 * Downloaded data goes into the static Config holders and is saved to shared preferences along
 * with the server stamp, so the next run can compare stamps. Messages with one string update the
 * spinner text, while a three-string message raises a retry alert that starts a new task with the
 * same table list. A 401 from any request cancels the task and logs out; otherwise the run ends
 * with either a login dialog or the host activity closing, depending on withLogin.
 */
package com.ralvovio.pos.SyncData;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.JsonObject.BusinessDayName.BusinessDayName;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorItemsSettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPrioritySettings;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.PendingObject.PendingObject;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2;
import com.ralvovio.pos.JsonObject.Settings.Settings;
import com.ralvovio.pos.JsonObject.StockInventory.StockInventory;
import com.ralvovio.pos.JsonObject.SyncTable.SyncTable;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.VoidReasonAutoMessage;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SyncDataFromServer extends AsyncTask<String, String, Boolean> {
    /**
     * Set by every successful download in updateDataFromServer and never cleared during a run.
     * After the last table it decides whether the local network server is restarted, so one
     * changed table among many is enough to trigger the restart.
     */
    private boolean isUpdated=false;
    /**
     * Created from the host in the constructor, so the task must be built on the UI thread. It is
     * shown in onPreExecute and closed in onPostExecute or onCancelled; it is not cancellable by
     * the user.
     */
    private final ProgressDialog progressDialog;
    /**
     * The host activity, used as the Context for preferences, API calls, inflating views and
     * dialogs. It also holds the running, first-time and finished sync flags that this task sets.
     */
    private SyncDataFun syncDataFun=null;
    /**
     * Filled from the execute arguments in doInBackground, so the retry button in onProgressUpdate
     * can start a new task over exactly the same tables.
     */
    private String TableNameList[];
    /**
     * Chooses how a run ends: true shows the login keypad dialog (or clears flags on cancel),
     * false finishes the host activity in onPostExecute.
     */
    private boolean withLogin;
    public SyncDataFromServer(SyncDataFun context,boolean withLogin) {
        progressDialog = new ProgressDialog(context);
        this.withLogin=withLogin;
        syncDataFun=context;

    }
    /**
     * Called from onPreExecute on the UI thread. If the host already reports a sync running, it
     * blocks for two seconds before showing the spinner, and it shows nothing if this task was
     * cancelled in the meantime. The spinner cannot be closed by back or outside touches, so only
     * onPostExecute or onCancelled remove it.
     */
    public void showProgressBar(){
        if(this.syncDataFun.isRunSysnc()){
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (!isCancelled()){
            progressDialog.setTitle("Please Wait..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Sync Data");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

    }
    // Returns true when required data is missing on the device.
    private boolean loadDataFromLocal(String TableName){
            // Trimming lets a name such as " Items " still match its case. A name with no case
            // reaches the empty default and returns false, so it never stops the run.
            TableName=TableName.trim();
            Gson gson=new Gson();
            boolean donotContinuesWork=false;
            // Each case reads the JSON saved under the table name, and the text "Null" is taken to
            // mean nothing is saved. Only Settings and UsersPermission raise the missing flag,
            // because they have no usable fallback. The other tables fall back to an empty list or
            // a new PrinterDesignSetting so the app can still start offline.
            switch (TableName){
                case "MonitorItemsSettings":{
                    // Gson needs the TypeToken's full generic type; with a plain List class it
                    // would build untyped maps instead of MonitorItemsSettings objects.
                    Type timelineType = new TypeToken<List<MonitorItemsSettings>>(){}.getType();
                    String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);

                    if(getData.trim().equals("Null")){
                        Config.setMonitorItemsSettings(new ArrayList<>());
                        publishProgress("Load from devices " +TableName);
                    }else{
                        List<MonitorItemsSettings> monitorItemsSettings  = gson.fromJson(getData,timelineType);
                        Config.setMonitorItemsSettings(new ArrayList<>());
                        Config.setMonitorItemsSettings(monitorItemsSettings);
                        publishProgress("Load from devices " +TableName);
                    }

                }break;
                case "MonitorPrioritySettings":{
                    Type timelineType = new TypeToken<List<MonitorPrioritySettings>>(){}.getType();
                    String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);

                    if(getData.trim().equals("Null")){
                        Config.setMonitorPrioritySettings(new ArrayList<>());
                        publishProgress("Load from devices " +TableName);
                    }else{
                        List<MonitorPrioritySettings> monitorPrioritySettings  = gson.fromJson(getData,timelineType);
                        Config.setMonitorPrioritySettings(new ArrayList<>());
                        Config.setMonitorPrioritySettings(monitorPrioritySettings);
                        publishProgress("Load from devices " +TableName);
                    }

                }break;
                 // The caller turns a true result into the retry alert, so a device that has never
                 // stored Settings cannot finish a sync while the server is unreachable.
                 case "Settings":{
                String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);
                if(getData.trim().equals("Null")){
                    donotContinuesWork=true;
                }else{
                    // The same fields are copied in the same order in updateDataFromServer; a
                    // field added to Settings has to be copied in both places for local and server
                    // loads to agree.
                    Settings settings  = gson.fromJson(getData,Settings.class);
                    //Set SettingData..
                    Config.setTotalTablesAvailable(settings.getTotalTablesAvailable());
                    Config.setCountryCode(settings.getCountryCode());
                    Config.setTableDefaultItem(settings.getTableDefaultItem());
                    Config.setOndailDefaultItem(settings.getOndailDefaultItem());
                    Config.setDeliveryDefaultItem(settings.getDeliveryDefaultItem());
                    Config.setDrivethruDefaultItem(settings.getDrivethruDefaultItem());
                    Config.setAddedServices(settings.getAddedServices());
                   Config.setAddedServicePrice(settings.getAddedServicePrice());
                   Config.setMinimumCharges(settings.getMinimumCharges());
                   Config.setMinimumChargesPrice(settings.getMinimumChargesPrice());
                   Config.setAddedTax(settings.getAddedTax());
                   Config.setAddedTaxPrice(settings.getAddedTaxPrice());
                   Config.setAddedServicePrice(settings.getAddedServicePrice());
                    Config.setPriceButton1(settings.getPriceButton1());
                    Config.setPriceButton2(settings.getPriceButton2());
                    Config.setPriceButton3(settings.getPriceButton3());
                    Config.setPriceButton4(settings.getPriceButton4());
                    Config.setPriceButton5(settings.getPriceButton5());
                    Config.setPriceButton6(settings.getPriceButton6());
                    Config.setPendingServices(settings.getPendingServices());
                    Config.setMonitorDurationAlarmStart(settings.getMonitorDurationAlarmStart());
                    Config.setTableDefaultItemType(settings.getTableDefaultItemType());
                    publishProgress("Load from devices " +TableName);
                }

            }
            break;
            case "NotesAndExtra":{
                Type timelineType = new TypeToken<List<NoteAndExtra2>>(){}.getType();
                String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);
                if(getData.trim().equals("Null")){
                    List<NoteAndExtra2> noteAndExtraList=new ArrayList<>();
                    Config.setNoteAndExtraList(new ArrayList<>());
                    Config.setNoteAndExtraList(noteAndExtraList);
                    publishProgress("Load from devices " +TableName);
                }else{
                    List<NoteAndExtra2> noteAndExtraList  = gson.fromJson(getData,timelineType);
                    Config.setNoteAndExtraList(new ArrayList<>());
                    Config.setNoteAndExtraList(noteAndExtraList);
                    publishProgress("Load from devices " +TableName);
                }

            }break;
            // Only each entry's message text is kept in Config, while the saved JSON holds the
            // full objects, so this parse uses the object type and then extracts the strings.
            case "VoidReasonAutoMessage":{
                Type timelineType = new TypeToken<List<VoidReasonAutoMessage>>(){}.getType();
                String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);
                if(getData.trim().equals("Null")){
                    Config.setVoidReasonAutoMessage(new ArrayList<>());
                    publishProgress("Load from devices " +TableName);
                }else{
                    List<VoidReasonAutoMessage> list  = gson.fromJson(getData,timelineType);
                    Config.setVoidReasonAutoMessage(new ArrayList<>());
                    for(VoidReasonAutoMessage i:list){
                        Config.getVoidReasonAutoMessage().add(i.getMsg());
                    }
                    publishProgress("Load from devices " +TableName);
                }

            }break;
           // A single object rather than a list; with nothing saved, a default-constructed
           // PrinterDesignSetting stands in so printing code always has a value to read.
           case "PrinterDesignSetting":{
               Type timelineType = new TypeToken<PrinterDesignSetting>(){}.getType();
               String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);
                if(getData.trim().equals("Null")){
                    PrinterDesignSetting printerDesignSetting  = new PrinterDesignSetting();
                    Config.setPrinterDesignSetting(printerDesignSetting);
                    publishProgress("Load from devices " +TableName);
                }else{
                    PrinterDesignSetting printerDesignSetting  = gson.fromJson(getData,timelineType);
                    Config.setPrinterDesignSetting(printerDesignSetting);
                    publishProgress("Load from devices " +TableName);
                }

            }break;
           case "Items":{
                Type timelineType = new TypeToken<List<Item2>>(){}.getType();
                String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);
                if(getData.trim().equals("Null")){
                    List<Item2> allItem = new ArrayList<>();
                    Config.setItemList(new ArrayList<>());
                    Config.setItemList(allItem);
                    publishProgress("Load from devices " +TableName);
                }else{
                    List<Item2> allItem  = gson.fromJson(getData,timelineType);
                    Config.setItemList(new ArrayList<>());
                    Config.setItemList(allItem);
                    publishProgress("Load from devices " +TableName);
                }

            }break;
           case "Categories":{
                Type timelineType = new TypeToken<List<Category2>>(){}.getType();
                String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);
                if(getData.trim().equals("Null")){
                    List<Category2> allCategory = new ArrayList<>();
                    Config.setCategoryList(new ArrayList<>());
                    Config.setCategoryList(allCategory);
                    publishProgress("Load from devices " +TableName);
                }else{
                    List<Category2> allCategory  = gson.fromJson(getData,timelineType);
                    Config.setCategoryList(new ArrayList<>());
                    Config.setCategoryList(allCategory);
                    publishProgress("Load from devices " +TableName);
                }

            }break;
            case "DefaultItems":{
                Type timelineType = new TypeToken<List<SettingDefaultItem2>>(){}.getType();
                String getData=SharedPreferenceshandler.getJsonAsString(TableName,syncDataFun);
                if(getData.trim().equals("Null")){
                    List<SettingDefaultItem2> allSettingDefaultItem = new ArrayList<>();
                    Config.setSettingDefaultItem(new ArrayList<>());
                    Config.setSettingDefaultItem(allSettingDefaultItem);
                    publishProgress("Load from devices " +TableName);
                }else{
                    List<SettingDefaultItem2> allSettingDefaultItem  = gson.fromJson(getData,timelineType);
                    Config.setSettingDefaultItem(new ArrayList<>());
                    Config.setSettingDefaultItem(allSettingDefaultItem);
                    publishProgress("Load from devices " +TableName);
                }

            }break;
           case "UsersPermission":{

                Type timelineType = new TypeToken<List<UsersPermission>>(){}.getType();
                // The literal key is the same string as the trimmed TableName in this case, so
                // reads and writes for this table use one preference key.
                String getData=SharedPreferenceshandler.getJsonAsString("UsersPermission",syncDataFun);

                if(getData.trim().equals("Null")){
                    donotContinuesWork=true;
                }else{
                    List<UsersPermission> usersPermissionList = gson.fromJson(getData,timelineType);
                    Config.setUsersPermissionList(new ArrayList<>());
                    Config.setUsersPermissionList(usersPermissionList);
                    publishProgress("Load from devices "+"UsersPermission");
                }

            }break;

           default:{

            }
        }

        return  donotContinuesWork;

    }
    /**
     * Downloads one table and applies it. On HTTP 200 it fills Config, then stores the server
     * stamp passed in as Date and the JSON under the table name, and sets isUpdated. On other
     * codes, the monitor, printer and void-reason tables are reset to empty defaults, while the
     * remaining tables keep whatever Config already held. Every case checks for 401 separately.
     */
    private void updateDataFromServer(String TableName, String Date){
        TableName=TableName.trim();
        Log.e("SyncServer",TableName);
        // This placeholder is replaced by the call in each case that uses it; NotesAndExtra and
        // StockInventory use their own local response instead.
        ResponseObject responseObject=new ResponseObject();
        switch (TableName){
            case "MonitorItemsSettings":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllMonitorItemsSettings(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    // The cast assumes the API helper placed a List of MonitorItemsSettings in the
                    // response payload for this call; a different payload type would fail when the
                    // list is used, not here.
                    List<MonitorItemsSettings> monitorItemsSettings = (List<MonitorItemsSettings>) responseObject.getObject();
                    Config.setMonitorItemsSettings(monitorItemsSettings);
                    publishProgress("Load from server "+TableName);
                    // The stamp saved here is what doInBackground compares with the server's stamp
                    // next time; equal stamps mean the table is read back from the JSON saved on
                    // the next line.
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, monitorItemsSettings, syncDataFun);
                    isUpdated=true;

                }else {
                    Config.setMonitorItemsSettings(new ArrayList<>());
                }
                // cancel(false) does not interrupt the worker thread; doInBackground keeps running
                // until its next isCancelled check at the top of the loop. AsyncTask then calls
                // onCancelled instead of onPostExecute.
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}
            }break;
            case "MonitorPrioritySettings":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllMonitorPrioritySettings(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    List<MonitorPrioritySettings> monitorPrioritySettings = (List<MonitorPrioritySettings>) responseObject.getObject();
                    Config.setMonitorPrioritySettings(monitorPrioritySettings);
                    publishProgress("Load from server "+TableName);
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, monitorPrioritySettings, syncDataFun);
                    isUpdated=true;

                }else {
                    Config.setMonitorPrioritySettings(new ArrayList<>());
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "Settings":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllSettings(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    // Mirrors the local Settings load field by field, so both paths leave Config
                    // in the same shape.
                    Settings settings = (Settings) responseObject.getObject();
                    //Set SettingData..
                    Config.setTotalTablesAvailable(settings.getTotalTablesAvailable());
                    Config.setCountryCode(settings.getCountryCode());
                    Config.setTableDefaultItem(settings.getTableDefaultItem());
                    Config.setOndailDefaultItem(settings.getOndailDefaultItem());
                    Config.setDeliveryDefaultItem(settings.getDeliveryDefaultItem());
                    Config.setDrivethruDefaultItem(settings.getDrivethruDefaultItem());
                    Config.setAddedServices(settings.getAddedServices());
                    Config.setAddedServicePrice(settings.getAddedServicePrice());
                    Config.setMinimumCharges(settings.getMinimumCharges());
                    Config.setMinimumChargesPrice(settings.getMinimumChargesPrice());
                    Config.setAddedTax(settings.getAddedTax());
                    Config.setAddedTaxPrice(settings.getAddedTaxPrice());
                    Config.setAddedServicePrice(settings.getAddedServicePrice());
                    Config.setPriceButton1(settings.getPriceButton1());
                    Config.setPriceButton2(settings.getPriceButton2());
                    Config.setPriceButton3(settings.getPriceButton3());
                    Config.setPriceButton4(settings.getPriceButton4());
                    Config.setPriceButton5(settings.getPriceButton5());
                    Config.setPriceButton6(settings.getPriceButton6());
                    Config.setPendingServices(settings.getPendingServices());
                    Config.setMonitorDurationAlarmStart(settings.getMonitorDurationAlarmStart());
                    Config.setTableDefaultItemType(settings.getTableDefaultItemType());
                    isUpdated=true;
                    publishProgress("Load from server "+TableName);
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, settings, syncDataFun);
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "PrinterDesignSetting":{
                publishProgress("Update "+TableName);
                //Update PrinterDesignSetting
                responseObject = ApiControllerSet.getPrinterDesign(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    PrinterDesignSetting printerDesignSetting = (PrinterDesignSetting) responseObject.getObject();
                    Config.setPrinterDesignSetting(printerDesignSetting);
                    publishProgress("Load from server "+TableName);
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, printerDesignSetting, syncDataFun);
                    isUpdated=true;
                }else{
                    Config.setPrinterDesignSetting(new PrinterDesignSetting());
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "VoidReasonAutoMessage":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllVoidReasonAutoMessage(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    // Config receives only the message strings, but the full list is what gets
                    // saved, matching the type the local load parses back.
                    List<VoidReasonAutoMessage> voidReasonAutoMessages = (List<VoidReasonAutoMessage>) responseObject.getObject();
                    Config.setVoidReasonAutoMessage(new ArrayList<>());
                    for(VoidReasonAutoMessage i:voidReasonAutoMessages){
                        Config.getVoidReasonAutoMessage().add(i.getMsg());
                    }
                    publishProgress("Load from server "+TableName);
                    isUpdated=true;
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, voidReasonAutoMessages, syncDataFun);
                }else{
                    Config.setVoidReasonAutoMessage(new ArrayList<>());
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "UsersPermission":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllUsersPermission(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    // Stored under the literal key, which equals TableName for this case, so the
                    // local load at startup finds it.
                    List<UsersPermission> allUsersPermissionList = (List<UsersPermission>) responseObject.getObject();
                    Config.setUsersPermissionList(allUsersPermissionList);
                    publishProgress("Load from server "+"UsersPermission");
                    isUpdated=true;
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson("UsersPermission", allUsersPermissionList, syncDataFun);
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "Items":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllItem(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    List<Item2> allItem = (List<Item2>) responseObject.getObject();
                    Config.setItemList(allItem);
                    publishProgress("Load from server " +TableName);
                    isUpdated=true;
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, allItem, syncDataFun);
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "Categories":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllCategory(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), true, syncDataFun);
                if(responseObject.getHttpCode()==200){
                    List<Category2> allCategory = (List<Category2>) responseObject.getObject();
                    Config.setCategoryList(allCategory);
                    publishProgress("Load from server " +TableName);
                    isUpdated=true;
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, allCategory, syncDataFun);
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "DefaultItems":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllSettingDefaultItem(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 0, 1, Config.getQRKey(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    List<SettingDefaultItem2> allSettingDefaultItem = (List<SettingDefaultItem2>) responseObject.getObject();
                    Config.setSettingDefaultItem(allSettingDefaultItem);
                    publishProgress("Load from server " +TableName);
                    isUpdated=true;
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, allSettingDefaultItem, syncDataFun);
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            // Nothing goes into Config here. Each saved adapter is written into the "History"
            // store keyed by its adapter id, and the table stamp is updated only after all of them
            // are written.
            case "SaveAdapter":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllSaveAdapter(Config.getShopId(), Config.getMasterDeviceMacAddress(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    List<SaveAdapter> allSaveAdapter = (List<SaveAdapter>) responseObject.getObject();
                    for(SaveAdapter table:allSaveAdapter){
                        // The application context is passed instead of the activity, so these
                        // writes do not depend on the host activity's own context.
                        SharedPreferenceshandler.saveBigJsonObjectHistory(table, "History", syncDataFun.getApplicationContext(), table.getAdapterId(),false);

                    }
                    isUpdated=true;
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            // Like SaveAdapter, each pending object is written into the "PendingHistory" store one
            // by one, and the stamp is recorded only after the loop completes.
            case "PendingAdapter":{
                publishProgress("Update "+TableName);
                responseObject = ApiControllerSet.getAllPendingObject(Config.getShopId(), Config.getMasterDeviceMacAddress(), syncDataFun);
                if(responseObject.getHttpCode()==200){
                    List<PendingObject> allPendingObject = (List<PendingObject>) responseObject.getObject();
                    for(PendingObject table:allPendingObject){
                        SharedPreferenceshandler.savePendingObjHistory(table,"PendingHistory",syncDataFun.getApplicationContext(),false);
                    }

                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    isUpdated=true;
                }
                if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}

            }break;
            case "NotesAndExtra": {
                publishProgress("Update "+TableName);
                ResponseObject responseObject2 = ApiControllerSet.getAllNoteAndExtra(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), syncDataFun);
                if(responseObject2.getHttpCode()==200){
                    List<NoteAndExtra2> noteAndExtraList = (List<NoteAndExtra2>) responseObject2.getObject();
                    Config.setNoteAndExtraList(noteAndExtraList);
                    publishProgress("Load from server " +TableName);
                    isUpdated=true;
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    SharedPreferenceshandler.SaveJson(TableName, noteAndExtraList, syncDataFun);
                }
                if(responseObject2.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}


            }break;
            // Adjusts the quantities of items already held in Config rather than storing its own
            // list. Type 1 entries add to the matching item's quantity, type 2 entries subtract,
            // and other types are ignored. For example, an item with quantity 10 followed by a
            // type 1 entry of 3 and a type 2 entry of 5 ends at 8.
            case "StockInventory":{
                publishProgress("Update "+TableName);
                ResponseObject responseObject2 = ApiControllerSet.getStockInventory(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), 1, Config.getQRKey(), syncDataFun);
                if(responseObject2.getHttpCode()==200){
                    List<StockInventory> stockInventoryList = (List<StockInventory>) responseObject2.getObject();
                    for(StockInventory i:stockInventoryList){
                        if(i.getType()==1){
                            Log.e("StockInventory",i.toString());
                            // Only the first item with a matching id is changed because of the
                            // break. An entry with no matching item changes nothing, so the item
                            // list should already be loaded, for example by listing Items before
                            // StockInventory in the execute arguments.
                            for(Item2 item2:Config.getItemList()){
                                Log.e("item2",String.valueOf(item2.getId()));
                                if(item2.getId()==i.getId()){
                                    item2.setQty(item2.getQty().intValue()+i.getQty().intValue());
                                    Log.e("Stockitem2=",item2.toString());
                                    break;
                                }
                            }
                        }
                        if(i.getType()==2){
                            for(Item2 item2:Config.getItemList()){
                                if(item2.getId()==i.getId()){
                                    item2.setQty(item2.getQty().intValue()-i.getQty().intValue());
                                    break;
                                }
                            }
                        }

                    }
                    publishProgress("Load from server " +TableName);
                    SharedPreferenceshandler.UpdateDate(TableName, Date,syncDataFun);
                    // The adjusted quantities are saved under the Items key, so the next local
                    // load of Items restores them; the StockInventory key only gets its stamp.
                    SharedPreferenceshandler.SaveJson("Items", Config.getItemList(), syncDataFun);
                    isUpdated=true;
                }
                if(responseObject2.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);}
            }break;
            default:{
            }
        }
    }
    @Override
    protected void onPreExecute() {
        showProgressBar();
        syncDataFun.setRunSysnc(true);
    }
    @Override
    protected Boolean doInBackground(String... params) {
        // Cancellation can happen before this starts, for example while showProgressBar slept on
        // the UI thread.
        if (isCancelled()) { return false; }
        int i=1;
        TableNameList=params;
        List<SyncTable> syncTableObjectList=new ArrayList<>();
        publishProgress("Check Server connection ");
        // One request serves every table in the loop, so the server is asked only once for all
        // update stamps.
        ResponseObject responseObject = ApiControllerSet.getAllSyncTables(Config.getShopId(), Config.getMasterDeviceMacAddress(), syncDataFun);
        Log.e("asdasdasd","sssssssssssssss");
        for (String TableName :  params){
            if (isCancelled()) { return false; }
            // BusinessDayName skips the stamp comparison entirely. It is fetched from the server
            // only when nothing is saved locally, and once saved it is always read from the
            // device.
            if(TableName.trim().equals("BusinessDayName")){
                switch (TableName.trim()){
                    case "BusinessDayName":{
                        publishProgress("Check "+"BusinessDayName");
                        Gson gson=new Gson();
                        String getData=SharedPreferenceshandler.getJsonAsString("BusinessDayName",syncDataFun);
                        // Without a saved business day the app cannot continue offline, which is
                        // why any failed fetch below ends the run.
                        if(getData.trim().equals("Null")){
                            publishProgress("Load from server"+"BusinessDayName");
                            ResponseObject businessDayName = ApiControllerSet.getCurentBusinessDay(Config.getShopId(), Config.getMasterDeviceMacAddress(), syncDataFun);
                            if(businessDayName.getHttpCode()==200){
                                BusinessDayName businessDayName2 = (BusinessDayName) businessDayName.getObject();
                                SharedPreferenceshandler.SaveJson("BusinessDayName", businessDayName2,syncDataFun);
                                Config.setCurrentBusinessDayName(businessDayName2);
                            }
                            // A 401 logs out. Any other non-200 response raises the retry alert and
                            // ends the run here.
                            if(businessDayName.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);return  false;}
                            if(businessDayName.getHttpCode()!=200){
                                publishProgress("","Alert","WithRestart");
                                return  false;
                            }


                        }else{
                            publishProgress("Load from Local"+"BusinessDayName");
                            BusinessDayName businessDayName  = gson.fromJson(getData,BusinessDayName.class);
                            Config.setCurrentBusinessDayName(businessDayName);
                        }


                    }break;

                }



            }else{
                // Becomes true only when the stamp request failed and loadDataFromLocal reports
                // Settings or UsersPermission missing, which triggers the retry alert.
                boolean needToReloadLocalData=false;
                String LastDateSync= SharedPreferenceshandler.getLastDateSyncFromLocalDevice(TableName,syncDataFun);
                 // On success, the server list is scanned for the entry whose trimmed name
                 // matches. A table that is absent from that list is neither downloaded nor loaded
                 // from the device.
                 if(responseObject.getHttpCode()==200){

                    syncTableObjectList = (List<SyncTable>) responseObject.getObject();
                    for(SyncTable syncTable:syncTableObjectList){
                        if(syncTable.getTableName().trim().equals(TableName.trim())){

                            publishProgress("Check "+TableName);
                            // With a saved stamp, both stamps are parsed with the pattern
                            // "yyyy-MMM-dd HH:mm:ss" in the English locale, which expects English
                            // three-letter month abbreviations. Any difference, whether the server
                            // is newer or older, triggers a download, and only equal stamps load
                            // the saved JSON.
                            if(!LastDateSync.trim().equals("Null")){
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss",Locale.ENGLISH);
                                Date dateToLocal = null;
                                Date dateToServer = null;

                                try {
                                    dateToLocal = format.parse(LastDateSync.trim());
                                    dateToServer = format.parse(syncTable.getDateUpdate().trim());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Each Timestamp wraps the parsed millisecond value, so the
                                // equality test compares the two instants to the second, as the
                                // pattern allows.
                                Timestamp sentTime = new java.sql.Timestamp(dateToLocal.getTime());
                                Timestamp currentTime = new java.sql.Timestamp(dateToServer.getTime());
                                if(!sentTime .equals(currentTime)){
                                    updateDataFromServer(TableName, syncTable.getDateUpdate());
                                }
                                else{
                                    loadDataFromLocal(TableName);
                                }

                            }
                            else{
                                // No saved stamp means this table was never synced on the device,
                                // so it is always downloaded.
                                updateDataFromServer(TableName, syncTable.getDateUpdate());
                                Log.e("is=== =",syncTable.getDateUpdate());
                                Log.e("is=== =",TableName);

                            }
                        }
                    }

                }
                 else {
                     // When the stamp request fails, a 401 logs out and ends the run. Any other
                     // failure falls back to the saved JSON for this table.
                     if(responseObject.getHttpCode()==401){cancel(false);Config.Logout(syncDataFun);return  false;}
                    needToReloadLocalData=loadDataFromLocal(TableName);
                }

                if(needToReloadLocalData){
                    publishProgress("","Alert","WithRestart");
                    return false;
                }

            }

            // Runs only after the last name: i starts at 1 and is compared with the number of
            // names, so with four names it runs when i is 4. Early returns for alerts or 401 skip
            // it.
            if(i==params.length){
                // When the local network server is running and at least one table changed, it is
                // stopped and cleared, and after three seconds the first-launch flags are set and
                // StartUpSystem rebuilds the app state from the new data.
                if(Server.isIsServerRun()&&isUpdated){
                    publishProgress("Restart Network Services");
                    Server.getServer().StopService(null, "Restart Connections because re login user ");
                    Server.setServer(null);
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    MainCashActivityConfg.setFirstLaunch(true);
                    syncDataFun.setSyncFirstTime(true);

                    Config.FirstLaunch=true;
                    Config.StartUpSystem(syncDataFun);
                }

            }
            // The one-second pause after every table means a run over n tables takes at least n
            // seconds, plus three more when the restart happens.
            i++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
    @Override
    protected void onProgressUpdate(String... progress) {
        if(progress.length==1){
            progressDialog.setMessage(progress[0]);
        }
        if(progress.length==3){
            boolean WithRestart=false;
            boolean WithAlert=false;
            WithAlert=progress[1].trim().equals("Alert");
            WithRestart =progress[2].trim().equals("WithRestart");
            // Both markers must match for the alert; the non-short-circuit & gives the same result
            // as && here, since both sides are plain booleans.
            if(WithRestart & WithAlert){
                String msg=  "<p>Checking the network cables, modem, and router and Restart Apps</p>"
                        + "<p>If you need assistance, please <a href='"
                        + "support@vendor.example"+"'>contact us on "
                        +"support@vendor.example"
                        + "</a>.</p>";
                String title="The First time you run the apps you should be connected to internet";
                // The message is placed in a custom layout's text view, so its HTML link is
                // rendered inside the dialog body.
                LayoutInflater li = (LayoutInflater)syncDataFun.getSystemService(syncDataFun.LAYOUT_INFLATER_SERVICE);
                View anotherView = li.inflate(R.layout.dailog_forgotkey_msg_alret, null, false);
                TextView text=anotherView.findViewById(R.id.textViewMsg);
                // From API 24 on, the two-argument fromHtml with legacy mode is used; older
                // devices only have the single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    text.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    text.setText(Html.fromHtml(msg));
                }
                // The alert cannot be dismissed without the button, and pressing Ok starts a fresh
                // task over TableNameList. The current task has already returned false, so its
                // spinner is dismissed in onPostExecute.
                new AlertDialog.Builder(syncDataFun)
                        .setView(anotherView)
                        .setTitle(title)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                new SyncDataFromServer(syncDataFun,withLogin).execute(TableNameList);
                            }
                        })
                        .setCancelable(false).show();
            }
        }

    }
    @Override
    protected void onPostExecute(final Boolean success) {
        progressDialog.dismiss();
        if(withLogin){
            // The login dialog appears only after a successful run with no current user
            // permission. When this condition is false, the host's running flag set in
            // onPreExecute stays set, so a retry task started from the alert waits two seconds in
            // showProgressBar.
            if(MainCashActivityConfg.getCurrentUsersPermission()==null&&success){
                syncDataFun.setRunSysnc(false);
                syncDataFun.setFinishSync(true);
                FragmentManager fm = syncDataFun.getFragmentManager();
                MainCalcDialogFragment dialogFragment = new MainCalcDialogFragment();
                dialogFragment.setCancelable(false);
                // The keypad fragment receives the host activity so it can act on it once the key
                // is entered; the fragment is not cancellable, so login cannot be skipped.
                dialogFragment.setParametersClientPassword(11,"Login","To login Please Enter Easy Access Key",syncDataFun);
                dialogFragment.show(fm, "Administrator Access");
            }
        }else{
            // Without login, the host activity is closed whatever the result, including after a
            // failed run that raised the alert.
            syncDataFun.finish();
        }



    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Any exception from dismissing the spinner is swallowed, so the flag resets below still
        // run even if the dialog cannot be dismissed.
        try {
            progressDialog.dismiss();
        }catch(Exception e){ }
        // With login, both the running and first-time flags are cleared so a later sync starts
        // without the two-second wait. Without login the host activity is left open, unlike the
        // finish in onPostExecute.
        if(withLogin){
            syncDataFun.setRunSysnc(false);
            syncDataFun.setSyncFirstTime(false);
        }


    }

}
