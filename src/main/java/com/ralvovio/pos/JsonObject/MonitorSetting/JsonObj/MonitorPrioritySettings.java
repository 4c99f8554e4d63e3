/*
 * Carries one monitor's priority settings as exchanged in JSON: a row id, the monitor id, one
 * integer priority per order kind named in the fields, and a showAllItem flag. It arrives alone in
 * the list from getAllMonitorPrioritySettings and nested inside MonitorPriorityAndItemSetting.
 */
package com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MonitorPrioritySettings implements Serializable {


    private static final long serialVersionUID = 3696186139603652637L;

    /**
     * Primitive ints default to 0 when the JSON omits a key, so a missing id or priority cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Links this settings row to a monitor by that monitor's integer id.
     */
    @SerializedName("monitorId")
    @Expose
    private int monitorId;
    @SerializedName("priorityTakeAway")
    @Expose
    private int priorityTakeAway;
    @SerializedName("priorityTable")
    @Expose
    private int priorityTable;
    /**
     * Gson matches keys literally, so the annotation must keep the exact key priorityOnDail that
     * the server uses.
     */
    @SerializedName("priorityOnDail")
    @Expose
    private int priorityOnDail;
    @SerializedName("priorityDelivery")
    @Expose
    private int priorityDelivery;
    @SerializedName("priorityDriveThru")
    @Expose
    private int priorityDriveThru;
    @SerializedName("priorityCleanTable")
    @Expose
    private int priorityCleanTable;
    @SerializedName("priorityOnline")
    @Expose
    private int priorityOnline;
    /**
     * A boxed Boolean, unlike the int fields, so it is null when the key is absent; getShowAllItem
     * can then return null, and unboxing that into a boolean throws NullPointerException.
     */
    @SerializedName("showAllItem")
    @Expose
    private Boolean showAllItem;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(int monitorId) {
        this.monitorId = monitorId;
    }

    public int getPriorityTakeAway() {
        return priorityTakeAway;
    }

    public void setPriorityTakeAway(int priorityTakeAway) {
        this.priorityTakeAway = priorityTakeAway;
    }

    public int getPriorityTable() {
        return priorityTable;
    }

    public void setPriorityTable(int priorityTable) {
        this.priorityTable = priorityTable;
    }

    public int getPriorityOnDail() {
        return priorityOnDail;
    }

    public void setPriorityOnDail(int priorityOnDail) {
        this.priorityOnDail = priorityOnDail;
    }

    public int getPriorityDelivery() {
        return priorityDelivery;
    }

    public void setPriorityDelivery(int priorityDelivery) {
        this.priorityDelivery = priorityDelivery;
    }

    public int getPriorityDriveThru() {
        return priorityDriveThru;
    }

    public void setPriorityDriveThru(int priorityDriveThru) {
        this.priorityDriveThru = priorityDriveThru;
    }

    public int getPriorityCleanTable() {
        return priorityCleanTable;
    }

    public void setPriorityCleanTable(int priorityCleanTable) {
        this.priorityCleanTable = priorityCleanTable;
    }

    public int getPriorityOnline() {
        return priorityOnline;
    }

    public void setPriorityOnline(int priorityOnline) {
        this.priorityOnline = priorityOnline;
    }

    public Boolean getShowAllItem() {
        return showAllItem;
    }

    public void setShowAllItem(Boolean showAllItem) {
        this.showAllItem = showAllItem;
    }

}
