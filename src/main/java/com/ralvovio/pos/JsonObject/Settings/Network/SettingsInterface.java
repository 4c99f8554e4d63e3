/*
 * Declares the settings HTTP endpoints for a Retrofit client, which generates the implementation.
 * Each method only builds a Call, and nothing is sent until the Call is executed or enqueued.
 * Every endpoint takes the same Authorization header plus ShopId, DeviceId, UserType and QRKey,
 * which Retrofit URL-encodes and substitutes into the matching placeholders of the relative path.
 * getAll and addEdit exchange Settings, and getAllWithSopInfo returns SettingsForEdit.
 * addEditStoreSettings, getShopLicense and getAccountInfo work with Shop and Accounts.
 */
package com.ralvovio.pos.JsonObject.Settings.Network;

import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Settings.Settings;
import com.ralvovio.pos.JsonObject.Settings.SettingsForEdit;
import com.ralvovio.pos.JsonObject.Shop.Shop;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SettingsInterface {
    /**
     * The body is typed Object, so whatever the caller passes is serialized by the configured
     * converter as it is, and the reply is read back as Settings.
     */
    @POST("Apps/API/Settings/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<Settings> addEdit(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String QRKey,
            @Body Object obj);


    @POST("Apps/API/Settings/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<Settings> getAll(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String QRKey,
            @Body Object obj);


    @POST("Apps/API/Settings/getAllWithSopInfo/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<SettingsForEdit> getAllWithSopInfo(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String QRKey);


    @POST("Apps/API/Settings/editAddWithSopInfo/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<Shop> addEditStoreSettings(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String QRKey,
            @Body Shop obj);


    @GET("Apps/API/Settings/getAccountInfo/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<Accounts> getAccountInfo(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String QRKey);

    @GET("Apps/API/Settings/getShopLicense/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<Shop> getShopLicense(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String QRKey);
}
