// Stand-in for the Tap goSell SDK's SessionDelegate (billing; the SDK is not served by the Maven
// registry): only the callbacks the stand-in SDKSession makes. It answers unpaid, so it never
// reports a saved card, a charge or a token.
package company.tap.gosellapi.open.delegate;

import company.tap.gosellapi.open.models.CardsList;

public interface SessionDelegate {
    void sessionIsStarting();

    void sessionCancelled();

    void savedCardsList(CardsList cardsList);
}
