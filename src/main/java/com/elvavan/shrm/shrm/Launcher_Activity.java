/*
 * Splash screen shown without title bar or status bar. onCreate creates a NotificationHandler,
 * asks OneSignal for ids through LauncherPlayerIdListener, and posts LauncherNavigationTask with a
 * 3000 ms delay on a handler created on the main thread. onDestroy clears that handler.
 * Notifications passed to the listener method are ignored here.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.elvavan.shrm.R;
import com.elvavan.shrm.network.NotificationHandler;
import com.elvavan.shrm.network.NotificationListener;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class Launcher_Activity extends AppCompatActivity implements NotificationListener {

    Context context;
    String playerId;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_launcher);

        context = this;
        new NotificationHandler(context);

        handler = new Handler();
        OneSignal.idsAvailable(new LauncherPlayerIdListener(this));

        // Kept on the handler field so onDestroy can remove this pending task.
        handler.postDelayed(new LauncherNavigationTask(this), 3000);

    }

    @Override

    public void onNotification(String title, JSONObject data, boolean isActive) {

    }

    /** Leaving the splash screen early drops its pending move to the next screen. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Launcher Screen");
    }
}
