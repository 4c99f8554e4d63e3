/*
 * Connects Fragment_SignUP to its form. The constructor fills the seven input fields, the two
 * buttons and the progress bar, and hooks both buttons to onViewClicked. unbind nulls every field
 * and detaches both listeners. Fragment_SignUP calls unbind from onDestroyView, so after a
 * fragment switch its fields are null and any code still running against it must check them, as
 * its Register callback does.
 */
package com.ralvovio.pos.Activity.Login.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Binds Fragment_SignUP's form and sends its two button clicks to onViewClicked.
 */
public class Fragment_SignUP_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private Fragment_SignUP target;

  /**
   * Kept only so unbind can detach the listener it set on the register button.
   */
  private View buttonRegisterView;

  private View buttonBackLoginView;

  /**
   * Each lookup throws an IllegalStateException that names the field when the id is missing from
   * the layout or the view has another class.
   */
  public Fragment_SignUP_ViewBinding(final Fragment_SignUP target, View source) {
    this.target = target;

    View view;
    // The seven inputs are plain lookups without listeners; only the two buttons below get click
    // handlers.
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
    target.editTextFamilyName = Utils.findRequiredViewAsType(source, R.id.editTextFamilyName, "field 'editTextFamilyName'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'", EditText.class);
    target.editTextCountryCode = Utils.findRequiredViewAsType(source, R.id.editTextCountryCode, "field 'editTextCountryCode'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonRegister, "field 'buttonRegister' and method 'onViewClicked'");
    target.buttonRegister = Utils.castView(view, R.id.buttonRegister, "field 'buttonRegister'", Button.class);
    buttonRegisterView = view;
    // The debouncing listener ignores a click that comes before its posted re-enable has run, so a
    // quick double tap does not register twice.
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
    // The progress bar is bound last; it has no listener and is only nulled in unbind.
    target.progressBarSignUp = Utils.findRequiredViewAsType(source, R.id.progressBarSignUp, "field 'progressBarSignUp'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Fragment_SignUP target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the fragment's null checks on progressBarSignUp and
    // editTextEmail work after its view is destroyed.
    target.editTextFirstName = null;
    target.editTextFamilyName = null;
    target.editTextEmail = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;
    target.editTextCountryCode = null;
    target.editTextPhone = null;
    target.buttonRegister = null;
    target.buttonBackLogin = null;
    target.progressBarSignUp = null;

    // Removing the listeners drops the views' references back to the fragment.
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    buttonBackLoginView.setOnClickListener(null);
    buttonBackLoginView = null;
  }
}
