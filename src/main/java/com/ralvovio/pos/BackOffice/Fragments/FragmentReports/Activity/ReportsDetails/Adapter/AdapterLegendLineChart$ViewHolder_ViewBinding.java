/*
 * Connects the four view fields of an AdapterLegendLineChart.ViewHolder to views found by id in
 * its row, and clears them again. ButterKnife.bind(this, itemView) in the holder's constructor
 * creates this class with the holder and its row. After that, unbind may run once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterLegendLineChart$ViewHolder_ViewBinding implements Unbinder {
  private AdapterLegendLineChart.ViewHolder target;

  @UiThread
  public AdapterLegendLineChart$ViewHolder_ViewBinding(AdapterLegendLineChart.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and fails with an error naming the quoted field if the row layout
    // lacks the id or holds a different view type there.
    target.textViewPtice = Utils.findRequiredViewAsType(source, R.id.textViewPtice, "field 'textViewPtice'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textViewShiftName = Utils.findRequiredViewAsType(source, R.id.textViewShiftName, "field 'textViewShiftName'", TextView.class);
    target.textViewCurancy = Utils.findRequiredViewAsType(source, R.id.textViewCurancy, "field 'textViewCurancy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLegendLineChart.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPtice = null;
    target.imageView4 = null;
    target.textViewShiftName = null;
    target.textViewCurancy = null;
  }
}
