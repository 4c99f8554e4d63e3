// Stand-in for the Tap goSell SDK's GoSellSDK (billing; the SDK is not served by the Maven
// registry). init only accepts the token: the stand-in never talks to Tap.
package company.tap.gosellapi;

import android.content.Context;

public class GoSellSDK {

    public static void init(Context context, String secretKey, String appId) {
    }
}
