/*
 * Declares the Retrofit endpoints that fetch report data. A Retrofit instance turns each method
 * into a Call, and the request is only sent when execute or enqueue runs on it. Every method takes
 * an Authorization header value and the same four path segments: ShopId, DeviceId, UserType and
 * QRKey. The date-range variants add start and end strings, which go into the URL as given with no
 * date parsing here. No method has a body parameter, so every input travels in the path or the
 * header, and the JSON reply is converted into the declared result type.
 */
package com.ralvovio.pos.JsonObject.Reports.Network;

import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.Reports.ExpressReport;
import com.ralvovio.pos.JsonObject.Reports.MainReports;
import com.ralvovio.pos.JsonObject.Reports.ReportsDetails;
import com.ralvovio.pos.JsonObject.Reports.ReportsDetailsByShiftObj;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReportsInterface {
    /**
     * Returns a single ReportsDetails for the start-to-end range. It is sent as a POST even though
     * it carries no request body.
     */
    @POST("Apps/API/Reports/getByDate/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}/DayNameStart/{DayNameStart}/DayNameEnd/{DayNameEnd}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<ReportsDetails> getDetailsByDate(@Header("Authorization") String headerAuth,
                                          @Path("ShopId") int shopId,
                                          @Path("DeviceId") String deviceId,
                                          @Path("UserType") int userType,
                                          @Path("QRKey") String qrKey,
                                          @Path("DayNameStart") String startDate,
                                          @Path("DayNameEnd") String endDate);
    /**
     * This overload of getExpressReport takes no date range. Both overloads share one method name,
     * so Java picks the endpoint by argument count: five arguments go to this URL, and seven go to
     * the URL that adds DayNameStart and DayNameEnd.
     */
    @GET("Apps/API/Reports/getExpress/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<ExpressReport> getExpressReport(@Header("Authorization") String headerAuth,
                                         @Path("ShopId") int shopId,
                                         @Path("DeviceId") String deviceId,
                                         @Path("UserType") int userType,
                                         @Path("QRKey") String qrKey);



    /**
     * Returns the same ExpressReport type as the overload above, but for the given day range.
     */
    @GET("Apps/API/Reports/getExpress/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}/DayNameStart/{DayNameStart}/DayNameEnd/{DayNameEnd}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<ExpressReport> getExpressReport(@Header("Authorization") String headerAuth,
                                         @Path("ShopId") int shopId,
                                         @Path("DeviceId") String deviceId,
                                         @Path("UserType") int userType,
                                         @Path("QRKey") String qrKey,
                                         @Path("DayNameStart") String startDate,
                                         @Path("DayNameEnd") String endDate);

    /**
     * Unlike the others, this call returns a list of MainReports rather than a single object, and
     * it takes no date range.
     */
    @POST("Apps/API/Reports/getMain/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<List<MainReports>> getMain(@Header("Authorization") String headerAuth,
                                    @Path("ShopId") int shopId,
                                    @Path("DeviceId") String deviceId,
                                    @Path("UserType") int userType,
                                    @Path("QRKey") String qrKey);

    /**
     * Shares its ReportsDetailsByShiftObj result type with getReportsByShift, so one parser serves
     * both. priceType is sent as an int segment; for example, 2 yields .../PriceType/2.
     */
    @POST("Apps/API/Reports/getByDateAndPriceType/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}/DayNameStart/{DayNameStart}/DayNameEnd/{DayNameEnd}/PriceType/{PriceType}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<ReportsDetailsByShiftObj> getReportsByPriceType(@Header("Authorization") String headerAuth,
                                                         @Path("ShopId") int shopId,
                                                         @Path("DeviceId") String deviceId,
                                                         @Path("UserType") int userType,
                                                         @Path("QRKey") String qrKey,
                                                         @Path("DayNameStart") String startDate,
                                                         @Path("DayNameEnd") String endDate,
                                                         @Path("PriceType")int priceType);
    /**
     * Despite its name, the ShiftName segment is an int. A value of 1, for example, produces
     * .../ShiftName/1.
     */
    @POST("Apps/API/Reports/getByDateAndShiftName/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}/DayNameStart/{DayNameStart}/DayNameEnd/{DayNameEnd}/ShiftName/{ShiftName}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<ReportsDetailsByShiftObj> getReportsByShift(@Header("Authorization") String headerAuth,
                                                     @Path("ShopId") int shopId,
                                                     @Path("DeviceId") String deviceId,
                                                     @Path("UserType") int userType,
                                                     @Path("QRKey") String qrKey,
                                                     @Path("DayNameStart") String startDate,
                                                     @Path("DayNameEnd") String endDate,
                                                     @Path("ShiftName") int shiftName);


    /**
     * Returns raw BillingNew records rather than a summary object. serviceName is a String, and
     * Retrofit URL-encodes it into the last path segment.
     */
    @POST("Apps/API/Reports/getVoidReports/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}/DayNameStart/{DayNameStart}/DayNameEnd/{DayNameEnd}/ServiceName/{ServiceName}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<List<BillingNew>> getReportsByVoidServices(@Header("Authorization") String headerAuth,
                                                    @Path("ShopId") int shopId,
                                                    @Path("DeviceId") String deviceId,
                                                    @Path("UserType") int userType,
                                                    @Path("QRKey") String qrKey,
                                                    @Path("DayNameStart") String startDate,
                                                    @Path("DayNameEnd") String endDate,
                                                    @Path("ServiceName") String serviceName);
}
