/*
 * Models one ordered line inside Billing's "items" array. The line is identified by itemId and
 * itemName and carries its own billing_Num and cashNumber keys. Gson fills each field from its
 * @SerializedName key, and the class has no logic beyond field access. It implements Serializable,
 * which Java serialization of a Billing needs for the items it holds.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    private static final long serialVersionUID = -586762878133454260L;
    /**
     * The bill number key is "billing_Num" here but "billingNum" on Billing. The cash key is
     * "cashNumber" here but "cashNum" on Billing and NoteExtra. Each must match the JSON exactly.
     */
    @SerializedName("billing_Num")
    @Expose
    private Integer billingNum;
    @SerializedName("cashNumber")
    @Expose
    private Integer cashNumber;
    @SerializedName("itemId")
    @Expose
    private Integer itemId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    /**
     * refundCheck, checkExtar, position and stats are Integer, so each is null when its key is
     * missing and throws NullPointerException if unboxed.
     */
    @SerializedName("refundCheck")
    @Expose
    private Integer refundCheck;
    @SerializedName("checkExtar")
    @Expose
    private Integer checkExtar;
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("stats")
    @Expose
    private Integer stats;
    @SerializedName("day_Name")
    @Expose
    private String dayName;

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getStats() {
        return stats;
    }

    public void setStats(Integer stats) {
        this.stats = stats;
    }

    public Integer getBillingNum() {
        return billingNum;
    }

    public void setBillingNum(Integer billingNum) {
        this.billingNum = billingNum;
    }

    public Integer getCashNumber() {
        return cashNumber;
    }

    public void setCashNumber(Integer cashNumber) {
        this.cashNumber = cashNumber;
    }

    public Integer getCheckExtar() {
        return checkExtar;
    }

    public void setCheckExtar(Integer checkExtar) {
        this.checkExtar = checkExtar;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getRefundCheck() {
        return refundCheck;
    }

    public void setRefundCheck(Integer refundCheck) {
        this.refundCheck = refundCheck;
    }

}
