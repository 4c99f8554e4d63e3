/*
 * Renders one cell per entry of MainCashActivityConfg.getOndaliList(), showing the client's name
 * parts, phone number with country code, and time. Each getView inflates a new cell and binds the
 * annotated view fields to it through ButterKnife. As a result, the fields point at the cell being
 * filled and are replaced on the next call.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentOndial.GridViewAdapter;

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

public class OndailGridAdapter  extends BaseAdapter {

    /**
     * Holds only the unbinder of the most recently bound cell.
     */
    private Unbinder mUnbinder;

    public OndailGridAdapter()
    {


    }
    @Override
    public int getCount() {
        // Read live from the shared list on every call, so the count follows that list.
        return  MainCashActivityConfg.getOndaliList().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    View view;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater Temp = LayoutInflater.from(Config.getMainContext());
            convertView = Temp.inflate(R.layout.ondail_gridview_d2, parent, false);

            // This bind is what points the annotated fields at this cell's views, so it must run
            // before the setText calls below.
            mUnbinder = ButterKnife.bind(this, convertView);


           RecyclerAdapterItem item= MainCashActivityConfg.getOndaliList().get(position);
            textFirstName.setText(item.getClientFirstName());
            textMiddleName.setText(item.getClientMiddleName());

            textLastName.setText(item.getClientLastName());
            // Joins the country code and the number with one space; for example, code 961 and
            // number 123456 show as "961 123456".
            textPhoneNumber.setText(item.getClientCuntryCode()+" "
                    +item.getClientPhoneNumber());
            textTime.setText(item.getDateTime());



        return convertView;
    }
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.textFirstName)  TextView textFirstName;
    @BindView(R.id.textLastName)   TextView textLastName;
    @BindView(R.id.textPhoneNumber)   TextView textPhoneNumber;
    @BindView(R.id.textTime)TextView textTime;
    @BindView(R.id.textMiddleName)TextView textMiddleName;

}
