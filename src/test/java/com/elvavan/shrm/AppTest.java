/*
 * Base for the app's Robolectric tests. Before each test a new StubServer starts on a free port
 * and ApiEndpoints.baseUrl is pointed at it; after each test it is stopped, so every test gets its
 * own server instance. The static helpers drive the main looper until asynchronous replies land,
 * read TextView text, and cut the network off. login writes the same preferences a login stores,
 * copying them from a row of the server's users table.
 */
package com.elvavan.shrm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.elvavan.shrm.server.StubServer;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the stand-in backend for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl;
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (where Volley delivers) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second wall-clock limit makes a condition that never holds fail with "timed out"
        // instead of hanging. Each pass idles the main looper so queued deliveries run, then
        // sleeps 10 ms so network threads can progress.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** No active network, as NetworkUtil reads it. */
    public static void offline(Context context) {
        // Only the ConnectivityManager shadow changes and the server keeps running. Tests can
        // therefore tell the offline path apart from a failed request.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Stores the preferences a login stores, for the stand-in's user with this id. */
    protected JsonObject login(String userId) {
        // The first row whose userid string matches wins.
        for (JsonElement e : server.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!u.get("userid").getAsString().equals(userId)) continue;
            AppUtils.savePreference(app, "login_status", "yes");
            // Each pair maps a preference key to the user's JSON field; for example, first_name is
            // filled from user_first_name. A field missing from the row makes u.get return null,
            // and getAsString then throws.
            String[][] keys = {{"userid", "userid"}, {"username", "username"}, {"first_name", "user_first_name"},
                    {"last_name", "user_last_name"}, {"email", "email"}, {"mobile", "mobile"}, {"address", "address"},
                    {"notifcation_status", "notifcation_status"}, {"image", "image"}, {"company", "company"},
                    {"designation", "designation"}, {"user_status", "user_status"}};
            for (String[] k : keys) AppUtils.savePreference(app, k[0], u.get(k[1]).getAsString());
            return u;
        }
        // Reached only when no row in the users table matched.
        throw new AssertionError("no user " + userId);
    }
}
