/*
 * Feeds a ListView with one row per item line of a pending order, showing name, quantity and
 * price, with the add-ons stacked beneath in smaller text. On a monitor-type system that is not
 * set to show everything, the constructor narrows the items to those assigned to the current
 * monitor. For price types 3, 4 and 5, getCount adds one more row, and getView fills that last
 * position with the client name, note and address in red. Outside history mode, rows whose three
 * flags are all false are drawn red and struck through.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Space;
import android.widget.TextView;

import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.Sort;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorItem;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The String type argument and the super call carry no data. Rows come only from
 * pendingItemObjList through the overridden getCount and getView.
 */
public class PendingItemListAdapter extends ArrayAdapter<String> {
    private Context context;
    private ArrayList<PendingItemObj> pendingItemObjList;
    private int PriceType;
    private String ClientName;
    private String ClientAddress;
    private String OrderNote;
    private boolean isHistory;

    public PendingItemListAdapter( Context context1, int textViewResourceId, ArrayList<PendingItemObj> pendingItemObjList, int priceType2, String clientName2, String clientAddress2 ,String orderNote,  Boolean isHistory3) {
        super(context1, textViewResourceId);
        this.context=context1;
        this.pendingItemObjList=pendingItemObjList;
        this.PriceType=priceType2;
        this.ClientName=clientName2;
        this.ClientAddress=clientAddress2;
        this.OrderNote=orderNote;
        this.isHistory=isHistory3;
        // Filtering runs once, at construction. When it applies, the adapter then holds a new list
        // separate from the caller's, so later changes to the caller's list are not shown.
        filterPendingItemObjList();
    }

    @Override
    public int getCount() {
        // Example: three items with PriceType 4 give a count of 4, and getView treats position 3
        // as the footer because it equals the list size.
        int count = pendingItemObjList.size();

        // extra row for the client info footer
        if (PriceType==3|| PriceType==4 || PriceType==5)
        {
            count+=1;
        }
        return count;
    }

    private void filterPendingItemObjList()
    {
        // on a monitor system (type 3), keep only the items assigned to this monitor
        if (Config.getCurrentSystemType() == 3 && !Sort.isMonitorShowAllItem())
        {
            ArrayList<PendingItemObj> pendingItemObjListTmp = new ArrayList<>();
            for (PendingItemObj obj:pendingItemObjList)
            {
               // An item is added once for every monitor entry carrying its id, so two entries
               // with the same id list it twice. Items with no matching entry are dropped.
               for (MonitorItem monitorItem:Sort.getMonitorItemByMonitorId())
               {
                   if (monitorItem.getItemId() == obj.getItemId())
                   {
                       pendingItemObjListTmp.add(obj);
                   }
               }
            }
            this.pendingItemObjList = pendingItemObjListTmp;
        }
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Space space=new Space(context);
        LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; the recycled view argument is not reused.
        View listAdapterView=inflater.inflate(R.layout.listview_pending_d,parent,false);
        TextView Pending_Description= listAdapterView.findViewById(R.id.TextView_Pending_Descriptions);
        TextView Pending_Qty= listAdapterView.findViewById(R.id.TextView_Pending_Qty);
        TextView Pending_Price= listAdapterView.findViewById(R.id.TextView_Pending_Price);

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        // US symbols keep the decimal separator as '.', which Double.valueOf needs in order to
        // parse the formatted text back. For example, 2.5 formats as 2.500 and parses back to 2.5,
        // so the row shows 2.5, while 1.23456 becomes 1.235.
        DecimalFormat df=new DecimalFormat("#0.000",otherSymbols );
        Double price=0.0;
        // This branch is reached only when getCount has added the footer row; otherwise the last
        // position is the list size minus one.
        if(position==pendingItemObjList.size()) {
            Pending_Qty.setVisibility(View.GONE);
            Pending_Price.setVisibility(View.GONE);
            String text="<font color='red'>ClientName :"+this.ClientName+" <br><sub>OrderNote : "+this.OrderNote+"</sub><br><sub>Address :"+this.ClientAddress+"</sub> </font>";
            Pending_Description.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            Pending_Description.setTextSize(14);
            Pending_Description.setText(Html.fromHtml(text));
            return listAdapterView;
        }
        price = Double.valueOf(df.format(pendingItemObjList.get(position).getPrice()));
        String itemName = "<font color='black'>"+pendingItemObjList.get(position).getItemName()+"</font>";
        String Qty = "<font color='black'>"+String.valueOf(pendingItemObjList.get(position).getQty())+"</font>";
        String itemePrice = "<font color='black'>"+String.valueOf(price)+"</font>";
        // Each add-on appends a line break and a subscript line to all three strings, which keeps
        // the name, quantity and price lines aligned across the three columns.
        for (PendingExtraItemObj extraItemObj:pendingItemObjList.get(position).getPendingExtraItemObjList())
        {
            price = Double.valueOf(df.format(extraItemObj.getPrice()));
            itemName +="<br><sub>"+ extraItemObj.getItemName()+"</sub>";
            Qty +="<br><sub>"+ String.valueOf(extraItemObj.getQty())+"</sub>";
            itemePrice +="<br><sub>"+ String.valueOf(price)+"</sub>";
        }
        Pending_Description.setText(Html.fromHtml(itemName));
        Pending_Qty.setText(Html.fromHtml(Qty));
        Pending_Price.setText(Html.fromHtml(itemePrice));
        if (!isHistory)
        {
            // All three flags false is the state AcceptAllPending leaves, so accepted items show
            // red with strike-through. History views skip this styling.
            if (pendingItemObjList.get(position).isCheck1() ==false
                    &&  pendingItemObjList.get(position).isCheck2() ==false &&  pendingItemObjList.get(position).isCheck3() ==false)
            {
                Pending_Description.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
                Pending_Qty.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
                Pending_Price.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
                Pending_Description.setPaintFlags(Pending_Description.getPaintFlags()
                        |Paint.STRIKE_THRU_TEXT_FLAG);
                Pending_Qty.setPaintFlags(Pending_Qty.getPaintFlags()
                        |Paint.STRIKE_THRU_TEXT_FLAG);
                Pending_Price.setPaintFlags(Pending_Price.getPaintFlags()
                        |Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        return listAdapterView;
    }

}
