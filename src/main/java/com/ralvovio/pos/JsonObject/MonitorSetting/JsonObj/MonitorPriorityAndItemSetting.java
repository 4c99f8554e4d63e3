/*
 * Holds the combined monitor settings payload returned by the addEdit and getAllMonitorForSettings
 * calls: a list of Item2 entries, one MonitorPrioritySettings object and a list of
 * MonitorItemsSettings. Each field is filled from the JSON key named in its SerializedName
 * annotation, so the Java names can differ from the keys sent over the wire.
 */
package com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvovio.pos.JsonObject.Item.Item2;

import java.io.Serializable;
import java.util.List;

public class MonitorPriorityAndItemSetting implements Serializable {

    /**
     * A fixed id keeps Java serialization of this object compatible as long as the field layout
     * stays the same.
     */
    private static final long serialVersionUID = -852493282383124034L;

    /**
     * Stays null rather than empty when the JSON omits the key, so callers must check for null
     * before iterating.
     */
    @SerializedName("itemsEntityList")
    @Expose
    private List<Item2> itemsEntityList = null;
    /**
     * Read from the key monitorPrioritySettingsEntity; renaming the Java field is harmless, but
     * changing the annotation breaks parsing.
     */
    @SerializedName("monitorPrioritySettingsEntity")
    @Expose
    private MonitorPrioritySettings monitorPrioritySettings;
    @SerializedName("monitorItemsSettingsEntityList")
    @Expose
    private List<MonitorItemsSettings> monitorItemsSettingsList = null;



    public List<Item2> getItemsEntityList() {
        return itemsEntityList;
    }

    public void setItemsEntityList(List<Item2> itemsEntityList) {
        this.itemsEntityList = itemsEntityList;
    }

    public MonitorPrioritySettings getMonitorPrioritySettings() {
        return monitorPrioritySettings;
    }

    public void setMonitorPrioritySettings(MonitorPrioritySettings monitorPrioritySettings) {
        this.monitorPrioritySettings = monitorPrioritySettings;
    }

    public List<MonitorItemsSettings> getMonitorItemsSettingsList() {
        return monitorItemsSettingsList;
    }

    public void setMonitorItemsSettingsList(List<MonitorItemsSettings> monitorItemsSettingsList) {
        this.monitorItemsSettingsList = monitorItemsSettingsList;
    }
}
