package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of DELETE card: deleted is true when Tap removed the card; a missing key reads as false.
 */
public class CardDeleteResponse implements Serializable {
    private static final long serialVersionUID = 4097562217750354518L;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    public CardDeleteResponse() {
    }

    public boolean getDeleted() {
        return deleted;
    }
}
