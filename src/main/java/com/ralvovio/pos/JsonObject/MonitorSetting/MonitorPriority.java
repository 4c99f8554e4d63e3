/*
 * Holds the same per-order-kind priority values as MonitorPrioritySettings, but under shorter
 * pr-prefixed names and without Gson annotations, so any JSON mapping would use the field names
 * themselves. It forms the priority part of a MonitorSetting and has no no-arg constructor, so it
 * can only be built in one step through the nine-argument constructor.
 */
package com.ralvovio.pos.JsonObject.MonitorSetting;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and any change to fields or methods makes previously serialized instances
 * unreadable.
 */
public class MonitorPriority implements Serializable {
    private int id;
    private int MonitorId;
    private int prTakeAway;
    private int prTable;
    private int prOnDail;
    private int prDelivery;
    private int prDriveThru;
    private int prCleanTable;
    private int prOnline;


    /**
     * The arguments are positional ints in field order, so swapping two priorities at a call site
     * still compiles. MonitorId is assigned without this. because the parameter monitorId differs
     * from it in case.
     */
    public MonitorPriority(int id, int monitorId, int prTakeAway, int prTable, int prOnDail, int prDelivery, int prDriveThru, int prCleanTable, int prOnline) {
        this.id = id;
        MonitorId = monitorId;
        this.prTakeAway = prTakeAway;
        this.prTable = prTable;
        this.prOnDail = prOnDail;
        this.prDelivery = prDelivery;
        this.prDriveThru = prDriveThru;
        this.prCleanTable = prCleanTable;
        this.prOnline = prOnline;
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

    public int getPrTakeAway() {
        return prTakeAway;
    }

    public void setPrTakeAway(int prTakeAway) {
        this.prTakeAway = prTakeAway;
    }

    public int getPrTable() {
        return prTable;
    }

    public void setPrTable(int prTable) {
        this.prTable = prTable;
    }

    public int getPrOnDail() {
        return prOnDail;
    }

    public void setPrOnDail(int prOnDail) {
        this.prOnDail = prOnDail;
    }

    public int getPrDelivery() {
        return prDelivery;
    }

    public void setPrDelivery(int prDelivery) {
        this.prDelivery = prDelivery;
    }

    public int getPrDriveThru() {
        return prDriveThru;
    }

    public void setPrDriveThru(int prDriveThru) {
        this.prDriveThru = prDriveThru;
    }

    public int getPrCleanTable() {
        return prCleanTable;
    }

    public void setPrCleanTable(int prCleanTable) {
        this.prCleanTable = prCleanTable;
    }

    public int getPrOnline() {
        return prOnline;
    }

    public void setPrOnline(int prOnline) {
        this.prOnline = prOnline;
    }

    @Override
    public String toString() {
        // Prints every field, id included, in declaration order.
        return "MonitorPriority{" +
                "id=" + id +
                ", MonitorId=" + MonitorId +
                ", prTakeAway=" + prTakeAway +
                ", prTable=" + prTable +
                ", prOnDail=" + prOnDail +
                ", prDelivery=" + prDelivery +
                ", prDriveThru=" + prDriveThru +
                ", prCleanTable=" + prCleanTable +
                ", prOnline=" + prOnline +
                '}';
    }
}
