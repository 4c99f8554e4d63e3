/*
 * Connects MainCalcDialogFragment to its layout. The constructor looks up each required view in
 * the source view and assigns it to the matching target field. The forgot-key button's clicks go
 * through a debouncing listener to onViewClicked. unbind reverses this, nulling every bound field
 * and the click listener.
 */
package com.ralvovio.pos.DialogFragment.CalculatorDialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class MainCalcDialogFragment_ViewBinding implements Unbinder {
  private MainCalcDialogFragment target;

  private View viewCalcForgotKey;

  public MainCalcDialogFragment_ViewBinding(final MainCalcDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with this description in its message, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.Calc_forgotKey, "field 'CalcForgotKey' and method 'onViewClicked'");
    target.CalcForgotKey = Utils.castView(view, R.id.Calc_forgotKey, "field 'CalcForgotKey'", Button.class);
    // Kept so that unbind can detach the click listener after the target field has been cleared.
    viewCalcForgotKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", LinearLayout.class);
    target.radioButtonPOS = Utils.findRequiredViewAsType(source, R.id.radioButtonPOS, "field 'radioButtonPOS'", RadioButton.class);
    target.radioButtonBackOffice = Utils.findRequiredViewAsType(source, R.id.radioButtonBackOffice, "field 'radioButtonBackOffice'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.textDefultAdmin = Utils.findRequiredViewAsType(source, R.id.textDefultAdmin, "field 'textDefultAdmin'", TextView.class);
  }

  @Override
  public void unbind() {
    MainCalcDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CalcForgotKey = null;
    target.layoutLogin = null;
    target.radioButtonPOS = null;
    target.radioButtonBackOffice = null;
    target.radioGroup = null;
    target.textDefultAdmin = null;

    // Removing the listener stops later clicks from calling onViewClicked on the released
    // fragment.
    viewCalcForgotKey.setOnClickListener(null);
    viewCalcForgotKey = null;
  }
}
