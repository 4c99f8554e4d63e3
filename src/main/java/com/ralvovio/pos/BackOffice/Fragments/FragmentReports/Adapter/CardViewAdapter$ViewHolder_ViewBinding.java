/*
 * Connects the thirteen views of an active report card to the fields of CardViewAdapter.ViewHolder
 * and disconnects them again. The constructor resolves each id inside the given row view with a
 * required, typed lookup. A layout that lacks one of these ids, or holds a view of another class
 * under it, therefore throws when the holder is built rather than later in onBindViewHolder.
 * unbind nulls the same fields and may run only once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CardViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardViewAdapter.ViewHolder target;

  /**
   * Runs while the holder is being built, so every field is filled before the adapter reads it.
   * The quoted description string only feeds the error message of a failed lookup.
   */
  public CardViewAdapter$ViewHolder_ViewBinding(CardViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.buttonDetails = Utils.findRequiredViewAsType(source, R.id.buttonDetails, "field 'buttonDetails'", Button.class);
    target.textViewShopName = Utils.findRequiredViewAsType(source, R.id.textViewShopName, "field 'textViewShopName'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.textViewCurency2 = Utils.findRequiredViewAsType(source, R.id.textViewCurency2, "field 'textViewCurency2'", TextView.class);
    target.textViewTotalRefund = Utils.findRequiredViewAsType(source, R.id.textViewTotalRefund, "field 'textViewTotalRefund'", TextView.class);
    target.textViewCurency = Utils.findRequiredViewAsType(source, R.id.textViewCurency, "field 'textViewCurency'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewNote = Utils.findRequiredViewAsType(source, R.id.textViewNote, "field 'textViewNote'", TextView.class);
    target.textViewFromToDate = Utils.findRequiredViewAsType(source, R.id.textViewFromToDate, "field 'textViewFromToDate'", TextView.class);
    target.textViewCashReq = Utils.findRequiredViewAsType(source, R.id.textViewCashReq, "field 'textViewCashReq'", TextView.class);
    target.textViewDiscReq = Utils.findRequiredViewAsType(source, R.id.textViewDiscReq, "field 'textViewDiscReq'", TextView.class);
    target.buttonExpressReports = Utils.findRequiredViewAsType(source, R.id.buttonExpressReports, "field 'buttonExpressReports'", Button.class);
    target.buttonInventory = Utils.findRequiredViewAsType(source, R.id.buttonInventory, "field 'buttonInventory'", Button.class);
  }

  @Override
  public void unbind() {
    CardViewAdapter.ViewHolder target = this.target;
    // Clearing this.target first makes any later unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be collected even while the holder object
    // itself is still reachable.
    target.buttonDetails = null;
    target.textViewShopName = null;
    target.textViewDiscount = null;
    target.textViewCurency2 = null;
    target.textViewTotalRefund = null;
    target.textViewCurency = null;
    target.textViewTotal = null;
    target.textViewNote = null;
    target.textViewFromToDate = null;
    target.textViewCashReq = null;
    target.textViewDiscReq = null;
    target.buttonExpressReports = null;
    target.buttonInventory = null;
  }
}
