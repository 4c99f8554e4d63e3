// Stand-in for the Tap goSell SDK's TransactionMode enum (billing; the SDK is not served by the
// Maven registry): the modes GoSellSDKHandle names.
package company.tap.gosellapi.open.enums;

public enum TransactionMode {
    SAVE_CARD,
    SAVE_CARD_NO_UI,
    TOKENIZE_CARD,
    TOKENIZE_CARD_NO_UI
}
