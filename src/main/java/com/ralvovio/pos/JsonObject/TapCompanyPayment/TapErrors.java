package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Error body of a failed Tap call. errors stays null when the key is absent.
 */
public class TapErrors implements Serializable {
    private static final long serialVersionUID = 6617205528443209380L;
    @SerializedName("errors")
    @Expose
    private List<Error> errors;

    public TapErrors() {
    }

    public List<Error> getErrors() {
        return errors;
    }
}
