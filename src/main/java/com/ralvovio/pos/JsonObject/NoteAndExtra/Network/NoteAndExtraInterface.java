/*
 * Declares the Retrofit endpoints for adding or editing, deleting and listing note-and-extra
 * records on the server. Each method posts a JSON body with an Authorization header and fills the
 * same four path segments (shop, device, user type and key) into its URL. Retrofit generates the
 * implementation, and the returned Call does nothing until the caller executes or enqueues it.
 */
package com.ralvovio.pos.JsonObject.NoteAndExtra.Network;

import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NoteAndExtraInterface {
    /**
     * The body object is written by the converter the Retrofit instance was built with. Path
     * values are URL-encoded, and a null DeviceId or QRKey makes Retrofit throw
     * IllegalArgumentException when the method is invoked.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/NotesAndExtra/addEdit/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<NoteAndExtra2> addEditItem(@Header("Authorization") String token,
                                    @Path("ShopId") int ShopId,
                                    @Path("DeviceId") String DeviceId,
                                    @Path("UserType") int UserType,
                                    @Path("QRKey") String QRKey,
                                    @Body NoteAndExtra2 noteAndExtra);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/NotesAndExtra/delete/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<NoteAndExtra2> delete(@Header("Authorization") String token,
                                    @Path("ShopId") int ShopId,
                                    @Path("DeviceId") String DeviceId,
                                    @Path("UserType") int UserType,
                                    @Path("QRKey") String QRKey,
                                    @Body NoteAndExtra2 notesAndExtraEntity);

    /**
     * getAll accepts any object as its body and expects a JSON array back, with each element
     * mapped to a NoteAndExtra2.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("Apps/API/NotesAndExtra/getAll/ShopId/{ShopId}/DeviceId/{DeviceId}/UserType/{UserType}/QRKey/{QRKey}")
    Call<List<NoteAndExtra2>> getAll(@Header("Authorization") String token,
                                     @Path("ShopId") int ShopId,
                                     @Path("DeviceId") String DeviceId,
                                     @Path("UserType") int UserType,
                                     @Path("QRKey") String QRKey,
                                     @Body Object obj);

}
