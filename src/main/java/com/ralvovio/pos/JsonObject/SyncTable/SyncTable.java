/*
 * A read-only Gson-mapped pair naming a server table and when it last changed. It has getters
 * only, so instances come from parsed replies, and dateUpdate stays a string that callers must
 * parse.
 */
package com.ralvovio.pos.JsonObject.SyncTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Last update time of one server table, dateUpdate in "yyyy-MMM-dd HH:mm:ss".
 */
public class SyncTable implements Serializable {

    private static final long serialVersionUID = -2716485930173462081L;

    @SerializedName("tableName")
    @Expose
    private String tableName;
    @SerializedName("dateUpdate")
    @Expose
    private String dateUpdate;

    public SyncTable() {
    }

    public String getTableName() {
        return tableName;
    }

    public String getDateUpdate() {
        return dateUpdate;
    }
}
