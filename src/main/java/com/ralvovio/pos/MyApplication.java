package com.ralvovio.pos;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application class. It keeps the application context for code that has no Context of
 * its own (StaticConfig.Config reads resources and preferences through it), and hands out the
 * shared Volley queue, which MySingleton holds.
 */
public class MyApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    /**
     * Null until the Application has been created.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static MySingleton getInstance(Context context) {
        return MySingleton.getInstance(context);
    }
}
