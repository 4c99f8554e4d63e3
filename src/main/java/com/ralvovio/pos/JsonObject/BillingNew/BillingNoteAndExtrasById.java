package com.ralvovio.pos.JsonObject.BillingNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One note or extra of a billing line: quantity units of itemId at priceOnOneItem, price being the
 * line total. ornQuantity is a separate int next to quantity in the constructor, so swapping them
 * compiles without complaint. The boxed fields stay null when their keys are absent.
 */
public class BillingNoteAndExtrasById implements Serializable {

    private final static long serialVersionUID = 6403381976225513029L;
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
    @SerializedName("ornQuantity")
    private int ornQuantity;
    @Expose
    @SerializedName("priceOnOneItem")
    private Double priceOnOneItem;
    @Expose
    @SerializedName("refund")
    private Boolean refund;
    @Expose
    @SerializedName("position")
    private int position;

    public BillingNoteAndExtrasById() {
    }

    public BillingNoteAndExtrasById(int id, String description, int itemId, Double price, int quantity, int ornQuantity, Double priceOnOneItem, Boolean refund, int position) {
        this.id = id;
        this.description = description;
        this.itemId = itemId;
        this.price = price;
        this.quantity = quantity;
        this.ornQuantity = ornQuantity;
        this.priceOnOneItem = priceOnOneItem;
        this.refund = refund;
        this.position = position;
    }

    public String getDescription() {
        return description;
    }

    public int getItemId() {
        return itemId;
    }

    public Double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getOrnQuantity() {
        return ornQuantity;
    }

    public Double getPriceOnOneItem() {
        return priceOnOneItem;
    }

    public int getPosition() {
        return position;
    }
}
