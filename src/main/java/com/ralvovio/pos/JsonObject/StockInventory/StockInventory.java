package com.ralvovio.pos.JsonObject.StockInventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stock movement of an item: id is the item id, type 1 adds qty and type 2 subtracts it.
 */
public class StockInventory implements Serializable {

    private static final long serialVersionUID = 8410369275519340216L;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("qty")
    @Expose
    private Integer qty;

    public StockInventory() {
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Integer getQty() {
        return qty;
    }

    @Override
    public String toString() {
        return "StockInventory{" +
                "id=" + id +
                ", type=" + type +
                ", qty=" + qty +
                '}';
    }
}
