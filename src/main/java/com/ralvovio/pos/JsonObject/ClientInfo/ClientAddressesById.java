/*
 * A plain Gson-mapped holder for one client address. Gson fills both fields from their JSON keys
 * through the no-argument constructor. It is Serializable, so it can be passed around as one
 * object.
 */
package com.ralvovio.pos.JsonObject.ClientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One address of a client. id 0 means an address not saved yet.
 */
public class ClientAddressesById implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1862400731187536259L;

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("address")
    @Expose
    private String address;

    public ClientAddressesById() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
