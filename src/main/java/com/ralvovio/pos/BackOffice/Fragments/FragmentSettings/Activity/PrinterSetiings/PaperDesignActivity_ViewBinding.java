/*
 * Connects PaperDesignActivity's annotated fields to the views in its layout and routes clicks on
 * the select, save and close buttons to its onViewClicked handler. The constructor looks each view
 * up by id and fails if one is missing or of the wrong type. It keeps the three button views so
 * that unbind can later detach their listeners. unbind may run only once: it clears the target's
 * view fields and the listeners, then refuses any further call.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.PrinterSetiings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class PaperDesignActivity_ViewBinding implements Unbinder {
  private PaperDesignActivity target;

  private View viewButtonSelect;

  private View viewButtonSave;

  private View viewButtonClose;

  @UiThread
  public PaperDesignActivity_ViewBinding(PaperDesignActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the layout must already be set, as onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperDesignActivity_ViewBinding(final PaperDesignActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the view is absent or is
    // not a TextView.
    target.textViewH1 = Utils.findRequiredViewAsType(source, R.id.editTextH1, "field 'textViewH1'", TextView.class);
    target.textViewH2 = Utils.findRequiredViewAsType(source, R.id.editTextH2, "field 'textViewH2'", TextView.class);
    target.textViewH3 = Utils.findRequiredViewAsType(source, R.id.editTextH3, "field 'textViewH3'", TextView.class);
    target.textViewH4 = Utils.findRequiredViewAsType(source, R.id.editTextH4, "field 'textViewH4'", TextView.class);
    target.textViewH5 = Utils.findRequiredViewAsType(source, R.id.editTextH5, "field 'textViewH5'", TextView.class);
    target.textViewH6 = Utils.findRequiredViewAsType(source, R.id.editTextH6, "field 'textViewH6'", TextView.class);
    target.textViewF1 = Utils.findRequiredViewAsType(source, R.id.editTextF1, "field 'textViewF1'", TextView.class);
    target.textViewF2 = Utils.findRequiredViewAsType(source, R.id.editTextF2, "field 'textViewF2'", TextView.class);
    target.showH1 = Utils.findRequiredViewAsType(source, R.id.showH1, "field 'showH1'", Switch.class);
    target.showH2 = Utils.findRequiredViewAsType(source, R.id.showH2, "field 'showH2'", Switch.class);
    target.showH3 = Utils.findRequiredViewAsType(source, R.id.showH3, "field 'showH3'", Switch.class);
    target.showH4 = Utils.findRequiredViewAsType(source, R.id.showH4, "field 'showH4'", Switch.class);
    target.showH5 = Utils.findRequiredViewAsType(source, R.id.showH5, "field 'showH5'", Switch.class);
    target.showH6 = Utils.findRequiredViewAsType(source, R.id.showH6, "field 'showH6'", Switch.class);
    target.showF1 = Utils.findRequiredViewAsType(source, R.id.showF1, "field 'showF1'", Switch.class);
    target.showF2 = Utils.findRequiredViewAsType(source, R.id.showF2, "field 'showF2'", Switch.class);
    target.showLogo = Utils.findRequiredViewAsType(source, R.id.showLogo, "field 'showLogo'", Switch.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar7, "field 'progressBar'", ProgressBar.class);
    // Looked up once as a plain view and then cast, so the same instance receives both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.buttonSelect, "field 'buttonSelect' and method 'onViewClicked'");
    target.buttonSelect = Utils.castView(view, R.id.buttonSelect, "field 'buttonSelect'", Button.class);
    // Kept so unbind can remove this listener later.
    viewButtonSelect = view;
    // The debouncing listener ignores a repeat click that arrives before its re-enable step has
    // run on the main thread, then forwards to the shared handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    viewButtonSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewButtonClose = view;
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
    PaperDesignActivity target = this.target;
    // A second unbind fails loudly instead of quietly clearing fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity.
    this.target = null;

    target.textViewH1 = null;
    target.textViewH2 = null;
    target.textViewH3 = null;
    target.textViewH4 = null;
    target.textViewH5 = null;
    target.textViewH6 = null;
    target.textViewF1 = null;
    target.textViewF2 = null;
    target.showH1 = null;
    target.showH2 = null;
    target.showH3 = null;
    target.showH4 = null;
    target.showH5 = null;
    target.showH6 = null;
    target.showF1 = null;
    target.showF2 = null;
    target.showLogo = null;
    target.progressBar = null;
    target.buttonSelect = null;
    target.imageLogo = null;
    target.buttonSave = null;
    target.buttonClose = null;

    // The listeners hold a reference to the target, so they are detached here to let the activity
    // be collected.
    viewButtonSelect.setOnClickListener(null);
    viewButtonSelect = null;
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
