/*
 * Shows delivery orders in a grid and lets the cashier start a new one. Both the grid adapter and
 * its data come from static state in MainCashActivityConfg. Pressing the floating button plays a
 * rotate animation and opens a phone-number dialog. Tapping a grid cell puts a copy of that
 * delivery order into the billing state, switches the main screen's fragment, and refreshes the
 * billing list.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDelivery;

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

public class FragmentDelivery extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener
{



    FloatingActionButton btnnew;
    Animation animationBtn;
    GridView grDelvery;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views are looked up in the freshly inflated layout, so the listeners and the shared
        // adapter are attached again each time the view is created.
        View view = inflater.inflate(R.layout.fragment_cashier_delvrey_layout, container, false);
        btnnew=(FloatingActionButton)view.findViewById(R.id.fb_delvrey);
        btnnew.setOnClickListener(this);
        animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);
        grDelvery = (GridView) view.findViewById(R.id.Gridview_Delvrey1);
        grDelvery.setOnItemClickListener(this);
        // The adapter is shared static state. The grid shows whatever
        // MainCashActivityConfg.getDeliveryList holds when the adapter is asked for its count.
        grDelvery.setAdapter(MainCashActivityConfg.getDeliveryGirdAdapter());
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.fb_delvrey:
                btnnew.startAnimation(animationBtn);
                //add a number fragment
                FragmentManager ft = getFragmentManager();
                PhoneNumberDialogFragment dialog=new PhoneNumberDialogFragment();
                // The dialog receives type 2 and its title before show is called.
                dialog.setType(2,"Delivery get Phone Number");
                dialog.show(ft, "Phone Number");
                break;

        }



    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId())
        {
            case R.id.Gridview_Delvrey1:
                // The entry at grid index i is taken through cloneObj rather than used directly,
                // and i is stored on the result with setGridViewPossions.
                RecyclerAdapterItem recyclerAdapterItem =MainCashActivityConfg.getDeliveryList().get(i).cloneObj();
                recyclerAdapterItem.setGridViewPossions(i);
                // The same object is stored both as the temporary table item and as the billing
                // cache, so the two settings refer to one instance.
                MainCashActivityConfg.setTempTableAdapte(recyclerAdapterItem);
                MainCashActivityConfg.setCatchAdapterBilling(recyclerAdapterItem);
                // The main context is cast to MainCashActivity, which throws ClassCastException if
                // it is any other type. The billing list is refreshed only after the fragment
                // switch.
                ViewController.ChangeFragment(1, 4, false, (MainCashActivity) Config.getMainContext());
                Fragment_Billing.RefreshAdapter();
                break;

        }

    }
}
