/*
 * Grid adapter that draws one cell per entry of MainCashActivityConfg's drive-thru list. It reads
 * the list on every call, so the count and the cells follow the list's current contents. getItem
 * and getItemId return null and 0, so callers look entries up in the list by position.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDrivethru.GridViewAdapter;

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

public class DrivethruGridAdapter extends BaseAdapter{

    private Unbinder mUnbinder;
    /**
     * Rebound on each getView call, so these fields point at the most recently drawn cell.
     */
    @BindView(R.id.imageView2) ImageView imageView2;
    @BindView(R.id.textTime) TextView textTime;

    @Override
    public int getCount() {
        return MainCashActivityConfg.getDrivethruList().size() ;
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
        // A new cell is inflated on every call; the recycled view argument is not reused.
        View view1 = LayoutInflater.from(Config.getMainContext()).inflate(R.layout.drivethru_gridview_d2,viewGroup,false);
        mUnbinder = ButterKnife.bind(this, view1);
        textTime.setText(MainCashActivityConfg.getDrivethruList().get(i).getDateTime());
        return view1;
    }



}
