/*
 * Lets the user type a void reason message and save it to the backend. The message is either new,
 * or an edit of one handed over as JSON in the "VoidReason" intent extra. onCreate binds the views
 * and, when the extra is present, parses it into voidReasonAutoMessage and shows its text. The
 * save click reuses that same object, so its id goes back with the edited text. Saving runs one
 * AsyncTask: it shows a blocking progress dialog, sends the request off the main thread, and lets
 * the HTTP code decide whether the screen closes, the user is logged out, or an error toast is
 * shown.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.VoidReasonAutoMessage;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.net.HttpURLConnection;

/**
 * Screen for adding a void reason message (when there is no "VoidReason" extra) or editing the
 * one passed in as JSON by AdapterReasonSettings.
 */
public class ReasonAddEditActivity extends AppCompatActivity {

    @BindView(R.id.editTextReason)
    EditText editTextReason;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    /**
     * Null while adding and set from the extra while editing. If it is still null it is created on
     * the first save, so a later save after a failed one resends the same object.
     */
    VoidReasonAutoMessage voidReasonAutoMessage;

    public ReasonAddEditActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reason_edit_add_activity);
        // Must come after setContentView, because binding looks the views up in the layout that
        // has just been set.
        ButterKnife.bind(this);

        Bundle extra = getIntent().getExtras();
        // An intent with no extras at all gives a null Bundle, which is treated the same as a
        // missing "VoidReason" key.
        String ValState = extra == null ? null : extra.getString("VoidReason");
        if (ValState != null) {
            // Assumes the extra holds a JSON object that matches VoidReasonAutoMessage. The parsed
            // object, with its id, is the one sent later on save.
            voidReasonAutoMessage = new Gson().fromJson(ValState, VoidReasonAutoMessage.class);
            editTextReason.setText(voidReasonAutoMessage.getMsg());
        }
    }

    @OnClick({R.id.buttonClose, R.id.buttonSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                finish();
                break;
            case R.id.buttonSave: {
                // Whitespace-only text counts as empty: "   " trims to length 0 and stops the save
                // with a warning dialog.
                if (editTextReason.getText().toString().trim().length() <= 0) {
                    new AlertDialog.Builder(this)
                            .setTitle("fill required fields")
                            .setMessage("Please fill the reason message field")
                            .setIcon(R.mipmap.warningicon2)
                            .setNegativeButton("OK", null)
                            .show();
                    // Leaves the switch without starting any request. The dialog's OK button only
                    // closes the dialog.
                    break;
                }
                // A new message keeps id 0, which the server takes as "add".
                if (voidReasonAutoMessage == null) {
                    voidReasonAutoMessage = new VoidReasonAutoMessage();
                }
                // The trimmed text is stored, so leading and trailing spaces never reach the
                // server.
                voidReasonAutoMessage.setMsg(editTextReason.getText().toString().trim());

                ProgressDialog progressDialog = new ProgressDialog(this);
                final Activity act = this;

                AsyncTask<VoidReasonAutoMessage, Void, ResponseObject> task = new AsyncTask<VoidReasonAutoMessage, Void, ResponseObject>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog.setTitle("Please Wait..");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        // With cancel and outside-touch dismissal both off, the dialog blocks the
                        // screen until onPostExecute dismisses it, and every branch there does so.
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Save Data");
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }

                    @Override
                    protected ResponseObject doInBackground(VoidReasonAutoMessage... params) {
                        // Any system type other than 1 is sent as 2.
                        int systemType = (Config.getCurrentSystemType() != 1) ? 2 : 1;
                        // Runs off the main thread. The session values are all read from Config at
                        // send time, and the last argument is passed as null.
                        return ApiControllerSet.addEditVoidReasonAutoMessage(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), params[0], null);
                    }

                    @Override
                    protected void onPostExecute(ResponseObject response) {
                        super.onPostExecute(response);
                        // An HTTP code of 0 is treated as the request never getting a response.
                        // The screen stays open so the user can press save again.
                        if (response.getHttpCode() == 0) {
                            Toast.makeText(act, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                        } else {
                            if (response.getHttpCode() == HttpURLConnection.HTTP_OK) {
                                Toast.makeText(act, "The reason has been saved successfully", Toast.LENGTH_LONG).show();
                                progressDialog.dismiss();
                                // Closing returns to the list screen, which reloads its messages
                                // in onPostResume.
                                act.finish();
                            } else {
                                if (response.getHttpCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    progressDialog.dismiss();
                                    // A 401 ends the session through Config.Logout instead of
                                    // showing an error.
                                    Config.Logout(act);
                                } else {
                                    // Any other code is shown in the toast and the screen stays
                                    // open with the typed text intact.
                                    Toast.makeText(act, "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }
                };
                // One task is started per valid save click, and the message object reaches
                // doInBackground as params[0].
                task.execute(voidReasonAutoMessage);
                break;
            }
        }
    }
}
