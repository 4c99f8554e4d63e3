/*
 * Shows kitchen orders in a grid by filtering the shared static list AdaopterPending into
 * AdaopterPendingView, using the adapter-type and item priority lists. fillViewAdapter first
 * recomputes each order's ViewTybe with CheckViewTybe. It then keeps the orders that belong to the
 * current view (0 or 1) and sorts them by priority number, with order number breaking ties. A
 * floating button switches between the two views, and a one-second background loop toggles
 * isColorRed and rebuilds the grid on the UI thread. The network client and that loop start once,
 * guarded by Setting.Setting.isKitchenFirstTimeOpen; onPause, onStop and the back key clear that
 * flag so the next onResume starts them again.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Kitchen_Monitor_Activity extends AppCompatActivity implements View.OnClickListener {

    static GridView  grPending;
    /**
     * Static handle to the live instance; the refresh thread and ShowTost reach the activity
     * through it, so it must be set before either runs.
     */
    static Kitchen_Monitor_Activity ME;
    FloatingActionButton btnnew;
    Animation animationBtn;
    boolean isConect = false;
    private boolean StartRefreshTime  = false;
    static GridView_Adapter_Peinding_kitchen GridViewAdabter;
    /**
     * Every pending order known to the monitor. Each order's SendToKat is read with the indexes of
     * ArrId, so both lists are expected to have the same length.
     */
    static List<Pending_Adapter_ListView_Kitchen> AdaopterPending = new ArrayList<>();
    /**
     * The filtered and sorted subset the grid shows; fillViewAdapter clears and rebuilds it on
     * each refresh.
     */
    static ArrayList<Pending_Adapter_ListView_Kitchen> AdaopterPendingView = new ArrayList<>();
    /**
     * Flipped every second by the refresh loop while it runs.
     */
    public boolean isColorRed  = false;
    public boolean isNoteSound  = false;
    /**
     * Which view is shown: 0 lists orders whose ViewTybe is 0, and 1 lists orders whose ViewTybe
     * is 3. It is static, so the choice survives the activity being recreated.
     */
    static int viewTybe = 0;

    /**
     * Adapter-type priorities. A type with no entry, or with Priority 0, never reaches the grid.
     */
    static ArrayList<ListAdapterPriority> AdapterPriorityList = new ArrayList<>();
    /**
     * Item ids that count as kitchen items when not every item is shown.
     */
    static ArrayList<Integer> ItemPriorityist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kitchen_monitor_activity);

        grPending = (GridView) findViewById(R.id.Gridview_peinding);
        btnnew = findViewById(R.id.fb_drivethru_new);
        btnnew.setOnClickListener(this);
        animationBtn = AnimationUtils.loadAnimation(this, R.anim.anmation_fp_rotate);
        // The adapter must exist before it is attached to the grid on the next line.
        setGridAdabterPeinding(this);
        grPending.setAdapter(GridViewAdabter);
        grPending.setClickable(true);
        // Both priority loads run before the first fillViewAdapter call, which reads them.
        SqliteDB db = new SqliteDB(this);
        db.GetKitchenItemPriority();
        db.GetKitchenAdapterPriority();
        // Restores the icon and the list for whichever view was active before the activity was
        // recreated.
        if(viewTybe == 0)
        {
            btnnew.setImageResource(R.drawable.history_2);
            fillViewAdapter(0);
        }else {
            btnnew.setImageResource(R.drawable.last_icon);
            fillViewAdapter(1);

        }

    // Set before the client starts: its thread reaches ME as soon as the main device answers.
    ME =this;
        // onResume runs right after onCreate and repeats this check. Because the flag is set here,
        // the client and the timer start only once.
        if(!Setting.Setting.isKitchenFirstTimeOpen) {
            Service_Network_Client client = new Service_Network_Client(getApplicationContext());
            Service_Network_Client.isServiceClient = true;
            client.onStartCommand();
            Setting.Setting.isKitchenFirstTimeOpen = true;
            RefreshTime(true);
        }

    }
    /**
     * Can be called from the timer thread: the rebuild and notify are posted to the UI thread, so
     * the list the adapter reads is only changed there.
     */
    public void RefreshGridView() {
    runOnUiThread(new Runnable() {
        @Override
        public void run() {

            fillViewAdapter(viewTybe);
            GridViewAdabter.notifyDataSetChanged();
        }
    });
    }
    public void setGridAdabterPeinding(Context cnt) {
        GridViewAdabter = new GridView_Adapter_Peinding_kitchen(cnt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_drivethru_new:
                btnnew.startAnimation(animationBtn);
                // isPressed stops the second block from switching straight back. From view 0 the
                // first block sets 1, isPressed becomes true, and the second block is skipped.
                boolean isPressed = false;
                if(viewTybe == 0)
                {
                    btnnew.setImageResource(R.drawable.last_icon);
                    viewTybe = 1;
                    isPressed = true;
                 }
                if(viewTybe == 1 && !isPressed)
                {
                    btnnew.setImageResource(R.drawable.history_2);
                    viewTybe  = 0;

                }
                RefreshGridView();

                break;
        }
    }
    /**
     * Starting does nothing while a loop is already running. Passing false clears the flag, and
     * the loop ends after its current one-second sleep.
     */
    public void RefreshTime(boolean isStart){
        if(isStart && !StartRefreshTime ) {
            StartRefreshTime = isStart;
            Runnable background = new Runnable() {
                public void run() {

                    // Each pass sleeps one second, flips ME.isColorRed and requests a grid
                    // rebuild.
                    while (StartRefreshTime) {
                        try {
                            Thread.sleep(1000);
                            if( ME.isColorRed ){
                            ME.isColorRed = false;}else{
                                ME.isColorRed = true;
                            }
                            RefreshGridView();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Log.e("err",e.toString());
                            Log.e("err",e.getMessage());
                        }
                    }

                }
            };
            new Thread(background).start();
        }else {
            StartRefreshTime = false; }
    }

    /**
     * Logs every pending order with its view type, then each item id next to its send flag, read
     * by the same index.
     */
    public static void justlogcheck()
    {
        for (int i = 0 ;i < AdaopterPending.size() ; i++){

            Log.e("*********************","*************************************************************************");
            Log.e("ListNumber",String.valueOf(AdaopterPending.get(i).OrderNumber));
            Log.e("ViweTybe",String.valueOf(AdaopterPending.get(i).ViewTybe));
            Log.e("@@@@@@","@@@@@@@");
            // Bounded by ArrId while also indexing SendToKat, which relies on the two lists being
            // parallel.
            for (int i2 = 0 ; i2 <AdaopterPending.get(i).ArrId.size() ; i2++){
                Log.e("####","######");
                Log.e("ItemId",String.valueOf(AdaopterPending.get(i).ArrId.get(i2)));
                Log.e("ItemSendTokat",String.valueOf(AdaopterPending.get(i).SendToKat.get(i2)));
                Log.e("####","######");
            }
            Log.e("@@@@@@","@@@@@@@");
            Log.e("*********************","*************************************************************************");
        }

    }

    public static void fillViewAdapter(int type)
    {

        // Recomputing the view types here means a changed send flag moves an order between the two
        // views on the next refresh.
        AdaopterPendingView.clear();
        CheckViewTybe();
 if (type == 0){
     for (int i = 0 ;i < AdaopterPending.size(); i++) {
         if (AdaopterPending.get(i).ViewTybe == 0) {
                 boolean isPriority = false;
                 // Takes the first matching adapter type. Its Priority is copied onto the order
                 // for sorting, and only a non-zero value makes the order eligible.
                 for (int i2 = 0; i2 < AdapterPriorityList.size(); i2++) {
                     if (AdaopterPending.get(i).getAdaPterTybe() == AdapterPriorityList.get(i2).AdapterTybe) {
                         if (AdapterPriorityList.get(i2).Priority != 0) {
                             isPriority = true;
                         }
                         AdaopterPending.get(i).AdapterPriorityNumber = AdapterPriorityList.get(i2).Priority;

                         break;
                     }
                 }
                 boolean ISAdd = false;
                 // When not every item is shown, the order needs an unsent item whose id is in
                 // ItemPriorityist. Example: ids [5, 8] with flags [1, 0] and list [8] qualify,
                 // because item 8 is unsent.
                 if (!Setting.Setting.MonitorShowAllItem) {
                     if (isPriority) {
                         xx:
                         {
                             for (int i3 = 0; i3 < AdaopterPending.get(i).ArrId.size(); i3++) {
                                 for (int i4 = 0; i4 < ItemPriorityist.size(); i4++) {
                                     if (ItemPriorityist.get(i4).equals(AdaopterPending.get(i).ArrId.get(i3)) && AdaopterPending.get(i).SendToKat.get(i3).equals(0)) {
                                         ISAdd = true;
                                         break xx;
                                     }
                                 }
                             }
                         }

                     }
                 }
                 // Type 9 skips the item check, but it still needs a non-zero adapter priority to
                 // be added.
                 if (AdaopterPending.get(i).getAdaPterTybe() == 9) {
                     ISAdd = true;
                 }
                 // In show-all mode any order with a prioritised adapter type is added.
                 if (Setting.Setting.MonitorShowAllItem && isPriority) {
                     ISAdd = true;
                 }
                 if (ISAdd && isPriority) {
                     AdaopterPendingView.add(AdaopterPending.get(i));

             }
         }
     }
 }
        if (type == 1){
            for (int i = 0 ;i < AdaopterPending.size(); i++) {
                // The history view has the same rules, except that the item match ignores whether
                // the item was sent.
                if (AdaopterPending.get(i).ViewTybe == 3) {

                    boolean isPriority = false;
                    for (int i2 = 0; i2 < AdapterPriorityList.size(); i2++) {
                        if (AdaopterPending.get(i).getAdaPterTybe() == AdapterPriorityList.get(i2).AdapterTybe) {
                            if (AdapterPriorityList.get(i2).Priority != 0) {
                                isPriority = true;
                            }
                            AdaopterPending.get(i).AdapterPriorityNumber = AdapterPriorityList.get(i2).Priority;

                            break;
                        }
                    }
                    boolean ISAdd = false;
                    if (!Setting.Setting.MonitorShowAllItem) {
                        if (isPriority) {
                            xx:
                            {
                                for (int i3 = 0; i3 < AdaopterPending.get(i).ArrId.size(); i3++) {
                                    for (int i4 = 0; i4 < ItemPriorityist.size(); i4++) {
                                        if (AdaopterPending.get(i).ArrId.get(i3).equals(ItemPriorityist.get(i4))) {
                                            ISAdd = true;
                                            break xx;
                                        }
                                    }
                                }
                            }

                        }
                    }
                    if (AdaopterPending.get(i).getAdaPterTybe() == 9) {
                        ISAdd = true;
                    }
                    if (Setting.Setting.MonitorShowAllItem && isPriority) {
                        ISAdd = true;
                    }
                    if (ISAdd && isPriority) {
                        AdaopterPendingView.add(AdaopterPending.get(i));
                    }

                }
            }
        }
        // Sort by order number first. Collections.sort is stable, so the priority sort below keeps
        // this order within equal priorities. Example: (priority 2, order 3), (priority 1, order
        // 9), (priority 1, order 4) become order 4, then 9, then 3.
        Collections.sort(AdaopterPendingView, new Comparator<Pending_Adapter_ListView_Kitchen>() {

            @Override
            public int compare(Pending_Adapter_ListView_Kitchen data1, Pending_Adapter_ListView_Kitchen data2) {
                return data1.OrderNumber - data2.OrderNumber;
            }
        });

        Collections.sort(AdaopterPendingView, new Comparator<Pending_Adapter_ListView_Kitchen>() {

            @Override
            public int compare(Pending_Adapter_ListView_Kitchen data1, Pending_Adapter_ListView_Kitchen data2) {
                return data1.getAdapterPriorityNumber() - data2.getAdapterPriorityNumber() ;
            }
        });
    }

    @Override
    protected void onResume() {
        // After onPause cleared the flag, this restarts the client and the timer when the screen
        // returns.
        if(!Setting.Setting.isKitchenFirstTimeOpen) {
            Service_Network_Client client = new Service_Network_Client(getApplicationContext());
            Service_Network_Client.isServiceClient = true;
            client.onStartCommand();
            Setting.Setting.isKitchenFirstTimeOpen = true;
            RefreshTime(true);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing ends the connection and the refresh loop and clears the startup flag, so
        // onResume starts both again.
        Service_Network_Client.Disconect();
        Service_Network_Client.isServiceClient = false;
        Service_Network_Client.isConect = false;
        Setting.Setting.isKitchenFirstTimeOpen = false;
        RefreshTime(false);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Service_Network_Client.Disconect();
        Service_Network_Client.isServiceClient = false;
        Service_Network_Client.isConect = false;
        Setting.Setting.isKitchenFirstTimeOpen = false;
        RefreshTime(false);
        super.onStop();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        // Clears the same flags as onPause without calling Disconect; the key event is still
        // passed on to the default handling.
        Service_Network_Client.isServiceClient = false;
        Service_Network_Client.isConect = false;
        Setting.Setting.isKitchenFirstTimeOpen = false;
        RefreshTime(false);
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Posts the toast to the UI thread, so network or timer threads can call it.
     */
    public void ShowTost(final String txt)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ME.getApplicationContext(), txt, Toast.LENGTH_LONG).show();
            }
        });

    }


    // Marks each order 0 while it still has items not sent to the kitchen, otherwise 3
    private static void CheckViewTybe()
    {
        // Each order starts as 3 and becomes 0 at its first unsent item that is either in
        // ItemPriorityist or belongs to adapter type 9.
        if(!Setting.Setting.MonitorShowAllItem) {
            for (int i = 0; i < AdaopterPending.size(); i++) {
                AdaopterPending.get(i).ViewTybe = 3;

                mainfor:
                {
                    for (int i2 = 0; i2 < AdaopterPending.get(i).ArrId.size(); i2++) {
                        if (AdaopterPending.get(i).SendToKat.get(i2).equals(0)) {
                            if (AdaopterPending.get(i).getAdaPterTybe() == 9) {
                                AdaopterPending.get(i).ViewTybe = 0;
                                break mainfor;
                            }
                            for (int i3 = 0; i3 < ItemPriorityist.size(); i3++) {

                                if (AdaopterPending.get(i).ArrId.get(i2).equals(ItemPriorityist.get(i3))) {
                                    AdaopterPending.get(i).ViewTybe = 0;
                                    break mainfor;
                                }
                            }
                        }
                    }

                }


            }
        }
        if(Setting.Setting.MonitorShowAllItem){
            for (int i = 0; i < AdaopterPending.size(); i++) {

                // Every send flag is checked, not just the flags for listed items. If an order's
                // SendToKat is empty, its ViewTybe is left as it was.
                for (int i2 = 0; i2 < AdaopterPending.get(i).SendToKat.size(); i2++) {
                    if (AdaopterPending.get(i).SendToKat.get(i2).equals(0)) {
                        AdaopterPending.get(i).ViewTybe = 0;
                        break;
                    } else {
                        AdaopterPending.get(i).ViewTybe = 3;
                    }
                }
            }
        }
    }



}
