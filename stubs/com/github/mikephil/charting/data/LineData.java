// Stand-in for MPAndroidChart's LineData (a renderer; the library is not served by the Maven
// registry): the line data sets of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
