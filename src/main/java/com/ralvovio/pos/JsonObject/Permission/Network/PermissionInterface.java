/*
 * Retrofit service with one POST endpoint: the given Gson JsonObject is sent as the body and the
 * reply is parsed into a Permission.
 */
package com.ralvovio.pos.JsonObject.Permission.Network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.Permission.Permission;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PermissionInterface {
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Permission/getAll")
    Call<Permission> getAll(@Body JsonObject jsonObject);
}
