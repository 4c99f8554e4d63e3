/*
 * Binds the adapter's onViewClicked to the buttonDetails view inside the given source view, using
 * ButterKnife's debouncing listener so rapid repeat clicks are suppressed. unbind removes that
 * listener again. The lookup throws if the source has no such view.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CardViewAdapter_ViewBinding implements Unbinder {
  private CardViewAdapter target;

  private View buttonDetailsView;

  public CardViewAdapter_ViewBinding(CardViewAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonDetails, "method 'onViewClicked'");
    buttonDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonDetailsView.setOnClickListener(null);
    buttonDetailsView = null;
  }
}
