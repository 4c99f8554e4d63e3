/*
 * Supplies rows for a chart legend list, each drawn from one of three sources chosen by Type: 1
 * uses service totals, 2 uses shift totals, and any other value counts day names. The superclass
 * is given no items, so getCount sets the row count and getView reads the lists directly. Each
 * call inflates a fresh row and rebinds the adapter's own annotated fields to it, so those fields
 * always point at the row most recently built.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.OBJ.TotalByServicesData;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.OBJ.TotalByShiftData;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class AdapterLegend extends ArrayAdapter<String> {

	private List<TotalByServicesData> totalByServicesDataList;
	private List<TotalByShiftData> totalByShiftDataList;
	@BindView(R.id.imageView4)
	ImageView imageView4;
	@BindView(R.id.textViewShiftName)
	TextView textViewShiftName;
	@BindView(R.id.textViewCurancy)
	TextView textViewCurancy;
	@BindView(R.id.textViewPtice)
	TextView textViewPtice;
	private int Type;
	private List<Integer> ColorList;
	private String Currency;

	List<String> dayNameLineChart;
	/**
	 * The resource id goes to ArrayAdapter, but getView inflates its own layout instead.
	 */
	public AdapterLegend(Context context, int resource, List<TotalByServicesData> totalByServicesDataList, List<TotalByShiftData> totalByShiftDataList
			, int Type , List<Integer> ColorList, List<String> dayNameLineChart, String Currency) {
		super(context, resource);
		this.totalByServicesDataList = totalByServicesDataList;
		this.totalByShiftDataList = totalByShiftDataList;
		this.Type = Type;
		this.ColorList = ColorList;
		this.Currency = Currency;
		this.dayNameLineChart = dayNameLineChart;
	}

	@Override
	public int getCount() {
		// The list chosen here must not be null, since size() is called on it directly.
		if (Type == 1)
			return totalByServicesDataList.size();
		else if(Type == 2)
			return totalByShiftDataList.size();
		else
			return dayNameLineChart.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Space space2 = new Space(getContext());
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.legend_reports_list_d, parent, false);
		// The bound fields belong to the adapter, not to a holder, so they must be filled before
		// the next getView rebinds them.
		ButterKnife.bind(this, rowView);
		if (Type == 1) {

			// Colors wrap once past the end of the list: with five colors, position 6 takes color
			// 1.
			if (position < ColorList.size()) {
				imageView4.setColorFilter(ColorList.get(position));
			} else {
				int colorIndex = position - ColorList.size();
				imageView4.setColorFilter(ColorList.get(colorIndex));

			}
			textViewCurancy.setText(Currency.toUpperCase());
			// Float.toString prints the raw value, e.g. 12.5f shows as "12.5" with no fixed
			// decimals.
			textViewPtice.setText(Float.toString(totalByServicesDataList.get(position).getNetPrice()));
			textViewShiftName.setText(Config.convertAdapterTypeNumberToName(totalByServicesDataList.get(position).getPriceType()).toUpperCase());
		}

		if (Type == 2) {

			if (position < ColorList.size()) {
				imageView4.setColorFilter(ColorList.get(position));
			} else {
				int colorIndex = position - ColorList.size();
				imageView4.setColorFilter(ColorList.get(colorIndex));

			}
			textViewCurancy.setText(Currency.toUpperCase());
			textViewPtice.setText(Float.toString(totalByShiftDataList.get(position).getNetPrice()));
			// Shift names are shown as converted, without the upper-casing used for service names.
			textViewShiftName.setText(Config.convertShiftNumberToName(totalByShiftDataList.get(position).getShiftName()));

		}

		if (Type == 3) {

			if (position < ColorList.size()) {
				imageView4.setColorFilter(ColorList.get(position));
			} else {
				int colorIndex = position - ColorList.size();
				imageView4.setColorFilter(ColorList.get(colorIndex));

			}

			// Day-name rows carry no amount, so the currency and price views are hidden and only
			// the name shows.
			textViewCurancy.setVisibility(View.GONE);
			textViewPtice.setVisibility(View.GONE);
			textViewShiftName.setText(dayNameLineChart.get(position));

		}

 

		return rowView;
	}
}
