/*
 * Ties a single item to a monitor by id. Gson reads the JSON keys monitorId and itemId into
 * capitalized fields. The no-arg constructor leaves every id at 0; the three-argument one sets all
 * three together.
 */
package com.ralvovio.pos.JsonObject.MonitorSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MonitorItem implements Serializable {


    private static final long serialVersionUID = -980473166709472499L;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The field is named MonitorId but is matched to the lowercase JSON key monitorId through
     * SerializedName.
     */
    @SerializedName("monitorId")
    @Expose
    private int MonitorId;
    @SerializedName("itemId")
    @Expose
    private int ItemId;

    public MonitorItem() {
    }

    public MonitorItem(int id, int monitorId, int itemId) {
        this.id = id;
        MonitorId = monitorId;
        ItemId = itemId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMonitorId() {
        return MonitorId;
    }

    public void setMonitorId(int monitorId) {
        MonitorId = monitorId;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    @Override
    public String toString() {
        // Leaves out id, so two instances that differ only in id print the same.
        return "MonitorItem{" +
                "MonitorId=" + MonitorId +
                ", ItemId=" + ItemId +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
