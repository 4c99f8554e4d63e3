/*
 * Shows pending orders in a grid and switches between two filtered views of one shared static
 * list. fillViewAdapter copies entries from AdaopterPending into AdaopterPendingView, and the grid
 * adapter reads only AdaopterPendingView. setGridAdabterPeinding has to run before onCreateView or
 * RefreshGridView, because both use the static GridViewAdabter. The floating button flips viewTybe
 * between 0 and 1, then RefreshGridView refilters the list and redraws the grid.
 */
package com.ralvovio.pos;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class Fragment_Cashier_pending extends Fragment implements View.OnClickListener {

        /**
         * Full set of pending entries, shared statically with the grid adapter and any code that
         * fills it.
         */
        static ArrayList<Pending_Adapter_ListView> AdaopterPending = new ArrayList<Pending_Adapter_ListView>();// pending order ListView
        /**
         * Filtered subset the grid shows. fillViewAdapter rebuilds it in place, so references held
         * elsewhere see the new contents.
         */
        static ArrayList<Pending_Adapter_ListView> AdaopterPendingView = new ArrayList<Pending_Adapter_ListView>();
        /**
         * Display mode: 0 shows entries with ViewTybe 0, 1 shows entries with ViewTybe 3. Being
         * static, it outlives the fragment instance.
         */
        static  int viewTybe=0;
        FloatingActionButton btnnew;
        static GridView grPending;
        static GridView_Adapter_Peinding GridViewAdabter; //Pending item adapter
        View view;
        Animation animationBtn;

    /**
     * Clears the view list, then keeps entries in their original order. For entries with ViewTybe
     * 0, 3, 0, mode 0 yields two and mode 1 yields one. Any other i leaves the list empty.
     */
    public static void fillViewAdapter(int i){
        AdaopterPendingView.clear();
        if (i==0){
            for (int i2=0;i2<AdaopterPending.size();i2++){
                if (AdaopterPending.get(i2).ViewTybe==0){
                    AdaopterPendingView.add(AdaopterPending.get(i2));
                }
            }
        }
        if (i==1){
            for (int i2=0;i2<AdaopterPending.size();i2++){
                Log.e("check3",String.valueOf(AdaopterPending.get(i2).ViewTybe));
               if (AdaopterPending.get(i2).ViewTybe==3){
                    AdaopterPendingView.add(AdaopterPending.get(i2));
                }
            }
        }
    }

    @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // With a null container the field keeps whatever it held before.
            if (container != null) {
                view = inflater.inflate(R.layout.fragment_cashier_pending_layout, container, false);
            }
        btnnew=(FloatingActionButton)view.findViewById(R.id.fb_drivethru_new);
        btnnew.setOnClickListener(this);
            // The icon and the filter follow the static mode, so a recreated fragment opens in the
            // last mode chosen.
            if (viewTybe==0){
                btnnew.setImageResource(R.drawable.history_2);
                fillViewAdapter(0);
            }else {
                btnnew.setImageResource(R.drawable.last_icon);
                fillViewAdapter(1);
            }

         animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);
        grPending=(GridView)view.findViewById(R.id.Gridview_peinding);
        grPending.setAdapter(GridViewAdabter);
        grPending.setClickable(true);
            return view;

        }

    public static void setGridAdabterPeinding(Context context){//set adapter for Peinding orders gridview
        GridViewAdabter = new GridView_Adapter_Peinding( context );
    }
    /**
     * Refilters for the current mode before notifying, so the adapter's getCount sees the new
     * size.
     */
    public static void RefreshGridView(){// Refresh Pending Orders Gridview
        fillViewAdapter(viewTybe);
       GridViewAdabter.notifyDataSetChanged();
        }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.fb_drivethru_new){
            btnnew.startAnimation(animationBtn);
            boolean check;
            // The check flag stops the second test from undoing the first in the same click. From
            // 0, check is true, so mode becomes 1 and stays 1. From 1, check is false, so the
            // second branch sets mode 0.
            if(viewTybe==0){
            btnnew.setImageResource(R.drawable.last_icon);
            check=true;
            viewTybe=1;
            }else {
                check=false;
            }
            if( viewTybe==1&&!check){
                 btnnew.setImageResource(R.drawable.history_2);
                viewTybe=0;
            }
            RefreshGridView();
        }
    }
}
