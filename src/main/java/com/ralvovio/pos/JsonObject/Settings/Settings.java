/*
 * Carries shop-level settings that are exchanged as JSON with Gson and can also go through Java
 * serialization. The fields are a table count and a country code, five nullable default-item
 * flags, service and tax flags with their amounts, a minimum charge with its amount, six price
 * button values, and two further int settings. Each field is read and written only through its own
 * getter and setter, with no validation and no derived values.
 */
package com.ralvovio.pos.JsonObject.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Settings implements Serializable
{

    /**
     * Pins the serialization version so that streams written with this value still deserialize
     * after compatible field changes; changing the value makes previously serialized objects
     * unreadable.
     */
    private static final long serialVersionUID = 2881598759895104210L;

    /**
     * int fields default to 0 and boxed fields to null when the JSON lacks their key. For example,
     * the JSON {"id":3} yields id 3, totalTablesAvailable 0, minimumCharges 0, countryCode null
     * and addedTax null.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("totalTablesAvailable")
    @Expose
    private int totalTablesAvailable;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    /**
     * These Boolean flags can be null as well as true or false. A check such as if
     * (getTableDefaultItem()) throws NullPointerException when the key was absent, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("tableDefaultItem")
    @Expose
    private Boolean tableDefaultItem;

    @SerializedName("ondailDefaultItem")
    @Expose
    private Boolean ondailDefaultItem;

    @SerializedName("onlineDefaultItem")
    @Expose
    private Boolean onlineDefaultItem;

    @SerializedName("deliveryDefaultItem")
    @Expose
    private Boolean deliveryDefaultItem;

    @SerializedName("drivethruDefaultItem")
    @Expose
    private Boolean drivethruDefaultItem;

    /**
     * addedServices and addedServicePrice are independent: setting the flag does not clear or zero
     * the price, and nothing here applies the price to any total.
     */
    @SerializedName("addedServices")
    @Expose
    private Boolean addedServices;

    @SerializedName("addedServicePrice")
    @Expose
    private Double addedServicePrice;

    /**
     * minimumCharges is an int while minimumChargesPrice is a Double, so when both keys are
     * missing the first reads 0 and the second reads null.
     */
    @SerializedName("minimumCharges")
    @Expose
    private int minimumCharges;

    @SerializedName("minimumChargesPrice")
    @Expose
    private Double minimumChargesPrice;

    /**
     * As with services, addedTax and addedTaxPrice change separately, and an addedTaxPrice is kept
     * even while addedTax is false.
     */
    @SerializedName("addedTax")
    @Expose
    private Boolean addedTax;

    @SerializedName("addedTaxPrice")
    @Expose
    private Double addedTaxPrice;

    /**
     * The six priceButton values are separate Double fields rather than an array. Each keeps its
     * own JSON key, and adding a button needs a new field, key and accessor pair.
     */
    @SerializedName("priceButton1")
    @Expose
    private Double priceButton1;

    @SerializedName("priceButton2")
    @Expose
    private Double priceButton2;

    @SerializedName("priceButton3")
    @Expose
    private Double priceButton3;

    @SerializedName("priceButton4")
    @Expose
    private Double priceButton4;

    @SerializedName("priceButton5")
    @Expose
    private Double priceButton5;

    @SerializedName("priceButton6")
    @Expose
    private Double priceButton6;

    @SerializedName("pendingServices")
    @Expose
    private Boolean pendingServices;

    /**
     * monitorDurationAlarmStart and tableDefaultItemType have no range check, so any int read from
     * the JSON is stored unchanged.
     */
    @SerializedName("monitorDurationAlarmStart")
    @Expose
    private int monitorDurationAlarmStart;

    @SerializedName("tableDefaultItemType")
    @Expose
    private int tableDefaultItemType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTotalTablesAvailable() {
        return totalTablesAvailable;
    }

    public void setTotalTablesAvailable(int totalTablesAvailable) {
        this.totalTablesAvailable = totalTablesAvailable;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Boolean getTableDefaultItem() {
        return tableDefaultItem;
    }

    public void setTableDefaultItem(Boolean tableDefaultItem) {
        this.tableDefaultItem = tableDefaultItem;
    }

    /**
     * The accessors keep the field's ondail spelling so that they match its JSON key.
     */
    public Boolean getOndailDefaultItem() {
        return ondailDefaultItem;
    }

    public void setOndailDefaultItem(Boolean ondailDefaultItem) {
        this.ondailDefaultItem = ondailDefaultItem;
    }

    public Boolean getDeliveryDefaultItem() {
        return deliveryDefaultItem;
    }

    public void setDeliveryDefaultItem(Boolean deliveryDefaultItem) {
        this.deliveryDefaultItem = deliveryDefaultItem;
    }

    public Boolean getDrivethruDefaultItem() {
        return drivethruDefaultItem;
    }

    public void setDrivethruDefaultItem(Boolean drivethruDefaultItem) {
        this.drivethruDefaultItem = drivethruDefaultItem;
    }

    public Boolean getAddedServices() {
        return addedServices;
    }

    public void setAddedServices(Boolean addedServices) {
        this.addedServices = addedServices;
    }

    public Double getAddedServicePrice() {
        return addedServicePrice;
    }

    public void setAddedServicePrice(Double addedServicePrice) {
        this.addedServicePrice = addedServicePrice;
    }

    public int getMinimumCharges() {
        return minimumCharges;
    }

    public void setMinimumCharges(int minimumCharges) {
        this.minimumCharges = minimumCharges;
    }

    public Double getMinimumChargesPrice() {
        return minimumChargesPrice;
    }

    public void setMinimumChargesPrice(Double minimumChargesPrice) {
        this.minimumChargesPrice = minimumChargesPrice;
    }

    public Boolean getAddedTax() {
        return addedTax;
    }

    public void setAddedTax(Boolean addedTax) {
        this.addedTax = addedTax;
    }

    public Double getAddedTaxPrice() {
        return addedTaxPrice;
    }

    public void setAddedTaxPrice(Double addedTaxPrice) {
        this.addedTaxPrice = addedTaxPrice;
    }

    public Double getPriceButton1() {
        return priceButton1;
    }

    public void setPriceButton1(Double priceButton1) {
        this.priceButton1 = priceButton1;
    }

    public Double getPriceButton2() {
        return priceButton2;
    }

    public void setPriceButton2(Double priceButton2) {
        this.priceButton2 = priceButton2;
    }

    public Double getPriceButton3() {
        return priceButton3;
    }

    public void setPriceButton3(Double priceButton3) {
        this.priceButton3 = priceButton3;
    }

    public Double getPriceButton4() {
        return priceButton4;
    }

    public void setPriceButton4(Double priceButton4) {
        this.priceButton4 = priceButton4;
    }

    public Double getPriceButton5() {
        return priceButton5;
    }

    public void setPriceButton5(Double priceButton5) {
        this.priceButton5 = priceButton5;
    }

    public Double getPriceButton6() {
        return priceButton6;
    }

    public void setPriceButton6(Double priceButton6) {
        this.priceButton6 = priceButton6;
    }

    public Boolean getPendingServices() {
        return pendingServices;
    }

    public void setPendingServices(Boolean pendingServices) {
        this.pendingServices = pendingServices;
    }

    public int getMonitorDurationAlarmStart() {
        return monitorDurationAlarmStart;
    }

    public void setMonitorDurationAlarmStart(int monitorDurationAlarmStart) {
        this.monitorDurationAlarmStart = monitorDurationAlarmStart;
    }

    public int getTableDefaultItemType() {
        return tableDefaultItemType;
    }

    public void setTableDefaultItemType(int tableDefaultItemType) {
        this.tableDefaultItemType = tableDefaultItemType;
    }

    /**
     * The onlineDefaultItem accessors sit apart from the other default-item flags but behave the
     * same way, including returning null when the key was absent.
     */
    public Boolean getOnlineDefaultItem() {
        return onlineDefaultItem;
    }

    public void setOnlineDefaultItem(Boolean onlineDefaultItem) {
        this.onlineDefaultItem = onlineDefaultItem;
    }
}
