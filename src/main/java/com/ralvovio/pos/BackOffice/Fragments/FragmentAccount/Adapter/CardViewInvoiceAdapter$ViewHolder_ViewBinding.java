/*
 * Binds an invoice card's ViewHolder to its layout: the constructor finds six views in the given
 * root view by id, checks each against the expected widget type and stores it in the holder's
 * matching field, and unbind later sets those fields back to null. Utils.findRequiredViewAsType
 * throws if a view is absent or is of another type, and its message names the field.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CardViewInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardViewInvoiceAdapter.ViewHolder target;

  @UiThread
  public CardViewInvoiceAdapter$ViewHolder_ViewBinding(CardViewInvoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewShopName = Utils.findRequiredViewAsType(source, R.id.textViewShopName, "field 'textViewShopName'", TextView.class);
    target.textViewInvoiceID = Utils.findRequiredViewAsType(source, R.id.textViewInvoiceID, "field 'textViewInvoiceID'", TextView.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
    target.textViewDueDate = Utils.findRequiredViewAsType(source, R.id.textViewDueDate, "field 'textViewDueDate'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewInvoiceDate = Utils.findRequiredViewAsType(source, R.id.textViewInvoiceDate, "field 'textViewInvoiceDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardViewInvoiceAdapter.ViewHolder target = this.target;
    // A second unbind call is rejected, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewShopName = null;
    target.textViewInvoiceID = null;
    target.button4 = null;
    target.textViewDueDate = null;
    target.textViewTotal = null;
    target.textViewInvoiceDate = null;
  }
}
