package com.ralvovio.pos.JsonObject;

import com.ralvovio.pos.StaticConfig.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two Retrofit clients of the app, built once on first use. Both read their root from
 * Config.getDomainAPI() (the backend_address resource): the app's own backend at that root, and
 * the Tap payments API under "tap/" of it.
 */
public class Api_Client {

    private static Retrofit retrofit;
    private static Retrofit retrofitTapCompany;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.getDomainAPI())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized Retrofit getRetrofitTapCompany() {
        if (retrofitTapCompany == null) {
            retrofitTapCompany = new Retrofit.Builder()
                    .baseUrl(Config.getDomainAPI() + "tap/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitTapCompany;
    }
}
