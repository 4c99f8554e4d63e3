/*
 * Shows the open on-dial orders in a grid and starts new ones. The grid's adapter comes from
 * MainCashActivityConfg. The floating button plays a rotation and opens PhoneNumberDialogFragment
 * with type 1 to collect a phone number. A cell click takes cloneObj() of the matching entry in
 * the shared on-dial list and records the clicked position on it. It stores that object as both
 * the temporary table adapter and the billing cache, switches the main activity's fragments and
 * refreshes the billing list.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentOndial;

import android.app.Fragment;
import android.app.FragmentManager;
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
import com.ralvovio.pos.DialogFragment.PhoneNumberDialog.PhoneNumberDialogFragment;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class FragmentOndial extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    FloatingActionButton btnnew;
    Animation animationBtn;

    GridView grOndial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_ondial_layout, container, false);
        btnnew = (FloatingActionButton) view.findViewById(R.id.fb_drivethru_new);
        btnnew.setOnClickListener(this);
        // Rotation played on the button each time it is tapped.
        animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);
        grOndial = (GridView)view.findViewById(R.id.Gridview_DriveThru);
        grOndial.setOnItemClickListener(this);
        // Shared adapter whose cells come from MainCashActivityConfg.getOndaliList(), so a clicked
        // position indexes that same list in onItemClick.
        grOndial.setAdapter( MainCashActivityConfg.getOndailGridAdapter());
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_drivethru_new:
                btnnew.startAnimation(animationBtn);
                FragmentManager fm = getFragmentManager();
                PhoneNumberDialogFragment sFragment = new PhoneNumberDialogFragment();
                // The type and title are handed to the dialog, which decides what to do with them.
                sFragment.setType(1, "OnDail get Phone Number");
                sFragment.show(fm, "Phone Number");


                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.Gridview_DriveThru:
                // Billing receives the result of cloneObj(), not the entry held in the shared
                // list.
                RecyclerAdapterItem item = MainCashActivityConfg.getOndaliList().get(position).cloneObj();
                item.setGridViewPossions(position);
                MainCashActivityConfg.setTempTableAdapte(item);
                MainCashActivityConfg.setCatchAdapterBilling(item);
                // Casts the main context, so that context must be a MainCashActivity or the cast
                // throws.
                ViewController.ChangeFragment(1, 3, false, (MainCashActivity) Config.getMainContext());
                Fragment_Billing.RefreshAdapter();
                break;
        }
    }
}
