/*
 * Maps one saved card entry from JSON: a numeric id, a card token string and a three-D Secure
 * flag.
 */
package com.ralvovio.pos.JsonObject.CardLsit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardList implements Serializable {
    private static final long serialVersionUID = -7536058041949553922L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tapCardId")
    @Expose
    private String tapCardId;
    /**
     * This flag is a Boolean wrapper, so it is null when the key is absent; unboxing it then
     * throws.
     */
    @SerializedName("threeDSecure")
    @Expose
    private Boolean threeDSecure;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTapCardId() {
        return tapCardId;
    }

    public void setTapCardId(String tapCardId) {
        this.tapCardId = tapCardId;
    }

    public Boolean getThreeDSecure() {
        return threeDSecure;
    }

    public void setThreeDSecure(Boolean threeDSecure) {
        this.threeDSecure = threeDSecure;
    }
}
