/*
 * Holds the state of one business day and its shift as JSON, so that it can be fetched from and
 * written back to the server. It also carries the running bill and order counters. Gson fills and
 * reads the fields through their serialized names.
 */
package com.ralvovio.pos.JsonObject.BusinessDayName;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessDayName implements Serializable {

    /**
     * Fixes the Java serialization identity. Changing it breaks reading instances that were
     * serialized with the old value.
     */
    private static final long serialVersionUID = 6203485525435122245L;
    /**
     * This is a primitive, so its getter boxes it and setId unboxes it. For example, setId(null)
     * throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("businessDayName")
    @Expose
    private String businessDayName;
    @SerializedName("shiftName")
    @Expose
    private Integer shiftName;
    /**
     * Boolean flags stay null, not false, when the key is missing from the JSON, so callers must
     * null-check before unboxing.
     */
    @SerializedName("businessDayOpen")
    @Expose
    private Boolean businessDayOpen;
    @SerializedName("userIdOpenCash")
    @Expose
    private int userIdOpenCash;
    @SerializedName("shiftOpen")
    @Expose
    private Boolean shiftOpen;
    /**
     * The primitive counters default to 0 when the JSON omits them, so an absent value cannot be
     * told apart from a real zero.
     */
    @SerializedName("billingNumber")
    @Expose
    private int billingNumber;
    @SerializedName("orderNumber")
    @Expose
    private int orderNumber;

    public int getBillingNumber() {
        return billingNumber;
    }

    public void setBillingNumber(int billingNumber) {
        this.billingNumber = billingNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBusinessDayName() {
        return businessDayName;
    }

    public void setBusinessDayName(String businessDayName) {
        this.businessDayName = businessDayName;
    }

    public Integer getShiftName() {
        return shiftName;
    }

    public void setShiftName(Integer shiftName) {
        this.shiftName = shiftName;
    }

    public Boolean getBusinessDayOpen() {
        return businessDayOpen;
    }

    public void setBusinessDayOpen(Boolean businessDayOpen) {
        this.businessDayOpen = businessDayOpen;
    }

    public int getUserIdOpenCash() {
        return userIdOpenCash;
    }

    public void setUserIdOpenCash(int userIdOpenCash) {
        this.userIdOpenCash = userIdOpenCash;
    }

    public Boolean getShiftOpen() {
        return shiftOpen;
    }

    public void setShiftOpen(Boolean shiftOpen) {
        this.shiftOpen = shiftOpen;
    }
}
