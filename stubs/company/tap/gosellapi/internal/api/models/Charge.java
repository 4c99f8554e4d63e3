// Stand-in for the Tap goSell SDK's Charge model (billing; the SDK is not served by the Maven
// registry). The stand-in never makes a charge or saves a card, so it never creates one; the
// members are those TapPaymentActivity.cardSaved reads.
package company.tap.gosellapi.internal.api.models;

import company.tap.gosellapi.open.models.Customer;

public class Charge {
    private Customer customer;
    private boolean threeDSecure;
    private Card card;

    public Customer getCustomer() {
        return customer;
    }

    public boolean isThreeDSecure() {
        return threeDSecure;
    }

    public Card getCard() {
        return card;
    }

    public static class Card {
        private String id;

        public String getId() {
            return id;
        }
    }
}
