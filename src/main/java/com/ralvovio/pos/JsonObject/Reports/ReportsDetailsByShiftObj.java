/*
 * Holds one shift's report totals as Gson decodes them: overall, card and cash net amounts,
 * refund, discount and removal counters, and three billing counts, plus a toString that prints
 * every field. It shares its field names with ReportExpress but does not implement Serializable,
 * so Java serialization of it throws NotSerializableException. Its billing counts are primitive
 * ints, so an absent key leaves 0 rather than null.
 */
package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportsDetailsByShiftObj {


    /**
     * Boxed fields come back null when their key is missing. Getters return that null unchanged,
     * so unboxing into an int or double throws NullPointerException.
     */
    @SerializedName("refund")
    @Expose
    private Integer refund;
    @SerializedName("netPrice")
    @Expose
    private Double netPrice;
    @SerializedName("removeTax")
    @Expose
    private Integer removeTax;
    @SerializedName("removeService")
    @Expose
    private Integer removeService;
    /**
     * Card and cash amounts sit beside netPrice without any check that they sum to it; each setter
     * changes only its own field.
     */
    @SerializedName("netPriceCard")
    @Expose
    private Double netPriceCard;
    @SerializedName("netPriceCash")
    @Expose
    private Double netPriceCash;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("removeMinimumCharge")
    @Expose
    private Integer removeMinimumCharge;
    @SerializedName("removeDefaultItems")
    @Expose
    private Integer removeDefaultItems;
    /**
     * Primitive int, so a missing key reads as 0: a shift with no card key reports 0 card bills,
     * the same as an explicit 0.
     */
    @SerializedName("totalBillingCountCard")
    @Expose
    private int totalBillingCountCard;
    @SerializedName("totalBillingCountCash")
    @Expose
    private int totalBillingCountCash;
    /**
     * Not derived from the card and cash counts. With card 2 and cash 5 decoded, this still holds
     * whatever the JSON sent, or 0 if it sent nothing.
     */
    @SerializedName("totalBillingCount")
    @Expose
    private int totalBillingCount;

    public Integer getRefund() {
        return refund;
    }

    public void setRefund(Integer refund) {
        this.refund = refund;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public Integer getRemoveTax() {
        return removeTax;
    }

    public void setRemoveTax(Integer removeTax) {
        this.removeTax = removeTax;
    }

    public Integer getRemoveService() {
        return removeService;
    }

    public void setRemoveService(Integer removeService) {
        this.removeService = removeService;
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

    public Integer getRemoveDefaultItems() {
        return removeDefaultItems;
    }

    public void setRemoveDefaultItems(Integer removeDefaultItems) {
        this.removeDefaultItems = removeDefaultItems;
    }

    public int getTotalBillingCountCard() {
        return totalBillingCountCard;
    }

    public void setTotalBillingCountCard(int totalBillingCountCard) {
        this.totalBillingCountCard = totalBillingCountCard;
    }

    public int getTotalBillingCountCash() {
        return totalBillingCountCash;
    }

    public void setTotalBillingCountCash(int totalBillingCountCash) {
        this.totalBillingCountCash = totalBillingCountCash;
    }

    public int getTotalBillingCount() {
        return totalBillingCount;
    }

    public void setTotalBillingCount(int totalBillingCount) {
        this.totalBillingCount = totalBillingCount;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null boxed fields print as "null" and
        // primitive counts as numbers. A partly filled object prints, for example, refund=null,
        // netPrice=12.5, totalBillingCount=0.
        return "ReportsDetailsByShiftObj{" +
                "refund=" + refund +
                ", netPrice=" + netPrice +
                ", removeTax=" + removeTax +
                ", removeService=" + removeService +
                ", netPriceCard=" + netPriceCard +
                ", netPriceCash=" + netPriceCash +
                ", discount=" + discount +
                ", removeMinimumCharge=" + removeMinimumCharge +
                ", removeDefaultItems=" + removeDefaultItems +
                ", totalBillingCountCard=" + totalBillingCountCard +
                ", totalBillingCountCash=" + totalBillingCountCash +
                ", totalBillingCount=" + totalBillingCount +
                '}';
    }

}
