/*
 * Binds the two fields of a Bluetooth row's ViewHolder to views found by id in the row view, and
 * clears them again on unbind. Unbind works only once: the first call nulls target, so a second
 * call finds it null and throws.
 */
package com.ralvovio.pos.AlertDialog.FindBluetoothPrinter.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterBluetoothDevice$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBluetoothDevice.ViewHolder target;

  public AdapterBluetoothDevice$ViewHolder_ViewBinding(AdapterBluetoothDevice.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewDeviceName = Utils.findRequiredViewAsType(source, R.id.textViewDeviceName, "field 'textViewDeviceName'", TextView.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdapterBluetoothDevice.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDeviceName = null;
    target.checkBox2 = null;
  }
}
