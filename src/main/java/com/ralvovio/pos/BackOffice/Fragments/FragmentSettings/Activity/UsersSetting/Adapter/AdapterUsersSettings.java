/*
 * Builds one row per UsersPermission for the users settings list, showing the user name and
 * account type with Edit and Delete buttons. The row count comes from the supplied list, not from
 * the ArrayAdapter's own items. Edit opens UsersAddEditActivity with the user as JSON. Delete
 * refuses admin accounts, asks for confirmation, then sends a background delete request. While it
 * runs, the hosting screen's progress bar is shown and its list disabled; on HTTP 200 the host
 * activity is finished and restarted so the list is fetched again.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting.UsersAddEditActivity;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class AdapterUsersSettings extends ArrayAdapter<String> {

    /**
     * Hosting screen, restarted after a successful delete and passed to Config.Logout on a 401
     * response.
     */
    Activity activity;
    /**
     * Source of every row; the positions handed to getView index into this list.
     */
    List<UsersPermission> usersPermissionList;
    /**
     * Both belong to the hosting screen; they are shown or disabled during a delete and restored
     * on every outcome except HTTP 200.
     */
    ProgressBar progressBar;
    ListView listView;
    /**
     * These four view fields are rebound on every getView call, so they always point at the most
     * recently built row; each row's listeners are attached before the next call rebinds the
     * fields.
     */
    @BindView(R.id.ButtonEdit)
    Button ButtonEdit;
    @BindView(R.id.textDec)
    TextView textDec;
    @BindView(R.id.ButtonDelete)
    Button ButtonDelete;
    @BindView(R.id.textViewCat)
    TextView textViewCat;

    /**
     * resource goes to ArrayAdapter, but getView inflates its own fixed row layout, and no strings
     * are ever added to the superclass.
     */
    public AdapterUsersSettings(Context context, int resource, Activity activity, List<UsersPermission> usersPermissionList, ProgressBar progressBar, ListView listView) {
        super(context, resource);
        this.activity = activity;
        this.usersPermissionList = usersPermissionList;
        this.progressBar = progressBar;
        this.listView = listView;


    }

    /**
     * The superclass holds no items, so the count is taken from usersPermissionList; an empty list
     * shows no rows.
     */
    @Override
    public int getCount() {
        return usersPermissionList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Space space = new Space(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so every call inflates a new row view.
        View Rowview = inflater.inflate(R.layout.users_setting_list_d, parent, false);
        // Binding onto the adapter fills the shared view fields from this row and installs click
        // listeners, which the setOnClickListener calls below replace.
        ButterKnife.bind(this, Rowview);
        textDec.setText(usersPermissionList.get(position).getUserName());
        textViewCat.setText(usersPermissionList.get(position).getAccountType());
        ButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected user is serialized with Gson and sent under the extra key User;
                // position is the final parameter captured when this row was built.
                Intent intent = new Intent(view.getContext(), UsersAddEditActivity.class);
                intent.putExtra("User", new Gson().toJson(usersPermissionList.get(position)));
                view.getContext().startActivity(intent);
            }
        });

        ButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Admin accounts cannot be deleted
                if (usersPermissionList.get(position).getAccountType().trim().equals("Admin") || usersPermissionList.get(position).getAccountType().trim().equals("admin")) {
                    // Reached only when the trimmed account type is exactly Admin or admin; for
                    // example ' admin ' stops here while 'ADMIN' falls through to the confirmation
                    // dialog.
                    new AlertDialog.Builder(getContext())
                            .setTitle("Delete User")
                            .setMessage("You can't delete admin User")
                            .setIcon(R.mipmap.warningicon2)
                            .setPositiveButton("OK", null).show();

                    // Returning here keeps admin users from ever reaching the delete request.
                    return;
                }
                new AlertDialog.Builder(getContext())
                        .setTitle("Delete User")
                        .setMessage("are you sure you want delete User")
                        .setIcon(R.mipmap.warningicon2)
                        .setPositiveButton("Yas", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                                // The request runs off the main thread, while onPreExecute and
                                // onPostExecute run on the main thread and can safely change the
                                // views.
                                AsyncTask<UsersPermission, Void, ResponseObject> task = new AsyncTask<UsersPermission, Void, ResponseObject>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        progressBar.setVisibility(View.VISIBLE);
                                        listView.setEnabled(false);
                                    }

                                    @Override
                                    protected ResponseObject doInBackground(UsersPermission... param) {
                                        // Any system type other than 1 is sent as 2; for example
                                        // both 0 and 3 become 2.
                                        int systemType = (Config.getCurrentSystemType() == 1) ? 1 : 2;
                                        return ApiControllerSet.deleteUsersPermission(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), param[0]);
                                    }

                                    @Override
                                    protected void onPostExecute(ResponseObject responseObject) {
                                        super.onPostExecute(responseObject);


                                        // A status of 0 is treated as no response at all from the
                                        // network.
                                        if (responseObject.getHttpCode() == 0) {
                                            Toast.makeText(getContext(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                            progressBar.setVisibility(View.GONE);
                                            listView.setEnabled(true);
                                        } else {
                                            if (responseObject.getHttpCode() == 200) {
                                                // Restart the activity to reload the user list
                                                activity.finish();
                                                // Finishing and restarting with the same intent
                                                // creates a fresh host; when that host is
                                                // UsersSettingActivity, its onResume reloads the
                                                // list from the server, so no row is removed
                                                // locally.
                                                activity.startActivity(activity.getIntent());
                                            } else if (responseObject.getHttpCode() == 401) {
                                                // The UI is restored first, and then Config.Logout
                                                // receives the activity for the unauthorized
                                                // response.
                                                progressBar.setVisibility(View.GONE);
                                                listView.setEnabled(true);
                                                Config.Logout(activity);
                                            } else {
                                                // Any other status, such as 500, is shown in a toast
                                                // with its code, and the list is enabled again.
                                                Toast.makeText(getContext(), "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                                                progressBar.setVisibility(View.GONE);
                                                listView.setEnabled(true);
                                            }

                                        }
                                    }
                                };
                                // The user at this row's position is read when the confirm button
                                // is pressed and becomes the task's only parameter.
                                task.execute(usersPermissionList.get(position));
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

            }
        });
        return Rowview;
    }


    @OnClick({R.id.ButtonEdit, R.id.ButtonDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ButtonEdit:

                break;
            case R.id.ButtonDelete:
                break;
        }
    }


}
