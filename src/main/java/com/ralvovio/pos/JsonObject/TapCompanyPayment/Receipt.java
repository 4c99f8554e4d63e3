package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tap charge receipt: whether Tap mails and texts the receipt to the customer.
 */
public class Receipt implements Serializable {
    private static final long serialVersionUID = -6659103447921534718L;
    @SerializedName("email")
    @Expose
    private boolean email;
    @SerializedName("sms")
    @Expose
    private boolean sms;

    public Receipt() {
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }
}
