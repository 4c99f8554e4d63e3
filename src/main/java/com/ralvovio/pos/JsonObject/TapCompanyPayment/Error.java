package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One error of a Tap error reply. Its name hides java.lang.Error where it is imported.
 */
public class Error implements Serializable {
    private static final long serialVersionUID = -4320988157304472263L;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;

    public Error() {
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
