/*
 * Declares the Retrofit endpoints that read and write a shop's printer design settings. Each
 * method returns a Call that the caller must execute or enqueue. Both take the same four path
 * values plus an Authorization header.
 */
package com.ralvovio.pos.JsonObject.PrinterSetting.Network;

import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PrinterDesignSettingInterface {

    @GET("Apps/API/PrinterDesign/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<PrinterDesignSetting> getAll(@Header("Authorization") String BasicAuth,
                                      @Path("ShopId") int shopId,
                                      @Path("DeviceId") String DeviceId,
                                      @Path("UserType") int UserType,
                                      @Path("QRKey") String QRKey);



    /**
     * Sends obj as the request body, serialized by the converter configured on the Retrofit
     * client, and expects a design in the same shape back.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/PrinterDesign/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<PrinterDesignSetting> addEdit(@Header("Authorization") String BasicAuth,
                                       @Path("ShopId") int shopId,
                                       @Path("DeviceId") String DeviceId,
                                       @Path("UserType") int UserType,
                                       @Path("QRKey") String QRKey,
                                       @Body PrinterDesignSetting obj);


}
