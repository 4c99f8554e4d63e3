package com.ralvovio.pos.JsonObject.BillingNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One refunded line of a bill: quantity units of itemId at priceOnOneItem, price being their total.
 * itemType is 1 for an item and 2 for a note or extra. price stays null when its key is absent.
 */
public class ItemRefundById implements Serializable {

    private final static long serialVersionUID = -2251390806431578462L;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("itemId")
    private int itemId;
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("priceOnOneItem")
    private Double priceOnOneItem;
    @Expose
    @SerializedName("itemType")
    private int itemType;

    public ItemRefundById() {
    }

    public ItemRefundById(int id, String description, int itemId, Double price, int quantity, Double priceOnOneItem, int itemType) {
        this.id = id;
        this.description = description;
        this.itemId = itemId;
        this.price = price;
        this.quantity = quantity;
        this.priceOnOneItem = priceOnOneItem;
        this.itemType = itemType;
    }

    public Double getPrice() {
        return price;
    }
}
