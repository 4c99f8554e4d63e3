package com.ralvovio.pos.Activity.Main;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

/**
 * Binds the views of MainActivityNetworkDevices and routes its three buttons to onViewClicked.
 * unbind undoes both.
 */
public class MainActivityNetworkDevices_ViewBinding implements Unbinder {
  private MainActivityNetworkDevices target;

  /**
   * Button views are kept here so that unbind can detach their click listeners after the target's
   * fields are cleared.
   */
  private View view7f090184;

  private View view7f090183;

  private View view7f09019a;

  public MainActivityNetworkDevices_ViewBinding(MainActivityNetworkDevices target) {
    // With only the activity given, the decor view is the root, so ids are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityNetworkDevices_ViewBinding(final MainActivityNetworkDevices target,
      View source) {
    this.target = target;

    View view;
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    // A missing id makes this throw, and the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.buttonCashe, "field 'buttonCashe' and method 'onViewClicked'");
    target.buttonCashe = Utils.castView(view, R.id.buttonCashe, "field 'buttonCashe'", Button.class);
    view7f090184 = view;
    // All three buttons call the same onViewClicked, so that method has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonsetting, "field 'buttonsetting' and method 'onViewClicked'");
    target.buttonsetting = Utils.castView(view, R.id.buttonsetting, "field 'buttonsetting'", Button.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textip = Utils.findRequiredViewAsType(source, R.id.textip, "field 'textip'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivityNetworkDevices target = this.target;
    // Clearing target first means a second unbind fails here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar4 = null;
    target.buttonCashe = null;
    target.buttonClose = null;
    target.buttonsetting = null;
    target.textip = null;
    target.textView12 = null;
    target.textViewInfo = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
