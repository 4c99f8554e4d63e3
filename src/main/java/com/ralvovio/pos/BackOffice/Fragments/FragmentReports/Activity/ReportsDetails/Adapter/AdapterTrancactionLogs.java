/*
 * Builds list rows from BusinessDayNameHistory records. getView inflates a new trancaction_log_d
 * row, binds the adapter's own view fields to it, and writes five formatted values from the record
 * at that position. getCount reports the record list's size, which sets how many rows are
 * requested.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class AdapterTrancactionLogs extends ArrayAdapter<String> {

    List<BusinessDayNameHistory> businessDayNameHistoryList;

    public AdapterTrancactionLogs(Context context, int resource,  List<BusinessDayNameHistory> businessDayNameHistoryList) {
        // The superclass gets no items, so its own item list stays empty and the row count comes
        // only from getCount below.
        super(context, resource);
        this.businessDayNameHistoryList = businessDayNameHistoryList;

    }
    /**
     * These fields belong to the adapter, not to a row; each getView call rebinds them, so they
     * point at the views of the row built most recently.
     */
    @BindView(R.id.textViewCashDayName)
    TextView textViewCashDayName;
    @BindView(R.id.textViewShiftName)
    TextView textViewShiftName;
    @BindView(R.id.textViewTrancType)
    TextView textViewTrancType;
    @BindView(R.id.textViewUserName)
    TextView textViewUserName;
    @BindView(R.id.textViewDateTime)
    TextView textViewDateTime;
    @BindView(R.id.linearLayoutTance)
    ConstraintLayout linearLayoutTance;



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       Space s = new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.trancaction_log_d, parent, false);

        // Binding must come before the setText calls, or they would write into the previous row's
        // views, or hit null on the first call.
        ButterKnife.bind(this,rowView);

        textViewCashDayName.setText(Config.convertDateAndTimeToLocalDateOnlyForShowOnly(businessDayNameHistoryList.get(position).getBusinessDayName()));
        textViewShiftName.setText(Config.convertShiftNumberToName((int)businessDayNameHistoryList.get(position).getShiftName()));
        textViewTrancType.setText(Config.convertBusinessDayTransactNumberToTransactName(businessDayNameHistoryList.get(position).getTransactType()));
        textViewUserName.setText(businessDayNameHistoryList.get(position).getUserName());
        // The date and time is shown as stored, without passing through any Config converter like
        // the other columns.
        textViewDateTime.setText(businessDayNameHistoryList.get(position).getDateTime());


        return rowView;
    }

    @Override
    public int getCount() {
        return businessDayNameHistoryList.size();
    }
}
