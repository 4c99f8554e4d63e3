/*
 * Binds the four widget fields of an account-list ViewHolder to views looked up by id in an
 * inflated item layout, and sets them back to null on unbind. The constructor resolves each view
 * as its required widget type, and unbind can succeed only once per binding.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CardViewAdapterAccounts$ViewHolder_ViewBinding implements Unbinder {
  private CardViewAdapterAccounts.ViewHolder target;

  public CardViewAdapterAccounts$ViewHolder_ViewBinding(CardViewAdapterAccounts.ViewHolder target, View source) {
    this.target = target;

    target.textViewShopName = Utils.findRequiredViewAsType(source, R.id.textViewShopName, "field 'textViewShopName'", TextView.class);
    target.textViewPackage = Utils.findRequiredViewAsType(source, R.id.textViewPackage, "field 'textViewPackage'", TextView.class);
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", Switch.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
  }

  @Override
  public void unbind() {
    CardViewAdapterAccounts.ViewHolder target = this.target;
    // A second unbind fails here, because the line below already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference marks the bindings as cleared before the fields are reset.
    this.target = null;

    target.textViewShopName = null;
    target.textViewPackage = null;
    target.switch1 = null;
    target.button4 = null;
  }
}
