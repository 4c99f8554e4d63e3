/*
 * Connects MandatoryItemsActivity's annotated fields to the views found under a root view, and
 * routes clicks on the Save and Close buttons to the activity's onViewClicked. The constructor
 * looks up each view by id and casts it to the field's type, and unbind reverses the work by
 * clearing the fields and removing the click listeners. ButterKnife.bind(this) in the activity's
 * onCreate creates this binding after setContentView, so the layout must already be inflated.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.MandatoryItems;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class MandatoryItemsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind and is also used to detect a second unbind.
     */
    private MandatoryItemsActivity target;

    /**
     * These button views are kept apart from the activity fields so unbind can remove their
     * listeners after it has cleared those fields.
     */
    private View buttonSaveView;
    private View buttonCloseView;

    public MandatoryItemsActivity_ViewBinding(MandatoryItemsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MandatoryItemsActivity_ViewBinding(final MandatoryItemsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup that fails with an error naming the field if the id is missing or the
        // view has a different type. The quoted text is used only in that message.
        target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
        target.radioButtonDisable = Utils.findRequiredViewAsType(source, R.id.radioButtonDisable, "field 'radioButtonDisable'", RadioButton.class);
        target.radioButtonActive = Utils.findRequiredViewAsType(source, R.id.radioButtonActive, "field 'radioButtonActive'", RadioButton.class);
        target.radioButtonPepQty = Utils.findRequiredViewAsType(source, R.id.radioButtonPepQty, "field 'radioButtonPepQty'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
        target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
        buttonSaveView = view;
        // This listener ignores quick repeated clicks, so a double tap on Save does not start two
        // saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
        target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
        buttonCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.itemList = Utils.findRequiredViewAsType(source, R.id.itemList, "field 'itemList'", ListView.class);
        target.progressBar8 = Utils.findRequiredViewAsType(source, R.id.progressBar8, "field 'progressBar8'", ProgressBar.class);
        target.radioGroup4 = Utils.findRequiredViewAsType(source, R.id.radioGroup4, "field 'radioGroup4'", RadioGroup.class);
        target.guideline15 = Utils.findRequiredViewAsType(source, R.id.guideline15, "field 'guideline15'", Guideline.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ConstraintLayout.class);
        target.linearLayout10 = Utils.findRequiredViewAsType(source, R.id.linearLayout10, "field 'linearLayout10'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MandatoryItemsActivity target = this.target;
        // A second call fails because target was already nulled. Unbind is allowed only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner2 = null;
        target.radioButtonDisable = null;
        target.radioButtonActive = null;
        target.radioButtonPepQty = null;
        target.buttonSave = null;
        target.buttonClose = null;
        target.itemList = null;
        target.progressBar8 = null;
        target.radioGroup4 = null;
        target.guideline15 = null;
        target.footer = null;
        target.linearLayout10 = null;

        // Removes the click listeners that still hold the activity, so the views no longer keep it
        // alive.
        buttonSaveView.setOnClickListener(null);
        buttonSaveView = null;
        buttonCloseView.setOnClickListener(null);
        buttonCloseView = null;
    }
}
