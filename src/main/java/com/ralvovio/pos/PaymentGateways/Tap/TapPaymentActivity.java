/*
 * Handles goSell session callbacks for the card-list screen and turns a saved card into two
 * chained backend calls. On cardSaved, the charge's customer identifier is stored on the Accounts
 * object and sent through saveTapCompanyId. On HTTP 200 that step calls saveCard with the Tap card
 * id and 3-D Secure flag, and a 200 there passes the CardListActivity to Refresh. SDK errors and
 * start failures show a toast and hide the caller's progress dialog, and sessionIsStarting hides
 * it as well. A 401 at either backend step clears the account token and sends the user through the
 * back-office navigation. Other failures show a toast and close the card list screen.
 */
package com.ralvovio.pos.PaymentGateways.Tap;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.CardListActivity;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.CardLsit.CardList;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.buttons.PayButtonView;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.models.CardsList;

public class TapPaymentActivity implements SessionDelegate {
    private SDKSession sdkSession = null;
    /**
     * Supplied by the caller and shown while the SDK session starts. hideProgressDialog closes it,
     * and its context is also used for SDK error toasts.
     */
    final ProgressDialog progressDialog;
    private PayButtonView payButtonView;
    /**
     * Receives the Tap customer id in cardSaved. The backend call itself sends a fresh Accounts
     * object holding only that id.
     */
    final Accounts accounts;
    final CardListActivity cardListActivity;


    public TapPaymentActivity(ProgressDialog progressDialog, Accounts accounts, CardListActivity cardListActivity) {
        this.accounts = accounts;
        this.progressDialog = progressDialog;
        this.cardListActivity = cardListActivity;
    }

    public Accounts getAccounts() {
        return accounts;
    }

    /**
     * Expects the charge to carry both a customer and a card. The customer id, 3-D Secure flag and
     * card id all feed the saveTapCompanyId then saveCard chain.
     */
    public void cardSaved(Charge charge) {
        String CustomerId = charge.getCustomer().getIdentifier();
        boolean threeDSecure = charge.isThreeDSecure();
        getAccounts().setTapCompanyId(CustomerId);
        TapPaymentActivity.saveTapCompanyId(this, CustomerId, threeDSecure, charge.getCard().getId());
    }

    public void paymentFailed(Charge charge) {
    }

    public void paymentSucceed(Charge charge) {
    }


    /**
     * Uses the card list activity as the toast context, unlike sdkError, which uses the progress
     * dialog's context.
     */
    public void cardSavingFailed(Charge charge) {
        Toast.makeText(getCardListActivity(), "The card details is wrong. Please check it and try again", Toast.LENGTH_LONG).show();
    }

    public void authorizationSucceed(Authorize authorize) {

    }

    public void authorizationFailed(Authorize authorize) {

    }

    public void cardTokenizedSuccessfully(Token token) {

    }


    /**
     * Appends the SDK's error message to the toast, then hides the dialog so the screen is not
     * left blocked.
     */
    public void sdkError(GoSellError goSellError) {
        Toast.makeText(this.progressDialog.getContext(), "Error goSellError =" + goSellError.getErrorMessage(), Toast.LENGTH_LONG).show();
        hideProgressDialog();
    }

    public void sessionIsStarting() {
        // The dialog is removed as soon as the SDK begins its session, because the SDK screen
        // takes over from here.
        hideProgressDialog();

    }

    public void sessionHasStarted() {

    }

    /**
     * Cancelling closes the card list screen only when isWhnCloCardColActivity returns true;
     * otherwise the screen stays open.
     */
    public void sessionCancelled() {
        if (cardListActivity.isWhnCloCardColActivity())
            cardListActivity.finish();

    }

    public void sessionFailedToStart() {

        Toast.makeText(this.progressDialog.getContext(), "Session Failed To Start Tap Company", Toast.LENGTH_LONG).show();
        hideProgressDialog();

    }


    public void invalidCustomerID() {
    }

    public void invalidTransactionMode() {
    }

    public void invalidCardDetails() {
    }


    public void backendUnknownError(String message) {
    }


    public void userEnabledSaveCardOption(boolean saveCardOption) {
    }

