/*
 * Shows one detail report for a date range, for either a single work shift or a single price type,
 * as net totals split into card and cash, order counts and deduction lines. onCreate reads the
 * range, shop, shift or type number, currency, label text and report Type from the launching
 * intent or the saved state into static fields, binds the views and fills the header. onResume
 * then starts RefreshByShift or RefreshByPriceType according to Type. Each refresh runs an
 * AsyncTask that hides the scroll view behind a progress bar and fetches the report off the main
 * thread through ApiControllerSet. Back on the main thread it writes the figures and animates the
 * three net totals, or reacts to the HTTP code.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

import android.animation.ValueAnimator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.Reports.ReportsDetailsByShiftObj;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

/**
 * The report parameters are static, so they belong to the class rather than to one activity
 * instance and keep their last values across instances; onSaveInstanceState copies them into the
 * bundle and onCreate copies them back.
 */
public class ReportsDetailsByShift extends AppCompatActivity {


    /**
     * Number of the selected item: a shift number when Type is 1 and a price type number when Type
     * is 2; the same value is sent as the ShiftNumber argument of either API call and is used to
     * build the header text.
     */
    private static int ShiftName;
    private static  String DayNameStart="";
    private static  String DayNameEnd="";
    private static  int ShopId;
    private static  String Currency ="";
    private static  String FromToDate ="";
    /**
     * Report kind: 1 selects the shift report and 2 the price type report; for any other value
     * onResume starts no request, so the figure views keep their layout defaults.
     */
    private static  int Type ;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate through
     * ReportsDetailsByShift_ViewBinding and stay null until then.
     */
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.textViewCurency)
    TextView textViewCurency;
    @BindView(R.id.CardViewDiscount)
    CardView CardViewDiscount;
    @BindView(R.id.CardViewRefund)
    CardView CardViewRefund;
    @BindView(R.id.CardViewServices)
    CardView CardViewServices;
    @BindView(R.id.cardViewCash)
    CardView cardViewCash;
    @BindView(R.id.textViewCurency1)
    TextView textViewCurency1;
    @BindView(R.id.CardViewMinumCharge)
    CardView CardViewMinumCharge;
    @BindView(R.id.CardViewDefaultItem)
    CardView CardViewDefaultItem;
    @BindView(R.id.textViewDate3)
    TextView textViewDate3;
    @BindView(R.id.textViewCurency2)
    TextView textViewCurency2;
    @BindView(R.id.textViewTotalDefaultItem)
    TextView textViewTotalDefaultItem;
    @BindView(R.id.textViewTotalMinmumCharge)
    TextView textViewTotalMinmumCharge;
    @BindView(R.id.textViewTotalDiscount)
    TextView textViewTotalDiscount;
    @BindView(R.id.textViewTotalRefund)
    TextView textViewTotalRefund;
    @BindView(R.id.textViewTotalTax)
    TextView textViewTotalTax;
    @BindView(R.id.textViewTotalServices)
    TextView textViewTotalServices;
    @BindView(R.id.progressBar12)
    ProgressBar progressBar12;
    /**
     * While a request is running this scroll view is gone and progressBar12 is visible; each of
     * the four response branches swaps them back.
     */
    @BindView(R.id.ScrollView1)
    NestedScrollView scrollView1;
    @BindView(R.id.textViewTotalOrderCard)
    TextView textViewTotalOrderCard;
    @BindView(R.id.textViewTotalOrderCash)
    TextView textViewTotalOrderCash;
    @BindView(R.id.textViewTotalOrderAll)
    TextView textViewTotalOrderAll;
    @BindView(R.id.textViewDescRefund)
    TextView textViewDescRefund;
    @BindView(R.id.textViewServiceName2)
    TextView textViewServiceName2;
    @BindView(R.id.textViewTotalCard)
    TextView textViewTotalCard;
    @BindView(R.id.textViewTotalCash)
    TextView textViewTotalCash;
    /**
     * Loads the report parameters and fills the header views only; the figures are fetched in
     * onResume, which runs after onCreate on every start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reports_by_shift);

        // Must come after setContentView, which supplies the views to look up, and before the
        // setText calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        // A fresh launch reads its parameters from the intent extras, which are dereferenced
        // without a null check, so the launching intent must carry them; a missing int extra reads
        // as 0 and a missing string as null.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            DayNameStart = extras.getString("StartDay");
            DayNameEnd = extras.getString("EndDay");
            ShopId = extras.getInt("ShopId");
            ShiftName = extras.getInt("ShiftName");
            Currency = extras.getString("Currency");
            FromToDate = extras.getString("FromToDate");
            Type = extras.getInt("Type");
        } else {
            // On recreation the values come back from onSaveInstanceState; if "StartDay" is absent
            // nothing is restored and the static fields keep whatever they last held. The int
            // casts unbox the Integers stored there.
            if (savedInstanceState.getSerializable("StartDay") != null) {
                DayNameStart = (String) savedInstanceState
                        .getSerializable("StartDay");
                DayNameEnd = (String) savedInstanceState
                        .getSerializable("EndDay");
                ShopId = (int) savedInstanceState
                        .getSerializable("ShopId");
                ShiftName = (int) savedInstanceState
                        .getSerializable("ShiftName");
                Currency = (String) savedInstanceState
                        .getSerializable("Currency");
                FromToDate = (String) savedInstanceState
                        .getSerializable("FromToDate");
                Type = (int) savedInstanceState
                        .getSerializable("Type");
            }
        }
        // The same currency string goes into three labels, one beside each net total.
        textViewDate3.setText(FromToDate);
        textViewCurency.setText(Currency);
        textViewCurency1.setText(Currency);
        textViewCurency2.setText(Currency);
        // For Type 1 the header is "WORK SHIFT :" followed by the shift name; for any other Type
        // the same ShiftName number is turned into a price type name, e.g. Type 2 with ShiftName 3
        // shows Config.convertAdapterTypeNumberToName(3).
        if(Type==1) {
            textViewServiceName2.setText("WORK SHIFT :"+Config.convertShiftNumberToName(ShiftName));
        }else {
            textViewServiceName2.setText(Config.convertAdapterTypeNumberToName(ShiftName));

        }
    }

    /**
     * Stores every report parameter under the keys that onCreate reads back; putSerializable boxes
     * the ints as Integer, which is why onCreate casts them back to int.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("StartDay", DayNameStart);
        outState.putSerializable("EndDay", DayNameEnd);
        outState.putSerializable("ShopId", ShopId);
        outState.putSerializable("ShiftName", ShiftName);
        outState.putSerializable("Currency", Currency);
        outState.putSerializable("FromToDate", FromToDate);
        outState.putSerializable("Type", Type);
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so the
     * report is fetched anew on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(Type==1){

            RefreshByShift(DayNameStart, DayNameEnd,ShiftName, ShopId,this);
        }
        if(Type==2){

            RefreshByPriceType(DayNameStart, DayNameEnd,ShiftName, ShopId,this);
        }

    }

    /**
     * Fetches the shift report for the range and writes it into the given activity's views. View
     * work happens only in onPreExecute and onPostExecute, which run on the main thread; the
     * network call alone runs in doInBackground.
     */
    private static  void RefreshByShift(String StartDayName, String EndDayName, int ShiftNumber,int ShopId,ReportsDetailsByShift reportsDetailsByShift) {

        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Content is hidden behind the spinner until a reply of any kind arrives.
                reportsDetailsByShift.scrollView1.setVisibility(View.GONE);
                reportsDetailsByShift.progressBar12.setVisibility(View.VISIBLE);

            }
            @Override
            protected ResponseObject doInBackground(Void... params) {

                // Any system type other than 1 is treated as 2, e.g. getCurrentSystemType()
                // returning 3 gives SystemType 2.
                int SystemType;
                if (Config.getCurrentSystemType() == 1) {
                    SystemType = 1;
                } else  {
                    SystemType = 2;
                }
                // For system type 1 the shop comes from Config.getShopId() and the ShopId argument
                // is ignored; for type 2 the ShopId passed in from the intent is sent instead.
                if (SystemType == 1) {
                    return ApiControllerSet.getReportsByShift(Config.getToken(),
                            Config.getShopId(),
                            Config.getMasterDeviceMacAddress(),
                            SystemType, Config.getQRKey(),
                            StartDayName,
                            EndDayName,
                            ShiftNumber
                    );

                } else {

                    return ApiControllerSet.getReportsByShift(Config.getToken(),
                            ShopId,
                            Config.getMasterDeviceMacAddress(),
                            SystemType, Config.getQRKey(),
                            StartDayName,
                            EndDayName,
                            ShiftNumber
                    );

                }
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(null);
                // Branches on the HTTP code carried in the response object; code 0 is reported to
                // the user as a network failure rather than as an HTTP error.
                if (response.getHttpCode() == 200) {
                    // The payload is cast to ReportsDetailsByShiftObj only on code 200, so the
                    // other branches do not depend on its type.
                    ReportsDetailsByShiftObj obj = (ReportsDetailsByShiftObj) response.getObject();
                    Double NetPrice = obj.getNetPrice();
                    Double NetPriceCard = obj.getNetPriceCard();
                    Double NetPriceCash = obj.getNetPriceCash();
                    Log.e("TotalByCashByCash", String.valueOf(NetPriceCash));
                    Log.e("getNetPriceCash(", String.valueOf(obj.getNetPriceCash()));

                    // These plain Double texts are overwritten within the next second by the
                    // animators below, which count each total up from 0.
                    reportsDetailsByShift.textViewTotal.setText(Double.toString(NetPrice));
                    reportsDetailsByShift.textViewTotalCard.setText(Double.toString(NetPriceCard));
                    reportsDetailsByShift.textViewTotalCash.setText(Double.toString(NetPriceCash));
                    // Each order count is prefixed with "ORDERS :", e.g. a card count of 7 shows
                    // "ORDERS :7".
                    reportsDetailsByShift.textViewTotalOrderCard.setText("ORDERS :"+String.valueOf(obj.getTotalBillingCountCard()));
                    reportsDetailsByShift.textViewTotalOrderCash.setText("ORDERS :"+String.valueOf(obj.getTotalBillingCountCash()));
                    reportsDetailsByShift.textViewTotalOrderAll.setText("ORDERS :"+String.valueOf(obj.getTotalBillingCount()));
                    reportsDetailsByShift.textViewTotalRefund.setText(String.valueOf(obj.getRefund()));
                    reportsDetailsByShift.textViewTotalDiscount.setText(String.valueOf(obj.getDiscount()));
                    reportsDetailsByShift.textViewTotalTax.setText(String.valueOf(obj.getRemoveTax()));
                    reportsDetailsByShift.textViewTotalServices.setText(String.valueOf(obj.getRemoveService()));
                    reportsDetailsByShift.textViewTotalMinmumCharge.setText(String.valueOf(obj.getRemoveMinimumCharge()));
                    reportsDetailsByShift.textViewTotalDefaultItem.setText(String.valueOf(obj.getRemoveDefaultItems()));

                    // Animates from 0 to the net total over 1000 ms. Each frame writes the current
                    // float as text, so the final text is the total converted to float and
                    // printed, e.g. 12.5 ends as "12.5", instead of the Double string set above.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, NetPrice.floatValue());
                    animator.setDuration(1000);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            reportsDetailsByShift.textViewTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });
                    animator.start();
                    ValueAnimator animatorCash = ValueAnimator.ofFloat(0.0f, NetPriceCash.floatValue());
                    animatorCash.setDuration(1000);
                    animatorCash.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            reportsDetailsByShift.textViewTotalCash.setText(animation.getAnimatedValue().toString());
                        }
                    });
                    animatorCash.start();

                    ValueAnimator animatorCard = ValueAnimator.ofFloat(0.0f, NetPriceCard.floatValue());
                    animatorCard.setDuration(1000);
                    animatorCard.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            reportsDetailsByShift.textViewTotalCard.setText(animation.getAnimatedValue().toString());
                        }
                    });
                    animatorCard.start();

                    // The content is shown again in every branch, so the progress bar does not
                    // stay up after a reply.
                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);


                } else if (response.getHttpCode() == 0) {
                    // After the toast the content is shown with whatever values the views already
                    // held.
                    Toast.makeText(reportsDetailsByShift, "\"Network failure :( inform the user and possibly retry\"",
                            Toast.LENGTH_LONG).show();
                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);
                } else if (response.getHttpCode() == 401) {//Token
                    // A 401 reply calls Config.Logout with this activity; the content views are
                    // still restored afterwards.
                    Config.Logout(reportsDetailsByShift);
                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);
                } else {
                    // Any other code is shown in the toast, e.g. a 500 reply displays "Error code
                    // =500".
                    Toast.makeText(reportsDetailsByShift, "\"Network failure  Error code =" + response.getHttpCode(),
                            Toast.LENGTH_LONG).show();
                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);
                }

            }
        }.execute();
    }
    /**
     * Follows the same flow as RefreshByShift but calls getReportsByPriceType, where ShiftNumber
     * carries the price type number. The reply is read as the same ReportsDetailsByShiftObj and
     * written to the same views.
     */
    private static  void RefreshByPriceType(String StartDayName, String EndDayName, int ShiftNumber,int ShopId,ReportsDetailsByShift reportsDetailsByShift) {

        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                reportsDetailsByShift.scrollView1.setVisibility(View.GONE);
                reportsDetailsByShift.progressBar12.setVisibility(View.VISIBLE);

            }
            @Override
            protected ResponseObject doInBackground(Void... params) {

                int SystemType;
                if (Config.getCurrentSystemType() == 1) {
                    SystemType = 1;
                } else  {
                    SystemType = 2;
                }
                // Same shop selection as in RefreshByShift: Config.getShopId() for system type 1,
                // the ShopId argument otherwise.
                if (SystemType == 1) {
                    return ApiControllerSet.getReportsByPriceType(Config.getToken(),
                            Config.getShopId(),
                            Config.getMasterDeviceMacAddress(),
                            SystemType, Config.getQRKey(),
                            StartDayName,
                            EndDayName,
                            ShiftNumber
                    );

                } else {

                    return ApiControllerSet.getReportsByPriceType(Config.getToken(),
                            ShopId,
                            Config.getMasterDeviceMacAddress(),
                            SystemType, Config.getQRKey(),
                            StartDayName,
                            EndDayName,
                            ShiftNumber
                    );

                }
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(null);
                // Same handling of the HTTP codes as in RefreshByShift, without the debug logging
                // of the cash total.
                if (response.getHttpCode() == 200) {
                    ReportsDetailsByShiftObj obj = (ReportsDetailsByShiftObj) response.getObject();
                    Double NetPrice = obj.getNetPrice();
                    Double NetPriceCard = obj.getNetPriceCard();
                    Double NetPriceCash = obj.getNetPriceCash();
                    reportsDetailsByShift.textViewTotal.setText(Double.toString(NetPrice));
                    reportsDetailsByShift.textViewTotalCard.setText(Double.toString(NetPriceCard));
                    reportsDetailsByShift.textViewTotalCash.setText(Double.toString(NetPriceCash));

                    reportsDetailsByShift.textViewTotalOrderCard.setText("ORDERS :"+String.valueOf(obj.getTotalBillingCountCard()));
                    reportsDetailsByShift.textViewTotalOrderCash.setText("ORDERS :"+String.valueOf(obj.getTotalBillingCountCash()));
                    reportsDetailsByShift.textViewTotalOrderAll.setText("ORDERS :"+String.valueOf(obj.getTotalBillingCount()));
                    reportsDetailsByShift.textViewTotalRefund.setText(String.valueOf(obj.getRefund()));
                    reportsDetailsByShift.textViewTotalDiscount.setText(String.valueOf(obj.getDiscount()));
                    reportsDetailsByShift.textViewTotalTax.setText(String.valueOf(obj.getRemoveTax()));
                    reportsDetailsByShift.textViewTotalServices.setText(String.valueOf(obj.getRemoveService()));
                    reportsDetailsByShift.textViewTotalMinmumCharge.setText(String.valueOf(obj.getRemoveMinimumCharge()));
                    reportsDetailsByShift.textViewTotalDefaultItem.setText(String.valueOf(obj.getRemoveDefaultItems()));

                    // Counts the three net totals up from 0 over one second each, replacing the
                    // Double texts just set.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, NetPrice.floatValue());
                    animator.setDuration(1000);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            reportsDetailsByShift.textViewTotal.setText(animation.getAnimatedValue().toString());
                        }
                    });
                    animator.start();
                    ValueAnimator animatorCash = ValueAnimator.ofFloat(0.0f, NetPriceCash.floatValue());
                    animatorCash.setDuration(1000);
                    animatorCash.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            reportsDetailsByShift.textViewTotalCash.setText(animation.getAnimatedValue().toString());
                        }
                    });
                    animatorCash.start();

                    ValueAnimator animatorCard = ValueAnimator.ofFloat(0.0f, NetPriceCard.floatValue());
                    animatorCard.setDuration(1000);
                    animatorCard.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            reportsDetailsByShift.textViewTotalCard.setText(animation.getAnimatedValue().toString());
                        }
                    });
                    animatorCard.start();

                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);
                } else if (response.getHttpCode() == 0) {
                    Toast.makeText(reportsDetailsByShift, "\"Network failure :( inform the user and possibly retry\"",
                            Toast.LENGTH_LONG).show();
                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);
                } else if (response.getHttpCode() == 401) {//Token
                    // A 401 reply logs out through Config.Logout, then the content views are
                    // restored.
                    Config.Logout(reportsDetailsByShift);
                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);
                } else {
                    Toast.makeText(reportsDetailsByShift, "\"Network failure  Error code =" + response.getHttpCode(),
                            Toast.LENGTH_LONG).show();
                    reportsDetailsByShift.scrollView1.setVisibility(View.VISIBLE);
                    reportsDetailsByShift.progressBar12.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

}
