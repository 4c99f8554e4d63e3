package com.ralvovio.pos.JsonObject;

import android.os.Handler;
import android.os.Looper;

import com.ralvovio.pos.StaticConfig.Config;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two Retrofit clients of the app, built once on first use. Both read their root from
 * Config.getDomainAPI() (the backend_address resource): the app's own backend at that root, and
 * the Tap payments API under "tap/" of it. Their callbacks run on the main thread, as the callers
 * touch views there.
 */
public class Api_Client {

    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private static Retrofit retrofit;
    private static Retrofit retrofitTapCompany;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.getDomainAPI())
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized Retrofit getRetrofitTapCompany() {
        if (retrofitTapCompany == null) {
            retrofitTapCompany = new Retrofit.Builder()
                    .baseUrl(Config.getDomainAPI() + "tap/")
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitTapCompany;
    }
}
