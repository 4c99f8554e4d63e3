/*
 * Declares three POST calls under BillgCount/, each sending a raw Gson JsonObject as the body, so
 * the caller builds every request key by hand. Unlike AccountInterface, these methods pass no
 * Authorization header. Every reply, getAll included, parses into a single BillgCount.
 */
package com.ralvovio.pos.JsonObject.BillgCount.Network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.BillgCount.BillgCount;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BillgCountInterface {

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("BillgCount/Edit")
    Call<BillgCount> Edit(@Body JsonObject jsonObject);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("BillgCount/Add")
    Call<BillgCount> Add(@Body JsonObject jsonObject);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("BillgCount/getAll")
    Call<BillgCount> getAll(@Body JsonObject jsonObject);

}
