/*
 * Looks up the store settings screen's widgets in a view tree and stores each one in a field of
 * the activity. A lookup fails at once if any required id is missing or has the wrong type. The
 * constructor does all the lookups and wires the save and close buttons to the activity's
 * onViewClicked handler through debounced listeners. It keeps those two buttons so unbind can
 * later null every activity field and detach both listeners, which may happen only once per
 * binding.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.StoreSettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.ralvovio.pos.R;

public class StoreSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private StoreSettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the save button.
   */
  private View viewButtonSave;

  private View viewButtonClose;

  public StoreSettingsActivity_ViewBinding(StoreSettingsActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the activity's layout; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StoreSettingsActivity_ViewBinding(final StoreSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the given class, so a layout change that drops or retypes a widget fails
    // here rather than later as a null field.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.progressBar7 = Utils.findRequiredViewAsType(source, R.id.progressBar7, "field 'progressBar7'", ProgressBar.class);
    target.switchTax = Utils.findRequiredViewAsType(source, R.id.switchTax, "field 'switchTax'", Switch.class);
    target.switchPending = Utils.findRequiredViewAsType(source, R.id.switchPending, "field 'switchPending'", Switch.class);
    target.editTextTaxPrice = Utils.findRequiredViewAsType(source, R.id.editTextTaxPrice, "field 'editTextTaxPrice'", EditText.class);
    target.editTextBtn1 = Utils.findRequiredViewAsType(source, R.id.editTextBtn1, "field 'editTextBtn1'", EditText.class);
    target.editTextBtn3 = Utils.findRequiredViewAsType(source, R.id.editTextBtn3, "field 'editTextBtn3'", EditText.class);
    target.editTextBtn5 = Utils.findRequiredViewAsType(source, R.id.editTextBtn5, "field 'editTextBtn5'", EditText.class);
    target.editTextBtn6 = Utils.findRequiredViewAsType(source, R.id.editTextBtn6, "field 'editTextBtn6'", EditText.class);
    target.editTextBtn2 = Utils.findRequiredViewAsType(source, R.id.editTextBtn2, "field 'editTextBtn2'", EditText.class);
    target.editTextBtn4 = Utils.findRequiredViewAsType(source, R.id.editTextBtn4, "field 'editTextBtn4'", EditText.class);
    target.editTextPendingAlaret = Utils.findRequiredViewAsType(source, R.id.editTextPendingAlaret, "field 'editTextPendingAlaret'", EditText.class);
    target.editTextMinimumPrice = Utils.findRequiredViewAsType(source, R.id.editTextMinimumPrice, "field 'editTextMinimumPrice'", EditText.class);
    target.spinnerTime = Utils.findRequiredViewAsType(source, R.id.spinnerTime, "field 'spinnerTime'", Spinner.class);
    // The phone field is bound as a CountryCodePicker despite its spinner-style name, so the
    // activity field must have that type.
    target.spinnerPhone = Utils.findRequiredViewAsType(source, R.id.spinnerPhone, "field 'spinnerPhone'", CountryCodePicker.class);
    target.spinnerTable = Utils.findRequiredViewAsType(source, R.id.spinnerTable, "field 'spinnerTable'", Spinner.class);
    target.editCurrency = Utils.findRequiredViewAsType(source, R.id.editCurrency, "field 'editCurrency'", EditText.class);
    target.switchAddedServices = Utils.findRequiredViewAsType(source, R.id.switchAddedServices, "field 'switchAddedServices'", Switch.class);
    target.editTextServicePrice = Utils.findRequiredViewAsType(source, R.id.editTextServicePrice, "field 'editTextServicePrice'", EditText.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.radioButton5 = Utils.findRequiredViewAsType(source, R.id.radioButton5, "field 'radioButton5'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'radioButton4'", RadioButton.class);
    // Looked up as a plain View first so the same instance can be cast into the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    viewButtonSave = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Close shares onViewClicked with save, so the handler must tell the two apart from the
    // clicked view it receives.
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewButtonClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSettingsActivity target = this.target;
    // Reads a local copy first because the field is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object lives on; any code reading
    // these fields after unbind gets null.
    target.editTextName = null;
    target.progressBar7 = null;
    target.switchTax = null;
    target.switchPending = null;
    target.editTextTaxPrice = null;
    target.editTextBtn1 = null;
    target.editTextBtn3 = null;
    target.editTextBtn5 = null;
    target.editTextBtn6 = null;
    target.editTextBtn2 = null;
    target.editTextBtn4 = null;
    target.editTextPendingAlaret = null;
    target.editTextMinimumPrice = null;
    target.spinnerTime = null;
    target.spinnerPhone = null;
    target.spinnerTable = null;
    target.editCurrency = null;
    target.switchAddedServices = null;
    target.editTextServicePrice = null;
    target.radioButton3 = null;
    target.radioButton5 = null;
    target.radioButton4 = null;
    target.buttonSave = null;
    target.buttonClose = null;

    // Removing the listeners drops their captured reference to the activity.
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
