// Stand-in for the Tap goSell SDK's PhoneNumber model (billing; the SDK is not served by the Maven
// registry): a country code and a number, given to the SDK's Customer.
package company.tap.gosellapi.internal.api.models;

public class PhoneNumber {
    private final String countryCode;
    private final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }
}
