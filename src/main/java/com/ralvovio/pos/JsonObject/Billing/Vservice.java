/*
 * Gson data holder for one service-charge record: the service amount plus the billing number, cash
 * number, user, date, day name, shift and note it belongs to. Its fields are filled by JSON key
 * and are readable through plain getters and setters, and Serializable lets the record be passed
 * between Android components.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vservice implements Serializable
{

    /**
     * Pinning the ID stops a structural change from rejecting serialized copies with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 1235851144403396190L;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * The SerializedName values keep the server's mixed-case keys such as day_Name, while the Java
     * fields use camel case.
     */
    @Expose
    @SerializedName("day_Name")
    private String dayName;
    @Expose
    @SerializedName("service")
    private Double service;
    /**
     * Declaring Object makes getShiftName return whatever Gson built from the JSON, so callers
     * must check its runtime type before casting.
     */
    @Expose
    @SerializedName("shift_Name")
    private Object shiftName;
    @Expose
    @SerializedName("cashNum")
    private Integer cashNum;
    /**
     * Integer rather than int, so a missing billing_Num key stays null and can be told apart from
     * 0.
     */
    @Expose
    @SerializedName("billing_Num")
    private Integer billingNum;
    @Expose
    @SerializedName("user_Id")
    private Integer userId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public Object getShiftName() {
        return shiftName;
    }

    public void setShiftName(Object shiftName) {
        this.shiftName = shiftName;
    }

    public Integer getCashNum() {
        return cashNum;
    }

    public void setCashNum(Integer cashNum) {
        this.cashNum = cashNum;
    }

    public Integer getBillingNum() {
        return billingNum;
    }

    public void setBillingNum(Integer billingNum) {
        this.billingNum = billingNum;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
