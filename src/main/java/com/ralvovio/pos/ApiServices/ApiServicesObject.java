/*
 * Carries one queued request for ApiServices. It holds a type code that selects the request, a
 * context used for headers, sync flags and logout, and the payload for that type. Each constructor
 * fills one payload, which is a pending-object list, a save-adapter list, an id list or a business
 * day name. It leaves the others null, so the type passed must match the constructor used.
 */
package com.ralvovio.pos.ApiServices;

import android.content.Context;

import com.ralvovio.pos.JsonObject.BusinessDayName.BusinessDayName;
import com.ralvovio.pos.JsonObject.PendingObject.PendingObject;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;

import java.util.List;

public class ApiServicesObject {
    private  Context context;
    private int type;
    private List<PendingObject> pendingObjectList;
    List<SaveAdapter> saveAdapterList;
    private BusinessDayName businessDayName;

    public BusinessDayName getBusinessDayName() {
        return businessDayName;
    }

    public void setBusinessDayName(BusinessDayName businessDayName) {
        this.businessDayName = businessDayName;
    }

    /**
     * The ids sent by the delete requests of types 3 and 4.
     */
    private List<Integer> IdLits;

    /**
     * Builds an id-list request for type 3 or 4. The context kept is the second parameter.
     */
    public ApiServicesObject(List<Integer> idLits, Context context, int type, Context context1) {
        this.context = context;
        this.type = type;
        IdLits = idLits;
    }

    /**
     * Builds a business-day-name request for type 5.
     */
    public ApiServicesObject(Context context, int type, BusinessDayName businessDayName) {
        this.context = context;
        this.type = type;
        this.businessDayName = businessDayName;
    }

    public List<Integer> getIdLits() {
        return IdLits;
    }

    public void setIdLits(List<Integer> idLits) {
        IdLits = idLits;
    }

    public List<SaveAdapter> getSaveAdapterList() {
        return saveAdapterList;
    }

    public void setSaveAdapterList(List<SaveAdapter> saveAdapterList) {
        this.saveAdapterList = saveAdapterList;
    }

    /**
     * Builds a save-adapter request, read by type 2.
     */
    public ApiServicesObject(Context context, int type, List<SaveAdapter> saveAdapterList) {
        this.context = context;
        this.type = type;
        this.saveAdapterList = saveAdapterList;
    }

    /**
     * The list comes first because List<PendingObject> and List<SaveAdapter> erase to the same
     * type. This overload can therefore differ from the save-adapter one only by parameter order.
     */
    public ApiServicesObject(List<PendingObject> pendingObjectList, Context context, int type) {
        this.pendingObjectList = pendingObjectList;
        this.context = context;
        this.type = type;
    }

    public List<PendingObject> getPendingObjectList() {
        return pendingObjectList;
    }

    public void setPendingObjectList(List<PendingObject> pendingObjectList) {
        this.pendingObjectList = pendingObjectList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the type changes which request ApiServices sends, and the payload stays as it was.
     */
    public void setType(int type) {
        this.type = type;
    }
}
