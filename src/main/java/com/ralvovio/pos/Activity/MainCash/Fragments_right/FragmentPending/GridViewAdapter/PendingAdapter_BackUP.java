/*
 * Drives the live pending-orders grid from shared static state in MainCashActivityConfg and Sort,
 * and branches on Config.getCurrentSystemType values 1 and 3. Under type 1, getCount counts orders
 * that still have pending items; under type 3 it uses the monitor list size. notifyDataSetChanged
 * re-sorts the shared list before notifying, so positions index the sorted order.
 * getViewForMainSystem builds a card for a pending order, computes elapsed minutes and plays a
 * sound once when the alarm threshold is passed. The accept button broadcasts the accepted order
 * to monitors under type 1, or sends an update through the client in the background under type 3.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

public class PendingAdapter_BackUP extends BaseAdapter {



    private boolean isColRed =false;
    private boolean SoundForDaley =false;

    @Override
    public int getCount() {
        // Starts at 0, so any system type other than 1 or 3 reports an empty grid.
        int count=0;
        if(Config.getCurrentSystemType()==1) {
            // Under type 1, only orders for which isStillHaveItemsPending is true are counted.
            for (PendingObject pendingObject : MainCashActivityConfg.getPendingObjectsListSync()) {
                if (pendingObject.isStillHaveItemsPending()) {
                    count++;
                }
            }
        }
        if(Config.getCurrentSystemType()==3){

            count=Sort.getMontitorListSize();
        }



        return count;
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
     * Gives the whole-minute difference from oldDate to newDate in the given format, truncated
     * toward zero; any parse or null failure prints the stack trace and returns 0.
     */
    private static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            return TimeUnit.MINUTES.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {

        if(Config.getCurrentSystemType()==1){
            // The shared list is replaced with its sorted copy before super notifies, so the views
            // rebuilt after the notify follow the new order: by date and time for type 1, by
            // monitor id for type 3.
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByDateAndTime(MainCashActivityConfg.getPendingObjectsList()));
        }
        if(Config.getCurrentSystemType()==3) {
            MainCashActivityConfg.setPendingObjectsList(Sort.SortActiveAdpByMonitorId(MainCashActivityConfg.getPendingObjectsList()));
        }


        super.notifyDataSetChanged();

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parents) {
        View itemView=null;

        itemView= getViewForMainSystem(parents,position,convertView);



        return itemView;
    }



    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    private View getViewForMainSystem(ViewGroup parents,int position, View convertView) {



        // The position indexes the shared list in MainCashActivityConfg directly.
        final PendingObject pendingObject = MainCashActivityConfg.getPendingObjectsByIndex(position);


        // Only an order with items still pending gets a new card; for any other order the method
        // falls through and returns convertView unchanged.
        if (pendingObject.isStillHaveItemsPending()) {


            View itemView = LayoutInflater.from(Config.getMainContext())
                    .inflate(R.layout.gridview__cashier_pending_d, parents, false);
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.liner_Pending_background);
            TextView textTime = (TextView) itemView.findViewById(R.id.text_Pending_time);
            TextView textOdernumber = (TextView) itemView.findViewById(R.id.text_Pending_odernumber);
            TextView textOrdertybe = (TextView) itemView.findViewById(R.id.text_Pending_ordertybe);
            ListView ListViewPeinding = (ListView) itemView.findViewById(R.id.ListView_Peinding);
            Button ButtonPeindingAccept = (Button) itemView.findViewById(R.id.Button_Peinding_Accept);
            Button ButtonPeindingPrint = (Button) itemView.findViewById(R.id.Button_Peinding_Print);



            ListViewPeinding.setOverScrollMode(ListView.OVER_SCROLL_NEVER);





            // The final flag is false here, while both history adapters pass true.
            PendingItemListAdapter adapter = new PendingItemListAdapter(Config.getMainContext(),0,pendingObject.getPendingItemObjList(), pendingObject.getOrderType(),pendingObject.getClientName(), pendingObject.getAddress(),pendingObject.getOrderNote(),false);

                ListViewPeinding.setAdapter(adapter);


            // Each type code sets both a background drawable and a label. For example, type 2 at
            // table 7 gets the table drawable and "Table #7"; an unmatched code keeps the layout's
            // default background and text.
            if (pendingObject.getOrderType() == 1) {
                layout.setBackgroundResource(R.drawable.takeway_button);
                if (pendingObject.isSelfService()) {
                    textOrdertybe.setText("TakeAway T#" + pendingObject.getTableNumber());
                } else {
                    textOrdertybe.setText("TakeAway");
                }
            }
            if (pendingObject.getOrderType() == 2) {
                layout.setBackgroundResource(R.drawable.table_button);
                textOrdertybe.setText("Table #" + pendingObject.getTableNumber());
            }
            if (pendingObject.getOrderType() == 3) {
                layout.setBackgroundResource(R.drawable.ondail_button);
                textOrdertybe.setText("OnDail");
            }
            if (pendingObject.getOrderType() == 4) {
                layout.setBackgroundResource(R.drawable.delivery_button);
                textOrdertybe.setText("Delivery");
            }
            if (pendingObject.getOrderType() == 5) {
                layout.setBackgroundResource(R.drawable.driverthru_button);
                textOrdertybe.setText("DriveThru");
            }
            if (pendingObject.getOrderType() == 6) {
                layout.setBackgroundResource(R.drawable.online_button);
                textOrdertybe.setText("Online");
            }
            if (pendingObject.getOrderType() == 9) {
                layout.setBackgroundResource(R.drawable.tableclean__pending_icon);
                textOrdertybe.setText("Clean Table");
            }




            textOdernumber.setText(String.valueOf(pendingObject.getOrderNumber()));


            // Elapsed minutes run from the order's stored date-time to the current time, both in
            // "yyyy-MMM-dd HH:mm:ss" with English month names. For example, 12:00:00 to 12:15:30
            // gives 15, while an unparsable stored value gives 0.
            int min = (int) getDateDiff(new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH), pendingObject.getDateTime(), Config.getCurrentDateAndTime(true));
            textTime.setText("Minutes #" + String.valueOf(min));
            // Storing the result on the order is what lets PendingAdapterHistory show it through
            // getMinutesUsed.
            pendingObject.setMinutesUsed(min);

            // Past the threshold the minutes turn red, except for type 4, whose text is set to
            // black right after.
            if (min > Config.getMonitorDurationAlarmStart()) {
                textTime.setTextColor(Color.RED);
                if (pendingObject.getOrderType() == 4) {
                    textTime.setTextColor(Color.BLACK);
                }

                // The played flag lives on the order, not the view, so the sound plays once per
                // order even though a new card is built on every getView.
                if (!pendingObject.isSoundForDaley()) {
                    try {
                        // Any failure while getting or playing the ringtone is caught, so drawing
                        // the card continues.
                        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        Ringtone r = RingtoneManager.getRingtone(Config.getMainContext(), notification);
                        r.play();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The flag is set after the try block, so a failed play is still marked as
                    // done and is not tried again.
                    pendingObject.setSoundForDaley(true);
                }
            }

            // Under type 3, an order already marked as checked gets a disabled accept button on
            // every new card, so the same update is not sent twice from the redrawn grid.
            if (Config.getCurrentSystemType() == 3) {
                if (pendingObject.isButtonChecked())
                    ButtonPeindingAccept.setEnabled(false);
            }

            ButtonPeindingAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                if (Config.getCurrentSystemType() == 1) {

                    // Under type 1, all of the order's items are accepted, the shared list is
                    // re-sorted by pending state and the grid is refreshed; a clone is then
                    // broadcast to all monitors.
                    pendingObject.AcceptAllPending();
                    NetworkObj networkObj = new NetworkObj("Send To monitors Update Pending Object", 4.2);


                    MainCashActivityConfg.setPendingObjectsList(Sort.SortByCheckItemPending(MainCashActivityConfg.getPendingObjectsList()));
                    MainCashActivityConfg.getPendingAdapter().update();

                    networkObj.setPendingObject(pendingObject.Clone());

                    Server.sendForAllMonitors(networkObj);

                }else if (Config.getCurrentSystemType() == 3) {

                            // The item check flags are cleared on the clone sent over the network,
                            // not on pendingObject. When the monitor shows all items, every item
                            // is cleared; otherwise only items whose id matches one of this
                            // monitor's items are cleared.
                            final PendingObject pendingObjectSend = pendingObject.Clone();
                            for (final PendingItemObj pendingItemobj : pendingObjectSend.getPendingItemObjList()) {

                                if (Sort.isMonitorShowAllItem()) {

                                    pendingItemobj.setCheck1(false);
                                    pendingItemobj.setCheck2(false);
                                    pendingItemobj.setCheck3(false);


                                } else {
                                    for (final MonitorItem monitorItem : Sort.getMonitorItemByMonitorId()) {

                                        if (pendingItemobj.getItemId() == monitorItem.getItemId()) {

                                            pendingItemobj.setCheck1(false);
                                            pendingItemobj.setCheck2(false);
                                            pendingItemobj.setCheck3(false);

                                        }
                                    }
                                }


                            }

                            // The dialog is created here on the UI thread, so onPreExecute can
                            // configure and show it before the background send starts.
                            final ProgressDialog progressDialog = new ProgressDialog(Config.getMainContext());

                            // The order is marked checked and the grid refreshed before sending,
                            // so the rebuilt card already has accept disabled through the check
                            // above.
                            pendingObject.setButtonChecked(true);


                            MainCashActivityConfg.getPendingAdapter().update();


                            // The network call runs in doInBackground, off the main thread. The
                            // progress dialog and activity are handed to sendNetworkObj along with
                            // the update.
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected void onPreExecute() {

                                    progressDialog.setTitle("Please Wait..");
                                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Save..");
                                    progressDialog.show();
                                }

                                @Override
                                protected Void doInBackground(Void... voids) {
                                    NetworkObj networkObj = new NetworkObj(4.1,"Update pending object");
                                    networkObj.setPendingObject(pendingObjectSend);
                                    // The position sent is the one captured when this card was
                                    // built, not one read again at click time.
                                    networkObj.setPendingObjectIndex(position);

                                    MainCashActivityConfg.getClient().sendNetworkObj(networkObj, progressDialog, (Activity) Config.getMainContext());


                                    return null;
                                }
                            }.execute();




                        }
                    }
                });

            ButtonPeindingPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Print sets the order's date-time to now, so the next rebuild computes
                    // elapsed minutes from this moment, starting at 0.
                    pendingObject.setDateTime(Config.getCurrentDateAndTime(true));
                }
            });





            return itemView;
        }
        // Reached only for orders with no pending items; the caller gets back the convertView it
        // passed in.
        return convertView;
    }

}
