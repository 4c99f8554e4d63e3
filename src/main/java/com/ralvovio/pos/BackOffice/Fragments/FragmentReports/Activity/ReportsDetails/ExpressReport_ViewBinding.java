/*
 * Binds ExpressReport's annotated view fields to views found by id under a root view, which is the
 * window's decor view by default. Clicks on the close, print and calendar buttons are routed to
 * onViewClicked through debouncing listeners. Every lookup is required, so a missing or wrongly
 * typed view fails at bind time with the quoted field name. The three clickable views are kept so
 * unbind can detach their listeners; unbind clears the target's fields and works only once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class ExpressReport_ViewBinding implements Unbinder {
  private ExpressReport target;

  private View buttonCloseView;

  private View buttonPrintView;

  private View buttonCalendarView;

  public ExpressReport_ViewBinding(ExpressReport target) {
    // Uses the whole window as the search root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressReport_ViewBinding(final ExpressReport target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar18 = Utils.findRequiredViewAsType(source, R.id.progressBar18, "field 'progressBar18'", ProgressBar.class);
    target.textViewProgressBar = Utils.findRequiredViewAsType(source, R.id.textViewProgressBar, "field 'textViewProgressBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    buttonCloseView = view;
    // The debouncing listener keeps rapid repeated taps from running onViewClicked more than once.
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
    view = Utils.findRequiredView(source, R.id.buttonCalendar, "field 'buttonCalendar' and method 'onViewClicked'");
    target.buttonCalendar = Utils.castView(view, R.id.buttonCalendar, "field 'buttonCalendar'", Button.class);
    buttonCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressReport target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar18 = null;
    target.textViewProgressBar = null;
    target.buttonClose = null;
    target.buttonPrint = null;
    target.buttonCalendar = null;

    // Listeners are removed because each one holds a reference to the target activity.
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
    buttonPrintView.setOnClickListener(null);
    buttonPrintView = null;
    buttonCalendarView.setOnClickListener(null);
    buttonCalendarView = null;
  }
}
