/*
 * Declares a Retrofit service with four POST endpoints for pending objects. Each endpoint is
 * scoped to one shop and one device through path segments and carries a caller-supplied
 * Authorization header. Each method returns an unexecuted Call, so nothing is sent until the
 * caller executes or enqueues it.
 */
package com.ralvovio.pos.JsonObject.PendingObject.Network;

import com.ralvovio.pos.JsonObject.PendingObject.PendingObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PendingObjectInterface {
    /**
     * The ShopId int and DeviceId string fill the braces in the relative URL. For example, ShopId
     * 5 and DeviceId "A1" give Apps/API/PendingObject/getAll/ShopId/5/DeviceId/A1. Unlike the
     * other three methods, this POST has no body.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/PendingObject/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<PendingObject>> getAll( @Header("Authorization") String authorization, @Path("ShopId") int ShopId ,@Path("DeviceId") String DeviceId);
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/PendingObject/syncAllAdapter/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<PendingObject>> sync (@Header("Authorization") String authorization,@Path("ShopId") int ShopId ,@Path("DeviceId") String DeviceId,
                                @Body List<PendingObject> pendingObjectList);
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/PendingObject/addOrUpdate/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<PendingObject>> addOrUpdate(@Header("Authorization") String authorization,@Path("ShopId") int ShopId ,@Path("DeviceId") String DeviceId, @Body List<PendingObject> pendingObjectList);
    /**
     * Sends and receives plain Integer ids, not PendingObject instances.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/PendingObject/deleteListByAdapterId/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<Integer>> deleteListByAdapterId(@Header("Authorization") String authorization,@Path("ShopId") int ShopId ,@Path("DeviceId") String DeviceId, @Body List<Integer> pendingObjectAdapterIdList);
}
