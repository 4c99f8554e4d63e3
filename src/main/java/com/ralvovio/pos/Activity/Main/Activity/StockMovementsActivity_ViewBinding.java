/*
 * Binds the StockMovementsActivity view fields to their layout views by id, routes clicks on the
 * close button to onViewClicked, and releases both in unbind. Each lookup requires its view to
 * exist, so binding has to happen after the layout is set.
 */
package com.ralvovio.pos.Activity.Main.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class StockMovementsActivity_ViewBinding implements Unbinder {
  private StockMovementsActivity target;

  private View viewButtonClose;

  /**
   * Uses the window's decor view as the root in which the views are searched.
   */
  public StockMovementsActivity_ViewBinding(StockMovementsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockMovementsActivity_ViewBinding(final StockMovementsActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar18 = Utils.findRequiredViewAsType(source, R.id.progressBar18, "field 'progressBar18'", ProgressBar.class);
    target.textViewProgressBar = Utils.findRequiredViewAsType(source, R.id.textViewProgressBar, "field 'textViewProgressBar'", TextView.class);
    // The close button is also kept in viewButtonClose so that unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewButtonClose = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, then
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner8 = Utils.findRequiredViewAsType(source, R.id.spinner8, "field 'spinner8'", Spinner.class);
  }

  @Override
  public void unbind() {
    StockMovementsActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar18 = null;
    target.textViewProgressBar = null;
    target.buttonClose = null;
    target.spinner8 = null;

    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
