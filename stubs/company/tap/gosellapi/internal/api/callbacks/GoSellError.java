// Stand-in for the Tap goSell SDK's GoSellError (billing; the SDK is not served by the Maven
// registry): an SDK error with a message.
package company.tap.gosellapi.internal.api.callbacks;

public class GoSellError {
    private final String errorMessage;

    public GoSellError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
