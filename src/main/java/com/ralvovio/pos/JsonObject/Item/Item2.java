/*
 * Gson-mapped catalog item sent to and returned by the item endpoints. Every field carries @Expose
 * and a @SerializedName equal to its JSON key, so all fields are included whether or not Gson is
 * limited to exposed fields. The channel prices, qty and wareHouseType are boxed and stay null
 * when their key is missing. The primitive fields id, positions, barcode, categoryId and color
 * fall back to 0. The class is Serializable, so instances can also be passed as plain Java
 * objects.
 */
package com.ralvovio.pos.JsonObject.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item2 implements Serializable {

    private static final Long serialVersionUID = 6212179838085592709L;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("namePrinter")
    private String namePrinter;

    @Expose
    @SerializedName("nameDisplay")
    private String nameDisplay;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Boxed, so a missing quantity stays null rather than 0. This is the only field whose
     * accessors are synchronized.
     */
    @Expose
    @SerializedName("qty")
    private Integer qty;

    /**
     * One price per sales channel: take-away, table, delivery, on-dial, online and drive-thru.
     * Each may be null, so callers must check before unboxing to double, or a NullPointerException
     * is thrown.
     */
    @Expose
    @SerializedName("priceTakeAway")
    private Double priceTakeAway;

    @Expose
    @SerializedName("priceTable")
    private Double priceTable;

    @Expose
    @SerializedName("priceDelivery")
    private Double priceDelivery;

    @Expose
    @SerializedName("priceOnDial")
    private Double priceOnDial;

    @Expose
    @SerializedName("priceOnline")
    private Double priceOnline;

    @Expose
    @SerializedName("priceDriveThru")
    private Double priceDriveThru;

    @Expose
    @SerializedName("positions")
    private int positions;

    /**
     * Held as an int, so values are limited to 2147483647 and leading zeros are lost; for example
     * 0123 becomes 123. A larger JSON number fails to parse.
     */
    @Expose
    @SerializedName("barcode")
    private int barcode;

    @Expose
    @SerializedName("categoryId")
    private int categoryId;

    /**
     * This is the only field that toString leaves out.
     */
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("color")
    private int color;

    @Expose
    @SerializedName("printers")
    private String printers;

    @Expose
    @SerializedName("unit")
    private String unit;

    /**
     * Boxed like qty, so it can be null when the server omits it.
     */
    @Expose
    @SerializedName("wareHouseType")
    private Integer wareHouseType;

    @Expose
    @SerializedName("sku")
    private String sku;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePrinter() {
        return namePrinter;
    }

    public void setNamePrinter(String namePrinter) {
        this.namePrinter = namePrinter;
    }

    public String getNameDisplay() {
        return nameDisplay;
    }

    public void setNameDisplay(String nameDisplay) {
        this.nameDisplay = nameDisplay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Locks this instance together with setQty, so a thread reading qty sees the value last
     * written through setQty. A caller that reads, changes and writes back takes two separate
     * locks. An increment is therefore only atomic if the caller also synchronizes on this item.
     * The result may be null.
     */
    public synchronized Integer getQty() {
        return qty;
    }

    /**
     * Shares getQty's lock. A null argument is stored as is.
     */
    public synchronized void setQty(Integer qty) {
        this.qty = qty;
    }

    public Double getPriceTakeAway() {
        return priceTakeAway;
    }

    public void setPriceTakeAway(Double priceTakeAway) {
        this.priceTakeAway = priceTakeAway;
    }

    public Double getPriceTable() {
        return priceTable;
    }

    public void setPriceTable(Double priceTable) {
        this.priceTable = priceTable;
    }

    public Double getPriceDelivery() {
        return priceDelivery;
    }

    public void setPriceDelivery(Double priceDelivery) {
        this.priceDelivery = priceDelivery;
    }

    public Double getPriceOnDial() {
        return priceOnDial;
    }

    public void setPriceOnDial(Double priceOnDial) {
        this.priceOnDial = priceOnDial;
    }

    public Double getPriceOnline() {
        return priceOnline;
    }

    public void setPriceOnline(Double priceOnline) {
        this.priceOnline = priceOnline;
    }

    public Double getPriceDriveThru() {
        return priceDriveThru;
    }

    public void setPriceDriveThru(Double priceDriveThru) {
        this.priceDriveThru = priceDriveThru;
    }

    public int getPositions() {
        return positions;
    }

    public void setPositions(int positions) {
        this.positions = positions;
    }

    public int getBarcode() {
        return barcode;
    }

    public void setBarcode(int barcode) {
        this.barcode = barcode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getPrinters() {
        return printers;
    }

    public void setPrinters(String printers) {
        this.printers = printers;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getWareHouseType() {
        return wareHouseType;
    }

    public void setWareHouseType(Integer wareHouseType) {
        this.wareHouseType = wareHouseType;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        // Lists every field except image. String fields are wrapped in quotes, so a null name
        // prints as name='null'.
        return "Item2{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", namePrinter='" + namePrinter + '\'' +
                ", nameDisplay='" + nameDisplay + '\'' +
                ", type='" + type + '\'' +
                ", qty=" + qty +
                ", priceTakeAway=" + priceTakeAway +
                ", priceTable=" + priceTable +
                ", priceDelivery=" + priceDelivery +
                ", priceOnDial=" + priceOnDial +
                ", priceOnline=" + priceOnline +
                ", priceDriveThru=" + priceDriveThru +
                ", positions=" + positions +
                ", barcode=" + barcode +
                ", categoryId=" + categoryId +
                ", color=" + color +
                ", printers='" + printers + '\'' +
                ", unit='" + unit + '\'' +
                ", wareHouseType=" + wareHouseType +
                ", sku='" + sku + '\'' +
                '}';
    }
}
