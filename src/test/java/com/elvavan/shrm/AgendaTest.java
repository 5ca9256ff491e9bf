/*
 * Runs Robolectric tests for the agenda flow: the two-day paged list, its cache fallback,
 * expanding sessions that have sub-parts, search, adding a day's sessions to the calendar, and the
 * session detail screen with its video, rating, question and share actions. Each test logs in as
 * user "1", opens AgendaActivity against the test server and waits for the first page to fill.
 * Helpers then read the visible RecyclerView rows by their name text. Fragments attach and data
 * arrives asynchronously, so the helpers idle the main looper before every look.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.AgendaActivity;
import com.elvavan.shrm.shrm.AgendaSessionFragment;
import com.elvavan.shrm.shrm.QandAActivity;
import com.elvavan.shrm.shrm.Session_Activity;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall screen, so that every row of a day is laid out. rows() only sees the children the
 * RecyclerView has attached.
 */
@Config(qualifiers = "h1000dp")
public class AgendaTest extends AppTest {

    /**
     * Logs in, builds the activity through its full lifecycle and waits until page 0 has at least
     * one row, so callers can read rows straight away.
     */
    private AgendaActivity openAgenda() {
        login("1");
        AgendaActivity a = Robolectric.buildActivity(AgendaActivity.class, new Intent(app, AgendaActivity.class)).setup().get();
        waitFor(() -> page(a, 0) != null && rows(page(a, 0)).size() > 0);
        return a;
    }

