/*
 * Finds the activity's bottom navigation and container views by id and assigns them to its fields;
 * findRequiredViewAsType fails when a view is missing or has the wrong type. Unbind clears both
 * fields and throws if it is called a second time.
 */
package com.ralvovio.pos.BackOffice;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvovio.pos.R;

public class MainBackOfficeActivity_ViewBinding implements Unbinder {
  private MainBackOfficeActivity target;

  public MainBackOfficeActivity_ViewBinding(MainBackOfficeActivity target) {
    // The activity's window decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MainBackOfficeActivity_ViewBinding(MainBackOfficeActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainBackOfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
    target.container = null;
  }
}
