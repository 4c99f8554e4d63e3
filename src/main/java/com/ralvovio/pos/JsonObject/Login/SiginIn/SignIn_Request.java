/*
 * Gson-mapped login body: callers set email and password, and Gson writes both keys. Only email
 * has a getter, so the password is held solely to be serialized into the request.
 */
package com.ralvovio.pos.JsonObject.Login.SiginIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of authenticate: the account email and its password.
 */
public class SignIn_Request implements Serializable {

    private static final long serialVersionUID = 2875519046331728150L;

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;

    public SignIn_Request() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
