/*
 * Declares the shop-level Retrofit endpoints, which take only the Authorization header and, for
 * edits, a ShopId path segment, with no per-device identifiers.
 */
package com.ralvovio.pos.JsonObject.Shop.Network;

import com.ralvovio.pos.JsonObject.Shop.CreateNewShopResponse;
import com.ralvovio.pos.JsonObject.Shop.Shop;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShopInterface {

    @POST("Apps/API/Shops/addNew")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<CreateNewShopResponse> createNewShop(
            @Header("Authorization") String token,
            @Body Shop obj);

    @POST("Apps/API/Shops/getAll")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<List<Shop>> getAll(@Header("Authorization") String token);

    /**
     * The Shop body and the ShopId in the path are separate arguments, so nothing here checks that
     * they refer to the same shop.
     */
    @POST("Apps/API/Shops/edit/ShopId/{ShopId}")
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    Call<Shop>   editShop(
            @Header("Authorization") String token,
            @Body Shop obj,
            @Path("ShopId") int ShopId);


}
