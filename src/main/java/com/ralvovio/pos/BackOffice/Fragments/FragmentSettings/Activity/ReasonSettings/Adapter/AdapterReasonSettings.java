/*
 * Shows a list of void-reason messages, one row per VoidReasonAutoMessage, each with its text and
 * edit and delete buttons. Edit turns the row's message into JSON and opens ReasonAddEditActivity
 * with it under the "VoidReason" extra. Delete asks for confirmation, then calls the delete API on
 * a background task while the list is disabled and the progress bar is shown. On success the
 * hosting activity restarts to reload the list, a 401 logs out, and any other result re-enables
 * the list with a toast. Every row uses the activity, message list, progress bar and list view
 * given to the constructor.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings.Adapter;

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

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings.ReasonAddEditActivity;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.VoidReasonAutoMessage;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class AdapterReasonSettings extends ArrayAdapter<String> {
    Activity activity;
    /**
     * Held by reference, not copied; row count and row contents both come from this list.
     */
    List<VoidReasonAutoMessage> voidReasonAutoMessageList;
    ProgressBar progressBar;
    ListView listView;

    @BindView(R.id.ButtonEdit)
    Button ButtonEdit;
    @BindView(R.id.textDec)
    TextView textDec;
    @BindView(R.id.ButtonDelete)
    Button ButtonDelete;

    public AdapterReasonSettings(Context context, int resource, Activity activity, List<VoidReasonAutoMessage> voidReasonAutoMessageList, ProgressBar progressBar, ListView listView) {
        // No items are passed to the superclass, so the row count comes only from the getCount
        // override.
        super(context, resource);
        this.voidReasonAutoMessageList = voidReasonAutoMessageList;
        this.activity = activity;
        this.progressBar = progressBar;
        this.listView = listView;

    }

    @Override
    public int getCount() {
        // Counts the message list rather than the superclass's own item store, which stays empty.
        return voidReasonAutoMessageList.size();
    }

    @Override
    public View getView(final int pos, View convertView, final ViewGroup parent) {
        Space sp = new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and convertView is not reused.
        View listItem = inflater.inflate(R.layout.reason_setting_list_d, parent, false);
        // Points this adapter's shared view fields at the row just inflated, so the code below
        // wires that row's widgets.
        ButterKnife.bind(this, listItem);

        textDec.setText(voidReasonAutoMessageList.get(pos).getMsg());
        ButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ReasonAddEditActivity.class);
                // The whole message goes to the edit screen as a Gson JSON string, not as an id.
                intent.putExtra("VoidReason",new Gson().toJson(voidReasonAutoMessageList.get(pos)));
                v.getContext().startActivity(intent);
            }
        });

        ButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    new AlertDialog.Builder(getContext()).setTitle("Delete message")
                            .setMessage("are you sure you want delete message")
                            .setIcon(R.mipmap.warningicon2)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    // The message at pos is passed to execute and arrives as
                                    // voidReasonAutoMessages[0].
                                    new AsyncTask<VoidReasonAutoMessage, Void, ResponseObject>() {
                                        @Override
                                        protected void onPreExecute() {
                                            super.onPreExecute();
                                            // Disabling the list blocks further row taps until the
                                            // request finishes.
                                            listView.setEnabled(false);
                                            progressBar.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        protected ResponseObject doInBackground(VoidReasonAutoMessage... voidReasonAutoMessages) {
                                            // Any system type other than 1 is sent as 2; for
                                            // example, a type of 3 gives 2.
                                            int systemType = Config.getCurrentSystemType() != 1 ? 2 : 1;
                                            return ApiControllerSet.deleteVoidReasonAutoMessage(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), voidReasonAutoMessages[0]);
                                        }

                                        @Override
                                        protected void onPostExecute(ResponseObject responseObject) {
                                            super.onPostExecute(responseObject);
                                            // An HTTP code of 0 is handled as a failure before any
                                            // response was received.
                                            if (responseObject.getHttpCode() == 0) {
                                                Toast.makeText(getContext(),
                                                        "\"Network failure :( inform the user and possibly retry\"",
                                                        Toast.LENGTH_LONG
                                                ).show();
                                                progressBar.setVisibility(View.GONE);
                                                listView.setEnabled(true);
                                            } else if (responseObject.getHttpCode() == 200) {
                                                // Finishing the activity and starting its own intent
                                                // again reloads the list, so the progress bar is
                                                // never reset here.
                                                activity.finish();
                                                activity.startActivity(activity.getIntent());
                                            } else if (responseObject.getHttpCode() == 401) {
                                                // A 401 logs the session out instead of restoring
                                                // the list.
                                                Config.Logout(activity);
                                            } else {
                                                // The toast includes the status code, for example
                                                // "Error code =500".
                                                Toast.makeText(activity,
                                                        "\"Network failure  Error code ="+responseObject.getHttpCode(),
                                                        Toast.LENGTH_LONG
                                                ).show();
                                                progressBar.setVisibility(View.GONE);
                                                listView.setEnabled(true);
                                            }
                                        }
                                    }.execute(voidReasonAutoMessageList.get(pos));
                                }
                            }).setNegativeButton("No", null).show();

            }
        });
        // The click listeners capture pos, so each row acts on its own message.
        return listItem;
    }
}
