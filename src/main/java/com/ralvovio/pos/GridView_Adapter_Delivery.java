/*
 * Turns each delivery bill in Fragment_Cashier_Delivery.AdaobterBillList into a grid cell showing
 * an icon, the phone, name parts and a time. The adapter reads the static list on every call, so a
 * notifyDataSetChanged after the list changes is enough to redraw. getView inflates a new view
 * each time and does not reuse convertView.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridView_Adapter_Delivery extends BaseAdapter {
    Context context;
    /**
     * Size of the list when the adapter was built. getCount reads the live size instead.
     */
    int QtyOrder;
    public GridView_Adapter_Delivery(Context c){
        context = c;
        QtyOrder = Fragment_Cashier_Delivery.AdaobterBillList.size();
    }
    @Override
    public int getCount() {
        return Fragment_Cashier_Delivery.AdaobterBillList.size();
    }



    /**
     * Returns null for every position, so entries can only be read from the static list.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0.
     */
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
        String First = Fragment_Cashier_Delivery.AdaobterBillList.get(position).FirstName;
        String Middle = Fragment_Cashier_Delivery.AdaobterBillList.get(position).MiddleName;
        String Last = Fragment_Cashier_Delivery.AdaobterBillList.get(position).LastName;
        String time = Fragment_Cashier_Delivery.AdaobterBillList.get(position).TimeStr;
        // The phone line is the country code, two spaces, then the number. For example, 44 and
        // 5551234 give "44  5551234".
        int AreaCode= Fragment_Cashier_Delivery.AdaobterBillList.get(position).CountryCode;
        int Phone= Fragment_Cashier_Delivery.AdaobterBillList.get(position).PhoneNumber;
        ImageIcon.setImageResource( R.mipmap.delivery_icon );
        txtPhone.setText(AreaCode+"  "+Phone);
        // Each field is checked for null before isEmpty, so a null or empty field is hidden.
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

        }


        // A hidden field uses GONE, so the remaining fields close the gap in the layout.
        return view;
    }
}
