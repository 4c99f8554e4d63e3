/*
 * Wraps a list of MonitorSetting objects in one Serializable holder and keeps the list reference
 * given to the constructor or setter rather than a copy. Serializing the holder only succeeds if
 * that list implementation is itself Serializable.
 */
package com.ralvovio.pos.JsonObject.MonitorSetting;

import java.io.Serializable;
import java.util.List;

public class MonitorSettingList implements Serializable {

    private static final long serialVersionUID = 859809712924144936L;
    private  List<MonitorSetting> monitorSettingList;

    public MonitorSettingList(List<MonitorSetting> monitorSettingList) {
        this.monitorSettingList = monitorSettingList;

    }

    public List<MonitorSetting> getMonitorSettingList() {
        return monitorSettingList;
    }

    public void setMonitorSettingList(List<MonitorSetting> monitorSettingList) {
        this.monitorSettingList = monitorSettingList;
    }
}
