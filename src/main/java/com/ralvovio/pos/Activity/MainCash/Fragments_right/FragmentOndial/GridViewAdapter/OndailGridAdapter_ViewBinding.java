/*
 * Connects OndailGridAdapter's six view fields to the matching ids inside a cell view, and clears
 * them again. The constructor looks up each id in the source view as a required view of the stated
 * type. A missing id or a wrong type therefore fails at bind time. unbind nulls every field and
 * may be called only once.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentOndial.GridViewAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class OndailGridAdapter_ViewBinding implements Unbinder {
  private OndailGridAdapter target;

  public OndailGridAdapter_ViewBinding(OndailGridAdapter target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or has the
    // wrong type.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.textFirstName = Utils.findRequiredViewAsType(source, R.id.textFirstName, "field 'textFirstName'", TextView.class);
    target.textLastName = Utils.findRequiredViewAsType(source, R.id.textLastName, "field 'textLastName'", TextView.class);
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textPhoneNumber, "field 'textPhoneNumber'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textMiddleName = Utils.findRequiredViewAsType(source, R.id.textMiddleName, "field 'textMiddleName'", TextView.class);
  }

  @Override
  public void unbind() {
    OndailGridAdapter target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.textFirstName = null;
    target.textLastName = null;
    target.textPhoneNumber = null;
    target.textTime = null;
    target.textMiddleName = null;
  }
}
