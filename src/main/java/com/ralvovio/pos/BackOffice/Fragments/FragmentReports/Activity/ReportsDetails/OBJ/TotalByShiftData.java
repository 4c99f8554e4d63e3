/*
 * Holds one report total: an integer shift value paired with a float net price, read and written
 * through plain getters and setters.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.OBJ;

public class TotalByShiftData
{
    private int ShiftName;
    private float    netPrice;

    public int getShiftName() {
        return ShiftName;
    }

    public void setShiftName(int shiftName) {
        ShiftName = shiftName;
    }

    public float getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(float netPrice) {
        this.netPrice = netPrice;
    }
}
