/*
 * Binds the eight view fields of a PendingAdapter.ViewHolder to views found by id in an item
 * layout, and clears them on unbind. The constructor does every lookup at once, and unbind() may
 * run only once per binding.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class PendingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); a null value here is how a second unbind() is detected.
   */
  private PendingAdapter.ViewHolder target;

  public PendingAdapter$ViewHolder_ViewBinding(PendingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and puts the quoted
    // field description in the message, so a layout change fails when the holder is created and
    // not on first use.
    target.textPendingOdernumber = Utils.findRequiredViewAsType(source, R.id.text_Pending_odernumber, "field 'textPendingOdernumber'", TextView.class);
    target.textPendingOrdertybe = Utils.findRequiredViewAsType(source, R.id.text_Pending_ordertybe, "field 'textPendingOrdertybe'", TextView.class);
    target.textPendingTime = Utils.findRequiredViewAsType(source, R.id.text_Pending_time, "field 'textPendingTime'", TextView.class);
    target.linerPendingBackground = Utils.findRequiredViewAsType(source, R.id.liner_Pending_background, "field 'linerPendingBackground'", LinearLayout.class);
    target.ListViewPeinding = Utils.findRequiredViewAsType(source, R.id.ListView_Peinding, "field 'ListViewPeinding'", ListView.class);
    target.ButtonPeindingAccept = Utils.findRequiredViewAsType(source, R.id.Button_Peinding_Accept, "field 'ButtonPeindingAccept'", Button.class);
    target.ButtonPeindingPrint = Utils.findRequiredViewAsType(source, R.id.Button_Peinding_Print, "field 'ButtonPeindingPrint'", Button.class);
    target.layoutImageGridview = Utils.findRequiredViewAsType(source, R.id.layout_Image_Gridview, "field 'layoutImageGridview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the exception above.
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.textPendingOdernumber = null;
    target.textPendingOrdertybe = null;
    target.textPendingTime = null;
    target.linerPendingBackground = null;
    target.ListViewPeinding = null;
    target.ButtonPeindingAccept = null;
    target.ButtonPeindingPrint = null;
    target.layoutImageGridview = null;
  }
}
