/*
 * Grid adapter that draws one cell for each entry in the shared table list held by
 * MainCashActivityConfg. Cells are numbered from 1, and each cell's image and labels are chosen
 * from that entry's status.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentTables.GridViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class TablesAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        // Counts every entry, including null ones, which getView draws as free tables.
        return MainCashActivityConfg.getTableList().size() ;
    }



    @Override
    //   each column in the grid
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a new cell from the activity context in Config, so the passed
        // convertView is never reused.
        convertView = LayoutInflater.from(Config.getMainContext()).inflate(R.layout.table_gridview_d2, parent, false);
        ImageView imgLevel = (ImageView) convertView.findViewById(R.id.Table_Image);
        TextView txtTabelNum = (TextView) convertView.findViewById(R.id.Table_txtTabelNum);
        TextView txtPepleQty = (TextView) convertView.findViewById(R.id.Table_txtPepleQty);
        TextView txtPTime=(TextView)convertView.findViewById(R.id.Table_Time);
        RecyclerAdapterItem item= MainCashActivityConfg.getTableList().get(position);
        // The number comes from the position, not the item: position 0 shows 1 and position 4
        // shows 5.
        txtTabelNum.setText(Integer.toString(position + 1));

        String pepleQTY="";
        String time="";

        // A null entry has no order attached, so only the blue image is set and both labels stay
        // empty.
        if(item ==null){

            imgLevel.setImageResource(R.drawable.tabe_button_blue);

        }

    if(item !=null){

         // This default label, such as Pers# 4 for four persons, stays for status 1; statuses 2
         // and 3 overwrite it.
         pepleQTY="Pers# " + String.valueOf(item.getNumberOfPersons());
         time = item.getDateTime();


    // Statuses outside 1 to 3 set neither an image nor a visibility, so the layout's defaults
    // remain for those cells.
    if (item.getTableStats() == 1 ) {

        txtPepleQty.setVisibility(View.VISIBLE);
        txtPTime.setVisibility(View.VISIBLE);
        imgLevel.setImageResource(R.drawable.tabe_button_read);
    }

    if (item.getTableStats() == 2) {

        imgLevel.setImageResource(R.drawable.tabe_button_yellow);
        txtPepleQty.setVisibility(View.VISIBLE);
        txtPTime.setVisibility(View.VISIBLE);
        pepleQTY="Table need to clean";


        }


        if (item.getTableStats() == 3) {

            imgLevel.setImageResource(R.mipmap.table_waiting);
            txtPepleQty.setVisibility(View.VISIBLE);
            txtPTime.setVisibility(View.VISIBLE);
            pepleQTY="Waiting Update ....";

            }

    }

        // Both labels are set for every cell, so a cell with a null item gets empty strings.
        txtPTime.setText(time);
        txtPepleQty.setText( pepleQTY);


        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
