/*
 * Binds the views of a payment-finish layout to fields of a FragmentFinish and sends their clicks
 * to its handler methods, then reverses that binding in unbind. The constructor finds each view by
 * resource id under the source view and casts it to TextView or Button before storing it on the
 * target. For each clickable view it also keeps a private reference and sets a
 * DebouncingOnClickListener. Most listeners call target.onViewClicked first and then a specific
 * handler; the void-service and check listeners call only their own handler. unbind may run once
 * after construction; a second call throws IllegalStateException.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentFinsh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Holds the bound fragment and every view that got a click listener, so that unbind can clear
 * fields and listeners in a single pass. Implementing Unbinder lets the fragment keep this object
 * and release the views when its own view hierarchy goes away.
 */
public class FragmentFinish_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. unbind uses a null value here to
   * detect that it has already run.
   */
  private FragmentFinish target;

  /**
   * Each ...ViewRef field keeps its own copy of a clickable view because unbind nulls the target's
   * fields before it removes the listeners. Without these copies, unbind could no longer reach the
   * views. The check view's reference is kept here even though its field on the target is typed as
   * TextView.
   */
  private View visaViewRef;
  private View masterViewRef;
  private View americanExpressViewRef;
  private View price1ViewRef;
  private View price2ViewRef;
  private View price3ViewRef;
  private View price4ViewRef;
  private View price5ViewRef;
  private View price6ViewRef;
  private View discountViewRef;
  private View voidServesViewRef;
  private View voidMinmumViewRef;
  private View voidTaxViewRef;
  private View clc7ViewRef;
  private View clc8ViewRef;
  private View clc9ViewRef;
  private View clc4ViewRef;
  private View clc5ViewRef;
  private View clc6ViewRef;
  private View clcOneViewRef;
  private View clcTowViewRef;
  private View clcTreeViewRef;
  private View clcCViewRef;
  private View clc0ViewRef;
  private View clcDotViewRef;
  private View backViewRef;
  private View fianlOkViewRef;
  private View checkViewRef;

  /**
   * Every lookup is required, so a layout that lacks any listed id, or holds a view of the wrong
   * type, makes the constructor throw IllegalStateException. Binding stops at the first failure,
   * and the views before it stay bound.
   */
  public FragmentFinish_ViewBinding(final FragmentFinish target, View source) {
    this.target = target;

    // A single local is reused for each clickable view. It carries the found view from the lookup
    // to the cast, the saved reference and the listener.
    View view;
    // Display-only text views are found and cast in one call and get no listener. The quoted
    // description is used only in the exception message when the view is missing or has the wrong
    // type.
    target.finshTxtTybe = Utils.findRequiredViewAsType(source, R.id.finsh_txtTybe, "field 'finshTxtTybe'", TextView.class);
    target.finshTxtSubtotal = Utils.findRequiredViewAsType(source, R.id.finsh_SupTotal, "field 'finshTxtSubtotal'", TextView.class);
    // For clickable views, the view is first found as a plain View so the same object can be
    // stored and given a listener. The cast to the field type then happens separately.
    view = Utils.findRequiredView(source, R.id.finsh_visa, "field 'finshVisa', method 'onViewClicked', and method 'cardTypeClick'");
    target.finshVisa = Utils.castView(view, R.id.finsh_visa, "field 'finshVisa'", Button.class);
    visaViewRef = view;
    // The anonymous listener captures the final target parameter. While the listener stays on the
    // view, the view keeps the fragment reachable. The two calls run in order, onViewClicked and
    // then cardTypeClick, each with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.cardTypeClick(v);
      }
    });
    // The Visa, Master and American Express buttons share one shape: onViewClicked then
    // cardTypeClick. cardTypeClick receives the view, so it has to tell the card from that
    // argument.
    view = Utils.findRequiredView(source, R.id.finsh_master, "field 'finshMaster', method 'onViewClicked', and method 'cardTypeClick'");
    target.finshMaster = Utils.castView(view, R.id.finsh_master, "field 'finshMaster'", Button.class);
    masterViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.cardTypeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_american_express, "field 'finshAmericanExpress', method 'onViewClicked', and method 'cardTypeClick'");
    target.finshAmericanExpress = Utils.castView(view, R.id.finsh_american_express, "field 'finshAmericanExpress'", Button.class);
    americanExpressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.cardTypeClick(v);
      }
    });
    // The six price buttons all call priceButtonClick with the clicked view. Since the handler is
    // shared, it must pick the amount or button from v rather than from the listener.
    view = Utils.findRequiredView(source, R.id.finsh_price1, "field 'finshPrice1', method 'onViewClicked', and method 'priceButtonClick'");
    target.finshPrice1 = Utils.castView(view, R.id.finsh_price1, "field 'finshPrice1'", Button.class);
    price1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.priceButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_price2, "field 'finshPrice2', method 'onViewClicked', and method 'priceButtonClick'");
    target.finshPrice2 = Utils.castView(view, R.id.finsh_price2, "field 'finshPrice2'", Button.class);
    price2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.priceButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_price3, "field 'finshPrice3', method 'onViewClicked', and method 'priceButtonClick'");
    target.finshPrice3 = Utils.castView(view, R.id.finsh_price3, "field 'finshPrice3'", Button.class);
    price3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.priceButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_price4, "field 'finshPrice4', method 'onViewClicked', and method 'priceButtonClick'");
    target.finshPrice4 = Utils.castView(view, R.id.finsh_price4, "field 'finshPrice4'", Button.class);
    price4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.priceButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_price5, "field 'finshPrice5', method 'onViewClicked', and method 'priceButtonClick'");
    target.finshPrice5 = Utils.castView(view, R.id.finsh_price5, "field 'finshPrice5'", Button.class);
    price5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.priceButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_price6, "field 'finshPrice6', method 'onViewClicked', and method 'priceButtonClick'");
    target.finshPrice6 = Utils.castView(view, R.id.finsh_price6, "field 'finshPrice6'", Button.class);
    price6ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.priceButtonClick(v);
      }
    });
    // Discount, minimum-void and tax-void buttons pass the view only to onViewClicked. Their
    // specific handlers take no arguments.
    view = Utils.findRequiredView(source, R.id.finsh_discount, "field 'finshDiscount', method 'onViewClicked', and method 'discountOnclick'");
    target.finshDiscount = Utils.castView(view, R.id.finsh_discount, "field 'finshDiscount'", Button.class);
    discountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.discountOnclick();
      }
    });
    // This listener alone among the buttons skips onViewClicked. Clicking the void-service button
    // runs only voidServesOnclick.
    view = Utils.findRequiredView(source, R.id.finsh_VoidSer, "field 'finshVoidSer' and method 'voidServesOnclick'");
    target.finshVoidSer = Utils.castView(view, R.id.finsh_VoidSer, "field 'finshVoidSer'", Button.class);
    voidServesViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voidServesOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_VoidMinmum, "field 'finshVoidMinmum', method 'onViewClicked', and method 'voidVoidMinmumOnclick'");
    target.finshVoidMinmum = Utils.castView(view, R.id.finsh_VoidMinmum, "field 'finshVoidMinmum'", Button.class);
    voidMinmumViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.voidVoidMinmumOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_VoidTax, "field 'finshVoidTax', method 'onViewClicked', and method 'voidTaxOnclick'");
    target.finshVoidTax = Utils.castView(view, R.id.finsh_VoidTax, "field 'finshVoidTax'", Button.class);
    voidTaxViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.voidTaxOnclick();
      }
    });
    // The calculator display text view is bound without a listener, between the void buttons and
    // the keypad.
    target.finshClcText = Utils.findRequiredViewAsType(source, R.id.finsh_Clc_Text, "field 'finshClcText'", TextView.class);
    // The field set here is finshClcSeven, while the id and the error description use the name
    // finshClc7. The same mismatch appears for keys 8, 9, 4, 5 and 6. To find these bindings,
    // search for the field names.
    view = Utils.findRequiredView(source, R.id.finsh_Clc_7, "field 'finshClc7', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcSeven = Utils.castView(view, R.id.finsh_Clc_7, "field 'finshClc7'", Button.class);
    clc7ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_Clc_8, "field 'finshClc8', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcEight = Utils.castView(view, R.id.finsh_Clc_8, "field 'finshClc8'", Button.class);
    clc8ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_Clc_9, "field 'finshClc9', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcNine = Utils.castView(view, R.id.finsh_Clc_9, "field 'finshClc9'", Button.class);
    clc9ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    // The digit keys are bound in the order 7, 8, 9, 4, 5, 6, then 1, 2, 3. Only the order of
    // lookups follows that layout; the result does not depend on it unless a lookup fails.
    view = Utils.findRequiredView(source, R.id.finsh_Clc_4, "field 'finshClc4', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcFore = Utils.castView(view, R.id.finsh_Clc_4, "field 'finshClc4'", Button.class);
    clc4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_Clc_5, "field 'finshClc5', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcFifty = Utils.castView(view, R.id.finsh_Clc_5, "field 'finshClc5'", Button.class);
    clc5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_Clc_6, "field 'finshClc6', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcSex = Utils.castView(view, R.id.finsh_Clc_6, "field 'finshClc6'", Button.class);
    clc6ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    // Each keypad listener passes the clicked view to both onViewClicked and onViewClickedCls.
    // onViewClickedCls has to work out which key was pressed from that view.
    view = Utils.findRequiredView(source, R.id.finsh_Clc_one, "field 'finshClcOne', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcOne = Utils.castView(view, R.id.finsh_Clc_one, "field 'finshClcOne'", Button.class);
    clcOneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_Clc_tow, "field 'finshClcTow', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcTow = Utils.castView(view, R.id.finsh_Clc_tow, "field 'finshClcTow'", Button.class);
    clcTowViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_Clc_tree, "field 'finshClcTree', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcTree = Utils.castView(view, R.id.finsh_Clc_tree, "field 'finshClcTree'", Button.class);
    clcTreeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    // The C key uses the same handler pair as the digits. Clearing must therefore be decided
    // inside onViewClickedCls from the view it receives.
    view = Utils.findRequiredView(source, R.id.finsh_Clc_C, "field 'finshClcC', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcC = Utils.castView(view, R.id.finsh_Clc_C, "field 'finshClcC'", Button.class);
    clcCViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_Clc_0, "field 'finshClc0', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClc0 = Utils.castView(view, R.id.finsh_Clc_0, "field 'finshClc0'", Button.class);
    clc0ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    // The dot key also goes to onViewClickedCls, so the shared handler takes in decimal-point
    // input too.
    view = Utils.findRequiredView(source, R.id.finsh_Clc_dot, "field 'finshClcDot', method 'onViewClicked', and method 'onViewClickedCls'");
    target.finshClcDot = Utils.castView(view, R.id.finsh_Clc_dot, "field 'finshClcDot'", Button.class);
    clcDotViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onViewClickedCls(v);
      }
    });
    // The back button runs onViewClicked with the view and then backsOnclick with no argument.
    view = Utils.findRequiredView(source, R.id.finsh_BACK, "field 'finshBACK', method 'onViewClicked', and method 'backsOnclick'");
    target.finshBACK = Utils.castView(view, R.id.finsh_BACK, "field 'finshBACK'", Button.class);
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.backsOnclick();
      }
    });
    // The final OK button runs onViewClicked and then finalOkButton, both with the clicked view.
    view = Utils.findRequiredView(source, R.id.finsh_FianlOK, "field 'finshFianlOK', method 'onViewClicked', and method 'finalOkButton'");
    target.finshFianlOK = Utils.castView(view, R.id.finsh_FianlOK, "field 'finshFianlOK'", Button.class);
    fianlOkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.finalOkButton(v);
      }
    });
    // The change and pay text views are display-only and are bound the same way as the first two
    // text views.
    target.finshtxtChange = Utils.findRequiredViewAsType(source, R.id.finsh_Change, "field 'finshtxtChange'", TextView.class);
    target.finshtxtPay = Utils.findRequiredViewAsType(source, R.id.finsh_Pay, "field 'finshtxtPay'", TextView.class);
    // This clickable view is cast to TextView, not Button, and its listener calls only
    // CeckOutClick. The field is named finshtxtCechk here and in the description string.
    view = Utils.findRequiredView(source, R.id.finsh_CHECK, "field 'finshtxtCechk' and method 'CeckOutClick'");
    target.finshtxtCechk = Utils.castView(view, R.id.finsh_CHECK, "field 'finshtxtCechk'", TextView.class);
    checkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CeckOutClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local so it can still be used after this.target is cleared just
    // below.
    FragmentFinish target = this.target;
    // A null target means unbind has already run on this instance. The call throws rather than
    // doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above, even if the
    // rest of this method throws.
    this.target = null;

    // Every field the constructor assigned on the target is reset to null, 33 in all, including
    // the four text views and the check view. Handlers on the fragment that read these fields
    // after unbind will see null.
    target.finshTxtTybe = null;
    target.finshTxtSubtotal = null;
    target.finshVisa = null;
    target.finshMaster = null;
    target.finshAmericanExpress = null;
    target.finshPrice1 = null;
    target.finshPrice2 = null;
    target.finshPrice3 = null;
    target.finshPrice4 = null;
    target.finshPrice5 = null;
    target.finshPrice6 = null;
    target.finshDiscount = null;
    target.finshVoidSer = null;
    target.finshVoidMinmum = null;
    target.finshVoidTax = null;
    target.finshClcText = null;
    target.finshClcSeven = null;
    target.finshClcEight = null;
    target.finshClcNine = null;
    target.finshClcFore = null;
    target.finshClcFifty = null;
    target.finshClcSex = null;
    target.finshClcOne = null;
    target.finshClcTow = null;
    target.finshClcTree = null;
    target.finshClcC = null;
    target.finshClc0 = null;
    target.finshClcDot = null;
    target.finshBACK = null;
    target.finshFianlOK = null;
    target.finshtxtChange = null;
    target.finshtxtPay = null;
    target.finshtxtCechk = null;

    // Each listener is removed through the saved reference, not the target field, because those
    // fields are already null. Removing it drops the captured fragment from the view. Each
    // reference is then nulled so this object no longer holds the view.
    visaViewRef.setOnClickListener(null);
    visaViewRef = null;
    masterViewRef.setOnClickListener(null);
    masterViewRef = null;
    americanExpressViewRef.setOnClickListener(null);
    americanExpressViewRef = null;
    price1ViewRef.setOnClickListener(null);
    price1ViewRef = null;
    price2ViewRef.setOnClickListener(null);
    price2ViewRef = null;
    price3ViewRef.setOnClickListener(null);
    price3ViewRef = null;
    price4ViewRef.setOnClickListener(null);
    price4ViewRef = null;
    price5ViewRef.setOnClickListener(null);
    price5ViewRef = null;
    price6ViewRef.setOnClickListener(null);
    price6ViewRef = null;
    discountViewRef.setOnClickListener(null);
    discountViewRef = null;
    voidServesViewRef.setOnClickListener(null);
    voidServesViewRef = null;
    voidMinmumViewRef.setOnClickListener(null);
    voidMinmumViewRef = null;
    voidTaxViewRef.setOnClickListener(null);
    voidTaxViewRef = null;
    // The keypad listeners are removed in the same order they were added. Order does not matter
    // here because each view is cleared independently.
    clc7ViewRef.setOnClickListener(null);
    clc7ViewRef = null;
    clc8ViewRef.setOnClickListener(null);
    clc8ViewRef = null;
    clc9ViewRef.setOnClickListener(null);
    clc9ViewRef = null;
    clc4ViewRef.setOnClickListener(null);
    clc4ViewRef = null;
    clc5ViewRef.setOnClickListener(null);
    clc5ViewRef = null;
    clc6ViewRef.setOnClickListener(null);
    clc6ViewRef = null;
    clcOneViewRef.setOnClickListener(null);
    clcOneViewRef = null;
    clcTowViewRef.setOnClickListener(null);
    clcTowViewRef = null;
    clcTreeViewRef.setOnClickListener(null);
    clcTreeViewRef = null;
    clcCViewRef.setOnClickListener(null);
    clcCViewRef = null;
    clc0ViewRef.setOnClickListener(null);
    clc0ViewRef = null;
    clcDotViewRef.setOnClickListener(null);
    clcDotViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    fianlOkViewRef.setOnClickListener(null);
    fianlOkViewRef = null;
    // The check view is cleared last. After this line, this object holds no views and no target.
    checkViewRef.setOnClickListener(null);
    checkViewRef = null;
  }
}
