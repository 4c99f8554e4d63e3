package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tap charge source: id is the token id from POST tokens.
 */
public class Source implements Serializable {
    private static final long serialVersionUID = 8233040165319578712L;
    @SerializedName("id")
    @Expose
    private String id;

    public Source() {
    }

    public void setId(String id) {
        this.id = id;
    }
}
