/*
 * Connects the views of SelectShopActivity to its annotated fields and routes clicks on the three
 * buttons to onViewClicked. The constructor looks up each view by ID in the source view and fails
 * if a required view is missing or has the wrong type. unbind reverses every assignment and
 * listener and may run only once. ButterKnife.bind(this) in the activity's onCreate creates it.
 */
package com.ralvovio.pos.Activity.SelectShopActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class SelectShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws IllegalStateException.
   */
  private SelectShopActivity target;

  /**
   * The button views are kept separately so unbind can remove their click listeners after the
   * target's fields are cleared.
   */
  private View viewButtonNext;

  private View viewButtonCreat;

  private View viewButtonlogout;

  public SelectShopActivity_ViewBinding(SelectShopActivity target) {
    // Uses the window's decor view as the lookup root, so binding has to happen after
    // setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
    this.target = target;

    View view;
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.spinnerSelectShop = Utils.findRequiredViewAsType(source, R.id.spinnerSelectShop, "field 'spinnerSelectShop'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", Button.class);
    viewButtonNext = view;
    // DebouncingOnClickListener ignores a click that arrives right after another handled click. A
    // quick double tap therefore runs onViewClicked once, rather than, for example, sending two
    // create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.editTextShopName = Utils.findRequiredViewAsType(source, R.id.editTextShopName, "field 'editTextShopName'", EditText.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.spinner2TimeZone = Utils.findRequiredViewAsType(source, R.id.spinner2TimeZone, "field 'spinner2TimeZone'", Spinner.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonCreat, "field 'buttonCreat' and method 'onViewClicked'");
    target.buttonCreat = Utils.castView(view, R.id.buttonCreat, "field 'buttonCreat'", Button.class);
    viewButtonCreat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonlogout, "field 'buttonlogout' and method 'onViewClicked'");
    target.buttonlogout = Utils.castView(view, R.id.buttonlogout, "field 'buttonlogout'", Button.class);
    viewButtonlogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", ConstraintLayout.class);
    target.ViewLoding = Utils.findRequiredViewAsType(source, R.id.ViewLoding, "field 'ViewLoding'", ConstraintLayout.class);
    target.ViewElement = Utils.findRequiredViewAsType(source, R.id.ViewElement, "field 'ViewElement'", ConstraintLayout.class);
    target.spinner2Currency = Utils.findRequiredViewAsType(source, R.id.spinner2Currency, "field 'spinner2Currency'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView7 = null;
    target.spinnerSelectShop = null;
    target.buttonNext = null;
    target.textView8 = null;
    target.editTextShopName = null;
    target.textView10 = null;
    target.spinner2TimeZone = null;
    target.textView11 = null;
    target.buttonCreat = null;
    target.buttonlogout = null;
    target.linearLayout4 = null;
    target.ViewLoding = null;
    target.ViewElement = null;
    target.spinner2Currency = null;

    // The saved views are used here because the target's button fields were nulled just above.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewButtonCreat.setOnClickListener(null);
    viewButtonCreat = null;
    viewButtonlogout.setOnClickListener(null);
    viewButtonlogout = null;
  }
}
