/*
 * For each item, builds a row that shows the item's name, its matching category name, and either
 * the item's Base64 image or a color tint. Edit opens the item editor with the item sent as JSON.
 * Delete asks for confirmation, then calls the delete API on a background task, then finishes and
 * restarts the hosting activity so the list reloads. The item list, the category list and the host
 * activity come from the caller and are read again each time a row is built.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting.Adapter;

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
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting.ItemEditAddActivity;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

/**
 * Extends ArrayAdapter<String>, but the superclass is given no data; all row content comes from
 * item2s, indexed by position.
 */
public class AdapterItemSetting extends ArrayAdapter<String> {
    List<Item2> item2s;
    Activity activity;
    List<Category2> category2List;
    /**
     * resouce only goes to the superclass, and rows are always inflated from items_setting_list_d
     * in getView. The lists are held by reference, so changes the caller makes to them appear on
     * the next redraw.
     */
    public AdapterItemSetting(Context context, int resouce, List<Item2> itemEntity, List<Category2> category2List, Activity a) {
       super(context,resouce);
       this.item2s = itemEntity;
       this.activity = a;
       this.category2List = category2List;
    }

    @Override
    public int getCount() {
        // Overridden because the superclass holds no items; without it the list would report zero
        // rows.
        return item2s.size();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row;
        final Space space = new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the view argument is not reused, so each row
        // gets fresh listeners and a fresh dialog.
        row= inflater.inflate(R.layout.items_setting_list_d, viewGroup, false);
        final Button buttonEdit = row.findViewById(R.id.ButtonEdit);
        final ImageView imageView = row.findViewById(R.id.img_a);
        final TextView textDesc = row.findViewById(R.id.textDec);
        final TextView category = row.findViewById(R.id.textViewCat);
        final Button buttonDelete = row.findViewById(R.id.ButtonDelete);
        textDesc.setText(item2s.get(i).getName());

        // Linear search for the first category whose id equals the item's category id. On a match
        // the label is shown and the loop stops; with no match the label keeps its inflated state.
        for (Category2 category1: category2List)
        {
            if(item2s.get(i).getCategoryId() == category1.getId())
            {
                category.setVisibility(View.VISIBLE);
                category.setText(category1.getName());
                break;
            }
        }

        // A color of 0 means the item shows its image instead of a tint; the Base64 flag 0 is
        // DEFAULT decoding.
        if(item2s.get(i).getColor()==0)
        {
            try {
                Glide.with(getContext()).load(Base64.decode(item2s.get(i).getImage(), 0))
                        .into(imageView);
            }catch (Exception ex)
            {
                // If decoding or loading throws, a fallback color is written into the item itself,
                // so later calls for this row skip the image path and take the tint branch below.
                item2s.get(i).setColor(0xffdf9d51);
                imageView.getDrawable()
                        .setColorFilter(item2s.get(i).getColor(), PorterDuff.Mode.SRC_ATOP);
            }


        }
        else
        {
            // Tints the layout's drawable with the item's color; SRC_ATOP keeps the drawable's
            // shape and fills it with the color.
            imageView.getDrawable()
                    .setColorFilter(item2s.get(i).getColor(), PorterDuff.Mode.SRC_ATOP);
        }


        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ItemEditAddActivity.class);
                Gson gson = new Gson();
                // The whole item is serialized with Gson under the key "Item", so the editor
                // receives a JSON copy rather than this list's object.
                intent.putExtra("Item", gson.toJson(item2s.get(i)));
                v.getContext().startActivity(intent);
            }
        });

        // One dialog per row, shown while the delete request runs and dismissed when it returns.
        final ProgressDialog progressDialog = new ProgressDialog(getContext());

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                new AlertDialog.Builder(getContext())
                        .setTitle("Delete Item")
                        .setMessage("are you sure you want delete item")
                        .setIcon(R.mipmap.warningicon2)
                        .setNegativeButton("Yas", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                new AsyncTask<Item2, Void, ResponseObject>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();

                                        progressDialog.setTitle("Please Wait..");
                                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setMessage("Save Data");
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.show();
                                    }

                                    @Override
                                    protected ResponseObject doInBackground(Item2... items) {
                                        // System type 1 sends 1 and any other type sends 2; for
                                        // example type 3 sends 2.
                                        int a =(Config.getCurrentSystemType() != 1) ? 2 : 1;
                                        return ApiControllerSet.deleteItem(items[0],Config.getToken(), Config.getShopId()
                                                , Config.getMasterDeviceMacAddress(),a,Config.getQRKey());
                                    }

                                    @Override
                                    protected void onPostExecute(ResponseObject ResponseObject) {
                                        super.onPostExecute(ResponseObject);
                                        // Code 0 is treated as a network failure and only shown in
                                        // a toast. For every code the dialog is closed and the
                                        // activity is restarted with its own intent, which reloads
                                        // the list.
                                        if (ResponseObject.getHttpCode() == 0) {
                                            Toast.makeText(getContext(), "\"Network failure :( inform the user " +
                                                    "and possibly retry\"", Toast.LENGTH_LONG).show();
                                        }
                                        progressDialog.dismiss();
                                        activity.finish();
                                        activity.startActivity(activity.getIntent());
                                    }
                                }.execute(item2s.get(i));
                            }
                        })
                        .setPositiveButton("No",null).show();

            }
        });

        return  row;
    }
}
