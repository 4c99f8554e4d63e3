// Stand-in for the Tap goSell SDK's SDKSession (billing; the SDK is not served by the Maven
// registry). It answers unpaid: it opens no card screen, saves no card and makes no charge. When a
// session is started its delegate hears sessionIsStarting and then sessionCancelled, as when the
// user leaves the card screen without paying; listing cards answers an empty list. All callbacks
// are posted on the main looper.
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import company.tap.gosellapi.open.buttons.PayButtonView;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.CardType;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.CardsList;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.TapCurrency;

import java.util.ArrayList;
import java.util.HashMap;

public class SDKSession {
    private SessionDelegate sessionDelegate;
    private TransactionMode transactionMode;

    public void addSessionDelegate(SessionDelegate sessionDelegate) {
        this.sessionDelegate = sessionDelegate;
    }

    public void instantiatePaymentDataSource() {
    }

    public void setTransactionCurrency(TapCurrency currency) {
    }

    public void setCustomer(Customer customer) {
    }

    public void setPaymentItems(ArrayList<?> items) {
    }

    public void setTaxes(ArrayList<?> taxes) {
    }

    public void setShipping(ArrayList<?> shipping) {
    }

    public void setPostURL(String postURL) {
    }

    public void setPaymentDescription(String description) {
    }

    public void setPaymentMetadata(HashMap<String, String> metadata) {
    }

    public void setPaymentReference(Object reference) {
    }

    public void setPaymentStatementDescriptor(String descriptor) {
    }

    public void isUserAllowedToSaveCard(boolean allowed) {
    }

    public void setTransactionMode(TransactionMode transactionMode) {
        this.transactionMode = transactionMode;
    }

    public TransactionMode getTransactionMode() {
        return transactionMode;
    }

    public void isRequires3DSecure(boolean requires3DSecure) {
    }

    public void setReceiptSettings(Object receiptSettings) {
    }

    public void setAuthorizeAction(Object authorizeAction) {
    }

    public void setDestination(Object destination) {
    }

    public void setMerchantID(String merchantId) {
    }

    public void setPaymentType(String paymentType) {
    }

    public void setCardType(CardType cardType) {
    }

    public void isUserAllowedToEnableCardHolderName(boolean allowed) {
    }

    public void setButtonView(PayButtonView buttonView, Activity activity, int requestCode) {
        buttonView.getPayButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(activity);
            }
        });
    }

    public void start(Activity activity) {
        final SessionDelegate delegate = sessionDelegate;
        if (delegate == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.sessionIsStarting();
                delegate.sessionCancelled();
            }
        });
    }

    public void listAllCards(String customerId, SessionDelegate delegate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.savedCardsList(new CardsList());
            }
        });
    }
}
