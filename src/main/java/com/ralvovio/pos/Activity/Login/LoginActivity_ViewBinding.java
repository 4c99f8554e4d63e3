/*
 * Connects LoginActivity to its views. The constructor looks up the message and timer text views
 * and the resend button inside the source view, stores them in the activity's fields and routes
 * button clicks to onViewClicked. unbind clears those fields and the click listener, and may be
 * called only once.
 */
package com.ralvovio.pos.Activity.Login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View buttonReSendEmailView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a source view, the activity window's decor view is searched, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textViewMsg, "field 'textViewMsg'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonReSendEmail, "field 'buttonReSendEmail' and method 'onViewClicked'");
    target.buttonReSendEmail = Utils.castView(view, R.id.buttonReSendEmail, "field 'buttonReSendEmail'", Button.class);
    buttonReSendEmailView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMsg = null;
    target.textViewTime = null;
    target.buttonReSendEmail = null;

    buttonReSendEmailView.setOnClickListener(null);
    buttonReSendEmailView = null;
  }
}
