/*
 * Shows pending orders as read-only cards in a RecyclerView, with the item count taken from the
 * list given to the constructor. onCreateViewHolder inflates the card layout and wraps it in a
 * ViewHolder that binds its views through ButterKnife. onBindViewHolder then fills a possibly
 * recycled holder from the PendingObject at that position. Every bind hides both action buttons,
 * lists the order's items through a new PendingItemListAdapter, labels the order type and number,
 * and shows the elapsed minutes. The minutes turn red when they pass the configured alarm
 * threshold.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;

public class PendingAdapterHistory extends RecyclerView.Adapter<PendingAdapterHistory.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller's reference; getItemCount and onBindViewHolder read it directly on every
     * call.
     */
    ArrayList<PendingObject> pendingObjectsList;


    public PendingAdapterHistory(Context context, ArrayList<PendingObject> pendingObjectsList) {

        this.context = context;
        this.pendingObjectsList=pendingObjectsList;
    }


    public Context getContext(){
        return context;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_Pending_odernumber) TextView textPendingOdernumber;
        @BindView(R.id.text_Pending_ordertybe) TextView textPendingOrdertybe;
        @BindView(R.id.text_Pending_time) TextView textPendingTime;
        @BindView(R.id.liner_Pending_background) LinearLayout linerPendingBackground;
        @BindView(R.id.ListView_Peinding) ListView ListViewPeinding;
        @BindView(R.id.Button_Peinding_Accept) Button ButtonPeindingAccept;
        @BindView(R.id.Button_Peinding_Print) Button ButtonPeindingPrint;
        @BindView(R.id.layout_Image_Gridview) LinearLayout layoutImageGridview;
        /**
         * The time view's original text colors, kept so that a recycled holder whose minutes were
         * turned red can be set back.
         */
        ColorStateList defaultTimeColors;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, before any onBindViewHolder call has changed the color.
            defaultTimeColors = textPendingTime.getTextColors();
        }
    }
    @Override
    public PendingAdapterHistory.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Space gap = new Space(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout parameters.
        View view = inflater.inflate(R.layout.gridview__cashier_pending_d, parent, false);

        PendingAdapterHistory.ViewHolder viewHolder = new PendingAdapterHistory.ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PendingAdapterHistory.ViewHolder holder, int position) {
        final PendingObject pendingObject = pendingObjectsList.get(position);


        // Both buttons are hidden on every bind, so no card in this list offers accept or print.
        holder.ButtonPeindingAccept.setVisibility(View.GONE);
        holder.ButtonPeindingPrint.setVisibility(View.GONE);



                // A fresh item-list adapter is built per bind from the order's items, type, client
                // name, address and note; the final flag is true here, while PendingAdapter_BackUP
                // passes false.
                PendingItemListAdapter adapter = new PendingItemListAdapter(Config.getMainContext(),0,pendingObject.getPendingItemObjList(), pendingObject.getOrderType(),pendingObject.getClientName(), pendingObject.getAddress(),pendingObject.getOrderNote(),true);

                holder.ListViewPeinding.setAdapter(adapter);


        // The type checks are separate ifs on distinct codes, so at most one sets the label. Type
        // 1 with self-service and table 5 reads "TakeAway T#5". A code with no branch, such as 7,
        // keeps whatever text the holder showed before.
        if (pendingObject.getOrderType() == 1) {

            if (pendingObject.isSelfService()) {
                holder.textPendingOrdertybe.setText("TakeAway T#" + pendingObject.getTableNumber());
            } else {
                holder.textPendingOrdertybe.setText("TakeAway");
            }
        }
        if (pendingObject.getOrderType() == 2) {

            holder.textPendingOrdertybe.setText("Table #" + pendingObject.getTableNumber());
        }
        if (pendingObject.getOrderType() == 3) {

            holder.textPendingOrdertybe.setText("OnDail");
        }
        if (pendingObject.getOrderType() == 4) {

            holder.textPendingOrdertybe.setText("Delivery");
        }
        if (pendingObject.getOrderType() == 5) {

            holder.textPendingOrdertybe.setText("DriveThru");
        }
        if (pendingObject.getOrderType() == 6) {

            holder.textPendingOrdertybe.setText("Online");
        }
        if (pendingObject.getOrderType() == 9) {

            holder.textPendingOrdertybe.setText("Clean Table");
        }
        holder.linerPendingBackground.setBackgroundResource(R.drawable.history__pending_icon);

            holder.textPendingOdernumber.setText(String.valueOf(pendingObject.getOrderNumber()));


        // The minutes come from the value stored on the order and are shown as a bare number; they
        // are not computed here.
        holder.textPendingTime.setText(String.valueOf(pendingObject.getMinutesUsed()));

        // The comparison is strict: with a threshold of 10, a value of 10 keeps the default color
        // and 11 turns red.
        if (pendingObject.getMinutesUsed() > Config.getMonitorDurationAlarmStart()) {
            holder.textPendingTime.setTextColor(Color.RED);


        } else {
            // Holders are reused, so without this reset a red color left by a late order would
            // carry over to the next order bound to the same holder.
            holder.textPendingTime.setTextColor(holder.defaultTimeColors);
        }



    }

    @Override
    public int getItemCount() {
        return pendingObjectsList.size();
    }

}
