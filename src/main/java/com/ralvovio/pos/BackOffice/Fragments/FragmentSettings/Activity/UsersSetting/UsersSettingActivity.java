/*
 * Lists the shop's users with their account types and offers a button to add a new user. onCreate
 * sets the layout and binds the add button, progress bar and list. onResume calls RefreshList each
 * time the screen comes back, so changes made in UsersAddEditActivity and the restart after a
 * delete both show up. RefreshList is static and takes the activity and views as arguments. It
 * fetches all user permissions in the background and puts a new AdapterUsersSettings on the list.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting.Adapter.AdapterUsersSettings;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class UsersSettingActivity extends AppCompatActivity {


    @BindView(R.id.fb_addnew)
    FloatingActionButton fbAddnew;
    @BindView(R.id.progressBar6)
    ProgressBar progressBar6;
    @BindView(R.id.itemList)
    ListView itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_setting_activity);
        // bind must follow setContentView, because the binding searches the window's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RefreshList(UsersSettingActivity.this, itemList, progressBar6);
    }

    @OnClick(R.id.fb_addnew)
    public void onViewClicked() {

        // No extra is attached here, unlike the edit path in the adapter, which sends the user as
        // JSON under User.
        startActivity(new Intent(UsersSettingActivity.this, UsersAddEditActivity.class));
    }


    public static void RefreshList(final Activity activity, final ListView itemList, final ProgressBar progressBar) {

        AsyncTask<Void, Void, ResponseObject> task = new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The list stays disabled until onPostExecute, which enables it again on every
                // outcome.
                progressBar.setVisibility(View.VISIBLE);
                itemList.setEnabled(false);
            }

            @Override
            protected ResponseObject doInBackground(Void... param) {
                // Any system type other than 1 is sent as 2.
                int systemType = (Config.getCurrentSystemType() == 1) ? 1 : 2;
                return ApiControllerSet.getAllUsersPermission(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), null);
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // Status 0 means no response arrived, so the screen is closed after the toast.
                if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    activity.finish();
                } else {
                    // Every non-zero status reaches this branch; the response object is cast to a
                    // list of UsersPermission, and the progress bar and list are handed to the
                    // adapter for its delete flow.
                    itemList.setAdapter(new AdapterUsersSettings(activity, 0, activity, (List<UsersPermission>) responseObject.getObject(), progressBar, itemList));
                }
                // Runs after both branches, so the progress bar is hidden even when the screen is
                // finishing.
                progressBar.setVisibility(View.GONE);
                itemList.setEnabled(true);
            }
        };
        task.execute();
    }
}
