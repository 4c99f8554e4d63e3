/*
 * Shows the back-office main reports list, fetched from the server each time the fragment resumes
 * or the user swipes to refresh. The fragment stores itself in a static field so that the static
 * Refresh task and the blinking-text task can reach its views, and a static flag keeps at most one
 * fetch running. While loading, a progress bar and a blinking wait text replace the list. On
 * success a CardViewAdapter is built from the returned list, a 401 logs the user out, and other
 * codes show a toast.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Adapter.CardViewAdapter;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class Fragment_Reports extends Fragment {
    /**
     * Holds the last fragment whose view was created; Refresh and animatePleseWaiteText work on
     * this instance rather than on their caller.
     */
    static Fragment_Reports fragment_reports;
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.progressBar9)
    ProgressBar progressBar9;
    @BindView(R.id.textViewTextWait)
    TextView textViewTextWait;
    @BindView(R.id.SwipRefresh)
    SwipeRefreshLayout SwipRefresh;

    /**
     * Set when a fetch starts and cleared in every result branch and in onCancelled, so any call
     * to Refresh made in the meantime does nothing.
     */
    static boolean checkThredWork = false;

    /**
     * Drives the blink loop in animatePleseWaiteText, which stops once this turns false.
     */
    boolean pleseWaiteShow = false;
    boolean checkFirst=true;

    public Fragment_Reports() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.backoffice_reports_fragment,container, false);
        ButterKnife.bind(this,view);
        fragment_reports=this;
        checkFirst=true;

        SwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {

                // checkFirst is cleared before onCreateView returns, so any user swipe reaches
                // this branch.
                if (!checkFirst)
                {
                    // The swipe spinner is stopped at once, and loading is shown by the fragment's
                    // own progress bar and wait text instead.
                    SwipRefresh.setRefreshing(false);
                    Refresh(fragment_reports.getContext());
                }

                checkFirst=false;

            }
        });

        checkFirst=false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the first time the screen is shown, so returning to the
        // screen reloads the reports.
        Refresh(getContext());
    }

    public void showPleseWait()
    {
        setPleseWaiteShow(true);
        progressBar9.setVisibility(View.VISIBLE);
        RecyclerView.setVisibility(View.GONE);
        textViewTextWait.setVisibility(View.VISIBLE);
        animatePleseWaiteText(textViewTextWait);
    }
    public void hidePleseWaitAndSetAdapter(CardViewAdapter cardViewAdapter)
    {
        setPleseWaiteShow(false);
        progressBar9.setVisibility(View.GONE);
        RecyclerView.setVisibility(View.VISIBLE);
        textViewTextWait.setVisibility(View.GONE);
        RecyclerView.setAdapter(cardViewAdapter);
    }

    private static void Refresh(final Context context)
    {

        if (!checkThredWork)
        {
            checkThredWork=true;
            new AsyncTask<Void, Void, ResponseObject>()
            {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    fragment_reports.showPleseWait();
                }

                @Override
                protected ResponseObject doInBackground(Void... voids) {
                    // System type 1 sends the configured shop id; any other system type sends shop
                    // 0 with type 2.
                    int shopID =Config.getShopId();
                    int systemType =1;
                    if (Config.getCurrentSystemType()!=1)
                    {
                        shopID=0;
                        systemType =2;
                    }
                    return ApiControllerSet.getMainReports(Config.getToken(),shopID,
                            Config.getMasterDeviceMacAddress(),systemType,Config.getQRKey());
                }

                @Override
                protected void onCancelled() {
                    super.onCancelled();
                    checkThredWork=false;
                }

                @Override
                protected void onPostExecute(ResponseObject responseObject) {
                    super.onPostExecute(responseObject);
                    // On 200 the payload is cast to a List and handed to a new adapter, replacing
                    // any previous one.
                    if (responseObject.getHttpCode() == 200) {


                        List mainReportList = (List) responseObject.getObject();

                        fragment_reports.hidePleseWaitAndSetAdapter(new CardViewAdapter(fragment_reports.getContext(), mainReportList));
                        checkThredWork=false;

                    }  else
                    {
                        // Every failure restores the list view and hides the wait views before
                        // reporting, so the screen is not left in the loading state.
                        fragment_reports.setPleseWaiteShow(false);
                        fragment_reports.progressBar9.setVisibility(View.GONE);
                        fragment_reports.RecyclerView.setVisibility(View.VISIBLE);
                        fragment_reports.textViewTextWait.setVisibility(View.GONE);
                        // Code 0 gets the generic network failure toast, 401 logs out through
                        // Config, and any other code is shown in the toast.
                        if (responseObject.getHttpCode()==0)
                        {
                            Toast.makeText(context,"\"Network failure :( inform the user and possibly retry\"",Toast.LENGTH_LONG).show();
                            checkThredWork=false;
                        }
                        else
                        {
                            if (responseObject.getHttpCode()==401)
                            {
                                Config.Logout(context);
                                checkThredWork=false;
                            }
                            else
                            {
                                Toast.makeText(context,"\"Network failure  Error code ="+responseObject.getHttpCode(),Toast.LENGTH_LONG).show();
                                checkThredWork=false;
                            }

                        }

                    }

                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }




    }


    /**
     * Toggles the view's visibility about once a second on the UI thread while the wait state is
     * set, then hides the view when the loop ends.
     */
    private static void animatePleseWaiteText(final TextView view) {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);


                if (view.getVisibility()==View.VISIBLE)
                {
                    view.setVisibility(View.GONE);
                }
                else
                {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                view.setVisibility(View.GONE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The loop runs on a pool thread and only sleeps and publishes; the visibility
                // change itself happens in onProgressUpdate on the UI thread.
                while (fragment_reports.isPleseWaiteShow()) {
                    publishProgress();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public boolean isPleseWaiteShow() {
        return pleseWaiteShow;
    }

    public void setPleseWaiteShow(boolean pleseWaiteShow) {
        this.pleseWaiteShow = pleseWaiteShow;
    }
}
