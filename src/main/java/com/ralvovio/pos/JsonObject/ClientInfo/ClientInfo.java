/*
 * Gson-mapped record of one client: each field is filled from its JSON key, and the nested
 * clientAddressesById array is read into ClientAddressesById objects by the same mapping. Every
 * getter and setter reads or writes its field directly, with no checks or copies, so callers see
 * null wherever a key was missing.
 */
package com.ralvovio.pos.JsonObject.ClientInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A client found by phone number, with the orders counted so far and the saved addresses.
 * countryCode is the dial code as a number. The boxed fields and the address list stay null when
 * their keys are absent.
 */
public class ClientInfo implements Serializable {

    /**
     * Fixed serialization version id; keep it unchanged while stored serialized forms must still
     * be read.
     */
    private static final long serialVersionUID = 6045113720980347126L;

    /**
     * Boxed, so a reply without "id" leaves null rather than 0; unboxing that into an int would
     * throw NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * An Integer here, while SignUp and ForgotPassword carry countryCode as a String, so values
     * copied between them need a conversion.
     */
    @SerializedName("countryCode")
    @Expose
    private Integer countryCode;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("totalOrder")
    @Expose
    private Integer totalOrder;
    /**
     * The explicit null only restates the default; a reply with an empty array gives an empty list
     * instead, so callers must handle both.
     */
    @SerializedName("clientAddressesById")
    @Expose
    private List<ClientAddressesById> clientAddressesById = null;

    public ClientInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(Integer totalOrder) {
        this.totalOrder = totalOrder;
    }

    /**
     * Returns the stored list itself, so changes made through it change this client.
     */
    public List<ClientAddressesById> getClientAddressesById() {
        return clientAddressesById;
    }

    public void setClientAddressesById(List<ClientAddressesById> clientAddressesById) {
        this.clientAddressesById = clientAddressesById;
    }
}
