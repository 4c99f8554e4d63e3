/*
 * Looks up each view of the report activity by id and stores it in the matching field of the
 * activity, then clears those fields again on unbind. ButterKnife.bind finds this class by the
 * activity's class name and calls the one-argument constructor, which searches from the window's
 * decor view. Every lookup is required: a missing id or a view of another type stops binding with
 * an exception naming the field.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class ReportsDetailsByShift_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled by unbind, which uses it to detect a
   * second unbind.
   */
  private ReportsDetailsByShift target;

  @UiThread
  public ReportsDetailsByShift_ViewBinding(ReportsDetailsByShift target) {
    // Searches from the decor view, so the layout must already be set with setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; the string passed with each lookup names the field in the
   * error message if the view is missing or has the wrong type.
   */
  @UiThread
  public ReportsDetailsByShift_ViewBinding(ReportsDetailsByShift target, View source) {
    this.target = target;

    // Each id is looked up on its own, so the order of these assignments does not matter.
    target.textViewTotalDefaultItem = Utils.findRequiredViewAsType(source, R.id.textViewTotalDefaultItem, "field 'textViewTotalDefaultItem'", TextView.class);
    target.CardViewDefaultItem = Utils.findRequiredViewAsType(source, R.id.CardViewDefaultItem, "field 'CardViewDefaultItem'", CardView.class);
    target.textViewTotalMinmumCharge = Utils.findRequiredViewAsType(source, R.id.textViewTotalMinmumCharge, "field 'textViewTotalMinmumCharge'", TextView.class);
    target.CardViewMinumCharge = Utils.findRequiredViewAsType(source, R.id.CardViewMinumCharge, "field 'CardViewMinumCharge'", CardView.class);
    target.textViewTotalServices = Utils.findRequiredViewAsType(source, R.id.textViewTotalServices, "field 'textViewTotalServices'", TextView.class);
    target.CardViewServices = Utils.findRequiredViewAsType(source, R.id.CardViewServices, "field 'CardViewServices'", CardView.class);
    target.textViewTotalOrderAll = Utils.findRequiredViewAsType(source, R.id.textViewTotalOrderAll, "field 'textViewTotalOrderAll'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewCurency = Utils.findRequiredViewAsType(source, R.id.textViewCurency, "field 'textViewCurency'", TextView.class);
    target.textViewTotalTax = Utils.findRequiredViewAsType(source, R.id.textViewTotalTax, "field 'textViewTotalTax'", TextView.class);
    target.textViewTotalDiscount = Utils.findRequiredViewAsType(source, R.id.textViewTotalDiscount, "field 'textViewTotalDiscount'", TextView.class);
    target.CardViewDiscount = Utils.findRequiredViewAsType(source, R.id.CardViewDiscount, "field 'CardViewDiscount'", CardView.class);
    target.textViewDescRefund = Utils.findRequiredViewAsType(source, R.id.textViewDescRefund, "field 'textViewDescRefund'", TextView.class);
    target.CardViewRefund = Utils.findRequiredViewAsType(source, R.id.CardViewRefund, "field 'CardViewRefund'", CardView.class);
    target.textViewTotalOrderCash = Utils.findRequiredViewAsType(source, R.id.textViewTotalOrderCash, "field 'textViewTotalOrderCash'", TextView.class);
    target.textViewTotalCard = Utils.findRequiredViewAsType(source, R.id.textViewTotalCard, "field 'textViewTotalCard'", TextView.class);
    target.textViewCurency2 = Utils.findRequiredViewAsType(source, R.id.textViewCurency2, "field 'textViewCurency2'", TextView.class);
    target.textViewTotalCash = Utils.findRequiredViewAsType(source, R.id.textViewTotalCash, "field 'textViewTotalCash'", TextView.class);
    target.textViewCurency1 = Utils.findRequiredViewAsType(source, R.id.textViewCurency1, "field 'textViewCurency1'", TextView.class);
    target.textViewTotalOrderCard = Utils.findRequiredViewAsType(source, R.id.textViewTotalOrderCard, "field 'textViewTotalOrderCard'", TextView.class);
    target.cardViewCash = Utils.findRequiredViewAsType(source, R.id.cardViewCash, "field 'cardViewCash'", CardView.class);
    target.textViewServiceName2 = Utils.findRequiredViewAsType(source, R.id.textViewServiceName2, "field 'textViewServiceName2'", TextView.class);
    target.textViewDate3 = Utils.findRequiredViewAsType(source, R.id.textViewDate3, "field 'textViewDate3'", TextView.class);
    target.progressBar12 = Utils.findRequiredViewAsType(source, R.id.progressBar12, "field 'progressBar12'", ProgressBar.class);
    // The layout id ScrollView1 is bound to the field scrollView1; the id and the field differ
    // only in case.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.ScrollView1, "field 'scrollView1'", NestedScrollView.class);
    target.textViewTotalRefund = Utils.findRequiredViewAsType(source, R.id.textViewTotalRefund, "field 'textViewTotalRefund'", TextView.class);
  }

  /**
   * Releases the views held by the activity; after this every bound field is null, and a second
   * call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportsDetailsByShift target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above catches any later
    // call.
    this.target = null;

    target.textViewTotalDefaultItem = null;
    target.CardViewDefaultItem = null;
    target.textViewTotalMinmumCharge = null;
    target.CardViewMinumCharge = null;
    target.textViewTotalServices = null;
    target.CardViewServices = null;
    target.textViewTotalOrderAll = null;
    target.textViewTotal = null;
    target.textViewCurency = null;
    target.textViewTotalTax = null;
    target.textViewTotalDiscount = null;
    target.CardViewDiscount = null;
    target.textViewDescRefund = null;
    target.CardViewRefund = null;
    target.textViewTotalOrderCash = null;
    target.textViewTotalCard = null;
    target.textViewCurency2 = null;
    target.textViewTotalCash = null;
    target.textViewCurency1 = null;
    target.textViewTotalOrderCard = null;
    target.cardViewCash = null;
    target.textViewServiceName2 = null;
    target.textViewDate3 = null;
    target.progressBar12 = null;
    target.scrollView1 = null;
    target.textViewTotalRefund = null;
  }
}
