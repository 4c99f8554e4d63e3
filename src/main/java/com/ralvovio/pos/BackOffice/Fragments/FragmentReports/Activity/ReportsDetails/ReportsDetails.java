/*
 * Shows a sales report for one shop over a start day and an end day. It draws pie charts by work
 * shift and by price type and a line chart of daily totals. It also shows cash and card totals
 * with order counts, counts of voids, refunds and discounts, two inventory quantity lists and a
 * log list. The static Refresh method fetches the whole report on a background thread through
 * ApiControllerSet and passes it to fillDataAndHideWaitMsg, which calls each fill method on the UI
 * thread. The range and the shop id are kept in static fields: onCreate sets them from the Intent
 * or from saved state, the date button replaces them, and every refresh, state save and child
 * screen Intent reads them. onResume reloads the report each time the activity comes back, and a
 * pull on the swipe layout reloads it again.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter.AdapterInventoryItems;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter.AdapterLegend;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter.AdapterLegendLineChart;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter.AdapterTransactionsLogs;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.OBJ.TotalByServicesData;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.OBJ.TotalByShiftData;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsVoidService.ReportsVoidServiceActivity;
import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;
import com.ralvovio.pos.JsonObject.Reports.ReportByDateGroupByAdapterTypeList;
import com.ralvovio.pos.JsonObject.Reports.ReportByDateList;
import com.ralvovio.pos.JsonObject.Reports.ReportItemQtyList;
import com.ralvovio.pos.JsonObject.Reports.ReportNoteAndExtraQtyList;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ReportsDetails extends AppCompatActivity implements DatePickerDialog.OnDateSetListener{
    /**
     * These are static, so the range and the shop are shared by every instance of this activity in
     * the process and outlive any one instance. onCreate, the date dialogs and state restore write
     * them, and Refresh receives them as arguments. The day strings are held in the format that
     * Config.convertDayNameReportsToAPIFormat returns.
     */
    static String DayNameStart = "";
    static String DayNameEnd = "";
    static int ShopId = 0;
    @BindView(R.id.chartTotalByShift)
    PieChart chartTotalByShift;
    @BindView(R.id.legendListShift)
    ListView legendListShift;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.textViewTotalCash)
    TextView textViewTotalCash;
    @BindView(R.id.LineChart)
    LineChart LineChart;
    @BindView(R.id.ListView)
    RecyclerView ListView;
    @BindView(R.id.textViewCurency)
    TextView textViewCurency;
    @BindView(R.id.textViewTotalCard)
    TextView textViewTotalCard;
    @BindView(R.id.progressBar10)
    ProgressBar progressBar10;
    @BindView(R.id.textViewWait)
    TextView textViewWait;
    @BindView(R.id.SwipRefresh)
    SwipeRefreshLayout SwipRefresh;
    @BindView(R.id.textViewTotalOrderAll)
    TextView textViewTotalOrderAll;
    @BindView(R.id.textViewTotalOrderCash)
    TextView textViewTotalOrderCash;
    @BindView(R.id.textViewTotalOrderCard)
    TextView textViewTotalOrderCard;
    @BindView(R.id.CardViewRefund)
    CardView CardViewRefund;
    @BindView(R.id.CardViewDiscount)
    CardView CardViewDiscount;
    @BindView(R.id.CardViewTaxs)
    CardView CardViewTaxs;
    @BindView(R.id.CardViewServices)
    CardView CardViewServices;
    @BindView(R.id.CardViewMinumCharge)
    CardView CardViewMinumCharge;
    @BindView(R.id.CardViewDefaultItem)
    CardView CardViewDefaultItem;
    @BindView(R.id.textViewTotalRefund)
    TextView textViewTotalRefund;
    @BindView(R.id.textViewTotalDiscount)
    TextView textViewTotalDiscount;
    @BindView(R.id.textViewTotalTax)
    TextView textViewTotalTax;
    @BindView(R.id.textViewDescRefund)
    TextView textViewDescRefund;
    @BindView(R.id.textViewCurency1)
    TextView textViewCurency1;
    @BindView(R.id.textViewCurency2)
    TextView textViewCurency2;
    @BindView(R.id.textViewTotalServices)
    TextView textViewTotalServices;
    @BindView(R.id.textViewTotalMinmumCharge)
    TextView textViewTotalMinmumCharge;
    @BindView(R.id.textViewTotalDefaultItem)
    TextView textViewTotalDefaultItem;
    @BindView(R.id.ListViewItemQty)
    RecyclerView ListViewInventoryItem;
    @BindView(R.id.ListViewNoteAndExtraQty)
    RecyclerView ListViewInventoryNoteAndExtra;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.ListViewLineChart)
    RecyclerView ListViewLineChart;
    @BindView(R.id.chartTotalByServices)
    PieChart chartTotalByServices;
    @BindView(R.id.legendListServices)
    ListView legendListServices;

    /**
     * Guards the pull-to-refresh listener. It is true only while onCreate runs and is set false at
     * the end of onCreate, so a pull made after creation reaches the !checkFirst branch and
     * reloads.
     */
    boolean checkFirst = true;
    /**
     * Palette for every chart data set and every legend adapter: the material colors followed by
     * the pastel colors, filled once in onCreate.
     */
    List<Integer> ColorList;
    /**
     * This activity typed as an Activity. It is the context for dialogs and date pickers built
     * inside anonymous listeners, and it is cast back to ReportsDetails when those listeners call
     * Refresh.
     */
    private Activity activity;
    com.ralvovio.pos.JsonObject.Reports.ReportsDetails reportsDetailsObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reports_details);
        ButterKnife.bind(this);

        // A fresh start reads StartDay, EndDay and ShopId from the launching Intent. A restart
        // with saved state reads the keys written by onSaveInstanceState. If saved state exists
        // without StartDay, neither branch runs and the static values left from before are used.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            DayNameStart = Config.convertDayNameReportsToAPIFormat(extras.getString("StartDay"));
            DayNameEnd = Config.convertDayNameReportsToAPIFormat(extras.getString("EndDay"));
            ShopId = extras.getInt("ShopId");
            textViewDate.setText("From : " + Config.convertDayNameToViewFormat(DayNameStart) + " To : " + Config.convertDayNameToViewFormat(DayNameEnd));
        } else if (savedInstanceState.getSerializable("StartDay") != null) {
            DayNameStart = Config.convertDayNameReportsToAPIFormat((String) savedInstanceState.getSerializable("StartDay"));
            DayNameEnd = Config.convertDayNameReportsToAPIFormat((String) savedInstanceState.getSerializable("EndDay"));
            ShopId = (int) savedInstanceState.getSerializable("ShopId");
            textViewDate.setText("From : " + Config.convertDayNameToViewFormat(DayNameStart) + " To : " + Config.convertDayNameToViewFormat(DayNameEnd));
        }
        // MATERIAL_COLORS go in first, so the palette order is material then pastel; each
        // ColorTemplate color is an int, boxed into the list.
        ColorList = new ArrayList<Integer>();
        for (int c : ColorTemplate.MATERIAL_COLORS)
            ColorList.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            ColorList.add(c);

        activity = (Activity) this;
        checkFirst = true;

        SwipRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // checkFirst is already false once onCreate has returned, so each user
                        // pull stops the spinner at once and starts Refresh. Refresh then shows
                        // its own wait message in place of the swipe layout.
                        if (!checkFirst) {
                            SwipRefresh.setRefreshing(false);
                            Refresh((ReportsDetails) activity, DayNameStart, DayNameEnd, ShopId, activity);
                        }
                        checkFirst = false;
                    }
                }
        );
        // Clears the guard so that pulls after creation are handled.
        checkFirst = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Serializable. onCreate casts StartDay and EndDay back to String and ShopId
        // back to int; ShopId is autoboxed to Integer here.
        outState.putSerializable("StartDay", DayNameStart);
        outState.putSerializable("EndDay", DayNameEnd);
        outState.putSerializable("ShopId", ShopId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each return, for example after a legend row or a void card
        // opened a detail screen, so the report is fetched again every time.
        Refresh(this,DayNameStart,DayNameEnd,ShopId,this);
    }

    //**************************Refresh Data **************
    public static void Refresh(final ReportsDetails reportsDetailsActivity,
            final String DayNameStart,
            final String DayNameEnd,final int ShopId,final Context context) {
        // Static, so the pull listener and the date dialog can call it with an explicit activity.
        // It needs that activity to show the results and a context for toasts. Each call starts
        // its own task on THREAD_POOL_EXECUTOR, so overlapping calls can run at the same time, and
        // their results are applied in whatever order they finish.
        AsyncTask<Void, Void, ResponseObject> task = new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected ResponseObject doInBackground(Void... params) {
                // systemType is 1 only when Config reports system type 1; any other value is sent
                // as 2.
                int systemType = 2;
                if (Config.getCurrentSystemType() == 1) {
                    systemType = 1;
                }
                // Blocking network call on the worker thread. The token, master device MAC address
                // and QR key come from Config, and the two day strings are sent as given.
                return ApiControllerSet.getReportsDetails(Config.getToken(), ShopId, Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), DayNameStart, DayNameEnd);
            }

            @Override
            protected void onPostExecute(ResponseObject s) {
                super.onPostExecute(s);
                // HTTP 200 means the response object holds a report that fills every section. 0 is
                // shown as a network failure, 401 logs out, and any other code is shown in a toast
                // with its number. Every branch ends with the wait message hidden.
                if (s.getHttpCode() == 200) {
                    ResponseObject responseObject = s;
                    // The cast throws ClassCastException if a 200 response carries an object of
                    // another type.
                    com.ralvovio.pos.JsonObject.Reports.ReportsDetails resultObj = (com.ralvovio.pos.JsonObject.Reports.ReportsDetails) responseObject.getObject();
                    reportsDetailsActivity.fillDataAndHideWaitMsg(resultObj);
                } else if (s.getHttpCode() == 0) {
                    Toast.makeText(context, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    reportsDetailsActivity.HideWaitMsg();
                } else if (s.getHttpCode() == 401) {
                    // The session has ended: the login screen opens, and the request is not sent
                    // again.
                    Config.Logout(reportsDetailsActivity);
                    reportsDetailsActivity.HideWaitMsg();
                } else {
                    Toast.makeText(context, "\"Network failure " + " Error code =" + s.getHttpCode(), Toast.LENGTH_LONG).show();
                    reportsDetailsActivity.HideWaitMsg();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before the request. Every answer hides the wait message
                // again, so after a failed load a pull can retry it.
                reportsDetailsActivity.ShowWaitMsg();
            }
        };
        // executeOnExecutor runs the task in parallel with other AsyncTasks rather than on the
        // default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //**************************class InnerClass For Line Charts**************
    private class LineChartData {
        /**
         * Per-day aggregate built by fillLineChart: the trimmed day name, the summed cash and card
         * net price for that day, and the currency in upper case. fillLineChart reads the fields
         * directly as well as through the accessors.
         */
        private String DayName;
        private float NetPrice;
        private String Currency;

        public String getDayName() {
            return DayName;
        }

        public void setDayName(String dayName) {
            DayName = dayName;
        }

        public float getNetPrice() {
            return NetPrice;
        }

        public void setNetPrice(float netPrice) {
            NetPrice = netPrice;
        }

        public String getCurrency() {
            return Currency;
        }

        public void setCurrency(String currency) {
            Currency = currency;
        }
    }
    //**************************fillData UI**************
    private void fillDataAndHideWaitMsg(com.ralvovio.pos.JsonObject.Reports.ReportsDetails resultObj) {
        // The wait message is hidden first so the swipe layout and its contents become visible
        // again. Each section is then rebuilt from the same response, and the currency is passed
        // to every section that shows money.
        HideWaitMsg();
        fillChartTotalByShift(resultObj.getReportByDateList(),resultObj.getCurrency());
        fillChartTotalByServices(resultObj.getReportByDateGroupByAdapterTypeList(),resultObj.getCurrency());
        fillListLogs(resultObj.getBusinessDayNameHistoryEntityList());
        fillTotalTextView(resultObj.getReportByDateList(),resultObj.getCurrency());
        fillLineChart(resultObj.getReportByDateList(),resultObj.getCurrency());
        fillVoidServices(resultObj.getReportByDateList());
        fillInventoryItem(resultObj.getReportItemQtyList());
        fillInventoryNoteANdExtra(resultObj.getReportNoteAndExtraQtyList());
    }

    private void fillInventoryNoteANdExtra(List<ReportNoteAndExtraQtyList> ReportNoteAndExtraQtyList) {
        // Uses the same adapter as the item list with the lists swapped. Here the note and extra
        // list goes in the second argument with mode 1, while fillInventoryItem passes its list
        // first with mode 0.
        AdapterInventoryItems AdapterInventory = new AdapterInventoryItems(null,ReportNoteAndExtraQtyList, this,1);
        ListViewInventoryNoteAndExtra.setAdapter(AdapterInventory);
    }

    private void fillInventoryItem(List<ReportItemQtyList> reportItemQtyList) {
        AdapterInventoryItems AdapterInventory = new AdapterInventoryItems(reportItemQtyList,null, this,0);
        ListViewInventoryItem.setAdapter(AdapterInventory);
    }

    /**
     * Totals the refund, discount and removed tax, service, minimum charge and default item counts
     * over all report rows. intValue cuts each row value to an int before adding, so 2.0 and 3.0
     * give 5 and 2.7 adds only 2. An empty list shows 0 in all six fields.
     */
    private void fillVoidServices(List<ReportByDateList> reportByDateList) {
        int countRefund = 0;
        int countDiscount = 0;
        int countremoveTax = 0;
        int countremoveService = 0;
        int countRemoveMinimumCharge = 0;
        int countRemoveDefaultItems = 0;
        for (ReportByDateList item : reportByDateList) {
            countRefund += item.getRefund().intValue();
            countDiscount += item.getDiscount().intValue();
            countremoveTax += item.getRemoveTax().intValue();
            countremoveService += item.getRemoveService().intValue();
            countRemoveMinimumCharge += item.getRemoveMinimumCharge().intValue();
            countRemoveDefaultItems += item.getRemoveDefaultItems().intValue();
        }
        textViewTotalRefund.setText(Integer.toString(countRefund));
        textViewTotalDiscount.setText(Integer.toString(countDiscount));
        textViewTotalTax.setText(Integer.toString(countremoveTax));
        textViewTotalServices.setText(Integer.toString(countremoveService));
        textViewTotalMinmumCharge.setText(Integer.toString(countRemoveMinimumCharge));
        textViewTotalDefaultItem.setText(Integer.toString(countRemoveDefaultItems));
    }
    /**
     * Sums the cash and card net prices and order counts over all rows. The all-orders count adds
     * the card and cash counts of each row, so it equals the two other counts added together.
     * Example: one row with cash 4.25 and card 10.5 gives a total of 14.75, cash 4.25 and card
     * 10.5.
     */
    private void fillTotalTextView(List<ReportByDateList> list,String Currency) {
        Double countCard = 0.0;
        Double countCash = 0.0;
        int countOrderCash = 0;
        int countOrderCard = 0;
        int countOderALL = 0;
        for (ReportByDateList item : list) {
            countCard += item.getNetPriceCard();
            countCash += item.getNetPriceCash();
            countOderALL += item.getCountNetPriceCard() + item.getCountNetPriceCash();
            countOrderCash += item.getCountNetPriceCash();
            countOrderCard += item.getCountNetPriceCard();
        }
        Double countALL = countCard + countCash;

        // Written once as full doubles, then overwritten on every animation frame by the animators
        // below.
        textViewTotal.setText(Double.toString(countALL));
        textViewTotalCash.setText(Double.toString(countCash));
        textViewTotalCard.setText(Double.toString(countCard));
        textViewCurency.setText(Currency.toUpperCase());
        textViewCurency1.setText(Currency.toUpperCase());
        textViewCurency2.setText(Currency.toUpperCase());
        textViewTotalOrderAll.setText("ORDERS :" + Integer.toString(countOderALL));
        textViewTotalOrderCash.setText("ORDERS :" + Integer.toString(countOrderCash));
        textViewTotalOrderCard.setText("ORDERS :" + Integer.toString(countOrderCard));

        // Counts each figure up from 0 to its total over 1000 ms. Each frame shows the animated
        // Float's toString, so the last text is the float form of the total, not the Double text
        // set above. A total of 0 animates from 0 to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, countALL.floatValue());
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textViewTotal.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();

        ValueAnimator animatorCash = ValueAnimator.ofFloat(0, countCash.floatValue());
        animatorCash.setDuration(1000);
        animatorCash.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textViewTotalCash.setText(animation.getAnimatedValue().toString());
            }
        });
        animatorCash.start();

        ValueAnimator animatorCard = ValueAnimator.ofFloat(0, countCard.floatValue());
        animatorCard.setDuration(1000);
        animatorCard.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textViewTotalCard.setText(animation.getAnimatedValue().toString());
            }
        });
        animatorCard.start();

    }
    /**
     * Plots one point per distinct day. Rows are grouped by trimmed day name in first-seen order,
     * and the cash plus card net prices of each group are summed. Example: rows A 10+0, B 5+5 and
     * A 3+2 give point (0, 15) for A and point (1, 10) for B.
     */
    private void fillLineChart(List<ReportByDateList> ReportsByDateList,String Currency) {
        // Resets the zoom and removes the old data, so points from the previous load are gone
        // before the new set is added.
        LineChart.fitScreen();
        LineChart.setData(null);
        LineChart.notifyDataSetChanged();
        LineChart.clear();
        LineChart.invalidate();
        List<LineChartData> lineChartDataHeaderList = new ArrayList<>();
        for (ReportByDateList item : ReportsByDateList) {
            boolean addTolineChartDataHeaderList = true;
            for (LineChartData itemHeader : lineChartDataHeaderList) {
                // Day names are compared after trimming, so names that differ only in surrounding
                // spaces fall into one point.
                if (item.getDayName().trim().equals(itemHeader.DayName.trim())) {
                    addTolineChartDataHeaderList = false;
                    break;
                }
            }
            if (addTolineChartDataHeaderList) {
                LineChartData newHeaderRecord = new LineChartData();
                newHeaderRecord.setDayName(item.getDayName().trim());
                newHeaderRecord.setCurrency(Currency.toUpperCase());
                float countNetPrices = 0.0f;
                // Rescans the full list for every new day, so the work grows with the number of
                // rows times the number of distinct days.
                for (ReportByDateList itemSearch : ReportsByDateList) {
                    if (itemSearch.getDayName().trim().equals(item.getDayName().trim())) {
                        countNetPrices += (float) (itemSearch.getNetPriceCash() + itemSearch.getNetPriceCard());
                    }
                }
                newHeaderRecord.setNetPrice(countNetPrices);
                lineChartDataHeaderList.add(newHeaderRecord);
            }
        }
        //create entry
        List<Entry> entryList = new ArrayList<Entry>();
        // check is both the point's x position and the index of its label in dateList. Both lists
        // are filled in the same loop, so they stay aligned.
        int check = 0;
        final List<String> dateList = new ArrayList<>();
        for (LineChartData item : lineChartDataHeaderList) {
            entryList.add(new Entry(check, item.NetPrice));
            dateList.add(Config.convertDateAndTimeToLocalDateOnlyForShowOnly(item.DayName));
            check++;
        }
        LineDataSet set = new LineDataSet(entryList, "SALES CHART");

        //--------------line chart circles
        set.setLineWidth(getResources().getInteger(R.integer.reports_lineChart_LineWidth));
        set.setCircleColor(R.color.white);
        set.setCircleColor(R.color.Drak_Red); // add custom colors
        set.setCircleRadius(8f); // set the size of the circle
        set.setCircleHoleRadius(4f); // sets the size of the inside circle
        set.setValueTextSize(getResources().getInteger(R.integer.reports_lineChart_text_size));
        set.setColors(ColorList);
        // Point labels show the float value followed by the upper-cased currency, such as 15.0
        // EUR.
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + " " + Currency.toUpperCase();
            }
        });
        LineData data = new LineData(set);
        LineChart.setData(data);
        LineChart.invalidate();

        XAxis xAxis = LineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Axis values arrive as floats, and the cast truncates them to a day index. An index
        // outside dateList yields an empty label through the catch.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                try {
                    String item = dateList.get((int) value);
                    return item;
                } catch (Exception ex) {
                    return "";
                }
            }
        });
        xAxis.setAvoidFirstLastClipping(true);
        LineChart.getXAxis().setAvoidFirstLastClipping(true);
        Description description = new Description();
        description.setEnabled(true);
        description.setText("SALES CHART");
        description.setTextColor(R.color.azure);
        LineChart.setDescription(description);


        //------------------disable the chart legend and show it as a list
        Legend l = LineChart.getLegend();
        l.setEnabled(false);
        // The legend rows use the same converted day labels and the same palette as the data set.
        // They are shown in the RecyclerView instead of the chart's own legend.
        List<String> names = new ArrayList<>();
        for (LineChartData value : lineChartDataHeaderList) {
            names.add(Config.convertDateAndTimeToLocalDateOnlyForShowOnly(value.DayName));

        }
        AdapterLegendLineChart adapterlegend = new AdapterLegendLineChart(names, this, ColorList);
        ListViewLineChart.setAdapter(adapterlegend);
    }
    private void fillListLogs(List<BusinessDayNameHistory> BusinessDayNameHistory) {
        // Binds the business day history entries to the log RecyclerView. The adapter is replaced
        // on each load.
        AdapterTransactionsLogs listAdapter = new AdapterTransactionsLogs(this, BusinessDayNameHistory);
        ListView.setAdapter(listAdapter);

    }
    /**
     * Builds the price-type pie. Rows are grouped by getPriceType compared with ==, and for each
     * type only getNetPriceCash is summed. A tap on a legend row opens ReportsDetailsByShift with
     * Type 2 and the price type under the ShiftName key.
     */
    private void fillChartTotalByServices(final List<ReportByDateGroupByAdapterTypeList> ReportByDateGroupByAdapterTypeList, final String Currency) {
        chartTotalByServices.clear();
        chartTotalByServices.invalidate();
        chartTotalByServices.clear();

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("#0.000", symbols);
        List<TotalByServicesData> totalServicseDataList = new ArrayList<>();
        // Grouping keeps first-seen order. The pie entries, the legend adapter and the click
        // lookup below all use that same list.
        for (ReportByDateGroupByAdapterTypeList item : ReportByDateGroupByAdapterTypeList) {
            boolean addTo = true;
            for (TotalByServicesData itemObg : totalServicseDataList) {
                if (itemObg.getPriceType() == item.getPriceType()) {
                    addTo = false;
                    break;
                }
            }
            if (addTo) {
                TotalByServicesData newobj = new TotalByServicesData();
                newobj.setPriceType(item.getPriceType());
                float netPriceCount = 0;
                for (ReportByDateGroupByAdapterTypeList itemCount : ReportByDateGroupByAdapterTypeList) {
                    if (item.getPriceType() == itemCount.getPriceType()) {
                        netPriceCount += (float) itemCount.getNetPriceCash().doubleValue();
                    }
                }
                newobj.setNetPrice(netPriceCount);
                totalServicseDataList.add(newobj);
            }
        }
        chartTotalByServices.getDescription().setEnabled(false);
        chartTotalByServices.setDrawCenterText(true);
        chartTotalByServices.setCenterText("Distribution By Services");
        chartTotalByServices.animateX(2000, Easing.EaseOutBounce);
        chartTotalByServices.animateY(2000, Easing.EaseOutBounce);
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
        for (TotalByServicesData item : totalServicseDataList) {
            float pri = Float.parseFloat(decimalFormat.format(item.getNetPrice()));
            // Slice labels come from Config.convertAdapterTypeNumberToName, and each slice value
            // is the unrounded summed net price.
            yValues.add(new PieEntry(item.getNetPrice(), Config.convertAdapterTypeNumberToName(item.getPriceType())));
        }
        PieDataSet dataSet = new PieDataSet(yValues, "Total");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setAutomaticallyDisableSliceSpacing(true);
        dataSet.setColors(ColorList);
        PieData data = new PieData(dataSet);
        data.setValueTextColor(R.color.white);
        data.setValueTextSize(getResources().getInteger(R.integer.reports_lineChart_text_size));
        chartTotalByServices.setData(data);

        //------------------disable the chart legend and show it as a list
        Legend l = chartTotalByServices.getLegend();
        l.setEnabled(false);
        // The services list goes in the third argument, the shift list is null, and the mode is 1.
        // fillChartTotalByShift passes them the other way round with mode 2.
        AdapterLegend adapterlegend = new AdapterLegend(this, 0, totalServicseDataList, null, 1, ColorList, null, Currency.toUpperCase());
        legendListServices.setAdapter(adapterlegend);
        // position indexes totalServicseDataList, the list the legend adapter was given, to pick
        // the price type. The current range, shop, currency and shown date label are sent along.
        legendListServices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent((view.getContext()), ReportsDetailsByShift.class);
                intent.putExtra("StartDay",DayNameStart);
                intent.putExtra("EndDay",DayNameEnd);
                intent.putExtra("ShiftName",totalServicseDataList.get(position).getPriceType());
                intent.putExtra("ShopId",ShopId);
                intent.putExtra("Currency",Currency);
                intent.putExtra("FromToDate",textViewDate.getText().toString());
                intent.putExtra("Type",2);
                (view.getContext()).startActivity(intent);
            }
        });
    }
    /**
     * Builds the work-shift pie. Rows are grouped by getShiftName compared with ==, and the cash
     * plus card net prices of each shift are summed. Example: two rows of one shift with 10+5 and
     * 2+3 give one slice of 20.
     */
    private void fillChartTotalByShift(final List<ReportByDateList> ReportsByDateList, final String Currency) {
        chartTotalByShift.clear();
        chartTotalByShift.invalidate();
        chartTotalByShift.clear();
        List<TotalByShiftData> totalShiftDataList = new ArrayList<>();
        for (ReportByDateList item : ReportsByDateList) {
            boolean addTo = true;
            for (TotalByShiftData itemObg : totalShiftDataList) {
                if (itemObg.getShiftName() == item.getShiftName()) {
                    addTo = false;
                    break;
                }
            }
            if (addTo) {
                TotalByShiftData newobj = new TotalByShiftData();
                newobj.setShiftName(item.getShiftName());
                float netPriceCount = 0;
                for (ReportByDateList itemCount : ReportsByDateList) {
                    if (item.getShiftName() == itemCount.getShiftName()) {
                        netPriceCount += (float) (itemCount.getNetPriceCash() + itemCount.getNetPriceCard());
                    }
                }
                newobj.setNetPrice(netPriceCount);
                totalShiftDataList.add(newobj);
            }
        }
        chartTotalByShift.getDescription().setEnabled(false);
        chartTotalByShift.setDrawCenterText(true);
        chartTotalByShift.setCenterText("Distribution By Work Shift");
        chartTotalByShift.animateX(2000, Easing.EaseOutBounce);
        chartTotalByShift.animateY(2000, Easing.EaseOutBounce);
        List<PieEntry> yValues = new ArrayList<PieEntry>();
        // Slice labels come from Config.convertShiftNumberToName, in the first-seen order of
        // totalShiftDataList.
        for (TotalByShiftData item : totalShiftDataList) {
            yValues.add(new PieEntry(item.getNetPrice(), Config.convertShiftNumberToName(item.getShiftName())));
        }
        PieDataSet dataSet = new PieDataSet(yValues, "Work Shift");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setAutomaticallyDisableSliceSpacing(true);
        dataSet.setColors(ColorList);
        PieData data = new PieData(dataSet);
        data.setValueTextColor(R.color.white);
        data.setValueTextSize(getResources().getInteger(R.integer.reports_lineChart_text_size));
        chartTotalByShift.setData(data);

        //------------------disable the chart legend and show it as a list
        Legend l = chartTotalByShift.getLegend();
        l.setEnabled(false);
        // The shift list goes in the fourth argument, the services list is null, and the mode is
        // 2.
        AdapterLegend adapterlegend = new AdapterLegend(this, 0, null, totalShiftDataList, 2, ColorList, null, Currency.toUpperCase());
        legendListShift.setAdapter(adapterlegend);
        // position indexes totalShiftDataList to pick the shift. The detail screen gets Type 1
        // along with the same range, shop, currency and date label extras as the services legend.
        legendListShift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent((view.getContext()), ReportsDetailsByShift.class);
                intent.putExtra("StartDay",DayNameStart);
                intent.putExtra("EndDay",DayNameEnd);
                intent.putExtra("ShiftName",totalShiftDataList.get(position).getShiftName());
                intent.putExtra("ShopId",ShopId);
                intent.putExtra("Currency",Currency);
                intent.putExtra("FromToDate",textViewDate.getText().toString());
                intent.putExtra("Type",1);
                (view.getContext()).startActivity(intent);
            }
        });
    }
    /**
     * Asks for a new range in two chained dialogs. OK on the From dialog opens the To dialog, and
     * OK there stores both dates and reloads. CANCEL in either dialog leaves the range and the
     * report unchanged. The From picker is read only when the To dialog's OK is pressed.
     */
    @OnClick(R.id.button3)
    public void onViewClicked() {
        // Config gives each stored day as year-month-day split on dashes. The month is lowered by
        // one because DatePicker months start at 0, so month 3 opens at index 2.
        final String dateDayNameStart = Config.convertDayNameReportsCalenderFormat(DayNameStart);
        final String dateDayNameEnd = Config.convertDayNameReportsCalenderFormat(DayNameEnd);
        final String[] separatedStart = dateDayNameStart.split("-");
        final String[] separatedEnd = dateDayNameEnd.split("-");
        final DatePicker datePicker = new DatePicker(activity, null);
        datePicker.updateDate(Integer.valueOf(separatedStart[0]), Integer.valueOf(separatedStart[1]) - 1, Integer.valueOf(separatedStart[2]));
        datePicker.setCalendarViewShown(false);
        AlertDialog startDate = new AlertDialog
                .Builder(activity)
                .setTitle("From Date :")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final DatePicker datePickerEnd = new DatePicker(activity, null);
                        datePickerEnd.updateDate(Integer.valueOf(separatedEnd[0]), Integer.valueOf(separatedEnd[1]) - 1, Integer.valueOf(separatedEnd[2]));
                        datePickerEnd.setCalendarViewShown(false);
                        AlertDialog endDate = new AlertDialog
                                .Builder(activity)
                                .setTitle("To Date :")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Each date is rebuilt as year/month/day with the month
                                        // raised back by one and converted into the static fields
                                        // in API format. The date label shows the raw
                                        // year/month/day text, unlike the converted label that
                                        // onCreate writes.
                                        String
                                                DayNameStartJustForShow = datePicker.getYear() + "/" + (datePicker.getMonth() + 1) + "/" + datePicker.getDayOfMonth();
                                        DayNameStart = Config.convertDayNameReportsToAPIFormat(DayNameStartJustForShow);
                                        String DayNameEndJustForShow = datePickerEnd.getYear() + "/" + (datePickerEnd.getMonth() + 1) + "/" + datePickerEnd.getDayOfMonth();
                                        DayNameEnd = Config.convertDayNameReportsToAPIFormat(DayNameEndJustForShow);
                                        textViewDate.setText("From : " + DayNameStartJustForShow + " To : " + DayNameEndJustForShow);
                                        // Reloads with the new range. Later saves, pulls and child
                                        // screens read the updated static values.
                                        Refresh((ReportsDetails) activity,DayNameStart,DayNameEnd,ShopId,activity);
                                    }
                                }).setNegativeButton("CANCEL", null)
                                .setView(datePickerEnd).create();
                        endDate.show();
                    }
                }).setNegativeButton("CANCEL", null)
                .setView(datePicker).create();
        startDate.show();
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
    }
    /**
     * Hides the whole swipe layout, report included, and shows the progress bar and the wait text.
     * Refresh calls it before each request.
     */
    private void ShowWaitMsg() {
        SwipRefresh.setVisibility(View.GONE);
        progressBar10.setVisibility(View.VISIBLE);
        textViewWait.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses ShowWaitMsg. Every outcome of Refresh calls it, the 200 case through
     * fillDataAndHideWaitMsg.
     */
    private void HideWaitMsg() {
        progressBar10.setVisibility(View.GONE);
        textViewWait.setVisibility(View.GONE);
        SwipRefresh.setVisibility(View.VISIBLE);
    }
    /**
     * One handler for the six void and discount cards. Every case shares the range, shop and shown
     * date label extras, and each case adds its own ServiceType value and header title. An id
     * outside these cases builds the Intent but starts nothing.
     */
    @OnClick({R.id.CardViewRefund,
            R.id.CardViewDiscount,
            R.id.CardViewTaxs,
            R.id.CardViewServices,
            R.id.CardViewMinumCharge,
            R.id.CardViewDefaultItem
    })
    public void onViewClicked(View view) {
        Intent intent = new Intent((view.getContext()), ReportsVoidServiceActivity.class);
        intent.putExtra("StartDay",DayNameStart);
        intent.putExtra("EndDay", DayNameEnd);
        intent.putExtra("ShopId", ShopId);
        intent.putExtra("FromToDate",textViewDate.getText().toString());
        switch (view.getId()) {
            case R.id.CardViewRefund:
                intent.putExtra("ServiceType", "Refund");
                intent.putExtra("HeaderServiceName", "Refund");
                (view.getContext()).startActivity(intent);
                break;
            case R.id.CardViewDiscount:
                intent.putExtra("ServiceType", "Discount");
                intent.putExtra("HeaderServiceName", "Discount");
                (view.getContext()).startActivity(intent);
                break;
            case R.id.CardViewTaxs:
                intent.putExtra("ServiceType", "VoidTax");
                intent.putExtra("HeaderServiceName", "TAX");
                (view.getContext()).startActivity(intent);
                break;
            case R.id.CardViewServices:
                intent.putExtra("ServiceType", "VoidServices");
                intent.putExtra("HeaderServiceName", "Services");
                (view.getContext()).startActivity(intent);
                break;
            case R.id.CardViewMinumCharge:
                intent.putExtra("ServiceType", "VoidMinimumCharge");
                intent.putExtra("HeaderServiceName", "Minimum Charge");
                (view.getContext()).startActivity(intent);
                break;
            case R.id.CardViewDefaultItem:
                intent.putExtra("ServiceType", "VoidDefaultitems");
                intent.putExtra("HeaderServiceName", "MANDATORY ITEMS");
                (view.getContext()).startActivity(intent);
                break;
        }
    }
}
