/*
 * ButterKnife binding for CategorySettingActivity. It finds the progress bar, add button and list
 * by id in the window's decor view, stores them in the activity's fields, and sends add-button
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting;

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

public class CategorySettingActivity_ViewBinding implements Unbinder {
  private CategorySettingActivity target;

  private View fbAddnewView;

  @UiThread
  public CategorySettingActivity_ViewBinding(CategorySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategorySettingActivity_ViewBinding(final CategorySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type.
    target.progressBarCat = Utils.findRequiredViewAsType(source, R.id.progressBarCat, "field 'progressBarCat'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fb_addnew, "field 'fbAddnew' and method 'onViewClicked'");
    target.fbAddnew = Utils.castView(view, R.id.fb_addnew, "field 'fbAddnew'", FloatingActionButton.class);
    fbAddnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.List = Utils.findRequiredViewAsType(source, R.id.List, "field 'List'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarCat = null;
    target.fbAddnew = null;
    target.List = null;

    // Removing the click listener drops the anonymous listener's reference to the activity.
    fbAddnewView.setOnClickListener(null);
    fbAddnewView = null;
  }
}
