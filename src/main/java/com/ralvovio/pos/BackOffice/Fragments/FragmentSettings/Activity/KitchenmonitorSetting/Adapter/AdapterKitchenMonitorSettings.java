/*
 * Shows one checkable row per kitchen item and keeps monitorItemsSettingsList in step with the
 * checkboxes, then sends the monitor's priority settings and that selection to the server. getView
 * marks a row checked when the list already holds an entry with the item's id. Toggling a checkbox
 * either appends a new entry for the item or removes the first matching one. Save wraps the
 * priority object and the same shared list, posts them on a background thread behind a modal
 * progress dialog, and then, on the UI thread, finishes the activity, refreshes the
 * KitchenMonitorActivity screen, logs out, or reports an error. The list passed to the constructor
 * is changed in place, so the caller and Save see every checkbox change.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.KitchenmonitorSetting.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.KitchenmonitorSetting.KitchenMonitorActivity;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorItemsSettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPriorityAndItemSetting;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPrioritySettings;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdapterKitchenMonitorSettings extends ArrayAdapter<String> {
    List<Item2> item2List;
    /**
     * Entries for the items currently selected for this monitor; read by getView and Save and
     * changed by the row checkbox listeners.
     */
    List<MonitorItemsSettings> monitorItemsSettingsList;
    Activity activity;
    /**
     * Monitor id stamped on each new entry and sent with Save.
     */
    int MonitorId;
    /**
     * When false, rows are drawn disabled; it is read on each getView, so a change shows after the
     * list is redrawn.
     */
    boolean ItemEnable;

    /**
     * The superclass gets no backing list, so the row count must come from the getCount override
     * below.
     */
    public AdapterKitchenMonitorSettings(Context context, int resource, Activity activity, List<Item2> item2List, List<MonitorItemsSettings> monitorItemsSettingsList, int monitorId, boolean itemEnable) {
        super(context, resource);
        this.activity = activity;
        this.item2List = item2List;
        MonitorId = monitorId;
        this.monitorItemsSettingsList = monitorItemsSettingsList;
        ItemEnable = itemEnable;

    }

    public boolean isItemEnable() {
        return ItemEnable;
    }

    public void setItemEnable(boolean itemEnable) {
        ItemEnable = itemEnable;
    }

    @Override
    public int getCount() {
        // Rows follow item2List, because the ArrayAdapter's own list stays empty.
        return this.item2List.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so each row starts
        // unchecked with no listener attached.
        View listViewItem = inflater.inflate(R.layout.items_setting_list_withcheck_d, parent, false);
        ImageView imageView = listViewItem.findViewById(R.id.img_a);
        TextView textView = listViewItem.findViewById(R.id.textDec);
        TextView textViewCat = listViewItem.findViewById(R.id.textViewCat);
        textView.setText(item2List.get(position).getName());
        CheckBox checkBox = listViewItem.findViewById(R.id.checkBox);
        // For example, if the settings list holds an entry with item id 7, the row for item 7
        // starts checked. This runs before the listener is attached, so the initial check does not
        // add a duplicate entry.
        for (MonitorItemsSettings X : monitorItemsSettingsList) {
            if (X.getItemId() == item2List.get(position).getId()) {
                checkBox.setChecked(true);
                break;
            }
        }
        // A colour of 0 means the Base64 image is shown. If decoding throws, the fallback colour
        // 0xff0B4AD8 is stored on the item and used as a tint.
        if (item2List.get(position).getColor() == 0) {
            try {
                Glide.with(getContext()).load(
                        Base64.decode(item2List.get(position).getImage(), Base64.DEFAULT)).into(imageView);
            } catch (Exception e) {
                item2List.get(position).setColor(0xff0B4AD8);
                e.printStackTrace();
                imageView.getDrawable().setColorFilter(item2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
            }
        }else{
            imageView.getDrawable().setColorFilter(item2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
        }

        // Disabled rows stay visible but cannot be toggled.
        imageView.setEnabled(isItemEnable());
        checkBox.setEnabled(isItemEnable());
        textView.setEnabled(isItemEnable());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == false) {
                        // Removing an entry and then breaking at once stops the loop before the
                        // iterator is advanced again over the changed list.
                        final Iterator<MonitorItemsSettings> MonitorItemsSettingsiterator = monitorItemsSettingsList.iterator();
                        while (MonitorItemsSettingsiterator.hasNext()) {
                            MonitorItemsSettings X = MonitorItemsSettingsiterator.next();
                            if (X.getItemId() == item2List.get(position).getId()) {
                                monitorItemsSettingsList.remove(X);
                                break;
                            }
                        }
                    } else {
                        // A new entry gets the item id, this adapter's monitor id and an id of 0.
                        MonitorItemsSettings monitorItemsSettings = new MonitorItemsSettings();
                        monitorItemsSettings.setItemId(item2List.get(position).getId());
                        monitorItemsSettings.setMonitorId(MonitorId);
                        monitorItemsSettings.setId(0);
                        monitorItemsSettingsList.add(monitorItemsSettings);
                    }
                }
            });

        return listViewItem;
    }


    /**
     * FinishWhenEnd takes precedence over Refresh after a successful save.
     */
    public void Save(MonitorPrioritySettings priority, boolean FinishWhenEnd, boolean Refresh, int a) {
        MonitorPriorityAndItemSetting monitorPriorityAndItemSetting = new MonitorPriorityAndItemSetting();
        monitorPriorityAndItemSetting.setMonitorPrioritySettings(priority);
        monitorPriorityAndItemSetting.setMonitorItemsSettingsList(monitorItemsSettingsList);
        // With show-all set, an empty list is sent in place of the selection, but the adapter's
        // own selection is left as it is.
        if (priority.getShowAllItem() == true)
            monitorPriorityAndItemSetting.setMonitorItemsSettingsList(new ArrayList<MonitorItemsSettings>());
        // The dialog is not cancelable, so the user cannot leave the screen while the request
        // runs.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setTitle("Please Wait..");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Save Data");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
               // Any system type other than 1 is sent as 2. For example, 0 or 3 both become 2.
               int systemType;
                if (Config.getCurrentSystemType() == 1)
                   systemType = 1;
                else
                    systemType = 2;
                // Runs off the UI thread. The result goes to onPostExecute, which reads its HTTP
                // code.
                return ApiControllerSet.addEditPriorityAndItemForSettings(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), MonitorId, systemType
                        , Config.getQRKey(), monitorPriorityAndItemSetting, null);
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                progressDialog.dismiss();
                // An HTTP code of 0 is treated as a network failure, and the screen is closed.
                if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"",
                            Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    activity.finish();
                } else if (responseObject.getHttpCode() == 200) {
                    // On 200, the screen closes when FinishWhenEnd is set. Otherwise it reloads
                    // only when Refresh is set, and with neither flag it stays as it is.
                    if (FinishWhenEnd == true) {
                        activity.finish();
                        return;
                    } else if (Refresh) {
                        // This cast requires the adapter's activity to be a
                        // KitchenMonitorActivity; any other activity throws ClassCastException
                        // here.
                        KitchenMonitorActivity m = (KitchenMonitorActivity) activity;
                        // The spinners are collected in a fixed order (spinner2 first, then
                        // take-away, tables, on-dial, delivery, drive-thru, online and
                        // table-clean), and RefreshList receives them in that order.
                        List<Spinner> spinnerList = new ArrayList<>();
                        spinnerList.add(m.spinner2);
                        spinnerList.add(m.spinnerTakeAway);
                        spinnerList.add(m.spinnerTables);
                        spinnerList.add(m.spinnerOnDial);
                        spinnerList.add(m.spinnerDelivery);
                        spinnerList.add(m.spinnerDriveThru);
                        spinnerList.add(m.spinnerOnline);
                        spinnerList.add(m.spinnerTableClean);
                        KitchenMonitorActivity.RefreshList(activity, m.MonitorId, m.buttonSave, m.checkBoxShowAll, m.itemList, m.progressBar8, spinnerList);
                    }
                } else if (responseObject.getHttpCode() == 401) {
                    // On 401 the session is ended through Config.Logout, and no toast is shown.
                    Config.Logout(activity);
                } else {
                    // Any other code, such as 500, is shown in the message before the screen
                    // closes.
                    Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(),
                            Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    activity.finish();

                }
            }
        }.execute();
    }
}
