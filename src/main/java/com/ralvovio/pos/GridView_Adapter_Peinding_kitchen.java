/*
 * Shows one card per pending kitchen order. The orders come from the static list
 * Kitchen_Monitor_Activity.AdaopterPendingView, which is read live both for the count and for each
 * card. Each element is cast to Pending_Adapter_ListView_Kitchen and serves twice: as the order
 * record whose fields fill the card, and as the ListAdapter for the card's inner list of items. A
 * card is filled in live mode when the element's ViewTybe is 0 and the activity's viewTybe is 0;
 * this shows elapsed minutes, an alert colour and sound, and accept and print buttons. It is
 * filled in history mode when ViewTybe is 3 and viewTybe is 1; this hides the buttons and shows
 * the stored time. getDateDiff supplies the minute difference used for the live timer.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GridView_Adapter_Peinding_kitchen extends BaseAdapter {

    Context context;

    public GridView_Adapter_Peinding_kitchen(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        // The count reads the shared static list each time it is called, so the grid only reflects
        // orders added or removed once it queries the adapter again.
        return Kitchen_Monitor_Activity.AdaopterPendingView.size();
    }

    @Override
    public Object getItem(int position) {
        // getView looks orders up by position directly in the static list, so getItem and
        // getItemId are never needed to find an order.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        final List ListMasterAdapter = Kitchen_Monitor_Activity.AdaopterPendingView;
        // A fresh view is inflated on every call and the recycled one is ignored. Because of this,
        // no text colour, visibility or listener from an earlier order can remain on this card.
        view = LayoutInflater.from(context).inflate(R.layout.gridview__cashier_pending_d, viewGroup, false);
        TextView TimerOrder = (TextView) view.findViewById(R.id.text_Pending_time);
        TextView Ordernamber = (TextView) view.findViewById(R.id.text_Pending_odernumber);
        TextView OrderTybe = (TextView) view.findViewById(R.id.text_Pending_ordertybe);
        LinearLayout Lay_Apa = (LinearLayout) view.findViewById(R.id.liner_Pending_background);
        final Button Acc = (Button) view.findViewById(R.id.Button_Peinding_Accept);
        Button PrnSet = (Button) view.findViewById(R.id.Button_Peinding_Print);
        ListView List = (ListView) view.findViewById(R.id.ListView_Peinding);
        List.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // A card that matches neither this live branch nor the history branch below is returned
        // showing only the layout's defaults.
        if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).ViewTybe == 0 && Kitchen_Monitor_Activity.viewTybe == 0) {

            // The print button appears only when kitchen printing is switched on in settings; this
            // is checked again on every redraw.
            if (!Setting.Setting.KitchenPrint){
                PrnSet.setVisibility(view.GONE);
            }else {
                PrnSet.setVisibility(view.VISIBLE);
            }

            // Both buttons follow the activity's connection flag at the time the card is drawn.
            if (!Kitchen_Monitor_Activity.ME.isConect) {
                Acc.setEnabled(false);
                PrnSet.setEnabled(false);
            } else {
                Acc.setEnabled(true);
                PrnSet.setEnabled(true);
            }

            // The order's type code picks both the background and the label. Codes 1, 2, 3, 4, 5,
            // 6 and 9 are handled; any other code keeps the layout's default background and label.
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 1) {
                Lay_Apa.setBackgroundResource(R.drawable.takeway_button);
                // SelfService values of 1000 and 0 both produce a plain "TakeAway" label; for
                // example, SelfService 12 gives "TakeAway T#12".
                if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).SelfService != 1000 && ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).SelfService != 0) {
                    OrderTybe.setText("TakeAway T#" + ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).SelfService);
                } else {
                    OrderTybe.setText("TakeAway");
                }
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 2) {
                Lay_Apa.setBackgroundResource(R.drawable.table_button);
                OrderTybe.setText("Table #" + ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).tableNumber);
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 3) {
                Lay_Apa.setBackgroundResource(R.drawable.ondail_button);
                OrderTybe.setText("OnDail");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 4) {
                Lay_Apa.setBackgroundResource(R.drawable.delivery_button);
                OrderTybe.setText("Delivery");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 5) {
                Lay_Apa.setBackgroundResource(R.drawable.driverthru_button);
                OrderTybe.setText("DriveThru");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 6) {
                Lay_Apa.setBackgroundResource(R.drawable.online_button);
                OrderTybe.setText("Online");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 9) {
                Lay_Apa.setBackgroundResource(R.drawable.tableclean__pending_icon);
                OrderTybe.setText("Clean Table");
            }
            // The current time is formatted with the same "HH mm ss" pattern as the stored order
            // time. As a result, both strings parse to a time of day on the same default date, and
            // only the time of day is compared.
            String timeStr = new SimpleDateFormat("HH mm ss", Locale.ENGLISH).format(new java.util.Date());
            SimpleDateFormat format = new SimpleDateFormat("HH mm ss", Locale.ENGLISH);
            int Time = (int) getDateDiff(format, ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).TimerOrder, timeStr);
            // An order placed before midnight gives a negative difference, and adding 1440 minutes
            // wraps it. For example, an order at "23 50 00" viewed at "00 05 00" gives -1425, and
            // -1425 + 1440 = 15.
            if (Time < 0) {
                Time += TimeUnit.DAYS.toMinutes(1);
            }
            TimerOrder.setText(Integer.toString(Time));
            // Past the alert threshold, the timer turns red only if the activity's isColorRed flag
            // is set.
            if (Time > Setting.Setting.KitchenAlretTime) {
                if (Kitchen_Monitor_Activity.ME.isColorRed) {
                    TimerOrder.setTextColor(Color.RED);
                }
                // The sound plays only when exactly one order is pending and isNoteSound is true.
                // The flag is cleared both after playing and after a failure, so later redraws
                // stay silent until the activity sets it again.
                if (ListMasterAdapter.size() == 1 && Kitchen_Monitor_Activity.ME.isNoteSound) {
                    try {
                        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        Ringtone r = RingtoneManager.getRingtone(context, notification);
                        r.play();
                        Kitchen_Monitor_Activity.ME.isNoteSound = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Kitchen_Monitor_Activity.ME.isNoteSound = false;
                    }
                }
            }
            Ordernamber.setText(Integer.toString(((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).OrderNumber));
            ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).sortItem(((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).WightListItem);
            List.setAdapter((ListAdapter) ListMasterAdapter.get(pos));

            // The click handler checks the connection again when clicked, because it may have
            // dropped after the card was drawn; with no connection it only disables the button.
            Acc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (Kitchen_Monitor_Activity.ME.isConect) {
                        ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).AccseptAllSpecial();
                    } else {
                        Acc.setEnabled(false);
                    }
                }
            });
        }
        // In history mode, every order type gets the same history background, and the timer shows
        // the stored TimerOrder string rather than elapsed minutes.
        if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).ViewTybe == 3 && Kitchen_Monitor_Activity.viewTybe == 1) {
            PrnSet.setVisibility(view.GONE);
            Acc.setVisibility(view.GONE);

            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 1) {

                if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).SelfService != 1000 && ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).SelfService != 0) {
                    OrderTybe.setText("TakeAway T#" + ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).SelfService);
                } else {
                    OrderTybe.setText("TakeAway");
                }
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 2) {

                OrderTybe.setText("Table #" + ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).tableNumber);
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 3) {

                OrderTybe.setText("OnDail");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 4) {

                OrderTybe.setText("Delivery");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 5) {

                OrderTybe.setText("DriveThru");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 6) {

                OrderTybe.setText("Online");
            }
            if (((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).getAdaPterTybe() == 9) {

                OrderTybe.setText("Clean Table");
            }
            Lay_Apa.setBackgroundResource(R.drawable.history__pending_icon);
            TimerOrder.setText(((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).TimerOrder);
            Ordernamber.setText(Integer.toString(((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).OrderNumber));
            ((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).sortItem(((Pending_Adapter_ListView_Kitchen) ListMasterAdapter.get(pos)).WightListItem);
            List.setAdapter((ListAdapter) ListMasterAdapter.get(pos));
        }
        return view;
    }

    // Difference in minutes between two times in the given format; 0 if either fails to parse.
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            // The minute conversion truncates toward zero, so "10 00 00" to "10 02 59" is 179000
            // ms, which gives 2. The result is negative when newDate is earlier than oldDate.
            return TimeUnit.MINUTES.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
