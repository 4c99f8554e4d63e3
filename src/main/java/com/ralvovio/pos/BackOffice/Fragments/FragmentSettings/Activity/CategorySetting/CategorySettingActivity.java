/*
 * Lists the shop's categories and opens the add/edit screen. On every resume an AsyncTask hides
 * the list and shows the spinner, then fetches the categories in the background. On HTTP 200 it
 * fills the ListView with an AdapterCategorySetting over the returned list. A 401 logs the user
 * out, and no response or any other code closes the screen with a toast. Because the load runs in
 * onPostResume, returning from CategoryEditAddActivity refreshes the list.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting;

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
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting.Adapter.AdapterCategorySetting;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.net.HttpURLConnection;
import java.util.List;

public class CategorySettingActivity extends AppCompatActivity {
    @BindView(R.id.progressBarCat)
    ProgressBar progressBarCat;
    @BindView(R.id.fb_addnew)
    FloatingActionButton fbAddnew;
    /**
     * Where a type is expected, as in List<Category2>, the name still resolves to java.util.List
     * and not to this field.
     */
    @BindView(R.id.List)
    ListView List;

    public CategorySettingActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_setting_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fb_addnew)
    public void onViewClicked() {
        // No "Category" extra is passed, so the editor opens in create mode.
        Intent mintent = new Intent(this, CategoryEditAddActivity.class);
        startActivity(mintent);
    }

    @Override
    protected void onPostResume() {
        // Runs after every resume, including the return from the editor, so a new request starts
        // each time.
        super.onPostResume();

        final Activity act = this;

        AsyncTask<Void, Void, ResponseObject> task = new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                List.setVisibility(View.GONE);
                progressBarCat.setVisibility(View.VISIBLE);

            }

            @Override
            protected ResponseObject doInBackground(Void... params) {

                // A current system type of 1 is passed as 1, and any other value is sent as 2.
                int systemType = (Config.getCurrentSystemType() != 1) ? 2 : 1;
                return ApiControllerSet.getAllCategory(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(),true,null);
            }

            /**
             * <p>Runs on the UI thread after {@link #doInBackground}. The
             * specified result is the value returned by {@link #doInBackground}.</p>
             * <p>
             * <p>This method won't be invoked if the task was cancelled.</p>
             *
             * @param response The result of the operation computed by {@link #doInBackground}.
             * @see #onPreExecute
             * @see #doInBackground
             * @see #onCancelled(Object)
             */
            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);
                progressBarCat.setVisibility(View.GONE);
                List.setVisibility(View.VISIBLE);

                // Code 0 is treated as no response, and the screen closes after the toast.
                if (response.getHttpCode() == 0) {
                    Toast.makeText(act, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    act.finish();
                } else {
                    if (response.getHttpCode() == HttpURLConnection.HTTP_OK) {
                        // Unchecked cast: on success the response's object is taken to be the
                        // category list.
                        List<Category2> lis = (List<Category2>) response.getObject();

                        List.setAdapter(new AdapterCategorySetting(act, 0, act, lis));

                    } else {
                        if (response.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            Config.Logout(act);
                        } else {
                            Toast.makeText(act, "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();
                            act.finish();

                        }
                    }
                }
            }
        };
        task.execute();

    }




}
