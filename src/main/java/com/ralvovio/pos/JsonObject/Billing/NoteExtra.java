/*
 * Models one entry in Billing's "noteExtra" array. Each entry holds an extra's id, its decExtra
 * value, stats and day, plus the billing_Num and refundCheck keys that Item also uses. Gson maps
 * each field by its @SerializedName key, and the accessors only get or set the field. Serializable
 * lets a Billing holding these entries be written with Java serialization.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoteExtra implements Serializable {

    private static final long serialVersionUID = 1533073561732331155L;
    @SerializedName("idExtra")
    @Expose
    private Integer idExtra;
    @SerializedName("billing_Num")
    @Expose
    private Integer billingNum;
    @SerializedName("cashNum")
    @Expose
    private Integer cashNum;
    /**
     * decExtra is typed Object, so Gson stores whatever JSON value arrives, whether String,
     * Double, map, list or null. A caller must test the type before casting.
     */
    @SerializedName("decExtra")
    @Expose
    private Object decExtra;
    @SerializedName("refundCheck")
    @Expose
    private Integer refundCheck;
    @SerializedName("stats")
    @Expose
    private Integer stats;
    @SerializedName("day_Name")
    @Expose
    private String dayName;
    /**
     * itemIdExtra and posExtra hold plain Integer values under their own keys, distinct from
     * Item's "itemId" and "position". Nothing in this class holds a reference to an Item object.
     */
    @SerializedName("itemIdExtra")
    @Expose
    private Integer itemIdExtra;
    @SerializedName("posExtra")
    @Expose
    private Integer posExtra;

    public Integer getPosExtra() {
        return posExtra;
    }

    public void setPosExtra(Integer posExtra) {
        this.posExtra = posExtra;
    }

    public Integer getItemIdExtra() {
        return itemIdExtra;
    }

    public void setItemIdExtra(Integer itemIdExtra) {
        this.itemIdExtra = itemIdExtra;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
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

    public Integer getBillingNum() {
        return billingNum;
    }

    public void setBillingNum(Integer billingNum) {
        this.billingNum = billingNum;
    }

    public Integer getRefundCheck() {
        return refundCheck;
    }

    public void setRefundCheck(Integer refundCheck) {
        this.refundCheck = refundCheck;
    }

    public Integer getIdExtra() {
        return idExtra;
    }

    public void setIdExtra(Integer idExtra) {
        this.idExtra = idExtra;
    }

    public Object getDecExtra() {
        return decExtra;
    }

    public void setDecExtra(Object decExtra) {
        this.decExtra = decExtra;
    }

}
