/*
 * Binds Fragment_Account's progress bar, four text views, list and swipe-refresh layout to views
 * in its layout. Clicks on all five buttons go to one onViewClicked method, which must tell them
 * apart by the view it receives. The constructor looks up every view by id under the given source
 * view and casts it to the field's type. unbind nulls every field and removes each button
 * listener. The binding keeps a reference to each button view so that unbind can clear that
 * listener.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class Fragment_Account_ViewBinding implements Unbinder {
  private Fragment_Account target;

  private View buttonpaymentView;

  private View buttonchangepasswordView;

  private View buttonBillingView;

  private View buttonEditAccountInfoView;

  private View buttonLogoutView;

  /**
   * This is the only constructor, so the caller must supply the root view to search. Every id must
   * be present under that view or construction throws.
   */
  public Fragment_Account_ViewBinding(final Fragment_Account target, View source) {
    this.target = target;

    View view;
    target.progressBar15 = Utils.findRequiredViewAsType(source, R.id.progressBar15, "field 'progressBar15'", ProgressBar.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.textCompany, "field 'textCompany'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    // Each button follows the same steps: find the view, cast and store it in the target, keep the
    // view for unbind, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.buttonpayment, "field 'buttonpayment' and method 'onViewClicked'");
    target.buttonpayment = Utils.castView(view, R.id.buttonpayment, "field 'buttonpayment'", Button.class);
    buttonpaymentView = view;
    // The debounced listener drops a repeat click that arrives before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonchangepassword, "field 'buttonchangepassword' and method 'onViewClicked'");
    target.buttonchangepassword = Utils.castView(view, R.id.buttonchangepassword, "field 'buttonchangepassword'", Button.class);
    buttonchangepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBilling, "field 'buttonBilling' and method 'onViewClicked'");
    target.buttonBilling = Utils.castView(view, R.id.buttonBilling, "field 'buttonBilling'", Button.class);
    buttonBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonEditAccountInfo, "field 'buttonEditAccountInfo' and method 'onViewClicked'");
    target.buttonEditAccountInfo = Utils.castView(view, R.id.buttonEditAccountInfo, "field 'buttonEditAccountInfo'", Button.class);
    buttonEditAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout have no click method, so they are bound in one step like the
    // text views.
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.SwipRefresh = Utils.findRequiredViewAsType(source, R.id.SwipRefresh, "field 'SwipRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonLogout, "field 'buttonLogout' and method 'onViewClicked'");
    target.buttonLogout = Utils.castView(view, R.id.buttonLogout, "field 'buttonLogout'", Button.class);
    buttonLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Account target = this.target;
    // Guards against a second unbind. The target reference is cleared first, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.progressBar15 = null;
    target.textName = null;
    target.textEmail = null;
    target.textCompany = null;
    target.textPhone = null;
    target.buttonpayment = null;
    target.buttonchangepassword = null;
    target.buttonBilling = null;
    target.buttonEditAccountInfo = null;
    target.RecyclerView = null;
    target.SwipRefresh = null;
    target.buttonLogout = null;

    // Listeners are removed after the target's fields are nulled; the view references kept by this
    // binding still allow it.
    buttonpaymentView.setOnClickListener(null);
    buttonpaymentView = null;
    buttonchangepasswordView.setOnClickListener(null);
    buttonchangepasswordView = null;
    buttonBillingView.setOnClickListener(null);
    buttonBillingView = null;
    buttonEditAccountInfoView.setOnClickListener(null);
    buttonEditAccountInfoView = null;
    buttonLogoutView.setOnClickListener(null);
    buttonLogoutView = null;
  }
}
