package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tap charge redirect: the page Tap opens after a 3-D Secure check.
 */
public class Redirect implements Serializable {
    private static final long serialVersionUID = -1581446520769930154L;
    @SerializedName("url")
    @Expose
    private String url;

    public Redirect() {
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
