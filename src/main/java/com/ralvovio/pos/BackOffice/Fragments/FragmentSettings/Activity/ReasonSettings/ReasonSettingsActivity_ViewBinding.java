/*
 * Looks up ReasonSettingsActivity's progress bar, floating add button and list from a root view,
 * and stores them in the activity's fields. Clicks on the add button go to the no-argument
 * onViewClicked. unbind clears the fields and the listener, and throws if it is called twice.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings;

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

/**
 * Binds the progress bar, the list and the add button, and routes add-button clicks to
 * onViewClicked.
 */
public class ReasonSettingsActivity_ViewBinding implements Unbinder {
  private ReasonSettingsActivity target;

  /**
   * Only the add button gets a listener, so it is the only view kept for unbind.
   */
  private View fbAddnewView;

  @UiThread
  public ReasonSettingsActivity_ViewBinding(ReasonSettingsActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonSettingsActivity_ViewBinding(final ReasonSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.progressBarReason = Utils.findRequiredViewAsType(source, R.id.progressBarReason, "field 'progressBarReason'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fb_addnew, "field 'fbAddnew' and method 'onViewClicked'");
    target.fbAddnew = Utils.castView(view, R.id.fb_addnew, "field 'fbAddnew'", FloatingActionButton.class);
    fbAddnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list is looked up after the button. Each lookup fails with the quoted field name if its
    // id is missing from the layout.
    target.List = Utils.findRequiredViewAsType(source, R.id.List, "field 'List'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonSettingsActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarReason = null;
    target.fbAddnew = null;
    target.List = null;

    // Detaching the listener stops the button from keeping the activity reachable.
    fbAddnewView.setOnClickListener(null);
    fbAddnewView = null;
  }
}
