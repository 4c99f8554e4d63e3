/*
 * Holds one report total: an integer price type code paired with a float net price, read and
 * written through plain getters and setters.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.OBJ;

public class TotalByServicesData
{
    private int PriceType;
    private float    netPrice;

    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    public float getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(float netPrice) {
        this.netPrice = netPrice;
    }
}
