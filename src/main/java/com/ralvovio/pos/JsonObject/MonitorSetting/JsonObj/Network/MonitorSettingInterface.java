/*
 * Declares the Retrofit calls for monitor settings. Each POSTs to a path under Apps/API with the
 * shop and device ids in the URL, takes the Authorization header as a per-call argument, and sends
 * any body object that the configured converter can serialize. addEdit and
 * getAllMonitorForSettings also put monitor id, user type and QR key into the path and return
 * MonitorPriorityAndItemSetting; the two getAll calls return plain lists.
 */
package com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.Network;

import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorItemsSettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPriorityAndItemSetting;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPrioritySettings;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MonitorSettingInterface {

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/MonitorPrioritySettings/addEdit"
            + "/ShopId/{ShopId}"
            + "/DeviceId/{DeviceId}"
            + "/MonitorId/{MonitorId}"
            + "/UserType/{UserType}"
            + "/QRKey/{QRKey}")
    Call<MonitorPriorityAndItemSetting> addEdit(@Header("Authorization") String authHeader, @Path("ShopId") int ShopId, @Path("DeviceId") String DeviceId, @Path("MonitorId") int MonitorId, @Path("UserType") int UserType, @Path("QRKey") String QRKey, @Body Object Lang);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/MonitorPrioritySettings/getAllForSetting"
            + "/ShopId/{ShopId}"
            + "/DeviceId/{DeviceId}"
            + "/MonitorId/{MonitorId}"
            + "/UserType/{UserType}"
            + "/QRKey/{QRKey}")
    Call<MonitorPriorityAndItemSetting> getAllMonitorForSettings(@Header("Authorization") String authHeader, @Path("ShopId") int ShopId, @Path("DeviceId") String DeviceId, @Path("MonitorId") int MonitorId, @Path("UserType") int UserType, @Path("QRKey") String QRKey, @Body Object Lang);

    /**
     * The result type is a List, so the response body must be a JSON array.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/MonitorPrioritySettings/getAll"
            + "/ShopId/{ShopId}"
            + "/DeviceId/{DeviceId}")
    Call<List<MonitorPrioritySettings>> getAllMonitorPrioritySettings(@Header("Authorization") String authHeader, @Path("ShopId") int ShopId, @Path("DeviceId") String DeviceId, @Body Object Lang);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("Apps/API/MonitorItemsSettings/getAll"
            + "/ShopId/{ShopId}"
            + "/DeviceId/{DeviceId}")
    Call<List<MonitorItemsSettings>> getAllMonitorItemsSettings(@Header("Authorization") String authHeader, @Path("ShopId") int ShopId, @Path("DeviceId") String DeviceId, @Body Object Lang);

}
