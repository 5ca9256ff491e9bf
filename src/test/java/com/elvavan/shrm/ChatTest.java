/*
 * Covers the attendee list and one-to-one chat against the StubServer. It checks listing, caching
 * and searching attendees, opening a chat from a row, showing history on the left or right by
 * sender, sending, and pushed messages through OneSignal's notification-opened path. Flags held in
 * AppUtils and Menu_Activity statics persist across tests, so resetStatics clears them after each
 * one. Helpers idle the main looper before reading views, because list and adapter updates are
 * posted there.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.android.volley.NetworkDispatcher;
import com.elvavan.shrm.model.AttendeeModel;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.AttendeesActivity;
import com.elvavan.shrm.shrm.ChatActivity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.elvavan.shrm.shrm.SponsorsActivity;
import com.onesignal.OneSignal;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTest {

    @After
    public void resetStatics() {
        // These statics outlive a single test, so values left set would leak into the next one.
        AppUtils.chatStarted = false;
        AppUtils.active = false;
        Menu_Activity.notificationTitle = null;
    }



    private AttendeesActivity attendees() {
        // Set before the activity starts; browseAttendees later expects the toolbar title to equal
        // this value.
        Menu_Activity.notificationTitle = "Attendees";
        AttendeesActivity a = Robolectric.buildActivity(AttendeesActivity.class, new Intent(app, AttendeesActivity.class)).setup().get();
        // Waiting for two rows also means the attendees request has completed.
        waitFor(() -> list(a).getCount() == 2);
        return a;
    }

    private static ListView list(Activity a) {
        // Idling first applies filter results or adapter updates posted to the main looper before
        // the ListView is read.
        shadowOf(Looper.getMainLooper()).idle();
        return a.findViewById(R.id.listViewAttendee);
    }

    private static Intent chatWith(String id, String name) {
        // Only the receiver id and the title are passed, the two extras the chat screen is shown
        // to read.
        return new Intent().putExtra("receiver", id).putExtra("CHAT_TITLE", name);
    }

    private ChatActivity chat(Intent intent, int messages) {
        intent.setClass(app, ChatActivity.class);
        ChatActivity c = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The adapter can still be null before the history reply arrives, hence the null check
        // before the count.
        waitFor(() -> messages(c).getAdapter() != null && messages(c).getAdapter().getItemCount() == messages);
        return c;
    }

    private static RecyclerView messages(Activity c) {
        return c.findViewById(R.id.chatList);
    }

    private static View message(Activity c, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewByPosition returns only attached views, and null for any other position.
        return messages(c).getLayoutManager().findViewByPosition(i);
    }

    private static long dispatchers() {
        // Counts live Volley NetworkDispatcher threads across the JVM. Starting a RequestQueue
        // starts its own dispatchers, so an unchanged count shows the send reused an existing
        // queue.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    private static void assertLeft(View row, String name, String text, String time) {
        // Every row holds both containers and hides one: the other person's messages go left and
        // one's own go right. A null time skips the time check.
        assertEquals(View.VISIBLE, row.findViewById(R.id.left_container).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.right_container).getVisibility());
        assertEquals(name, text(row, R.id.txt_left_name));
        assertEquals(text, text(row, R.id.txt_left));
        if (time != null) assertEquals(time, text(row, R.id.txt_left_time));
    }

    private static void assertRight(View row, String text, String time) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.right_container).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.left_container).getVisibility());
        assertEquals(text, text(row, R.id.txt_right));
        if (time != null) assertEquals(time, text(row, R.id.txt_right_time));
    }

    @Test
    public void browseAttendees() {
        login("1");
        AttendeesActivity a = attendees();
        assertEquals("Attendees", text(a.getWindow().getDecorView(), R.id.toolbar_title));
        View row = list(a).getChildAt(0);
        assertEquals("Vikram Shah", text(row, R.id.txtAttendeeName));
        assertEquals("Talent Lead", text(row, R.id.txtAttendeeDesignation));
        assertEquals("vikram.shah@example.com", text(row, R.id.txtAttendeeEmail));
        assertEquals("Meera Iyer", text(list(a).getChildAt(1), R.id.txtAttendeeName));
        assertEquals("Meera Iyer", ((AttendeeModel) list(a).getItemAtPosition(1)).getAttendeeName());
    }

    @Test
    public void attendeesComeFromCacheOnErrorAndOffline() {
        login("1");
        attendees();
        server.stop();
        attendees();
        offline(app);
        assertEquals("Meera Iyer", text(list(attendees()).getChildAt(1), R.id.txtAttendeeName));
    }

    @Test
    public void searchAttendeesByNameDesignationOrEmail() {
        login("1");
        AttendeesActivity a = attendees();
        // Matching ignores case and covers the name, the designation and the email. Each case must
        // narrow the list to exactly one row.
        String[][] cases = {{"iyer", "Meera Iyer"}, {"TALENT", "Vikram Shah"}, {"Meera.Iyer@", "Meera Iyer"}};
        for (String[] c : cases) {
            ((EditText) a.findViewById(R.id.SearchEdittext)).setText(c[0]);
            assertEquals(1, list(a).getCount());
            assertEquals(c[1], text(list(a).getChildAt(0), R.id.txtAttendeeName));
        }
    }

    @Test
    public void startChatFromAttendee() {
        login("1");
        AttendeesActivity a = attendees();
        list(a).getChildAt(0).findViewById(R.id.imageChat).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The chat icon passes the attendee's id as receiver and the attendee's name as
        // CHAT_TITLE.
        assertEquals("2", next.getStringExtra("receiver"));
        assertEquals("Vikram Shah", next.getStringExtra("CHAT_TITLE"));
    }

    @Test
    public void chatHistoryShowsBothSides() {
        login("1");
        ChatActivity c = chat(chatWith("2", "Vikram Shah"), 2);
        assertEquals("Vikram Shah", text(c.getWindow().getDecorView(), R.id.toolbar_title));
        // The time is shown as a date line and a time line, separated by a newline.
        assertLeft(message(c, 0), "Vikram Shah", "Hi Asha, see you at the keynote?", "01 Jun 25\n08:00 AM");
        assertRight(message(c, 1), "Yes, front row!", "01 Jun 25\n08:05 AM");
    }

    @Test
    public void sendMessageReachesTheOtherPerson() {
        login("1");
        ChatActivity c = chat(chatWith("2", "Vikram Shah"), 2);
        long dispatchers = dispatchers();
        ((EditText) c.findViewById(R.id.etxt_message)).setText("Lunch after?");
        c.findViewById(R.id.btn_send).performClick();
        waitFor(() -> messages(c).getAdapter().getItemCount() == 3);
        assertEquals("a send starts no request threads of its own", dispatchers, dispatchers());
        assertRight(message(c, 2), "Lunch after?", null);
        assertEquals("", text(c.getWindow().getDecorView(), R.id.etxt_message));
        assertEquals(3, server.table("chats").size());

        // Logging in as user 2 and reopening the thread with user 1 loads three messages from the
        // same chats table. The sent one now appears on the left.
        login("2");
        assertLeft(message(chat(chatWith("1", "Asha Rao"), 3), 2), "Asha Rao", "Lunch after?", null);
    }

    @Test
    public void emptyMessageSendsNothingAndOfflineTellsSo() {
        login("1");
        ChatActivity c = chat(chatWith("2", "Vikram Shah"), 2);
        offline(app);
        c.findViewById(R.id.btn_send).performClick();
        // An empty send raises no toast. A non-empty send while offline shows R.string.internet,
        // as does opening the chat offline, and the chats table stays at two rows.
        assertNull(ShadowToast.getLatestToast());
        ((EditText) c.findViewById(R.id.etxt_message)).setText("Lunch after?");
        c.findViewById(R.id.btn_send).performClick();
        assertEquals(app.getString(R.string.internet), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Robolectric.buildActivity(ChatActivity.class, chatWith("2", "Vikram Shah").setClass(app, ChatActivity.class)).setup();
        assertEquals(app.getString(R.string.internet), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("chats").size());
    }

    @Test
    public void receiveMessageWhileChatIsOpen() throws Exception {
        login("1");
        ChatActivity c = chat(chatWith("2", "Vikram Shah"), 2);
        JSONObject data = new JSONObject().put("menu_id", "999").put("sender_id", "2").put("sender_name", "Vikram Shah")
                .put("sender_image", "").put("sender_time", "2025-06-01 09:00:00");
        // A push whose sender is the open chat's partner is appended to the open list at once: the
        // count is asserted without waiting.
        OneSignal.handleNotificationOpened("Are you coming?", data, true);
        assertEquals(3, messages(c).getAdapter().getItemCount());
        assertLeft(message(c, 2), "Vikram Shah", "Are you coming?", "01 Jun 25\n09:00 AM");

        // a chat push from someone else, or a push for another screen, opens its own screen
        OneSignal.handleNotificationOpened("Hello", data.put("sender_id", "3").put("sender_name", "Meera Iyer"), true);
        assertEquals("3", nextStarted().getStringExtra("receiver"));
        // The test expects menu_id 13 to open SponsorsActivity.
        OneSignal.handleNotificationOpened("Hello", new JSONObject().put("menu_id", "13"), true);
        assertEquals(SponsorsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Neither push added anything to the open chat.
        assertEquals(3, messages(c).getAdapter().getItemCount());
    }

    private Intent nextStarted() {
        // Pushes start activities from the application, so the intent is read from the
        // application's shadow once one has appeared.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
