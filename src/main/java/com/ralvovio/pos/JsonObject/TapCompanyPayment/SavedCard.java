package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card already saved at Tap, sent inside TapTokens to get a one-time token for it.
 */
public class SavedCard implements Serializable {
    private static final long serialVersionUID = -3859122506177424075L;
    @SerializedName("card_id")
    @Expose
    private String cardId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;

    public SavedCard() {
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
