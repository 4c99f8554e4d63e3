/*
 * Connects NoteAndExtraEditAddActivity to its layout: it looks up each bound view by id under the
 * given root view, casts it to the field's type and stores it in the activity, and attaches click
 * listeners that call the activity's color, save and close handlers. The one-argument constructor
 * uses the activity window's decor view as that root. unbind reverses this by clearing the
 * activity's view fields and detaching the three listeners; it can run only once per binding.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class NoteAndExtraEditAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private NoteAndExtraEditAddActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View viewButtonColor;
  private View viewButtonSave;
  private View viewButtonClose;

  public NoteAndExtraEditAddActivity_ViewBinding(NoteAndExtraEditAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteAndExtraEditAddActivity_ViewBinding(final NoteAndExtraEditAddActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id or with a view of another type fails here
    // rather than leaving a null field.
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editPriceTakAway = Utils.findRequiredViewAsType(source, R.id.editPriceTakAway, "field 'editPriceTakAway'", EditText.class);
    target.editPriceTable = Utils.findRequiredViewAsType(source, R.id.editPriceTable, "field 'editPriceTable'", EditText.class);
    target.editPriceOnDial = Utils.findRequiredViewAsType(source, R.id.editPriceOnDial, "field 'editPriceOnDial'", EditText.class);
    target.editPriceDelivery = Utils.findRequiredViewAsType(source, R.id.editPriceDelivery, "field 'editPriceDelivery'", EditText.class);
    target.editPriceDriveThru = Utils.findRequiredViewAsType(source, R.id.editPriceDriveThru, "field 'editPriceDriveThru'", EditText.class);
    target.editPriceOnline = Utils.findRequiredViewAsType(source, R.id.editPriceOnline, "field 'editPriceOnline'", EditText.class);
    target.radioButtonColor = Utils.findRequiredViewAsType(source, R.id.radioButtonColor, "field 'radioButtonColor'", RadioButton.class);
    target.radioButtonImage = Utils.findRequiredViewAsType(source, R.id.radioButtonImage, "field 'radioButtonImage'", RadioButton.class);
    target.imageColor = Utils.findRequiredViewAsType(source, R.id.imageColor, "field 'imageColor'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonColor, "field 'buttonColor' and method 'onViewClicked'");
    target.buttonColor = Utils.castView(view, R.id.buttonColor, "field 'buttonColor'", Button.class);
    viewButtonColor = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // handlers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onButtonSaveClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    viewButtonSave = view;
    // Routes taps to onButtonSaveClicked, the only path that sends the item to the server.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onButtonCloseClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewButtonClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoteAndExtraEditAddActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView27 = null;
    target.editTextName = null;
    target.editPriceTakAway = null;
    target.editPriceTable = null;
    target.editPriceOnDial = null;
    target.editPriceDelivery = null;
    target.editPriceDriveThru = null;
    target.editPriceOnline = null;
    target.radioButtonColor = null;
    target.radioButtonImage = null;
    target.imageColor = null;
    target.buttonColor = null;
    target.buttonSave = null;
    target.buttonClose = null;

    // Detaching the listeners drops their references to the activity, whose handlers they call.
    viewButtonColor.setOnClickListener(null);
    viewButtonColor = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
