/*
 * Draws one grid cell per configured table, keeping each table's state in parallel lists that are
 * indexed by zero-based position. The count is read live from the size of
 * Setting.Setting.QtyTable. A status code in tableStats (1, 2, 3 or 7) selects the icon and which
 * text fields are filled. ChangeTableToClean and ChangeTableToNew move a table into and out of
 * status 3. For statuses 2 and 3, the cell also shows the stored time and, through Refershtime,
 * the minutes elapsed since then.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GridView_Adapter_Tables extends BaseAdapter {
    Context context;
    Integer TimeMove;
    SimpleDateFormat sdf = new SimpleDateFormat("(HH:mm)", Locale.ENGLISH);
    /**
     * Entries in tableTimeStr must follow this pattern for Refershtime to parse them.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("MMM d yyyy HH mm ss", Locale.ENGLISH);

    List<Integer> tableNumber=new ArrayList<>();
    List<Integer> tableStats=new ArrayList<>();
    List<Integer> tableTybe=new ArrayList<>();
    List<Integer> peopleQty=new ArrayList<>();
    List<String> tableTimeStr=new ArrayList<>();
    List<String> tableTimeForShow=new ArrayList<>();
    public GridView_Adapter_Tables(Context c) {

        context = c;
        // The parallel lists are sized only once, here. The size of QtyTable must therefore stay
        // the same while the adapter is in use, since getCount reads it live and getView indexes
        // these lists with positions up to that size.
        for (int i = 0; i < Setting.Setting.QtyTable.size(); i++){
            tableNumber.add(i,i);
            tableStats.add(i,1);
            peopleQty.add(i,0);
            // The starting time "00" does not parse with sdf2, so Refershtime returns "0.0" for a
            // table until a real time is stored.
            tableTimeStr.add(i,"00");
            tableTimeForShow.add(i,null);
            tableTybe.add(i,0);
        }



    }
    public void ChangeTableToNew(int qty){
        // Only a table in status 3 goes back to status 1; a table in any other status is left as
        // it is. The argument is a zero-based table index.
        if (tableStats.get(qty) == 3){
            tableStats.set(qty,1);
        }
    }
    public void ChangeTableToClean(int qty){
        // Status 3 is set without checking the current status.
        tableStats.set(qty,3);
    }

    @Override
    public int getCount() {
        return Setting.Setting.QtyTable.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        convertView = LayoutInflater.from(context).inflate(R.layout.tabel_gridview_d, viewGroup, false);
        final ImageView imgae = (ImageView) convertView.findViewById(R.id.Table_Image);
        TextView TabelNum = (TextView) convertView.findViewById(R.id.Table_txtTabelNum);
        TextView PepleQty = (TextView) convertView.findViewById(R.id.Table_txtPepleQty);
        TextView TabelTypes = (TextView) convertView.findViewById(R.id.Table_TablesTypes);
        TextView Time = (TextView) convertView.findViewById(R.id.Table_Time);
        TextView TimeMovetxt = (TextView) convertView.findViewById(R.id.Table_TimeMove);

        String typeTabel ="non";

        // Any type code other than 0, 1 or 2 keeps the "non" label.
        switch (tableTybe.get(position)) {
            case 0:
                typeTabel="non";
                break;
            case 1:
                typeTabel="Normal";
                break;
            case 2:
                typeTabel="Minimum Charge";
                break;
        }
        // The displayed table number is position + 1, because positions are zero-based.
        if (tableStats.get(position) == 3){

            imgae.setImageResource(R.mipmap.table_clean);
            TabelNum.setText(((Integer) (position + 1)).toString());
            // Until tableTimeForShow is set, string concatenation of its null entry renders as
            // "Time:null".
            Time.setText("Time:"+ tableTimeForShow.get(position));
            TimeMovetxt.setText("Time_Res(" + Refershtime(position).toString() + ")");

        }

        if (tableStats.get(position) == 1) {
            imgae.setImageResource(R.mipmap.table_available);
            TabelNum.setText(((Integer) (position + 1)).toString());
        }

        // Status 7 makes only the people line visible and replaces its text with a waiting
        // message.
        if (tableStats.get(position) == 7) {
            PepleQty.setVisibility(View.VISIBLE);
            PepleQty.setText("Waiting Update ....");
            imgae.setImageResource(R.mipmap.table_waiting);
            TabelNum.setText(((Integer) (position + 1)).toString());
        }
        // Status 2 is the only branch that makes all four extra fields visible. Status 3 fills the
        // time fields without changing their visibility, so whether they appear depends on the
        // layout.
        if (tableStats.get(position) == 2) {
            PepleQty.setVisibility(View.VISIBLE);
            TabelTypes.setVisibility(View.VISIBLE);
            Time.setVisibility(View.VISIBLE);
            TimeMovetxt.setVisibility(View.VISIBLE);
            PepleQty.setText("Pep#:" + peopleQty.get(position).toString());
            TabelTypes.setText(typeTabel);
            imgae.setImageResource(R.mipmap.table_busy);
            TabelNum.setText(((Integer) (position + 1)).toString());
            Time.setText("Time:"+ tableTimeForShow.get(position));
            TimeMovetxt.setText("Time_Res(" + Refershtime(position).toString() + ")");

        }

        return convertView;
    }


    // Minutes elapsed since the table's stored time.
    public String Refershtime(int Posion) {

        String dt = tableTimeStr.get(Posion).toString();
        // The current time is formatted and then parsed back with sdf2, so both times are
        // truncated to whole seconds in the same way.
        String dt2 = sdf2.format(new Date());
        Date d = new Date();
        Date d2 = new Date();

        // dif stays 0 when either parse fails, so the result becomes "0.0".
        double dif = 0;
        try {

            d = sdf2.parse(dt);
            d2 = sdf2.parse(dt2);
            long diff = d2.getTime() - d.getTime();
            // toMinutes truncates, so a gap of 150 seconds gives 2.
            dif = TimeUnit.MILLISECONDS.toMinutes(diff);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        // String.valueOf on a double always includes a decimal part, so 2 minutes is shown as
        // "Time_Res(2.0)".
        return String.valueOf(dif);
    }
}
