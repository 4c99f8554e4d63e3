/*
 * Binds KitchenMonitorActivity's spinner, button, checkbox, progress bar and list fields to views
 * found by id under a root view, and sends clicks on the save and close buttons to the activity's
 * onViewClicked. Each lookup is a required one, so a missing id or wrong view type fails during
 * construction rather than later. unbind reverses the binding by clearing the fields and click
 * listeners, and it may be called only once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.KitchenmonitorSetting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class KitchenMonitorActivity_ViewBinding implements Unbinder {
  private KitchenMonitorActivity target;

  private View buttonSaveView;
  private View buttonCloseView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public KitchenMonitorActivity_ViewBinding(KitchenMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KitchenMonitorActivity_ViewBinding(final KitchenMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerTakeAway = Utils.findRequiredViewAsType(source, R.id.spinnerTakeAway, "field 'spinnerTakeAway'", Spinner.class);
    target.spinnerTables = Utils.findRequiredViewAsType(source, R.id.spinnerTables, "field 'spinnerTables'", Spinner.class);
    target.spinnerOnDial = Utils.findRequiredViewAsType(source, R.id.spinnerOnDial, "field 'spinnerOnDial'", Spinner.class);
    target.spinnerDelivery = Utils.findRequiredViewAsType(source, R.id.spinnerDelivery, "field 'spinnerDelivery'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.spinnerDriveThru = Utils.findRequiredViewAsType(source, R.id.spinnerDriveThru, "field 'spinnerDriveThru'", Spinner.class);
    target.spinnerOnline = Utils.findRequiredViewAsType(source, R.id.spinnerOnline, "field 'spinnerOnline'", Spinner.class);
    // The save and close views are kept in fields so that unbind can later detach their listeners.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    // Both buttons share one handler, so onViewClicked has to tell them apart by the clicked view.
    // The debouncing listener lets a quick repeated tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the buttons, but the order of lookups does not matter because each one reads
    // only the root view.
    target.checkBoxShowAll = Utils.findRequiredViewAsType(source, R.id.checkBoxShowAll, "field 'checkBoxShowAll'", CheckBox.class);
    target.progressBar8 = Utils.findRequiredViewAsType(source, R.id.progressBar8, "field 'progressBar8'", ProgressBar.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'itemList'", ListView.class);
    target.spinnerTableClean = Utils.findRequiredViewAsType(source, R.id.spinnerTableClean, "field 'spinnerTableClean'", Spinner.class);
  }

  @Override
  public void unbind() {
    KitchenMonitorActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means later access to them in the activity finds null.
    target.spinnerTakeAway = null;
    target.spinnerTables = null;
    target.spinnerOnDial = null;
    target.spinnerDelivery = null;
    target.spinner2 = null;
    target.spinnerDriveThru = null;
    target.spinnerOnline = null;
    target.buttonSave = null;
    target.buttonClose = null;
    target.checkBoxShowAll = null;
    target.progressBar8 = null;
    target.itemList = null;
    target.spinnerTableClean = null;

    // Removing the listeners drops the views' references to the target activity.
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
