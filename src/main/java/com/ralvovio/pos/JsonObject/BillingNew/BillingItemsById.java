/*
 * Gson data holder for one billing line: the item, its description, price, quantity and position,
 * state flags, and a nested list of note and extra entries. Gson builds instances through the
 * no-argument constructor and fills fields by JSON key, while the full constructor builds a line
 * in code in one step. The object is Serializable so it can be handed between screens, and
 * toString prints every field for logging.
 */
package com.ralvovio.pos.JsonObject.BillingNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillingItemsById implements Serializable {

    private final static long serialVersionUID = -1417724553032857673L;
    /**
     * Primitive int fields, such as id, itemId, quantity and position, read as 0 when their JSON
     * key is missing. The Double and Boolean fields stay null instead, so callers must null-check
     * those before unboxing.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("itemId")
    private int itemId;
    /**
     * Both price and priceOnOneItem are stored independently. Nothing in this class derives one
     * from the other, so whoever sets quantity must keep them consistent.
     */
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("position")
    private int position;


    @Expose
    @SerializedName("newItem")
    private Boolean newItem;
    @Expose
    @SerializedName("priceOnOneItem")
    private Double priceOnOneItem;
    @Expose
    @SerializedName("haveExtra")
    private Boolean haveExtra;
    @Expose
    @SerializedName("defaultItem")
    private Boolean defaultItem;
    @Expose
    @SerializedName("refund")
    private Boolean refund;


    /**
     * Starts as null and stays null if the JSON has no such key, so loops over
     * getBillingNoteAndExtrasById need a null guard.
     */
    @Expose
    @SerializedName("billingNoteAndExtrasById")
    private List<BillingNoteAndExtrasById> billingNoteAndExtrasById = null;


    /**
     * Needed by Gson and by Java serialization-style construction paths. It leaves every primitive
     * at 0 and every reference at null until setters or Gson fill them.
     */
    public BillingItemsById() {
    }


    /**
     * Arguments are stored as given. The list is kept by reference, so later changes to the
     * caller's list show up in this item.
     */
    public BillingItemsById(int id, String description, int itemId, Double price, int quantity, int position, Boolean newItem, Double priceOnOneItem, Boolean haveExtra, Boolean defaultItem, Boolean refund, List<BillingNoteAndExtrasById> billingNoteAndExtrasById) {
        this.id = id;
        this.description = description;
        this.itemId = itemId;
        this.price = price;
        this.quantity = quantity;
        this.position = position;
        this.newItem = newItem;
        this.priceOnOneItem = priceOnOneItem;
        this.haveExtra = haveExtra;
        this.defaultItem = defaultItem;
        this.refund = refund;
        this.billingNoteAndExtrasById = billingNoteAndExtrasById;
    }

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Boolean getNewItem() {
        return newItem;
    }

    public void setNewItem(Boolean newItem) {
        this.newItem = newItem;
    }

    public Double getPriceOnOneItem() {
        return priceOnOneItem;
    }

    public void setPriceOnOneItem(Double priceOnOneItem) {
        this.priceOnOneItem = priceOnOneItem;
    }

    public Boolean getHaveExtra() {
        return haveExtra;
    }

    public void setHaveExtra(Boolean haveExtra) {
        this.haveExtra = haveExtra;
    }

    public Boolean getDefaultItem() {
        return defaultItem;
    }

    public void setDefaultItem(Boolean defaultItem) {
        this.defaultItem = defaultItem;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    /**
     * Returns the stored list itself, so edits through it change this item's extras directly.
     */
    public List<BillingNoteAndExtrasById> getBillingNoteAndExtrasById() {
        return billingNoteAndExtrasById;
    }

    public void setBillingNoteAndExtrasById(List<BillingNoteAndExtrasById> billingNoteAndExtrasById) {
        this.billingNoteAndExtrasById = billingNoteAndExtrasById;
    }

    /**
     * The nested list is appended through the list's own toString. With N extras the output lists
     * N entries in bracket form, or prints null when no list is set.
     */
    @Override
    public String toString() {
        return "BillingItemsById{" +
                "id=" + id +
                ", description='" + description + '\'' +
                ", itemId='" + itemId + '\'' +
                ", price=" + price +
                ", quantity=" + quantity +
                ", position=" + position +
                ", newItem=" + newItem +
                ", priceOnOneItem=" + priceOnOneItem +
                ", haveExtra=" + haveExtra +
                ", defaultItem=" + defaultItem +
                ", refund=" + refund +
                ", billingNoteAndExtrasById=" + billingNoteAndExtrasById +
                '}';
    }
}
