/*
 * Retrofit service with one GET call that fetches the token pair as a TapTokensResponse, sending
 * the caller's Authorization header.
 */
package com.ralvovio.pos.JsonObject.TapTokens.Network;

import com.ralvovio.pos.JsonObject.TapTokens.TapTokensResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface TapTokensResponseInterface {

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @GET("Apps/API/TapTokens/getAll")
    Call<TapTokensResponse> getAll(@Header("Authorization") String Authorization);

}
