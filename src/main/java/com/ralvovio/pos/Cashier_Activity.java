/*
 * Drives the cashier screen of the point-of-sale app. A row of seven order-type tabs swaps a
 * fragment into the F_Cashier_Item container and highlights the chosen tab, and on the main device
 * a background thread refreshes a status bar once a second. Tab state lives in the static fields
 * whereisTabs and PriceTybe, so it outlives the activity instance; onResume replays it through
 * RestView, while onClick moves between tabs only after CheckAdapterBeforeClick allows it.
 * Setting.Setting.AppsTybe picks the mode: 0 shows the licensed tabs, runs the status thread and
 * starts Service_Network_Server once, and 2 shows only the Table tab and, on pause, drops the
 * client connection and starts Main_Layout. A few runOnUiThread helpers let code on other threads
 * refresh the billing, table and pending views.
 */
package com.ralvovio.pos;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tabs are numbered 1 TakeAway, 2 Table, 3 onDial, 4 Delivery, 5 Drivethru, 6 Online and 7
 * Pending. onClick, RestView and RestDefuloutButton all use this numbering, and the target number
 * minus the current one picks the slide direction of the fragment swap.
 */
public class Cashier_Activity extends AppCompatActivity implements View.OnClickListener, Serializable {


    private static final long serialVersionUID = -6226735569771334252L;
    /**
     * Tab labels, which are also the click targets, plus the five status-bar fields that
     * StatsBarRefresh fills.
     */
    TextView textStatsDate, textStatsUserName, textStatsWiter, textStatsMonitor, textStatsLicnese, textTakeAway,
            textTable, textOndil, textOnline, textDelivery, textPending, textDrivethru;
    /**
     * Row containers, one per tab; checkTapsLicnes shows them by mode and license flags.
     */
    LinearLayout linerTakeAway, linerTable, linerDelivery, linerOndil, linerOnline, linerPending, linerDrivethru;
    /**
     * Per-tab indicator views: made VISIBLE under the active tab and GONE when RestDefuloutButton
     * resets that tab.
     */
    View viewTakeAway, viewTable, viewOndil, viewDelivery, viewOnline, viewPending, viewDrivethru;
    /**
     * Per-tab separator views, hidden only in the AppsTybe 2 layout.
     */
    View lineTakeAway, lineTable, lineDelivery, lineOndil, lineOnline, linePending, lineDrivethru;

    /**
     * Value that RestView stores and CheckAdapterBeforeClick tests. It is static, so other classes
     * read it through getPriceTybe and it outlives this activity instance; it starts at 1,
     * matching the TakeAway tab.
     */
    static int PriceTybe = 1;
    /**
     * Number of the tab whose fragment is shown, 1 to 7. It is written only after a switch is
     * committed, so RestDefuloutButton still sees the tab being left.
     */
    static int whereisTabs = 1;
    /**
     * False until onCreate first finishes. While it is false, onCreate runs StartUp.Start; while
     * it is true, onResume replays the tab through RestView. WaiterDisconect clears it so the next
     * onCreate starts up again.
     */
    static boolean isThisFirstTimeRun;
    /**
     * Loop condition of the status-bar thread. It is volatile because that thread reads it while
     * the UI thread writes it in onCreate, onDestroy and WaiterDisconect.
     */
    static volatile boolean isCahseActiveLunsh;
    /**
     * Set in onDestroy so the status-bar thread of this instance ends even if a newer instance
     * sets isCahseActiveLunsh back to true.
     */
    private volatile boolean isStatsBarDestroyed;

    /**
     * Default label colours, copied from textPending before any tab is highlighted; every reset in
     * RestDefuloutButton restores the labels to these.
     */
    ColorStateList oldColors;

    /**
     * Assigned in onCreate only after checkTapsLicnes has run; used for toasts and for loading the
     * indicator animations.
     */
    Context context;
    /**
     * Last instance whose onCreate ran; onPause calls WaiterDisconect through it.
     */
    static Cashier_Activity me;
    /**
     * Billing-list fragment whose adapter RestView switches.
     */
    Fragment_Cashier_BillingList FbBlingList;
    /**
     * RestView and CheckAdapterBeforeClick re-read this from Setting.Setting.CatchAdapter before
     * checking RefundisOpen, so those checks see the current adapter rather than the one present
     * when the activity was built.
     */
    Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;

    /**
     * Static accessor for the current PriceTybe.
     */
    public static int getPriceTybe() {
        return PriceTybe;
    }


