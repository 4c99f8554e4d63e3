/*
 * Wraps a server reply for the cashier buttons. The reply carries a list of button entries plus
 * error and database fields. Gson fills it by serialized name, and callers read the list and the
 * error fields from it.
 */
package com.ralvovio.pos.JsonObject.CashieButton;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashieButton implements Serializable {

    private static final long serialVersionUID = -1166416617716889181L;
    /**
     * This stays null unless the JSON contains the key, so an absent list and an empty list arrive
     * differently.
     */
    @SerializedName("cashiebuttonList")
    @Expose
    private List<CashiebuttonList> cashiebuttonList = null;
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("databasesName")
    @Expose
    private String databasesName;
    /**
     * Typed Object, so Gson yields a String, number, map or list depending on the JSON, and
     * callers must check the type before using it.
     */
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("databasesAddress")
    @Expose
    private String databasesAddress;

    public List<CashiebuttonList> getCashiebuttonList() {
        return cashiebuttonList;
    }

    public void setCashiebuttonList(List<CashiebuttonList> cashiebuttonList) {
        this.cashiebuttonList = cashiebuttonList;
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getDatabasesName() {
        return databasesName;
    }

    public void setDatabasesName(String databasesName) {
        this.databasesName = databasesName;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getDatabasesAddress() {
        return databasesAddress;
    }

    public void setDatabasesAddress(String databasesAddress) {
        this.databasesAddress = databasesAddress;
    }
}
