/*
 * Connects Fragment_ForgotPassword to a freshly inflated layout. The constructor fills each
 * @BindView field of the fragment from the given root view and hooks both buttons to the same
 * onViewClicked, which tells them apart by view id. unbind reverses all of it. The fragment calls
 * unbind from onDestroyView and binds anew in every onCreateView, so each binding object serves
 * exactly one view tree.
 */
package com.ralvovio.pos.Activity.Login.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Binds Fragment_ForgotPassword's views and sends its two button clicks to onViewClicked.
 */
public class Fragment_ForgotPassword_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. Null afterwards marks the binding as spent.
   */
  private Fragment_ForgotPassword target;

  /**
   * Kept only so unbind can detach the listener it set on the send button.
   */
  private View buttonSendView;

  private View buttonBackLoginView;

  /**
   * Each lookup fails with an IllegalStateException naming the field if the id is absent from the
   * layout or the view has another class. A layout change therefore breaks at bind time instead of
   * with a later null.
   */
  public Fragment_ForgotPassword_ViewBinding(final Fragment_ForgotPassword target, View source) {
    this.target = target;

    View view;
    target.textViewForgotTitle = Utils.findRequiredViewAsType(source, R.id.textViewForgotTitle, "field 'textViewForgotTitle'", TextView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.textViewPhoneShow = Utils.findRequiredViewAsType(source, R.id.textViewPhoneShow, "field 'textViewPhoneShow'", TextView.class);
    target.editTextDigit = Utils.findRequiredViewAsType(source, R.id.editTextDigit, "field 'editTextDigit'", EditText.class);
    // One view object both fills the field and gets the listener, and the description names both
    // so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.buttonSend, "field 'buttonSend' and method 'onViewClicked'");
    target.buttonSend = Utils.castView(view, R.id.buttonSend, "field 'buttonSend'", Button.class);
    buttonSendView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // re-enable it posts after an earlier click. This keeps a double tap from sending the request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBackLogin, "field 'buttonBackLogin' and method 'onViewClicked'");
    target.buttonBackLogin = Utils.castView(view, R.id.buttonBackLogin, "field 'buttonBackLogin'", Button.class);
    buttonBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_ForgotPassword target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewForgotTitle = null;
    target.editTextEmail = null;
    target.textViewPhoneShow = null;
    target.editTextDigit = null;
    target.buttonSend = null;
    target.buttonBackLogin = null;

    // Detaching the listeners drops their references to the fragment, so the old view tree no
    // longer keeps it alive.
    buttonSendView.setOnClickListener(null);
    buttonSendView = null;
    buttonBackLoginView.setOnClickListener(null);
    buttonBackLoginView = null;
  }
}
