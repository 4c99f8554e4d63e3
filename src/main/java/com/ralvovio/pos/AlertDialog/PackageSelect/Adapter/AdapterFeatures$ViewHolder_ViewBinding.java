/*
 * Binds the two row views of an AdapterFeatures.ViewHolder from its item view in the constructor,
 * and releases them again in unbind.
 */
package com.ralvovio.pos.AlertDialog.PackageSelect.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterFeatures$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFeatures.ViewHolder target;

  @UiThread
  public AdapterFeatures$ViewHolder_ViewBinding(AdapterFeatures.ViewHolder target, View source) {
    this.target = target;

    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFeatures.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released only
    // once. Nulling the fields afterwards drops the holder's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView7 = null;
    target.textViewDesc = null;
  }
}
