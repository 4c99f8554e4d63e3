// Stand-in for the Tap goSell SDK's CardType enum (billing; the SDK is not served by the Maven
// registry).
package company.tap.gosellapi.open.enums;

public enum CardType {
    CREDIT
}
