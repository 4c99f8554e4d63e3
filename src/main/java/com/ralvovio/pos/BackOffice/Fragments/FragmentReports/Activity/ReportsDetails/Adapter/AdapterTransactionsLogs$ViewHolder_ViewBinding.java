/*
 * Connects the five text fields of AdapterTransactionsLogs.ViewHolder to views found by id in one
 * trancaction_log_d row, and nulls them on unbind. The holder's constructor triggers it through
 * ButterKnife.bind. That call must come before the holder builds its cells array, which reads
 * these fields.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterTransactionsLogs$ViewHolder_ViewBinding implements Unbinder {
  private AdapterTransactionsLogs.ViewHolder target;

  @UiThread
  public AdapterTransactionsLogs$ViewHolder_ViewBinding(AdapterTransactionsLogs.ViewHolder target,
      View source) {
    this.target = target;

    // Unlike the binding for AdapterTrancactionLogs, this one does not look up linearLayoutTance,
    // so the holder needs only these five ids.
    target.textViewCashDayName = Utils.findRequiredViewAsType(source, R.id.textViewCashDayName, "field 'textViewCashDayName'", TextView.class);
    target.textViewTrancType = Utils.findRequiredViewAsType(source, R.id.textViewTrancType, "field 'textViewTrancType'", TextView.class);
    target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'textViewDateTime'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewShiftName = Utils.findRequiredViewAsType(source, R.id.textViewShiftName, "field 'textViewShiftName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTransactionsLogs.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.textViewCashDayName = null;
    target.textViewTrancType = null;
    target.textViewDateTime = null;
    target.textViewUserName = null;
    target.textViewShiftName = null;
  }
}
