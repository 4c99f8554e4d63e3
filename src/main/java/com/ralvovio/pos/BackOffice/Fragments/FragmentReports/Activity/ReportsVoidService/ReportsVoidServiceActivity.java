/*
 * Shows the void-service log for one service and day range. onCreate takes the parameters from the
 * launching intent on first creation, or from the saved state on recreation, and onResume starts
 * Refresh each time the screen comes to the foreground. Refresh hides both cards behind a progress
 * bar and fetches the bills off the main thread. It then hands them to AdapterVoidServicesLogs and
 * shows the bill count. The request parameters live in static fields shared by all instances of
 * this activity.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsVoidService;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsVoidService.Adapter.AdapterVoidServicesLogs;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class ReportsVoidServiceActivity extends AppCompatActivity {
    private static String StartDayName;
    private static String EndDayName;
    private static String ServiceName;
    private static int ShopId = 0;
    private static int Shift;
    String FromToDate;
    @BindView(R.id.ListView)
    RecyclerView ListView;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.textViewServiceName)
    TextView textViewServiceName;

    @BindView(R.id.cardView9)
    CardView cardView9;
    @BindView(R.id.cardView2)
    CardView cardView2;
    @BindView(R.id.progressBar11)
    ProgressBar progressBar11;
    @BindView(R.id.textViewDate2)
    TextView textViewDate2;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reporst_voids_detalis);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();

            StartDayName = extras.getString("StartDay");
            EndDayName = extras.getString("EndDay");
            ServiceName = extras.getString("ServiceType");
            // getInt returns 0 when the ShopId extra is absent.
            ShopId = extras.getInt("ShopId");
            String ServiceNameHeader=extras.getString("HeaderServiceName");

            textViewServiceName.setText(ServiceNameHeader.toUpperCase());
            FromToDate = extras.getString("FromToDate");



        } else {

            // If the saved bundle lacks StartDay, the static fields keep whatever an earlier
            // instance set, while the instance field FromToDate stays null.
            if (savedInstanceState.getSerializable("StartDay") != null) {
                StartDayName = (String) savedInstanceState.getSerializable("StartDay");
                EndDayName = (String) savedInstanceState.getSerializable("EndDay");
                ServiceName = (String) savedInstanceState.getSerializable("ServiceType");
                String ServiceNameHeader=(String) savedInstanceState.getSerializable("HeaderServiceName");
                ShopId = (Integer) savedInstanceState.getSerializable("ShopId");

                // The saved header is the already upper-cased label text, so upper-casing it again
                // leaves it unchanged.
                textViewServiceName.setText(ServiceNameHeader.toUpperCase());
                FromToDate = (String) savedInstanceState.getSerializable("FromToDate");



            }


        }

        textViewDate2.setText(FromToDate);



    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match those read in onCreate; ShopId is boxed to an Integer here and
        // cast back on restore.
        outState.putSerializable("StartDay", StartDayName);
        outState.putSerializable("EndDay", EndDayName);
        outState.putSerializable("ServiceType", ServiceName);
        outState.putSerializable("HeaderServiceName", textViewServiceName.getText().toString());
        outState.putSerializable("ShopId", ShopId);
        outState.putSerializable("FromToDate", FromToDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refetches the data and rebuilds the
        // adapter rather than reusing the last result.
        Refresh(this, StartDayName, EndDayName, ServiceName, Shift, ListView, cardView2, cardView9, progressBar11, textViewTotal, ShopId);
    }

    /**
     * Everything the task needs comes in as final parameters, which the anonymous AsyncTask
     * captures for use in both callbacks.
     */
    private static void Refresh(
            final Context context,
            final String StartDayName,
            final String EndDayName,
            final String ServiceName,
            final int Shift,
            final RecyclerView ListView,
            final CardView cardViewList,
            final CardView cardViewTotal,
            final ProgressBar PB,
            final TextView textViewTotal,
            final int ShopId
    ) {

        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                cardViewList.setVisibility(View.GONE);
                cardViewTotal.setVisibility(View.GONE);
                PB.setVisibility(View.VISIBLE);

            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // Any system type other than 1 is sent as 2.
                int SystemType = 0;

                if (Config.getCurrentSystemType() == 1) {
                    SystemType = 1;
                } else {
                    SystemType = 2;
                }

                return ApiControllerSet.getReportsByVoidServices(Config.getToken(), ShopId, Config.getMasterDeviceMacAddress(), SystemType, Config.getQRKey(), StartDayName, EndDayName, ServiceName);
            }

            @Override
            protected void onPostExecute(ResponseObject billingRefundListObj) {
                super.onPostExecute(billingRefundListObj);
                // The result object is cast to a list of bills; when that list is null, the old
                // adapter and total stay, yet the cards are still shown again.
                List<BillingNew> billingRefundList = (List<BillingNew>) billingRefundListObj.getObject();
                if (billingRefundList != null) {
                    // The total counts bills, not rows: three bills, one of them holding two
                    // matching void entries, show 3 while the list has four data rows below its
                    // header.
                    textViewTotal.setText(Integer.toString(billingRefundList.size()));
                    ListView.setAdapter(new AdapterVoidServicesLogs(context, billingRefundList, ServiceName));
                }
                cardViewList.setVisibility(View.VISIBLE);
                cardViewTotal.setVisibility(View.VISIBLE);
                PB.setVisibility(View.GONE);

            }
        }.execute();

    }
}
