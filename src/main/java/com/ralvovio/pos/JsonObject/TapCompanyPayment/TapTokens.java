/*
 * Maps the snake_case JSON keys "saved_card" and "client_ip" onto camelCase fields through
 * @SerializedName, holding a nested SavedCard and the client IP as plain text without validation.
 */
package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TapTokens implements Serializable {
    /**
     * Java serialization also writes savedCard, so SavedCard must be Serializable.
     */
    private static final long serialVersionUID = -2145278179012784499L;
    @SerializedName("saved_card")
    @Expose
    private SavedCard savedCard;
    @SerializedName("client_ip")
    @Expose
    private String clientIp;

    public SavedCard getSavedCard() {
        return savedCard;
    }

    public void setSavedCard(SavedCard savedCard) {
        this.savedCard = savedCard;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
