/*
 * Runs the main cashier screen: it binds the header tab labels, status labels, footer and billing
 * list from the layout, and sends each header tab click to MainCashClickController. It also calls
 * MainCashActivityConfg.Startup and the ViewController methods that set up the visible fragments.
 * When Config.getCurrentSystemType() is 1, it queues BackgroundServices work and runs a footer
 * loop. That loop wakes every 9 seconds, redraws the status labels on the UI thread, and restarts
 * the server or background service if either has stopped. The loop runs while isRunThreadFooter is
 * true: onPause clears it and onResume starts a new loop. For system types other than 1, the
 * screen depends on a client connection held in MainCashActivityConfg.
 */
package com.ralvovio.pos.Activity.MainCash;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvovio.pos.Activity.MainCash.ViewController.MainCashClickController;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.BackgroundServices.BackgroundServices;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class MainCashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * False after onCreate and onResume, true after onPause; it can be read through the field or
     * through isActivityStop().
     */
    public boolean isActivityStop;
    public HorizontalScrollView headerScrollView;
    public LinearLayout fragmentBillingList;
    public ConstraintLayout linearFooter;
    public LinearLayout linerTable, linerTakeAway, linerDelivery, linerOndil, linerOnline, linerPending, linerDrivethru;
    public TextView textTakeAway, textTable, textOndil, textOnline, textDelivery, textPending, textDrivethru;
    public View viewTakeAway, viewTable, viewOndil, viewDelivery, viewOnline, viewPending, viewDrivethru;
    public View lineTakeAway, lineTable, lineOndil, lineDelivery, lineOnline, linePending, lineDrivethru;
    public TextView textStatsDate, textStatsUserName, textStatsWiter, textStatsMonitor, textStatsLicnese,
            textStatsWorkDayName, textStatsWorkShift, textStatsBillingNumber, textStatsMode;
    public Activity activity;
    private ProgressBar progressSync;
    /**
     * Read by the background loop and by UI callbacks, so access goes through the synchronized
     * getter and setter.
     */
    private boolean isRunThreadFooter = false;
    /**
     * Each StartThreadFooter call increments this, and each loop keeps its own copy. A loop ends
     * as soon as the two differ. Example: loop 1 is sleeping, onPause sets the flag false, and
     * onResume sets it true again with generation 2 before loop 1 wakes. Loop 1 then sees 1 != 2
     * and exits, so only loop 2 keeps publishing updates.
     */
    private volatile int footerGeneration = 0;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up as a non-cancelable spinner; onResume dismisses it every time it runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("App Startup ...");
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.maincash_activity);
        headerScrollView = (HorizontalScrollView) findViewById(R.id.headerScrollView);
        //Text
        textStatsDate = (TextView) findViewById(R.id.Text_Stats_DateTime);
        textStatsUserName = (TextView) findViewById(R.id.Text_stats_User);
        textStatsWiter = (TextView) findViewById(R.id.Text_stats_Witer);
        textStatsMonitor = (TextView) findViewById(R.id.Text_stats_Monitor);
        textStatsLicnese = (TextView) findViewById(R.id.Text_stats_Licnese);
        textTakeAway = (TextView) findViewById(R.id.text_TakeAway);
        textStatsWorkDayName = (TextView) findViewById(R.id.Text_Stats_WorkDayName);
        textStatsWorkShift = (TextView) findViewById(R.id.Text_Stats_WorkShift);
        textStatsBillingNumber = (TextView) findViewById(R.id.Text_Stats_LastBillingNumber);
        textStatsMode = (TextView) findViewById(R.id.Text_stats_Mode);
        textTable = (TextView) findViewById(R.id.text_Table);
        textOndil = (TextView) findViewById(R.id.text_onDial);
        textOnline = (TextView) findViewById(R.id.text_OnLine);
        textDelivery = (TextView) findViewById(R.id.text_Delivery);
        textPending = (TextView) findViewById(R.id.text_Pending);
        textDrivethru = (TextView) findViewById(R.id.text_Drivethru);
        //Views
        viewTakeAway = findViewById(R.id.view_TakeAway);
        viewTable = findViewById(R.id.view_Table);
        viewOndil = findViewById(R.id.view_ONDial);
        viewDelivery = findViewById(R.id.view_Delivery);
        viewOnline = findViewById(R.id.view_Online);
        viewPending = findViewById(R.id.view_Pending);
        viewDrivethru = findViewById(R.id.view_Drivethru);
        //line
        lineTakeAway = findViewById(R.id.line_TakeAway);
        lineTable = findViewById(R.id.line_Table);
        lineOndil = findViewById(R.id.line_onDial);
        lineDelivery = findViewById(R.id.line_Delivery);
        lineOnline = findViewById(R.id.line_OnLine);
        linePending = findViewById(R.id.liner_Pending);
        lineDrivethru = findViewById(R.id.line_Drivethru);
        //liner
        linerTakeAway = (LinearLayout) findViewById(R.id.liner_TakeAway);
        linearFooter = (ConstraintLayout) findViewById(R.id.LinearFooter);
        linerTable = (LinearLayout) findViewById(R.id.liner_Table);
        linerDelivery = (LinearLayout) findViewById(R.id.liner_Delivery);
        linerOndil = (LinearLayout) findViewById(R.id.liner_onDial);
        linerOnline = (LinearLayout) findViewById(R.id.liner_OnLine);
        linerPending = (LinearLayout) findViewById(R.id.liner_Pending);
        linerPending = (LinearLayout) findViewById(R.id.liner_Pending);
        linerDrivethru = (LinearLayout) findViewById(R.id.liner_Drivethru);
        //Fragment
        fragmentBillingList = (LinearLayout) findViewById(R.id.layout1);

        //Progressbar
        progressSync = (ProgressBar) findViewById(R.id.progressBar5);
        // Saves the Pending label's original color list in MainCashActivityConfg before any tab
        // handling runs, so the starting color can be read from there later.
        MainCashActivityConfg.setOldColors(textPending.getTextColors());
        //Add OnClick

        textTakeAway.setOnClickListener(this);
        textTable.setOnClickListener(this);
        textOndil.setOnClickListener(this);
        textOnline.setOnClickListener(this);
        textDelivery.setOnClickListener(this);
        textPending.setOnClickListener(this);
        textDrivethru.setOnClickListener(this);
        // The activity reference and Config's main context are set before Startup and the
        // ViewController calls. The footer loop later uses Config.getMainContext() to queue the
        // background service.
        activity = this;
        Config.setMainContext(this);
        MainCashActivityConfg.Startup();
        // Reads the open fragment number only after Startup has run on MainCashActivityConfg.
        ViewController.CheckLicenseView(MainCashActivityConfg.getFragmentNumIsOpen(), this);
        ViewController.ShowLeftFragment(this);
        // Only system type 1 starts the service and the footer loop and shows the footer. Other
        // types hide the footer and never start the loop from this activity.
        if (Config.getCurrentSystemType() == 1) {
            BackgroundServices.enqueueWork(this, new Intent(this, BackgroundServices.class));
            // Sets the running flag, so the onResume that follows onCreate finds it true and does
            // not start a second loop.
            StartThreadFooter("Main Activity On Create");
            linearFooter.setVisibility(View.VISIBLE);
        } else {
            linearFooter.setVisibility(View.GONE);
        }

        isActivityStop = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For system types 2 and 3 with a client present, a key event whose scan code is 0 closes
        // the client connections. The event then goes on to default handling; it is not consumed
        // here.
        if (Config.getCurrentSystemType() == 2 || Config.getCurrentSystemType() == 3) {
            if (MainCashActivityConfg.getClient() != null) {
                if (event.getScanCode() == 0) {
                    MainCashActivityConfg.getClient().CloseConnections(null, "BackButtonClose");
                }
            }
        }
        // For system type 1, any key is consumed with a toast while a refund is open, or while the
        // open price type is not 1. This keeps the user on the current order;
        // getCatchAdapterBilling() must not be null here.
        if (Config.getCurrentSystemType() == 1) {

            if (MainCashActivityConfg.getCatchAdapterBilling().isRefund()) {
                Toast.makeText(this, "Plese Save or Close Refund Before Move Tab", Toast.LENGTH_LONG).show();
                return true;

            } else if (MainCashActivityConfg.getPriceTypeIsOpen() != 1) {
                Toast.makeText(this, "Plese Save or Close Order Before Move Tab", Toast.LENGTH_LONG).show();
                return true;
            }
        }
        // In every other case the key gets the normal activity handling.
        return super.onKeyDown(keyCode, event);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Clearing the flag lets the loop leave after its current sleep, so it can take up to 9
     * seconds. Updates already queued are dropped by the flag check in onProgressUpdate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MainCashActivityConfg.setMainCashActivityOpen(false);
        isActivityStop = true;
        setRunThreadFooter(false);
    }

    /**
     * Unless this is the first launch, reopens the saved fragment and price type without a new
     * request flag (false). For system types other than 1, the activity closes itself when there
     * is no client. For type 1, a new footer loop starts only if none is flagged as running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Config.isFirstLaunch()) {
            ViewController.ChangeFragment(MainCashActivityConfg.getFragmentNumIsOpen()
                    , MainCashActivityConfg.getPriceTypeIsOpen(), false, this);
        }
        isActivityStop = false;
        MainCashActivityConfg.setMainCashActivityOpen(true);
        progressDialog.dismiss();
        if (Config.getCurrentSystemType() != 1) {
            if (MainCashActivityConfg.getClient() == null) {
                finish();
            }
        }
        if (Config.getCurrentSystemType() == 1 && !isRunThreadFooter()) {
            StartThreadFooter("Main Activity Resume");
        }
    }


    public boolean isActivityStop() {
        return isActivityStop;
    }

    public void setActivityStop(boolean activityStop) {
        isActivityStop = activityStop;
    }

    /**
     * Every header click goes to one shared controller, which works out the action from the view
     * id.
     */
    @Override
    public void onClick(View view) {
        MainCashClickController.HeaderButtonClickController(view.getId(), this);
    }

    public synchronized boolean isRunThreadFooter() {
        return isRunThreadFooter;
    }

    public synchronized void setRunThreadFooter(boolean runThreadFooter) {
        isRunThreadFooter = runThreadFooter;
    }

    /**
     * Only clears the flag, so the loop ends when it next wakes; the text is used only in the log.
     */
    public void StopFooterThread(String text) {
        Log.e("FooterThread", "Stop bt :" + text);
        setRunThreadFooter(false);
    }


    /**
     * Returns without doing anything if a loop is already flagged as running; the text is used
     * only for logging.
     */
    public void StartThreadFooter(String text) {
        if (isRunThreadFooter()) return;
        Log.e("FooterThread", "Start by :" + text);
        // Saves this loop's generation before raising the flag, so the check in the loop can tell
        // this loop apart from older ones.
        final int generation = ++footerGeneration;
        setRunThreadFooter(true);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // The loop continues only while the flag is set and no newer loop has been
                // started.
                while (isRunThreadFooter() && generation == footerGeneration)
                {
                    // Posts an onProgressUpdate call to the UI thread; every label change happens
                    // there, never on this thread.
                    publishProgress((Void[]) null);
                    try {
                        // If the sleep is interrupted, the exception is only printed and the loop
                        // goes on to its next check.
                        Thread.sleep(9000); // Sleep for 9 second
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            // Runs in the Main UI thread
            @Override
            protected void onProgressUpdate(Void... values) {
                // Checked again on the UI thread, because an update posted before onPause can
                // still run after it.
                if (isRunThreadFooter()) {

                    String styledText = "<a>" + Config.getCurrentDateAndTime(false) + "</a>";
                    String workDayt = "<a>WorkDay: " + Config.getCurrentBusinessDayName().getBusinessDayName() + "</a>";
                    String shift = "<a>Shift: " + Config.convertShiftNumberToName(Config.getCurrentBusinessDayName().getShiftName()) + "</a>";
                    String billingNumber = "<a>Billing#:(" + Config.getCurrentBusinessDayName().getBillingNumber() + ")</a>";
                    String userName = "<a>User:" + MainCashActivityConfg.getCurrentUsersPermission().getUserName() + "</a>";
                    String waiterDvices = "<a>WaiterDev#:(" + Config.getServer().getCountWaiterDevice() + ")</a>";
                    String kitchenDvices = "<a>KitchenDev#:(" + Config.getServer().getCountKitchenDevice() + ")</a>";
                    String licnese;
                    String Mode;
                    // A positive day count shows the days left, for example 12 becomes
                    // "Subscriptions Expire After :12days". Zero or a negative value shows the
                    // free-version text.
                    if (Config.getLicenceDaysLeft(getApplicationContext()) > 0)
                        licnese = "<a> Subscriptions Expire After :" + Config.getLicenceDaysLeft(getApplicationContext()) + "days </a>";
                    else
                        licnese = "<a>License:Free Version</a>";

                    // Shows Online in green only when all four sync checks are true; if any one is
                    // false it shows Offline in red.
                    if (Config.isSaveAdapterHistorySynced() && Config.getPendingObjectSynced() && Config.isBusinessDayNameSynced() && Config.isBillingSynced()) {
                        Mode = "<a>Mode:<span style=\"color:#00FF00;\">Online</span></a>";
                    } else {
                        Mode = "<a>Mode:<span style=\"color:#FF0000;\">Offline</span></a>\n";
                    }
                    // While a sync is running, show the progress bar and the Sync mode

                    if (Config.isSyncNow()) {
                        progressSync.setVisibility(View.VISIBLE);
                        Mode = "<a>Mode:<span style=\"color:#DAA520;\">Sync</span></a>";
                    } else {
                        progressSync.setVisibility(View.GONE);
                    }


                    // Logs both executors on every tick, about every 9 seconds.
                    Log.e("Ays", AsyncTask.THREAD_POOL_EXECUTOR.toString());
                    Log.e("config", Config.THREAD_POOL_EXECUTOR.toString());
                    // API 24 and later use fromHtml with the legacy mode flag; older versions use
                    // the one-argument form that takes only the markup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        textStatsDate.setText(Html.fromHtml(styledText, Html.FROM_HTML_MODE_LEGACY));
                        textStatsWorkDayName.setText(Html.fromHtml(workDayt, Html.FROM_HTML_MODE_LEGACY));
                        textStatsWorkShift.setText(Html.fromHtml(shift, Html.FROM_HTML_MODE_LEGACY));
                        textStatsBillingNumber.setText(Html.fromHtml(billingNumber, Html.FROM_HTML_MODE_LEGACY));
                        textStatsUserName.setText(Html.fromHtml(userName, Html.FROM_HTML_MODE_LEGACY));
                        textStatsMonitor.setText(Html.fromHtml(kitchenDvices, Html.FROM_HTML_MODE_LEGACY));
                        textStatsWiter.setText(Html.fromHtml(waiterDvices, Html.FROM_HTML_MODE_LEGACY));
                        textStatsLicnese.setText(Html.fromHtml(licnese, Html.FROM_HTML_MODE_LEGACY));
                        textStatsMode.setText(Html.fromHtml(Mode, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        textStatsDate.setText(Html.fromHtml(styledText));
                        textStatsWorkDayName.setText(Html.fromHtml(workDayt));
                        textStatsWorkShift.setText(Html.fromHtml(shift));
                        textStatsBillingNumber.setText(Html.fromHtml(billingNumber));
                        textStatsUserName.setText(Html.fromHtml(userName));
                        textStatsMonitor.setText(Html.fromHtml(kitchenDvices));
                        textStatsWiter.setText(Html.fromHtml(waiterDvices));
                        textStatsLicnese.setText(Html.fromHtml(licnese));
                        textStatsMode.setText(Html.fromHtml(Mode));
                    }
                    // Runs on every tick, so a server that stops is started again within about 9
                    // seconds by a new Server instance.
                    if (!Config.getServer().isActive()) {
                        Server server = new Server();
                        server.StartService();
                    }

                    // Queues the background service again through the main context whenever Config
                    // reports that it is not running.
                    if (!Config.isRunBackgroundService()) {
                        Intent intent = new Intent(Config.getMainContext(), BackgroundServices.class);
                        BackgroundServices.enqueueWork(Config.getMainContext(), intent);
                    }
                }
                super.onProgressUpdate(values);
            }

        }.executeOnExecutor(Config.THREAD_POOL_EXECUTOR);
    }

    public HorizontalScrollView getHeaderScrollView() {
        return headerScrollView;
    }

    public void setHeaderScrollView(HorizontalScrollView headerScrollView) {
        this.headerScrollView = headerScrollView;
    }
}
