package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item row of the inventory report: qty sold at priceName (the unit price), totalPrice their
 * sum. color 0 means the Base64 image is shown; the boxed fields stay null when a key is absent.
 */
public class ReportItemQtyList implements Serializable {

    private final static long serialVersionUID = -3308871925540734526L;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("priceName")
    @Expose
    private Double priceName;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("color")
    @Expose
    private Integer color;
    @SerializedName("image")
    @Expose
    private String image;

    public ReportItemQtyList() {
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getQty() {
        return qty;
    }

    public Double getPriceName() {
        return priceName;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getImage() {
        return image;
    }
}
