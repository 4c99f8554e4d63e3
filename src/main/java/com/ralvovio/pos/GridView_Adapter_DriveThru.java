/*
 * Sizes a grid from Fragment_Cashier_Drivethru.AdaobterBillList and gives each cell a freshly
 * inflated drive-thru layout with no bill data bound to it.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridView_Adapter_DriveThru extends BaseAdapter {
    Context context;


    public GridView_Adapter_DriveThru(Context c){
        context = c;
    }
    /**
     * Reads the live list size, so a notify after the list changes picks up the new count.
     */
    @Override
    public int getCount() {
        return Fragment_Cashier_Drivethru.AdaobterBillList.size();
    }



    /**
     * Returns null and id 0 for every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater.from(context));
        View view = layoutInflater.inflate( R.layout.drivethru_gridview_d , parent,false );
        ImageView ImageIcon = (ImageView) view.findViewById(R.id.drivethru_Image);
        return view;
    }
}
