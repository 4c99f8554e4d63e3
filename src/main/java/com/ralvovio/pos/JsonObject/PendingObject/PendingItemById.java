/*
 * Describes one item of a pending order: price, quantity, item id and name, three Boolean flags
 * and a list of PendingExtraEntityById entries. It is the element type of PendingObject's
 * pendingItemById list, so Gson builds it while reading a PendingObject, and Java serialization
 * writes it as part of one.
 */
package com.ralvovio.pos.JsonObject.PendingObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PendingItemById implements Serializable {


    /**
     * Keeps serialized instances readable across builds; changing it breaks reading older streams.
     */
    private final static long serialVersionUID = -1982639245256782903L;

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Starts as null, so an item whose JSON lacks this key yields null rather than an empty list,
     * and code iterating it must check first.
     */
    @SerializedName("pendingExtraEntityById")
    @Expose
    private List<PendingExtraEntityById> pendingExtraEntityById = null;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * itemId is primitive and becomes 0 when absent, unlike id, which stays null.
     */
    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    /**
     * The check fields are boxed Booleans and can be null, so if (item.getCheck1()) throws
     * NullPointerException when the key was missing.
     */
    @SerializedName("check3")
    @Expose
    private Boolean check3;
    @SerializedName("check2")
    @Expose
    private Boolean check2;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("check1")
    @Expose
    private Boolean check1;

    /**
     * No args constructor for use in serialization
     */
    public PendingItemById() {
    }

    /**
     * Stores the given list reference as is, without copying, so later changes the caller makes to
     * that list show up in this item, and the reverse. The same sharing holds for
     * setPendingExtraEntityById and its getter.
     */
    public PendingItemById(Integer id, List<PendingExtraEntityById> pendingExtraEntityById,
                           Double price, int itemId, String itemName, Boolean check3,
                           Boolean check2, Integer qty, Boolean check1) {
        super();
        this.id = id;
        this.pendingExtraEntityById = pendingExtraEntityById;
        this.price = price;
        this.itemId = itemId;
        this.itemName = itemName;
        this.check3 = check3;
        this.check2 = check2;
        this.qty = qty;
        this.check1 = check1;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<PendingExtraEntityById> getPendingExtraEntityById() {
        return pendingExtraEntityById;
    }

    public void setPendingExtraEntityById(List<PendingExtraEntityById> pendingExtraEntityById) {
        this.pendingExtraEntityById = pendingExtraEntityById;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Boolean getCheck3() {
        return check3;
    }

    public void setCheck3(Boolean check3) {
        this.check3 = check3;
    }

    public Boolean getCheck2() {
        return check2;
    }

    public void setCheck2(Boolean check2) {
        this.check2 = check2;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Boolean getCheck1() {
        return check1;
    }

    public void setCheck1(Boolean check1) {
        this.check1 = check1;
    }
}
