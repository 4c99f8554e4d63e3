/*
 * Lists chart legend entries in a RecyclerView: one row per name in dateNameList, each showing
 * that name beside a swatch tinted with a colour picked from the colour list by position. Both
 * lists are held by reference, not copied, so getItemCount follows later edits to the name list.
 * The context stored here supplies the inflater in onCreateViewHolder, so replacing it affects
 * only rows created afterwards.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.R;

import java.util.List;

public class AdapterLegendLineChart extends RecyclerView.Adapter<AdapterLegendLineChart.ViewHolder>{

    private List<String> dateNameList;
    private List<Integer > ColorList;
    private Context context;

    public List<String> getDateNameList() {
        return dateNameList;
    }

    public void setDateNameList(List<String> dateNameList) {
        // Swaps the list without notifying the RecyclerView, so the caller must trigger a refresh
        // before rows reflect the new names.
        this.dateNameList = dateNameList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AdapterLegendLineChart(List<String> dateNameList, Context context, List<Integer> colorList) {
        this.dateNameList = dateNameList;
        this.context = context;
        ColorList = colorList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewPtice)
        TextView textViewPtice;
        @BindView(R.id.imageView4)
        ImageView imageView4;
        @BindView(R.id.textViewShiftName)
        TextView textViewShiftName;
        @BindView(R.id.textViewCurancy)
        TextView textViewCurancy;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through AdapterLegendLineChart$ViewHolder_ViewBinding, so the
            // legend row layout must contain all four ids.
            ButterKnife.bind(this,itemView);

        }

    }


    @NonNull
    @Override
    public AdapterLegendLineChart.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Space s =new Space(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.legend_reports_list_d, parent, false);

        return new AdapterLegendLineChart.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLegendLineChart.ViewHolder holder, int position) {
        // Colours wrap around. With 3 colours, position 4 uses index 1 and position 6 uses
        // index 0, so any number of names is allowed. An empty
        // colour list throws at position 0.
        if (position <ColorList.size()){
       holder.imageView4.setColorFilter(ColorList.get(position));

        }
        else {
            int x = position % ColorList.size();
            holder.imageView4.setColorFilter(ColorList.get(x));
        }

        // Price and currency views are hidden on every bind and never shown again, so recycled
        // rows stay alike and only swatch and name take space.
        holder.textViewCurancy.setVisibility(View.GONE);
        holder.textViewPtice.setVisibility(View.GONE);
        holder.textViewShiftName.setText(dateNameList.get(position));

        Log.e("sssss", "ssss");
    }

    @Override
    public int getItemCount() {
        // The row count follows the names alone; a shorter colour list does not limit it.
        return dateNameList.size();
    }

}
