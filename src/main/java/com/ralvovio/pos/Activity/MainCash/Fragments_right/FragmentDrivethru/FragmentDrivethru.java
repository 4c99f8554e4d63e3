/*
 * Shows the drive-thru list as a grid and opens the billing view either for a new entry or for a
 * copy of a tapped one. onCreateView wires the floating button and the grid to this fragment and
 * fills the grid from the adapter kept in MainCashActivityConfg. Both handlers first store the
 * item to bill in MainCashActivityConfg, then switch fragments through ViewController, then call
 * Fragment_Billing.RefreshAdapter, so the billing view reads the item stored just before.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDrivethru;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class FragmentDrivethru extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    FloatingActionButton btnnew;
    Animation animationBtn;
    GridView grDriveThru;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_drivethru_layout, container, false);
        btnnew = (FloatingActionButton) view.findViewById(R.id.fb_drivethru_new);
        btnnew.setOnClickListener(this);

        // Loaded once per view creation and replayed on every tap of the new button.
        animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);
        grDriveThru = (GridView)view.findViewById(R.id.Gridview_DriveThru);
        grDriveThru.setOnItemClickListener(this);
        // The adapter is not built here; it comes from MainCashActivityConfg, so the grid shows
        // whatever that shared drive-thru list holds.
        grDriveThru.setAdapter(MainCashActivityConfg.getDrivethruGridAdapter());
        return view;

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fb_drivethru_new){
            btnnew.startAnimation(animationBtn);
            // A new item gets a fresh id from Config; its 5 and false are the same values passed
            // to ChangeFragment below.
            MainCashActivityConfg.setCatchAdapterBilling(new RecyclerAdapterItem(Config.getMainContext(),5,false,Config.getNewIdForAdapter()));
            ViewController.ChangeFragment(1,5,false,((MainCashActivity)Config.getMainContext()));
            //refresh list items
            Fragment_Billing.RefreshAdapter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == R.id.Gridview_DriveThru ){
            // Grid position i is used directly as the list index, which holds because
            // DrivethruGridAdapter draws cell i from get(i) of the same list.
            RecyclerAdapterItem itemCatch = MainCashActivityConfg.getDrivethruList().get(i).cloneObj();
            itemCatch.setGridViewPossions(i);
            // The same object is stored in both slots, so a change made through one is visible
            // through the other.
            MainCashActivityConfg.setTempTableAdapte(itemCatch);
            //catch current item in adapter billing
            MainCashActivityConfg.setCatchAdapterBilling(itemCatch);
            //change to fragment billing
            ViewController.ChangeFragment(1,5,false,((MainCashActivity)Config.getMainContext()));
            //refresh list items
            Fragment_Billing.RefreshAdapter();
        }
    }
}
