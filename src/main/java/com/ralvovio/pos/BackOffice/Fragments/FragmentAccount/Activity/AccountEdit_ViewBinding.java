/*
 * Connects AccountEdit's annotated fields to the views of its layout and routes clicks on both
 * buttons to onViewClicked. The constructor finds each required view by id under the source view,
 * casts it to the field's type and stores it in the target. unbind reverses this by nulling those
 * fields and removing the click listeners. The binding keeps the target and both button views so
 * that unbind can release them.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.ralvovio.pos.R;

public class AccountEdit_ViewBinding implements Unbinder {
  private AccountEdit target;

  private View buttonSaveView;

  private View buttonCloseView;

  @UiThread
  public AccountEdit_ViewBinding(AccountEdit target) {
    // Uses the window's decor view as the root to search, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountEdit_ViewBinding(final AccountEdit target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread.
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
    // Views without a click method are found and cast in one step.
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
    target.editTextMiddleName = Utils.findRequiredViewAsType(source, R.id.editTextMiddleName, "field 'editTextMiddleName'", EditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
    target.editTextCompany = Utils.findRequiredViewAsType(source, R.id.editTextCompany, "field 'editTextCompany'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", TextView.class);
    target.progressBar7 = Utils.findRequiredViewAsType(source, R.id.progressBar7, "field 'progressBar7'", ProgressBar.class);
    target.spinnerPhone = Utils.findRequiredViewAsType(source, R.id.spinnerPhone, "field 'spinnerPhone'", CountryCodePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountEdit target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.buttonSave = null;
    target.buttonClose = null;
    target.editTextFirstName = null;
    target.editTextMiddleName = null;
    target.editTextLastName = null;
    target.editTextCompany = null;
    target.editTextPhone = null;
    target.editTextEmail = null;
    target.progressBar7 = null;
    target.spinnerPhone = null;

    // Clearing the listeners drops the anonymous classes that hold the target.
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
