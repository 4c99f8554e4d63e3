package com.ralvovio.pos.JsonObject.Reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One note or extra row of the inventory report: its name and the quantity sold. color 0 means the
 * Base64 image is shown; the boxed fields stay null when a key is absent.
 */
public class ReportNoteAndExtraQtyList implements Serializable {

    private final static long serialVersionUID = 5191650232873106448L;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("qty")
    @Expose
    private Integer qty;
    @SerializedName("color")
    @Expose
    private Integer color;
    @SerializedName("image")
    @Expose
    private String image;

    public ReportNoteAndExtraQtyList() {
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getQty() {
        return qty;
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
