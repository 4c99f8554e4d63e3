/*
 * ButterKnife binding for CategoryEditAddActivity. The constructor looks up each view by id,
 * stores it in the activity's fields, and sends clicks on the color, save and close buttons to
 * onViewClicked through debouncing listeners. unbind undoes this by clearing the fields and
 * listeners, and it can succeed only once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class CategoryEditAddActivity_ViewBinding implements Unbinder {
  private CategoryEditAddActivity target;

  private View buttonColorView;
  private View buttonSaveView;
  private View buttonCloseView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView, as its onCreate does before binding.
   */
  @UiThread
  public CategoryEditAddActivity_ViewBinding(CategoryEditAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryEditAddActivity_ViewBinding(final CategoryEditAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.radioButtonColor = Utils.findRequiredViewAsType(source, R.id.radioButtonColor, "field 'radioButtonColor'", RadioButton.class);
    target.radioButtonImage = Utils.findRequiredViewAsType(source, R.id.radioButtonImage, "field 'radioButtonImage'", RadioButton.class);
    target.imageColor = Utils.findRequiredViewAsType(source, R.id.imageColor, "field 'imageColor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonColor, "field 'buttonColor' and method 'onViewClicked'");
    target.buttonColor = Utils.castView(view, R.id.buttonColor, "field 'buttonColor'", Button.class);
    buttonColorView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.buttonClose, "field 'buttonClose'", Button.class);
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryEditAddActivity target = this.target;
    // The target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.radioButtonColor = null;
    target.radioButtonImage = null;
    target.imageColor = null;
    target.buttonColor = null;
    target.buttonSave = null;
    target.buttonClose = null;

    // Removing the listeners drops their references to the activity along with the field
    // references.
    buttonColorView.setOnClickListener(null);
    buttonColorView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
