// Stand-in for the Tap goSell SDK's Authorize model (billing; the SDK is not served by the Maven
// registry). The stand-in never authorizes anything; the callers read no member.
package company.tap.gosellapi.internal.api.models;

public class Authorize {
}
