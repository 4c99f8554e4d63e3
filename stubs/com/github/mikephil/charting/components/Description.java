// Stand-in for MPAndroidChart's Description (a renderer; the library is not served by the Maven
// registry): the chart's description text, kept but not drawn.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    private String text = "";
    private int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
