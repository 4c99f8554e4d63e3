// Stand-in for MPAndroidChart's Legend (a renderer; the library is not served by the Maven
// registry). The stand-in charts draw no legend; this keeps only whether it is enabled.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
