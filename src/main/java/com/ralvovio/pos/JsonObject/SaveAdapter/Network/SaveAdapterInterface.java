/*
 * Declares the Retrofit service for the SaveAdapter endpoints. Each method builds a POST to a path
 * keyed by shop id and device id and passes the Authorization header value through unchanged. It
 * returns a Call that does nothing until the caller runs it with execute or enqueue.
 */
package com.ralvovio.pos.JsonObject.SaveAdapter.Network;

import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SaveAdapterInterface
{

    /**
     * Retrofit fills in the ShopId and DeviceId path segments and URL-encodes deviceId; a null
     * deviceId makes Retrofit reject the request. Unlike the other three methods, getAll sends no
     * request body.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/SaveAdapter/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<SaveAdapter>> getAll(@Header("Authorization") String authorization, @Path("ShopId") int shopId, @Path("DeviceId") String deviceId);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/SaveAdapter/deleteListByAdapterId/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<Integer>> deleteListByAdapterId(@Header("Authorization") String authorization, @Path("ShopId") int shopId, @Path("DeviceId") String deviceId, @Body List<Integer> adaptersId);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/SaveAdapter/addOrUpdate/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<SaveAdapter>> addOrUpdate(@Header("Authorization") String authorization, @Path("ShopId") int shopId, @Path("DeviceId") String deviceId, @Body List<SaveAdapter> SaveAdapterEntities);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/SaveAdapter/syncAllAdapter/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<SaveAdapter>> sync(@Header("Authorization") String authorization, @Path("ShopId") int shopId, @Path("DeviceId") String deviceId, @Body List<SaveAdapter> SaveAdapterEntities);



}
