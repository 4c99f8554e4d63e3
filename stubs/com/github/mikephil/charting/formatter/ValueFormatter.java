// Stand-in for MPAndroidChart's ValueFormatter (a renderer; the library is not served by the Maven
// registry): turns a chart value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
