/*
 * Holds one nested entry of an item line for JSON exchange with Gson. It shares the id,
 * description, itemId, price, quantity, position, refund, stockQty and wareHouseType keys with
 * SaveItemsById and adds an ornQuantity count. It has no list of its own, so nesting stops at this
 * level. Instances come from Gson through the empty constructor or from the full constructor, and
 * they change only through setters.
 */
package com.ralvovio.pos.JsonObject.SaveAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveNoteAndExtrasById {

    private static final long serialVersionUID = -929086576846175691L;

    /**
     * Primitive ints default to 0 when a key is missing from the JSON, so an absent id and an id
     * of 0 look the same here; the boxed fields stay null instead.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * ornQuantity is kept apart from quantity; no code in this class sets either one from the
     * other.
     */
    @SerializedName("ornQuantity")
    @Expose
    private int ornQuantity;

    @SerializedName("priceOnOneItem")
    @Expose
    private Double priceOnOneItem;

    @SerializedName("refund")
    @Expose
    private Boolean refund;
    @SerializedName("position")
    @Expose
    private int position;


    @SerializedName("stockQty")
    @Expose
    private Integer stockQty;
    @SerializedName("wareHouseType")
    @Expose
    private Integer wareHouseType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getOrnQuantity() {
        return ornQuantity;
    }

    public void setOrnQuantity(int ornQuantity) {
        this.ornQuantity = ornQuantity;
    }

    public Double getPriceOnOneItem() {
        return priceOnOneItem;
    }

    public void setPriceOnOneItem(Double priceOnOneItem) {
        this.priceOnOneItem = priceOnOneItem;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Gson can use this constructor; fields keep their Java defaults, 0 or null, until JSON values
     * set them.
     */
    public SaveNoteAndExtrasById() {
    }

    public Integer getWareHouseType() {
        return wareHouseType;
    }

    public void setWareHouseType(Integer wareHouseType) {
        this.wareHouseType = wareHouseType;
    }

    public Integer getStockQty() {
        return stockQty;
    }

    public void setStockQty(Integer stockQty) {
        this.stockQty = stockQty;
    }

    /**
     * The argument order puts stockQty before wareHouseType, the reverse of the SaveItemsById
     * constructor, where wareHouseType comes first. Both are Integer, so swapping them still
     * compiles and silently stores each value in the other field.
     */
    public SaveNoteAndExtrasById(int id, String description, int itemId, Double price, int quantity, int ornQuantity, Double priceOnOneItem, Boolean refund, int position, Integer stockQty, Integer wareHouseType) {
        this.id = id;
        this.description = description;
        this.itemId = itemId;
        this.price = price;
        this.quantity = quantity;
        this.ornQuantity = ornQuantity;
        this.priceOnOneItem = priceOnOneItem;
        this.refund = refund;
        this.position = position;
        this.stockQty = stockQty;
        this.wareHouseType = wareHouseType;
    }
}
