// Stand-in for the Tap goSell SDK's Token model (billing; the SDK is not served by the Maven
// registry). The stand-in never tokenizes a card; the callers read no member.
package company.tap.gosellapi.internal.api.models;

public class Token {
}
