/*
 * Declares one Retrofit call that POSTs a Gson JSON body to the authenticate path, puts the
 * integer type into the URL, and parses the reply as SignIn_Response.
 */
package com.ralvovio.pos.JsonObject.Login.SiginIn.Network;

import com.google.gson.JsonObject;
import com.ralvovio.pos.JsonObject.Login.SiginIn.SignIn_Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SignInInterface {
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/Account/API/authenticate/type/{type}")
    Call<SignIn_Response> SignIn(@Body JsonObject jsonObject, @Path("type") int type );
}
