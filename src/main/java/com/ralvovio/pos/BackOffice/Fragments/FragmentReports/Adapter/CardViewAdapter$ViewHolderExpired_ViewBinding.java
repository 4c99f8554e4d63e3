/*
 * Looks up the shop-name text view and details button inside an expired-shop row view and stores
 * them in the holder's fields, then clears them on unbind. Each lookup throws if the id is missing
 * or the view is of another class.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CardViewAdapter$ViewHolderExpired_ViewBinding implements Unbinder {
  private CardViewAdapter.ViewHolderExpired target;

  public CardViewAdapter$ViewHolderExpired_ViewBinding(CardViewAdapter.ViewHolderExpired target,
      View source) {
    this.target = target;

    target.buttonDetails1 = Utils.findRequiredViewAsType(source, R.id.buttonDetails, "field 'buttonDetails1'", Button.class);
    target.textViewShopName1 = Utils.findRequiredViewAsType(source, R.id.textViewShopName, "field 'textViewShopName1'", TextView.class);
  }

  @Override
  public void unbind() {
    CardViewAdapter.ViewHolderExpired target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonDetails1 = null;
    target.textViewShopName1 = null;
  }
}
