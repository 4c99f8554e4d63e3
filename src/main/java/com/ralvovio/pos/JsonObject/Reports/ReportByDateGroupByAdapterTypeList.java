/*
 * One row of a by-date report grouped by price type: the day name, an integer price type and a
 * cash net amount. All fields are boxed, so any missing key leaves null. ReportsDetails holds a
 * list of these rows.
 */
package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportByDateGroupByAdapterTypeList implements Serializable

{

    private final static long serialVersionUID = 8466544408624378901L;
    @SerializedName("dayName")
    @Expose
    private String dayName;
    @SerializedName("priceType")
    @Expose
    private Integer priceType;
    /**
     * Kept as a Double, so code that sums netPriceCash across rows has to skip or replace null
     * before adding.
     */
    @SerializedName("netPriceCash")
    @Expose
    private Double netPriceCash;

    public Double getNetPriceCash() {
        return netPriceCash;
    }

    public void setNetPriceCash(Double netPriceCash) {
        this.netPriceCash = netPriceCash;
    }

    public Integer getPriceType() {
        return priceType;
    }

    public void setPriceType(Integer priceType) {
        this.priceType = priceType;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

}
