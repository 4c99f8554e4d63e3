package com.ralvovio.pos.JsonObject.Login.ForgotPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request and reply of the forgot-password and forgot-admin-key calls. requestType 1 asks for the
 * phone number of the account (the reply holds countryCode and the number without its last
 * digits); requestType 2 sends the completed number so the server mails the reset.
 */
public class ForgotPassword implements Serializable {

    private static final long serialVersionUID = -6931270488157263345L;

    @SerializedName("requestType")
    @Expose
    private int requestType;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    public ForgotPassword() {
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
