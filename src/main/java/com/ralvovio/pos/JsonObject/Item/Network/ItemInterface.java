/*
 * Retrofit service for catalog items with three calls: add or edit, delete, and list. Each posts
 * JSON with an Authorization header and puts shop, device, user type and QR key in the path. Each
 * takes an Item2 body, which Gson serializes under its annotated field names.
 */
package com.ralvovio.pos.JsonObject.Item.Network;

import com.ralvovio.pos.JsonObject.Item.Item2;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ItemInterface {

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/Items/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<Item2> addEditItem(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String Password,
            @Body Item2 body
    );

    /**
     * Sends a whole Item2 as the body, so the server receives every serialized field of the item,
     * not just an identifier.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/Items/delete/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<Item2> delete(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String Password,
            @Body Item2 body
    );

    /**
     * Requires an Item2 body even though it returns the full list.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/Items/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<List<Item2>> getAll(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String Password,
            @Body Item2 body
    );
}
