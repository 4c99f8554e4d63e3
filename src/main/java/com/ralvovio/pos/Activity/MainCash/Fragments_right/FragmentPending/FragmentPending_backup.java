/*
 * Sets up a pending-orders GridView and a toggle button that starts and stops a periodic refresh
 * of the shared PendingAdapter. onCreateView sorts the list in MainCashActivityConfg by date for
 * system type 1, or by monitor id for type 3, where it also sets four columns. It starts the
 * refresh loop when pending services are enabled. Each click flips ButtonAnmations between 0 and 1
 * and swaps the button icon; moving to 1 stops the loop, and moving back to 0 calls update() and
 * starts it again. KeepRefresh and refreshThread are volatile because the loop thread reads them.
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
import android.widget.GridView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.Sort;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class FragmentPending_backup extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    Animation animationBtn;
    GridView grPending;
    FloatingActionButton btnnew;
    /**
     * Cleared by onClick and onDestroy; the loop notices the change only after its current sleep
     * ends.
     */
    volatile boolean KeepRefresh = false;
    volatile Thread refreshThread;
    /**
     * 0 means the next click stops refreshing, and 1 means the next click resumes it.
     */
    int ButtonAnmations = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_pending_layout2, container, false);
        btnnew = (FloatingActionButton) view.findViewById(R.id.fb_pending);
        btnnew.setOnClickListener(this);
        animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);
        grPending = (GridView) view.findViewById(R.id.Gridview_peinding);
        animationBtn = AnimationUtils.loadAnimation(getActivity(), R.anim.anmation_fp_rotate);
        if (Config.getCurrentSystemType() == 1) {
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByDateAndTime(MainCashActivityConfg.getPendingObjectsList()));
        }
        if (Config.getCurrentSystemType() == 3) {
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByMonitorId(MainCashActivityConfg.getPendingObjectsList()));
            // Only type 3 overrides the column count; other types keep the value from the layout.
            grPending.setNumColumns(4);
        }
        grPending.setClickable(true);
        if (Config.isPendingServices()) {
            KeepRefresh = true;
            RefreshGridView();
        }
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
            KeepRefresh = false;

            if (Config.getCurrentSystemType() == 1) {
            }
            if (Config.getCurrentSystemType() == 3) {
            }

            ButtonAnmations = 1;

        } else {
            btnnew.setImageResource(R.drawable.history_2);
            // Re-sorts the shared list and notifies the adapter right away, before the new loop
            // starts.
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
        // Polls every 10000 ms on a new thread and posts the update to the UI thread. An interrupt
        // is only logged; the loop ends when KeepRefresh is false or a newer refresh thread starts.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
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
        // Assigned before start() so the new thread passes its first identity check, while any
        // older thread fails it and stops.
        refreshThread = thread;
        thread.start();

    }
}
