/*
 * Connects NoteAndExtraActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the add button to onViewClicked. unbind reverses this and may run only once. A
 * missing or wrongly typed view makes binding fail with a message naming the field.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings;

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

public class NoteAndExtraActivity_ViewBinding implements Unbinder {
  private NoteAndExtraActivity target;

  private View viewFbAddnew;

  @UiThread
  public NoteAndExtraActivity_ViewBinding(NoteAndExtraActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteAndExtraActivity_ViewBinding(final NoteAndExtraActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.fb_addnew, "field 'fbAddnew' and method 'onViewClicked'");
    target.fbAddnew = Utils.castView(view, R.id.fb_addnew, "field 'fbAddnew'", FloatingActionButton.class);
    // Kept so unbind can clear the click listener.
    viewFbAddnew = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens a single add screen.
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
  @CallSuper
  public void unbind() {
    NoteAndExtraActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbAddnew = null;
    target.progressBar6 = null;
    target.itemList = null;

    viewFbAddnew.setOnClickListener(null);
    viewFbAddnew = null;
  }
}
