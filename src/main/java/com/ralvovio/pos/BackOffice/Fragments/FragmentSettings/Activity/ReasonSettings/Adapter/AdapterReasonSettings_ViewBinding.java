/*
 * Fills the adapter's three view fields by looking up their ids in the given row view, and unbind
 * sets them back to null.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterReasonSettings_ViewBinding implements Unbinder {
  private AdapterReasonSettings target;

  
  public AdapterReasonSettings_ViewBinding(AdapterReasonSettings target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row or the view has another type.
    target.ButtonEdit = Utils.findRequiredViewAsType(source, R.id.ButtonEdit, "field 'ButtonEdit'", Button.class);
    
    target.textDec = Utils.findRequiredViewAsType(source, R.id.textDec, "field 'textDec'", TextView.class);
    
    target.ButtonDelete = Utils.findRequiredViewAsType(source, R.id.ButtonDelete, "field 'ButtonDelete'", Button.class);
    
  }

  @Override
  public void unbind() {
    AdapterReasonSettings target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;
    
    target.ButtonEdit = null;
    
    target.textDec = null;
    
    target.ButtonDelete = null;
    
  }
}
