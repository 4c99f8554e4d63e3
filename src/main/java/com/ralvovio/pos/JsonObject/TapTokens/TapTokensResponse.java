/*
 * Holds the two token strings that Gson reads from the JSON keys tokenSDK and tokenAPI; either
 * field stays null when its key is absent.
 */
package com.ralvovio.pos.JsonObject.TapTokens;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TapTokensResponse implements Serializable {


    /**
     * Fixed so that Java-serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -4380106790457607178L;
    @SerializedName("tokenSDK")
    @Expose
    private String TokenSDK;
    @SerializedName("tokenAPI")
    @Expose
    private String TokenAPI;

    public String getTokenSDK() {
        return TokenSDK;
    }

    public void setTokenSDK(String tokenSDK) {
        this.TokenSDK = tokenSDK;
    }

    public String getTokenAPI() {
        return TokenAPI;
    }

    public void setTokenAPI(String tokenAPI) {
        this.TokenAPI = tokenAPI;
    }

}
