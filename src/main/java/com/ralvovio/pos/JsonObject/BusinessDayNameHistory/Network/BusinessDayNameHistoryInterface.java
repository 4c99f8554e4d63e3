/*
 * Uploads business-day history records to the server, either a whole list in one request or a
 * single record. Both calls put shop and device into the path and take the Authorization value
 * from the caller.
 */
package com.ralvovio.pos.JsonObject.BusinessDayNameHistory.Network;

import com.ralvovio.pos.JsonObject.BusinessDayNameHistory.BusinessDayNameHistory;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BusinessDayNameHistoryInterface {
    /**
     * An empty list is still posted as an empty JSON array, and the server's list comes back as
     * the result.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/BusinessDayNameHistory/saveList/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<List<BusinessDayNameHistory>> saveAll(@Header(value = "Authorization") String auth,
                                               @Path("ShopId") int ShopId,
                                               @Path("DeviceId") String DeviceId,
                                               @Body List<BusinessDayNameHistory> businessDayNameHistory);


    /**
     * Sends one record; the server's copy is returned as a new object.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/BusinessDayNameHistory/save/ShopId/{ShopId}/DeviceId/{DeviceId}")
    Call<BusinessDayNameHistory> save(@Header(value = "Authorization") String auth,
                                               @Path("ShopId") int ShopId,
                                               @Path("DeviceId") String DeviceId,
                                               @Body BusinessDayNameHistory businessDayNameHistory);
}
