/*
 * Represents one pending order as sent by the server: billing and order numbers, order type,
 * table, client, note and address details, timing and priority values, and the list of its items.
 * Gson builds the whole tree from JSON, and each PendingItemById carries its own extra entries.
 * The class implements Serializable so it can be written with Java serialization, which also
 * requires every object in its lists to be serializable.
 */
package com.ralvovio.pos.JsonObject.PendingObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PendingObject implements Serializable {

    /**
     * Must stay unchanged for stored or transmitted instances to keep deserializing; a new value
     * makes older streams fail with InvalidClassException.
     */
    private final static long serialVersionUID = -7235616492978676464L;

    /**
     * All scalar fields are boxed, so any key missing from the JSON leaves null. For example, a
     * switch on getOrderType() throws NullPointerException when orderType was absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("billingNumber")
    @Expose
    private Integer billingNumber;
    @SerializedName("orderNumber")
    @Expose
    private Integer orderNumber;
    @SerializedName("orderType")
    @Expose
    private Integer orderType;
    @SerializedName("selfService")
    @Expose
    private Boolean selfService;
    /**
     * dateTime is kept as the raw string from the server. This class never parses it, so its
     * format is whatever the sender used.
     */
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("tableNumber")
    @Expose
    private Integer tableNumber;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("orderNote")
    @Expose
    private String orderNote;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("minutesUsed")
    @Expose
    private Integer minutesUsed;
    /**
     * Like the other Boolean fields, soundForDaley can be null as well as true or false.
     */
    @SerializedName("soundForDaley")
    @Expose
    private Boolean soundForDaley;
    @SerializedName("uniqId")
    @Expose
    private Integer uniqId;
    @SerializedName("priority")
    @Expose
    private Integer priority;
    /**
     * Null until set, so an order without this key has null rather than an empty list; code that
     * loops over or totals the items must check it first.
     */
    @SerializedName("pendingItemById")
    @Expose
    private List<PendingItemById> pendingItemById = null;

    /**
     * No args constructor for use in serialization
     */
    public PendingObject() {
    }

    /**
     * Assigns each argument with no checks, so every field accepts null, and the item list is kept
     * by reference rather than copied. Several adjacent parameters share a type, such as
     * billingNumber and orderNumber, so swapping them in a call still compiles.
     */
    public PendingObject(Integer id, Integer billingNumber, Integer orderNumber,
                         Integer orderType, Boolean selfService, String dateTime,
                         Integer tableNumber, String clientName, String orderNote, String address,
                         Integer minutesUsed, Boolean soundForDaley, Integer uniqId, Integer priority,
                         List<PendingItemById> pendingItemById) {
        // Makes the implicit call to Object's constructor explicit; removing it changes nothing.
        super();
        this.id = id;
        this.billingNumber = billingNumber;
        this.orderNumber = orderNumber;
        this.orderType = orderType;
        this.selfService = selfService;
        this.dateTime = dateTime;
        this.tableNumber = tableNumber;
        this.clientName = clientName;
        this.orderNote = orderNote;
        this.address = address;
        this.minutesUsed = minutesUsed;
        this.soundForDaley = soundForDaley;
        this.uniqId = uniqId;
        this.priority = priority;
        this.pendingItemById = pendingItemById;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBillingNumber() {
        return billingNumber;
    }

    public void setBillingNumber(Integer billingNumber) {
        this.billingNumber = billingNumber;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Boolean getSelfService() {
        return selfService;
    }

    public void setSelfService(Boolean selfService) {
        this.selfService = selfService;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(Integer tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getMinutesUsed() {
        return minutesUsed;
    }

    public void setMinutesUsed(Integer minutesUsed) {
        this.minutesUsed = minutesUsed;
    }

    public Boolean getSoundForDaley() {
        return soundForDaley;
    }

    public void setSoundForDaley(Boolean soundForDaley) {
        this.soundForDaley = soundForDaley;
    }

    public Integer getUniqId() {
        return uniqId;
    }

    public void setUniqId(Integer uniqId) {
        this.uniqId = uniqId;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public List<PendingItemById> getPendingItemById() {
        return pendingItemById;
    }

    /**
     * Replaces the list reference without copying or clearing the old list, so anyone holding the
     * old list keeps their own view of it.
     */
    public void setPendingItemById(List<PendingItemById> pendingItemById) {
        this.pendingItemById = pendingItemById;
    }

}
