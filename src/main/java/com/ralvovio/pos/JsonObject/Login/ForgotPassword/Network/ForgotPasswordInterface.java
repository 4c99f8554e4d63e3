/*
 * Retrofit service with two recovery requests. ForGotKey posts a ForgotPassword with an
 * Authorization header and with shop and device in the path. ForGotPassword posts a raw JsonObject
 * to an account endpoint without an Authorization header. Both parse the reply as a
 * ForgotPassword.
 */
package com.ralvovio.pos.JsonObject.Login.ForgotPassword.Network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.Login.ForgotPassword.ForgotPassword;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ForgotPasswordInterface {
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/UsersPermission/GeneratePinCodeToForgotAdminKey/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<ForgotPassword> ForGotKey(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Body ForgotPassword body
    );

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Account/API/GeneratePinCodeToForgotPassword")
    Call<ForgotPassword> ForGotPassword(@Body JsonObject accessKey);
}
