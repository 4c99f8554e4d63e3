/*
 * Looks up the seven row views of a CardViewAdapterCardList.ViewHolder by resource id and stores
 * them in the holder's fields, then clears them on unbind. The constructor fills each field
 * through Utils.findRequiredViewAsType, which fails if an id is absent from the row layout or has
 * another view type. unbind drops the holder reference before nulling the fields, so a second call
 * throws.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CardViewAdapterCardList$ViewHolder_ViewBinding implements Unbinder {

/**
 * Holder whose fields are filled here; it becomes null after unbind, which is how a repeated
 * unbind is detected.
 */
private CardViewAdapterCardList.ViewHolder target;

    public CardViewAdapterCardList$ViewHolder_ViewBinding(com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter.CardViewAdapterCardList.ViewHolder target, View view) {
        this.target = target;

        target.buttonDelete = Utils.findRequiredViewAsType(view, R.id.buttonDelete, "field 'buttonDelete'", Button.class);
        target.textViewLastDigat = Utils.findRequiredViewAsType(view, R.id.textViewLastDigat, "field 'textViewLastDigat'", TextView.class);
        target.textViewName = Utils.findRequiredViewAsType(view, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(view, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.imageView6 = Utils.findRequiredViewAsType(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
        target.checkBox3 = Utils.findRequiredViewAsType(view, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
        target.textView87 = Utils.findRequiredViewAsType(view, R.id.textView87, "field 'textView87'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
CardViewAdapterCardList.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonDelete = null;
        target.textViewLastDigat = null;
        target.textViewName = null;
        target.textViewDate = null;
        target.imageView6 = null;
        target.checkBox3 = null;
        target.textView87 = null;
    }
}
