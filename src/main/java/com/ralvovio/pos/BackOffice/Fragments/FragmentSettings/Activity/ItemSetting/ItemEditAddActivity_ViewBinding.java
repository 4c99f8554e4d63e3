/*
 * Connects ItemEditAddActivity's view fields to the views in its layout and routes three button
 * clicks to the activity's handler methods. The constructor looks up each id under the source
 * view, checks the view's type and assigns it to the matching field. The colour, save and close
 * buttons also get debounced listeners that call onViewClicked, onButtonSaveClicked and
 * onButtonCloseClicked. unbind reverses all of this: it clears every field, removes the three
 * listeners and leaves the binding unusable.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class ItemEditAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already spent.
   */
  private ItemEditAddActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view it was attached to.
   */
  private View viewButtonColor;

  private View viewButtonSave;

  private View viewButtonClose;

  @UiThread
  public ItemEditAddActivity_ViewBinding(ItemEditAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemEditAddActivity_ViewBinding(final ItemEditAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the error message names
    // both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.buttonColor, "field 'buttonColor' and method 'onViewClicked'");
    target.buttonColor = Utils.castView(view, R.id.buttonColor, "field 'buttonColor'", Button.class);
    viewButtonColor = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Fields without click handlers are looked up and type-checked in a single step, and a wrong
    // view type fails here rather than later.
    target.imageColor = Utils.findRequiredViewAsType(source, R.id.imageColor, "field 'imageColor'", ImageView.class);
    target.radioButtonColor = Utils.findRequiredViewAsType(source, R.id.radioButtonColor, "field 'radioButtonColor'", RadioButton.class);
    target.radioButtonImage = Utils.findRequiredViewAsType(source, R.id.radioButtonImage, "field 'radioButtonImage'", RadioButton.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editPriceTakAway = Utils.findRequiredViewAsType(source, R.id.editPriceTakAway, "field 'editPriceTakAway'", EditText.class);
    target.editPriceTable = Utils.findRequiredViewAsType(source, R.id.editPriceTable, "field 'editPriceTable'", EditText.class);
    target.editPriceOnDial = Utils.findRequiredViewAsType(source, R.id.editPriceOnDial, "field 'editPriceOnDial'", EditText.class);
    target.editPriceDelivery = Utils.findRequiredViewAsType(source, R.id.editPriceDelivery, "field 'editPriceDelivery'", EditText.class);
    target.editPriceDriveThru = Utils.findRequiredViewAsType(source, R.id.editPriceDriveThru, "field 'editPriceDriveThru'", EditText.class);
    target.editPriceOnline = Utils.findRequiredViewAsType(source, R.id.editPriceOnline, "field 'editPriceOnline'", EditText.class);
    target.spinnerCate = Utils.findRequiredViewAsType(source, R.id.spinnerCate, "field 'spinnerCate'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onButtonSaveClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    viewButtonSave = view;
    // Debouncing here keeps a fast double tap from calling onButtonSaveClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onButtonCloseClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewButtonClose = view;
    // The close button follows the same pattern, and its view is stored so unbind can remove this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCloseClicked();
      }
    });
    // The progress bar, printer switch and five printer checkboxes are all required. If any one is
    // missing from the layout, binding fails.
    target.progressBar7 = Utils.findRequiredViewAsType(source, R.id.progressBar7, "field 'progressBar7'", ProgressBar.class);
    target.switchPrinterAll = Utils.findRequiredViewAsType(source, R.id.switchPrinterAll, "field 'switchPrinterAll'", Switch.class);
    target.checkBoxPrinter1 = Utils.findRequiredViewAsType(source, R.id.checkBoxPrinter1, "field 'checkBoxPrinter1'", CheckBox.class);
    target.checkBoxPrinter2 = Utils.findRequiredViewAsType(source, R.id.checkBoxPrinter2, "field 'checkBoxPrinter2'", CheckBox.class);
    target.checkBoxPrinter3 = Utils.findRequiredViewAsType(source, R.id.checkBoxPrinter3, "field 'checkBoxPrinter3'", CheckBox.class);
    target.checkBoxPrinter4 = Utils.findRequiredViewAsType(source, R.id.checkBoxPrinter4, "field 'checkBoxPrinter4'", CheckBox.class);
    target.checkBoxPrinter5 = Utils.findRequiredViewAsType(source, R.id.checkBoxPrinter5, "field 'checkBoxPrinter5'", CheckBox.class);
    // The field textViewWarning is bound to the id textViewWoring1, and any rename must keep the
    // field name and the id paired.
    target.textViewWarning = Utils.findRequiredViewAsType(source, R.id.textViewWoring1, "field 'textViewWarning'", TextView.class);
    // The three calculation radio buttons are bound individually; this class does not group them.
    target.radioButtonUncalculated = Utils.findRequiredViewAsType(source, R.id.radioButtonUncalculated, "field 'radioButtonUncalculated'", RadioButton.class);
    target.radioButtonCalculatedByQty = Utils.findRequiredViewAsType(source, R.id.radioButtonCalculatedByQty, "field 'radioButtonCalculatedByQty'", RadioButton.class);
    target.radioButtonCalculatedRecipe = Utils.findRequiredViewAsType(source, R.id.radioButtonCalculatedRecipe, "field 'radioButtonCalculatedRecipe'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemEditAddActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its layout views.
    target.buttonColor = null;
    target.imageColor = null;
    target.radioButtonColor = null;
    target.radioButtonImage = null;
    target.editTextName = null;
    target.editPriceTakAway = null;
    target.editPriceTable = null;
    target.editPriceOnDial = null;
    target.editPriceDelivery = null;
    target.editPriceDriveThru = null;
    target.editPriceOnline = null;
    target.spinnerCate = null;
    target.buttonSave = null;
    target.buttonClose = null;
    target.progressBar7 = null;
    target.switchPrinterAll = null;
    target.checkBoxPrinter1 = null;
    target.checkBoxPrinter2 = null;
    target.checkBoxPrinter3 = null;
    target.checkBoxPrinter4 = null;
    target.checkBoxPrinter5 = null;
    target.textViewWarning = null;
    target.radioButtonUncalculated = null;
    target.radioButtonCalculatedByQty = null;
    target.radioButtonCalculatedRecipe = null;

    // Listeners are detached so that no click can reach the activity after unbinding.
    viewButtonColor.setOnClickListener(null);
    viewButtonColor = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
