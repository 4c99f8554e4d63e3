package com.ralvovio.pos.JsonObject.PendingObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One extra of a pending item, the stored form of PendingExtraItemObj plus its own id. The boxed
 * fields stay null when their keys are absent.
 */
public class PendingExtraEntityById implements Serializable {

    private final static long serialVersionUID = 7715236093181408822L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("itemName")
    @Expose
    private String itemName;

    /**
     * No args constructor for use in serialization
     */
    public PendingExtraEntityById() {
    }

    public PendingExtraEntityById(Integer id, int itemId, Integer qty, Double price, String itemName) {
        this.id = id;
        this.itemId = itemId;
        this.qty = qty;
        this.price = price;
        this.itemName = itemName;
    }

    public int getItemId() {
        return itemId;
    }

    public Integer getQty() {
        return qty;
    }

    public Double getPrice() {
        return price;
    }

    public String getItemName() {
        return itemName;
    }
}
