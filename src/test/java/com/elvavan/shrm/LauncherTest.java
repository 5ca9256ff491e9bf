/*
 * Checks where the launch screen sends the user. It resolves the package's launch intent, runs the
 * splash activity, lets three seconds of main-looper time pass, and reads the activity the splash
 * started. With no session, the login screen opens with a non-empty player id. After login("1"),
 * the news feed opens and the menu's static notification title becomes "News Feed".
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.elvavan.shrm.shrm.ConversationActivity;
import com.elvavan.shrm.shrm.Launcher_Activity;
import com.elvavan.shrm.shrm.Login_Activity;
import com.elvavan.shrm.shrm.Menu_Activity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends AppTest {

    private Intent launchAndWait() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must resolve to the splash activity, or the rest of the test would
        // exercise a different entry point.
        assertEquals(Launcher_Activity.class.getName(), launch.getComponent().getClassName());
        Launcher_Activity splash = Robolectric.buildActivity(Launcher_Activity.class, launch).setup().get();
        // idleFor advances the paused main looper's clock, so anything the splash posts with a
        // delay of up to three seconds runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedOutOpensLoginWithPlayerId() {
        Intent next = launchAndWait();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("PLAYER_ID").length() > 0);
    }

    @Test
    public void loggedInOpensNewsFeed() {
        login("1");
        Intent next = launchAndWait();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("News Feed", Menu_Activity.notificationTitle);
    }
}
