/*
 * Looks up a totals row's two text views in a given view and stores them in the adapter's fields.
 * findRequiredViewAsType fails when either id is missing or has the wrong type. unbind clears both
 * fields.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ListAdapterTotal_ViewBinding implements Unbinder {


    private ListAdapterTotal target;

    public ListAdapterTotal_ViewBinding(ListAdapterTotal target, View source) {
        this.target = target;

        target.TextTotal = Utils.findRequiredViewAsType(source, R.id.TextTotal, "field 'TextTotal'", HtmlTextView.class);
        target.TextTotal2 = Utils.findRequiredViewAsType(source, R.id.TextTotal2, "field 'TextTotal2'", TextView.class);
    }

    @Override
    public void unbind() {
        ListAdapterTotal target = this.target;


        // A second unbind finds the target already cleared and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.TextTotal = null;
        target.TextTotal2 = null;
    }
}
