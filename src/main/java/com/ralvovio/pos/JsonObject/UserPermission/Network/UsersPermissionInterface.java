/*
 * Retrofit service for user-permission records: addEdit, delete and getAll are all POST requests.
 * Each URL carries the shop id, device id, user type and QR key as path segments, and the
 * Authorization header is passed separately.
 */
package com.ralvovio.pos.JsonObject.UserPermission.Network;

import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UsersPermissionInterface {

    /**
     * Sends the whole record as the JSON body and parses the response body as a single
     * UsersPermission.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/UsersPermission/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<UsersPermission>addEdit(@Header("Authorization") String Authorization, @Path("ShopId")int shopId, @Path("DeviceId")String deviceId, @Path("UserType")int userType, @Path("QRKey")String qrKey, @Body UsersPermission usersPermission);



    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/UsersPermission/delete/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<UsersPermission>delete(@Header("Authorization") String Authorization, @Path("ShopId")int shopId, @Path("DeviceId")String deviceId, @Path("UserType")int userType, @Path("QRKey")String qrKey, @Body UsersPermission usersPermission);


    /**
     * The body is typed Object, so any value Gson can serialize is accepted; the response must be
     * a JSON array, which is parsed into a list.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/UsersPermission/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<List<UsersPermission>> getAll(@Header("Authorization") String Authorization, @Path("ShopId")int shopId, @Path("DeviceId")String deviceId, @Path("UserType")int userType, @Path("QRKey")String qrKey, @Body Object o);


}
