// Stand-in for the Tap goSell SDK's CardsList model (billing; the SDK is not served by the Maven
// registry). The stand-in saves no card, so the list it hands out is always empty.
package company.tap.gosellapi.open.models;

public class CardsList {
}
