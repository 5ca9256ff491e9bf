/*
 * Keeps the running application object in a static field once it is created, so code without a
 * context of its own can reach it. It builds one shared Volley queue on first use, and screen
 * tracking only writes an info log line.
 */
package com.elvavan.shrm.shrm;

import android.app.Application;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application; screens report themselves through trackScreen, which logs the screen name.
 */
public class MyApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApp instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * The one request queue every screen sends through, so no request starts dispatcher threads of
     * its own.
     */
    public synchronized RequestQueue getRequestQueue() {
        // Built lazily on the first call. The method is synchronized, so two threads asking at
        // once still end up with the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public void trackScreen(String screenName) {
        Log.i("Analytics", "screen: " + screenName);
    }
}
