/*
 * Declares three Retrofit calls to the billing API: a bulk upload of bills, a refund save, and a
 * lookup of one bill before it is refunded. Retrofit generates the implementation at runtime.
 * Shop, device, day name and bill number go into URL path segments, and the Authorization value is
 * passed in by the caller as a header on every request. Each returned Call does nothing until the
 * caller executes or enqueues it.
 */
package com.ralvovio.pos.JsonObject.BillingNew.Netwotk;

import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BillingNewInterface {
    /**
     * Posts the whole list as one JSON array and expects a list back. A null FromSync makes
     * Retrofit throw, because path values must not be null; a DeviceId containing a slash is
     * percent-encoded rather than splitting the path.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/Billing/addNew/ShopId/{ShopId}/DeviceId/{DeviceId}/FromSync/{FromSync}")
    Call<List<BillingNew>> AddNew(@Header(value = "Authorization") String auth,
                                  @Path("ShopId") int ShopId,
                                  @Path("DeviceId") String DeviceId,
                                  @Path("FromSync") Boolean FromSync,
                                  @Body List<BillingNew> billingNew);

    /**
     * The bill is identified twice, once by the day name and bill number in the path and once by
     * the body. A null BillingNumber fails before any request is sent.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/Billing/saveRefund/ShopId/{ShopId}/DeviceId/{DeviceId}/DayName/{DayName}/BillingNumber/{BillingNumber}")
    Call<BillingNew> SaveRefund(@Header(value = "Authorization") String auth,
                                @Path("ShopId") int ShopId,
                                @Path("DeviceId") String DeviceId,
                                @Path("DayName") String DayName,
                                @Path("BillingNumber") Integer BillingNumber,
                                @Body BillingNew billingNew);


    /**
     * The Content-Type header is sent even though a GET carries no body here.
     */
    @GET("Apps/API/Billing/getBillingForReFund/ShopId/{ShopId}/DeviceId/{DeviceId}/DayName/{DayName}/BillingNumber/{BillingNumber}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Call<BillingNew> getBillingForRefund(@Header(value = "Authorization") String auth,
                                         @Path("ShopId") int ShopId,
                                         @Path("DeviceId") String DeviceId,
                                         @Path("DayName") String DayName,
                                         @Path("BillingNumber") Integer BillingNumber);
}
