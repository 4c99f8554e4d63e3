/*
 * Write-only Gson-mapped Tap customer: callers fill it through setters, and Gson writes the
 * snake_case keys first_name, middle_name and last_name. The nested Phone is written as the
 * "phone" object.
 */
package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer of a Tap charge: id is the Tap customer id (Accounts.tapCompanyId). Not the goSell
 * SDK's own Customer class.
 */
public class Customer implements Serializable {
    private static final long serialVersionUID = -7769528102433627147L;
    /**
     * There are no getters, so nothing in this class reads a customer back out of JSON into Java
     * code.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * A separate object, so the dial code and the number nest under "phone".
     */
    @SerializedName("phone")
    @Expose
    private Phone phone;

    public Customer() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }
}
