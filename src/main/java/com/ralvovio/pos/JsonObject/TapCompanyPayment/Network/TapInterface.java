/*
 * Declares a Retrofit service for a card-payment API. Each method builds an HTTP request with a
 * fixed JSON content type and an Authorization header supplied by the caller. It returns an
 * unexecuted Call that the caller must execute or enqueue. Relative paths such as charges and
 * tokens resolve against the base URL of the Retrofit instance that creates the service.
 */
package com.ralvovio.pos.JsonObject.TapCompanyPayment.Network;

import com.ralvovio.pos.JsonObject.TapCompanyPayment.CardDeleteResponse;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapCard;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapCharges;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapChargesResponse;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapTokens;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.TapTokensResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TapInterface {


    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("charges")
    Call<TapChargesResponse> Charges(@Header("Authorization") String Authorization, @Body TapCharges body);


    /**
     * The second argument fills {customer_id} and the third fills {card_id}, whatever their
     * parameter names suggest.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @DELETE("card/{customer_id}/{card_id}")
    Call<CardDeleteResponse> deleteCard(@Header("Authorization") String Authorization, @Path("customer_id") String curr, @Path("card_id") String selectedCurrency);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("tokens")
    Call<TapTokensResponse> Tokens(@Header("Authorization") String Authorization, @Body TapTokens body);


    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @GET("card/{customer_id}")
    Call<TapCard> getCardList(@Header("Authorization") String Authorization, @Path("customer_id") String selectedCurrency);

}
