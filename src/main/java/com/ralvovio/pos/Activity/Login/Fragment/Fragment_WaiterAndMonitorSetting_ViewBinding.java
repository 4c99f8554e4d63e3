/*
 * Connects the fragment's two TextView fields and its Button to views inside the inflated layout,
 * and routes the button's clicks to onViewClicked. The constructor does all the work at bind time.
 * unbind, called from the fragment's onDestroyView, undoes it and can run only once per binder.
 */
package com.ralvovio.pos.Activity.Login.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Binds Fragment_WaiterAndMonitorSetting's views and sends the start button's click to
 * onViewClicked.
 */
public class Fragment_WaiterAndMonitorSetting_ViewBinding implements Unbinder {
  private Fragment_WaiterAndMonitorSetting target;

  private View buttonStartDeviceView;

  public Fragment_WaiterAndMonitorSetting_ViewBinding(final Fragment_WaiterAndMonitorSetting target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field, so a removed or renamed view
    // fails at bind time rather than on first use.
    target.textViewDeviceType = Utils.findRequiredViewAsType(source, R.id.textViewDeviceType, "field 'textViewDeviceType'", TextView.class);
    target.textViewDeviceInfo = Utils.findRequiredViewAsType(source, R.id.textViewDeviceInfo, "field 'textViewDeviceInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonStartDevice, "field 'buttonStartDevice' and method 'onViewClicked'");
    target.buttonStartDevice = Utils.castView(view, R.id.buttonStartDevice, "field 'buttonStartDevice'", Button.class);
    buttonStartDeviceView = view;
    // The debouncing listener drops a tap that arrives before it re-arms, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_WaiterAndMonitorSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDeviceType = null;
    target.textViewDeviceInfo = null;
    target.buttonStartDevice = null;

    // Removing the listener drops its captured reference to the fragment, so a late click cannot
    // reach onViewClicked after the views are gone.
    buttonStartDeviceView.setOnClickListener(null);
    buttonStartDeviceView = null;
  }
}
