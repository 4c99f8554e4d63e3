/*
 * Describes one entry of Permission's permissionList: a key and id, a userName and name, and
 * Boolean switches such as refund, discount, voidTax, voidService, remove_Mincharge and
 * removeDefultItem. Gson maps each field from its SerializedName key, and Serializable lets whole
 * instances pass through Java serialization. There is no logic here; every method reads or writes
 * a single field.
 */
package com.ralvovio.pos.JsonObject.Permission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PermissionList implements Serializable
{

    @SerializedName("key")
    @Expose
    private Integer key;
    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * databasesName and databasesAddress are Object here but String in Permission, so Gson stores
     * any JSON value shape in them and callers must cast with care.
     */
    @SerializedName("databasesName")
    @Expose
    private Object databasesName;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("errorMessage")
    @Expose
    private Object errorMessage;
    /**
     * Every switch is a Boolean wrapper, so a key missing from the JSON leaves null. Unboxing that
     * null into boolean throws NullPointerException, so test with Boolean.TRUE.equals or a null
     * check.
     */
    @SerializedName("refund")
    @Expose
    private Boolean refund;
    /**
     * The JSON key has an underscore (remove_Mincharge) that the Java field and accessors drop;
     * the key must stay exactly as written for parsing to match.
     */
    @SerializedName("remove_Mincharge")
    @Expose
    private Boolean removeMincharge;
    @SerializedName("discount")
    @Expose
    private Boolean discount;

    @SerializedName("voidTax")
    @Expose
    private Boolean voidTax;
    @SerializedName("voidService")
    @Expose
    private Boolean voidService;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("databasesAddress")
    @Expose
    private Object databasesAddress;

    /**
     * These accessors sit above the removeDefultItem field they use. Java resolves instance fields
     * regardless of declaration order, so this compiles as it stands.
     */
    public Boolean getRemoveDefultItem() {
        return removeDefultItem;
    }

    public void setRemoveDefultItem(Boolean removeDefultItem) {
        this.removeDefultItem = removeDefultItem;
    }

    @SerializedName("removeDefultItem")
    @Expose
    private Boolean removeDefultItem;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Static, so Gson skips it by default. It only fixes the Java serialization identity, and
     * changing it makes instances serialized under the old value fail to deserialize.
     */
    private final static long serialVersionUID = -8404235910983864121L;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getRemoveMincharge() {
        return removeMincharge;
    }

    public void setRemoveMincharge(Boolean removeMincharge) {
        this.removeMincharge = removeMincharge;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Boolean getDiscount() {
        return discount;
    }

    public void setDiscount(Boolean discount) {
        this.discount = discount;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public Boolean getVoidService() {
        return voidService;
    }

    public void setVoidService(Boolean voidService) {
        this.voidService = voidService;
    }

    public Boolean getVoidTax() {
        return voidTax;
    }

    public void setVoidTax(Boolean voidTax) {
        this.voidTax = voidTax;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public Object getDatabasesAddress() {
        return databasesAddress;
    }

    public void setDatabasesAddress(Object databasesAddress) {
        this.databasesAddress = databasesAddress;
    }

}
