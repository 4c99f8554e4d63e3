/*
 * Wires a ClientInformationDialogFragment to the widgets of an inflated view tree and later cuts
 * those links. The constructor looks up each required widget under source, assigns it to the
 * matching field on the target, and attaches listeners. Text changes in the four name and comment
 * fields call target.listener(), and clicks on the four buttons call target.onViewClicked with the
 * clicked view. Views that carry a listener are also kept in this object's own fields, so unbind
 * can detach the exact watcher or click listener it added. unbind can succeed once per binding; it
 * nulls the target fields, removes the listeners and drops the kept references.
 */
package com.ralvovio.pos.DialogFragment.ClientInformationDialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class ClientInformationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private ClientInformationDialogFragment target;

  /**
   * Each widget with a text listener keeps both its view and its watcher here, because
   * removeTextChangedListener needs the same watcher instance that was added.
   */
  private View editTextFirstNameView;
  private TextWatcher editTextFirstNameTextWatcher;
  private View editTextMiddleNameView;
  private TextWatcher editTextMiddleNameTextWatcher;
  private View editTextLastNameView;
  private TextWatcher editTextLastNameTextWatcher;
  private View editTextCommentView;
  private TextWatcher editTextCommentTextWatcher;
  private View btnAddressEditView;
  private View btnAddressAddView;
  private View btnContinueView;
  private View btnCancelView;

  /**
   * A missing id makes findRequiredView throw with the description string, and a widget of another
   * class makes castView throw, so binding fails at once instead of leaving a null field on the
   * target. Source must already hold every id listed below.
   */
  public ClientInformationDialogFragment_ViewBinding(final ClientInformationDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message points at
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.editTextFirstName, "field 'editTextFirstName' and method 'listener'");
    target.editTextFirstName = Utils.castView(view, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
    editTextFirstNameView = view;
    // Only onTextChanged forwards, so target.listener() runs once per edit; typing "Ann" triggers
    // it three times. It receives no text, so the target has to read the field itself.
    editTextFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.listener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextFirstNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.editTextMiddleName, "field 'editTextMiddleName' and method 'listener'");
    target.editTextMiddleName = Utils.castView(view, R.id.editTextMiddleName, "field 'editTextMiddleName'", EditText.class);
    editTextMiddleNameView = view;
    editTextMiddleNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.listener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextMiddleNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.editTextLastName, "field 'editTextLastName' and method 'listener'");
    target.editTextLastName = Utils.castView(view, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
    editTextLastNameView = view;
    editTextLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.listener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextLastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.editTextComment, "field 'editTextComment' and method 'listener'");
    // editTextComment is cast to MultiAutoCompleteTextView, which is a TextView subclass, so the
    // TextView cast when adding the watcher still holds.
    target.editTextComment = Utils.castView(view, R.id.editTextComment, "field 'editTextComment'", MultiAutoCompleteTextView.class);
    editTextCommentView = view;
    editTextCommentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.listener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextCommentTextWatcher);
    // Widgets without a listener are only assigned to the target and are not kept here, since
    // unbind has nothing to detach from them.
    target.editTextOrderNotes = Utils.findRequiredViewAsType(source, R.id.editTextOrderNotes, "field 'editTextOrderNotes'", MultiAutoCompleteTextView.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnAddressEdit, "field 'btnAddressEdit' and method 'onViewClicked'");
    target.btnAddressEdit = Utils.castView(view, R.id.btnAddressEdit, "field 'btnAddressEdit'", Button.class);
    btnAddressEditView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap does not call onViewClicked twice. All four buttons call the same
    // target method, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddressAdd, "field 'btnAddressAdd' and method 'onViewClicked'");
    target.btnAddressAdd = Utils.castView(view, R.id.btnAddressAdd, "field 'btnAddressAdd'", Button.class);
    btnAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtTotalOrader = Utils.findRequiredViewAsType(source, R.id.txtTotalOrader, "field 'txtTotalOrader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    ClientInformationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any widget is touched, so this binding no longer refers to the fragment even
    // if a later step throws.
    this.target = null;

    // Widget fields are nulled first. Then each kept view loses the listener added in the
    // constructor, so the views no longer reach the fragment through the anonymous listeners.
    target.editTextFirstName = null;
    target.editTextMiddleName = null;
    target.editTextLastName = null;
    target.editTextComment = null;
    target.editTextOrderNotes = null;
    target.spinner3 = null;
    target.btnAddressEdit = null;
    target.btnAddressAdd = null;
    target.ratingBar = null;
    target.txtTotalOrader = null;
    target.btnContinue = null;
    target.btnCancel = null;
    target.textPhone = null;

    ((TextView) editTextFirstNameView).removeTextChangedListener(editTextFirstNameTextWatcher);
    editTextFirstNameTextWatcher = null;
    editTextFirstNameView = null;
    ((TextView) editTextMiddleNameView).removeTextChangedListener(editTextMiddleNameTextWatcher);
    editTextMiddleNameTextWatcher = null;
    editTextMiddleNameView = null;
    ((TextView) editTextLastNameView).removeTextChangedListener(editTextLastNameTextWatcher);
    editTextLastNameTextWatcher = null;
    editTextLastNameView = null;
    ((TextView) editTextCommentView).removeTextChangedListener(editTextCommentTextWatcher);
    editTextCommentTextWatcher = null;
    editTextCommentView = null;
    // Passing null replaces the debouncing listener, leaving the button with no click handler.
    btnAddressEditView.setOnClickListener(null);
    btnAddressEditView = null;
    btnAddressAddView.setOnClickListener(null);
    btnAddressAddView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
