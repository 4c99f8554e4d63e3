package com.ralvovio.pos;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the one Volley request queue of the process. It is built lazily on the application
 * context, so a caller's Activity is never kept alive by it. MyApplication.getInstance hands out
 * this same object. The queue is put together from HurlStack directly: Volley.newRequestQueue
 * also refers to the Apache HTTP client, which current Android versions no longer carry.
 */
public class MySingleton {

    private static MySingleton instance;
    private final Context context;
    private RequestQueue requestQueue;

    private MySingleton(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleton(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
