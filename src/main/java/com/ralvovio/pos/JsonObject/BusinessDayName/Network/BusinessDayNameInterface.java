/*
 * Talks to the server about the current business day. One call reads it and the other writes
 * changes back. Both take the Authorization value and the shop and device path values.
 */
package com.ralvovio.pos.JsonObject.BusinessDayName.Network;

import com.ralvovio.pos.JsonObject.BusinessDayName.BusinessDayName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BusinessDayNameInterface {
    /**
     * This call is a POST, and the body is typed Object, so the converter serializes whatever the
     * caller passes.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/BusinessDayName/getById/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<BusinessDayName> getBusinessDayName(@Header(value = "Authorization") String auth,
                                             @Path("ShopId") int ShopId,
                                             @Path("DeviceId") String DeviceId,
                                             @Body Object businessDayName);


    /**
     * Sends the whole object. The server's answer is returned as a fresh BusinessDayName instead
     * of updating the one passed in.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/BusinessDayName/update/ShopId/{ShopId}/DeviceId/{DeviceId}/FromSync/{FromSync}")
    Call<BusinessDayName> update(@Header(value = "Authorization") String auth,
                                 @Path("ShopId") int ShopId,
                                 @Path("DeviceId") String DeviceId,
                                 @Path("FromSync") Boolean FromSync,
                                 @Body BusinessDayName businessDayName);
}