    /**
     * isThisFirstTimeRun is already true when onCreate ends, so this replays the saved tab on
     * every resume, including the first one. Each replay swaps in a fresh fragment and
     * re-highlights the tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isThisFirstTimeRun) {
            Log.e("RestView", "1");
            RestView(whereisTabs, PriceTybe);
        }
    }

    /**
     * Order matters here: views and oldColors are captured before any tab is highlighted,
     * StartUp.Start runs before the tab row is laid out, and the static flags are set only
     * afterwards so that the first run can be detected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cashier_layout);


        textStatsDate = (TextView) findViewById(R.id.Text_Stats_DateTime);
        textStatsUserName = (TextView) findViewById(R.id.Text_stats_User);
        textStatsWiter = (TextView) findViewById(R.id.Text_stats_Witer);
        textStatsMonitor = (TextView) findViewById(R.id.Text_stats_Monitor);
        textStatsLicnese = (TextView) findViewById(R.id.Text_stats_Licnese);

        textTakeAway = (TextView) findViewById(R.id.text_TakeAway);
        textTable = (TextView) findViewById(R.id.text_Table);
        textOndil = (TextView) findViewById(R.id.text_onDial);
        textOnline = (TextView) findViewById(R.id.text_OnLine);
        textDelivery = (TextView) findViewById(R.id.text_Delivery);
        textPending = (TextView) findViewById(R.id.text_Pending);
        textDrivethru = (TextView) findViewById(R.id.text_Drivethru);

        // Read once from the fragment's static reference; if that reference changes later, this
        // field keeps the old one.
        FbBlingList = Fragment_Cashier_BillingList.me;

        viewTakeAway = findViewById(R.id.view_TakeAway);
        viewTable = findViewById(R.id.view_Table);
        viewOndil = findViewById(R.id.view_ONDial);
        viewDelivery = findViewById(R.id.view_Delivery);
        viewOnline = findViewById(R.id.view_Online);
        viewPending = findViewById(R.id.view_Pending);
        viewDrivethru = findViewById(R.id.view_Drivethru);

        lineTakeAway = findViewById(R.id.line_TakeAway);
        lineTable = findViewById(R.id.line_Table);
        lineOndil = findViewById(R.id.line_onDial);
        lineDelivery = findViewById(R.id.line_Delivery);
        lineOnline = findViewById(R.id.line_OnLine);
        linePending = findViewById(R.id.liner_Pending);
        lineDrivethru = findViewById(R.id.line_Drivethru);


        linerTakeAway = (LinearLayout) findViewById(R.id.liner_TakeAway);
        linerTable = (LinearLayout) findViewById(R.id.liner_Table);
        linerDelivery = (LinearLayout) findViewById(R.id.liner_Delivery);
        linerOndil = (LinearLayout) findViewById(R.id.liner_onDial);
        linerOnline = (LinearLayout) findViewById(R.id.liner_OnLine);
        linerPending = (LinearLayout) findViewById(R.id.liner_Pending);
        linerPending = (LinearLayout) findViewById(R.id.liner_Pending);
        linerDrivethru = (LinearLayout) findViewById(R.id.liner_Drivethru);

        // Taken here, before checkTapsLicnes or RestView turn any label white, so it holds the
        // layout's own colours.
        oldColors = textPending.getTextColors();


        // All seven labels share this activity as their listener; onClick tells them apart by view
        // id.
        textTakeAway.setOnClickListener(this);
        textTable.setOnClickListener(this);
        textOndil.setOnClickListener(this);
        textOnline.setOnClickListener(this);
        textDelivery.setOnClickListener(this);
        textPending.setOnClickListener(this);
        textDrivethru.setOnClickListener(this);

        // Runs only on the first creation in the process, or after WaiterDisconect has cleared the
        // flag.
        if (isThisFirstTimeRun == false) {
            StartUp.Start(this);
        }
        // Passes the static tab number, so a recreated activity lays out the tab it left on.
        checkTapsLicnes(whereisTabs);
        me = this;
        context = this;
        // Set before the status thread is started, because that thread's loop ends at once if this
        // is false.
        isCahseActiveLunsh = true;
        isThisFirstTimeRun = true;
        // The status-bar thread is started only on the main device.
        if (Setting.Setting.AppsTybe == 0)
            StatsBarRefreshThred();
        // The main device (AppsTybe 0) serves its waiters and kitchen monitors once the cashier runs.
        if (Setting.Setting.AppsTybe == 0 && !Service_Network_Server.isRunigServersNetowrk) {
            // The flag is set before startService so that a later onCreate does not request the
            // service again.
            Service_Network_Server.isRunigServersNetowrk = true;
            startService(new Intent(this, Service_Network_Server.class));
        }

    }

    /**
     * Called from the status-bar thread, so it posts its work to the UI thread. It shows the time
     * as month abbreviation, day, year, hours, minutes and seconds separated by spaces, then the
     * user name and the connected waiter and monitor counts kept by Service_Network_Server.
     */
    public void StatsBarRefresh() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Locale.ENGLISH keeps the month names in English whatever the device locale is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d yyyy HH mm ss", Locale.ENGLISH);
                textStatsDate.setText(simpleDateFormat.format(new Date()));
                textStatsUserName.setText("UserName :" + Setting.Setting.UserName);
                textStatsWiter.setText("Waiter :" + Service_Network_Server.TotalWaiterClinet);
                textStatsMonitor.setText("Monitor :" + Service_Network_Server.TotalMonitorClinet);
                // The license field always reads Free.
                textStatsLicnese.setText("Free");

            }
        });

    }

    /**
     * Starts Main_Layout and clears the cashier state: the status thread stops at its next
     * one-second check, the table bill list is emptied, and the next onCreate runs StartUp.Start
     * again. This activity itself is not finished here.
     */
    public void WaiterDisconect() {
        Cashier_Activity.this.startActivity(new Intent(this, Main_Layout.class));
        isCahseActiveLunsh = false;
        Fragment_Cashier_Tables.AdaobterBillList.clear();
        isThisFirstTimeRun = false;


    }

    /**
     * Each call starts a new plain thread. It sleeps before each refresh, so the first update
     * comes about one second after the thread starts.
     */
    public void StatsBarRefreshThred() {

        // Refreshes the status bar once a second while the cashier screen is active
        Runnable StatBarRunable = new Runnable() {

            @Override
            public void run() {

                while (isCahseActiveLunsh && !isStatsBarDestroyed) {
                    // An interrupt only prints its stack trace; the loop goes on and ends only
                    // through the two flags.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    StatsBarRefresh();
                }

            }
        };

        // The thread is neither kept nor joined; only the flags stop it.
        Thread StatsBarRefreshThred = new Thread(StatBarRunable);

        StatsBarRefreshThred.start();
    }

    /**
     * Only the waiter device (AppsTybe 2) acts here. Any pause, including one caused by opening
     * another activity, closes the client connection, clears the client flags and then leaves for
     * Main_Layout.
     */
    @Override
    protected void onPause() {

        if (Setting.Setting.AppsTybe == 2) {

            Service_Network_Client.Disconect();
            Service_Network_Client.isServiceClient = false;
            Service_Network_Client.isConect = false;

            // Called through the static me, the newest instance, which need not be this one.
            me.WaiterDisconect();
        }
        super.onPause();
    }

    /**
     * Clearing both flags ends this instance's status thread when it next wakes, up to a second
     * later.
     */
    @Override
    protected void onDestroy() {
        isCahseActiveLunsh = false;
        isStatsBarDestroyed = true;

        super.onDestroy();
    }


    public Context getContext() {
        return context;
    }


    /**
     * Lays out the tab row for the current mode. In AppsTybe 2 only the Table row remains and all
     * separators are hidden, and the tab state is forced to 2 and 2 whatever is passed. In
     * AppsTybe 0 each row is shown if its license flag is set and the passed tab is stored. Only
     * tab 1 with PriceTybe 1 is highlighted and given its items fragment here; other tabs are left
     * to RestView from onResume. Any other AppsTybe changes nothing.
     */
    public void checkTapsLicnes(int whereisTabs) {

        if (Setting.Setting.AppsTybe == 2) {
            linerPending.setVisibility(View.GONE);
            linerTakeAway.setVisibility(View.GONE);
            linerDelivery.setVisibility(View.GONE);
            linerOndil.setVisibility(View.GONE);
            linerOnline.setVisibility(View.GONE);
            linerDrivethru.setVisibility(View.GONE);

            Fragment_Cashier_Tables fragmentCashierTables = new Fragment_Cashier_Tables();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // Both the enter and the exit animation are slide-in here.
            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
            transaction.replace(R.id.F_Cashier_Item, fragmentCashierTables);
            transaction.commit();

            // The Table row is made visible here whatever LicTable holds.
            linerTable.setVisibility(View.VISIBLE);
            textTable.setTextColor(Color.WHITE);
            textTable.setTypeface(Typeface.DEFAULT_BOLD);
            viewTable.setVisibility(View.VISIBLE);
            lineTakeAway.setVisibility(View.GONE);
            lineTable.setVisibility(View.GONE);
            lineDelivery.setVisibility(View.GONE);
            lineOndil.setVisibility(View.GONE);
            lineOnline.setVisibility(View.GONE);
            linePending.setVisibility(View.GONE);
            lineDrivethru.setVisibility(View.GONE);


            Cashier_Activity.whereisTabs = 2;
            Cashier_Activity.PriceTybe = 2;
            // RestView commits a second Tables fragment over the one just committed. With
            // whereisTabs already 2, its direction value is 0, so it takes the reverse-slide
            // branch.
            RestView(2, 2);
        } else if (Setting.Setting.AppsTybe == 0) {

            // Rows are only made visible here and never hidden, so a row whose flag is false keeps
            // the visibility the layout gives it.
            if (Setting.Setting.LicTakeAway == true)
                linerTakeAway.setVisibility(View.VISIBLE);
            if (Setting.Setting.LicTable == true)
                linerTable.setVisibility(View.VISIBLE);
            if (Setting.Setting.LicDelivery == true)
                linerDelivery.setVisibility(View.VISIBLE);
            if (Setting.Setting.LicOnDil == true)
                linerOndil.setVisibility(View.VISIBLE);
            if (Setting.Setting.LicOnLine == true)
                linerOnline.setVisibility(View.VISIBLE);
            if (Setting.Setting.LicPending == true)
                linerPending.setVisibility(View.VISIBLE);
            if (Setting.Setting.LicDrivethru == true)
                linerDrivethru.setVisibility(View.VISIBLE);

            // Writes the parameter into the static field of the same name that it shadows.
            Cashier_Activity.whereisTabs = whereisTabs;
            if (Cashier_Activity.whereisTabs == 1 && Cashier_Activity.PriceTybe == 1) {

                textTakeAway.setTextColor(Color.WHITE);
                textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
                viewTakeAway.setVisibility(View.VISIBLE);

                Fragment_Cashier_Ityem fragmentCashierIityem = new Fragment_Cashier_Ityem();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                transaction.replace(R.id.F_Cashier_Item, fragmentCashierIityem);
                transaction.commit();

            }
        }


    }


    /**
     * Each tab case takes the same steps: it ignores a click on the active tab and asks
     * CheckAdapterBeforeClick. If allowed, it swaps the fragment with a direction taken from
     * target minus current tab, resets only the tab being left, highlights the new one, and then
     * stores the new tab number. PriceTybe is not changed here. Example: going from Delivery (4)
     * to TakeAway (1) gives gh = 1 - 4 = -3, so the slide-out animator enters and slide-in exits.
     */
    @Override
    public void onClick(View v) {
        // Loads R.anim.animation_up, which plays as the new tab's indicator appears.
        Animation animationdown = AnimationUtils.loadAnimation(context, R.anim.animation_up);

        switch (v.getId()) {
            case R.id.text_TakeAway:
                if (whereisTabs != 1) {

                    // CheckAdapterBeforeClick shows its own toast when it refuses, so a refused
                    // click leaves the tabs as they were.
                    if (CheckAdapterBeforeClick(PriceTybe)) {
                        int gh = 1 - whereisTabs;
                       Fragment_Cashier_Ityem fragmentCashierIityem = new Fragment_Cashier_Ityem();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // whereisTabs is 2 to 7 here, so gh is always negative and only the else
                        // branch can run.
                        if (gh > 0) {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                            Log.e("show", "sildeout");
                        } else {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                            Log.e("show", "silin");
                        }

                        transaction.replace(R.id.F_Cashier_Item, fragmentCashierIityem);
                        transaction.commit();

                        // Uses the old whereisTabs, so only the tab being left is reset;
                        // whereisTabs is updated last for this reason.
                        RestDefuloutButton(whereisTabs, 1);

                        textTakeAway.setTextColor(Color.WHITE);
                        textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
                        viewTakeAway.setAnimation(animationdown);
                        viewTakeAway.setVisibility(View.VISIBLE);

                        whereisTabs = 1;
                    }

                }
                break;

            case R.id.text_Table:
                if (whereisTabs != 2) {

                    if (CheckAdapterBeforeClick(PriceTybe)) {
                    // Warns when no tables are set up, but still goes on to the Tables tab.
                    if ( Fragment_Cashier_Tables.GridTableAdabter.tableNumber.size() == 0)
                              Toast.makeText(context, "Please Add Table QTY On Setting ", Toast.LENGTH_LONG).show();

                        // Example: from TakeAway (1), gh = 2 - 1 = 1, so slide-in enters; from
                        // Pending (7), gh = -5 and the reverse pair is used.
                        int gh = 2 - whereisTabs;
                        Fragment_Cashier_Tables fragmentCashierTables = new Fragment_Cashier_Tables();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        if (gh > 0) {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                            Log.e("show", "sildeout");
                        } else {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                            Log.e("show", "silin");
                        }
                        transaction.replace(R.id.F_Cashier_Item, fragmentCashierTables);
                        transaction.commit();

                        RestDefuloutButton(whereisTabs, 2);


                        textTable.setTextColor(Color.WHITE);
                        textTable.setTypeface(Typeface.DEFAULT_BOLD);
                        viewTable.setAnimation(animationdown);
                        viewTable.setVisibility(View.VISIBLE);

                        whereisTabs = 2;
                    }
                }

                break;
            case R.id.text_onDial:
                if (whereisTabs != 3 ) {
                    if (CheckAdapterBeforeClick(PriceTybe)) {

                        int gh = 3 - whereisTabs;
                            Fragment_Cashier_Ondial fragmentCashierOndial = new Fragment_Cashier_Ondial();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        if (gh > 0) {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                            Log.e("show", "sildeout");
                        } else {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                            Log.e("show", "silin");
                        }
                        transaction.replace(R.id.F_Cashier_Item, fragmentCashierOndial);
                        transaction.commit();

                        RestDefuloutButton(whereisTabs, 3);


                        textOndil.setTextColor(Color.WHITE);
                        textOndil.setTypeface(Typeface.DEFAULT_BOLD);
                        viewOndil.setAnimation(animationdown);
                        viewOndil.setVisibility(View.VISIBLE);

                        whereisTabs = 3;
                    }
                }

                break;
            case R.id.text_Delivery:
                if (whereisTabs != 4 ) {
                    if (CheckAdapterBeforeClick(PriceTybe)) {
                        int gh = 4 - whereisTabs;
                        Fragment_Cashier_Delivery fragmentCashierDelivery = new Fragment_Cashier_Delivery();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        if (gh > 0) {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                            Log.e("show", "sildeout");
                        } else {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                            Log.e("show", "silin");
                        }
                        transaction.replace(R.id.F_Cashier_Item, fragmentCashierDelivery);
                        transaction.commit();

                        RestDefuloutButton(whereisTabs, 4);

                        textDelivery.setTextColor(Color.WHITE);
                        textDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                        viewDelivery.setAnimation(animationdown);
                        viewDelivery.setVisibility(View.VISIBLE);

                        whereisTabs = 4;
                    }
                }

                break;
            // Drivethru is tab 5 and Online is tab 6, even though Delivery and Online come in a
            // different order in the layout fields.
            case R.id.text_Drivethru:

                if (whereisTabs != 5 ) {
                    if (CheckAdapterBeforeClick(PriceTybe)) {
                        int gh = 5 - whereisTabs;
                        Fragment_Cashier_Drivethru fragmentCashierDriveThru = new Fragment_Cashier_Drivethru();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        if (gh > 0) {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                            Log.e("show", "sildeout");
                        } else {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                            Log.e("show", "silin");
                        }
                        transaction.replace(R.id.F_Cashier_Item, fragmentCashierDriveThru);
                        transaction.commit();

                        RestDefuloutButton(whereisTabs, 5);

                        textDrivethru.setTextColor(Color.WHITE);
                        textDrivethru.setTypeface(Typeface.DEFAULT_BOLD);
                        viewDrivethru.setAnimation(animationdown);
                        viewDrivethru.setVisibility(View.VISIBLE);
                        whereisTabs = 5;
                    }
                }

                break;
            case R.id.text_OnLine:
                if (whereisTabs != 6 ) {
                    if (CheckAdapterBeforeClick(PriceTybe)) {
                        int gh = 6 - whereisTabs;
                        Fragment_Cashier_Online fragmentCashierOnline = new Fragment_Cashier_Online();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        if (gh > 0) {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                            Log.e("show", "sildeout");
                        } else {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                            Log.e("show", "silin");
                        }
                        transaction.replace(R.id.F_Cashier_Item, fragmentCashierOnline);
                        transaction.commit();

                        RestDefuloutButton(whereisTabs, 6);

                        textOnline.setTextColor(Color.WHITE);
                        textOnline.setTypeface(Typeface.DEFAULT_BOLD);
                        viewOnline.setAnimation(animationdown);
                        viewOnline.setVisibility(View.VISIBLE);
                        whereisTabs = 6;
                    }
                }

                break;
            case R.id.text_Pending:


                if (whereisTabs != 7 ) {
                    if (CheckAdapterBeforeClick(PriceTybe)) {
                        // Pending is the highest tab number, so gh is always positive here.
                        int gh = 7 - whereisTabs;
                        Fragment_Cashier_pending fragmentCashierPending = new Fragment_Cashier_pending();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        if (gh > 0) {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                            Log.e("show", "sildeout");
                        } else {
                            transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                            Log.e("show", "silin");
                        }
                        transaction.replace(R.id.F_Cashier_Item, fragmentCashierPending);
                        transaction.commit();

                        RestDefuloutButton(whereisTabs, 7);

                        textPending.setTextColor(Color.WHITE);
                        textPending.setTypeface(Typeface.DEFAULT_BOLD);
                        viewPending.setAnimation(animationdown);
                        viewPending.setVisibility(View.VISIBLE);
                        whereisTabs = 7;
                    }
                }

                break;
        }


    }

    // open == 99 resets every tab; otherwise only the tab given by Rest is reset
    private void RestDefuloutButton(int Rest, int open) {

        // The full reset plays no animation and ignores Rest.
        if (open == 99) {
            textTakeAway.setTypeface(Typeface.DEFAULT);
            textTakeAway.setTextColor(oldColors);
            viewTakeAway.setVisibility(View.GONE);

            textTable.setTypeface(Typeface.DEFAULT);
            textTable.setTextColor(oldColors);
            viewTable.setVisibility(View.GONE);

            textOndil.setTypeface(Typeface.DEFAULT);
            textOndil.setTextColor(oldColors);
            viewOndil.setVisibility(View.GONE);

            textDelivery.setTypeface(Typeface.DEFAULT);
            textDelivery.setTextColor(oldColors);
            viewDelivery.setVisibility(View.GONE);

            textDrivethru.setTypeface(Typeface.DEFAULT);
            textDrivethru.setTextColor(oldColors);
            viewDrivethru.setVisibility(View.GONE);

            textOnline.setTypeface(Typeface.DEFAULT);
            textOnline.setTextColor(oldColors);
            viewOnline.setVisibility(View.GONE);

            textPending.setTypeface(Typeface.DEFAULT);
            textPending.setTextColor(oldColors);
            viewPending.setVisibility(View.GONE);

        } else {
            // The single-tab path plays R.anim.animation_down as the indicator hides; a Rest
            // outside 1 to 7 changes nothing.
            Animation animationdown = AnimationUtils.loadAnimation(context, R.anim.animation_down);
            switch (Rest) {

                case 1:

                    // Leaving TakeAway also calls Fragment_Cashier_Tables.RefrishTables.
                    Fragment_Cashier_Tables.RefrishTables();

                    textTakeAway.setTypeface(Typeface.DEFAULT);
                    textTakeAway.setTextColor(oldColors);
                    // This tab starts the animation directly with startAnimation, while the other
                    // tabs only attach it with setAnimation.
                    viewTakeAway.startAnimation(animationdown);
                    viewTakeAway.setVisibility(View.GONE);
                    break;
                case 2:

                    textTable.setTypeface(Typeface.DEFAULT);
                    textTable.setTextColor(oldColors);
                    viewTable.setAnimation(animationdown);
                    viewTable.setVisibility(View.GONE);
                    break;
                case 3:
                    textOndil.setTypeface(Typeface.DEFAULT);
                    textOndil.setTextColor(oldColors);
                    viewOndil.setAnimation(animationdown);
                    viewOndil.setVisibility(View.GONE);
                    break;
                case 4:
                    textDelivery.setTypeface(Typeface.DEFAULT);
                    textDelivery.setTextColor(oldColors);
                    viewDelivery.setAnimation(animationdown);
                    viewDelivery.setVisibility(View.GONE);
                    break;
                case 5:
                    textDrivethru.setTypeface(Typeface.DEFAULT);
                    textDrivethru.setTextColor(oldColors);
                    viewDrivethru.setAnimation(animationdown);
                    viewDrivethru.setVisibility(View.GONE);
                    break;
                case 6:
                    textOnline.setTypeface(Typeface.DEFAULT);
                    textOnline.setTextColor(oldColors);
                    viewOnline.setAnimation(animationdown);
                    viewOnline.setVisibility(View.GONE);
                    break;
                case 7:
                    textPending.setTypeface(Typeface.DEFAULT);
                    textPending.setTextColor(oldColors);
                    viewPending.setAnimation(animationdown);
                    viewPending.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Re-applies a saved tab. It swaps in that tab's fragment, resets every label with the 99 form
     * of RestDefuloutButton, highlights a tab and stores both values back in the statics. The
     * PriceTybe parameter shadows the static field and is written back through
     * Cashier_Activity.PriceTybe. It is called from onResume and checkTapsLicnes.
     */
    public void RestView(int WhereisTabs, int PriceTybe) {

        CatchAdapter = Setting.Setting.CatchAdapter;
        // RefundisOpen is read once and steers only the TakeAway case.
        boolean RefundOpen = CatchAdapter.RefundisOpen;
        switch (WhereisTabs) {
            // Tab 1 always shows the items fragment, but the highlighted label and the billing
            // adapter depend on PriceTybe. An open refund relabels TakeAway as REFUND. PriceTybe 1
            // restores the TAKEAWAY label and the takeaway adapter. PriceTybe 2 to 5 highlight
            // Table, onDial, Delivery or Drivethru and use Setting.Setting.CatchAdapter. For any
            // other value with no refund open, only the fragment is swapped.
            case 1:
                // Computed before whereisTabs is set to 1 at the end; resuming on tab 1, for
                // example, gives s = 0 and the reverse-slide pair.
                int s = 1 - whereisTabs;
                Fragment_Cashier_Ityem fragmentCashierIityem = new Fragment_Cashier_Ityem();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                if (s > 0) {
                    transaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                } else {
                    transaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                }

                transaction.replace(R.id.F_Cashier_Item, fragmentCashierIityem);
                transaction.commit();

                // The refund branch leaves the billing adapter as it is. Every later branch
                // requires that no refund is open, so at most one branch runs.
                if (RefundOpen) {
                    RestDefuloutButton(whereisTabs, 99);
                    textTakeAway.setTextColor(Color.WHITE);
                    textTakeAway.setText("REFUND");
                    textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
                    viewTakeAway.setVisibility(View.VISIBLE);
                }

                if (PriceTybe == 1 && !RefundOpen) {
                    RestDefuloutButton(whereisTabs, 99);
                    textTakeAway.setText("TAKEAWAY");
                    textTakeAway.setTextColor(Color.WHITE);
                    textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
                    viewTakeAway.setVisibility(View.VISIBLE);
                    // The takeaway adapter is read from Fragment_Cashier_BillingList.me, while the
                    // switch goes through the FbBlingList reference taken in onCreate.
                    FbBlingList.AdapterSwitcher(Fragment_Cashier_BillingList.me.AdapterTakeaway);
                    FbBlingList.RefreshAdapter();
                }
                if (PriceTybe == 2&& !RefundOpen) {
                    RestDefuloutButton(whereisTabs, 99);
                    textTable.setTextColor(Color.WHITE);
                    textTable.setTypeface(Typeface.DEFAULT_BOLD);
                    viewTable.setVisibility(View.VISIBLE);
                    FbBlingList.AdapterSwitcher(Setting.Setting.CatchAdapter);
                    FbBlingList.RefreshAdapter();
                }

                if (PriceTybe == 3&& !RefundOpen) {
                    RestDefuloutButton(whereisTabs, 99);
                    textOndil.setTextColor(Color.WHITE);
                    textOndil.setTypeface(Typeface.DEFAULT_BOLD);
                    viewOndil.setVisibility(View.VISIBLE);
                    FbBlingList.AdapterSwitcher(Setting.Setting.CatchAdapter);
                    FbBlingList.RefreshAdapter();
                }

                if (PriceTybe == 4&& !RefundOpen) {
                    RestDefuloutButton(whereisTabs, 99);
                    textDelivery.setTextColor(Color.WHITE);
                    textDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                    viewDelivery.setVisibility(View.VISIBLE);
                    FbBlingList.AdapterSwitcher(Setting.Setting.CatchAdapter);
                    FbBlingList.RefreshAdapter();
                }
                if (PriceTybe == 5&& !RefundOpen) {
                    RestDefuloutButton(whereisTabs, 99);
                    textDrivethru.setTextColor(Color.WHITE);
                    textDrivethru.setTypeface(Typeface.DEFAULT_BOLD);
                    viewDrivethru.setVisibility(View.VISIBLE);
                    FbBlingList.AdapterSwitcher(Setting.Setting.CatchAdapter);
                    FbBlingList.RefreshAdapter();
                }



                // Tab 1 is recorded here even when another tab's label is the one highlighted.
                whereisTabs = 1;
                Cashier_Activity.PriceTybe = PriceTybe;

                break;
            case 2:

                // Cases 2 to 7 follow one pattern and ignore refund state: a direction from target
                // minus the tab being left, a full reset, a highlight, then the store.
                // RestDefuloutButton gets 99, so its first argument has no effect.
                int gh = 2 - whereisTabs;
                Fragment_Cashier_Tables fragmentCashierTables = new Fragment_Cashier_Tables();
                FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                if (gh > 0) {
                    transaction2.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    transaction2.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");
                }
                transaction2.replace(R.id.F_Cashier_Item, fragmentCashierTables);
                transaction2.commit();

                RestDefuloutButton(whereisTabs, 99);

                textTable.setTextColor(Color.WHITE);
                textTable.setTypeface(Typeface.DEFAULT_BOLD);
                viewTable.setVisibility(View.VISIBLE);

                whereisTabs = 2;
                Cashier_Activity.PriceTybe = PriceTybe;
                break;
            case 3:
                int gh3 = 3 - whereisTabs;
                Fragment_Cashier_Ondial fragmentCashierOndial = new Fragment_Cashier_Ondial();
                FragmentTransaction transaction3 = getFragmentManager().beginTransaction();
                if (gh3 > 0) {
                    transaction3.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    transaction3.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");
                }
                transaction3.replace(R.id.F_Cashier_Item, fragmentCashierOndial);
                transaction3.commit();

                RestDefuloutButton(whereisTabs, 99);

                textOndil.setTextColor(Color.WHITE);
                textOndil.setTypeface(Typeface.DEFAULT_BOLD);
                viewOndil.setVisibility(View.VISIBLE);

                whereisTabs = 3;
                Cashier_Activity.PriceTybe = PriceTybe;
                break;
            case 4:
                int gh4 = 4 - whereisTabs;
                Fragment_Cashier_Delivery fragmentCashierDelivery = new Fragment_Cashier_Delivery();
                FragmentTransaction transaction4 = getFragmentManager().beginTransaction();
                if (gh4 > 0) {
                    transaction4.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    transaction4.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");
                }
                transaction4.replace(R.id.F_Cashier_Item, fragmentCashierDelivery);
                transaction4.commit();

                RestDefuloutButton(whereisTabs, 99);

                textDelivery.setTextColor(Color.WHITE);
                textDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                viewDelivery.setVisibility(View.VISIBLE);

                whereisTabs = 4;
                Cashier_Activity.PriceTybe = PriceTybe;
                break;

            case 5:
                int gh5 = 5 - whereisTabs;
                Fragment_Cashier_Drivethru fragmentCashierDriveThru = new Fragment_Cashier_Drivethru();
                FragmentTransaction transaction5 = getFragmentManager().beginTransaction();
                if (gh5 > 0) {
                    transaction5.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    transaction5.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");
                }
                transaction5.replace(R.id.F_Cashier_Item, fragmentCashierDriveThru);
                transaction5.commit();

                RestDefuloutButton(whereisTabs, 99);

                textDrivethru.setTextColor(Color.WHITE);
                textDrivethru.setTypeface(Typeface.DEFAULT_BOLD);
                viewDrivethru.setVisibility(View.VISIBLE);
                whereisTabs = 5;
                Cashier_Activity.PriceTybe = PriceTybe;
                break;
            case 6:
                int gh6 = 6 - whereisTabs;
                Fragment_Cashier_Online fragmentCashierOnline = new Fragment_Cashier_Online();
                FragmentTransaction transaction6 = getFragmentManager().beginTransaction();
                if (gh6 > 0) {
                    transaction6.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    transaction6.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");
                }
                transaction6.replace(R.id.F_Cashier_Item, fragmentCashierOnline);
                transaction6.commit();

                RestDefuloutButton(whereisTabs, 99);

                textOnline.setTextColor(Color.WHITE);
                textOnline.setTypeface(Typeface.DEFAULT_BOLD);
                viewOnline.setVisibility(View.VISIBLE);
                whereisTabs = 6;
                Cashier_Activity.PriceTybe = PriceTybe;
                break;
            case 7:
                int gh7 = 7 - whereisTabs;
                Fragment_Cashier_pending fragmentCashierPending = new Fragment_Cashier_pending();
                FragmentTransaction transaction7 = getFragmentManager().beginTransaction();
                if (gh7 > 0) {
                    transaction7.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    transaction7.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");
                }
                transaction7.replace(R.id.F_Cashier_Item, fragmentCashierPending);
                transaction7.commit();

                RestDefuloutButton(whereisTabs, 99);

                textPending.setTextColor(Color.WHITE);
                textPending.setTypeface(Typeface.DEFAULT_BOLD);
                viewPending.setVisibility(View.VISIBLE);
                whereisTabs = 7;
                Cashier_Activity.PriceTybe = PriceTybe;
                break;


        }
    }

    /**
     * Returns true only when no refund is open and the given value is not 2, 3, 4 or 5, and each
     * refusal shows exactly one toast. Example: with the refund closed, a value of 1 gives true
     * and a value of 2 gives false with the table message. With a refund open the result is false
     * with only the refund message, since every other check requires RefundOpen to be false.
     * Values 6, 7 or anything else pass when no refund is open.
     */
    public boolean CheckAdapterBeforeClick(int Priceytybe) {
        boolean goNext = true;
        CatchAdapter = Setting.Setting.CatchAdapter;
        boolean RefundOpen = CatchAdapter.RefundisOpen;

        if (RefundOpen) {
            goNext = false;
            Toast.makeText(context, "Plese Save or Close Refund Before Move Tab", Toast.LENGTH_LONG).show();
        }


        if (Priceytybe == 4 && RefundOpen == false) {
            goNext = false;
            Toast.makeText(context, "Plese Save or Close Order Before Move Tab", Toast.LENGTH_LONG).show();
        }
        if (Priceytybe == 5 && RefundOpen == false) {
            goNext = false;
            Toast.makeText(context, "Plese Save or Close Order Before Move Tab", Toast.LENGTH_LONG).show();
        }
        if (Priceytybe == 3 && RefundOpen == false) {
            goNext = false;
            Toast.makeText(context, "Plese Save or Close Order Before Move Tab", Toast.LENGTH_LONG).show();
        }
        if (Priceytybe == 2) {

            if (RefundOpen == false) {
                goNext = false;
                Toast.makeText(context, "Plese Save or Close the Table Before Move Tab", Toast.LENGTH_LONG).show();
            }
        }
        return goNext;
    }

    /**
     * Posts to the UI thread so that other threads can call it. It gives the billing fragment the
     * application context first, then builds the default adapters, then the total adapter.
     */
    public void CreatDefultAdaptersforWaiter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Fragment_Cashier_BillingList.me.setContext(getApplicationContext());
                Fragment_Cashier_BillingList.me.CreatDefultAdapters();
                Fragment_Cashier_BillingList.me.CreatAdabterForListViewTotal();
            }
        });

    }

    /**
     * notifyDataSetChanged must run on the main thread, so this posts it and lets other threads
     * redraw the table grid.
     */
    public void RefreshGridTable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Fragment_Cashier_Tables.GridTableAdabter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Refills the pending grid's data for the current viewTybe before notifying, so the grid
     * redraws with fresh rows.
     */
    public void RefreshGridPeinding() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Fragment_Cashier_pending.fillViewAdapter(Fragment_Cashier_pending.viewTybe);
                Fragment_Cashier_pending.GridViewAdabter.notifyDataSetChanged();


            }
        });

    }


}
