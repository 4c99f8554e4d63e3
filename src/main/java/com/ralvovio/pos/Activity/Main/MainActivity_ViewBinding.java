/*
 * Connects MainActivity's fields to views in the given root and sends clicks on buttonCashe,
 * buttonShift, buttonexpreport, buttonlogout, buttonstockmove and buttonInventory to one
 * onViewClicked handler. Two fields use ids that differ from their names: imageLogo reads
 * R.id.imageView11 and textViewShopName reads R.id.textViewShopName1. Each button view is kept in
 * a matching private field, so unbind can strip its listener after nulling the activity's fields.
 * Binding order carries no dependency, but any missing view aborts the constructor at its lookup.
 */
package com.ralvovio.pos.Activity.Main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovio.pos.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewButtonCashe;

  private View viewButtonShift;

  private View viewButtonexpreport;

  private View viewButtonlogout;

  private View viewButtonstockmove;

  private View viewButtonInventory;

  /**
   * Uses the window's decor view as the root; the layout has to be in place, or the required
   * lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups are independent of one another; the first view that is missing stops binding with
   * an exception that names its field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    // All six buttons share onViewClicked, which must branch on the clicked view's id; the
    // debouncing listener skips repeat clicks fired before it re-enables itself.
    view = Utils.findRequiredView(source, R.id.buttonCashe, "field 'buttonCashe' and method 'onViewClicked'");
    target.buttonCashe = Utils.castView(view, R.id.buttonCashe, "field 'buttonCashe'", Button.class);
    viewButtonCashe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShift, "field 'buttonShift' and method 'onViewClicked'");
    target.buttonShift = Utils.castView(view, R.id.buttonShift, "field 'buttonShift'", Button.class);
    viewButtonShift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonexpreport, "field 'buttonexpreport' and method 'onViewClicked'");
    target.buttonexpreport = Utils.castView(view, R.id.buttonexpreport, "field 'buttonexpreport'", Button.class);
    viewButtonexpreport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonlogout, "field 'buttonlogout' and method 'onViewClicked'");
    target.buttonlogout = Utils.castView(view, R.id.buttonlogout, "field 'buttonlogout'", Button.class);
    viewButtonlogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textip = Utils.findRequiredViewAsType(source, R.id.textip, "field 'textip'", TextView.class);
    // Field and id names differ here: the logo field reads R.id.imageView11, so renaming either
    // side means changing this line.
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageView11, "field 'imageLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonstockmove, "field 'buttonstockmove' and method 'onViewClicked'");
    target.buttonstockmove = Utils.castView(view, R.id.buttonstockmove, "field 'buttonstockmove'", Button.class);
    viewButtonstockmove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise, textViewShopName is bound to R.id.textViewShopName1, not to an id of its own name.
    target.textViewShopName = Utils.findRequiredViewAsType(source, R.id.textViewShopName1, "field 'textViewShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonInventory, "field 'buttonInventory' and method 'onViewClicked'");
    target.buttonInventory = Utils.castView(view, R.id.buttonInventory, "field 'buttonInventory'", Button.class);
    viewButtonInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A cleared target marks an earlier unbind, so calling unbind twice throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar4 = null;
    target.buttonCashe = null;
    target.buttonShift = null;
    target.buttonexpreport = null;
    target.buttonlogout = null;
    target.textip = null;
    target.imageLogo = null;
    target.buttonstockmove = null;
    target.textViewShopName = null;
    target.buttonInventory = null;

    // Each kept button loses its listener, so a click after unbind cannot reach onViewClicked on
    // the released activity.
    viewButtonCashe.setOnClickListener(null);
    viewButtonCashe = null;
    viewButtonShift.setOnClickListener(null);
    viewButtonShift = null;
    viewButtonexpreport.setOnClickListener(null);
    viewButtonexpreport = null;
    viewButtonlogout.setOnClickListener(null);
    viewButtonlogout = null;
    viewButtonstockmove.setOnClickListener(null);
    viewButtonstockmove = null;
    viewButtonInventory.setOnClickListener(null);
    viewButtonInventory = null;
  }
}
