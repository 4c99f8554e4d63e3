/*
 * Holds one day's line of a by-date report as Gson decodes it: cash and card net amounts with
 * their counts, a shift number, and refund, discount and removal counters. ReportsDetails carries
 * a list of these lines. Every field is boxed, so each getter may return null when the server
 * omits that key.
 */
package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportByDateList implements Serializable {


    /**
     * Pins the class version for Java serialization, so copies written with this shape can be read
     * back.
     */
    private final static long serialVersionUID = 381725176912938617L;
    @SerializedName("dayName")
    @Expose
    private String dayName;
    /**
     * Cash and card amounts are kept apart, so any combined figure must be summed by the caller
     * after null checks on both, e.g. 120.5 + 79.5 = 200.0.
     */
    @SerializedName("netPriceCash")
    @Expose
    private Double netPriceCash;
    @SerializedName("netPriceCard")
    @Expose
    private Double netPriceCard;
    /**
     * Integer counts that pair with the cash and card amounts by name. Unboxing a null one into an
     * int throws NullPointerException.
     */
    @SerializedName("countNetPriceCash")
    @Expose
    private Integer countNetPriceCash;
    @SerializedName("countNetPriceCard")
    @Expose
    private Integer countNetPriceCard;
    /**
     * Decoded as an Integer, so the JSON value must be numeric; a non-numeric string makes Gson
     * fail the whole parse with a JsonSyntaxException.
     */
    @SerializedName("shiftName")
    @Expose
    private Integer shiftName;
    /**
     * The refund, discount and four remove counters are Integers too. A fractional JSON value such
     * as 2.5 makes Gson throw instead of rounding it.
     */
    @SerializedName("refund")
    @Expose
    private Integer refund;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("removeMinimumCharge")
    @Expose
    private Integer removeMinimumCharge;
    @SerializedName("removeService")
    @Expose
    private Integer removeService;
    @SerializedName("removeTax")
    @Expose
    private Integer removeTax;
    @SerializedName("removeDefaultItems")
    @Expose
    private Integer removeDefaultItems;

    public Double getNetPriceCash() {
        return netPriceCash;
    }

    public void setNetPriceCash(Double netPriceCash) {
        this.netPriceCash = netPriceCash;
    }

    public Double getNetPriceCard() {
        return netPriceCard;
    }

    public void setNetPriceCard(Double netPriceCard) {
        this.netPriceCard = netPriceCard;
    }

    public Integer getCountNetPriceCash() {
        return countNetPriceCash;
    }

    public void setCountNetPriceCash(Integer countNetPriceCash) {
        this.countNetPriceCash = countNetPriceCash;
    }

    public Integer getCountNetPriceCard() {
        return countNetPriceCard;
    }

    public void setCountNetPriceCard(Integer countNetPriceCard) {
        this.countNetPriceCard = countNetPriceCard;
    }

    public Integer getShiftName() {
        return shiftName;
    }

    public void setShiftName(Integer shiftName) {
        this.shiftName = shiftName;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getRemoveMinimumCharge() {
        return removeMinimumCharge;
    }

    public void setRemoveMinimumCharge(Integer removeMinimumCharge) {
        this.removeMinimumCharge = removeMinimumCharge;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public Integer getRemoveService() {
        return removeService;
    }

    public void setRemoveService(Integer removeService) {
        this.removeService = removeService;
    }

    public Integer getRemoveTax() {
        return removeTax;
    }

    public void setRemoveTax(Integer removeTax) {
        this.removeTax = removeTax;
    }

    public Integer getRefund() {
        return refund;
    }

    public void setRefund(Integer refund) {
        this.refund = refund;
    }

    public Integer getRemoveDefaultItems() {
        return removeDefaultItems;
    }

    public void setRemoveDefaultItems(Integer removeDefaultItems) {
        this.removeDefaultItems = removeDefaultItems;
    }

}
