/*
 * Connects the DeliveryGirdAdapter view fields to the views of one inflated cell and later clears
 * them. The constructor finds each id in the source view and assigns it to the matching field.
 * unbind sets the same seven fields to null and drops the reference to the adapter.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDelivery.GridViewAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class DeliveryGirdAdapter_ViewBinding implements Unbinder {
  private DeliveryGirdAdapter target;

  public DeliveryGirdAdapter_ViewBinding(DeliveryGirdAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so a cell layout lacking any of these ids fails when binding.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.textFirstName = Utils.findRequiredViewAsType(source, R.id.textFirstName, "field 'textFirstName'", TextView.class);
    target.textLastName = Utils.findRequiredViewAsType(source, R.id.textLastName, "field 'textLastName'", TextView.class);
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textPhoneNumber, "field 'textPhoneNumber'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textMiddleName = Utils.findRequiredViewAsType(source, R.id.textMiddleName, "field 'textMiddleName'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryGirdAdapter target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.textFirstName = null;
    target.textLastName = null;
    target.textPhoneNumber = null;
    target.textTime = null;
    target.textAddress = null;
    target.textMiddleName = null;
  }
}
