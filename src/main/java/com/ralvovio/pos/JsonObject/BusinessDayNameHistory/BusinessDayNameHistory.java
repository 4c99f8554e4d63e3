/*
 * Records one event against a business day and shift: who did it, when, and a numeric type code.
 * It is sent to the server singly or in lists. Every field is a wrapper type, so any key missing
 * from the JSON leaves null rather than a default.
 */
package com.ralvovio.pos.JsonObject.BusinessDayNameHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessDayNameHistory implements Serializable {

    /**
     * Gson ignores this static field; it only affects Java serialization.
     */
    private static final long serialVersionUID = -3558908526482954678L;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("businessDayName")
    @Expose
    private String businessDayName;
    @SerializedName("shiftName")
    @Expose
    private Integer shiftName;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * The timestamp is kept as raw text and is never parsed here, so its format is whatever the
     * sender supplies.
     */
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    /**
     * This is a bare integer code, and nothing in this class checks or limits its value.
     */
    @SerializedName("transactType")
    @Expose
    private Integer transactType;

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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getTransactType() {
        return transactType;
    }

    public void setTransactType(Integer transactType) {
        this.transactType = transactType;
    }


    /**
     * Builds a readable dump and quotes the string fields. A null string still prints inside
     * quotes, so userName null appears as userName='null', while null numbers print as null
     * without quotes.
     */
    @Override
    public String toString() {
        return "BusinessDayNameHistory{" +
                "id=" + id +
                ", businessDayName='" + businessDayName + '\'' +
                ", shiftName=" + shiftName +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", transactType=" + transactType +
                '}';
    }
}
