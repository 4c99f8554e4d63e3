/*
 * Shows a paged list of invoices for an account, loading pages in background tasks and appending
 * them to one adapter as the user scrolls. Refresh is the single entry point. Depending on CallBy,
 * it first obtains a missing account from the device token, from an account token, or by asking
 * the user to log in, and then calls itself again to fetch the invoice page, choosing the endpoint
 * by Type. onResume and pull-to-refresh reset the adapter and bump loadGeneration so that stale
 * page responses are dropped, while isLoading and invoicePages gate the scroll listener that
 * requests the next page. Intent extras or the saved state supply the account JSON, Type, ShopId
 * and CallBy.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.AlertDialog.AccountLogin.AccountLoginDialog;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter.CardViewInvoiceAdapter;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Account.EditAccountResponse;
import com.ralvovio.pos.JsonObject.Invoice.InvoicePages;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

public class InvoicesActivity extends AppCompatActivity {

    @BindView(R.id.InvoiceList)
    RecyclerView InvoiceList;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.footer)
    ConstraintLayout footer;
    @BindView(R.id.progressBar17)
    ProgressBar progressBar17;
    /**
     * This stays null until it is supplied by the Account extra or saved JSON, or fetched by the
     * CallBy 2 and 3 paths in Refresh; while it is null, those paths fetch the account before any
     * invoice page.
     */
    private Accounts accounts = null;
    @BindView(R.id.SwipRefresh)
    SwipeRefreshLayout SwipRefresh;
    /**
     * Holds the last page received; its number and last flag drive the scroll listener's next-page
     * request, and it stays null until the first page arrives, which keeps the listener idle.
     */
    InvoicePages invoicePages;
    private boolean loading = true;
    private int numberOfElements = 0;
    /**
     * Each background task sets this when it starts, and only a page load answered with 200 clears
     * it, so the scroll listener requests nothing while a request is in flight or after a failed
     * one.
     */
    private Boolean isLoading = false;
    /**
     * Advanced whenever the list is reset to page 0. Invoice responses started before the latest
     * reset are ignored.
     */
    private int loadGeneration = 0;
    /**
     * A value of 1 lists invoices through getInvoices; any other value lists unpaid invoices for
     * ShopId through getLastInvoiceIsNotPaid.
     */
    private int Type = 0;
    private int ShopId = 0;


    public int getShopId() {
        return ShopId;
    }

    public Accounts getAccounts() {
        return accounts;
    }

    public void setAccounts(Accounts accounts) {
        this.accounts = accounts;
    }

    public InvoicePages getInvoicePages() {
        return invoicePages;
    }

    public void setInvoicePages(InvoicePages invoicePages) {
        this.invoicePages = invoicePages;
    }

    public RecyclerView getInvoiceList() {
        return InvoiceList;
    }

    public void setInvoiceList(RecyclerView invoiceList) {
        InvoiceList = invoiceList;
    }

    /**
     * Chooses how Refresh obtains a missing account (2 via the account token or login dialog, 3
     * via the device token) and how a 401 on the invoice call is handled (1 shows a
     * session-timeout dialog, other values open the login dialog).
     */
    private int CallBy = 1;

    public int getCallBy() {
        return CallBy;
    }

    public void setCallBy(int callBy) {
        CallBy = callBy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoices_activty);
        // Binding must follow setContentView because the bound views are looked up in the window
        // that this layout fills.
        ButterKnife.bind(this);
        String account = null;
        // A fresh start reads the launch extras; getInt yields 0 for any missing int extra, so an
        // absent CallBy routes Refresh straight to the invoice request.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                accounts = null;
            } else {
                account = extras.getString("Account");
                Type = extras.getInt("Type");
                ShopId = extras.getInt("ShopId");
                CallBy = extras.getInt("CallBy");
            }
        } else {
            // The values were saved as boxed Integers; a missing entry unboxes null and throws,
            // and the empty catch leaves that field and the ones after it at their defaults.
            account = (String) savedInstanceState.getSerializable("Account");
            try {
                Type = (Integer) savedInstanceState.getSerializable("Type");
                ShopId = (Integer) savedInstanceState.getSerializable("ShopId");
                CallBy = (Integer) savedInstanceState.getSerializable("CallBy");
            } catch (Exception e) {

            }

        }
        if (account != null) {
            // The account travels as a Gson JSON string, matching what onSaveInstanceState writes.
            accounts = new Gson().fromJson(account, Accounts.class);
        }
        // This self-reference is used by the listeners below when they call the static Refresh.
        invoicesActivity = this;
        SwipRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh drops the adapter so that the next 200 response builds a
                        // new one from page 0 instead of appending, and it bumps the generation so
                        // that any page still loading is discarded.
                        setCardViewInvoiceAdapter(null);
                        loadGeneration++;
                        Refresh(invoicesActivity, 0);
                    }
                }

        );
        getInvoiceList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips while a request is outstanding or before the first page, so one scroll
                // gesture cannot queue several requests.
                if (isLoading) {
                    return;
                } else {
                    if (invoicePages == null) {
                        return;
                    }
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                            recyclerView.getLayoutManager();

                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int totalelemnet = invoicePages.getTotalElements().intValue();
                    // Load the next page
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == totalItemCount
                            && !invoicePages.getLast()) {
                        // Example: with 20 items loaded, position 19 fully visible gives 19 + 1 ==
                        // 20; if the page is not the last, page number + 1 is requested and
                        // appended.
                        Refresh(invoicesActivity, invoicePages.getNumber().intValue() + 1);
                    }

                }

            }
        });
    }

    /**
     * This is bound both here and by the view binding's click listener; only the close button is
     * handled, and it simply finishes the activity.
     */
    @OnClick(R.id.buttonClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:

                finish();
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static void getAccountsFromAPI2(InvoicesActivity invoicesActivity, int pageNumber) {
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                invoicesActivity.progressBar17.setVisibility(View.VISIBLE);
                invoicesActivity.isLoading = true;
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                return ApiControllerSet.getAccountInfo(Config.getTokenAccount());
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);
                invoicesActivity.progressBar17.setVisibility(View.GONE);
                invoicesActivity.SwipRefresh.setRefreshing(false);
                if (response.getHttpCode() == 200) {
                    EditAccountResponse editAccountResponse = (EditAccountResponse) response.getObject();
                    invoicesActivity.setAccounts(editAccountResponse.getAccounts());
                    Refresh(invoicesActivity, pageNumber);
                } else if (response.getHttpCode() == 0) {
                    // HTTP code 0 is treated as getting no response at all.
                    Toast.makeText(invoicesActivity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    invoicesActivity.finish();
                } else {
                    invoicesActivity.finish();
                    Toast.makeText(invoicesActivity, "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();
                }

            }


        }.execute();
    }


    @SuppressLint("StaticFieldLeak")
    private static void getAccountsFromAPI(InvoicesActivity invoicesActivity, int PageNumber) {
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                invoicesActivity.progressBar17.setVisibility(View.VISIBLE);
                invoicesActivity.isLoading = true;
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                int shopId = Config.getShopId();
                int type = 1;
                // For system type 1 the request names this shop with type 1; any other system type
                // sends type 2 with shop id 0.
                if (Config.getCurrentSystemType() != 1) {
                    type = 2;
                    shopId = 0;
                }
                return ApiControllerSet.getAccountInfo(Config.getToken(), shopId, Config.getMasterDeviceMacAddress(), type, Config.getQRKey(), invoicesActivity);
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);
                invoicesActivity.progressBar17.setVisibility(View.GONE);
                invoicesActivity.SwipRefresh.setRefreshing(false);
                if (response.getHttpCode() == 200) {
                    invoicesActivity.setAccounts((Accounts) response.getObject());
                    Refresh(invoicesActivity, PageNumber);
                } else if (response.getHttpCode() == 0) {
                    Toast.makeText(invoicesActivity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    invoicesActivity.finish();
                } else if (response.getHttpCode() ==401) {
                    // A 401 here ends the activity and calls Config.Logout instead of showing a
                    // login dialog.
                    invoicesActivity.finish();
                    Config.Logout(invoicesActivity);
                }

                else {
                    invoicesActivity.finish();
                    Toast.makeText(invoicesActivity, "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();
                }

            }


        }.execute();
    }

    public CardViewInvoiceAdapter getCardViewInvoiceAdapter() {
        return cardViewInvoiceAdapter;
    }

    public void setCardViewInvoiceAdapter(CardViewInvoiceAdapter cardViewInvoiceAdapter) {
        this.cardViewInvoiceAdapter = cardViewInvoiceAdapter;
    }


    CardViewInvoiceAdapter cardViewInvoiceAdapter;

    InvoicesActivity invoicesActivity;

    /**
     * Mirrors what onCreate restores: the account as JSON and the three ints as Serializable boxed
     * Integers.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (accounts != null) {
            outState.putSerializable("Account", new Gson().toJson(accounts));
        }
        outState.putSerializable("Type", Type);
        outState.putSerializable("ShopId", ShopId);
        outState.putSerializable("CallBy", CallBy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, including the first one after onCreate, restarts from
        // page 0 with a fresh adapter and a new generation.
        setCardViewInvoiceAdapter(null);
        loadGeneration++;
        Refresh(this, 0);
    }

    /**
     * Loads page PageNumber. For CallBy 2 and 3, a missing account is fetched first, and those
     * helpers call back here once it is set. Otherwise a task fetches the page and, on 200,
     * creates the adapter or appends to its list.
     */
    public static void Refresh(InvoicesActivity invoicesActivity, int PageNumber) {
        if (invoicesActivity.getCallBy() == 3 && invoicesActivity.getAccounts() == null) {
            getAccountsFromAPI(invoicesActivity, PageNumber);
            return;
        }
        if (invoicesActivity.getCallBy() == 2 && invoicesActivity.getAccounts() == null) {
            // Without an account token, the login dialog is shown and nothing is fetched; any
            // exception from showing it is swallowed.
            if(Config.getTokenAccount()==null)
            {
                    try {
                        new AccountLoginDialog(invoicesActivity.getCallBy(),invoicesActivity).Show();
                    } catch (Exception e) {
                    }

                return;
            }
            getAccountsFromAPI2(invoicesActivity, PageNumber);
            return;
        }
        new AsyncTask<Void, Void, ResponseObject>() {
            // The generation is captured when Refresh builds the task, so a reset after this point
            // makes the response stale. Example: page 2 starts at generation 3, a pull-to-refresh
            // makes it 4, and the late page 2 is dropped instead of being appended to the new
            // list.
            private final int generation = invoicesActivity.loadGeneration;

            @Override
            protected void onPreExecute() {
                invoicesActivity.progressBar17.setVisibility(View.VISIBLE);
                invoicesActivity.isLoading = true;
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                if (invoicesActivity.Type == 1) {
                    return ApiControllerSet.getInvoices(Config.getTokenAccount(), PageNumber);
                } else {
                    return ApiControllerSet.getLastInvoiceIsNotPaid(Config.getTokenAccount(), invoicesActivity.ShopId, PageNumber);
                }
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                // A stale response returns before touching the progress bar or the refresh
                // indicator, leaving them to the newer task.
                if (generation != invoicesActivity.loadGeneration) {
                    return;
                }
                invoicesActivity.progressBar17.setVisibility(View.GONE);
                invoicesActivity.SwipRefresh.setRefreshing(false);

                super.onPostExecute(response);
                if (response.getHttpCode() == 200) {
                    invoicesActivity.setInvoicePages((InvoicePages) response.getObject());
                    // The first page after a reset creates the adapter with that page's content
                    // and the current accounts; later pages are appended to the adapter's own
                    // list.
                    if (invoicesActivity.getCardViewInvoiceAdapter() == null) {
                        invoicesActivity.setCardViewInvoiceAdapter(new CardViewInvoiceAdapter(invoicesActivity.getInvoicePages().getContent(), invoicesActivity, invoicesActivity.getAccounts()));
                        invoicesActivity.getInvoiceList().setAdapter(invoicesActivity.getCardViewInvoiceAdapter());
                        invoicesActivity.numberOfElements = invoicesActivity.getInvoicePages().getNumberOfElements();
                    } else {
                        invoicesActivity.getCardViewInvoiceAdapter().getInvoiceList().addAll(invoicesActivity.getInvoicePages().getContent());
                        invoicesActivity.numberOfElements = invoicesActivity.getInvoicePages().getNumberOfElements();
                    }

                    // One full notify covers both a new adapter and appended rows; clearing
                    // isLoading here re-enables scrolling for the next page.
                    invoicesActivity.getCardViewInvoiceAdapter().notifyDataSetChanged();
                    invoicesActivity.isLoading = false;

                } else if (response.getHttpCode() == 401) {
                    // With CallBy 1, the user must confirm a session-timeout dialog that clears
                    // the account token, switches the back-office bottom navigation to Reports and
                    // then back to Account, and finishes this screen.
                    if (invoicesActivity.getCallBy() == 1) {
                        new AlertDialog.Builder(invoicesActivity)
                                .setTitle("Warning")
                                .setMessage("Session timeout please login again")
                                .setCancelable(false)
                                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Config.setTokenAccount(null);
                                        MainBackOfficeActivity mainBackOfficeActivity = MainBackOfficeActivity.getMainBackOfficeActivity();
                                        mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);
                                        mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Account);
                                        invoicesActivity.finish();
                                    }
                                }).show();
                    } else {
                        // Other callers reopen the account login dialog with the same CallBy; any
                        // failure to show it is ignored.
                        try {
                            int callBy = invoicesActivity.getCallBy();
                            new AccountLoginDialog(callBy, invoicesActivity).Show();
                        } catch (Exception e) {
                        }
                    }
                } else if (response.getHttpCode() == 0) {
                    Toast.makeText(invoicesActivity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    invoicesActivity.finish();
                } else {
                    // Any other status closes the screen and reports the code in a toast.
                    invoicesActivity.finish();
                    Toast.makeText(invoicesActivity, "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();
                }

            }


        }.execute();
    }
}
