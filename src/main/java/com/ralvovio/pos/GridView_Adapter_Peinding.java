/*
 * Binds each entry of Fragment_Cashier_pending.AdaopterPendingView into a card with a type label,
 * background, timer, order number and an inner ListView whose adapter is the entry itself. The
 * branch taken depends on both the entry's ViewTybe and the fragment's mode. ViewTybe 0 in mode 0
 * gives an actionable card with Accept. ViewTybe 3 in mode 1 gives a read-only card with both
 * buttons hidden. Accept marks the order accepted, saves it through SqliteDB and refreshes the
 * grid. For clean-table entries it also resets that table in the tables grid and sends a network
 * message.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class GridView_Adapter_Peinding extends BaseAdapter {
    Context context;


    public GridView_Adapter_Peinding(Context c) {
        context = c;
    }

    /**
     * Follows the filtered list, so the count changes after each fillViewAdapter.
     */
    @Override
    public int getCount() {
        return Fragment_Cashier_pending.AdaopterPendingView.size();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

       // Holds the shared list object, not a copy. A click later reads whatever sits at pos at
       // that moment, which can differ once the list has been refilled.
       final List<Pending_Adapter_ListView> ListMasterAdapter = Fragment_Cashier_pending.AdaopterPendingView;
        LayoutInflater layoutInflater = (LayoutInflater.from(context));
        View view = layoutInflater.inflate(R.layout.gridview__cashier_pending_d, parent, false);
        TextView TxtTimerOrder = (TextView) view.findViewById(R.id.text_Pending_time);
        TextView TxtOrderNumber = (TextView) view.findViewById(R.id.text_Pending_odernumber);
        TextView TxtOrderTybe = (TextView) view.findViewById(R.id.text_Pending_ordertybe);
        LinearLayout LinearPending = (LinearLayout) view.findViewById(R.id.liner_Pending_background);
        Button BtnAccsept = (Button) view.findViewById(R.id.Button_Peinding_Accept);
        Button BtnPrint = (Button) view.findViewById(R.id.Button_Peinding_Print);
        ListView LvInPeinding = (ListView) view.findViewById(R.id.ListView_Peinding);
        LvInPeinding.setOverScrollMode(View.OVER_SCROLL_NEVER);//هون ستلنا لحتى عندما راح للنهائية ما يعمل شي
        // fillViewAdapter only puts ViewTybe 0 entries in mode 0 and ViewTybe 3 entries in mode 1,
        // so an entry filled that way matches one of the two branches.
        if (ListMasterAdapter.get(pos).ViewTybe==0&&Fragment_Cashier_pending.viewTybe==0){
            BtnPrint.setVisibility( View.GONE );
        // Type codes 1, 2, 3, 4, 5, 6 and 9 each set a background and a label. Any other code
        // leaves the layout defaults.
        if (ListMasterAdapter.get(pos).getAdaPterTybe() == 1) {
            LinearPending.setBackgroundResource(R.drawable.takeway_button);
            // SelfService of 1000 or 0 shows a plain label. Any other value is appended, so 12
            // gives "TakeAway T#12".
            if (ListMasterAdapter.get(pos).SelfService == 1000 || ListMasterAdapter.get(pos).SelfService == 0) {

                TxtOrderTybe.setText("TakeAway");
            } else {
                TxtOrderTybe.setText("TakeAway T#" + ListMasterAdapter.get(pos).SelfService);
            }
        }
        if (ListMasterAdapter.get(pos).getAdaPterTybe() == 2) {
            LinearPending.setBackgroundResource(R.drawable.table_button);

            TxtOrderTybe.setText("Table #" + ListMasterAdapter.get(pos).tableNumber);
        }

        if (ListMasterAdapter.get(pos).getAdaPterTybe() == 3) {
            LinearPending.setBackgroundResource(R.drawable.ondail_button);
            TxtOrderTybe.setText("OnDail");
        }
        if (ListMasterAdapter.get(pos).getAdaPterTybe() == 4) {
            LinearPending.setBackgroundResource(R.drawable.delivery_button);
            TxtOrderTybe.setText("Delivery");
        }
        if (ListMasterAdapter.get(pos).getAdaPterTybe() == 5) {
            LinearPending.setBackgroundResource(R.drawable.driverthru_button);
            TxtOrderTybe.setText("DriveThru");
        }
        if (ListMasterAdapter.get(pos).getAdaPterTybe() == 6) {
            LinearPending.setBackgroundResource(R.drawable.online_button);
            TxtOrderTybe.setText("Online");
        }
        if (ListMasterAdapter.get(pos).getAdaPterTybe() == 9) {
            LinearPending.setBackgroundResource(R.drawable.tableclean__pending_icon);
            TxtOrderTybe.setText("Clean Table");
        }
        TxtTimerOrder.setText(ListMasterAdapter.get(pos).TimerOrder);
        TxtOrderNumber.setText(Integer.toString(ListMasterAdapter.get(pos).OrderNumber));
        // The entry has to implement ListAdapter, or this cast throws ClassCastException.
        LvInPeinding.setAdapter((ListAdapter) ListMasterAdapter.get(pos));
        // Captured at bind time, so the click handler uses the type and table the card was drawn
        // with.
        final int AdapterTybe = ListMasterAdapter.get(pos).getAdaPterTybe(),TableNumber=ListMasterAdapter.get(pos).tableNumber;
        BtnAccsept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Accept, save, then refilter. Saving before the refresh means the stored state
                // already reflects the accept when the grid is rebuilt.
                ListMasterAdapter.get(pos).AccseptAll();
                SqliteDB db = new SqliteDB( context );
                db.PeindingUpdate(ListMasterAdapter.get(pos) );
                Fragment_Cashier_pending.RefreshGridView();
                if (AdapterTybe == 9) {
                    // Table numbers are 1-based and the tables grid is 0-based, so table 3 maps to
                    // index 2.
                    int TableNum=TableNumber-1;
                    Fragment_Cashier_Tables.GridTableAdabter.ChangeTableToNew(TableNum);
                    // Clears the shown time for that table before the tables grid is redrawn.
                    Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(TableNum,null);
                    Fragment_Cashier_Tables.GridTableAdabter.notifyDataSetChanged();
                    // The clean-table message carries the 0-based table index and is sent through
                    // SendByClientTybe with client type 2.
                    NetworkObject networkObject=new NetworkObject(4,2,"Clean Table");
                    networkObject.tableCleanNumber=TableNum;
                    Service_Network_Server networkObject1 = new Service_Network_Server();
                    networkObject1.SendByClientTybe(2, networkObject);
                }

            }
        });
        }
            // Read-only card for mode 1: no Accept and no Print, and no click handler is attached.
            if (ListMasterAdapter.get(pos).ViewTybe==3&& Fragment_Cashier_pending.viewTybe==1){
                BtnPrint.setVisibility( View.GONE );
                BtnAccsept.setVisibility( View.GONE );
                if (ListMasterAdapter.get(pos).getAdaPterTybe() == 1) {

                    if (ListMasterAdapter.get(pos).SelfService == 1000 || ListMasterAdapter.get(pos).SelfService == 0) {

                        TxtOrderTybe.setText("TakeAway");
                    } else {
                        TxtOrderTybe.setText("TakeAway T#" + ListMasterAdapter.get(pos).SelfService);
                    }
                }
                if (ListMasterAdapter.get(pos).getAdaPterTybe() == 2) {

                    TxtOrderTybe.setText("Table #" + ListMasterAdapter.get(pos).tableNumber);
                }

                if (ListMasterAdapter.get(pos).getAdaPterTybe() == 3) {
                    TxtOrderTybe.setText("OnDail");

                }
                if (ListMasterAdapter.get(pos).getAdaPterTybe() == 4) {
                    TxtOrderTybe.setText("Delivery");


                }
                if (ListMasterAdapter.get(pos).getAdaPterTybe() == 5) {
                    TxtOrderTybe.setText("DriveThru");
                }
                if (ListMasterAdapter.get(pos).getAdaPterTybe() == 6) {
                    TxtOrderTybe.setText("Online");
                }
                if (ListMasterAdapter.get(pos).getAdaPterTybe() == 9) {
                    TxtOrderTybe.setText("Clean Table");
                }
                // Every card in this mode uses the same background whatever its type. Only the
                // label varies.
                LinearPending.setBackgroundResource(R.drawable.history__pending_icon);
                TxtTimerOrder.setText(ListMasterAdapter.get(pos).TimerOrder);
                TxtOrderNumber.setText(Integer.toString(ListMasterAdapter.get(pos).OrderNumber));
                LvInPeinding.setAdapter((ListAdapter) ListMasterAdapter.get(pos));

            }
        return view;
    }
}
