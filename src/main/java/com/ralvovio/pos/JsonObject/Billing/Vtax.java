/*
 * Gson data holder for one tax record: the tax amount plus the billing and cash numbers, the user,
 * the date, day and shift, and a note. Gson reads and writes the fields by the names in
 * SerializedName, and the getters and setters only copy references in and out.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vtax implements Serializable
{

    /**
     * An explicit ID keeps Java serialization compatible across class changes.
     */
    private final static long serialVersionUID = -8534499649105771195L;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("day_Name")
    private String dayName;
    /**
     * Gson maps this Object field to String, Double, Boolean, list or map, depending on the JSON
     * value's type.
     */
    @Expose
    @SerializedName("shift_Name")
    private Object shiftName;
    @Expose
    @SerializedName("cashNum")
    private Integer cashNum;
    /**
     * A null tax means the key was absent or null in the JSON. Any caller that unboxes it into a
     * double will throw NullPointerException.
     */
    @Expose
    @SerializedName("tax")
    private Double tax;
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

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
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
