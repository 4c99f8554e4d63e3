/*
 * Prepares and opens a Tap goSell card-saving session, but only after the app's own backend
 * accepts the current account token. The constructor initialises the SDK and stores the context,
 * delegate, activity, customer and progress dialog. Both ConfigAndShow and listSavedCards go
 * through checkAuthentication. That method runs the backend check in an AsyncTask. On HTTP 200 its
 * callback configures the SDKSession and, when asked, applies the theme and launches the SDK UI or
 * lists the customer's saved cards. The listCardsPending flag carries a list request from
 * listSavedCards into that callback, which reads it and clears it.
 */
package com.ralvovio.pos.PaymentGateways.Tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.open.buttons.PayButtonView;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.CardType;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.TapCurrency;

import java.util.ArrayList;
import java.util.HashMap;

public class GoSellSDKHandle {
    private Context context;
    private SessionDelegate sessionDelegateActivity;
    private Activity calledActivity;
    private PayButtonView payButtonView;
    private Customer customer;
    private ProgressDialog progressDialog;
    /**
     * Created on the first configureSDKSession call and reused on later calls. initPayButton only
     * binds the button while this is non-null.
     */
    private SDKSession sdkSession = null;
    /**
     * Set by listSavedCards and reset in onPostExecute whatever the status code is. A failed auth
     * check therefore drops the list request instead of leaving it pending for the next call.
     */
    private boolean listCardsPending = false;

    public GoSellSDKHandle(Context context, SessionDelegate sessionDelegateActivity, Activity calledActivity, Customer customer, ProgressDialog progressDialog) {
        this.context = context;
        this.sessionDelegateActivity = sessionDelegateActivity;
        this.calledActivity = calledActivity;
        this.payButtonView = payButtonView;
        this.customer = customer;
        this.progressDialog = progressDialog;
        // Runs on every construction, using the Tap token from Config and the app package name.
        // The SDK is set up before any session is configured.
        GoSellSDK.init(context, Config.getTapCompanyTokenSDK(), "com.ralvovio.pos");
    }

    /**
     * With start true, the theme is applied and the SDK UI is launched. With false, the session is
     * only configured. Either way the work waits for the asynchronous auth check, so this returns
     * at once.
     */
    public void ConfigAndShow(boolean start) {
        checkAuthentication(this, start);
    }

    /**
     * Writes to the shared ThemeObject singleton. It is only called when start is true, so the
     * list-only flow keeps whatever theme is already set.
     */
    private void configureSDKThemeObject() {

        ThemeObject.getInstance().setAppearanceMode(AppearanceMode.WINDOWED_MODE).
                setHeaderTextColor(context.getColor(R.color.azure))
                        .setHeaderTextSize(17)
                        .setHeaderBackgroundColor(context.getColor(R.color.french_gray_new))
                        .setCardInputTextColor(context.getColor(R.color.black))
                        .setCardInputInvalidTextColor(context.getColor(R.color.red))
                        .setCardInputPlaceholderTextColor(context.getColor(R.color.black))
                        .setSaveCardSwitchOffThumbTint(context.getColor(R.color.gray))
                        .setSaveCardSwitchOnThumbTint(context.getColor(R.color.vibrant_green))
                        .setSaveCardSwitchOffTrackTint(context.getColor(R.color.gray))
                        .setSaveCardSwitchOnTrackTint(context.getColor(R.color.green))
                        .setScanIconDrawable(context.getDrawable(R.drawable.btn_card_scanner_normal))

                        .setPayButtonResourceId(R.drawable.btn_pay_selector)
                        .setPayButtonDisabledTitleColor(context.getColor(R.color.black))
                        .setPayButtonEnabledTitleColor(context.getColor(R.color.White))
                        .setPayButtonTextSize(14)
                        .setPayButtonLoaderVisible(true)
                        .setPayButtonSecurityIconVisible(true)

                        .setDialogTextColor(context.getColor(R.color.black1))
                        .setDialogTextSize(17);

    }

    /**
     * Sets the session up to save a credit card in USD, with 3-D Secure required and saving
     * allowed. It passes empty item, tax and shipping lists and an empty description and post URL.
     * addSessionDelegate is called again each time this runs on a reused session.
     */
    private void configureSDKSession(boolean start) {
        if (sdkSession == null)
            sdkSession = new SDKSession();
        sdkSession.addSessionDelegate(sessionDelegateActivity);
        sdkSession.instantiatePaymentDataSource();
        sdkSession.setTransactionCurrency(new TapCurrency("USD"));
        sdkSession.setCustomer(getCustomer());
        sdkSession.setPaymentItems(new ArrayList<>());
        sdkSession.setTaxes(new ArrayList<>());
        sdkSession.setShipping(new ArrayList<>());
        sdkSession.setPostURL("");
        sdkSession.setPaymentDescription("");
        sdkSession.setPaymentMetadata(new HashMap<>());
        sdkSession.setPaymentReference(null);
        sdkSession.setPaymentStatementDescriptor("");
        sdkSession.isUserAllowedToSaveCard(true);
        sdkSession.setTransactionMode(TransactionMode.SAVE_CARD);
        sdkSession.isRequires3DSecure(true);
        sdkSession.setReceiptSettings(null);
        sdkSession.setAuthorizeAction(null);
        sdkSession.setDestination(null);
        sdkSession.setMerchantID(null);
        sdkSession.setPaymentType("CARD");
        sdkSession.setCardType(CardType.CREDIT);
        sdkSession.isUserAllowedToEnableCardHolderName(false);

        // Only start opens the SDK screen. listSavedCards passes false, so the payment data source
        // is prepared without showing anything.
        if (start)
            sdkSession.start(calledActivity);
    }

