/*
 * Lists notes and extras fetched from the server and reloads the list each time the activity
 * resumes, so returning from the add/edit screen shows current data. A floating button opens that
 * add/edit screen. getList hides the list behind a progress bar while one background request runs.
 * On a 200 reply it gives the returned list to an AdapterNoteAndExtraSetting; a network failure or
 * unexpected code closes the activity, and 401 logs out.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings;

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
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings.Adapter.AdapterNoteAndExtraSetting;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class NoteAndExtraActivity extends AppCompatActivity {


    @BindView(R.id.fb_addnew)
    FloatingActionButton fbAddnew;
    @BindView(R.id.progressBar6)
    ProgressBar progressBar6;
    @BindView(R.id.itemList)
    ListView itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noteandextra_setting_activity);
        ButterKnife.bind(this);

    }

    /**
     * Opens the add/edit screen with no extras; the list refreshes on return through onPostResume.
     */
    @OnClick(R.id.fb_addnew)
    public void onViewClicked() {
        Intent intent = new Intent(this, NoteAndExtraEditAddActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getList(this, progressBar6, itemList);
    }

    /**
     * Static, so it works only on the activity and views passed in rather than on fields.
     */
    private static void getList(Activity activity, ProgressBar progressBar, ListView listView) {
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                listView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // The system type sent is 1 when Config reports 1, and 2 for any other value.
                int currentSystemType = 0;
                if (Config.getCurrentSystemType() == 1) {
                    currentSystemType = 1;

                } else {
                    currentSystemType = 2;
                }
                return ApiControllerSet.getAllNoteAndExtra(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), currentSystemType, Config.getQRKey(), null);
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // Visibility is restored before the code is checked, so the spinner is hidden on
                // errors too.
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    activity.finish();

                } else if (responseObject.getHttpCode() == 200) {
                    // On 200 the reply object is cast to a raw List of notes.
                    List notes = (List) responseObject.getObject();
                    listView.setAdapter(new AdapterNoteAndExtraSetting(activity, 0, notes, activity));
                    progressBar.setVisibility(View.GONE);
                } else if (responseObject.getHttpCode() == 401) {
                    Config.Logout(activity);
                } else {
                    Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                    activity.finish();

                }
            }
        }.execute();

    }
}
