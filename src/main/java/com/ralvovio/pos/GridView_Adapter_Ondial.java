package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Renders each on-dial bill in Fragment_Cashier_Ondial.AdaobterBillList as a grid cell with the
 * confirm icon, the phone, name parts and a time. It reads the static list live on each call and
 * inflates a new view every time, without reusing convertView. Each bind also logs its position
 * and first name.
 */
public class GridView_Adapter_Ondial extends BaseAdapter {
    Context context;
    /**
     * Snapshot of the list size at construction. getCount uses the current size.
     */
    int QtyOrder;
    public GridView_Adapter_Ondial(Context c){
        context = c;
        QtyOrder = Fragment_Cashier_Ondial.AdaobterBillList.size();
    }
    @Override
    public int getCount() {
        return Fragment_Cashier_Ondial.AdaobterBillList.size();
    }



    /**
     * No item object or distinct id is exposed. Entries are read directly from the static list.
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
        View view = layoutInflater.inflate( R.layout.ondail_gridview_d , parent,false );
        ImageView ImageIcon = (ImageView) view.findViewById(R.id.Ondail_Image);
        TextView txtFisrtName = (TextView) view.findViewById(R.id.txt_FirstName);
        TextView txtMiddleName = (TextView) view.findViewById(R.id.txt_MiddleName);
        TextView txtLastName = (TextView) view.findViewById(R.id.txt_LastName);
        TextView txtTime = (TextView) view.findViewById(R.id.txt_Time);
        TextView txtPhone = (TextView) view.findViewById(R.id.txt_PhoneNumber);
        String First = Fragment_Cashier_Ondial.AdaobterBillList.get(position).FirstName;
        String Middle = Fragment_Cashier_Ondial.AdaobterBillList.get(position).MiddleName;
        String Last = Fragment_Cashier_Ondial.AdaobterBillList.get(position).LastName;
        String time = Fragment_Cashier_Ondial.AdaobterBillList.get(position).TimeStr;
        int AreaCode= Fragment_Cashier_Ondial.AdaobterBillList.get(position).CountryCode;
        int Phone= Fragment_Cashier_Ondial.AdaobterBillList.get(position).PhoneNumber;
        ImageIcon.setImageResource( R.mipmap.ondial_confirm );
        // The phone line joins the country code and the number with two spaces. For example, 1 and
        // 5550100 give "1  5550100".
        txtPhone.setText(AreaCode+"  "+Phone);


        // A null or empty name or time hides its view.
        try {

            if (First != null && !First.isEmpty()) {
                txtFisrtName.setText(First.toString());
            } else {
                txtFisrtName.setVisibility(View.GONE);
            }
            if (Last!=null && !Last.isEmpty()) {
                txtLastName.setText(Last.toString());
            } else {
                txtLastName.setVisibility(View.GONE);
            }
            if (Middle!=null && !Middle.isEmpty()) {
                txtMiddleName.setText(Middle.toString());
            } else {
                txtMiddleName.setVisibility(View.GONE);
            }
            if (time!=null && !time.isEmpty()) {
                txtTime.setText(time);
            } else {
                txtTime.setVisibility(View.GONE);
            }
        }catch (NullPointerException e){
           // A caught exception is logged with its message and does not stop the view from being
           // returned.
           Log.e("errr",e.getMessage());
        }
        // Logged on every bind, so scrolling produces one pair of entries per cell drawn.
        Log.e("pos1",String.valueOf(position));
        Log.e("pos1",String.valueOf(First));
        return view;
    }
}
