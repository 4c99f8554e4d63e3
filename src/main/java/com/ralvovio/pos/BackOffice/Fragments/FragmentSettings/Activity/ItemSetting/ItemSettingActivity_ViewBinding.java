/*
 * Binds ItemSettingActivity's floating add button, item list and progress bar to its layout, and
 * sends debounced clicks on the button to onViewClicked. unbind clears the three fields, detaches
 * the listener and refuses to run a second time.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovio.pos.R;

public class ItemSettingActivity_ViewBinding implements Unbinder {
  private ItemSettingActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewFbAddnew;

  @UiThread
  public ItemSettingActivity_ViewBinding(ItemSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemSettingActivity_ViewBinding(final ItemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if fb_addnew is absent from the layout, and the error message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.fb_addnew, "field 'fbAddnew' and method 'onViewClicked'");
    target.fbAddnew = Utils.castView(view, R.id.fb_addnew, "field 'fbAddnew'", FloatingActionButton.class);
    viewFbAddnew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.itemList = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'itemList'", ListView.class);
    target.progressBar6 = Utils.findRequiredViewAsType(source, R.id.progressBar6, "field 'progressBar6'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSettingActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbAddnew = null;
    target.itemList = null;
    target.progressBar6 = null;

    viewFbAddnew.setOnClickListener(null);
    viewFbAddnew = null;
  }
}
