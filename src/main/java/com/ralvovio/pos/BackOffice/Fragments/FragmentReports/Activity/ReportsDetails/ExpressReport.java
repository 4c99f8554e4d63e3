/*
 * Shows an express report for a shop. On every resume the static Refresh task fetches the report
 * through ApiControllerSet on a background thread. On an HTTP 200 result, loadData stores the
 * report, loads a bundled HTML page into the WebView, and passes the report to the page's loadData
 * JavaScript function once the page finishes. The static fields Type, ShopId, DayNameStart and
 * DayNameEnd carry the request parameters; onCreate sets them from intent extras and the two-step
 * date dialog from the calendar button changes the range. The isLodedPage flag gates printing:
 * Refresh clears it, and a finished page or an error result sets it.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

public class ExpressReport extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar18)
    ProgressBar progressBar18;
    @BindView(R.id.textViewProgressBar)
    TextView textViewProgressBar;
    /**
     * False while a fetch is pending. Set true after the page has received the report, and also on
     * each error path just before the activity finishes. Print clicks are ignored while it is
     * false.
     */
    private boolean isLodedPage = false;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.buttonPrint)
    Button buttonPrint;
    @BindView(R.id.buttonCalendar)
    Button buttonCalendar;
    /**
     * These are static, so their values are shared by every instance and outlive a recreated
     * activity; onCreate only rewrites them when there is no saved state.
     */
    private static int Type = 0;
    private static int ShopId = 0;
    /**
     * An empty start day, after trimming, makes Refresh use the request without a date range;
     * DayNameEnd is only read when a start day is set.
     */
    private static String DayNameStart = "";
    private static String DayNameEnd = "";
    /**
     * The last report received with HTTP 200. It is null until then, which makes the calendar
     * button do nothing.
     */
    private com.ralvovio.pos.JsonObject.Reports.ExpressReport expressReportObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_report_activty);
        ButterKnife.bind(this);

        // Extras are read only on a fresh start; on recreation the earlier static values are kept.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Type = extras.getInt("Type");
                ShopId = extras.getInt("ShopId");
                // Clears any range chosen during an earlier launch, so a new launch requests the
                // report with no date range.
                DayNameStart = "";
            }
        }
        // Only type 1 offers a date range. For any other type the calendar button is hidden and
        // the start day is cleared, so Refresh always sends the request without a range.
        if (Type !=1){
            buttonCalendar.setVisibility(View.GONE);
            DayNameStart = "";
        }
    }

    public com.ralvovio.pos.JsonObject.Reports.ExpressReport getExpressReportObj() {
        return expressReportObj;
    }

    public void setExpressReportObj(com.ralvovio.pos.JsonObject.Reports.ExpressReport expressReportObj) {
        this.expressReportObj = expressReportObj;
    }

    private void loadData(com.ralvovio.pos.JsonObject.Reports.ExpressReport data) {
        setExpressReportObj(data);
        // JavaScript must be enabled because the report is handed to the page by calling its
        // loadData function; DOM storage is also made available to the page.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.loadUrl("file:///android_asset/ExpressReports/index.html");

        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                textViewProgressBar.setText("Please Wait to view report".toUpperCase());
                progressBar18.setVisibility(View.VISIBLE);
                textViewProgressBar.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                Gson gson = new Gson();
                // The account email is written into the report object before serialization, so it
                // reaches the page inside the report.
                data.setEmail(Config.getEmailAccount());
                String reportJson = gson.toJson(data);
                // The report is serialized twice. The first call gives a JSON string, and
                // serializing that string again turns it into a quoted, escaped JavaScript string
                // literal, so the page's loadData receives JSON text rather than an object.
                webView.evaluateJavascript("loadData(" + gson.toJson(reportJson) + ")", null);
                progressBar18.setVisibility(View.GONE);
                textViewProgressBar.setVisibility(View.GONE);
                // Printing is allowed from this point on.
                isLodedPage = true;
            }
        });
    }

    /**
     * Prints whatever the WebView currently shows through the system print service, using default
     * print attributes and a job name made of the app name plus " Document".
     */
    private void createWebPrintJob(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        String jobName = getString(R.string.app_name) + " Document";
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

        // Create a print job with name and adapter instance
        printManager.
                print(jobName, printAdapter,
                        new PrintAttributes.Builder().build());
    }

    @OnClick({R.id.buttonPrint, R.id.buttonClose, R.id.buttonCalendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                this.finish();
                break;
            case R.id.buttonPrint:
                // Ignored until a report page has loaded, so an empty or half-rendered page is not
                // sent to print.
                if (isLodedPage)
                    createWebPrintJob(this.webView);
                break;
            case R.id.buttonCalendar:
                // Without a report there is no current range to preset the pickers with.
                if (getExpressReportObj() == null)
                    break;
                // Day names are split on "/" and read as year, month and day. The month is lowered
                // by one because DatePicker months start at 0, so a month part of 5 becomes index
                // 4.
                String[] datestart = getExpressReportObj().getDayNameStart().split("/");
                String[] dateend = getExpressReportObj().getDayNameEnd().split("/");
                ExpressReport context = this;
                DatePicker picker = new DatePicker(this) ;
                picker.updateDate(Integer.valueOf(datestart[0]),Integer.valueOf(datestart[1])-1,Integer.valueOf(datestart[2]));
                picker.setCalendarViewShown(false);
                new AlertDialog.Builder(this)
                .setTitle("From Date :")
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The end picker is built only after the From dialog is confirmed.
                                // Cancelling either dialog leaves the range and the shown report
                                // unchanged.
                                DatePicker pickerend = new DatePicker(context) ;
                                pickerend.updateDate(Integer.valueOf(dateend[0]),Integer.valueOf(dateend[1])-1,Integer.valueOf(dateend[2]));
                                pickerend.setCalendarViewShown(false);
                                new AlertDialog.Builder(context)
                                        .setTitle("To Date :")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Picker months are raised back by one to form
                                                // year/month/day text before Config converts it.
                                                // Both ends are stored together, and then a new
                                                // fetch starts.
                                                DayNameStart = Config.convertDayNameReportsToAPIFormat(""+picker.getYear()+"/"+(picker.getMonth()+1)+"/"+picker.getDayOfMonth());
                                                DayNameEnd = Config.convertDayNameReportsToAPIFormat(""+pickerend.getYear()+"/"+(pickerend.getMonth()+1)+"/"+pickerend.getDayOfMonth());
                                                Refresh(context);
                                            }
                                        }).setNegativeButton("CANCEL",null)
                                        .setView(pickerend).create().show();

                            }
                        }).setNegativeButton("CANCEL",null)
                        .setView(picker).create().show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume fetches the report again, including the first resume after onCreate.
        Refresh(this);
    }

    @Override
    protected void onDestroy() {
        if (webView != null)
            webView.destroy();

        super.onDestroy();
    }

    /**
     * Static, so the task reaches the activity only through the passed context. The fetch runs off
     * the main thread, and that activity's views are updated in onPreExecute and onPostExecute.
     */
    private static void Refresh(ExpressReport context) {
        new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Blocks printing while the new report is being fetched.
                context.isLodedPage = false;
                context.progressBar18.setVisibility(View.VISIBLE);
                context.textViewProgressBar.setText("Please wait ..".toUpperCase());
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                int shopId = ShopId;
                int systemType = 2;
                // When the device runs system type 1, the configured shop id and type 1 replace
                // the ShopId from the launch and the default type 2.
                if (Config.getCurrentSystemType() == 1) {
                    shopId = Config.getShopId();
                    systemType = 1;
                }
                if (DayNameStart.trim().equals(""))
                   return ApiControllerSet.getExpressReport(Config.getToken(), shopId
                           , Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey());
                else
                   return ApiControllerSet.getExpressReport(Config.getToken(), shopId
                           , Config.getMasterDeviceMacAddress(), systemType, Config.getQRKey(), DayNameStart,DayNameEnd);
            }

            @Override
            protected void onPostExecute(ResponseObject data) {
                super.onPostExecute(data);
                // Code 200 shows the report, 0 is reported as a network failure, 401 logs out, and
                // any other code is shown in a toast. Every non-200 path finishes the activity.
                if (data.getHttpCode() == 200) {
                    context.loadData((com.ralvovio.pos.JsonObject.Reports.ExpressReport) data.getObject());
                } else if (data.getHttpCode() == 0) {
                    Toast.makeText(context, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    context.isLodedPage = true;
                    context.finish();
                } else if (data.getHttpCode() == 401) {
                    context.isLodedPage = true;
                    context.finish();
                    // Logout is called after finish has been requested, still using this activity
                    // as its context.
                    Config.Logout(context);
                } else {
                    context.isLodedPage = true;
                    context.finish();
                    Toast.makeText(context, "\"Network failure  Error code =" + data.getHttpCode(), Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }
}