    /**
     * Moves the main looper on by 100 ms so that posted work, such as fragment attachment and
     * adapter updates, runs before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Finds the attached AgendaSessionFragment whose "position" argument is i and whose view
     * exists. It returns null while the pager has not yet created that page, and waitFor relies on
     * this.
     */
    private static AgendaSessionFragment page(AgendaActivity a, int i) {
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AgendaSessionFragment && f.getArguments().getInt("position") == i && f.getView() != null)
                return (AgendaSessionFragment) f;
        return null;
    }

    /**
     * Returns the names of the attached rows in screen order. Parent rows carry session_name and
     * sub-part rows carry session_child_name, so both kinds appear in one list; for example, an
     * expanded "Breakout Tracks" is followed by its parts.
     */
    private static List<String> rows(AgendaSessionFragment f) {
        idle();
        RecyclerView rv = f.getView().findViewById(R.id.sessionlist);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.session_name);
            if (t == null) t = rv.getChildAt(i).findViewById(R.id.session_child_name);
            out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Finds a row's child by its position in rows(). A name that is not shown gives index -1,
     * getChildAt then returns null, and the caller's click throws.
     */
    private static View row(AgendaSessionFragment f, String name) {
        RecyclerView rv = f.getView().findViewById(R.id.sessionlist);
        return rv.getChildAt(rows(f).indexOf(name));
    }


    /**
     * Opens the agenda, taps the named day-1 row and builds Session_Activity from the intent that
     * tap started, after asserting the intent targets that class.
     */
    private Session_Activity openSession(String name) {
        AgendaActivity a = openAgenda();
        row(page(a, 0), name).findViewById(R.id.parentRow).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Session_Activity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Session_Activity.class, next).setup().get();
    }


    @Test
    public void agendaShowsOneDayPerPage() {
        AgendaActivity a = openAgenda();
        AgendaSessionFragment day1 = page(a, 0);
        assertEquals("12th February 2026", text(day1.getView(), R.id.agendaSessionDate));
        assertEquals(List.of("Registration and Breakfast", "Opening Keynote: The Future of Work", "Breakout Tracks"), rows(day1));
        View keynote = row(day1, "Opening Keynote: The Future of Work");
        assertEquals("09:30 AM - 10:30 AM", text(keynote, R.id.session_time));
        // On day 1 only the session with sub-parts shows pinBtn.
        assertEquals(View.INVISIBLE, keynote.findViewById(R.id.pinBtn).getVisibility());
        assertEquals(View.VISIBLE, row(day1, "Breakout Tracks").findViewById(R.id.pinBtn).getVisibility());
        // The back arrow is hidden on the first day, and the forward arrow is hidden on the last
        // day, as checked further down.
        assertEquals(View.INVISIBLE, day1.getView().findViewById(R.id.agendaBackwardBtn).getVisibility());

        day1.getView().findViewById(R.id.agendaForwardBtn).performClick();
        // The arrows move the pager one page in either direction.
        assertEquals(1, AgendaActivity.pager.getCurrentItem());
        AgendaSessionFragment day2 = page(a, 1);
        assertEquals("13th February 2026", text(day2.getView(), R.id.agendaSessionDate));
        assertEquals(List.of("Panel: Building Inclusive Workplaces", "Awards Night"), rows(day2));
        assertEquals(View.INVISIBLE, day2.getView().findViewById(R.id.agendaForwardBtn).getVisibility());
        day2.getView().findViewById(R.id.agendaBackwardBtn).performClick();
        assertEquals(0, AgendaActivity.pager.getCurrentItem());
    }

    @Test
    public void agendaUsesTheCacheOnErrorAndOffline() {
        // This first open fills the local cache from the live server.
        openAgenda();
        // Pointing baseUrl under "down/" makes the next request fail, so the three day-1 rows must
        // come from the cache.
        ApiEndpoints.baseUrl = server.baseUrl + "down/";
        AgendaActivity failed = Robolectric.buildActivity(AgendaActivity.class).setup().get();
        waitFor(() -> page(failed, 0) != null);
        assertEquals(3, rows(page(failed, 0)).size());

        // With no network the screen is built straight from the cache, with both days and three
        // day-1 rows, without any waiting.
        offline(app);
        AgendaActivity offline = Robolectric.buildActivity(AgendaActivity.class).setup().get();
        assertEquals(2, AgendaActivity.pager.getAdapter().getCount());
        assertEquals(3, rows(page(offline, 0)).size());
    }

    @Test
    public void sessionWithPartsExpandsAndCollapses() {
        AgendaActivity a = openAgenda();
        AgendaSessionFragment day1 = page(a, 0);
        // Tapping a session that has parts expands it in place and starts no detail screen.
        row(day1, "Breakout Tracks").findViewById(R.id.parentRow).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(List.of("Registration and Breakfast", "Opening Keynote: The Future of Work", "Breakout Tracks",
                "People Analytics in Practice", "Learning at Scale"), rows(day1));
        assertEquals("11:00 AM - 12:30 PM", text(row(day1, "Learning at Scale"), R.id.session_child_time));

        // The pin on an expanded parent collapses it back to three rows.
        row(day1, "Breakout Tracks").findViewById(R.id.pinBtn).performClick();
        assertEquals(3, rows(day1).size());
    }

    @Test
    public void searchKeepsMatchingSessions() {
        AgendaActivity a = openAgenda();
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView();
        // Matching ignores case, so "OPEN" finds the keynote.
        search.setQuery("OPEN", false);
        assertEquals(List.of("Opening Keynote: The Future of Work"), rows(page(a, 0)));
        // "R" keeps only the row whose name starts with R, even though "Breakout Tracks" and the
        // keynote also contain an r.
        search.setQuery("R", false);
        assertEquals(List.of("Registration and Breakfast"), rows(page(a, 0)));
        // An empty query brings back all three rows.
        search.setQuery("", false);
        assertEquals(3, rows(page(a, 0)).size());

        row(page(a, 0), "Breakout Tracks").findViewById(R.id.parentRow).performClick();
        // After expanding, "b" keeps the parent that starts with B together with its parts, even
        // though the part names contain no b.
        search.setQuery("b", false);
        assertEquals(List.of("Breakout Tracks", "People Analytics in Practice", "Learning at Scale"), rows(page(a, 0)));
    }

    @Test
    public void addShownDayToCalendar() {
        AgendaActivity a = openAgenda();
        // Granting the permissions first makes the menu action go straight to the confirmation
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The forward arrow switches to day 2, and the calendar action applies to the day being
        // shown.
        page(a, 0).getView().findViewById(R.id.agendaForwardBtn).performClick();
        idle();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.addcal, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Sessions successfully added to calendar!", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> events = shadowOf(a.getContentResolver()).getInsertStatements();
        // Day 2 has two sessions, so two events are inserted, each into the Events URI.
        assertEquals(2, events.size());
        assertEquals(CalendarContract.Events.CONTENT_URI, events.get(0).getUri());
        assertEquals("Panel: Building Inclusive Workplaces", events.get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals("Ballroom", events.get(1).getContentValues().getAsString(CalendarContract.Events.EVENT_LOCATION));
        assertEquals(TimeZone.getDefault().getID(), events.get(1).getContentValues().getAsString(CalendarContract.Events.EVENT_TIMEZONE));
        // The "cal1" preference marks day index 1 as added, and the icon turns grey to show it.
        assertEquals("yes", AppUtils.getPreference(app, "cal1"));
        assertEquals(R.drawable.ic_add_grey_24dp, shadowOf(toolbar.getMenu().findItem(R.id.addcal).getIcon()).getCreatedFromResId());

        // A second tap on the same day only shows a toast and inserts nothing more.
        toolbar.getMenu().performIdentifierAction(R.id.addcal, 0);
        assertEquals("Already added in calendar", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(a.getContentResolver()).getInsertStatements().size());

        // the other day is still to add
        page(a, 1).getView().findViewById(R.id.agendaBackwardBtn).performClick();
        idle();
        // Back on day 1 the icon is black again, because that day has not been added yet.
        assertEquals(R.drawable.ic_add_black_24dp, shadowOf(toolbar.getMenu().findItem(R.id.addcal).getIcon()).getCreatedFromResId());
        toolbar.getMenu().performIdentifierAction(R.id.addcal, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming for day 1 adds three more events, for five in total.
        assertEquals(5, shadowOf(a.getContentResolver()).getInsertStatements().size());
        // A newly opened agenda reads the stored flag, so the grey icon is still there after the
        // activity is recreated.
        Toolbar again = openAgenda().findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_add_grey_24dp, shadowOf(again.getMenu().findItem(R.id.addcal).getIcon()).getCreatedFromResId());
    }

    @Test
    public void calendarNeedsPermissionAndConfirmation() {
        AgendaActivity a = openAgenda();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_add_black_24dp, shadowOf(toolbar.getMenu().findItem(R.id.addcal).getIcon()).getCreatedFromResId());
        toolbar.getMenu().performIdentifierAction(R.id.addcal, 0);
        // Without the permissions, the action asks for both calendar permissions under request
        // code 17.
        assertEquals(17, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] asked = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        a.onRequestPermissionsResult(17, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denied result only shows the "PERMISSION_DENIED" toast.
        assertEquals("PERMISSION_DENIED", ShadowToast.getTextOfLatestToast());

        // A granted result goes on to the confirmation dialog.
        a.onRequestPermissionsResult(17, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to add all the sessions to the calendar?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling inserts nothing and leaves the day-0 flag unset.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals("", AppUtils.getPreference(app, "cal0"));
    }

    @Test
    public void sessionDetailsFromRowAndSubPart() {
        Session_Activity s = openSession("Opening Keynote: The Future of Work");
        assertEquals("Opening Keynote: The Future of Work", text(s.getWindow().getDecorView(), R.id.sessionName));
        assertEquals("09:30 AM to 10:30 AM", text(s.getWindow().getDecorView(), R.id.time));
        assertEquals("Hall A", text(s.getWindow().getDecorView(), R.id.location));
        assertEquals("How work, teams and careers are changing.", text(s.getWindow().getDecorView(), R.id.description));
        // The keynote has a video, so the video card is shown and the embedded player is given the
        // video's id.
        assertEquals(View.VISIBLE, s.findViewById(R.id.videoCardView).getVisibility());
        waitFor(() -> SpeakerTest.picassoLoaded(s.findViewById(R.id.sessionIcon)));
        YouTubePlayerSupportFragment video = (YouTubePlayerSupportFragment) s.getSupportFragmentManager().findFragmentById(R.id.youtube_layout);
        assertEquals("aBcDeFgHiJk", video.player.videoId);

        AgendaActivity a = openAgenda();
        row(page(a, 0), "Breakout Tracks").findViewById(R.id.parentRow).performClick();
        // Tapping a sub-part row opens its own detail screen, which shows the part's location and
        // an image card instead of a video card.
        row(page(a, 0), "People Analytics in Practice").performClick();
        Session_Activity part = Robolectric.buildActivity(Session_Activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("People Analytics in Practice", text(part.getWindow().getDecorView(), R.id.sessionName));
        assertEquals("Hall B", text(part.getWindow().getDecorView(), R.id.location));
        assertEquals(View.VISIBLE, part.findViewById(R.id.imageCardView).getVisibility());
        ImageView image = part.findViewById(R.id.image);
        waitFor(() -> SpeakerTest.picassoLoaded(image));
        assertEquals(View.GONE, part.findViewById(R.id.videoCardView).getVisibility());
    }

    /**
     * Opens the rating dialog, sets the stars and presses submit. It returns the dialog so callers
     * can check whether it closed.
     */
    private Dialog rate(Session_Activity s, float stars) {
        s.findViewById(R.id.rate).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((RatingBar) d.findViewById(R.id.ratingBarForDoct)).setRating(stars);
        d.findViewById(R.id.submitRatingIv).performClick();
        return d;
    }

    @Test
    public void rateSession() {
        Session_Activity s = openSession("Registration and Breakfast");
        Dialog d = rate(s, 4);
        waitFor(() -> "Rated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores user 1, session 1 and 4 stars, which the test joins as "1/1/4.0".
        JsonObject r = server.table("ratings").get(0).getAsJsonObject();
        assertEquals("1/1/4.0", r.get("userid").getAsString() + "/" + r.get("sessionid").getAsString() + "/" + r.get("rate").getAsString());
        assertFalse(d.isShowing());
        // After a successful rating the button only shows a toast.
        s.findViewById(R.id.rate).performClick();
        assertEquals("This session is already rated", ShadowToast.getTextOfLatestToast());

        // The reopened screen still refuses, so the rated state outlives the activity.
        Session_Activity reopened = openSession("Registration and Breakfast");
        reopened.findViewById(R.id.rate).performClick();
        assertEquals("This session is already rated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingChecksAndFailures() {
        Session_Activity s = openSession("Registration and Breakfast");
        // Half a star is refused on the device with "Please add rating". The final count of one
        // row shows that nothing was stored.
        rate(s, 0.5f);
        assertEquals("Please add rating", ShadowToast.getTextOfLatestToast());

        // A failing server gives "Connection slow" and keeps the dialog open for another try.
        ApiEndpoints.baseUrl = server.baseUrl + "down/";
        Dialog d = rate(s, 3);
        waitFor(() -> "Connection slow".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.isShowing());

        ApiEndpoints.baseUrl = server.baseUrl;
        // A seeded rating for user 1 and session 1 makes the server report that the session is
        // already rated, and the dialog then closes.
        JsonObject rated = new JsonObject();
        rated.addProperty("userid", "1");
        rated.addProperty("sessionid", "1");
        server.table("ratings").add(rated);
        d = rate(s, 3);
        // The expected text keeps its two trailing spaces, exactly as the app shows it.
        waitFor(() -> "This session is already rated  ".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());

        // When offline, the connectivity check refuses before any request is made, and the table
        // still holds only the seeded row.
        offline(app);
        rate(s, 3);
        assertEquals("Please check your Internet Connection and try again  ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("ratings").size());
    }

    @Test
    public void askTheSessionSpeaker() {
        Session_Activity s = openSession("Opening Keynote: The Future of Work");
        // The Q&A button passes the session's speaker id "1" in the SPEAKER_ID extra.
        s.findViewById(R.id.qanda).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(QandAActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("SPEAKER_ID"));
    }

    @Test
    public void shareSession() {
        Session_Activity s = openSession("Opening Keynote: The Future of Work");
        s.findViewById(R.id.share).performClick();
        Intent share = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String video = "https://www.youtube.com/watch?v=aBcDeFgHiJk";
        // The expected text starts with the video URL joined directly to the title and ends with
        // the URL again. The date and times appear in their raw stored form, not the formatted
        // times shown on screen.
        assertEquals(video + "Opening Keynote: The Future of Work\nStarts at 2026-02-12\nLocated at Hall A\n09:30:00 - 10:30:00\n"
                + "Dr. Nina Kapoor\nHow work, teams and careers are changing.\n" + video, share.getStringExtra(Intent.EXTRA_TEXT));
        // A second share produces the same text, so the text does not grow from one click to the
        // next.
        s.findViewById(R.id.share).performClick();
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), shadowOf(s).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}
