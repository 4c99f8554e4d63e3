/*
 * Describes one row of an express report, the element type of ExpressReport's list. It holds net
 * amounts in total and split into card and cash, billing counts split the same way, a shift
 * number, and refund, discount and removal counters. Gson sets each field from its @SerializedName
 * key and leaves any absent key as null, since every field is boxed. Its field names match
 * ReportsDetailsByShiftObj, but this class implements Serializable and holds its billing counts as
 * nullable Integers rather than ints.
 */
package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportExpress implements Serializable {


    /**
     * Pins the class version for Java serialization; changing it stops copies written under the
     * old value from deserializing.
     */
    private final static long serialVersionUID = -8732552647004195233L;
    @SerializedName("shiftName")
    @Expose
    private Integer shiftName;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("removeService")
    @Expose
    private Integer removeService;
    @SerializedName("removeTax")
    @Expose
    private Integer removeTax;
    /**
     * Card and cash amounts are stored beside netPrice exactly as received. The class keeps no
     * rule tying the three together, so each setter changes only its own field.
     */
    @SerializedName("netPriceCard")
    @Expose
    private Double netPriceCard;
    @SerializedName("netPriceCash")
    @Expose
    private Double netPriceCash;
    @SerializedName("removeDefaultItems")
    @Expose
    private Integer removeDefaultItems;
    @SerializedName("removeMinimumCharge")
    @Expose
    private Integer removeMinimumCharge;
    /**
     * The three billing counts are independent too. After setting card to 3 and cash to 4,
     * totalBillingCount still holds whatever was last set or decoded, not 7.
     */
    @SerializedName("totalBillingCountCard")
    @Expose
    private Integer totalBillingCountCard;
    @SerializedName("totalBillingCount")
    @Expose
    private Integer totalBillingCount;
    @SerializedName("totalBillingCountCash")
    @Expose
    private Integer totalBillingCountCash;
    @SerializedName("refund")
    @Expose
    private Integer refund;
    /**
     * A Double, so a missing key gives null, and code must check it before any arithmetic.
     */
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;

    public Integer getRefund() {
        return refund;
    }

    public void setRefund(Integer refund) {
        this.refund = refund;
    }

    public Integer getShiftName() {
        return shiftName;
    }

    public void setShiftName(Integer shiftName) {
        this.shiftName = shiftName;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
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

    public Double getNetPriceCard() {
        return netPriceCard;
    }

    public void setNetPriceCard(Double netPriceCard) {
        this.netPriceCard = netPriceCard;
    }

    public Double getNetPriceCash() {
        return netPriceCash;
    }

    public void setNetPriceCash(Double netPriceCash) {
        this.netPriceCash = netPriceCash;
    }

    public Integer getRemoveDefaultItems() {
        return removeDefaultItems;
    }

    public void setRemoveDefaultItems(Integer removeDefaultItems) {
        this.removeDefaultItems = removeDefaultItems;
    }

    public Integer getRemoveMinimumCharge() {
        return removeMinimumCharge;
    }

    public void setRemoveMinimumCharge(Integer removeMinimumCharge) {
        this.removeMinimumCharge = removeMinimumCharge;
    }

    public Integer getTotalBillingCountCard() {
        return totalBillingCountCard;
    }

    public void setTotalBillingCountCard(Integer totalBillingCountCard) {
        this.totalBillingCountCard = totalBillingCountCard;
    }

    public Integer getTotalBillingCount() {
        return totalBillingCount;
    }

    public void setTotalBillingCount(Integer totalBillingCount) {
        this.totalBillingCount = totalBillingCount;
    }

    public Integer getTotalBillingCountCash() {
        return totalBillingCountCash;
    }

    public void setTotalBillingCountCash(Integer totalBillingCountCash) {
        this.totalBillingCountCash = totalBillingCountCash;
    }

}
