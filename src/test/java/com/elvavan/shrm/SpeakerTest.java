/*
 * Robolectric tests for the speaker grid, the speaker details screen and the question screen, run
 * against the base class's server. openSpeakers and openQandA log in and wait until three rows
 * exist. names and picassoLoaded advance the main looper clock by 100 ms before reading views, so
 * delayed deliveries land while waitFor keeps polling. The cache tests either point
 * ApiEndpoints.baseUrl at a failing path or go offline after a successful first load.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.shrm.QandAActivity;
import com.elvavan.shrm.shrm.SpeakerActivity;
import com.elvavan.shrm.shrm.SpeakerDetailsActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets every row be laid out as a child view, which names depends on because it
 * only counts existing children.
 */
@Config(qualifiers = "h1000dp")
public class SpeakerTest extends AppTest {

    private static final String NINA = "Dr. Nina Kapoor", ROHAN = "Rohan Mehta", SARA = "Sara Thomas";

    private static void idle() {
        // Moving the clock runs main-looper tasks posted with delays of up to 100 ms, not just
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Texts of R.id.speaker_name in the list or grid rows. */
    private static List<String> names(AdapterView<?> list) {
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.speaker_name)).getText().toString());
        return out;
    }


    private SpeakerActivity openSpeakers() {
        login("1");
        SpeakerActivity a = Robolectric.buildActivity(SpeakerActivity.class, new Intent(app, SpeakerActivity.class)).setup().get();
        waitFor(() -> names(a.findViewById(R.id.grid_view)).size() == 3);
        return a;
    }

    /**
     * Clicks the grid row at position with item id 0, checks that the started intent targets the
     * details screen, and builds that screen from it.
     */
    private SpeakerDetailsActivity openDetails(int position) {
        SpeakerActivity a = openSpeakers();
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SpeakerDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SpeakerDetailsActivity.class, next).setup().get();
    }

    private QandAActivity openQandA(String speakerId) {
        login("1");
        Intent intent = new Intent(app, QandAActivity.class);
        // When speakerId is null no extra is set, so no speaker starts selected, which is what
        // questionChecks relies on.
        if (speakerId != null) intent.putExtra("SPEAKER_ID", speakerId);
        QandAActivity a = Robolectric.buildActivity(QandAActivity.class, intent).setup().get();
        waitFor(() -> names(a.findViewById(R.id.listViewSpeaker)).size() == 3);
        return a;
    }

    private static RadioButton radio(QandAActivity a, int row) {
        return ((AdapterView<?>) a.findViewById(R.id.listViewSpeaker)).getChildAt(row).findViewById(R.id.optionRad);
    }

    private static void send(QandAActivity a, String question) {
        ((EditText) a.findViewById(R.id.edtMessage)).setText(question);
        a.findViewById(R.id.btnSend).performClick();
    }

    /** Picasso batches its deliveries on a delay, so the clock has to move. */
    static boolean picassoLoaded(ImageView image) {
        idle();
        // The drawable is matched by its simple class name.
        return image.getDrawable() != null && image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }


    @Test
    public void browseSpeakers() {
        SpeakerActivity a = openSpeakers();
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        assertEquals(List.of(NINA, ROHAN, SARA), names(grid));
        ImageView photo = grid.getChildAt(0).findViewById(R.id.speaker_image);
        // The first speaker's photo ends up as a rounded bitmap drawable. The third speaker has no
        // photo and keeps the background made from R.drawable.speaker.
        waitFor(() -> photo.getDrawable() instanceof RoundedBitmapDrawable);
        ImageView none = grid.getChildAt(2).findViewById(R.id.speaker_image);
        assertEquals(R.drawable.speaker, shadowOf(none.getBackground()).getCreatedFromResId());
    }

    @Test
    public void speakersUseTheCacheOnErrorAndOffline() {
        openSpeakers();
        // Requests under "down/" fail, so this screen can only get its three rows from the cache
        // filled by openSpeakers.
        ApiEndpoints.baseUrl = server.baseUrl + "down/";
        SpeakerActivity failed = Robolectric.buildActivity(SpeakerActivity.class).setup().get();
        waitFor(() -> names(failed.findViewById(R.id.grid_view)).size() == 3);

        offline(app);
        SpeakerActivity offline = Robolectric.buildActivity(SpeakerActivity.class).setup().get();
        // The offline screen is read without waiting, so the cached list is shown during setup.
        assertEquals(List.of(NINA, ROHAN, SARA), names(offline.findViewById(R.id.grid_view)));
    }

    @Test
    public void turningTheScreenWhileLoadingClosesTheOldDialog() {
        login("1");
        ActivityController<SpeakerActivity> screen;
        AdapterView<?> before;
        synchronized (server) { // the stand-in answers once both screens have asked
            screen = Robolectric.buildActivity(SpeakerActivity.class, new Intent(app, SpeakerActivity.class)).setup();
            before = screen.get().findViewById(R.id.grid_view);
            Dialog loading = ShadowDialog.getLatestDialog();
            // Recreating destroys the first activity while its request is still unanswered, and
            // its loading dialog must be dismissed with it.
            screen.recreate();
            assertFalse(loading.isShowing());
        }
        AdapterView<?> after = screen.get().findViewById(R.id.grid_view);
        // Both the destroyed and the recreated grid end up with an adapter once the server
        // answers.
        waitFor(() -> before.getAdapter() != null && after.getAdapter() != null);
    }

    @Test
    public void detailsInARestoredProcessGoBackToTheList() {
        login("1");
        // Clearing the static list mimics a process in which the list screen never ran. The
        // details screen then finishes instead of showing position 1.
        SpeakerActivity.speakers = null;
        SpeakerDetailsActivity d = Robolectric.buildActivity(SpeakerDetailsActivity.class,
                new Intent(app, SpeakerDetailsActivity.class).putExtra("position", 1)).setup().get();
        assertTrue(d.isFinishing());
    }

    @Test
    public void speakerDetails() {
        SpeakerDetailsActivity d = openDetails(0);
        assertEquals(NINA, text(d, R.id.speaker_name));
        assertEquals("Professor of Organisational Behaviour", text(d, R.id.company));
        assertEquals("Delhi", text(d, R.id.lives));
        assertEquals("About " + NINA, text(d, R.id.aboutSpeaker));
        assertEquals("Researches how teams learn and change.", text(d, R.id.description));
        ImageView photo = d.findViewById(R.id.speaker_image);
        waitFor(() -> picassoLoaded(photo));

        // Connect opens the speaker's link with ACTION_VIEW.
        d.findViewById(R.id.connect).performClick();
        Intent twitter = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/example", twitter.getDataString());

        d.findViewById(R.id.qanda).performClick();
        Intent ask = shadowOf(d).getNextStartedActivity();
        assertEquals(QandAActivity.class.getName(), ask.getComponent().getClassName());
        // The question screen gets the speaker's id as a string extra.
        assertEquals("1", ask.getStringExtra("SPEAKER_ID"));

        d.findViewById(R.id.share).performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text lists the name, the photo URL, "Lives in" with the city, "Work At" with
        // the company field and "About" with the description, one per line.
        assertEquals(NINA + "\n" + server.baseUrl + "files/speaker.png\nLives in Delhi\nWork At Professor of Organisational Behaviour\n"
                + "About Researches how teams learn and change.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speakerWithoutLinkOrBio() {
        SpeakerDetailsActivity d = openDetails(2);
        // With no bio, the card is hidden and the image falls back to R.drawable.speaker. Connect
        // then only shows a toast and starts nothing.
        assertEquals(View.GONE, d.findViewById(R.id.speakerCardView).getVisibility());
        assertEquals(R.drawable.speaker, shadowOf(((ImageView) d.findViewById(R.id.speaker_image)).getDrawable()).getCreatedFromResId());
        d.findViewById(R.id.connect).performClick();
        assertEquals("Link is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void askASpeaker() {
        QandAActivity a = openQandA("2");
        assertEquals(List.of(NINA, ROHAN, SARA), names(a.findViewById(R.id.listViewSpeaker)));
        // Speaker id "2" preselects row 1.
        assertTrue(radio(a, 1).isChecked());
        send(a, "  How do you start a data team?  ");
        waitFor(() -> "Your query submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.edtMessage));
        JsonObject q = server.table("questions").get(0).getAsJsonObject();
        // The stored question is trimmed and comes from user 1 for speaker 2.
        assertEquals("1/2/How do you start a data team?", q.get("userid").getAsString() + "/" + q.get("speakerid").getAsString()
                + "/" + q.get("question").getAsString());

        // Choosing row 2 moves the selection, so the second question goes to speaker "3".
        radio(a, 2).performClick();
        send(a, "And learning?");
        waitFor(() -> server.table("questions").size() == 2 && text(a, R.id.edtMessage).isEmpty()); // the reply too: its toast must not land in the next test
        assertEquals("3", server.table("questions").get(1).getAsJsonObject().get("speakerid").getAsString());
    }

    @Test
    public void questionChecks() {
        QandAActivity a = openQandA(null);
        send(a, "Anyone?");
        // The speaker is checked before the message, and a blank message counts as empty.
        assertEquals("Please select speaker", ShadowToast.getTextOfLatestToast());
        radio(a, 0).performClick();
        send(a, "   ");
        assertEquals("Message can not be empty", ShadowToast.getTextOfLatestToast());
        offline(app);
        send(a, "Anyone?");
        // Offline, the screen's own check answers with two trailing spaces, and nothing reaches
        // the server.
        assertEquals("Please check your Internet Connection and try again  ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("questions").size());
    }

    @Test
    public void aShorterSpeakerListKeepsItsOwnSelection() {
        openQandA("3");
        // The earlier screen had its third row selected. The new, two-row screen must still take a
        // click on row 0.
        server.table("speakers").remove(2);
        QandAActivity a = Robolectric.buildActivity(QandAActivity.class, new Intent(app, QandAActivity.class)).setup().get();
        waitFor(() -> names(a.findViewById(R.id.listViewSpeaker)).size() == 2);
        radio(a, 0).performClick();
        assertTrue(radio(a, 0).isChecked());
    }

    @Test
    public void qandaSpeakersUseTheCacheOnErrorAndOffline() {
        openQandA(null);
        // The first openQandA filled the cache, so the failing URL and then offline mode must
        // still yield all three speakers.
        ApiEndpoints.baseUrl = server.baseUrl + "down/";
        openQandA(null);
        offline(app);
        assertEquals(List.of(NINA, ROHAN, SARA), names(openQandA(null).findViewById(R.id.listViewSpeaker)));
    }
}
