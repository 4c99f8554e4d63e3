/*
 * Declares the account, card, invoice and package endpoints that Retrofit turns into HTTP calls.
 * Each path is resolved against the base URL of the Retrofit instance that creates the service.
 * Every method takes the Authorization header value as its first argument, and nothing here stores
 * it, so the caller must pass the token on each call. Each method returns an unexecuted Call whose
 * reply body is converted to the declared type, and the caller chooses execute or enqueue. Methods
 * with a body but no Content-Type entry leave the body's media type to the converter.
 */
package com.ralvovio.pos.JsonObject.Account.Network;

import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Account.EditAccountResponse;
import com.ralvovio.pos.JsonObject.CardLsit.CardList;
import com.ralvovio.pos.JsonObject.Invoice.Invoice;
import com.ralvovio.pos.JsonObject.Invoice.InvoicePages;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountInterface {

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/Account/editAccountInfo")
    Call<Accounts> editAccountInfo(@Header("Authorization") String auth, @Body Accounts account);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/Account/saveTapCompanyId")
    Call<Accounts> saveTapCompanyId(@Header("Authorization") String auth, @Body Accounts account);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/Account/changePassword")
    Call<Accounts> changePassword(@Header("Authorization") String auth, @Body Accounts account);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @GET("Apps/API/Account/getAccountInfo")
    Call<EditAccountResponse> getAccountInfo(@Header("Authorization") String token);

    @GET("Apps/API/Account/getCardList")
    Call<List<CardList>> getCardList(@Header("Authorization") String token);

    @GET("Apps/API/Account/checkAuthentication")
    Call<Accounts> checkAuthentication(@Header("Authorization") String token);

    /**
     * The card travels as the JSON body and the reply is parsed as a List of CardList, the same
     * type getCardList and deleteCard return.
     */
    @POST("Apps/API/Account/saveCard")
    Call<List<CardList>> saveCard(@Header("Authorization") String auth, @Body CardList card);

    /**
     * The card id goes in the URL, not in a body, and Retrofit URL-encodes it: deleteCard(token,
     * "7") requests Apps/API/Account/deleteCard/CardId/7.
     */
    @GET("Apps/API/Account/deleteCard/CardId/{CardId}")
    Call<List<CardList>> deleteCard(@Header("Authorization") String token, @Path(value = "CardId") String CardId);

    /**
     * Page is an int written into the path as its decimal text, so page 2 requests
     * Apps/API/Account/getInvoices/Page/2.
     */
    @GET("Apps/API/Account/getInvoices/Page/{Page}")
    Call<InvoicePages> getInvoices(@Header("Authorization") String token, @Path(value = "Page") int Page);

    @POST("Apps/API/Account/renewal/ShopId/{ShopId}")
    Call<List<CardList>> renewal(@Header("Authorization") String auth, @Path(value = "ShopId") int ShopId, @Body CardList cardList);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/Account/chargeRequest/ShopId/{ShopId}/InvoiceId/{InvoiceID}")
    Call<Invoice> chargeRequest(@Header("Authorization") String auth, @Path(value = "ShopId") int ShopId, @Path(value = "InvoiceID") int InvoiceID, @Body Invoice invoice);

    @GET("Apps/API/Account/getLastInvoiceIsNotPaid/ShopId/{ShopId}/Page/{Page}")
    Call<InvoicePages> getLastInvoiceIsNotPaid(@Header("Authorization") String auth, @Path(value = "ShopId") int ShopId, @Path(value = "Page") int Page);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @GET("Apps/API/Account/getAllPackageNameAvailable")
    Call<List<com.ralvovio.pos.JsonObject.Package.Package>> getAllPackageNameAvailable(@Header("Authorization") String auth);
}
