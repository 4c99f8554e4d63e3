package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Phone of a Tap customer: the dial code and the number, both as text.
 */
public class Phone implements Serializable {
    private static final long serialVersionUID = 5534170026419837750L;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("number")
    @Expose
    private String number;

    public Phone() {
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
