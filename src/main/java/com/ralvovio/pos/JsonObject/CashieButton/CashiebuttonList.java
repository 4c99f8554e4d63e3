/*
 * Describes one cashier button, its number and price. Each entry also repeats the error and
 * database fields of the outer reply, with those fields typed loosely as Object. Gson builds it
 * from the cashiebuttonList array.
 */
package com.ralvovio.pos.JsonObject.CashieButton;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashiebuttonList implements Serializable {

    private static final long serialVersionUID = -9015868674028156158L;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Unlike the String field of the same name in the outer reply, this field is typed Object, so
     * its runtime type depends on the JSON value.
     */
    @SerializedName("databasesName")
    @Expose
    private Object databasesName;
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    /**
     * This is an integer, so a fractional price in the JSON, such as 2.5, makes Gson fail the
     * whole parse instead of rounding.
     */
    @SerializedName("buttonPrice")
    @Expose
    private Integer buttonPrice;
    /**
     * Null if the JSON omits the key. Nothing here checks that numbers are unique across the list.
     */
    @SerializedName("buttonNum")
    @Expose
    private Integer buttonNum;
    @SerializedName("databasesAddress")
    @Expose
    private Object databasesAddress;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public Object getDatabasesName() {
        return databasesName;
    }

    public void setDatabasesName(Object databasesName) {
        this.databasesName = databasesName;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getButtonPrice() {
        return buttonPrice;
    }

    public void setButtonPrice(Integer buttonPrice) {
        this.buttonPrice = buttonPrice;
    }

    public Integer getButtonNum() {
        return buttonNum;
    }

    public void setButtonNum(Integer buttonNum) {
        this.buttonNum = buttonNum;
    }

    public Object getDatabasesAddress() {
        return databasesAddress;
    }

    public void setDatabasesAddress(Object databasesAddress) {
        this.databasesAddress = databasesAddress;
    }

}
