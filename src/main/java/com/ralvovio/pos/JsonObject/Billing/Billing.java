/*
 * Models one bill as JSON. It holds header numbers for bill, client, user, table and cash, the
 * money figures, and error fields. It also holds the list of ordered items, their extras, and five
 * nested objects for discount, default item, minimum charge, service and tax. Gson reads and
 * writes each field under its @SerializedName key. Every accessor only returns or replaces a
 * field, so no total or tax is computed here. Because the class implements Serializable, every
 * object reachable from its fields must also be serializable when a Billing is written out.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Billing implements Serializable {

    private static final long serialVersionUID = -323322001738438489L;
    /**
     * Keys in this class are camelCase, such as "billingNum" and "pepQTY". Item and NoteExtra use
     * "billing_Num" instead, and VdefultItem uses "pepQty". Each class must keep the exact
     * spelling and case its JSON uses, or the field silently stays null.
     */
    @SerializedName("billingNum")
    @Expose
    private Integer billingNum;
    @SerializedName("clientId")
    @Expose
    private Integer clientId;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("tableNum")
    @Expose
    private Integer tableNum;
    @SerializedName("pepQTY")
    @Expose
    private Integer pepQTY;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("day_Name")
    @Expose
    private String dayName;
    /**
     * shift_Name and billing_Type are typed Object, so Gson accepts any JSON value and yields a
     * String, Double, map, list or null; Vdiscount types its shift_Name as String instead.
     */
    @SerializedName("shift_Name")
    @Expose
    private Object shiftName;
    @SerializedName("cashNum")
    @Expose
    private Integer cashNum;
    @SerializedName("billing_Type")
    @Expose
    private Object billingType;
    /**
     * Money values are Double, so arithmetic on them rounds in binary: 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("tax")
    @Expose
    private Double tax;
    /**
     * error and errorMessage arrive in the same object as the bill data, so one reply can carry
     * both. Unlike BillgCount, errorMessage here is a String.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("service")
    @Expose
    private Double service;
    @SerializedName("databasesName")
    @Expose
    private String databasesName;
    @SerializedName("stats")
    @Expose
    private Integer stats;
    @SerializedName("minimumCharge")
    @Expose
    private Double minimumCharge;
    @SerializedName("databasesAddress")
    @Expose
    private String databasesAddress;
    /**
     * items and noteExtra start null and stay null when the JSON lacks the key, so a null check is
     * needed before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;
    @SerializedName("noteExtra")
    @Expose
    private List<NoteExtra> noteExtra = null;
    /**
     * Each nested object below is read from a JSON object under its key; a key that is absent or
     * null leaves the field null.
     */
    @SerializedName("vdiscount")
    @Expose
    private Vdiscount vdiscount;
    @SerializedName("vdefultItem")
    @Expose
    private VdefultItem vdefultItem;
    @SerializedName("vmincharge")
    @Expose
    private Vmincharge vmincharge;
    @SerializedName("vservice")
    @Expose
    private Vservice vservice;
    @SerializedName("vtax")
    @Expose
    private Vtax vtax;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    /**
     * Getters return the stored wrapper as is, so any Double or Integer here may be null and
     * throws NullPointerException if unboxed.
     */
    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDatabasesName() {
        return databasesName;
    }

    public void setDatabasesName(String databasesName) {
        this.databasesName = databasesName;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public Double getService() {
        return service;
    }

    public void setService(Double service) {
        this.service = service;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getBillingNum() {
        return billingNum;
    }

    public void setBillingNum(Integer billingNum) {
        this.billingNum = billingNum;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTableNum() {
        return tableNum;
    }

    public void setTableNum(Integer tableNum) {
        this.tableNum = tableNum;
    }

    public Integer getPepQTY() {
        return pepQTY;
    }

    public void setPepQTY(Integer pepQTY) {
        this.pepQTY = pepQTY;
    }

    public Object getShiftName() {
        return shiftName;
    }

    public void setShiftName(Object shiftName) {
        this.shiftName = shiftName;
    }

    public Integer getStats() {
        return stats;
    }

    public void setStats(Integer stats) {
        this.stats = stats;
    }

    public Integer getCashNum() {
        return cashNum;
    }

    public void setCashNum(Integer cashNum) {
        this.cashNum = cashNum;
    }

    public Object getBillingType() {
        return billingType;
    }

    public void setBillingType(Object billingType) {
        this.billingType = billingType;
    }

    public Double getMinimumCharge() {
        return minimumCharge;
    }

    public void setMinimumCharge(Double minimumCharge) {
        this.minimumCharge = minimumCharge;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getDatabasesAddress() {
        return databasesAddress;
    }

    public void setDatabasesAddress(String databasesAddress) {
        this.databasesAddress = databasesAddress;
    }

    /**
     * Returns the field's own list rather than a copy, so changes a caller makes to it change this
     * bill.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<NoteExtra> getNoteExtra() {
        return noteExtra;
    }

    public void setNoteExtra(List<NoteExtra> noteExtra) {
        this.noteExtra = noteExtra;
    }

    public Vdiscount getVdiscount() {
        return vdiscount;
    }

    public void setVdiscount(Vdiscount vdiscount) {
        this.vdiscount = vdiscount;
    }

    public VdefultItem getVdefultItem() {
        return vdefultItem;
    }

    public void setVdefultItem(VdefultItem vdefultItem) {
        this.vdefultItem = vdefultItem;
    }

    public Vmincharge getVmincharge() {
        return vmincharge;
    }

    public void setVmincharge(Vmincharge vmincharge) {
        this.vmincharge = vmincharge;
    }

    public Vservice getVservice() {
        return vservice;
    }

    public void setVservice(Vservice vservice) {
        this.vservice = vservice;
    }

    public Vtax getVtax() {
        return vtax;
    }

    public void setVtax(Vtax vtax) {
        this.vtax = vtax;
    }

}
