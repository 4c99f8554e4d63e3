/*
 * Binds ReasonAddEditActivity's text field and two buttons from a root view, sends both button
 * clicks to onViewClicked, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as that root. The two-argument one fills the target's fields, so the
 * activity's bound fields stay null until it has run. unbind may be called only once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Connects the activity's fields and button clicks by view id, and clears them again in unbind.
 */
public class ReasonAddEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards is what marks the bindings as cleared.
   */
  private ReasonAddEditActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view later.
   */
  private View buttonSaveView;
  private View buttonCloseView;

  @UiThread
  public ReasonAddEditActivity_ViewBinding(ReasonAddEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonAddEditActivity_ViewBinding(final ReasonAddEditActivity target, View source) {
    this.target = target;

    View view;
    target.editTextReason = Utils.findRequiredViewAsType(source, R.id.editTextReason, "field 'editTextReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonAddEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextReason = null;
    target.buttonSave = null;
    target.buttonClose = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // the anonymous classes.
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
