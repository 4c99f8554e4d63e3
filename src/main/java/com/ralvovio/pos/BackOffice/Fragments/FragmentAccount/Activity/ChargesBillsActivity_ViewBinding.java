/*
 * Wires ChargesBillsActivity's layout to its fields. The constructor looks up each required view
 * by id in the given root and casts it to the field's widget type. The close, pay-now and print
 * buttons each get a debouncing click listener that forwards to the activity's single
 * onViewClicked handler. Those three clickable views are also kept here so that unbind can detach
 * their listeners; unbind then nulls every bound field and may run only once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class ChargesBillsActivity_ViewBinding implements Unbinder {
  private ChargesBillsActivity target;

  private View buttonCloseView;

  private View buttonPayNowView;

  private View buttonPrintView;

  @UiThread
  public ChargesBillsActivity_ViewBinding(ChargesBillsActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargesBillsActivity_ViewBinding(final ChargesBillsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and the method if the layout
    // lacks this id, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    buttonCloseView = view;
    // All three buttons route to the same onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ConstraintLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.buttonPayNow, "field 'buttonPayNow' and method 'onViewClicked'");
    target.buttonPayNow = Utils.castView(view, R.id.buttonPayNow, "field 'buttonPayNow'", Button.class);
    buttonPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPrint, "field 'buttonPrint' and method 'onViewClicked'");
    target.buttonPrint = Utils.castView(view, R.id.buttonPrint, "field 'buttonPrint'", Button.class);
    buttonPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar18 = Utils.findRequiredViewAsType(source, R.id.progressBar18, "field 'progressBar18'", ProgressBar.class);
    target.textViewProgressBar = Utils.findRequiredViewAsType(source, R.id.textViewProgressBar, "field 'textViewProgressBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargesBillsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.footer = null;
    target.webView = null;
    target.buttonPayNow = null;
    target.buttonPrint = null;
    target.progressBar18 = null;
    target.textViewProgressBar = null;

    // The listeners capture the target, so they are removed from the stored views after the
    // activity's fields are nulled.
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
    buttonPayNowView.setOnClickListener(null);
    buttonPayNowView = null;
    buttonPrintView.setOnClickListener(null);
    buttonPrintView = null;
  }
}
