/*
 * Connects Fragment_Login to its inflated layout. The constructor fills the four display fields
 * and the three buttons, giving each button its own listener that forwards to onViewClicked, which
 * switches on the view id. unbind clears the fields and listeners. Fragment_Login keeps the result
 * of ButterKnife.bind unused and never calls unbind, so these fields stay set for as long as the
 * old view tree lives.
 */
package com.ralvovio.pos.Activity.Login.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Binds Fragment_Login's views and sends its three button clicks to onViewClicked.
 */
public class Fragment_Login_ViewBinding implements Unbinder {
  /**
   * Set until unbind, then null to mark the binding as spent.
   */
  private Fragment_Login target;

  private View buttonLoginView;

  private View buttonSignUpView;

  private View buttonForgotPasswordView;

  /**
   * A missing id or a view of the wrong class throws an IllegalStateException that names the
   * field, at the moment the fragment binds.
   */
  public Fragment_Login_ViewBinding(final Fragment_Login target, View source) {
    this.target = target;

    View view;
    target.textViewLoginTitle = Utils.findRequiredViewAsType(source, R.id.textViewLoginTitle, "field 'textViewLoginTitle'", TextView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    // The login button fills the public field button, which LoginActivity reaches directly. Its
    // description names both that field and the click method.
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.buttonLogin, "field 'button'", Button.class);
    buttonLoginView = view;
    // The debouncing listener drops a click arriving before the re-enable it posted for an earlier
    // one has run, limiting double taps on sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSignUp, "field 'buttonSignUp' and method 'onViewClicked'");
    target.buttonSignUp = Utils.castView(view, R.id.buttonSignUp, "field 'buttonSignUp'", Button.class);
    buttonSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonForgotPassword, "field 'buttonForgotPassword' and method 'onViewClicked'");
    target.buttonForgotPassword = Utils.castView(view, R.id.buttonForgotPassword, "field 'buttonForgotPassword'", Button.class);
    buttonForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar is found after the buttons. It has no listener, so it is only nulled in
    // unbind.
    target.progressBarLogin = Utils.findRequiredViewAsType(source, R.id.progressBarLogin, "field 'progressBarLogin'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Fragment_Login target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLoginTitle = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.button = null;
    target.buttonSignUp = null;
    target.buttonForgotPassword = null;
    target.progressBarLogin = null;

    // Detaching each listener removes its reference to the fragment from the views.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    buttonSignUpView.setOnClickListener(null);
    buttonSignUpView = null;
    buttonForgotPasswordView.setOnClickListener(null);
    buttonForgotPasswordView = null;
  }
}
