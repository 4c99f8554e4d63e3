package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object;

import java.io.Serializable;

/**
 * One voided service on a bill (ServiceName "VoidServices", "VoidMinimumCharge", "VoidTax" or
 * "VoidDefaultitems"), with who voided it, when and why. It travels inside NetworkListAdapterObj
 * over an ObjectOutputStream, so it must stay Serializable.
 */
public class ServicesVoidedObj implements Serializable {
    private static final long serialVersionUID = 4187345290316624741L;

    private String ServiceName;
    private String DateAndTime;
    private int UserId;
    private String UserName;
    private String Note;

    public ServicesVoidedObj() {
    }

    public ServicesVoidedObj(String serviceName, String dateAndTime, int userId, String userName, String note) {
        ServiceName = serviceName;
        DateAndTime = dateAndTime;
        UserId = userId;
        UserName = userName;
        Note = note;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public String getDateAndTime() {
        return DateAndTime;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getNote() {
        return Note;
    }
}
