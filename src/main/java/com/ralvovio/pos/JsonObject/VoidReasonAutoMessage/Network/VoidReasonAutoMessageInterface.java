/*
 * Declares Retrofit calls to a remote API for void-reason auto messages: fetch all, add or edit,
 * and delete. Each call is a JSON POST. Its path carries the shop id, device id, user type and QR
 * key. The caller's hash goes in the Authorization header, and a VoidReasonAutoMessage is sent as
 * the body.
 */
package com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.Network;

import com.ralvovio.pos.JsonObject.VoidReasonAutoMessage.VoidReasonAutoMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VoidReasonAutoMessageInterface
{

	/*----------------------------------- get Method Section -----------------------------------------------------*/

	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST("Apps/API/VoidReasonAutoMessage/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
	Call<List<VoidReasonAutoMessage>> getAll(@Header("Authorization") String customerHash, @Path("ShopId") int ShopId, @Path("DeviceId") String DeviceId,
			@Path("UserType") int UserType, @Path("QRKey") String qrKey, @Body VoidReasonAutoMessage voidReasonAutoMessage);


	/*----------------------------------- add Method Section -----------------------------------------------------*/

	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST("Apps/API/VoidReasonAutoMessage/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
	Call<VoidReasonAutoMessage> addEdit(@Header("Authorization") String customerHash, @Path("ShopId") int ShopId, @Path("DeviceId") String DeviceId,
			@Path("UserType") int UserType, @Path("QRKey") String qrKey, @Body VoidReasonAutoMessage voidReasonAutoMessage);


	/*----------------------------------- delete Method Section -----------------------------------------------------*/

	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST("Apps/API/VoidReasonAutoMessage/delete/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
	Call<VoidReasonAutoMessage> delete(@Header("Authorization") String customerHash, @Path("ShopId") int ShopId, @Path("DeviceId") String DeviceId,
			@Path("UserType") int UserType, @Path("QRKey") String qrKey, @Body VoidReasonAutoMessage voidReasonAutoMessage);

}
