/*
 * Retrofit service for categories with three calls: add or edit, delete, and fetch all. Every call
 * posts JSON with an Authorization header and puts shop, device, user type and QR key in the URL
 * path, so each method needs the same credentials. The body of each is an untyped Object.
 */
package com.ralvovio.pos.JsonObject.Category.Network;

import com.ralvovio.pos.JsonObject.Category.Category2;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CategoryInterface {
    /**
     * The QRKey path segment is filled from the parameter named Password. Because the body is
     * typed Object, whatever the converter can serialize is sent.
     */
    @POST("Apps/API/Categories/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<Category2> addEdit(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String Password,
            @Body Object body
    );

    @POST("Apps/API/Categories/delete/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<Category2> delete(
            @Header("Authorization") String auth,
            @Path("ShopId") int ShopId,
            @Path("DeviceId") String DeviceId,
            @Path("UserType") int UserType,
            @Path("QRKey") String Password,
            @Body Object body
    );

    /**
     * Only this call returns a list. WithImage is a boolean path segment, so Retrofit writes it
     * into the URL as true or false.
     */
    @POST("Apps/API/Categories/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}/WithImage/{WithImage}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<List<Category2>> getAll(@Header("Authorization") String auth,
                                 @Path("ShopId") int ShopId,
                                 @Path("DeviceId") String DeviceId,
                                 @Path("UserType") int UserType,
                                 @Path("QRKey") String Password,
                                 @Path("WithImage") boolean WithImage,
                                 @Body Object body
    );
}