    private void configureSDKMode() {
    }

    /**
     * Styles the pay button from ThemeObject values. It labels the button by transaction mode:
     * both save-card modes get save_card, both tokenize modes get tokenize, and any other mode
     * gets pay.
     */
    private void initPayButton() {

        payButtonView.setupFontTypeFace(ThemeObject.getInstance().getPayButtonFont());
        payButtonView.setupTextColor(ThemeObject.getInstance().getPayButtonEnabledTitleColor(), ThemeObject.getInstance().getPayButtonDisabledTitleColor());
        payButtonView.getPayButton().setTextSize(ThemeObject.getInstance().getPayButtonTextSize());
        payButtonView.getSecurityIconView().setVisibility(ThemeObject.getInstance().isPayButtSecurityIconVisible() ? View.VISIBLE : View.INVISIBLE);
        payButtonView.setBackgroundSelector(ThemeObject.getInstance().getPayButtonResourceId());
        if (sdkSession != null) {
            TransactionMode transactionMode = sdkSession.getTransactionMode();
            if (transactionMode != null)
                if ((TransactionMode.SAVE_CARD == transactionMode) || (TransactionMode.SAVE_CARD_NO_UI == transactionMode))
                    payButtonView.getPayButton().setText(calledActivity.getString(R.string.save_card));
                else if ((TransactionMode.TOKENIZE_CARD == transactionMode) || (TransactionMode.TOKENIZE_CARD_NO_UI == transactionMode))
                    payButtonView.getPayButton().setText(calledActivity.getString(R.string.tokenize));
                else
                    payButtonView.getPayButton().setText(calledActivity.getString(R.string.pay));

            else
                configureSDKMode();

            sdkSession.setButtonView(payButtonView, calledActivity, 1);
        }

    }

    private Customer getCustomer() {
        return customer;
    }

    /**
     * Raising the flag before the auth check makes the 200 branch call listAllCards. Passing false
     * skips both the theme and the SDK screen.
     */
    public void listSavedCards() {
        listCardsPending = true;
        ConfigAndShow(false);

    }

    /**
     * Static and takes the handle explicitly. doInBackground sends Config.getTokenAccount() to the
     * backend off the UI thread, and onPostExecute handles the result on the UI thread.
     */
    public static void checkAuthentication(GoSellSDKHandle goSellSDKHandle, boolean start) {
        AsyncTask<Void, Void, ResponseObject> t = new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                return ApiControllerSet.checkAuthentication(Config.getTokenAccount());
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // The flag is captured and cleared before the status is inspected, so every
                // outcome consumes it.
                boolean listCards = goSellSDKHandle.listCardsPending;
                goSellSDKHandle.listCardsPending = false;
                // configureSDKSession must run before listAllCards because it creates sdkSession
                // on the first call. On this path the progress dialog stays up; the delegate's
                // sessionIsStarting or error callbacks hide it.
                if (responseObject.getHttpCode() == 200) {
                    if (start)
                        goSellSDKHandle.configureSDKThemeObject();
                    goSellSDKHandle.configureSDKSession(start);
                    // Lists cards by the customer's first name. Results go to the same delegate,
                    // which receives the savedCardsList callback.
                    if (listCards && goSellSDKHandle.sdkSession != null)
                        goSellSDKHandle.sdkSession.listAllCards(goSellSDKHandle.getCustomer().getFirstName(), goSellSDKHandle.sessionDelegateActivity);
                    if (start)
                        goSellSDKHandle.configureSDKMode();

                } else if (responseObject.getHttpCode() == 401) {
                    // On 401, OK clears the stored token. It then selects Reports before Account,
                    // so selecting Account is a change even if that tab was already selected.
                    goSellSDKHandle.progressDialog.dismiss();
                    new AlertDialog.Builder(goSellSDKHandle.context)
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

                    goSellSDKHandle.progressDialog.dismiss();
                    // Code 0 is treated as no response at all. Any other code is shown in the
                    // toast; for example, 500 gives "Network failure  Error code =500".
                    if (responseObject.getHttpCode() == 0)
                        Toast.makeText(goSellSDKHandle.context,
                                "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(goSellSDKHandle.context, "\"Network failure  Error code =" + responseObject.getHttpCode(), Toast.LENGTH_LONG).show();

                }
            }
        };
        t.execute();
    }

}
