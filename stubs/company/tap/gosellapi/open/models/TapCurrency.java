// Stand-in for the Tap goSell SDK's TapCurrency model (billing; the SDK is not served by the Maven
// registry): an ISO currency code.
package company.tap.gosellapi.open.models;

public class TapCurrency {
    private final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
