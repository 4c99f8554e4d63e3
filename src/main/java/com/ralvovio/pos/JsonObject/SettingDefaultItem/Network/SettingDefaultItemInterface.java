/*
 * Declares the Retrofit service for the DefaultItems endpoints. Both methods POST to a path built
 * from shop id, device id, adapter type, user type and QRKey, send the Authorization header, and
 * return a Call that yields a list of SettingDefaultItem2 once executed.
 */
package com.ralvovio.pos.JsonObject.SettingDefaultItem.Network;

import com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SettingDefaultItemInterface
{

    /**
     * The body is typed Object, so the compiler accepts any value and does not check its shape;
     * the configured converter decides how it is serialized.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/DefaultItems/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/AdapterType/{AdapterType}/UserType/{UserType}/QRKey/{QRKey}")
    Call<List<SettingDefaultItem2>> addEdit(@Header("Authorization") String authorization, @Path("ShopId") int shopId, @Path("DeviceId") String deviceId,@Path("AdapterType") int adapterType, @Path("UserType") int userType,@Path("QRKey") String qRKey, @Body Object SettingDefaultItem2);


    /**
     * This getAll also sends a request body, and Retrofit rejects a null body, so callers must
     * supply needToBeAllowed for every fetch.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/DefaultItems/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/AdapterType/{AdapterType}/UserType/{UserType}/QRKey/{QRKey}")
    Call<List<SettingDefaultItem2>> getAll(@Header("Authorization") String authorization, @Path("ShopId") int shopId, @Path("DeviceId") String deviceId, @Path("AdapterType") int adapterType, @Path("UserType") int userType, @Path("QRKey") String qRKey, @Body Object needToBeAllowed);






}
