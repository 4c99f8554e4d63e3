/*
 * Groups one monitor's id, its showAllItem flag, the items assigned to it and its priority values
 * into a single Serializable object built through the four-argument constructor. Here showAllItem
 * is a primitive boolean, unlike the boxed Boolean in MonitorPrioritySettings, so it can never be
 * null.
 */
package com.ralvovio.pos.JsonObject.MonitorSetting;

import java.io.Serializable;
import java.util.List;

public class MonitorSetting implements Serializable {
    private static final long serialVersionUID = -6415181449473302912L;
    private int id;
    private boolean showAllItem;
    private List<MonitorItem> monitorItemsList;
    private MonitorPriority monitorPriority;


    public MonitorSetting(int id, boolean showAllItem, List<MonitorItem> monitorItemsList, MonitorPriority monitorPriority) {
        this.id = id;
        this.showAllItem = showAllItem;
        // Stores the caller's list reference itself, so later changes to that list appear in this
        // object and the other way round.
        this.monitorItemsList = monitorItemsList;
        this.monitorPriority = monitorPriority;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShowAllItem(boolean showAllItem) {
        this.showAllItem = showAllItem;
    }

    public List<MonitorItem> getMonitorItemsList() {
        return monitorItemsList;
    }

    public void setMonitorItemsList(List<MonitorItem> monitorItemsList) {
        this.monitorItemsList = monitorItemsList;
    }

    public MonitorPriority getMonitorPriority() {
        return monitorPriority;
    }

    public void setMonitorPriority(MonitorPriority monitorPriority) {
        this.monitorPriority = monitorPriority;
    }

    public int getId() {
        return id;
    }

    public boolean isShowAllItem() {
        return showAllItem;
    }

}
