// Stand-in for MPAndroidChart's Easing (a renderer; the library is not served by the Maven
// registry). The stand-in charts do not animate; this only names the easing the code passes.
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseOutBounce
}
