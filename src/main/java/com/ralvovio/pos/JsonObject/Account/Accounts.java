/*
 * Holds the shop owner's account as read from and sent to the backend through Gson, with each
 * field mapped to the JSON key of the same name. Most profile fields have both a getter and a
 * setter. id and email can only be read here, and password can only be written.
 */
package com.ralvovio.pos.JsonObject.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The account of the shop owner. password is only sent, by changePassword. tapCompanyId is the
 * Tap customer id, empty or null until a card has been saved.
 */
public class Accounts implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible across builds. Changing it makes
     * previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = -2480331876520470932L;

    /**
     * Gson fills this from JSON without a setter, and it stays 0 when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * There is no getter, so app code can set this for sending but never reads it back.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("familyName")
    @Expose
    private String familyName;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("tapCompanyId")
    @Expose
    private String tapCompanyId;

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON.
     */
    public Accounts() {
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The only way to set the password. It then goes out with the next serialization of this
     * object.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getTapCompanyId() {
        return tapCompanyId;
    }

    public void setTapCompanyId(String tapCompanyId) {
        this.tapCompanyId = tapCompanyId;
    }

    /**
     * Null fields still appear, wrapped in quotes: an account with no email prints email='null'.
     */
    @Override
    public String toString() {
        // password is left out of this text.
        return "Accounts{" +
                "id=" + id +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", middleName='" + middleName + '\'' +
                ", familyName='" + familyName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", tapCompanyId='" + tapCompanyId + '\'' +
                '}';
    }
}
