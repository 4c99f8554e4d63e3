/*
 * Feeds the delivery grid from MainCashActivityConfg.getDeliveryList, one cell per entry. Each
 * getView call inflates a new cell layout and binds its views into this adapter's fields with
 * ButterKnife. It then fills them with the client's name parts, phone number, time and address for
 * the entry at that index.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDelivery.GridViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class DeliveryGirdAdapter extends BaseAdapter {

    /**
     * Holds only the binding from the most recent getView call, since each call replaces it.
     */
    private Unbinder mUnbinder;

    /**
     * These fields are shared by every cell and point to the views of whichever cell getView bound
     * last, so they are meaningful only within that call.
     */
    @BindView(R.id.imageView2)
    ImageView imageView2;

    @BindView(R.id.textFirstName)
    TextView textFirstName;

    @BindView(R.id.textMiddleName)
    TextView textMiddleName;

    @BindView(R.id.textLastName)
    TextView textLastName;

    @BindView(R.id.textPhoneNumber)
    TextView textPhoneNumber;

    @BindView(R.id.textTime)
    TextView textTime;

    @BindView(R.id.textAddress)
    TextView textAddress;


    @Override
    public int getCount() {
        return MainCashActivityConfg.getDeliveryList().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The passed-in view is never reused; a new layout is inflated every time.
        view = LayoutInflater.from(Config.getMainContext()).inflate(R.layout.delivery_gridview_d2,viewGroup,false);
        mUnbinder= ButterKnife.bind(this,view);
        RecyclerAdapterItem recyclerAdapterItem=MainCashActivityConfg.getDeliveryList().get(i);
        textFirstName.setText(recyclerAdapterItem.getClientFirstName());
        textMiddleName.setText(recyclerAdapterItem.getClientMiddleName());
        textLastName.setText(recyclerAdapterItem.getClientLastName());
        // Country code and number are joined with one space: code "39" and number "123456" give
        // "39 123456". A null part shows as the text "null".
        String tempNumber=recyclerAdapterItem.getClientCuntryCode()+" "+recyclerAdapterItem.getClientPhoneNumber();
        textPhoneNumber.setText(tempNumber);
        textTime.setText(recyclerAdapterItem.getDateTime());
        textAddress.setText(recyclerAdapterItem.getClientAddress());
        return view;
    }


}
