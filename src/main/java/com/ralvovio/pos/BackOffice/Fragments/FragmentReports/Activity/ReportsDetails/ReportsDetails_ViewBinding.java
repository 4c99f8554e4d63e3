/*
 * Connects the report details screen to its layout: each view field on the activity is looked up
 * by id under a root view and cast to its declared type, and seven clickable views get listeners
 * that call back into the activity. button3 calls the no-argument onViewClicked, while the six
 * cards share onViewClicked(View) and pass themselves in. The clickable views are also kept here
 * so unbind() can detach their listeners after nulling the bound activity fields. Construction
 * must happen once the layout is in place, and unbind may be called at most once.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.ralvovio.pos.R;

public class ReportsDetails_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as released.
   */
  private ReportsDetails target;

  /**
   * Kept only so unbind can remove the listener, because the activity's own field is already
   * cleared by then.
   */
  private View viewButton3;

  private View viewCardViewDefaultItem;

  private View viewCardViewMinumCharge;

  private View viewCardViewServices;

  private View viewCardViewTaxs;

  private View viewCardViewDiscount;

  private View viewCardViewRefund;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public ReportsDetails_ViewBinding(ReportsDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportsDetails_ViewBinding(final ReportsDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so a layout
    // change that drops button3 surfaces here.
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", Button.class);
    viewButton3 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has processed
    // its queue, which keeps a double tap from running the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // button3's handler takes no view argument, unlike the card handler below.
        target.onViewClicked();
      }
    });
    // Plain view fields need no listener, so only the field is set and nothing extra is kept for
    // unbind.
    target.progressBar10 = Utils.findRequiredViewAsType(source, R.id.progressBar10, "field 'progressBar10'", ProgressBar.class);
    target.textViewTotalDefaultItem = Utils.findRequiredViewAsType(source, R.id.textViewTotalDefaultItem, "field 'textViewTotalDefaultItem'", TextView.class);
    target.textViewTotalMinmumCharge = Utils.findRequiredViewAsType(source, R.id.textViewTotalMinmumCharge, "field 'textViewTotalMinmumCharge'", TextView.class);
    target.textViewTotalOrderAll = Utils.findRequiredViewAsType(source, R.id.textViewTotalOrderAll, "field 'textViewTotalOrderAll'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.textViewCurency = Utils.findRequiredViewAsType(source, R.id.textViewCurency, "field 'textViewCurency'", TextView.class);
    target.chartTotalByServices = Utils.findRequiredViewAsType(source, R.id.chartTotalByServices, "field 'chartTotalByServices'", PieChart.class);
    target.chartTotalByShift = Utils.findRequiredViewAsType(source, R.id.chartTotalByShift, "field 'chartTotalByShift'", PieChart.class);
    target.textViewTotalDiscount = Utils.findRequiredViewAsType(source, R.id.textViewTotalDiscount, "field 'textViewTotalDiscount'", TextView.class);
    target.textViewTotalRefund = Utils.findRequiredViewAsType(source, R.id.textViewTotalRefund, "field 'textViewTotalRefund'", TextView.class);
    target.textViewDescRefund = Utils.findRequiredViewAsType(source, R.id.textViewDescRefund, "field 'textViewDescRefund'", TextView.class);
    target.textViewTotalOrderCash = Utils.findRequiredViewAsType(source, R.id.textViewTotalOrderCash, "field 'textViewTotalOrderCash'", TextView.class);
    target.textViewTotalCard = Utils.findRequiredViewAsType(source, R.id.textViewTotalCard, "field 'textViewTotalCard'", TextView.class);
    target.textViewCurency2 = Utils.findRequiredViewAsType(source, R.id.textViewCurency2, "field 'textViewCurency2'", TextView.class);
    target.textViewTotalCash = Utils.findRequiredViewAsType(source, R.id.textViewTotalCash, "field 'textViewTotalCash'", TextView.class);
    target.textViewCurency1 = Utils.findRequiredViewAsType(source, R.id.textViewCurency1, "field 'textViewCurency1'", TextView.class);
    target.LineChart = Utils.findRequiredViewAsType(source, R.id.LineChart, "field 'LineChart'", LineChart.class);
    target.SwipRefresh = Utils.findRequiredViewAsType(source, R.id.SwipRefresh, "field 'SwipRefresh'", SwipeRefreshLayout.class);
    target.textViewWait = Utils.findRequiredViewAsType(source, R.id.textViewWait, "field 'textViewWait'", TextView.class);
    // The field named ListView holds a RecyclerView, as the cast type shows.
    target.ListView = Utils.findRequiredViewAsType(source, R.id.ListView, "field 'ListView'", RecyclerView.class);
    target.textViewTotalOrderCard = Utils.findRequiredViewAsType(source, R.id.textViewTotalOrderCard, "field 'textViewTotalOrderCard'", TextView.class);
    // The two legend lists are android ListView widgets, so they take an adapter of the ListView
    // kind rather than a RecyclerView adapter.
    target.legendListServices = Utils.findRequiredViewAsType(source, R.id.legendListServices, "field 'legendListServices'", ListView.class);
    target.legendListShift = Utils.findRequiredViewAsType(source, R.id.legendListShift, "field 'legendListShift'", ListView.class);
    target.textViewTotalTax = Utils.findRequiredViewAsType(source, R.id.textViewTotalTax, "field 'textViewTotalTax'", TextView.class);
    target.textViewTotalServices = Utils.findRequiredViewAsType(source, R.id.textViewTotalServices, "field 'textViewTotalServices'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.ListViewLineChart = Utils.findRequiredViewAsType(source, R.id.ListViewLineChart, "field 'ListViewLineChart'", RecyclerView.class);
    // All six cards route to the same onViewClicked(View); the view passed in is the only thing
    // that tells the handler which card was tapped.
    view = Utils.findRequiredView(source, R.id.CardViewDefaultItem, "field 'CardViewDefaultItem' and method 'onViewClicked'");
    target.CardViewDefaultItem = Utils.castView(view, R.id.CardViewDefaultItem, "field 'CardViewDefaultItem'", CardView.class);
    viewCardViewDefaultItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same wiring for the minimum-charge card, with its view kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.CardViewMinumCharge, "field 'CardViewMinumCharge' and method 'onViewClicked'");
    target.CardViewMinumCharge = Utils.castView(view, R.id.CardViewMinumCharge, "field 'CardViewMinumCharge'", CardView.class);
    viewCardViewMinumCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CardViewServices, "field 'CardViewServices' and method 'onViewClicked'");
    target.CardViewServices = Utils.castView(view, R.id.CardViewServices, "field 'CardViewServices'", CardView.class);
    viewCardViewServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups match ids exactly, so the layout must declare CardViewTaxs with this spelling.
    view = Utils.findRequiredView(source, R.id.CardViewTaxs, "field 'CardViewTaxs' and method 'onViewClicked'");
    target.CardViewTaxs = Utils.castView(view, R.id.CardViewTaxs, "field 'CardViewTaxs'", CardView.class);
    viewCardViewTaxs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CardViewDiscount, "field 'CardViewDiscount' and method 'onViewClicked'");
    target.CardViewDiscount = Utils.castView(view, R.id.CardViewDiscount, "field 'CardViewDiscount'", CardView.class);
    viewCardViewDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable card; after it only the two inventory RecyclerViews remain to bind.
    view = Utils.findRequiredView(source, R.id.CardViewRefund, "field 'CardViewRefund' and method 'onViewClicked'");
    target.CardViewRefund = Utils.castView(view, R.id.CardViewRefund, "field 'CardViewRefund'", CardView.class);
    viewCardViewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field name and layout id differ here: ListViewInventoryItem binds to ListViewItemQty, and
    // the note list below binds to ListViewNoteAndExtraQty, so renaming either side must keep this
    // pairing.
    target.ListViewInventoryItem = Utils.findRequiredViewAsType(source, R.id.ListViewItemQty, "field 'ListViewInventoryItem'", RecyclerView.class);
    target.ListViewInventoryNoteAndExtra = Utils.findRequiredViewAsType(source, R.id.ListViewNoteAndExtraQty, "field 'ListViewInventoryNoteAndExtra'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportsDetails target = this.target;
    // A repeated unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views whose layout is being torn down.
    target.button3 = null;
    target.progressBar10 = null;
    target.textViewTotalDefaultItem = null;
    target.textViewTotalMinmumCharge = null;
    target.textViewTotalOrderAll = null;
    target.textViewTotal = null;
    target.textViewCurency = null;
    target.chartTotalByServices = null;
    target.chartTotalByShift = null;
    target.textViewTotalDiscount = null;
    target.textViewTotalRefund = null;
    target.textViewDescRefund = null;
    target.textViewTotalOrderCash = null;
    target.textViewTotalCard = null;
    target.textViewCurency2 = null;
    target.textViewTotalCash = null;
    target.textViewCurency1 = null;
    target.LineChart = null;
    target.SwipRefresh = null;
    target.textViewWait = null;
    target.ListView = null;
    target.textViewTotalOrderCard = null;
    target.legendListServices = null;
    target.legendListShift = null;
    target.textViewTotalTax = null;
    target.textViewTotalServices = null;
    target.textViewDate = null;
    target.ListViewLineChart = null;
    target.CardViewDefaultItem = null;
    target.CardViewMinumCharge = null;
    target.CardViewServices = null;
    target.CardViewTaxs = null;
    target.CardViewDiscount = null;
    target.CardViewRefund = null;
    target.ListViewInventoryItem = null;
    target.ListViewInventoryNoteAndExtra = null;

    // Each listener captures the activity, so removing them breaks the path from the views back to
    // it; the saved view references are needed because the activity's fields were nulled above.
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
    viewCardViewDefaultItem.setOnClickListener(null);
    viewCardViewDefaultItem = null;
    viewCardViewMinumCharge.setOnClickListener(null);
    viewCardViewMinumCharge = null;
    viewCardViewServices.setOnClickListener(null);
    viewCardViewServices = null;
    viewCardViewTaxs.setOnClickListener(null);
    viewCardViewTaxs = null;
    viewCardViewDiscount.setOnClickListener(null);
    viewCardViewDiscount = null;
    viewCardViewRefund.setOnClickListener(null);
    viewCardViewRefund = null;
  }
}
