/*
 * Holds one item line for JSON exchange with Gson: each exposed field maps to the key named in its
 * SerializedName, and a nested list holds SaveNoteAndExtrasById entries. Gson can build instances
 * through the empty constructor, or callers can use the full constructor. After that, values
 * change only through plain getters and setters, and toString renders every field, including the
 * nested list.
 */
package com.ralvovio.pos.JsonObject.SaveAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveItemsById {

    private static final long serialVersionUID = -1417724553032857673L;

    /**
     * The int fields id, itemId, quantity and position read as 0 when the JSON omits them, while
     * the boxed Double, Boolean and Integer fields stay null, so callers that unbox them must test
     * for null first.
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
    /**
     * price and priceOnOneItem are stored separately; nothing in this class derives one from the
     * other or from quantity, and each setter changes only its own field.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("newItem")
    @Expose
    private Boolean newItem;
    @SerializedName("priceOnOneItem")
    @Expose
    private Double priceOnOneItem;
    @SerializedName("haveExtra")
    @Expose
    private Boolean haveExtra;
    @SerializedName("defaultItem")
    @Expose
    private Boolean defaultItem;
    @SerializedName("refund")
    @Expose
    private Boolean refund;

    /**
     * printers is a single String kept exactly as received; this class does no parsing or
     * splitting of it.
     */
    @SerializedName("printers")
    @Expose
    private String printers;

    @SerializedName("wareHouseType")
    @Expose
    private Integer wareHouseType;


    @SerializedName("stockQty")
    @Expose
    private Integer stockQty;

    /**
     * Gson can use this no-argument constructor, which leaves every field at its Java default
     * until JSON values are written in.
     */
    public SaveItemsById(){}

    /**
     * Arguments map one to one onto fields, but their order differs from the field declarations:
     * saveNoteAndExtrasById comes before printers, wareHouseType and stockQty, so positional
     * callers must follow this signature exactly.
     */
    public SaveItemsById(int id, String description, int itemId, Double price, int quantity, int position, Boolean newItem, Double priceOnOneItem, Boolean haveExtra, Boolean defaultItem,  Boolean refund, List<SaveNoteAndExtrasById> saveNoteAndExtrasById, String printers ,Integer wareHouseType  , Integer stockQty) {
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
        // The list is stored by reference, so later changes to the caller's list show up here. The
        // field's null initializer runs before this constructor body, so it does not overwrite the
        // argument.
        this.saveNoteAndExtrasById = saveNoteAndExtrasById;
        this.printers = printers;
        this.wareHouseType = wareHouseType;
        this.stockQty = stockQty;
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

    public Integer getStockQty() {
        return stockQty;
    }

    public void setStockQty(Integer stockQty) {
        this.stockQty = stockQty;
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

    public Integer getWareHouseType() {
        return wareHouseType;
    }

    public void setWareHouseType(Integer wareHouseType) {
        this.wareHouseType = wareHouseType;
    }

    public Boolean getRefund() {
        return refund;
    }

    public void setRefund(Boolean refund) {
        this.refund = refund;
    }

    public List<SaveNoteAndExtrasById> getSaveNoteAndExtrasById() {
        return saveNoteAndExtrasById;
    }

    public void setSaveNoteAndExtrasById(List<SaveNoteAndExtrasById> saveNoteAndExtrasById) {
        this.saveNoteAndExtrasById = saveNoteAndExtrasById;
    }

    /**
     * Although it is declared after the accessors, this field is serialized like the others. Under
     * Gson's default settings, a null list is left out of the JSON rather than written as null.
     */
    @SerializedName("saveNoteAndExtrasById")
    @Expose
    private List<SaveNoteAndExtrasById> saveNoteAndExtrasById = null;

    public String getPrinters() {
        return printers;
    }

    public void setPrinters(String printers) {
        this.printers = printers;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, and the nested list prints through List.toString,
        // which calls toString on each element in order.
        return "SaveItemsById{" +
                "id=" + id +
                ", description='" + description + '\'' +
                ", itemId=" + itemId +
                ", price=" + price +
                ", quantity=" + quantity +
                ", position=" + position +
                ", newItem=" + newItem +
                ", priceOnOneItem=" + priceOnOneItem +
                ", haveExtra=" + haveExtra +
                ", defaultItem=" + defaultItem +
                ", refund=" + refund +
                ", saveNoteAndExtrasById=" + saveNoteAndExtrasById +
                ", printers='" + printers + '\'' +
                ", wareHouseType=" + wareHouseType +
                ", stockQty=" + stockQty +
                '}';
    }
}
