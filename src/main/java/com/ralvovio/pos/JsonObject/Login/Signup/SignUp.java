/*
 * Gson-mapped registration body: setters fill the six fields, and Gson writes each one under its
 * key. Unset fields stay null, and Gson leaves out null fields by default, so the resend call
 * carries only "email".
 */
package com.ralvovio.pos.JsonObject.Login.Signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body and reply of register and reSendEmailActiveLink. The resend call sends only email; register
 * sends the new account under the same keys as Accounts.
 */
public class SignUp implements Serializable {

    /**
     * Fixed serialization version id.
     */
    private static final long serialVersionUID = 4460871392815064937L;

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("familyName")
    @Expose
    private String familyName;
    /**
     * A String here, unlike the Integer countryCode of ClientInfo.
     */
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public SignUp() {
    }

    /**
     * Email is the only readable field; the others are write-only and reach the server only
     * through Gson.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
