/*
 * Carries one billing-count record exchanged with the BillgCountInterface endpoints, each of which
 * returns this type. Gson maps every field by its @SerializedName key. A Java field can therefore
 * be renamed without effect, but changing a key string changes what the server must send.
 * Serializable lets the object pass through Java serialization.
 */
package com.ralvovio.pos.JsonObject.BillgCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillgCount implements Serializable {

    private static final long serialVersionUID = 8578135942112713213L;
    /**
     * Every numeric field is Integer, so a key missing from the JSON leaves null, and unboxing
     * that null into an int throws NullPointerException.
     */
    @SerializedName("billingNum")
    @Expose
    private Integer billingNum;
    @SerializedName("date_Name")
    @Expose
    private String dateName;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Typed Object so that any JSON value fits. Gson yields a String, a Double, a map, a list or
     * null, depending on what arrives, and callers must check the type before casting.
     */
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("databasesName")
    @Expose
    private String databasesName;
    @SerializedName("databasesAddress")
    @Expose
    private String databasesAddress;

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

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    public Integer getBillingNum() {
        return billingNum;
    }

    public void setBillingNum(Integer billingNum) {
        this.billingNum = billingNum;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getDatabasesName() {
        return databasesName;
    }

    public void setDatabasesName(String databasesName) {
        this.databasesName = databasesName;
    }

    public String getDatabasesAddress() {
        return databasesAddress;
    }

    public void setDatabasesAddress(String databasesAddress) {
        this.databasesAddress = databasesAddress;
    }

}
