/*
 * Builds the same pending-order card as PendingAdapterHistory, but as a BaseAdapter for list-style
 * AdapterViews. getView hands each position to getViewForMainSystem. That method inflates a new
 * card on every call instead of reusing convertView, finds its views by id, hides both buttons and
 * attaches the item list. It then fills in the type label, order number and stored minutes. Data
 * comes only from the list given to the constructor, and getCount reports that list's size.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PendingAdapterHistory_BackUp extends BaseAdapter {


    /**
     * The caller's list, read directly by getCount and getViewForMainSystem.
     */
    ArrayList<PendingObject> pendingObjectsList;

    public PendingAdapterHistory_BackUp(ArrayList<PendingObject> pendingObjectsList) {
        this.pendingObjectsList=pendingObjectsList;
    }

    @Override
    public int getCount() {
        return pendingObjectsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Parses both strings with the same format and subtracts old from new to get the difference in
     * whole minutes. For example, 10:00:00 to 10:02:59 gives 2, and a newer time earlier than the
     * older one gives a negative number. Any parse or null failure prints the stack trace and
     * returns 0.
     */
    private static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            // TimeUnit.convert truncates: 179000 ms becomes 2 minutes, not 3.
            return TimeUnit.MINUTES.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parents) {
        View itemView=null;

        // convertView is passed along, but getViewForMainSystem inflates a new view regardless.
        itemView= getViewForMainSystem(parents,position,convertView);



        return itemView;
    }


    private View getViewForMainSystem(ViewGroup parents,int position, View convertView) {
        final PendingObject pendingObject = pendingObjectsList.get(position);


            // The view is inflated with the context from Config.getMainContext rather than the
            // parent's. attachToRoot is false because the AdapterView attaches the returned row
            // itself.
            View itemView = LayoutInflater.from(Config.getMainContext())
                        .inflate(R.layout.gridview__cashier_pending_d, parents, false);
                LinearLayout layout =  itemView.findViewById(R.id.liner_Pending_background);
                TextView textTime = itemView.findViewById(R.id.text_Pending_time);
                TextView textOdernumber =  itemView.findViewById(R.id.text_Pending_odernumber);
                TextView textOrdertybe =  itemView.findViewById(R.id.text_Pending_ordertybe);
                ListView ListViewPeinding =  itemView.findViewById(R.id.ListView_Peinding);
                Button ButtonPeindingAccept =  itemView.findViewById(R.id.Button_Peinding_Accept);
                Button ButtonPeindingPrint =  itemView.findViewById(R.id.Button_Peinding_Print);




                // Turns off the overscroll effect on the nested item list inside each card.
                ListViewPeinding.setOverScrollMode(View.OVER_SCROLL_NEVER);





                ButtonPeindingAccept.setVisibility(View.GONE);
                ButtonPeindingPrint.setVisibility(View.GONE);



                PendingItemListAdapter adapter = new PendingItemListAdapter(Config.getMainContext(),0,pendingObject.getPendingItemObjList(), pendingObject.getOrderType(),pendingObject.getClientName(), pendingObject.getAddress(),pendingObject.getOrderNote(),true);
                ListViewPeinding.setAdapter(adapter);

        // This is the same type-to-label mapping as PendingAdapterHistory. A code with no branch
        // leaves the label text from the layout unchanged.
        if (pendingObject.getOrderType() == 1) {
            if (pendingObject.isSelfService()) {
                textOrdertybe.setText("TakeAway T#" + pendingObject.getTableNumber());
            } else {
                textOrdertybe.setText("TakeAway");
            }
        }
        if (pendingObject.getOrderType() == 2) {
            textOrdertybe.setText("Table #" + pendingObject.getTableNumber());
        }
        if (pendingObject.getOrderType() == 3) {
            textOrdertybe.setText("OnDail");
        }
        if (pendingObject.getOrderType() == 4) {
            textOrdertybe.setText("Delivery");
        }
        if (pendingObject.getOrderType() == 5) {
            textOrdertybe.setText("DriveThru");
        }
        if (pendingObject.getOrderType() == 6) {
            textOrdertybe.setText("Online");
        }
        if (pendingObject.getOrderType() == 9) {
            textOrdertybe.setText("Clean Table");
        }

        // Every order type gets the same background here, while PendingAdapter_BackUP picks a
        // drawable for each type.
        layout.setBackgroundResource(R.drawable.history__pending_icon);

        textOdernumber.setText(String.valueOf(pendingObject.getOrderNumber()));


                textTime.setText(String.valueOf(pendingObject.getMinutesUsed()));

                // No else branch is needed because each call works on a newly inflated view that
                // still has the layout's default color.
                if (pendingObject.getMinutesUsed() > Config.getMonitorDurationAlarmStart()) {
                    textTime.setTextColor(Color.RED);

                }




        return itemView;
    }
}
