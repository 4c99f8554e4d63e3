/*
 * Shows the shop's void reason messages in a list and opens the add screen from a floating button.
 * Each time the screen comes to the front, onPostResume hides the list, shows the progress bar and
 * fetches all messages off the main thread. The result goes to a new AdapterReasonSettings, which
 * is also given the progress bar and the list. A network failure or an unexpected HTTP code shows
 * a toast and closes the screen, and a 401 logs the user out.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings;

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
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings.Adapter.AdapterReasonSettings;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.VoidReasonAutoMessage;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Lists the shop's void reason messages and opens ReasonAddEditActivity to add a new one. Each
 * row edits or deletes its message through AdapterReasonSettings.
 */
public class ReasonSettingsActivity extends AppCompatActivity {
    @BindView(R.id.progressBarReason)
    ProgressBar progressBarReason;
    @BindView(R.id.fb_addnew)
    FloatingActionButton fbAddnew;
    /**
     * This field is named List, like java.util.List. In expressions the name means this field,
     * while in type positions, such as the cast in onPostExecute, it still means the interface.
     */
    @BindView(R.id.List)
    ListView List;

    public ReasonSettingsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reason_setting_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fb_addnew)
    public void onViewClicked() {
        Intent mintent = new Intent(this, ReasonAddEditActivity.class);
        // No result is awaited. The list refreshes through onPostResume when this screen comes
        // back to the front.
        startActivity(mintent);
    }

    /**
     * The list is fetched in onPostResume, so it reloads every time this screen returns to the
     * front, including after the add or edit screen finishes.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        final Activity act = this;

        AsyncTask<Void, Void, ResponseObject> task = new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The list is hidden while loading so old rows are not shown next to the spinner.
                List.setVisibility(View.GONE);
                progressBarReason.setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... params) {
                // Any system type other than 1 is sent as 2.
                int systemType = (Config.getCurrentSystemType() != 1) ? 2 : 1;
                // Same request parameters as the save call, with any system type other than 1 sent
                // as 2.
                return ApiControllerSet.getAllVoidReasonAutoMessage(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), null);
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);
                // Visibility is restored before the code is checked, so every outcome leaves the
                // list shown and the bar hidden.
                progressBarReason.setVisibility(View.GONE);
                List.setVisibility(View.VISIBLE);

                if (response.getHttpCode() == 0) {
                    Toast.makeText(act, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    // Unlike the add screen, a failure here closes this screen instead of leaving
                    // it open.
                    act.finish();
                } else {
                    if (response.getHttpCode() == HttpURLConnection.HTTP_OK) {
                        // Unchecked cast: it assumes the response object for this call is a list
                        // of VoidReasonAutoMessage.
                        List<VoidReasonAutoMessage> lis = (List<VoidReasonAutoMessage>) response.getObject();

                        // A new adapter is built on each load, replacing the previous rows.
                        List.setAdapter(new AdapterReasonSettings(act, 0, act, lis, progressBarReason, List));

                    } else {
                        if (response.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // A 401 logs the user out rather than showing a toast or closing this
                            // screen directly.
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
