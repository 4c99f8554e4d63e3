/*
 * Retrofit service for client records in two styles. The three Client/ calls post a raw JsonObject
 * with no Authorization header. The Apps/API/Clients calls send an Authorization header and put
 * shop and device in the path. Each call returns a single ClientInfo.
 */
package com.ralvovio.pos.JsonObject.ClientInfo.Network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.ClientInfo.ClientInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ClientInfoInterface {
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Client/AddNewClient")
    Call<ClientInfo> AddNewClient(@Body JsonObject loginModel);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Client/SearchByNumbr")
    Call<ClientInfo> SearchByNumbr(@Body JsonObject loginModel);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Client/UpdateClientInfo")
    Call<ClientInfo> UpdateClientInfo(@Body JsonObject loginModel);

    /**
     * Sends the ClientInfo itself as the body, so its serialized fields decide what is added or
     * updated.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/Clients/addOrUpdate/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<ClientInfo> addOrUpdate(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Body ClientInfo body
    );

    /**
     * Takes no body: the lookup key is carried entirely in the path, so the country code and phone
     * number appear in the URL.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/Clients/getByMobileNumber/ShopId/{ShopId}/DeviceId/{DeviceId}/CountryCode/{CountryCode}/PhoneNumber/{PhoneNumber}")
    Call<ClientInfo> getByMobileNumber(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("CountryCode") String CountryCode,
            @Path("PhoneNumber") String PhoneNumber
    );
}
