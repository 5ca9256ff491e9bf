/*
 * Tests the notifications list and how opened pushes are routed. openList builds the list screen
 * and waits for its two rows. push hands a payload to OneSignal's open handler and returns the
 * queued screen once one names a class. Routing goes by menu_id: a known id opens its screen, and
 * a launchURL also opens the link. An unknown id opens chat only when sender_id is present, and
 * the notifications id resets the unread count. Routing tests log in and start the launcher first,
 * and the After hook clears the static title and active flag.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.AgendaActivity;
import com.elvavan.shrm.shrm.ChatActivity;
import com.elvavan.shrm.shrm.Launcher_Activity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.elvavan.shrm.shrm.NotificationActivity;
import com.elvavan.shrm.shrm.SpeakerActivity;
import com.onesignal.OneSignal;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationTest extends AppTest {

    @After
    public void resetStatics() {
        Menu_Activity.notificationTitle = null;
        AppUtils.active = false;
    }

    private ListView openList() {
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, new Intent(app, NotificationActivity.class)).setup().get();
        assertEquals("NOTIFICATIONS", text(a.getWindow().getDecorView(), R.id.toolbar_title));
        ListView list = a.findViewById(R.id.listViewNotification);
        // The server holds two notifications, so exactly two rows mean loading has finished.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }


    /** Hands a push to the app as the push service does, and returns the screen it opens (started last). */
    private Intent push(String data) throws Exception {
        OneSignal.handleNotificationOpened("Hello", new JSONObject(data), false);
        // The wait ends only once the next queued intent names a screen class.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null && shadowOf(app).peekNextStartedActivity().getComponent() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void launch() {
        Robolectric.buildActivity(Launcher_Activity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    @Test
    public void listShowsNotificationsNewestFirst() {
        login("1");
        ListView list = openList();
        // Rows come newest first: the first has a URL and link icon, and the second has neither.
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("Keynote moved", text(first, R.id.txtNotificationTitle));
        assertEquals("The keynote is now in Hall A.", text(first, R.id.txtNotification));
        assertEquals("https://example.org/agenda", text(first, R.id.txtNotificationUrl));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageNotificationUrl).getVisibility());
        assertEquals("Welcome", text(second, R.id.txtNotificationTitle));
        assertEquals(View.GONE, second.findViewById(R.id.txtNotificationUrl).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.imageNotificationUrl).getVisibility());
    }

    @Test
    public void listFallsBackToCacheOfflineAndOnError() {
        login("1");
        openList();
        // A server row is removed after the first load, so the later lists that still show two
        // rows, offline and with an unreachable URL, must come from the cached copy.
        server.table("notifications").remove(0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        openList();
        shadowOf(cm).setActiveNetworkInfo(network);
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        openList();
    }

    @Test
    public void pushOpensTheScreenItNames() throws Exception {
        login("1");
        launch();
        // menu_id 3 routes to the speaker screen.
        assertEquals(SpeakerActivity.class.getName(), push("{\"menu_id\":\"3\"}").getComponent().getClassName());
    }

    @Test
    public void aChatPushWithoutSenderOpensNothing() throws Exception {
        login("1");
        launch();
        CountDownLatch crashed = new CountDownLatch(1);
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A crash on any thread counts the latch down, so waiting one second without a count shows
        // none happened.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.countDown());
        try {
            OneSignal.handleNotificationOpened("Hello", new JSONObject().put("menu_id", "999"), false);
            assertFalse(crashed.await(1, TimeUnit.SECONDS));
        } finally {
            // Restores the earlier handler so later tests keep the usual crash handling.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushOpensLinkChatOrNotifications() throws Exception {
        Menu_Activity.notificationTitle = null; // as at app start: another class may have left a title
        login("1");
        launch();
        // menu_id 1 with a launchURL opens the agenda screen and then a VIEW intent for the URL.
        assertEquals(AgendaActivity.class.getName(), push("{\"menu_id\":\"1\",\"launchURL\":\"https://example.org/live\"}").getComponent().getClassName());
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.org/live"), link.getData());

        // An unknown menu_id with a sender opens chat, with the sender as receiver and the
        // sender's name as title.
        Intent chat = push("{\"menu_id\":\"999\",\"sender_id\":\"2\",\"sender_name\":\"Vikram Shah\"}");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("receiver"));
        assertEquals("Vikram Shah", chat.getStringExtra("CHAT_TITLE"));

        // Seeding an unread count of 2 shows that opening notifications through a push resets it
        // to "0".
        AppUtils.savePreference(app, "not_count", "2");
        assertEquals(NotificationActivity.class.getName(), push("{\"menu_id\":\"10\"}").getComponent().getClassName());
        assertEquals("0", AppUtils.getPreference(app, "not_count"));
        assertEquals("Notifications", Menu_Activity.notificationTitle);
    }
}
