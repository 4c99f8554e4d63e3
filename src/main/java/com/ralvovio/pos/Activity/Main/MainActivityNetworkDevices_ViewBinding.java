/*
 * Attaches the MainActivityNetworkDevices fields to the views with matching ids in the given root.
 * It wires buttonCashe, buttonClose and buttonsetting to the single onViewClicked handler, which
 * receives the clicked view. A missing view makes its lookup throw with a message naming the
 * field. unbind clears every field and listener so the activity no longer holds these views.
 */
package com.ralvovio.pos.Activity.Main;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class MainActivityNetworkDevices_ViewBinding implements Unbinder {
  private MainActivityNetworkDevices target;

  private View viewButtonCashe;

  private View viewButtonClose;

  private View viewButtonsetting;

  /**
   * Searches from the window's decor view, so it must be called after the content view is set.
   */
  public MainActivityNetworkDevices_ViewBinding(MainActivityNetworkDevices target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityNetworkDevices_ViewBinding(final MainActivityNetworkDevices target,
      View source) {
    this.target = target;

    View view;
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    // Each button is looked up once, cast to Button and kept in its own field for unbind. Its
    // listener forwards to onViewClicked, so that handler must tell the three buttons apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.buttonCashe, "field 'buttonCashe' and method 'onViewClicked'");
    target.buttonCashe = Utils.castView(view, R.id.buttonCashe, "field 'buttonCashe'", Button.class);
    viewButtonCashe = view;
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
    view = Utils.findRequiredView(source, R.id.buttonsetting, "field 'buttonsetting' and method 'onViewClicked'");
    target.buttonsetting = Utils.castView(view, R.id.buttonsetting, "field 'buttonsetting'", Button.class);
    viewButtonsetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views get no listener, so unbind only nulls their fields.
    target.textip = Utils.findRequiredViewAsType(source, R.id.textip, "field 'textip'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivityNetworkDevices target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar4 = null;
    target.buttonCashe = null;
    target.buttonClose = null;
    target.buttonsetting = null;
    target.textip = null;
    target.textView12 = null;
    target.textViewInfo = null;

    // Listeners are removed from the kept views so the buttons no longer reference the released
    // activity.
    viewButtonCashe.setOnClickListener(null);
    viewButtonCashe = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
    viewButtonsetting.setOnClickListener(null);
    viewButtonsetting = null;
  }
}
