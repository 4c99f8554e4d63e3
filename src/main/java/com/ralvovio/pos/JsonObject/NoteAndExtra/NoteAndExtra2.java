/*
 * Holds one note-or-extra record as exchanged with the server through NoteAndExtraInterface, with
 * a price per sale channel plus stock and display fields. Gson maps each field to the JSON key
 * named in its SerializedName annotation. Java serialization and clone make further copies. Only
 * the qty accessors take a lock.
 */
package com.ralvovio.pos.JsonObject.NoteAndExtra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoteAndExtra2 implements Serializable, Cloneable {

    /**
     * Kept fixed so that streams written by earlier builds of this class still deserialize;
     * changing it makes reading them fail with InvalidClassException.
     */
    private final static long serialVersionUID = -8317757828659984797L;
    /**
     * Primitive, so a response without an id key leaves it at 0 rather than null; color behaves
     * the same way.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("positions")
    @Expose
    private Integer positions;
    /**
     * The six channel prices are boxed Doubles, so a missing key stays null and callers must check
     * before unboxing. For example, getPriceTable() + 1 throws NullPointerException when the
     * server omitted priceTable.
     */
    @SerializedName("priceTakeAway")
    @Expose
    private Double priceTakeAway;
    @SerializedName("priceTable")
    @Expose
    private Double priceTable;
    @SerializedName("priceDelivery")
    @Expose
    private Double priceDelivery;
    @SerializedName("priceOnDial")
    @Expose
    private Double priceOnDial;
    @SerializedName("priceDriveThru")
    @Expose
    private Double priceDriveThru;
    @SerializedName("priceOnline")
    @Expose
    private Double priceOnline;

    @SerializedName("color")
    @Expose
    private int color;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("wareHouseType")
    @Expose
    private Integer wareHouseType;

    @SerializedName("sku")
    @Expose
    private String sku;

    /**
     * The synchronized accessors lock this instance, so a thread calling getQty sees the value
     * last stored through setQty by another thread. Gson reflection and clone bypass them and
     * write the field directly.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty ;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Gson calls this constructor when deserializing, then fills the fields by reflection.
     */
    public NoteAndExtra2() {
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPositions() {
        return positions;
    }

    public void setPositions(Integer positions) {
        this.positions = positions;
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

    public Double getPriceDriveThru() {
        return priceDriveThru;
    }

    public void setPriceDriveThru(Double priceDriveThru) {
        this.priceDriveThru = priceDriveThru;
    }

    public Double getPriceOnline() {
        return priceOnline;
    }

    public void setPriceOnline(Double priceOnline) {
        this.priceOnline = priceOnline;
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

    public synchronized Integer getQty() {
        return qty;
    }

    public synchronized void setQty(Integer qty) {
        this.qty = qty;
    }

    /**
     * Works because the class implements Cloneable, so Object.clone copies every field instead of
     * throwing. The copy is shallow, but every instance field is a primitive, a String or a boxed
     * number, all immutable, so changing the copy does not affect the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Lists every instance field except image, so the string does not show it.
     */
    @Override
    public String toString() {
        return "NoteAndExtra2{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", positions=" + positions +
                ", priceTakeAway=" + priceTakeAway +
                ", priceTable=" + priceTable +
                ", priceDelivery=" + priceDelivery +
                ", priceOnDial=" + priceOnDial +
                ", priceDriveThru=" + priceDriveThru +
                ", priceOnline=" + priceOnline +
                ", color=" + color +
                ", unit='" + unit + '\'' +
                ", wareHouseType=" + wareHouseType +
                ", sku='" + sku + '\'' +
                ", qty=" + qty +
                '}';
    }
}
