/*
 * Carries one user's permission record, read from and written to JSON by Gson, with each field
 * bound to a key by @SerializedName. The yes/no fields are Boolean wrappers, so a key missing from
 * the JSON leaves them null rather than false, while the two int fields default to 0. Only the
 * stock-entry, stock-returning and inventory-reports getters turn null into false; every other
 * Boolean getter hands back whatever was parsed. toString prints the raw fields, so unset flags
 * appear as null.
 */
package com.ralvovio.pos.JsonObject.UserPermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsersPermission implements Serializable {


    /**
     * Fixed value that keeps Java-serialized instances compatible across changes to the class.
     */
    private static final long serialVersionUID = -3262089055522713059L;
    /**
     * Parsed as a primitive, so an absent or null id key leaves 0, which cannot be told apart from
     * a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Nullable String; when the key is absent, toString prints it as 'null' inside the quotes.
     */
    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * Also a primitive int, so it reads 0 when the key is missing.
     */
    @SerializedName("easyAccessKey")
    @Expose
    private int easyAccessKey;

    /**
     * Kept as free text; nothing here checks it against a fixed set of account types.
     */
    @SerializedName("accountType")
    @Expose
    private String accountType;

    /**
     * From here on the flags are Boolean objects: each is true, false, or null when the JSON omits
     * the key or sends null.
     */
    @SerializedName("voidServices")
    @Expose
    private Boolean voidServices;


    @SerializedName("voidMinimumCharge")
    @Expose
    private Boolean voidMinimumCharge;


    @SerializedName("voidTax")
    @Expose
    private Boolean voidTax;


    @SerializedName("refund")
    @Expose
    private Boolean refund;
    @SerializedName("defaultItem")
    @Expose
    private Boolean defaultItem;
    @SerializedName("makeDiscount")
    @Expose
    private Boolean makeDiscount;
    /**
     * Nullable Float, so a missing value stays null instead of becoming 0.0.
     */
    @SerializedName("maxDiscountPrice")
    @Expose
    private Float maxDiscountPrice;
    @SerializedName("openAndCloseCashDay")
    @Expose
    private Boolean openAndCloseCashDay;
    @SerializedName("openAndEditDeviceSetting")
    @Expose
    private Boolean openAndEditDeviceSetting;
    @SerializedName("viewReports")
    @Expose
    private Boolean viewReports;
    @SerializedName("viewExpressReports")
    @Expose
    private Boolean viewExpressReports;


    @SerializedName("viewAndEditBackOfficeSetting")
    @Expose
    private Boolean viewAndEditBackOfficeSetting;


    @SerializedName("openWaiterSystem")
    @Expose
    private Boolean openWaiterSystem;


    @SerializedName("openKitchenMonitor")
    @Expose
    private Boolean openKitchenMonitor;


    /**
     * One of three flags whose getters map null to false.
     */
    @SerializedName("openStockEntry")
    @Expose
    private Boolean openStockEntry;

    @SerializedName("openStockReturning")
    @Expose
    private Boolean openStockReturning;

    @SerializedName("openCashAndPay")
    @Expose
    private Boolean openCashAndPay;


    @SerializedName("openInventoryReports")
    @Expose
    private Boolean openInventoryReports;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getEasyAccessKey() {
        return easyAccessKey;
    }

    public void setEasyAccessKey(int easyAccessKey) {
        this.easyAccessKey = easyAccessKey;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns null when the key was absent, so unboxing the result straight into a boolean
     * condition throws NullPointerException. The same holds for every Boolean getter below except
     * the three that default to false.
     */
    public Boolean getVoidServices() {
        return voidServices;
    }

    public void setVoidServices(Boolean voidServices) {
        this.voidServices = voidServices;
    }

    public Boolean getVoidMinimumCharge() {
        return voidMinimumCharge;
    }

    public void setVoidMinimumCharge(Boolean voidMinimumCharge) {
        this.voidMinimumCharge = voidMinimumCharge;
    }

    public Boolean getVoidTax() {
        return voidTax;
    }

    public void setVoidTax(Boolean voidTax) {
        this.voidTax = voidTax;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public Boolean getDefaultItem() {
        return defaultItem;
    }

    public void setDefaultItem(Boolean defaultItem) {
        this.defaultItem = defaultItem;
    }

    public Boolean getMakeDiscount() {
        return makeDiscount;
    }

    public void setMakeDiscount(Boolean makeDiscount) {
        this.makeDiscount = makeDiscount;
    }

    /**
     * May return null; unboxing it to a float without a check throws.
     */
    public Float getMaxDiscountPrice() {
        return maxDiscountPrice;
    }

    public void setMaxDiscountPrice(Float maxDiscountPrice) {
        this.maxDiscountPrice = maxDiscountPrice;
    }

    public Boolean getOpenAndCloseCashDay() {
        return openAndCloseCashDay;
    }

    public void setOpenAndCloseCashDay(Boolean openAndCloseCashDay) {
        this.openAndCloseCashDay = openAndCloseCashDay;
    }

    public Boolean getOpenAndEditDeviceSetting() {
        return openAndEditDeviceSetting;
    }

    public void setOpenAndEditDeviceSetting(Boolean openAndEditDeviceSetting) {
        this.openAndEditDeviceSetting = openAndEditDeviceSetting;
    }

    public Boolean getViewReports() {
        return viewReports;
    }

    public void setViewReports(Boolean viewReports) {
        this.viewReports = viewReports;
    }

    public Boolean getViewExpressReports() {
        return viewExpressReports;
    }

    public void setViewExpressReports(Boolean viewExpressReports) {
        this.viewExpressReports = viewExpressReports;
    }

    public Boolean getViewAndEditBackOfficeSetting() {
        return viewAndEditBackOfficeSetting;
    }

    public void setViewAndEditBackOfficeSetting(Boolean viewAndEditBackOfficeSetting) {
        this.viewAndEditBackOfficeSetting = viewAndEditBackOfficeSetting;
    }

    public Boolean getOpenWaiterSystem() {
        return openWaiterSystem;
    }

    public void setOpenWaiterSystem(Boolean openWaiterSystem) {
        this.openWaiterSystem = openWaiterSystem;
    }

    public Boolean getOpenKitchenMonitor() {
        return openKitchenMonitor;
    }

    public void setOpenKitchenMonitor(Boolean openKitchenMonitor) {
        this.openKitchenMonitor = openKitchenMonitor;
    }

    public Boolean getOpenStockEntry() {
        // A missing flag reads as false; for example, JSON without openStockEntry gives false, not
        // null. The ternary unboxes the value, so this getter never returns null.
        return openStockEntry==null?false:openStockEntry;
    }

    /**
     * Accepts null, which the getter then reports as false.
     */
    public void setOpenStockEntry(Boolean openStockEntry) {
        this.openStockEntry = openStockEntry;
    }

    public Boolean getOpenStockReturning() {
        // Same null-to-false rule as getOpenStockEntry.
        return openStockReturning==null?false:openStockReturning;
    }

    public void setOpenStockReturning(Boolean openStockReturning) {
        this.openStockReturning = openStockReturning;
    }

    /**
     * Unlike the neighbouring stock getters, this one returns null for a missing key.
     */
    public Boolean getOpenCashAndPay() {
        return openCashAndPay;
    }

    public void setOpenCashAndPay(Boolean openCashAndPay) {
        this.openCashAndPay = openCashAndPay;
    }

    public Boolean getOpenInventoryReports() {
        // Same null-to-false rule; stored true or false values pass through unchanged.
        return openInventoryReports==null?false:openInventoryReports;
    }

    public void setOpenInventoryReports(Boolean openInventoryReports) {
        this.openInventoryReports = openInventoryReports;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so the three defaulted flags
        // print null when unset. openCashAndPay is listed before the stock flags, out of
        // declaration order.
        return "UsersPermission{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", easyAccessKey=" + easyAccessKey +
                ", accountType='" + accountType + '\'' +
                ", voidServices=" + voidServices +
                ", voidMinimumCharge=" + voidMinimumCharge +
                ", voidTax=" + voidTax +
                ", refund=" + refund +
                ", defaultItem=" + defaultItem +
                ", makeDiscount=" + makeDiscount +
                ", maxDiscountPrice=" + maxDiscountPrice +
                ", openAndCloseCashDay=" + openAndCloseCashDay +
                ", openAndEditDeviceSetting=" + openAndEditDeviceSetting +
                ", viewReports=" + viewReports +
                ", viewExpressReports=" + viewExpressReports +
                ", viewAndEditBackOfficeSetting=" + viewAndEditBackOfficeSetting +
                ", openWaiterSystem=" + openWaiterSystem +
                ", openKitchenMonitor=" + openKitchenMonitor +
                ", openCashAndPay=" + openCashAndPay +
                ", openStockEntry=" + openStockEntry +
                ", openStockReturning=" + openStockReturning +
                ", openInventoryReports=" + openInventoryReports +
                '}';
    }
}
