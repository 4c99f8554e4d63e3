/*
 * Adapts the shared pending-orders list in MainCashActivityConfg to a RecyclerView of order cards,
 * reading that list directly instead of keeping a copy. update() re-sorts the list for the current
 * system type and redraws every card. Each bound card shows the order type, number and minutes
 * waiting, and turns red and plays a sound once when the wait passes the alarm threshold. Its
 * Accept button accepts and broadcasts the order on type 1, or clears item checks and sends the
 * order in the background on type 3. setRecyclerView must be called before update() can clear the
 * pool.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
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

import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.Sort;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorItem;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PendingAdapter extends RecyclerView.Adapter<PendingAdapter.ViewHolder> {
    private final Context context;
    /**
     * Set by the hosting fragment after construction; it may be null, which update() checks for.
     */
    private RecyclerView recyclerView;
    public PendingAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The sort and store run under the adapter's lock, so concurrent callers cannot interleave the
     * read, sort and replace of the shared list.
     */
    public synchronized void update() {
        if (Config.getCurrentSystemType() == 1) {
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByDateAndTime(MainCashActivityConfg.getPendingObjectsList()));
        }
        if (Config.getCurrentSystemType() == 3) {
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByMonitorId(MainCashActivityConfg.getPendingObjectsList()));
        }

        // Discards pooled holders so that none cached before the re-sort is reused; this is
        // skipped until a RecyclerView has been set.
        if (recyclerView!=null)
            recyclerView.getRecycledViewPool().clear();
        // Every card is rebound, because sorting can move any order to any position.
        this.notifyDataSetChanged();
    }

    /**
     * Returns newDate minus oldDate in whole minutes, truncated: 10:00:00 to 10:07:59 is 479,000
     * ms, which gives 7. A newDate earlier than oldDate gives a negative count.
     */
    private static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            return TimeUnit.MINUTES.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure, including a null string, is logged and reported as 0 minutes.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.gridview__cashier_pending_d, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // If the lookup by position throws IndexOutOfBoundsException, the catch below logs it and
        // the holder keeps whatever it showed before.
        try {
            PendingObject pendingObject = MainCashActivityConfg.getPendingObjectsByIndex(position);
            // Captured for the Accept handler, which on type 3 looks the order up again by this id
            // instead of by position.
            int UniqId = pendingObject.getUniqId();

            if (pendingObject.isStillHaveItemsPending()) {
                PendingItemListAdapter pendingItemListAdapter =
                        new PendingItemListAdapter(Config.getMainContext(), 0, pendingObject.getPendingItemObjList(),
                                pendingObject.getOrderType(), pendingObject.getClientName(), pendingObject.getAddress(),pendingObject.getOrderNote(), false);
                holder.ListViewPeinding.setAdapter(pendingItemListAdapter);

                // Order types map to a background and a label: 1 takeaway (with the table number
                // when self-service), 2 table, 3 on-dial, 4 delivery, 5 drive-thru, 6 online and 9
                // clean table; other values leave both as the recycled holder had them.
                if (pendingObject.getOrderType() == 1) {

                    holder.linerPendingBackground.setBackgroundResource(R.drawable.takeway_button);
                    if(pendingObject.isSelfService())
                        holder.textPendingOrdertybe.setText("TakeAway T#"+pendingObject.getTableNumber());
                    else
                        holder.textPendingOrdertybe.setText("TakeAway");
                }
                if (pendingObject.getOrderType() == 2) {
                    holder.linerPendingBackground.setBackgroundResource(R.drawable.table_button);
                    String TAble = "Table #" + pendingObject.getTableNumber();
                    holder.textPendingOrdertybe.setText(TAble);
                }
                if (pendingObject.getOrderType() == 3) {
                    holder.linerPendingBackground.setBackgroundResource(R.drawable.ondail_button);
                    holder.textPendingOrdertybe.setText("OnDail");
                }
                if (pendingObject.getOrderType() == 4) {
                    holder.linerPendingBackground.setBackgroundResource(R.drawable.delivery_button);
                    holder.textPendingOrdertybe.setText("Delivery");
                }
                if (pendingObject.getOrderType() == 5) {
                    holder.linerPendingBackground.setBackgroundResource(R.drawable.driverthru_button);
                    holder.textPendingOrdertybe.setText("DriveThru");
                }
                if (pendingObject.getOrderType() == 6) {

                    holder.linerPendingBackground.setBackgroundResource(R.drawable.online_button);
                    holder.textPendingOrdertybe.setText("Online");
                }
                if (pendingObject.getOrderType() == 9) {

                    holder.linerPendingBackground.setBackgroundResource(R.drawable.tableclean__pending_icon);
                    holder.textPendingOrdertybe.setText("Clean Table");
                }
                holder.textPendingOdernumber.setText(String.valueOf(pendingObject.getOrderNumber()));
                // Minutes from the order's stored date-time to now; both strings are parsed with
                // one English-locale pattern, and a string that fails to parse gives 0.
                int diff = (int) (getDateDiff(new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH), pendingObject.getDateTime(), Config.getCurrentDateAndTime(true)));
                holder.textPendingTime.setText("Minutes #" + String.valueOf(diff));
                pendingObject.setMinutesUsed(diff);
                // Reset first because holders are recycled: a holder last bound to a late order
                // would otherwise keep its red text.
                holder.textPendingTime.setTextColor(holder.defaultTimeColors);
                // The test is strictly greater: with a threshold of 15, a 15-minute wait keeps the
                // default colour and 16 turns red.
                if (diff > Config.getMonitorDurationAlarmStart()) {
                    holder.textPendingTime.setTextColor(0xffff0000);
                    // Late delivery orders get black text instead of red.
                    if (pendingObject.getOrderType() == 4)
                        holder.textPendingTime.setTextColor(0xff000000);

                    // isSoundForDaley makes the sound play once per order; the flag is set even if
                    // playing throws, so a failed sound is not retried on later binds.
                    if (!pendingObject.isSoundForDaley()) {
                        try {
                            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Ringtone r = RingtoneManager.getRingtone(Config.getMainContext(), notification);
                            r.play();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pendingObject.setSoundForDaley(true);
                    }
                }
                // On type 3, an order whose button is already checked gets a disabled Accept
                // button; the else branch re-enables it for recycled holders.
                if (Config.getCurrentSystemType() == 3) {
                    if (pendingObject.isButtonChecked()) {

                        holder.ButtonPeindingAccept.setEnabled(false);
                    } else {
                        holder.ButtonPeindingAccept.setEnabled(true);
                    }
                }
                // Each bind replaces the holder's previous listener, so the handler refers to the
                // order bound at this position.
                holder.ButtonPeindingAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 accepts every item, re-sorts with Sort.SortByCheckItemPending,
                        // redraws, and then broadcasts a Clone() of the order to every monitor
                        // through Server.
                        if (Config.getCurrentSystemType() == 1) {
                            pendingObject.AcceptAllPending();
                            NetworkObj networkObj = new NetworkObj("Send To monitors Update Pending Object", Double.valueOf(4.2));
                            MainCashActivityConfg.setPendingObjectsList(Sort.SortByCheckItemPending(MainCashActivityConfg.getPendingObjectsList()));
                            MainCashActivityConfg.getPendingAdapter().update();
                            networkObj.setPendingObject(pendingObject.Clone());
                            Server.sendForAllMonitors(networkObj);
                        }
                        if (Config.getCurrentSystemType() == 3) {
                            // Type 3 works on a Clone() of the order fetched by UniqId, not on the
                            // captured object, and edits only that result before sending it.
                            PendingObject newPendingObject = MainCashActivityConfg.getPendingObjectsById(UniqId).Clone();
                            for (PendingItemObj pendingItemObj : newPendingObject.getPendingItemObjList()) {
                                // When this monitor shows all items, every item's three check
                                // flags are cleared; otherwise only items whose id is among this
                                // monitor's items are cleared.
                                if (Sort.isMonitorShowAllItem()) {
                                    pendingItemObj.setCheck1(false);
                                    pendingItemObj.setCheck2(false);
                                    pendingItemObj.setCheck3(false);
                                } else {
                                    for (MonitorItem monitorItem :
                                            Sort.getMonitorItemByMonitorId()) {
                                        if (pendingItemObj.getItemId() == monitorItem.getItemId()) {
                                            pendingItemObj.setCheck1(false);
                                            pendingItemObj.setCheck2(false);
                                            pendingItemObj.setCheck3(false);
                                        }
                                    }
                                }

                            }
                            // A non-cancellable spinner is shown while the send runs; it is passed
                            // to sendNetworkObj together with the activity.
                            ProgressDialog progressDialog = new ProgressDialog(Config.getMainContext());
                            AsyncTask<PendingObject, PendingObject, Boolean> pendingObjectBooleanAsyncTask = new AsyncTask<PendingObject, PendingObject, Boolean>() {
                                @Override
                                protected void onPreExecute() {
                                    progressDialog.setTitle("Please Wait..");
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Save..");
                                    progressDialog.show();
                                }

                                @Override
                                protected Boolean doInBackground(PendingObject... pendingObjects) {
                                    // doInBackground ignores its parameters and sends the captured
                                    // clone together with the bound position.
                                    NetworkObj networkObj = new NetworkObj(Double.valueOf(4.1), "Update pending object");
                                    networkObj.setPendingObject(newPendingObject);
                                    networkObj.setPendingObjectIndex(position);
                                    boolean isSend = MainCashActivityConfg.getClient().sendNetworkObj(networkObj, progressDialog, (Activity) Config.getMainContext());
                                    return isSend;
                                }

                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    super.onPostExecute(aBoolean);
                                    // The dialog is dismissed here only when the send reports
                                    // success; on false it is left to whatever sendNetworkObj did
                                    // with it.
                                    if (aBoolean) {
                                        progressDialog.dismiss();
                                    }
                                }
                            };
                            pendingObjectBooleanAsyncTask.execute(newPendingObject, newPendingObject);
                        }
                    }

                });
                holder.ButtonPeindingPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Print button only resets the order's date-time to now, so the next
                        // bind shows zero minutes and the late colour clears.
                        pendingObject.setDateTime(Config.getCurrentDateAndTime(true));
                    }
                });

            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Type 1 counts only orders that are still pending, so 5 orders with 3 pending gives 3;
        // type 3 takes the size from Sort; any other type gives 0.
        int count = 0;
        if (Config.getCurrentSystemType() == 1) {
            for (PendingObject pendingObject : MainCashActivityConfg.getPendingObjectsListSync()) {
                if (pendingObject.isStillHaveItemsPending()) {
                    count = count + 1;
                }
            }
        }

        if (Config.getCurrentSystemType() == 3) {
            count = Sort.getMontitorListSize();
        }
        return count;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_Pending_odernumber)
        TextView textPendingOdernumber;
        @BindView(R.id.text_Pending_ordertybe)
        TextView textPendingOrdertybe;
        @BindView(R.id.text_Pending_time)
        TextView textPendingTime;
        @BindView(R.id.liner_Pending_background)
        LinearLayout linerPendingBackground;
        @BindView(R.id.ListView_Peinding)
        ListView ListViewPeinding;
        @BindView(R.id.Button_Peinding_Accept)
        Button ButtonPeindingAccept;
        @BindView(R.id.Button_Peinding_Print)
        Button ButtonPeindingPrint;
        @BindView(R.id.layout_Image_Gridview)
        LinearLayout layoutImageGridview;
        /**
         * The text colours the time view had in the layout, used to undo the late-order colour
         * when the holder is bound again.
         */
        ColorStateList defaultTimeColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind has changed the colour.
            defaultTimeColors = textPendingTime.getTextColors();
        }


    }
}
