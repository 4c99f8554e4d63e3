/*
 * Wraps a Shop together with two nullable Boolean flags, canBeChange and tableCanBeChange, for
 * JSON exchange with Gson. Each value is read and replaced only through its getter and setter. The
 * class has no logic linking the flags to the Shop.
 */
package com.ralvovio.pos.JsonObject.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvovio.pos.JsonObject.Shop.Shop;

public class SettingsForEdit
{
    @SerializedName("shopsEntity")
    @Expose
    private Shop shopsEntity;
    
    /**
     * Both flags stay null when their keys are missing, so callers must not unbox them without
     * first checking for null.
     */
    @SerializedName("tableCanBeChange")
    @Expose
    private Boolean tableCanBeChange;
    
    @SerializedName("canBeChange")
    @Expose
    private Boolean canBeChange;

    public Boolean getCanBeChange() {
        return canBeChange;
    }

    public void setCanBeChange(Boolean canBeChange) {
        this.canBeChange = canBeChange;
    }

    public Shop getShopsEntity() {
        return shopsEntity;
    }

    public void setShopsEntity(Shop shopsEntity) {
        this.shopsEntity = shopsEntity;
    }

    public Boolean getTableCanBeChange() {
        return tableCanBeChange;
    }

    public void setTableCanBeChange(Boolean tableCanBeChange) {
        this.tableCanBeChange = tableCanBeChange;
    }
}
