/*
 * Connects AddressDailogFragment's annotated fields to the views found in its layout, and sends
 * clicks on both buttons to onViewClicked through debouncing listeners. The fragment calls unbind
 * from onDestroyView, which nulls the fields and removes the listeners; a second unbind throws
 * because the first one cleared the target.
 */
package com.ralvovio.pos.DialogFragment.AddressDialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AddressDailogFragment_ViewBinding implements Unbinder {
  private AddressDailogFragment target;

  private View btnSaveView;
  private View btnCancelView;

  public AddressDailogFragment_ViewBinding(final AddressDailogFragment target, View source) {
    this.target = target;

    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", AutoCompleteTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Save and Cancel share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddressDailogFragment target = this.target;
    // The target reference marks whether bindings are live, so clearing it first makes a repeated
    // call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.btnSave = null;
    target.btnCancel = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
