package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tap charge reference: order is the invoice id, transaction the shop id followed by the invoice id.
 */
public class Reference implements Serializable {
    private static final long serialVersionUID = 3017269438511022946L;
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("transaction")
    @Expose
    private String transaction;

    public Reference() {
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
