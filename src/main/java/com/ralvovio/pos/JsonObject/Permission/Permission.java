/*
 * Holds the reply that PermissionInterface.getAll parses: an error code and message, a database
 * name and address, and one PermissionList entry per element of permissionList. Gson matches JSON
 * keys through SerializedName, so a Java field can be renamed without changing parsing, but
 * editing a key stops that value from being read.
 */
package com.ralvovio.pos.JsonObject.Permission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Permission implements Serializable
{

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("databasesName")
    @Expose
    private String databasesName;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives (string, number, map, list or
     * null), and callers must check its type before use.
     */
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("databasesAddress")
    @Expose
    private String databasesAddress;
    /**
     * Stays null, not empty, when the reply lacks this key, so callers need a null check before
     * iterating.
     */
    @SerializedName("permissionList")
    @Expose
    private List<PermissionList> permissionList = null;
    private final static long serialVersionUID = -429626379118480319L;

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

    public List<PermissionList> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<PermissionList> permissionList) {
        this.permissionList = permissionList;
    }

}
