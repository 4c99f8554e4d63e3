/*
 * Shows the Tap-stored payment cards of one account and lets the user add a card. On each resume
 * or swipe, Refresh fetches Tap API and SDK tokens into Config. Then getTapCardList loads the
 * account's cards from Tap: an empty list or HTTP 400 opens the add-card flow. Otherwise
 * getCardListFormOurDB fetches the backend's own card records, merges their 3-D Secure flag and id
 * into the Tap entries and hands the result to the adapter. Account, invoice, type and shop id
 * live in static fields shared by every instance, and the static cardListActivity points at the
 * newest created screen.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter.CardViewAdapterCardList;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.CardLsit.CardList;
import com.ralvovio.pos.JsonObject.Invoice.Invoice;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Datum;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapCard;
import com.ralvovio.pos.JsonObject.TapTokens.TapTokensResponse;
import com.ralvovio.pos.PaymentGateways.Tap.GoSellSDKHandle;
import com.ralvovio.pos.PaymentGateways.Tap.TapPaymentActivity;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.open.models.Customer;

import java.util.List;

public class CardListActivity extends AppCompatActivity {
    /**
     * Static, so it outlives a single instance and is read by the adapter built in
     * getCardListFormOurDB; onCreate sets it only from fresh intent extras, never from saved
     * state.
     */
    private static int ShopId;

    /**
     * Mode read through getType(). 1 changes the header text and 3 drops matched 3-D Secure cards
     * from the list. Like ShopId, it is reset to 0 when no extras arrive and kept as is when the
     * activity is recreated.
     */
    private static int Type;
    private Customer customer;
    /**
     * Static like the account, and restored from JSON in onCreate.
     */
    private static Invoice invoice;
    @BindView(R.id.textView86)
    TextView textViewHedar;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.buttonAddCard)
    Button buttonAddCard;
    @BindView(R.id.progressBar16)
    ProgressBar progressBar16;
    @BindView(R.id.textViewProgressBar)
    TextView textViewProgressBar;
    @BindView(R.id.cardList)
    RecyclerView cardList;
    @BindView(R.id.SwipRefresh)
    SwipeRefreshLayout SwipRefresh;
    /**
     * Shared by the static AsyncTask helpers, which read it without an instance; onCreate finishes
     * the screen when it is still null after parsing.
     */
    private static Accounts accounts;
    /**
     * Most recently created instance. The swipe listener passes it to Refresh, and addCard builds
     * its dialog and SDK handle on it. onDestroy clears it only while it still points at the
     * instance being destroyed.
     */
    public static CardListActivity cardListActivity;
    private CardViewAdapterCardList cardViewAdapterCardList;
    /**
     * Set true after the add-card flow opened because Tap returned no cards or HTTP 400, and false
     * once the list is shown; nothing in this class reads it.
     */
    private boolean whnCloCardColActivity;


    public static int getShopId() {
        return ShopId;
    }

    public static void setShopId(int shopId) {
        ShopId = shopId;
    }

    public static Invoice getInvoice() {
        return invoice;
    }

    public static void setInvoice(Invoice invoice) {
        CardListActivity.invoice = invoice;
    }

    public boolean isWhnCloCardColActivity() {
        return whnCloCardColActivity;
    }

    public void setWhnCloCardColActivity(boolean whnCloCardColActivity) {
        this.whnCloCardColActivity = whnCloCardColActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_list_acitvty);
        ButterKnife.bind(this);
        // Published before the possible early finish below, so addCard and the swipe listener
        // reach this instance.
        cardListActivity = this;
        String Account = null;
        String StringInvoice = null;
        // A fresh start reads the extras. A recreation reads only the two JSON strings written by
        // onSaveInstanceState, so Type and ShopId keep whatever the static fields already hold.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // With no extras every static is cleared, which always leads to the finish() below
            // because accounts is then null.
            if (extras == null) {
                accounts = null;
                invoice = null;
                Type = 0;
                ShopId = 0;

            } else {
                Account = extras.getString("Account");
                StringInvoice = extras.getString("Invoice");

                Type = extras.getInt("Type");
                ShopId = extras.getInt("ShopId");

            }


        } else {
            // Saved with putString; a String is Serializable, so getSerializable returns the same
            // text.
            Account = (String) savedInstanceState.getSerializable("Account");
            StringInvoice = (String) savedInstanceState.getSerializable("Invoice");

        }
        // The invoice is parsed only together with the account, so a missing Account value leaves
        // both statics as they were. A missing invoice string gives null, and the text "null" that
        // Gson writes for a null invoice also parses back to null.
        if (Account != null) {
            Gson gson = new Gson();
            accounts = gson.fromJson(Account, Accounts.class);
            setInvoice(gson.fromJson(StringInvoice, Invoice.class));

        }
        if (Type == 1) {
            textViewHedar.setText("Please Select Card".toUpperCase());
        }
        if (accounts == null) {
            finish();
            return;
        }
        String TapCompanyId;
        // An empty company id is treated like a missing one, so the customer builder gets null
        // rather than an empty string.
        if (accounts.getTapCompanyId() != null && accounts.getTapCompanyId().length() > 0) {
            TapCompanyId = accounts.getTapCompanyId();
        } else {
            TapCompanyId = null;
        }
        // Built once per creation and handed to the SDK handle by addCard through getCustomer().
        customer = new Customer.CustomerBuilder(TapCompanyId).
                email(accounts.getEmail()).firstName(accounts.getFirstName()).lastName(accounts.getFamilyName()).
                metadata("").phone(new PhoneNumber(accounts.getCountryCode(), accounts.getPhoneNumber())).
                middleName(accounts.getMiddleName()).build();



        // A pull to refresh reruns the whole token, Tap list and backend list chain.
        SwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh( cardListActivity);
            }
        });
    }

    /**
     * Shows a non-cancelable spinner and passes that same dialog to both the TapPaymentActivity
     * callback and the GoSellSDKHandle; this method never dismisses it itself. Everything is built
     * on the static cardListActivity, so it has to be set before this runs.
     */
    public void addCard() {
        ProgressDialog progressDialog = new ProgressDialog(cardListActivity);
        progressDialog.setTitle("Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Add a payment method");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        GoSellSDKHandle goSellSDKHandle = new GoSellSDKHandle(getApplicationContext(),
                new TapPaymentActivity(progressDialog,accounts,cardListActivity), cardListActivity, getCustomer(), progressDialog);
        goSellSDKHandle.ConfigAndShow(true);
    }

    @OnClick({R.id.buttonClose, R.id.buttonAddCard})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.buttonAddCard) {
            addCard();
        } else if (view.getId() == R.id.buttonClose) {

            finish();
        }
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        Refresh(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only account and invoice are saved, as JSON strings; Type and ShopId survive only in
        // their static fields.
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putString("Account", gson.toJson(accounts));
        outState.putString("Invoice", gson.toJson(invoice));
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, and that newer
        // reference must not be cleared.
        if (cardListActivity == this) {
            cardListActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Runs once Refresh has stored fresh Tap tokens. On 200 with cards it continues to the backend
     * merge. An empty list or HTTP 400 opens the add-card flow and sets the flag true. Code 0
     * shows a toast and closes the screen. Any other code shows a toast and leaves the screen
     * open.
     */
    public static void getTapCardList(CardListActivity cardListActivity) {
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // A null company id is replaced by the four-character text "null" on the shared
                // accounts object, so the request gets a non-null argument and the change persists
                // for later calls.
                if (accounts.getTapCompanyId() == null) {
                    accounts.setTapCompanyId("null");
                }
                return ApiControllerSet.getTapCardList(accounts.getTapCompanyId());
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // The refresh indicator, spinner and button are reset before branching, so every
                // outcome leaves the controls usable.
                cardListActivity.SwipRefresh.setRefreshing(false);
                cardListActivity.getProgressBar16().setVisibility(View.GONE);
                cardListActivity.buttonAddCard.setEnabled(true);
                cardListActivity.textViewProgressBar.setVisibility(View.GONE);
                if (responseObject.getHttpCode() == 200) {
                    TapCard tapCard = (TapCard) responseObject.getObject();
                    if (tapCard.getData().size() < 1) {

                        cardListActivity.addCard();
                        cardListActivity.setWhnCloCardColActivity(true);
                    } else {
                        getCardListFormOurDB(cardListActivity, tapCard);
                    }
                } else if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(cardListActivity, "\"Network failure :( inform the user and possibly retry\"",
                            Toast.LENGTH_LONG).show();
                    cardListActivity.finish();
                } else if (responseObject.getHttpCode() == 400) {
                    cardListActivity.addCard();
                    cardListActivity.setWhnCloCardColActivity(true);
                } else {
                    Toast.makeText(cardListActivity, "\"Network failure  Error code ="
                                    + +responseObject.getHttpCode(),
                            Toast.LENGTH_LONG).show();
                }


            }
        }.execute();


    }

    /**
     * Entry point of the load chain. onPreExecute clears the loading UI at once, so a swipe
     * indicator stops before the token request finishes. On 200 the API and SDK tokens are stored
     * in Config before getTapCardList runs. Any other code shows a toast and closes the screen,
     * with 0 treated as a network failure.
     */
    public static void Refresh(CardListActivity cardListActivity) {
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                cardListActivity.SwipRefresh.setRefreshing(false);
                cardListActivity.getProgressBar16().setVisibility(View.GONE);
                cardListActivity.buttonAddCard.setEnabled(true);
                cardListActivity.textViewProgressBar.setVisibility(View.GONE);

            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // Authenticated with the session token held in Config, not the account token used
                // for the backend card list.
                return ApiControllerSet.getTapTokensFromOurSystem(Config.getToken());

            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                if (responseObject.getHttpCode() == 200) {
                    TapTokensResponse tapTokensResponse = (TapTokensResponse) responseObject.getObject();
                    Config.setTapCompanyTokenAPI(tapTokensResponse.getTokenAPI());
                    Config.setTapCompanyTokenSDK(tapTokensResponse.getTokenSDK());
                    getTapCardList(cardListActivity);
                } else if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(cardListActivity, "\"Network failure :( inform the user and possibly retry\"",
                            Toast.LENGTH_LONG).show();
                    cardListActivity.finish();
                } else {
                    Toast.makeText(cardListActivity, "\"Network failure  Error code ="
                                    + +responseObject.getHttpCode(),
                            Toast.LENGTH_LONG).show();
                    cardListActivity.finish();
                }

            }
        }.execute();
    }


    /**
     * Last step of the chain. It loads the backend's card records with the account token and
     * merges them into the Tap entries before showing the list. HTTP 401 forces a new login, and
     * any other failure closes the screen.
     */
    private static void getCardListFormOurDB(CardListActivity cardListActivity, TapCard tapCard) {
        new AsyncTask<Void, Void, ResponseObject>() {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shows the spinner and blocks adding a card while the backend list loads.
                cardListActivity.getProgressBar16().setVisibility(View.VISIBLE);
                cardListActivity.buttonAddCard.setEnabled(false);
                cardListActivity.textViewProgressBar.setText("Please Wait ".toUpperCase());
                cardListActivity.textViewProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                return ApiControllerSet.getCardList(Config.getTokenAccount());
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                cardListActivity.SwipRefresh.setRefreshing(false);
                cardListActivity.getProgressBar16().setVisibility(View.GONE);
                cardListActivity.buttonAddCard.setEnabled(true);
                cardListActivity.textViewProgressBar.setVisibility(View.GONE);
                if (responseObject.getHttpCode() == 200) {
                    List<CardList> cardLists = (List<CardList>) responseObject.getObject();

                    // For each backend record, every Tap entry whose trimmed id equals the
                    // record's trimmed Tap card id gets that record's 3-D Secure flag and backend
                    // id. m keeps the index of the last such entry flagged 3-D Secure, and k
                    // counts positions. Example: Tap entries [a, b, c] and a record for b with 3-D
                    // Secure true; k runs 0, 1, 2, m ends at 1, and with type 3 entry b is
                    // removed.
                    for (CardList cardLists2 : cardLists) {
                        int m = -1;
                        int k = 0;
                        for (Datum datum : tapCard.getData()) {
                            if (cardLists2.getTapCardId().trim().equals(datum.getId().trim())) {
                                datum.setThreeDSecure(cardLists2.getThreeDSecure());
                                datum.setOurDBId(cardLists2.getId());

                                if (cardLists2.getThreeDSecure()) {
                                    m = k;

                                }
                            }
                            k++;
                        }
                        // For type 3, hide the last matched 3D-Secure card
                        if (m != -1 && getType() == 3) {
                            // Removing only after the inner loop ends keeps the for-each over
                            // getData() from seeing a changed list; later records then scan the
                            // shortened list.
                            tapCard.getData().remove(m);
                        }
                    }
                    // The list is now on screen, so the auto-opened add-card state no longer
                    // applies.
                    cardListActivity.setWhnCloCardColActivity(false);
                    // The adapter receives the merged TapCard plus the static account, invoice,
                    // type and shop id.
                    cardListActivity.cardList.setAdapter(new CardViewAdapterCardList(
                            getType(), tapCard, cardListActivity, accounts, getInvoice(), getShopId()));

                } else if (responseObject.getHttpCode() == 401) {
                    // The dialog cannot be dismissed without pressing OK, so the session reset
                    // below always runs.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(cardListActivity);
                    alertDialog.setTitle("Warning").setMessage("Session timeout please login again").setCancelable(false).
                            setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    cardListActivity.finish();
                                    // The account token is cleared before the tabs switch, so the
                                    // Account tab is rebuilt without a session.
                                    Config.setTokenAccount(null);
                                    MainBackOfficeActivity mainBackOfficeActivity =
                                            MainBackOfficeActivity.getMainBackOfficeActivity();
                                    // Selecting Reports and then Account makes the Account tab
                                    // selected again instead of leaving the same item in place.
                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);
                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Account);

                                }
                            }).show();

                } else if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(cardListActivity, "\"Network failure :( inform the user and possibly retry\"",
                            Toast.LENGTH_LONG).show();
                    cardListActivity.finish();
                } else {
                    Toast.makeText(cardListActivity, "\"Network failure  Error code ="
                                    + +responseObject.getHttpCode(),
                            Toast.LENGTH_LONG).show();
                    cardListActivity.finish();

                }
            }
        }.execute();


    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Accounts getAccounts() {
        return accounts;
    }

    public void setAccounts(Accounts accounts) {
        CardListActivity.accounts = accounts;
    }

    public Button getButtonClose() {
        return buttonClose;
    }

    public void setButtonClose(Button buttonClose) {
        this.buttonClose = buttonClose;
    }

    public Button getButtonAddCard() {
        return buttonAddCard;
    }

    public void setButtonAddCard(Button buttonAddCard) {
        this.buttonAddCard = buttonAddCard;
    }

    public ProgressBar getProgressBar16() {
        return progressBar16;
    }

    public void setProgressBar16(ProgressBar progressBar16) {
        this.progressBar16 = progressBar16;
    }

    public TextView getTextViewProgressBar() {
        return textViewProgressBar;
    }

    public void setTextViewProgressBar(TextView textViewProgressBar) {
        this.textViewProgressBar = textViewProgressBar;
    }

    public static int getType() {
        return Type;
    }

    public static void setType(int type) {
        Type = type;
    }
}
