/*
 * Shows the shared pending-orders list in a grid and has a button that switches between the live
 * list and a history view. onCreateView sorts the list held in MainCashActivityConfg, picks 2
 * columns for system type 1 or 4 for type 3, and attaches the shared PendingAdapter. When pending
 * services are enabled, it starts a background loop that posts the adapter's update() to the UI
 * thread every 10 seconds. The button flips ButtonAnmations between live and history, stopping the
 * loop for history and starting a new one on return.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.Sort;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.PendingAdapterHistory;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class FragmentPending extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    Animation animationBtn;
    RecyclerView grPending;
    FloatingActionButton btnnew;
    /**
     * Checked by the refresh loop on each pass, so clearing it ends the loop after its current
     * 10-second sleep; onDestroy clears it for that reason.
     */
    volatile boolean KeepRefresh = false;
    /**
     * The most recently started refresh thread. Older threads end their loop when they see
     * they are no longer this one.
     */
    volatile Thread refreshThread;
    /**
     * 0 while the live pending adapter is shown, 1 while the history adapter is shown; onClick
     * reads it to decide which way to switch.
     */
    int ButtonAnmations = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_pending_layout2, container, false);
        btnnew = (FloatingActionButton) view.findViewById(R.id.fb_pending);
        btnnew.setOnClickListener(this);
        animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);
        grPending = (RecyclerView) view.findViewById(R.id.Gridview_peinding);
        animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);


        if (Config.getCurrentSystemType() == 1) {
            // Sorting happens before the adapter is attached, so the first layout already uses the
            // order for this system type.
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByDateAndTime(MainCashActivityConfg.getPendingObjectsList()));
            grPending.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        if (Config.getCurrentSystemType() == 3) {
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByMonitorId(MainCashActivityConfg.getPendingObjectsList()));
            grPending.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        grPending.setAdapter(MainCashActivityConfg.getPendingAdapter());
        grPending.setClickable(true);
        if (Config.isPendingServices()) {
            KeepRefresh = true;
            RefreshGridView();
        }
        // Hands the grid to the adapter so that its update() can clear this grid's recycled-view
        // pool.
        MainCashActivityConfg.getPendingAdapter().setRecyclerView(grPending);
        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public void onClick(View v) {
        btnnew.startAnimation(animationBtn);

        if (ButtonAnmations == 0) {
            btnnew.setImageResource(R.drawable.last_icon);
            // Ends the refresh loop at its next check, since the live adapter is off screen while
            // history is shown.
            KeepRefresh = false;


            if (Config.getCurrentSystemType() == 1) {
                // History gets a new PendingAdapterHistory built from Sort.SortHistory's result,
                // leaving the shared adapter untouched so it can be reattached on the way back.
                grPending.setAdapter(new PendingAdapterHistory(getContext(), Sort.SortHistory(MainCashActivityConfg.getPendingObjectsListSync(), true)));
            }
            if (Config.getCurrentSystemType() == 3) {
                grPending.setAdapter(new PendingAdapterHistory(getContext(), Sort.SortHistoryMonitor(MainCashActivityConfg.getPendingObjectsList(), true)));
            }

            ButtonAnmations = 1;

        } else {
            btnnew.setImageResource(R.drawable.history_2);
            grPending.setAdapter(MainCashActivityConfg.getPendingAdapter());
            // update() after reattaching re-sorts and rebinds the list with whatever changed while
            // history was shown.
            MainCashActivityConfg.getPendingAdapter().update();

            ButtonAnmations = 0;
            if (Config.isPendingServices()) {
                KeepRefresh = true;
                RefreshGridView();
            }
        }
    }

    @Override
    public void onDestroy() {
        KeepRefresh = false;
        super.onDestroy();
    }

    // Refreshes the pending list every 10 seconds while KeepRefresh is set.
    public void RefreshGridView() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass posts update() to the UI thread, because adapter changes have to
                // happen there, and then sleeps.
                while (KeepRefresh && Thread.currentThread() == refreshThread) {
                    ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MainCashActivityConfg.getPendingAdapter().update();
                        }
                    });
                    try {
                        Thread.sleep(10000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        // Set before start() so the new thread's first loop check finds itself current; setting it
        // afterwards could let the thread exit at once.
        refreshThread = thread;
        thread.start();

    }
}
