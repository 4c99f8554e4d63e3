/*
 * Binds InvoicesActivity's layout. The constructor resolves the invoice RecyclerView, close
 * button, footer, progress bar and swipe-refresh layout by id from the given root. Of these, only
 * the close button gets a debouncing click listener, which calls the activity's onViewClicked.
 * unbind releases those fields and the stored close view's listener, and a second call throws
 * because target is cleared first.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class InvoicesActivity_ViewBinding implements Unbinder {
  private InvoicesActivity target;

  private View buttonCloseView;

  @UiThread
  public InvoicesActivity_ViewBinding(InvoicesActivity target) {
    // Searching the decor view means setContentView must run before this constructor, as it does
    // in InvoicesActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesActivity_ViewBinding(final InvoicesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails at binding time rather
    // than later with a null field.
    target.InvoiceList = Utils.findRequiredViewAsType(source, R.id.InvoiceList, "field 'InvoiceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ConstraintLayout.class);
    target.progressBar17 = Utils.findRequiredViewAsType(source, R.id.progressBar17, "field 'progressBar17'", ProgressBar.class);
    target.SwipRefresh = Utils.findRequiredViewAsType(source, R.id.SwipRefresh, "field 'SwipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.InvoiceList = null;
    target.buttonClose = null;
    target.footer = null;
    target.progressBar17 = null;
    target.SwipRefresh = null;

    // The listener captures the target, so it is detached from the stored close view after the
    // fields are cleared.
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
