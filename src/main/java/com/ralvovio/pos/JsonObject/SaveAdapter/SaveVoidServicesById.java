package com.ralvovio.pos.JsonObject.SaveAdapter;

import com.ralvovio.pos.JsonObject.BillingNew.BillingVoidServicesById;

/**
 * One voided service of an open (saved) bill: the same record as BillingVoidServicesById, whose
 * fields and JSON names it takes. id 0 means not saved yet.
 */
public class SaveVoidServicesById extends BillingVoidServicesById {

    private final static long serialVersionUID = 3920718645513384096L;

    public SaveVoidServicesById() {
    }

    public SaveVoidServicesById(int id, String serviceName, String dateAndTime, int userId, String userName, String note) {
        super(id, serviceName, dateAndTime, userId, userName, note);
    }
}
