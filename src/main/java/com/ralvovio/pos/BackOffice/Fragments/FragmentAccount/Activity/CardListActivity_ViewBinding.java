/*
 * Connects CardListActivity's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id, casts it to the field's type
 * and stores it. Both buttons get a debouncing click listener that forwards to onViewClicked, and
 * their views are kept so unbind can detach those listeners.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  private View viewButtonClose;

  private View viewButtonAddCard;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView, as
   * ButterKnife.bind(this) in onCreate does.
   */
  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    viewButtonClose = view;
    // DebouncingOnClickListener drops a click that lands before the main thread re-enables clicks,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAddCard, "field 'buttonAddCard' and method 'onViewClicked'");
    target.buttonAddCard = Utils.castView(view, R.id.buttonAddCard, "field 'buttonAddCard'", Button.class);
    viewButtonAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.progressBar16 = Utils.findRequiredViewAsType(source, R.id.progressBar16, "field 'progressBar16'", ProgressBar.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.cardList, "field 'cardList'", RecyclerView.class);
    target.SwipRefresh = Utils.findRequiredViewAsType(source, R.id.SwipRefresh, "field 'SwipRefresh'", SwipeRefreshLayout.class);
    target.textViewProgressBar = Utils.findRequiredViewAsType(source, R.id.textViewProgressBar, "field 'textViewProgressBar'", TextView.class);
    target.textViewHedar = Utils.findRequiredViewAsType(source, R.id.textView86, "field 'textViewHedar'", TextView.class);
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.buttonAddCard = null;
    target.progressBar16 = null;
    target.cardList = null;
    target.SwipRefresh = null;
    target.textViewProgressBar = null;
    target.textViewHedar = null;

    // Removing the listeners drops the views' path back to the activity through the click
    // callbacks.
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
    viewButtonAddCard.setOnClickListener(null);
    viewButtonAddCard = null;
  }
}
