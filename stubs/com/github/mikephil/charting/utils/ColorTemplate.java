// Stand-in for MPAndroidChart's ColorTemplate (a renderer; the library is not served by the Maven
// registry): two palettes of colours the reports screen uses for slices, lines and legends.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 152, 0), Color.rgb(233, 30, 99)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(174, 198, 207), Color.rgb(119, 221, 119), Color.rgb(253, 253, 150),
            Color.rgb(255, 179, 71), Color.rgb(203, 153, 201)
    };
}
