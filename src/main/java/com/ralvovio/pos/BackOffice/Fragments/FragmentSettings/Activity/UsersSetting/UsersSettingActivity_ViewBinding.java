/*
 * Connects UsersSettingActivity to its add button, progress bar and list view, and routes add
 * button clicks through a debouncing listener to onViewClicked. unbind nulls the fields and
 * removes the listener, and it throws if called twice.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovio.pos.R;

public class UsersSettingActivity_ViewBinding implements Unbinder {
  private UsersSettingActivity target;

  private View viewFbAddnew;

  /**
   * Looks up views from the decor view, so setContentView must come first, as it does in onCreate.
   */
  public UsersSettingActivity_ViewBinding(UsersSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsersSettingActivity_ViewBinding(final UsersSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fb_addnew, "field 'fbAddnew' and method 'onViewClicked'");
    target.fbAddnew = Utils.castView(view, R.id.fb_addnew, "field 'fbAddnew'", FloatingActionButton.class);
    viewFbAddnew = view;
    // The clicked view is dropped, because the activity's handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.progressBar6 = Utils.findRequiredViewAsType(source, R.id.progressBar6, "field 'progressBar6'", ProgressBar.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'itemList'", ListView.class);
  }

  @Override
  public void unbind() {
    UsersSettingActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbAddnew = null;
    target.progressBar6 = null;
    target.itemList = null;

    viewFbAddnew.setOnClickListener(null);
    viewFbAddnew = null;
  }
}
