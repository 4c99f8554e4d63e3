/*
 * Binds the reports fragment's list, progress bar, wait text and swipe-refresh layout to its
 * fields by view id, checking each widget type, and clears those four fields on unbind.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class Fragment_Reports_ViewBinding implements Unbinder {
  private Fragment_Reports target;

  @UiThread
  public Fragment_Reports_ViewBinding(Fragment_Reports target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type,
    // naming the field.
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.progressBar9 = Utils.findRequiredViewAsType(source, R.id.progressBar9, "field 'progressBar9'", ProgressBar.class);
    target.textViewTextWait = Utils.findRequiredViewAsType(source, R.id.textViewTextWait, "field 'textViewTextWait'", TextView.class);
    target.SwipRefresh = Utils.findRequiredViewAsType(source, R.id.SwipRefresh, "field 'SwipRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Reports target = this.target;
    // Unbinding twice is rejected because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerView = null;
    target.progressBar9 = null;
    target.textViewTextWait = null;
    target.SwipRefresh = null;
  }
}
