/*
 * Connects RecyclerAdapterItem.ViewHolder to its row. The constructor looks up the description,
 * quantity and price text views and the two buttons by id in source, and stores them in the
 * holder. unbind sets those fields back to null. Because unbind clears target first, a second call
 * throws IllegalStateException.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class RecyclerAdapterItem$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterItem.ViewHolder target;

  public RecyclerAdapterItem$ViewHolder_ViewBinding(RecyclerAdapterItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the row layout lacks the id or holds a
    // view of another type.
    target.txtdes = Utils.findRequiredViewAsType(source, R.id.TextView_Cashier_BillList_Descriptions, "field 'txtdes'", TextView.class);
    target.txtdqty = Utils.findRequiredViewAsType(source, R.id.TextView_Cashier_BillList_Qty, "field 'txtdqty'", TextView.class);
    target.txtdpri = Utils.findRequiredViewAsType(source, R.id.TextView_Cashier_BillList_Price, "field 'txtdpri'", TextView.class);
    target.btnDoub = Utils.findRequiredViewAsType(source, R.id.btn_Cashier_BillList_DoblucetItem, "field 'btnDoub'", Button.class);
    target.btnReDoub = Utils.findRequiredViewAsType(source, R.id.btn_Cashier_BillList_RemoveDobluce, "field 'btnReDoub'", Button.class);
  }

  @Override
  public void unbind() {
    RecyclerAdapterItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtdes = null;
    target.txtdqty = null;
    target.txtdpri = null;
    target.btnDoub = null;
    target.btnReDoub = null;
  }
}
