/*
 * Shows business day transaction history in a RecyclerView as a table. Row 0 is a header with
 * fixed column labels in white on azure, and every later row shows one BusinessDayNameHistory
 * record formatted through Config. The constructor copies the caller's records behind a blank
 * placeholder so that adapter positions match list indices. Each ViewHolder records its cells'
 * original text colours and backgrounds when created, and onBindViewHolder restores them before
 * filling a data row, so a holder recycled from the header loses the header colours.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

public class AdapterTransactionsLogs extends RecyclerView.Adapter<AdapterTransactionsLogs.ViewHolder> {

    private List<BusinessDayNameHistory> businessDayNameHistoryList;
    private Context context;

    public AdapterTransactionsLogs(Context context,List<BusinessDayNameHistory> businessDayNameHistoryList) {
        this.context = context;
        // A new list is built, so later changes to the caller's list are not seen; a null argument
        // makes addAll throw.
        this.businessDayNameHistoryList = new ArrayList<>();
        // placeholder entry shown as the header row
        BusinessDayNameHistory businessDayNameHistory = new BusinessDayNameHistory();
        this.businessDayNameHistoryList.add(businessDayNameHistory);
        // With 3 records passed in, the list holds 4 entries: position 0 is the placeholder and
        // position 2 shows the caller's record at index 1. An empty input still yields one header
        // row.
        this.businessDayNameHistoryList.addAll(businessDayNameHistoryList);

    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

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

        /**
         * The three arrays are parallel: index i of each refers to the same column.
         */
        private final TextView[] cells;
        private final ColorStateList[] defaultTextColors;
        private final Drawable.ConstantState[] defaultBackgrounds;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Must follow ButterKnife.bind, which fills the fields this array reads.
            cells = new TextView[]{textViewCashDayName, textViewShiftName, textViewTrancType, textViewUserName, textViewDateTime};
            defaultTextColors = new ColorStateList[cells.length];
            defaultBackgrounds = new Drawable.ConstantState[cells.length];
            for (int i = 0; i < cells.length; i++) {
                // Captured right after inflation, before any bind has recoloured the cell, so
                // these are the layout's own styles.
                defaultTextColors[i] = cells[i].getTextColors();
                Drawable background = cells[i].getBackground();
                // Keeping the ConstantState lets each restore build a new drawable in its original
                // state; a cell with no background is restored to none.
                defaultBackgrounds[i] = background == null ? null : background.getConstantState();
            }

        }

        private void restoreDefaultColours() {
            for (int i = 0; i < cells.length; i++) {
                cells[i].setTextColor(defaultTextColors[i]);
                cells[i].setBackground(defaultBackgrounds[i] == null ? null : defaultBackgrounds[i].newDrawable());
            }
        }

    }


    @NonNull
    @Override
    public AdapterTransactionsLogs.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Space s =new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Header and data rows share this one layout, and viewType is ignored; only
        // onBindViewHolder tells them apart.
        View view = inflater.inflate(R.layout.trancaction_log_d, parent, false);

        return new AdapterTransactionsLogs.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTransactionsLogs.ViewHolder holder, int position) {
        // The header branch returns before reading the list, so the placeholder's empty fields are
        // never formatted.
        if (position ==0){
            holder.textViewCashDayName.setText("Cash Day Name");
            holder.textViewShiftName.setText("Work Shift");
            holder.textViewTrancType.setText("Transaction");
            holder.textViewUserName.setText("User Name");
            holder.textViewDateTime.setText("Date And Time");
            holder.textViewCashDayName.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewShiftName.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewTrancType.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewUserName.setTextColor(context.getResources().getColor(R.color.white));
            holder.textViewDateTime.setTextColor(context.getResources().getColor(R.color.white));

            holder.textViewCashDayName.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewShiftName.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewTrancType.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewUserName.setBackgroundColor(context.getColor(R.color.azure));
            holder.textViewDateTime.setBackgroundColor(context.getColor(R.color.azure));
            return;
        }

        // Needed because RecyclerView may hand over a holder last used for the header; without it
        // the data row would keep white text on azure.
        holder.restoreDefaultColours();
        holder.textViewCashDayName.setText(Config.convertDateAndTimeToLocalDateOnlyForShowOnly(businessDayNameHistoryList.get(position).getBusinessDayName()));
        holder.textViewShiftName.setText(Config.convertShiftNumberToName((int)businessDayNameHistoryList.get(position).getShiftName()));
        holder.textViewTrancType.setText(Config.convertBusinessDayTransactNumberToTransactName(businessDayNameHistoryList.get(position).getTransactType()));
        holder.textViewUserName.setText(businessDayNameHistoryList.get(position).getUserName());
        holder.textViewDateTime.setText(Config.convertDateAndTimeToLocalDateAndTime(businessDayNameHistoryList.get(position).getDateTime()));

    }

    @Override
    public int getItemCount() {
        // Includes the header row, so this is always one more than the number of records passed to
        // the constructor.
        return businessDayNameHistoryList.size();
    }
}
