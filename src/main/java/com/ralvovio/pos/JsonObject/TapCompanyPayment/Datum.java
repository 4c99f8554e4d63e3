/*
 * Gson-mapped Tap card record: the @Expose fields map Tap's snake_case keys. ourDBId and
 * threeDSecure carry no annotations and are filled through their setters after parsing.
 */
package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One saved card of a Tap customer. ourDBId and threeDSecure are not Tap keys: the app copies them
 * from our own CardList entry, and they stay null for a card our backend does not know.
 */
public class Datum implements Serializable {
    /**
     * Fixed serialization version id; ourDBId and threeDSecure are not transient, so Java
     * serialization keeps them as well.
     */
    private static final long serialVersionUID = -1907285830619414573L;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed, so a card without expiry keys gives a null month or year; unboxing before a null
     * check throws.
     */
    @SerializedName("exp_month")
    @Expose
    private Integer expMonth;
    @SerializedName("exp_year")
    @Expose
    private Integer expYear;
    /**
     * The brand and digit fields have setters, so a card can be filled in by code and not only
     * from Tap JSON.
     */
    @SerializedName("first_six")
    @Expose
    private String firstSix;
    @SerializedName("last_four")
    @Expose
    private String lastFour;

    private Integer ourDBId;
    private Boolean threeDSecure;

    public Datum() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer() {
        return customer;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getName() {
        return name;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getFirstSix() {
        return firstSix;
    }

    public void setFirstSix(String firstSix) {
        this.firstSix = firstSix;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public Integer getOurDBId() {
        return ourDBId;
    }

    public void setOurDBId(Integer ourDBId) {
        this.ourDBId = ourDBId;
    }

    public Boolean getThreeDSecure() {
        return threeDSecure;
    }

    public void setThreeDSecure(Boolean threeDSecure) {
        this.threeDSecure = threeDSecure;
    }
}
