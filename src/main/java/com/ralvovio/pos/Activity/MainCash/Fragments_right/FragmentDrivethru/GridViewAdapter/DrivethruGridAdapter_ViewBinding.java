/*
 * Connects DrivethruGridAdapter's two view fields to a cell's views and clears them again on
 * unbind. The constructor looks up each id with ButterKnife's findRequiredViewAsType.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDrivethru.GridViewAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class DrivethruGridAdapter_ViewBinding implements Unbinder {
  private DrivethruGridAdapter target;

  public DrivethruGridAdapter_ViewBinding(DrivethruGridAdapter target, View source) {
    this.target = target;

    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DrivethruGridAdapter target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.textTime = null;
  }
}
