/*
 * Shows one card per shop report in a RecyclerView, choosing between an active card and an
 * expired-licence card from each item's isLicenseExpired flag. getItemViewType maps that flag to 1
 * or 2, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder checks
 * the same flag again to pick the binder, so the flag must not change between creation and binding
 * or the holder cast fails. Active cards fill shop, currency, day and count labels, animate three
 * totals up from zero, and wire three buttons that open report screens with the shop id; expired
 * cards show only the name and open an invoices screen.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.ExpressReport;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.InventoryReports;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.ReportsDetails;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Fragment_Reports;
import com.ralvovio.pos.JsonObject.Reports.MainReports;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

/**
 * Keeps the caller's list by reference, so later changes to it show only after the adapter is
 * notified.
 */
public class CardViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<MainReports> mainReportsList;
    Fragment_Reports fragment_reports;
    public CardViewAdapter(Context context, List<MainReports> mainReportsList) {
        this.context=context;
        this.mainReportsList=mainReportsList;
    }

    /**
     * Returns 2 for an expired shop and 1 otherwise. onCreateViewHolder gives the active layout
     * only to 1 and the expired layout to any other value.
     */
    @Override
    public int getItemViewType(int position) {
        if (mainReportsList.get(position).isLicenseExpired())
            return 2;
        return 1 ;
    }

    /**
     * Inflates with the adapter's stored context rather than the parent's, so that context must
     * still be usable. attachToRoot is false because the RecyclerView adds the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent  ,int viewType) {
        if(viewType==1){
            Space space = new Space(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.report_cardview_d, parent, false);

            return new ViewHolder(view);
        }else {
            Space space = new Space(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.report_cardview_expired_d, parent, false);
            return new ViewHolderExpired(view);
        }
    }

    /**
     * Branches on the same flag as getItemViewType, so the cast in each setter matches the holder
     * type created for this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(mainReportsList.get(position).isLicenseExpired()){//the shop is expired
            setViewExpired(holder,position);
        }

        else{
            setViewMainReport(holder,position);
        }
    }
    /**
     * The shop name is upper-cased, so a null name in the report throws here.
     */
    private void setViewExpired(RecyclerView.ViewHolder holder  ,int position) {


        ((ViewHolderExpired)holder).textViewShopName1.setText(mainReportsList.get(position).getShopName().toUpperCase());
        ((ViewHolderExpired)holder).buttonDetails1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is read with the bound position at click time, so a click opens
                // whichever item sits at that index when it happens.
                Intent intent = new Intent(getContext(), InvoicesActivity.class);
                intent.putExtra("Type", 2);
                intent.putExtra("ShopId", mainReportsList.get(position).getShopId());
                intent.putExtra("CallBy", 3);
                getContext().startActivity(intent);
            }
        });
    }
    /**
     * Formats the cash day once and reuses it for the label and as both the start and end day of
     * the details screen, so the details open on that single day.
     */
    private void setViewMainReport(RecyclerView.ViewHolder holder ,int pos ){
        String DayNameFormat = Config.convertDateAndTimeToLocalDateOnlyForShowOnly(mainReportsList.get(pos).getCashDayName());
        ((ViewHolder)holder).textViewShopName.setText(mainReportsList.get(pos).getShopName().toUpperCase());
        ((ViewHolder)holder).textViewCurency.setText(mainReportsList.get(pos).getCurrency().toUpperCase());
        ((ViewHolder)holder).textViewCurency2.setText(mainReportsList.get(pos).getCurrency().toUpperCase());
        ((ViewHolder)holder).textViewFromToDate.setText(DayNameFormat);
        // The totals go through the animators below instead of setText, so each value counts up
        // from zero over one second.
        setTextTotal(((ViewHolder)holder).textViewTotal,mainReportsList.get(pos).getTotalCash());
        setTextViewTotalRefund(((ViewHolder)holder).textViewTotalRefund,mainReportsList.get(pos).getTotalRefund());
        setTextViewDiscount(((ViewHolder)holder).textViewDiscount,mainReportsList.get(pos).getTotalDiscount());
        ((ViewHolder)holder).textViewCashReq.setText("REQUESTS :"+mainReportsList.get(pos).getCountBilling());
        ((ViewHolder)holder).textViewDiscReq.setText("DISCOUNTS :"+mainReportsList.get(pos).getCountDiscount());

        ((ViewHolder)holder).buttonDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's context, whereas the expired card starts its activity
                // from the adapter's stored context.
                Intent intent = new Intent(v.getContext(), ReportsDetails.class);
                intent.putExtra("StartDay",DayNameFormat);
                intent.putExtra("EndDay",DayNameFormat);
                intent.putExtra("ShopId", mainReportsList.get(pos).getShopId());

                v.getContext().startActivity(intent);
            }
        });
        ((ViewHolder)holder).buttonExpressReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ExpressReport.class);
                    intent.putExtra("Type",1);
                    intent.putExtra("ShopId",mainReportsList.get(pos).getShopId());
                    v.getContext().startActivity(intent);

            }
        });
        ((ViewHolder)holder).buttonInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), InventoryReports.class);
                    intent.putExtra("ShopId",mainReportsList.get(pos).getShopId());
                    intent.putExtra("UserId",0);
                    intent.putExtra("UserName","");
                    v.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mainReportsList.size();
    }
    /**
     * The body is empty; the row buttons get their behaviour from the listeners set in
     * setViewExpired and setViewMainReport.
     */
    @OnClick(R.id.buttonDetails)
    public void onViewClicked() {

    }
    /**
     * The fields carry a 1 suffix but bind the same ids as ViewHolder; each holder looks them up
     * in its own inflated layout.
     */
    class ViewHolderExpired extends RecyclerView.ViewHolder{
        @BindView(R.id.textViewShopName)
        TextView textViewShopName1;
        @BindView(R.id.buttonDetails)
        Button buttonDetails1;
        public ViewHolderExpired(View v){
            super(v);
            ButterKnife.bind(this,v);
        }

    }
  /**
   * ButterKnife.bind fills every annotated field in the constructor, through the generated
   * binding, before any bind call reads them.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.buttonDetails)
      Button buttonDetails;
      @BindView(R.id.textViewShopName)
      TextView textViewShopName;
      @BindView(R.id.textViewDiscount)
      TextView textViewDiscount;
      @BindView(R.id.textViewCurency2)
      TextView textViewCurency2;
      @BindView(R.id.textViewTotalRefund)
      TextView textViewTotalRefund;
      @BindView(R.id.textViewCurency)
      TextView textViewCurency;
      @BindView(R.id.textViewTotal)
      TextView textViewTotal;
      @BindView(R.id.textViewNote)
      TextView textViewNote;
      @BindView(R.id.textViewFromToDate)
      TextView textViewFromToDate;
      @BindView(R.id.textViewCashReq)
      TextView textViewCashReq;
      @BindView(R.id.textViewDiscReq)
      TextView textViewDiscReq;
      @BindView(R.id.buttonExpressReports)
      Button buttonExpressReports;
      @BindView(R.id.buttonInventory)
      Button buttonInventory;
      public ViewHolder(View v){
          super(v);
          ButterKnife.bind(this,v);
      }

  }

    /**
     * View inflation and the expired card's click both use this context, so replacing it through
     * setContext affects rows created or clicked afterwards.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    /**
     * A null total animates to 0. The label shows the animated Float's toString, so a total of
     * 12.5 passes through values like 3.2 and ends as 12.5, and a whole amount such as 100 ends as
     * 100.0.
     */
    private void setTextTotal(TextView textView,Double total){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,(total==null)?0:total.floatValue());
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }
    /**
     * Animates an int, so the label shows whole numbers only, for example 0 up to 7 over one
     * second; unlike the Double totals, this value cannot be null.
     */
    private void setTextViewTotalRefund(TextView textView,int total){
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,(total==0)?0:total);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }
    /**
     * Works the same way as setTextTotal, here for the discount: null becomes 0 and the label
     * shows Float strings.
     */
    private void setTextViewDiscount(TextView textView,Double total){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,(total==null)?0:total.floatValue());
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
    }
}
