/*
 * Binds PrinterSettingsActivity's fields to views found under a source view and wires five buttons
 * to the one onViewClicked(View) handler, which receives the clicked view and must tell the
 * buttons apart by id. Binding walks the layout in a fixed order and stops at the first missing or
 * mistyped view, leaving later fields unset. The one-argument constructor binds against the
 * activity window's decor view, so it must run after setContentView. unbind nulls every field and
 * drops the five listeners, after which the activity's view fields must not be used.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.PrinterSetiings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Looks up each PrinterSettingsActivity view by id and sends clicks on Save, Close, Paper Design,
 * Search and Print Test to onViewClicked. unbind reverses this.
 */
public class PrinterSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is what makes a second unbind throw.
   */
  private PrinterSettingsActivity target;

  /**
   * The five click views are held apart from the typed fields, so unbind can still reach them to
   * remove their listeners after the fields are nulled.
   */
  private View viewbuttonSave;

  private View viewbuttonClose;

  private View viewPaperDesign;

  private View viewbuttonBlutoothSEARCH;

  private View viewbuttonPrintTest;

  @UiThread
  public PrinterSettingsActivity_ViewBinding(PrinterSettingsActivity target) {
    // The decor view holds the whole window, so every id of the content layout is found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterSettingsActivity_ViewBinding(final PrinterSettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field, and fields bound before it keep
    // their values.
    target.textView95 = Utils.findRequiredViewAsType(source, R.id.textView95, "field 'textView95'", TextView.class);
    // Click views are found as a plain View, cast into the typed field, and kept for unbind, in
    // that order.
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewbuttonClose = view;
    // DebouncingOnClickListener keeps its enabled flag in one static field shared by all its
    // instances. After a tap on any of the five buttons, taps on all of them are ignored until the
    // flag is re-armed on a later turn of the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is how onViewClicked tells Close from Save and the others.
        target.onViewClicked(p0);
      }
    });
    target.progressBar7 = Utils.findRequiredViewAsType(source, R.id.progressBar7, "field 'progressBar7'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    viewbuttonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as Close; only the view passed in differs.
        target.onViewClicked(p0);
      }
    });
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // Layout containers are bound like widgets, so a changed container type in the layout throws
    // here as a wrong-type view.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", ConstraintLayout.class);
    target.textView89 = Utils.findRequiredViewAsType(source, R.id.textView89, "field 'textView89'", TextView.class);
    // The six check boxes get no click listeners here, unlike the five buttons.
    target.checkBoxTakeAway = Utils.findRequiredViewAsType(source, R.id.checkBoxTakeAway, "field 'checkBoxTakeAway'", CheckBox.class);
    target.checkBoxTables = Utils.findRequiredViewAsType(source, R.id.checkBoxTables, "field 'checkBoxTables'", CheckBox.class);
    target.checkBoxOnDial = Utils.findRequiredViewAsType(source, R.id.checkBoxOnDial, "field 'checkBoxOnDial'", CheckBox.class);
    target.checkBoxDelivery = Utils.findRequiredViewAsType(source, R.id.checkBoxDelivery, "field 'checkBoxDelivery'", CheckBox.class);
    target.checkBoxDriveThru = Utils.findRequiredViewAsType(source, R.id.checkBoxDriveThru, "field 'checkBoxDriveThru'", CheckBox.class);
    target.checkBoxOnline = Utils.findRequiredViewAsType(source, R.id.checkBoxOnline, "field 'checkBoxOnline'", CheckBox.class);
    // The radio buttons get no listeners here; their changes reach the activity only through
    // listeners it registers itself.
    target.radioButtonNetwork = Utils.findRequiredViewAsType(source, R.id.radioButtonNetwork, "field 'radioButtonNetwork'", RadioButton.class);
    target.radioButtonBluetooth = Utils.findRequiredViewAsType(source, R.id.radioButtonBluetooth, "field 'radioButtonBluetooth'", RadioButton.class);
    target.radioButtonUSB = Utils.findRequiredViewAsType(source, R.id.radioButtonUSB, "field 'radioButtonUSB'", RadioButton.class);
    // PaperDesign is cast to Button, so the layout must declare that id as a Button or a subclass
    // of it.
    view = Utils.findRequiredView(source, R.id.PaperDesign, "field 'PaperDesign' and method 'onViewClicked'");
    target.PaperDesign = Utils.castView(view, R.id.PaperDesign, "field 'PaperDesign'", Button.class);
    viewPaperDesign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No adapter is set on any spinner in this class; they are only looked up.
    target.spinnerBrand = Utils.findRequiredViewAsType(source, R.id.spinnerBrand, "field 'spinnerBrand'", Spinner.class);
    target.spinnerModel = Utils.findRequiredViewAsType(source, R.id.spinnerModel, "field 'spinnerModel'", Spinner.class);
    target.spinnerPaperWidth = Utils.findRequiredViewAsType(source, R.id.spinnerPaperWidth, "field 'spinnerPaperWidth'", Spinner.class);
    target.spinnerLang = Utils.findRequiredViewAsType(source, R.id.spinnerLang, "field 'spinnerLang'", Spinner.class);
    target.editTextIP = Utils.findRequiredViewAsType(source, R.id.editTextIP, "field 'editTextIP'", EditText.class);
    target.textViewBluetoothName = Utils.findRequiredViewAsType(source, R.id.textViewBluetoothName, "field 'textViewBluetoothName'", TextView.class);
    target.textViewUSBName = Utils.findRequiredViewAsType(source, R.id.textViewUSBName, "field 'textViewUSBName'", TextView.class);
    // The search button is wired the same way as the other four click views.
    view = Utils.findRequiredView(source, R.id.buttonBlutoothSEARCH, "field 'buttonBlutoothSEARCH' and method 'onViewClicked'");
    target.buttonBlutoothSEARCH = Utils.castView(view, R.id.buttonBlutoothSEARCH, "field 'buttonBlutoothSEARCH'", Button.class);
    viewbuttonBlutoothSEARCH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrintTest, "field 'buttonPrintTest' and method 'onViewClicked'");
    target.buttonPrintTest = Utils.castView(view, R.id.buttonPrintTest, "field 'buttonPrintTest'", Button.class);
    viewbuttonPrintTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ConstraintLayout.class);
    target.radioButtonReceiptPrinter = Utils.findRequiredViewAsType(source, R.id.radioButtonReceiptPrinter, "field 'radioButtonReceiptPrinter'", RadioButton.class);
    target.radioButtonKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.radioButtonKitchenPrinter, "field 'radioButtonKitchenPrinter'", RadioButton.class);
    target.radioGroupPrinterType = Utils.findRequiredViewAsType(source, R.id.radioGroupPrinterType, "field 'radioGroupPrinterType'", RadioGroup.class);
    target.spinnerPrinterName = Utils.findRequiredViewAsType(source, R.id.spinnerPrinterName, "field 'spinnerPrinterName'", Spinner.class);
    target.main2 = Utils.findRequiredViewAsType(source, R.id.main2, "field 'main2'", NestedScrollView.class);
    target.LayNetwork = Utils.findRequiredViewAsType(source, R.id.LayNetwork, "field 'LayNetwork'", ConstraintLayout.class);
    // The cast needs a Switch or a subclass of it in the layout, or binding fails here.
    target.switchActive = Utils.findRequiredViewAsType(source, R.id.switchActive, "field 'switchActive'", Switch.class);
    target.radioGroup3 = Utils.findRequiredViewAsType(source, R.id.radioGroup3, "field 'radioGroup3'", RadioGroup.class);
    target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.linearLayout12, "field 'linearLayout12'", ConstraintLayout.class);
    target.textViewBuletoothDeviceName = Utils.findRequiredViewAsType(source, R.id.textViewBuletoothDeviceName, "field 'textViewBuletoothDeviceName'", TextView.class);
    target.textViewUSBDeviceName = Utils.findRequiredViewAsType(source, R.id.textViewUSBDeviceName, "field 'textViewUSBDeviceName'", TextView.class);
    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    // Guideline is a ConstraintLayout helper view and is bound like the rest. This is the last
    // lookup, so reaching it means every view was found.
    target.guideline15 = Utils.findRequiredViewAsType(source, R.id.guideline15, "field 'guideline15'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSettingsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the window even if the activity object
    // lives on.
    target.textView95 = null;
    target.buttonClose = null;
    target.progressBar7 = null;
    target.buttonSave = null;
    target.imageView3 = null;
    target.main = null;
    target.textView89 = null;
    target.checkBoxTakeAway = null;
    target.checkBoxTables = null;
    target.checkBoxOnDial = null;
    target.checkBoxDelivery = null;
    target.checkBoxDriveThru = null;
    target.checkBoxOnline = null;
    target.radioButtonNetwork = null;
    target.radioButtonBluetooth = null;
    target.radioButtonUSB = null;
    target.PaperDesign = null;
    target.spinnerBrand = null;
    target.spinnerModel = null;
    target.spinnerPaperWidth = null;
    target.spinnerLang = null;
    target.editTextIP = null;
    target.textViewBluetoothName = null;
    target.textViewUSBName = null;
    target.buttonBlutoothSEARCH = null;
    target.buttonPrintTest = null;
    target.footer = null;
    target.radioButtonReceiptPrinter = null;
    target.radioButtonKitchenPrinter = null;
    target.radioGroupPrinterType = null;
    target.spinnerPrinterName = null;
    target.main2 = null;
    target.LayNetwork = null;
    target.switchActive = null;
    target.radioGroup3 = null;
    target.linearLayout12 = null;
    target.textViewBuletoothDeviceName = null;
    target.textViewUSBDeviceName = null;
    target.textView25 = null;
    target.textView27 = null;
    target.guideline15 = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity through this binder.
    viewbuttonSave.setOnClickListener(null);
    viewbuttonSave = null;
    viewbuttonClose.setOnClickListener(null);
    viewbuttonClose = null;
    viewPaperDesign.setOnClickListener(null);
    viewPaperDesign = null;
    viewbuttonBlutoothSEARCH.setOnClickListener(null);
    viewbuttonBlutoothSEARCH = null;
    viewbuttonPrintTest.setOnClickListener(null);
    viewbuttonPrintTest = null;
  }
}
