/*
 * Shows each category as a settings row with its name, an image or colour swatch, and Edit and
 * Delete buttons. getView builds each row from category2List by position. Edit passes the
 * category, serialised to JSON, to CategoryEditAddActivity. Delete asks for confirmation, sends
 * the delete request on a background task and, on success, finishes and restarts the host activity
 * so the list is rebuilt. The list and the host activity come in through the constructor, and
 * every row's listeners share them.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting.Adapter;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting.CategoryEditAddActivity;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class AdapterCategorySetting extends ArrayAdapter<String> {

    /**
     * Every row's data comes from this list, and getView and the click listeners index straight
     * into it by position.
     */
    List<Category2> category2List;
    /**
     * These fields hold the views of whichever row getView built last, because each call
     * overwrites them. The listeners therefore work from position and category2List rather than
     * from these fields.
     */
    TextView textDec;
    Button ButtonEdit, ButtonDelete;
    Activity activity;
    ImageView imgA;
    /**
     * Only context and resource are handed to ArrayAdapter, so the superclass holds no items and
     * the row data lives in category2List alone.
     */
    public AdapterCategorySetting(@NonNull Context context, int resource , Activity activity,List<Category2> category2List) {
        super(context, resource);
        this.activity=activity;
        this.category2List=category2List;

    }

    @Override
    public int getCount() {
        // The superclass was given no items, so the row count must come from the list: three
        // categories give three rows.
        return this.category2List.size();
    }
    @Nullable
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater;
        Space space = new Space(getContext());
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView =inflater.inflate(R.layout.items_setting_list_d,parent,false);
        textDec= (TextView) convertView.findViewById(R.id.textDec);
        ButtonEdit=(Button) convertView.findViewById(R.id.ButtonEdit);
        imgA = (ImageView) convertView.findViewById(R.id.img_a);
        ButtonDelete=(Button) convertView.findViewById(R.id.ButtonDelete);
        textDec.setText(this.category2List.get(position).getName());

        // A colour of 0 marks a category shown by image. Its Base64 text is decoded with the
        // default flags (0), and Glide loads the resulting bytes into imgA.
        if(category2List.get(position).getColor()==0)
        {
            try {
                Glide.with(getContext()).load(Base64.decode(category2List.get(position).getImage(), 0)).into(imgA);
            }catch (Exception e)
            {
                e.printStackTrace();
                // If decoding or loading throws, the category gets a fallback colour, changed only
                // in the in-memory list. The layout's existing drawable is then tinted with that
                // colour.
                this.category2List.get(position).setColor(0xff22c1b8);
                imgA.getDrawable().setColorFilter(this.category2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);

            }
        } else {
            // Any non-zero colour tints the layout's drawable using SRC_ATOP, which keeps the
            // drawable's shape but replaces its colours.
            imgA.getDrawable().setColorFilter(this.category2List.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);

        }
        ButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson=new Gson();
                Intent intent=new Intent(activity, CategoryEditAddActivity.class);
                // The edit screen receives the whole category as JSON under the key "Category",
                // not just an identifier.
                intent.putExtra("Category",gson.toJson(category2List.get(position)));
                view.getContext().startActivity(intent);

            }
        });
        ButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is created before the confirmation so that the task's pre-execute and
                // post-execute steps share the same instance.
                final ProgressDialog progressDialog=new ProgressDialog(getContext());

                new AlertDialog.Builder(getContext())
                        .setTitle("Delete Category")
                        .setMessage("are you sure you want delete category")
                        .setIcon(R.mipmap.warningicon2)

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                            // The delete runs from the negative button, which is labelled Yes. The
                            // positive No button has no listener and only closes the dialog.
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation



                                new AsyncTask<Category2,Void, ResponseObject>(){
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        progressDialog.setTitle("Please Wait..");
                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        // The spinner cannot be cancelled, so the user cannot
                                        // dismiss it while the delete request is still running.
                                        progressDialog.setCancelable(false);
                                        progressDialog.setMessage("Save Data");
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.show();
                                    }

                                    @Override
                                    protected ResponseObject doInBackground(Category2... category2s) {
                                        int systemType=1;

                                        // Any system type other than 1 is sent as 2; for example,
                                        // 3 becomes 2.
                                        if (Config.getCurrentSystemType()!=1)
                                        {
                                            systemType=2;
                                        }
                                        // This runs off the UI thread, and the category it deletes
                                        // is the single argument passed to execute below.
                                        return ApiControllerSet.deleteCategory(Config.getToken(),Config.getShopId(),Config.getMasterDeviceMacAddress(),systemType, Config.getQRKey(),category2s[0]);
                                    }

                                    @Override
                                    protected void onPostExecute(ResponseObject responseObject) {
                                        super.onPostExecute(responseObject);
                                        // Every branch dismisses the progress dialog. An HTTP code
                                        // of 0 is handled as a network failure, separately from
                                        // real HTTP errors.
                                        if (responseObject.getHttpCode()==0)
                                        {
                                            Toast.makeText(getContext(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                            return;
                                        }else if (responseObject.getHttpCode()==409)
                                        {
                                            // A 409 response means items still use this category,
                                            // so the row stays in place and the user is told to
                                            // remove those items first.
                                            Toast.makeText(getContext(), "Please delete the items that use this category before delete category", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                            return;
                                        }
                                        else  if (responseObject.getHttpCode()==200)
                                        {
                                            progressDialog.dismiss();
                                            // On success the activity restarts with its own
                                            // intent, so the list reloads without the deleted
                                            // category.
                                            activity.finish();
                                            activity.startActivity(activity.getIntent());
                                        }else if(responseObject.getHttpCode()==401)
                                        {
                                            progressDialog.dismiss();
                                            // A 401 response logs the user out instead of showing
                                            // an error message.
                                            Config.Logout(activity);
                                            return;
                                        }else{
                                            // Any other code is shown to the user and the list is
                                            // left unchanged.
                                            Toast.makeText(getContext(), "\"Network failure  Error code ="+responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                        }

                                    }
                                }.execute(category2List.get(position));

                            }
                        })
                        .setPositiveButton("No",null)
                        .show();




            }
        });
        return convertView;
    }
}
