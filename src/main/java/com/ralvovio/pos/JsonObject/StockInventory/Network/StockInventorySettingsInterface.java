/*
 * Declares the Retrofit GET call that fetches a shop's stock inventory as a list, keyed by the
 * Authorization header and the ShopId, DeviceId, UserType and QRKey path segments; the Call sends
 * nothing until executed or enqueued.
 */
package com.ralvovio.pos.JsonObject.StockInventory.Network;

import com.ralvovio.pos.JsonObject.StockInventory.StockInventory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface StockInventorySettingsInterface {

    @GET("Apps/API/Items/getStockInventory/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    retrofit2.Call<List<StockInventory>> getAll(
            @Header("Authorization") String token,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String QRKey);
}
