/*
 * Binds the views of the user add and edit screen to fields of UsersAddEditActivity: name and easy
 * key inputs, a progress bar, a spinner, sixteen permission switches, a discount price input, a
 * text view, and Save and Close buttons. Both buttons get debouncing click listeners that pass the
 * clicked view to the activity's onViewClicked, so that method can tell them apart by id. unbind
 * reverses everything, nulling each field and removing both listeners, and it may be called only
 * once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class UsersAddEditActivity_ViewBinding implements Unbinder {
  private UsersAddEditActivity target;

  private View viewButtonSave;

  private View viewButtonClose;

  /**
   * This form searches the window's decor view, so the activity must already have called
   * setContentView; otherwise the required lookups throw.
   */
  public UsersAddEditActivity_ViewBinding(UsersAddEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source and names the field in the
   * message, so removing any id from the layout breaks the whole binding.
   */
  public UsersAddEditActivity_ViewBinding(final UsersAddEditActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are assigned directly; only the two buttons also keep a separate View reference
    // for unbind.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextEasyKey = Utils.findRequiredViewAsType(source, R.id.editTextEasyKey, "field 'editTextEasyKey'", EditText.class);
    target.progressBar7 = Utils.findRequiredViewAsType(source, R.id.progressBar7, "field 'progressBar7'", ProgressBar.class);
    target.spinner4 = Utils.findRequiredViewAsType(source, R.id.spinner4, "field 'spinner4'", Spinner.class);
    target.switchVoidServices = Utils.findRequiredViewAsType(source, R.id.switchVoidServices, "field 'switchVoidServices'", Switch.class);
    target.switchDiscount = Utils.findRequiredViewAsType(source, R.id.switchDiscount, "field 'switchDiscount'", Switch.class);
    target.switchStockEntry = Utils.findRequiredViewAsType(source, R.id.switchStockEntry, "field 'switchStockEntry'", Switch.class);
    target.switchInventoryReports = Utils.findRequiredViewAsType(source, R.id.switchInventoryReports, "field 'switchInventoryReports'", Switch.class);
    target.switchStockReturning = Utils.findRequiredViewAsType(source, R.id.switchStockReturning, "field 'switchStockReturning'", Switch.class);
    target.switchRunWaiterSystem = Utils.findRequiredViewAsType(source, R.id.switchRunWaiterSystem, "field 'switchRunWaiterSystem'", Switch.class);
    target.switchRunKitchenSystem = Utils.findRequiredViewAsType(source, R.id.switchRunKitchenSystem, "field 'switchRunKitchenSystem'", Switch.class);
    target.switchViewReport = Utils.findRequiredViewAsType(source, R.id.switchViewReport, "field 'switchViewReport'", Switch.class);
    target.switchExpressReport = Utils.findRequiredViewAsType(source, R.id.switchExpressReport, "field 'switchExpressReport'", Switch.class);
    target.switchNetworkSettings = Utils.findRequiredViewAsType(source, R.id.switchNetworkSettings, "field 'switchNetworkSettings'", Switch.class);
    target.switchVoidTax = Utils.findRequiredViewAsType(source, R.id.switchVoidTax, "field 'switchVoidTax'", Switch.class);
    target.switchRefund = Utils.findRequiredViewAsType(source, R.id.switchRefund, "field 'switchRefund'", Switch.class);
    target.switchOpenCloseCash = Utils.findRequiredViewAsType(source, R.id.switchOpenCloseCash, "field 'switchOpenCloseCash'", Switch.class);
    target.switchDefultIItem = Utils.findRequiredViewAsType(source, R.id.switchDefultIItem, "field 'switchDefultIItem'", Switch.class);
    target.switchVoidMinimumCharge = Utils.findRequiredViewAsType(source, R.id.switchVoidMinimumCharge, "field 'switchVoidMinimumCharge'", Switch.class);
    target.textView53 = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'textView53'", TextView.class);
    target.editDiscountPrice = Utils.findRequiredViewAsType(source, R.id.editDiscountPrice, "field 'editDiscountPrice'", EditText.class);
    // The Save button is looked up once as a View, cast to Button for the field, and remembered in
    // viewButtonSave so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    viewButtonSave = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled and
    // re-enabled on a later main-thread pass, so rapid taps on Save reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewButtonClose = view;
    // Close shares the same handler, and the view passed in lets onViewClicked tell it apart from
    // Save by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the buttons, but the order does not matter because each lookup is independent of
    // the others.
    target.switchMainSettings = Utils.findRequiredViewAsType(source, R.id.switchMainSettings, "field 'switchMainSettings'", Switch.class);
  }

  @Override
  public void unbind() {
    UsersAddEditActivity target = this.target;
    // The first call nulls target, so a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextEasyKey = null;
    target.progressBar7 = null;
    target.spinner4 = null;
    target.switchVoidServices = null;
    target.switchDiscount = null;
    target.switchStockEntry = null;
    target.switchInventoryReports = null;
    target.switchStockReturning = null;
    target.switchRunWaiterSystem = null;
    target.switchRunKitchenSystem = null;
    target.switchViewReport = null;
    target.switchExpressReport = null;
    target.switchNetworkSettings = null;
    target.switchVoidTax = null;
    target.switchRefund = null;
    target.switchOpenCloseCash = null;
    target.switchDefultIItem = null;
    target.switchVoidMinimumCharge = null;
    target.textView53 = null;
    target.editDiscountPrice = null;
    target.buttonSave = null;
    target.buttonClose = null;
    target.switchMainSettings = null;

    // Removing the listeners stops the buttons from calling an activity whose bound fields are now
    // null.
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
