/*
 * Declares two Retrofit POST calls that send a Gson JSON body and parse the reply as SignUp: one
 * registers a new user, the other asks for the activation email to be sent again.
 */
package com.ralvovio.pos.JsonObject.Login.Signup.network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.Login.Signup.SignUp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SignUpInterface {
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/Account/API/register")
    Call<SignUp> SignUpNewUser(@Body JsonObject jsonObject);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path, while
     * the register path is resolved from the host root.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Account/API/reSendEmailActiveLink")
    Call<SignUp> ReSendConfirmEmail(@Body JsonObject jsonObject);

}
