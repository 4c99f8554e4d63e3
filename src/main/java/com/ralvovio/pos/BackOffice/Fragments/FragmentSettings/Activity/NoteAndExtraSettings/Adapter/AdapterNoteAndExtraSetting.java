/*
 * Lists note-and-extra items as rows, each with a name, an image or colour swatch, and edit and
 * delete buttons. The row count comes from the supplied item list rather than from the
 * ArrayAdapter's own storage, and getView builds every row afresh from that list by position. Edit
 * hands the item to the edit screen as JSON. Delete asks for confirmation, calls the delete API
 * off the main thread, and on success restarts the host activity with its own intent so the list
 * is fetched again.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings.NoteAndExtraEditAddActivity;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class AdapterNoteAndExtraSetting extends ArrayAdapter<String> {
    /**
     * Backing data for the rows; the positions passed to getView index straight into it, so it
     * must stay in step with what the ListView shows.
     */
    List<NoteAndExtra2> noteAndExtra2List;
    Activity activity;
    /**
     * Views of the row built most recently; each getView call overwrites them, but the click
     * listeners look the item up by position, so every row's buttons still act on their own item.
     */
    TextView textDec;
    Button ButtonEdit, ButtonDelete;
    ImageView imgA;

    /**
     * The resource id goes only to the superclass, and no strings are ever added to it; getView
     * inflates its own fixed layout instead.
     */
    public AdapterNoteAndExtraSetting(Context context, int resource, List<NoteAndExtra2> noteAndExtra2List, Activity activity) {
        super(context, resource);
        this.noteAndExtra2List = noteAndExtra2List;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Overrides the superclass count, which would stay at zero because the adapter holds no
        // strings; an empty list shows no rows.
        return noteAndExtra2List.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Space space = new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call and convertView is never reused, so the shared view
        // fields always point at this fresh row.
        View view = inflater.inflate(R.layout.items_setting_list_d, parent,
                false);

        textDec = view.findViewById(R.id.textDec);
        ButtonEdit = view.findViewById(R.id.ButtonEdit);
        imgA = view.findViewById(R.id.img_a);
        ButtonDelete = view.findViewById(R.id.ButtonDelete);
        textDec.setText(noteAndExtra2List.get(position).getName());

        // No color set: show the stored Base64 image, falling back to a default tint if it can't be loaded
        if (noteAndExtra2List.get(position).getColor() == 0) {
            try {
                // The stored image string is Base64-decoded with default flags and the bytes go to
                // Glide; a null or malformed string throws here and lands in the catch.
                Glide.with(getContext()).load(Base64.decode(noteAndExtra2List.get(position).getImage(), 0)).into(imgA);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback colour is written into the item itself, so the next time this row
                // is built its colour is non-zero and it goes straight to the tint branch,
                // skipping the failed decode.
                noteAndExtra2List.get(position).setColor(-740056);
                imgA.getDrawable().setColorFilter(noteAndExtra2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            // SRC_ATOP paints the colour only over the drawable's opaque pixels, so the layout's
            // own drawable keeps its shape and becomes a coloured swatch.
            imgA.getDrawable().setColorFilter(noteAndExtra2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
        }



        ButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                Intent intent = new Intent(activity, NoteAndExtraEditAddActivity.class);
                // The whole item travels as a Gson JSON string under the key NoteAndExtra, so the
                // receiving screen has to read that key back into the same type.
                intent.putExtra("NoteAndExtra", gson.toJson(noteAndExtra2List.get(position)));
                v.getContext().startActivity(intent);
            }
        });


        ButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created before the dialog so that the async task's pre- and post-execute steps,
                // which run later, can show and dismiss the same progress dialog.
                ProgressDialog pDialog = new ProgressDialog(getContext());
                new AlertDialog.Builder(getContext())
                        .setTitle("Delete item")
                        .setMessage("are you sure you want delete item")
                        .setIcon(R.mipmap.warningicon2)
                        .setNegativeButton("Yas", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                new AsyncTask<NoteAndExtra2, Void, ResponseObject>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        pDialog.setTitle("Please Wait..");
                                        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        pDialog.setCancelable(false);
                                        pDialog.setMessage("Save Data");
                                        pDialog.setCanceledOnTouchOutside(false);
                                        pDialog.show();
                                    }

                                    @Override
                                    protected ResponseObject doInBackground(NoteAndExtra2... noteAndExtras) {
                                        // Maps the system type to the screen code sent to the API:
                                        // type 1 sends 1, and any other type, for example 3, sends
                                        // 2.
                                        int Screen = -1;
                                        if (Config.getCurrentSystemType() == 1) {
                                            Screen = 1;
                                        } else {
                                            Screen = 2;

                                        }
                                        // Runs on a background thread; the item sent is the one
                                        // passed to execute, that is, the row at this position
                                        // when the user confirmed.
                                        ResponseObject p = ApiControllerSet.deleteNoteAndExtra(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), Screen, Config.getQRKey(), noteAndExtras[0]);
                                        return p;
                                    }

                                    @Override
                                    protected void onPostExecute(ResponseObject responseObject) {
                                        super.onPostExecute(responseObject);

                                        // Code 0 is treated as no response from the server; every
                                        // branch dismisses the progress dialog before it returns.
                                        if (responseObject.getHttpCode() == 0) {
                                            Toast.makeText(getContext(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                            pDialog.dismiss();
                                            return;
                                        } else if (responseObject.getHttpCode() == 200) {
                                            pDialog.dismiss();
                                            // Finishing the activity and then starting its own
                                            // intent rebuilds the screen, so the list is loaded
                                            // again without the deleted item.
                                            activity.finish();
                                            activity.startActivity(activity.getIntent());
                                            return;
                                        }
                                        if (responseObject.getHttpCode() == 401) {
                                            pDialog.dismiss();
                                            // A 401 ends the session through the shared logout
                                            // routine instead of showing an error.
                                            Config.Logout(activity);
                                            return;
                                        } else {
                                            Toast.makeText(activity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                                        }
                                        pDialog.dismiss();
                                    }
                                }.execute(noteAndExtra2List.get(position));

                            }
                        })
                        .setPositiveButton("No", null).show();


            }
        });
        return view;
    }
}
