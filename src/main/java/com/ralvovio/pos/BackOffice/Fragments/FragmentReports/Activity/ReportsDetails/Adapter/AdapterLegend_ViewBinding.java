/*
 * Connects four view fields of an AdapterLegend to views found by id under source, and later nulls
 * them. All four lookups are required: a missing id or a wrong view type stops binding with an
 * error naming the field.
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

public class AdapterLegend_ViewBinding implements Unbinder {
  private AdapterLegend target;

  @UiThread
  public AdapterLegend_ViewBinding(AdapterLegend target, View source) {
    this.target = target;

    target.textViewPtice = Utils.findRequiredViewAsType(source, R.id.textViewPtice, "field 'textViewPtice'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textViewShiftName = Utils.findRequiredViewAsType(source, R.id.textViewShiftName, "field 'textViewShiftName'", TextView.class);
    target.textViewCurancy = Utils.findRequiredViewAsType(source, R.id.textViewCurancy, "field 'textViewCurancy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterLegend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields means any later unbind call throws instead of
    // running again.
    this.target = null;

    // Nulling the fields leaves the AdapterLegend holding no views from the released layout.
    target.textViewPtice = null;
    target.imageView4 = null;
    target.textViewShiftName = null;
    target.textViewCurancy = null;
  }
}
