/*
 * Retrofit service with one JSON POST to CashieButton/getAll; the caller's JsonObject becomes the
 * request body and the reply is parsed into a CashieButton.
 */
package com.ralvovio.pos.JsonObject.CashieButton.Network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.CashieButton.CashieButton;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CashieButtonInterface {
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("CashieButton/getAll")
    Call<CashieButton> getAll(@Body JsonObject accessKey);

}
