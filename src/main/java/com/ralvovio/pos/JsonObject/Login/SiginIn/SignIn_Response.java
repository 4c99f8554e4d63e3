package com.ralvovio.pos.JsonObject.Login.SiginIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of authenticate: the bare JWT. Callers add the "Bearer " prefix themselves.
 */
public class SignIn_Response implements Serializable {

    private static final long serialVersionUID = -1047716253390584622L;

    @SerializedName("jwttoken")
    @Expose
    private String jwttoken;

    public SignIn_Response() {
    }

    public String getJwttoken() {
        return jwttoken;
    }
}
