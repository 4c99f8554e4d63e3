/*
 * Attaches the views of a pending-order card to the fields of a PendingAdapterHistory.ViewHolder,
 * and later detaches them. The constructor looks up eight views by id in the source view and
 * stores each one in the matching holder field. Utils.findRequiredViewAsType stops the lookup if a
 * view is absent or has another type. unbind sets those same fields back to null. A binding must
 * be constructed before it is unbound, and it can be unbound only once.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class PendingAdapterHistory$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; null means the bindings have already been cleared.
   */
  private PendingAdapterHistory.ViewHolder target;

  @UiThread
  public PendingAdapterHistory$ViewHolder_ViewBinding(PendingAdapterHistory.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error raised when the id is missing from
    // the layout or the view has a different type.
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
  @CallSuper
  public void unbind() {
    PendingAdapterHistory.ViewHolder target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding cannot be used again
    // even if a later step fails.
    this.target = null;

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
