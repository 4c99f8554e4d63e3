package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of POST tokens: id is the one-time token used as the charge source. Not the same class as
 * JsonObject.TapTokens.TapTokensResponse, which holds the keys from our own backend.
 */
public class TapTokensResponse implements Serializable {
    private static final long serialVersionUID = 2644910518338402119L;
    @SerializedName("id")
    @Expose
    private String id;

    public TapTokensResponse() {
    }

    public String getId() {
        return id;
    }
}
