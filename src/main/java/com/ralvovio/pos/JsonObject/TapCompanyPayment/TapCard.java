package com.ralvovio.pos.JsonObject.TapCompanyPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET card/{customer_id}: the saved cards of one Tap customer. data stays null when the key
 * is absent.
 */
public class TapCard implements Serializable {
    private static final long serialVersionUID = 1138475320265017796L;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public TapCard() {
    }

    public List<Datum> getData() {
        return data;
    }
}
