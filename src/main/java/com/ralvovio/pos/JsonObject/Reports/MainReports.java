/*
 * Carries a summary of a shop's reports as Gson decodes it: billing, discount and refund totals
 * and counts, whether the cash day is open and its name, the shop, the currency and a license
 * flag. Boxed fields come back null when their key is missing. shopId and licenseExpired instead
 * fall back to 0 and false, so a missing flag reads the same as an explicit false.
 */
package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainReports implements Serializable {


    /**
     * Pins the class version for Java serialization; a change breaks reading copies serialized
     * earlier.
     */
    private final static long serialVersionUID = -4694201537644253608L;
    @SerializedName("totalRefund")
    @Expose
    private Integer totalRefund;
    @SerializedName("cashDayOpen")
    @Expose
    private Boolean cashDayOpen;
    @SerializedName("cashDayName")
    @Expose
    private String cashDayName;
    @SerializedName("shopName")
    @Expose
    private String shopName;
    @SerializedName("totalCash")
    @Expose
    private Double totalCash;
    @SerializedName("countBilling")
    @Expose
    private Integer countBilling;
    @SerializedName("countDiscount")
    @Expose
    private Integer countDiscount;
    @SerializedName("totalDiscount")
    @Expose
    private Double totalDiscount;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Primitive, so it can never be null; an absent key leaves 0.
     */
    @SerializedName("shopId")
    @Expose
    private int shopId;
    /**
     * Primitive like shopId: absent in the JSON means false, which cannot be told apart from a
     * false sent by the server.
     */
    @SerializedName("licenseExpired")
    @Expose
    private boolean licenseExpired;


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(Integer totalRefund) {
        this.totalRefund = totalRefund;
    }


    public Boolean getCashDayOpen() {
        return cashDayOpen;
    }

    public void setCashDayOpen(Boolean cashDayOpen) {
        this.cashDayOpen = cashDayOpen;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(Double totalCash) {
        this.totalCash = totalCash;
    }

    public Integer getCountBilling() {
        return countBilling;
    }

    public void setCountBilling(Integer countBilling) {
        this.countBilling = countBilling;
    }

    public Integer getCountDiscount() {
        return countDiscount;
    }

    public void setCountDiscount(Integer countDiscount) {
        this.countDiscount = countDiscount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getCashDayName() {
        return cashDayName;
    }

    public void setCashDayName(String cashDayName) {
        this.cashDayName = cashDayName;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public boolean isLicenseExpired() {
        return licenseExpired;
    }

    public void setLicenseExpired(boolean licenseExpired) {
        this.licenseExpired = licenseExpired;
    }
}
