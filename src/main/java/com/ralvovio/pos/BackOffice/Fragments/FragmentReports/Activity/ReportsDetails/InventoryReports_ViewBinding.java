/*
 * Binds InventoryReports' web view, progress views, close button and spinner by id under a root
 * view, which is the decor view by default. Close clicks are sent to onViewClicked through a
 * debouncing listener. Only the close button gets a listener here, so it alone is stored for
 * unbind; the spinner's selection listener is set by the activity itself. unbind nulls the
 * target's fields, detaches the click listener, and throws if it is called twice.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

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

public class InventoryReports_ViewBinding implements Unbinder {
  private InventoryReports target;

  private View buttonCloseView;

  public InventoryReports_ViewBinding(InventoryReports target) {
    // Searching the decor view means the layout must be set before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryReports_ViewBinding(final InventoryReports target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar18 = Utils.findRequiredViewAsType(source, R.id.progressBar18, "field 'progressBar18'", ProgressBar.class);
    target.textViewProgressBar = Utils.findRequiredViewAsType(source, R.id.textViewProgressBar, "field 'textViewProgressBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    buttonCloseView = view;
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
    InventoryReports target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar18 = null;
    target.textViewProgressBar = null;
    target.buttonClose = null;
    target.spinner8 = null;

    // The listener holds a reference to the target, so it is detached along with the stored view.
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
