/*
 * Looks up five views inside one inventory row by id, casts each to its expected type and stores
 * it in the matching holder field; unbind() later clears those fields and the held target. Every
 * lookup is required, so a row layout missing any of these ids fails when the binding is built
 * rather than leaving a null field.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterInventoryItems$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInventoryItems.ViewHolder target;

  public AdapterInventoryItems$ViewHolder_ViewBinding(AdapterInventoryItems.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_a2, "field 'imageView'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textViewItemName, "field 'textName'", TextView.class);
    target.textQty = Utils.findRequiredViewAsType(source, R.id.textViewItemQty, "field 'textQty'", TextView.class);
    target.textViewItemPriceName = Utils.findRequiredViewAsType(source, R.id.textViewItemPriceName, "field 'textViewItemPriceName'", TextView.class);
    target.textViewItemTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewItemTotalPrice, "field 'textViewItemTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterInventoryItems.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding instance can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textName = null;
    target.textQty = null;
    target.textViewItemPriceName = null;
    target.textViewItemTotalPrice = null;
  }
}
