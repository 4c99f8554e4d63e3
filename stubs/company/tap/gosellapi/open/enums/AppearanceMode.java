// Stand-in for the Tap goSell SDK's AppearanceMode enum (billing; the SDK is not served by the
// Maven registry).
package company.tap.gosellapi.open.enums;

public enum AppearanceMode {
    WINDOWED_MODE
}
