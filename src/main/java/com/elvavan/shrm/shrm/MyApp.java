package com.elvavan.shrm.shrm;

import android.app.Application;
import android.util.Log;

/**
 * The application; screens report themselves through trackScreen, which logs the screen name.
 */
public class MyApp extends Application {

    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public void trackScreen(String screenName) {
        Log.i("Analytics", "screen: " + screenName);
    }
}
