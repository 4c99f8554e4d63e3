/*
 * Connects Fragment_Settings to its inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's field and, for buttons, adds a debounced click listener that
 * calls the matching onViewClicked overload. It keeps each clickable view so unbind can later
 * remove those listeners and null every bound field. The constructor must run before any bound
 * field is used, and unbind may run only once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Returned as an Unbinder, so the owner can release the views when the fragment's view is torn
 * down.
 */
public class Fragment_Settings_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already gone.
   */
  private Fragment_Settings target;

  /**
   * Kept only so unbind can remove the listeners set here. The fragment's fields are nulled
   * separately.
   */
  private View buttonItemClickView;
  private View buttonCategoriesClickView;
  private View buttonNoteAndExtraClickView;
  private View buttonMandatoryitemsClickView;
  private View buttonKitchenMonitorClickView;
  private View buttonUsersClickView;
  private View buttonReasonClickView;
  private View buttonShopSettingsClickView;
  private View buttonRENEWClickView;
  private View buttonPrinterSettingClickView;

  @UiThread
  public Fragment_Settings_ViewBinding(final Fragment_Settings target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming this field and method if the id is missing from
    // the layout. The view is therefore never null afterwards.
    view = Utils.findRequiredView(source, R.id.buttonItem, "field 'buttonItem' and method 'onViewClicked'");
    // The cast fails with an exception naming the field if the view is not a Button.
    target.buttonItem = Utils.castView(view, R.id.buttonItem, "field 'buttonItem'", Button.class);
    buttonItemClickView = view;
    // A debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCategories, "field 'buttonCategories' and method 'onViewClicked'");
    target.buttonCategories = Utils.castView(view, R.id.buttonCategories, "field 'buttonCategories'", Button.class);
    buttonCategoriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNoteAndExtra, "field 'buttonNoteAndExtra' and method 'onViewClicked'");
    target.buttonNoteAndExtra = Utils.castView(view, R.id.buttonNoteAndExtra, "field 'buttonNoteAndExtra'", Button.class);
    buttonNoteAndExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMandatoryitems, "field 'buttonMandatoryitems' and method 'onViewClicked'");
    target.buttonMandatoryitems = Utils.castView(view, R.id.buttonMandatoryitems, "field 'buttonMandatoryitems'", Button.class);
    buttonMandatoryitemsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The mandatory-items button calls the no-argument overload, matching its separate OnClick
        // binding.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonKitchenMonitor, "field 'buttonKitchenMonitor' and method 'onViewClicked'");
    target.buttonKitchenMonitor = Utils.castView(view, R.id.buttonKitchenMonitor, "field 'buttonKitchenMonitor'", Button.class);
    buttonKitchenMonitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonUsers, "field 'buttonUsers' and method 'onViewClicked'");
    target.buttonUsers = Utils.castView(view, R.id.buttonUsers, "field 'buttonUsers'", Button.class);
    buttonUsersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReason, "field 'buttonReason' and method 'onViewClicked'");
    target.buttonReason = Utils.castView(view, R.id.buttonReason, "field 'buttonReason'", Button.class);
    buttonReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShopSettings, "field 'buttonShopSettings' and method 'onViewClicked'");
    target.buttonShopSettings = Utils.castView(view, R.id.buttonShopSettings, "field 'buttonShopSettings'", Button.class);
    buttonShopSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no click handler, so finding and casting happen in one call and no view is
    // kept for unbind.
    target.spinner5 = Utils.findRequiredViewAsType(source, R.id.spinner5, "field 'spinner5'", Spinner.class);
    target.progressBar14 = Utils.findRequiredViewAsType(source, R.id.progressBar14, "field 'progressBar14'", ProgressBar.class);
    target.linearLayout9 = Utils.findRequiredViewAsType(source, R.id.linearLayout9, "field 'linearLayout9'", ConstraintLayout.class);
    target.layoutExpired = Utils.findRequiredViewAsType(source, R.id.layoutExpired, "field 'layoutExpired'", ConstraintLayout.class);
    target.ScrollView1 = Utils.findRequiredViewAsType(source, R.id.ScrollView1, "field 'ScrollView1'", NestedScrollView.class);
    // The RENEW button lives inside the expired panel but is bound in the same way as the others.
    view = Utils.findRequiredView(source, R.id.buttonRENEW, "field 'buttonRENEW' and method 'onViewClicked'");
    target.buttonRENEW = Utils.castView(view, R.id.buttonRENEW, "field 'buttonRENEW'", Button.class);
    buttonRENEWClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrinterSetting, "field 'buttonPrinterSetting' and method 'onViewClicked'");
    target.buttonPrinterSetting = Utils.castView(view, R.id.buttonPrinterSetting, "field 'buttonPrinterSetting'", Button.class);
    buttonPrinterSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment_Settings target = this.target;
    // A second call fails here instead of dereferencing already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed layout after unbind.
    target.buttonItem = null;
    target.buttonCategories = null;
    target.buttonNoteAndExtra = null;
    target.buttonMandatoryitems = null;
    target.buttonKitchenMonitor = null;
    target.buttonUsers = null;
    target.buttonReason = null;
    target.buttonShopSettings = null;
    target.spinner5 = null;
    target.progressBar14 = null;
    target.linearLayout9 = null;
    target.layoutExpired = null;
    target.ScrollView1 = null;
    target.buttonRENEW = null;
    target.buttonPrinterSetting = null;

    // Each anonymous listener captures target, so removing it drops the views' reference to the
    // fragment.
    buttonItemClickView.setOnClickListener(null);
    buttonItemClickView = null;
    buttonCategoriesClickView.setOnClickListener(null);
    buttonCategoriesClickView = null;
    buttonNoteAndExtraClickView.setOnClickListener(null);
    buttonNoteAndExtraClickView = null;
    buttonMandatoryitemsClickView.setOnClickListener(null);
    buttonMandatoryitemsClickView = null;
    buttonKitchenMonitorClickView.setOnClickListener(null);
    buttonKitchenMonitorClickView = null;
    buttonUsersClickView.setOnClickListener(null);
    buttonUsersClickView = null;
    buttonReasonClickView.setOnClickListener(null);
    buttonReasonClickView = null;
    buttonShopSettingsClickView.setOnClickListener(null);
    buttonShopSettingsClickView = null;
    buttonRENEWClickView.setOnClickListener(null);
    buttonRENEWClickView = null;
    buttonPrinterSettingClickView.setOnClickListener(null);
    buttonPrinterSettingClickView = null;
  }
}
