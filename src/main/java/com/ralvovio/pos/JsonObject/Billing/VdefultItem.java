/*
 * Models the object Billing reads under "vdefultItem". It holds a note, user, table, pepQty, date,
 * day, shift, cash number and two integer type codes. Gson fills each field by its @SerializedName
 * key, and the accessors only get or set the field. Serializable lets it go through Java
 * serialization as part of a Billing.
 */
package com.ralvovio.pos.JsonObject.Billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VdefultItem implements Serializable {

    private static final long serialVersionUID = -3407585617972926335L;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Some keys differ from Billing's for the same names: "user_Id" here versus "userId", and
     * "pepQty" versus "pepQTY". JSON written for one class therefore does not fill these fields of
     * the other.
     */
    @SerializedName("user_Id")
    @Expose
    private Integer userId;
    @SerializedName("tableNum")
    @Expose
    private Integer tableNum;
    @SerializedName("pepQty")
    @Expose
    private Integer pepQty;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * adabterTybe and defultItemTybe are plain Integer codes with no range check here. Any number
     * passes through unchanged, and a missing key gives null.
     */
    @SerializedName("adabterTybe")
    @Expose
    private Integer adabterTybe;
    @SerializedName("day_Name")
    @Expose
    private String dayName;
    /**
     * shift_Name is Object here, as on Billing, so Gson yields a String, Double, map, list or null
     * depending on the JSON.
     */
    @SerializedName("shift_Name")
    @Expose
    private Object shiftName;
    @SerializedName("cashNum")
    @Expose
    private Integer cashNum;
    @SerializedName("defultItem_Tybe")
    @Expose
    private Integer defultItemTybe;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getDefultItemTybe() {
        return defultItemTybe;
    }

    public void setDefultItemTybe(Integer defultItemTybe) {
        this.defultItemTybe = defultItemTybe;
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

    public Integer getTableNum() {
        return tableNum;
    }

    public void setTableNum(Integer tableNum) {
        this.tableNum = tableNum;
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

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPepQty() {
        return pepQty;
    }

    public void setPepQty(Integer pepQty) {
        this.pepQty = pepQty;
    }

    public Integer getAdabterTybe() {
        return adabterTybe;
    }

    public void setAdabterTybe(Integer adabterTybe) {
        this.adabterTybe = adabterTybe;
    }

}
