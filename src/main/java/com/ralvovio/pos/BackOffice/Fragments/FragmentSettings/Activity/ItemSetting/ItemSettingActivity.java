/*
 * Lists shop items for editing and opens the add screen from a floating button. Each time the
 * activity resumes, it first fetches all items and, only if that succeeds, fetches all categories.
 * It then builds AdapterItemSetting from both lists, swapping the progress bar for the list. A
 * network failure or an unexpected code on either request closes the activity, and a 401 on either
 * request logs the user out.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting;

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
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting.Adapter.AdapterItemSetting;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class ItemSettingActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind fills these fields in onCreate, and they stay null before that call.
     */
    @BindView(R.id.fb_addnew)
    FloatingActionButton fbAddnew;
    @BindView(R.id.itemList)
    ListView itemList;
    @BindView(R.id.progressBar6)
    ProgressBar progressBar6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_setting_activity);
        // This must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.fb_addnew)
    public void onViewClicked() {
        // Starts ItemEditAddActivity with an intent that carries no extras. The list refreshes
        // when this activity resumes afterwards.
        startActivity(new Intent(this,ItemEditAddActivity.class));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Captured so the anonymous tasks can show toasts, finish this activity or log the user
        // out.
        final Activity activity = ItemSettingActivity.this;
        new AsyncTask<Void,List<Category2>, ResponseObject>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressBar6.setVisibility(View.VISIBLE);
                // The list stays hidden until both requests have succeeded and the adapter is set.
                itemList.setVisibility(View.GONE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                int systemType=1;
                // Any system type other than 1 is sent as 2.
                if (Config.getCurrentSystemType()!=1)
                {
                    systemType=2;
                }
                return ApiControllerSet.getAllItem(Config.getToken(),Config.getShopId(),Config.getMasterDeviceMacAddress(),systemType, Config.getQRKey(),activity);
            }

            @Override
            protected void onPostExecute(final ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // A code of 0 is treated as a network failure, and the activity closes.
                if (responseObject.getHttpCode()==0)
                {
                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show(); activity.finish();
                    return;
                }else  if (responseObject.getHttpCode()==200)
                {
                    // Items loaded; load the categories before building the list
                    new AsyncTask<Void, Void, ResponseObject>() {
                        @Override
                        protected ResponseObject doInBackground(Void... voids) {
                            int systemType=1;
                            if (Config.getCurrentSystemType() != 1) {
                                systemType = 2;
                            }
                            // Runs only after the item request has returned 200, so the two
                            // requests never overlap.
                            return ApiControllerSet.getAllCategory(Config.getToken(),Config.getShopId(),Config.getMasterDeviceMacAddress(),systemType, Config.getQRKey(),false,null);

                        }

                        @Override
                        protected void onPostExecute(ResponseObject responseObject2) {
                            super.onPostExecute(responseObject2);
                            if (responseObject2.getHttpCode()==0)
                            {
                                Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show(); activity.finish();
                                return;
                            }else  if (responseObject2.getHttpCode()==200)
                            {
                                // Both results are cast from getObject. The items come from the
                                // outer response, which this inner task captures.
                                List<Category2> category2List=(List<Category2>) responseObject2.getObject();
                                List items=(List) responseObject.getObject();
                                itemList.setAdapter(new AdapterItemSetting(activity,0,items,category2List,activity));
                                progressBar6.setVisibility(View.GONE);
                                itemList.setVisibility(View.VISIBLE);

                            }else  if (responseObject2.getHttpCode()==401)
                            {
                                // A 401 response logs the user out, and the list stays hidden.
                                Config.Logout(activity);
                                return;
                            }else{
                                // Any other category error closes the screen even though the items
                                // loaded.
                                Toast.makeText(activity, "\"Network failure  Error code ="+responseObject2.getHttpCode(), Toast.LENGTH_LONG).show();
                                activity.finish();
                            }
                        }
                    }.execute();
                }else if (responseObject.getHttpCode()==401) {
                    Config.Logout(activity);
                    return;
                }else{
                    Toast.makeText(activity, "\"Network failure  Error code ="+responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                    activity.finish();
                }

            }
        }.execute();




    }


}
