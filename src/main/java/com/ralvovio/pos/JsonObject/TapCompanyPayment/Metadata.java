/*
 * Carries payment metadata as a Gson-mapped, Java-serializable bean. Its account, email, shop,
 * package, invoice, creator, amount and timestamp values are each a String with a plain getter and
 * setter and no validation.
 */
package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Metadata implements Serializable {
    /**
     * Kept fixed so serialized instances stay compatible across compatible class changes.
     */
    private static final long serialVersionUID = 7811563236642902200L;
    @SerializedName("accountId")
    @Expose
    private String accountId;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * A free-form string, and no date format is imposed or checked here.
     */
    @SerializedName("dateAndTime")
    @Expose
    private String dateAndTime;
    @SerializedName("shopName")
    @Expose
    private String shopName;
    /**
     * The amount is text, not a number, so formatting, rounding and parsing are left to the
     * caller, and the value is sent exactly as set.
     */
    @SerializedName("netAmount")
    @Expose
    private String netAmount;
    @SerializedName("createBy")
    @Expose
    private String createBy;
    /**
     * The JSON keys "PackageId" and "ShopId" start with a capital letter, unlike the camelCase
     * keys around them, so the payload must match that exact casing.
     */
    @SerializedName("PackageId")
    @Expose
    private String PackageId;
    @SerializedName("ShopId")
    @Expose
    private String ShopId;
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String packageId) {
        PackageId = packageId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }
}
