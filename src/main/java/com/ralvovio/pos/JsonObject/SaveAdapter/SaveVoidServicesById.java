package com.ralvovio.pos.JsonObject.SaveAdapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One voided service of an open (saved) bill, the same record as BillingVoidServicesById. id 0
 * means not saved yet.
 */
public class SaveVoidServicesById implements Serializable {

    private final static long serialVersionUID = 3920718645513384096L;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("serviceName")
    private String serviceName;
    @Expose
    @SerializedName("dateAndTime")
    private String dateAndTime;
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("note")
    private String note;

    public SaveVoidServicesById() {
    }

    public SaveVoidServicesById(int id, String serviceName, String dateAndTime, int userId, String userName, String note) {
        this.id = id;
        this.serviceName = serviceName;
        this.dateAndTime = dateAndTime;
        this.userId = userId;
        this.userName = userName;
        this.note = note;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNote() {
        return note;
    }
}
