/*
 * Connects the six view fields of AdapterTrancactionLogs to views found by id under a row, and
 * clears them. Because getView calls ButterKnife.bind(this, rowView) for each row, a new instance
 * of this class is made per row, and each one rewrites the same adapter fields.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterTrancactionLogs_ViewBinding implements Unbinder {
  private AdapterTrancactionLogs target;

  @UiThread
  public AdapterTrancactionLogs_ViewBinding(AdapterTrancactionLogs target, View source) {
    this.target = target;

    // Every lookup is required: if trancaction_log_d lacks any of these six ids or holds a
    // different view type, binding fails with an error naming the quoted field.
    target.textViewCashDayName = Utils.findRequiredViewAsType(source, R.id.textViewCashDayName, "field 'textViewCashDayName'", TextView.class);
    target.textViewTrancType = Utils.findRequiredViewAsType(source, R.id.textViewTrancType, "field 'textViewTrancType'", TextView.class);
    target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'textViewDateTime'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewShiftName = Utils.findRequiredViewAsType(source, R.id.textViewShiftName, "field 'textViewShiftName'", TextView.class);
    target.linearLayoutTance = Utils.findRequiredViewAsType(source, R.id.linearLayoutTance, "field 'linearLayoutTance'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTrancactionLogs target = this.target;
    // A second unbind on the same instance throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCashDayName = null;
    target.textViewTrancType = null;
    target.textViewDateTime = null;
    target.textViewUserName = null;
    target.textViewShiftName = null;
    target.linearLayoutTance = null;
  }
}
