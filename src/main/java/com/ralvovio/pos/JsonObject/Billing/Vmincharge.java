/*
 * Gson data holder for one minimum-charge record tied to a billing number, cash number and user,
 * with date, day, shift and note details. Gson fills its fields by JSON key rather than through
 * the setters, and Java serialization lets the object travel in bundles or intents.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vmincharge implements Serializable
{

    /**
     * A fixed ID keeps previously serialized instances readable after fields are added or
     * reordered.
     */
    private final static long serialVersionUID = 3092722651493483711L;
    /**
     * Expose only filters fields when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation, so every field here is marked to survive that filter.
     */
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
     * Typed as Object, so Gson keeps any JSON shape: a string becomes String, a number becomes
     * Double and an object becomes a map.
     */
    @Expose
    @SerializedName("shift_Name")
    private Object shiftName;
    /**
     * Boxed types leave a value null when its key is absent, rather than silently reading as zero.
     */
    @Expose
    @SerializedName("minim")
    private Double minim;
    @Expose
    @SerializedName("cashNum")
    private Integer cashNum;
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

    public Double getMinim() {
        return minim;
    }

    public void setMinim(Double minim) {
        this.minim = minim;
    }

}
