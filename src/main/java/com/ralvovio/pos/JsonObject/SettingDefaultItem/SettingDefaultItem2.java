package com.ralvovio.pos.JsonObject.SettingDefaultItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item added by default to every bill of one service: adapterTybe is the price type (1 to 5)
 * the default applies to, itemId the item. It travels in NetworkObj, so it must stay Serializable.
 */
public class SettingDefaultItem2 implements Serializable {

    private static final long serialVersionUID = 3348762215904377614L;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("itemId")
    @Expose
    private int itemId;
    @SerializedName("adapterTybe")
    @Expose
    private int adapterTybe;

    public SettingDefaultItem2() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getAdapterTybe() {
        return adapterTybe;
    }

    public void setAdapterTybe(int adapterTybe) {
        this.adapterTybe = adapterTybe;
    }
}
