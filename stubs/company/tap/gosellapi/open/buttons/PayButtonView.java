// Stand-in for the Tap goSell SDK's PayButtonView (billing; the SDK is not served by the Maven
// registry): a plain view holding a button and a security icon, styled by GoSellSDKHandle.
package company.tap.gosellapi.open.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PayButtonView extends LinearLayout {
    private Button payButton;
    private ImageView securityIconView;

    public PayButtonView(Context context) {
        super(context);
        init(context);
    }

    public PayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        securityIconView = new ImageView(context);
        payButton = new Button(context);
        addView(securityIconView);
        addView(payButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Button getPayButton() {
        return payButton;
    }

    public ImageView getSecurityIconView() {
        return securityIconView;
    }

    public void setupFontTypeFace(Typeface typeface) {
        payButton.setTypeface(typeface);
    }

    public void setupTextColor(int enabledColor, int disabledColor) {
        payButton.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}},
                new int[]{enabledColor, disabledColor}));
    }

    public void setBackgroundSelector(int resourceId) {
        if (resourceId != 0) {
            payButton.setBackgroundResource(resourceId);
        }
    }
}
