// Stand-in for the Tap goSell SDK's ThemeObject (billing; the SDK is not served by the Maven
// registry): a shared holder of the SDK screens' look. The stand-in shows no SDK screen, so it
// keeps only what the pay button reads back.
package company.tap.gosellapi.open.controllers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import company.tap.gosellapi.open.enums.AppearanceMode;

public class ThemeObject {
    private static ThemeObject instance;

    private Typeface payButtonFont;
    private int payButtonEnabledTitleColor;
    private int payButtonDisabledTitleColor;
    private int payButtonTextSize;
    private boolean payButtSecurityIconVisible;
    private int payButtonResourceId;

    public static synchronized ThemeObject getInstance() {
        if (instance == null) {
            instance = new ThemeObject();
        }
        return instance;
    }

    public ThemeObject setAppearanceMode(AppearanceMode appearanceMode) {
        return this;
    }

    public ThemeObject setHeaderTextColor(int color) {
        return this;
    }

    public ThemeObject setHeaderTextSize(int size) {
        return this;
    }

    public ThemeObject setHeaderBackgroundColor(int color) {
        return this;
    }

    public ThemeObject setCardInputTextColor(int color) {
        return this;
    }

    public ThemeObject setCardInputInvalidTextColor(int color) {
        return this;
    }

    public ThemeObject setCardInputPlaceholderTextColor(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOffThumbTint(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOnThumbTint(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOffTrackTint(int color) {
        return this;
    }

    public ThemeObject setSaveCardSwitchOnTrackTint(int color) {
        return this;
    }

    public ThemeObject setScanIconDrawable(Drawable drawable) {
        return this;
    }

    public ThemeObject setPayButtonResourceId(int resourceId) {
        this.payButtonResourceId = resourceId;
        return this;
    }

    public ThemeObject setPayButtonDisabledTitleColor(int color) {
        this.payButtonDisabledTitleColor = color;
        return this;
    }

    public ThemeObject setPayButtonEnabledTitleColor(int color) {
        this.payButtonEnabledTitleColor = color;
        return this;
    }

    public ThemeObject setPayButtonTextSize(int size) {
        this.payButtonTextSize = size;
        return this;
    }

    public ThemeObject setPayButtonLoaderVisible(boolean visible) {
        return this;
    }

    public ThemeObject setPayButtonSecurityIconVisible(boolean visible) {
        this.payButtSecurityIconVisible = visible;
        return this;
    }

    public ThemeObject setDialogTextColor(int color) {
        return this;
    }

    public ThemeObject setDialogTextSize(int size) {
        return this;
    }

    public Typeface getPayButtonFont() {
        return payButtonFont;
    }

    public int getPayButtonEnabledTitleColor() {
        return payButtonEnabledTitleColor;
    }

    public int getPayButtonDisabledTitleColor() {
        return payButtonDisabledTitleColor;
    }

    public int getPayButtonTextSize() {
        return payButtonTextSize;
    }

    public boolean isPayButtSecurityIconVisible() {
        return payButtSecurityIconVisible;
    }

    public int getPayButtonResourceId() {
        return payButtonResourceId;
    }
}
