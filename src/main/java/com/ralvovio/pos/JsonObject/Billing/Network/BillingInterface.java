/*
 * Retrofit endpoint that posts a Gson JsonObject to Billing/addnew as a JSON body and parses the
 * response into a Billing.
 */
package com.ralvovio.pos.JsonObject.Billing.Network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.Billing.Billing;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BillingInterface {
    /**
     * The path is relative, so it is resolved against the Retrofit instance's base URL. The
     * returned Call does nothing until it is executed or enqueued.
     */
    @POST("Billing/addnew")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<Billing> addnew(@Body JsonObject jsonObject);

}
