/*
 * Assigns the activity's seven view fields from views looked up by id, and nulls them on unbind.
 * Each lookup throws if the id is missing or belongs to another view type, so the layout set
 * before binding must declare all seven ids.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsVoidService;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class ReportsVoidServiceActivity_ViewBinding implements Unbinder {
  private ReportsVoidServiceActivity target;

  public ReportsVoidServiceActivity_ViewBinding(ReportsVoidServiceActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view, so
    // setContentView must run first for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public ReportsVoidServiceActivity_ViewBinding(ReportsVoidServiceActivity target, View source) {
    this.target = target;

    target.ListView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'ListView'", RecyclerView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewServiceName = Utils.findRequiredViewAsType(source, R.id.textViewServiceName, "field 'textViewServiceName'", TextView.class);
    target.cardView9 = Utils.findRequiredViewAsType(source, R.id.cardView9, "field 'cardView9'", CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.progressBar11 = Utils.findRequiredViewAsType(source, R.id.progressBar11, "field 'progressBar11'", ProgressBar.class);
    target.textViewDate2 = Utils.findRequiredViewAsType(source, R.id.textViewDate2, "field 'textViewDate2'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportsVoidServiceActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference before releasing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ListView = null;
    target.textViewTotal = null;
    target.textViewServiceName = null;
    target.cardView9 = null;
    target.cardView2 = null;
    target.progressBar11 = null;
    target.textViewDate2 = null;
  }
}
