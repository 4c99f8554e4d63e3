/*
 * Declares the Retrofit POST that fetches the sync table rows for one shop and device. Its path
 * has no UserType or QRKey, and the caller supplies an arbitrary JSON body.
 */
package com.ralvovio.pos.JsonObject.SyncTable.Network;

import com.ralvovio.pos.JsonObject.SyncTable.SyncTable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SyncTableInterface {

    @POST("Apps/API/SyncTable/getAllById/ShopId/{ShopId}/DeviceId/{DeviceId}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    retrofit2.Call<List<SyncTable>> getAll(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Body Object obj);

}
