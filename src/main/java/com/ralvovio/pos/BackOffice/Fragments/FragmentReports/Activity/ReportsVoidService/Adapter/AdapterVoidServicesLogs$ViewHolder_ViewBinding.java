/*
 * Fills the ten TextView fields of a void-services row holder from views found by id under a given
 * root, and nulls them again on unbind. Each lookup uses findRequiredViewAsType, which throws if
 * the id is absent or the view is not a TextView, and puts the field name in the message. The
 * binding keeps its holder only from construction until the first unbind call.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsVoidService.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterVoidServicesLogs$ViewHolder_ViewBinding implements Unbinder {
  private AdapterVoidServicesLogs.ViewHolder target;

  public AdapterVoidServicesLogs$ViewHolder_ViewBinding(AdapterVoidServicesLogs.ViewHolder target,
      View source) {
    this.target = target;

    // All ten ids must exist under source, so the row layout inflated for this holder has to
    // declare each of them.
    target.textViewBillingNumber = Utils.findRequiredViewAsType(source, R.id.textViewBillingNumber, "field 'textViewBillingNumber'", TextView.class);
    target.textViewOrderType = Utils.findRequiredViewAsType(source, R.id.textViewOrderType, "field 'textViewOrderType'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.textViewDateTime, "field 'textViewDateTime'", TextView.class);
    target.textViewReasonMsg = Utils.findRequiredViewAsType(source, R.id.textViewReasonMsg, "field 'textViewReasonMsg'", TextView.class);
    target.textViewNetPrice = Utils.findRequiredViewAsType(source, R.id.textViewNetPrice, "field 'textViewNetPrice'", TextView.class);
    target.textViewDayName = Utils.findRequiredViewAsType(source, R.id.textViewDayName, "field 'textViewDayName'", TextView.class);
    target.textViewTotalRefund = Utils.findRequiredViewAsType(source, R.id.textViewTotalRefund, "field 'textViewTotalRefund'", TextView.class);
    target.textViewDiscountAmount = Utils.findRequiredViewAsType(source, R.id.textViewDiscountAmount, "field 'textViewDiscountAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterVoidServicesLogs.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected even while the holder object is still
    // referenced.
    target.textViewBillingNumber = null;
    target.textViewOrderType = null;
    target.textViewDiscount = null;
    target.textViewUserName = null;
    target.textViewDateTime = null;
    target.textViewReasonMsg = null;
    target.textViewNetPrice = null;
    target.textViewDayName = null;
    target.textViewTotalRefund = null;
    target.textViewDiscountAmount = null;
  }
}
