// Stand-in for MPAndroidChart's PieDataSet (a renderer; the library is not served by the Maven
// registry): the slices of a pie with their spacing.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift;
    private boolean automaticallyDisableSliceSpacing;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public void setAutomaticallyDisableSliceSpacing(boolean automaticallyDisableSliceSpacing) {
        this.automaticallyDisableSliceSpacing = automaticallyDisableSliceSpacing;
    }
}
