/*
 * Boots the app the way the launcher would and reports where the splash leads. A StubServer on a
 * free port becomes the app's base URL, and the manifest's launcher component is built and set up
 * as an activity. The main looper is then advanced three seconds so the splash's delayed start
 * fires. The activity the splash started is built from that intent, and its class name is printed.
 */
package com.elvavan.shrm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.elvavan.shrm.server.StubServer;
import com.elvavan.shrm.settings.ApiEndpoints;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the stand-in backend on 127.0.0.1, then the app as Android starts it, from the
 * manifest's launcher intent; after the splash's 3 s it prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so the real address is read back from
        // server.baseUrl rather than fixed.
        StubServer server = StubServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        android.app.Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + ", backend at " + server.baseUrl);
        // idleFor moves Robolectric's paused clock forward and runs the delayed runnables. Without
        // it, getNextStartedActivity returns null and next.getComponent() throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        android.app.Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
        System.out.println("Reached screen: " + screen.getClass().getSimpleName());
        server.stop();
    }
}
