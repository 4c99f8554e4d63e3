/*
 * Connects an AdapterUsersSettings to the views of one inflated row. The constructor looks up the
 * edit and delete buttons and two text views by id and assigns them to the adapter's fields, and
 * unbind clears them. Each button also gets a debouncing listener that forwards to the adapter's
 * onViewClicked, and getView replaces those listeners with its own.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class AdapterUsersSettings_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already used up.
   */
  private AdapterUsersSettings target;

  /**
   * Kept only so unbind can remove the listener installed in the constructor.
   */
  private View viewButtonEdit;

  private View viewButtonDelete;

  /**
   * The required lookups throw if the row layout lacks any of the four ids, so the layout must
   * contain all of them.
   */
  public AdapterUsersSettings_ViewBinding(final AdapterUsersSettings target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ButtonEdit, "field 'ButtonEdit' and method 'onViewClicked'");
    target.ButtonEdit = Utils.castView(view, R.id.ButtonEdit, "field 'ButtonEdit'", Button.class);
    viewButtonEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textDec = Utils.findRequiredViewAsType(source, R.id.textDec, "field 'textDec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ButtonDelete, "field 'ButtonDelete' and method 'onViewClicked'");
    target.ButtonDelete = Utils.castView(view, R.id.ButtonDelete, "field 'ButtonDelete'", Button.class);
    viewButtonDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewCat = Utils.findRequiredViewAsType(source, R.id.textViewCat, "field 'textViewCat'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterUsersSettings target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ButtonEdit = null;
    target.textDec = null;
    target.ButtonDelete = null;
    target.textViewCat = null;

    // Listeners are detached after the fields are cleared, so the buttons no longer call into the
    // adapter.
    viewButtonEdit.setOnClickListener(null);
    viewButtonEdit = null;
    viewButtonDelete.setOnClickListener(null);
    viewButtonDelete = null;
  }
}
