/*
 * Shows a list of items as rows with a checkbox, checking a row when the shared list of
 * default-item settings holds an entry with that item's id. Toggling a box adds or removes an
 * entry in that same list, which is edited in place. Save sends that list to the server and, only
 * on a 200 reply, sends the general Settings object in a second background task, with one progress
 * dialog covering both requests. The second reply decides whether the activity finishes, reloads
 * through MandatoryItemsActivity.RefreshSetting with a new adapter type, or stays open.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.MandatoryItems.Adapter;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.MandatoryItems.MandatoryItemsActivity;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2;
import com.ralvovio.pos.JsonObject.Settings.Settings;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

/**
 * The ArrayAdapter base supplies only the context; row count and row content come from item2List
 * rather than the adapter's own storage.
 */
public class AdapterMandatoryItemsSetting extends ArrayAdapter<String> {
    Activity activity;
    List<Item2> item2List;
    List<SettingDefaultItem2> settingDefaultItem2List;
    /**
     * Stamped onto each new setting entry and sent with the save request.
     */
    int AdapterType;

    /**
     * The resource argument goes only to the superclass, since getView inflates its own layout.
     * Both lists are kept by reference, so checkbox changes are seen by whoever passed
     * settingDefaultItem2List.
     */
    public AdapterMandatoryItemsSetting(@NonNull Context context, int resource, Activity activity, List<Item2> item2List, List<SettingDefaultItem2> settingDefaultItem2List, int AdapterType) {
        super(context, resource);
        this.activity = activity;
        this.item2List = item2List;
        this.settingDefaultItem2List = settingDefaultItem2List;
        this.AdapterType=AdapterType;
    }

    @Override
    public int getCount() {
        // For example, five items give five rows, however many settings entries exist.
        return item2List.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Space space = new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row and ignores convertView, so a row's checkbox state always
        // comes from settingDefaultItem2List.
        View view = inflater.inflate(R.layout.items_setting_list_withcheck_d, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_a);
        TextView textDec = (TextView) view.findViewById(R.id.textDec);
        TextView textViewCat = (TextView) view.findViewById(R.id.textViewCat);
        textDec.setText(item2List.get(position).getName());
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // The box is checked before its listener is attached, so this initial check does not add a
        // second entry for the same item.
        for (SettingDefaultItem2 s : settingDefaultItem2List) {
            if (s.getItemId() == item2List.get(position).getId()) {
                checkBox.setChecked(true);
                break;

            }
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking removes only the first entry with this item id, and the loop stops
                // right after the removal.
                if (!isChecked) {
                    for (SettingDefaultItem2 s : settingDefaultItem2List) {
                        if (s.getItemId() == item2List.get(position).getId()) {
                            settingDefaultItem2List.remove(s);
                            break;

                        }
                    }
                } else {
                    // Checking creates a new entry with id 0 and the current adapter type;
                    // re-checking after an uncheck adds a fresh entry rather than restoring the
                    // removed one.
                    SettingDefaultItem2 settingDefaultItem2 = new SettingDefaultItem2();
                    settingDefaultItem2.setId(0);
                    settingDefaultItem2.setAdapterTybe(AdapterType);
                    settingDefaultItem2.setItemId(item2List.get(position).getId());
                    settingDefaultItem2List.add(settingDefaultItem2);
                }

            }
        });
        // A colour of 0 means the row shows the item's Base64 image; any other value tints the
        // layout's default drawable with that colour.
        if (item2List.get(position).getColor() == 0) {
            try {
                Glide.with(getContext()).load(Base64.decode(item2List.get(position).getImage(), Base64.DEFAULT)).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
                // If decoding or loading throws, a fixed colour is written back onto the item
                // itself, so later getView calls for that item take the tint branch.
                item2List.get(position).setColor(-740056);
                imageView.getDrawable().setColorFilter(item2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);

            }

        } else {

            imageView.getDrawable().setColorFilter(item2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);

        }
        return view;
    }

    /**
     * finishWhenEnd wins over Refresh. positions is offset by 2 to give the new adapter type, so
     * positions 1 gives adapter type 3.
     */
    public void Save(Settings setting, boolean finishWhenEnd, boolean Refresh, int positions) {
        // The dialog stays up across both requests and is dismissed by whichever branch ends the
        // chain.
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        new AsyncTask<List<com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2>, Void, ResponseObject>() {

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
            protected ResponseObject doInBackground(List<com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2>... lists) {
                // The system type sent is 1 when Config reports 1, and 2 for any other value.
                int currentSystemType = 0;
                if (Config.getCurrentSystemType() == 1) {
                    currentSystemType = 1;

                } else {
                    currentSystemType = 2;
                }
                // lists[0] is settingDefaultItem2List as the checkboxes left it.
                return ApiControllerSet.addEditSettingDefaultItem(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), AdapterType, currentSystemType, Config.getQRKey(), lists[0]);
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // An HTTP code of 0 is handled as a network failure and closes the activity; 401
                // logs out.
                if (responseObject.getHttpCode() == 0) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    activity.finish();

                } else if (responseObject.getHttpCode() == 401) {
                    progressDialog.dismiss();
                    Config.Logout(activity);
                } else if (responseObject.getHttpCode() == 200) {
                    // The general settings are saved only after the default-item list succeeds, so
                    // a failed first request stops the chain.
                    new AsyncTask<Settings, Void, ResponseObject>() {
                        @Override
                        protected ResponseObject doInBackground(Settings... settings) {
                            int currentSystemType = 0;
                            if (Config.getCurrentSystemType() == 1) {
                                currentSystemType = 1;

                            } else {
                                currentSystemType = 2;
                            }
                            return ApiControllerSet.addEditSetting(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), currentSystemType, Config.getQRKey(), settings[0]);
                        }

                        @Override
                        protected void onPostExecute(ResponseObject responseObject) {
                            super.onPostExecute(responseObject);
                            if (responseObject.getHttpCode() == 0) {
                                progressDialog.dismiss();
                                Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                activity.finish();

                            } else if (responseObject.getHttpCode() == 401) {
                                progressDialog.dismiss();
                                Config.Logout(activity);
                            } else if (responseObject.getHttpCode() == 200) {
                                progressDialog.dismiss();
                                if (finishWhenEnd) {
                                    activity.finish();
                                } else if (Refresh) {
                                    // The Refresh path casts the activity to
                                    // MandatoryItemsActivity, so Save with Refresh true and
                                    // finishWhenEnd false needs that activity.
                                    MandatoryItemsActivity mandatoryItemsActivity=(MandatoryItemsActivity)activity;
                                    mandatoryItemsActivity.AdapterType=positions+2;
                                    MandatoryItemsActivity.RefreshSetting(mandatoryItemsActivity.AdapterType,mandatoryItemsActivity,mandatoryItemsActivity.itemList,mandatoryItemsActivity.progressBar8,mandatoryItemsActivity.spinner2,mandatoryItemsActivity.buttonSave,mandatoryItemsActivity,mandatoryItemsActivity.radioButtonDisable,mandatoryItemsActivity.radioButtonActive,mandatoryItemsActivity.radioButtonPepQty);
                                }
                            } else {
                                // Any other code shows the code in a toast and leaves the activity
                                // open.
                                Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                            }
                        }
                    }.execute(setting);

                } else {
                    Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }
        }.execute(settingDefaultItem2List);
    }
}
