package com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj;

import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorItem;

/**
 * The API name of MonitorItem (keys "id", "monitorId", "itemId"): one item shown on one kitchen
 * monitor. It adds nothing, so a list of these can go straight into MonitorSetting's item list.
 */
public class MonitorItemsSettings extends MonitorItem {

    private static final long serialVersionUID = 1290576420387619503L;

    public MonitorItemsSettings() {
    }
}
