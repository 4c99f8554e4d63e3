/*
 * Models the discount object Billing reads under "vdiscount". It holds bill and cash numbers, the
 * discount amount, date, note, day, shift and user. Gson maps each field by its @SerializedName
 * key, and the accessors only read or write the field. Serializable lets it be written with Java
 * serialization inside a Billing.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vdiscount implements Serializable {

    private static final long serialVersionUID = 2868484185965443280L;
    @SerializedName("billing_Num")
    @Expose
    private Integer billingNum;
    /**
     * This amount is separate from Billing's own "discount" key, and nothing here keeps the two
     * values in step.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("cashNum")
    @Expose
    private Integer cashNum;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("day_Name")
    @Expose
    private String dayName;
    /**
     * shift_Name is String here, while Billing and VdefultItem use Object. Gson turns a JSON
     * number or boolean into its text. A JSON object or array under this key makes parsing fail
     * with JsonSyntaxException.
     */
    @SerializedName("shift_Name")
    @Expose
    private String shiftName;
    @SerializedName("user_Id")
    @Expose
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

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public Integer getCashNum() {
        return cashNum;
    }

    public void setCashNum(Integer cashNum) {
        this.cashNum = cashNum;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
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