    /**
     * Any exception from dismiss is ignored, so a callback never fails on a dialog that is already
     * closed. A null dialog is skipped.
     */
    private void hideProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public CardListActivity getCardListActivity() {
        return cardListActivity;
    }

    public void savedCardsList(CardsList cardsList) {

    }

    /**
     * Shows its own non-cancellable spinner and dismisses it as soon as the backend answers,
     * whatever the outcome. Only a 200 goes on to saveCard, carrying the card id and 3-D Secure
     * flag through unchanged.
     */
    public static void saveTapCompanyId(TapPaymentActivity tapPaymentActivity, String Id, boolean threeDSecure, String CardId) {

        Context context = tapPaymentActivity.getCardListActivity();
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Save....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        AsyncTask<Void, Void, ResponseObject> t = new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // A new Accounts is built inside the background task, so only the Tap company id
                // is sent, not the instance held by the activity.
                Accounts accounts = new Accounts();
                accounts.setTapCompanyId(Id);
                return ApiControllerSet.saveTapCompanyId(Config.getTokenAccount(), accounts);
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                progressDialog.dismiss();
                if (responseObject.getHttpCode() == 200) {

                    saveCard(tapPaymentActivity, CardId, threeDSecure);

                } else if (responseObject.getHttpCode() == 401) {
                    new AlertDialog.Builder(context)
                            .setTitle("Warning")
                            .setMessage("Session timeout please login again")
                            .setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Config.setTokenAccount(null);
                                    MainBackOfficeActivity mainBackOfficeActivity = MainBackOfficeActivity.getMainBackOfficeActivity();

                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);
                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Account);

                                }
                            }).show();
                } else {

                    // Code 0 means no response. Both failure branches finish the card list
                    // activity, whereas a 401 here leaves it open behind the dialog.
                    if (responseObject.getHttpCode() == 0) {
                        Toast.makeText(context,
                                "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                        tapPaymentActivity.cardListActivity.finish();
                    } else {
                        Toast.makeText(context, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                        tapPaymentActivity.cardListActivity.finish();

                    }

                }
            }
        };
        t.execute();
    }

    /**
     * Builds the card record from the Tap card id and 3-D Secure flag, then posts it with the
     * current account token in a background task.
     */
    public static void saveCard(TapPaymentActivity tapPaymentActivity, String cardId, boolean threeDSecure) {

        CardListActivity cardListActivity = tapPaymentActivity.cardListActivity;
        final ProgressDialog progressDialog = new ProgressDialog(cardListActivity);
        progressDialog.setTitle("Please Wait..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Save....");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        CardList cardList = new CardList();
        cardList.setId(0);
        cardList.setTapCardId(cardId);
        cardList.setThreeDSecure(threeDSecure);
        progressDialog.dismiss();

        AsyncTask<Void, Void, ResponseObject> t = new AsyncTask<Void, Void, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {

                return ApiControllerSet.saveCard(Config.getTokenAccount(), cardList);
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                if (responseObject.getHttpCode() == 200) {

                    // On success, the card list activity is passed to CardListActivity.Refresh.
                    CardListActivity.Refresh(tapPaymentActivity.cardListActivity);

                } else if (responseObject.getHttpCode() == 401) {
                    new AlertDialog.Builder(cardListActivity)
                            .setTitle("Warning")
                            .setMessage("Session timeout please login again")
                            .setCancelable(false)
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                // Unlike the 401 path in saveTapCompanyId, this one also finishes
                                // the card list activity before clearing the token and switching
                                // tabs.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    tapPaymentActivity.cardListActivity.finish();
                                    Config.setTokenAccount(null);
                                    MainBackOfficeActivity mainBackOfficeActivity = MainBackOfficeActivity.getMainBackOfficeActivity();
                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);
                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Account);

                                }
                            }).show();
                } else {

                    // Either kind of failure closes the card list screen after the toast. Code 0
                    // gets the no-response message; any other code is shown as a number.
                    if (responseObject.getHttpCode() == 0) {
                        Toast.makeText(cardListActivity,
                                "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                        tapPaymentActivity.cardListActivity.finish();
                    } else {
                        Toast.makeText(cardListActivity, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                        tapPaymentActivity.cardListActivity.finish();

                    }

                }
            }
        };
        t.execute();

    }
}
