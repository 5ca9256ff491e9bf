/*
 * Tests the poll flow: the question list, answering a poll, the results screen, cache fallback and
 * submit errors. openList builds the list screen and waits for the expected number of rows. tap
 * clicks a row and returns the intent it starts, which the test then builds into the next screen.
 * results reads the result rows as "option percent", where an asterisk after the option marks the
 * logged-in user's choice. User 2 has answered the first poll and user 1 has not, which decides
 * whether a row opens the answer screen or the results screen.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.elvavan.shrm.shrm.PollQuestionsActivity;
import com.elvavan.shrm.shrm.PollResultActivity;
import com.elvavan.shrm.shrm.SubmitAnswerActivity;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PollTest extends AppTest {

    private PollQuestionsActivity openList(int polls) {
        PollQuestionsActivity act = Robolectric.buildActivity(PollQuestionsActivity.class, new Intent(app, PollQuestionsActivity.class)).setup().get();
        ListView list = act.findViewById(R.id.questionlist);
        // Rows load from the server asynchronously, so the row count shows when loading has
        // finished.
        waitFor(() -> list.getChildCount() == polls);
        return act;
    }

    /** Taps a row of the screen's list and returns the screen it starts. */
    private static Intent tap(Activity act, int listId, int row) {
        ListView list = act.findViewById(listId);
        // The item id argument is 0, and the click runs the list's item listener, which starts the
        // next screen.
        list.performItemClick(list.getChildAt(row), row, 0);
        return shadowOf(act).getNextStartedActivity();
    }


    private static List<String> results(PollResultActivity act) {
        LinearLayout rows = act.findViewById(R.id.result_layout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildAt(i).findViewById(R.id.perc) != null)
                out.add(text(rows.getChildAt(i), R.id.options) + " " + text(rows.getChildAt(i), R.id.perc));
        return out;
    }

    @Test
    public void pollListMarksAnsweredPolls() {
        login("2");
        PollQuestionsActivity act = openList(2);
        ListView list = act.findViewById(R.id.questionlist);
        assertEquals(View.VISIBLE, act.findViewById(R.id.card).getVisibility());
        assertEquals("Which HR topic matters most to you this year?", text(list.getChildAt(0), R.id.questiontext));
        // filled_play marks the answered poll and play the open one, checked through the resource
        // each drawable was made from.
        assertEquals(R.drawable.filled_play, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.check)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.play, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.check)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void answerPollVotesAndShowsResults() {
        login("1");
        PollQuestionsActivity list = openList(2);
        Intent answer = tap(list, R.id.questionlist, 1);
        assertEquals(SubmitAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // Opening the answer screen finishes the list.
        assertTrue(list.isFinishing());
        SubmitAnswerActivity act = Robolectric.buildActivity(SubmitAnswerActivity.class, answer).setup().get();
        assertEquals("Will your team grow in 2026?", ((TextView) act.findViewById(R.id.question1)).getText().toString());
        ListView options = act.findViewById(R.id.optionList);
        waitFor(() -> options.getChildCount() == 2);
        // Picks the second option, then submits.
        options.performItemClick(options.getChildAt(1), 1, 0);
        act.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals("Thank you for voting  ", ShadowToast.getTextOfLatestToast());
        JsonObject vote = server.table("votes").get(server.table("votes").size() - 1).getAsJsonObject();
        // The stored vote records user 1, poll 2 and option 22 as userid/sq_id/sqo_id.
        assertEquals("1/2/22", vote.get("userid").getAsString() + "/" + vote.get("sq_id").getAsString() + "/" + vote.get("sqo_id").getAsString());
        Intent result = shadowOf(act).getNextStartedActivity();
        assertEquals(PollResultActivity.class.getName(), result.getComponent().getClassName());
        PollResultActivity res = Robolectric.buildActivity(PollResultActivity.class, result).setup().get();
        // The user's choice "No" is starred, and both options have half the votes.
        assertEquals(List.of("Yes 50%", "No * 50%"), results(res));
        assertEquals("Thank you for participating!", ((TextView) res.findViewById(R.id.partTv)).getText().toString());
    }

    @Test
    public void answeredPollOpensResults() {
        login("2");
        Intent result = tap(openList(2), R.id.questionlist, 0);
        assertEquals(PollResultActivity.class.getName(), result.getComponent().getClassName());
        PollResultActivity res = Robolectric.buildActivity(PollResultActivity.class, result).setup().get();
        assertEquals("Which HR topic matters most to you this year?", ((TextView) res.findViewById(R.id.question)).getText().toString());
        assertEquals(List.of("People analytics * 50%", "Learning 0%", "Wellbeing 50%"), results(res));
        LinearLayout rows = res.findViewById(R.id.result_layout);
        // The 0% option gets a bar of width 5, while both 50% options share the same wider width.
        int full = rows.getChildAt(0).findViewById(R.id.bar).getLayoutParams().width;
        assertEquals(5, rows.getChildAt(1).findViewById(R.id.bar).getLayoutParams().width);
        assertEquals(full, rows.getChildAt(2).findViewById(R.id.bar).getLayoutParams().width);
        assertTrue(full > 5);
    }

    @Test
    public void pollListOfflineFromCacheAndOnError() {
        login("2");
        openList(2);
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        // With the server unreachable, the list shows an error toast whose exact text, trailing
        // spaces included, the wait compares.
        Robolectric.buildActivity(PollQuestionsActivity.class, new Intent(app, PollQuestionsActivity.class)).setup();
        waitFor(() -> "Please check your Internet Connection and try again   ".equals(ShadowToast.getTextOfLatestToast()));
        // Offline, the list still shows two rows from cache, with the answered marker on the
        // first.
        offline(app);
        ListView list = openList(2).findViewById(R.id.questionlist);
        assertEquals(R.drawable.filled_play, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.check)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void submitChecksAnswerAndReportsErrors() {
        login("1");
        // Adds a third poll with no options, so there is nothing to select.
        server.table("polls").add(new JsonParser().parse("{sq_id:'3',sq_question:'Any comments?',qno:'3',options:[]}"));
        SubmitAnswerActivity empty = Robolectric.buildActivity(SubmitAnswerActivity.class, tap(openList(3), R.id.questionlist, 2)).setup().get();
        empty.findViewById(R.id.submit).performClick();
        assertEquals("Please select answer", ShadowToast.getTextOfLatestToast());
        SubmitAnswerActivity act = Robolectric.buildActivity(SubmitAnswerActivity.class, tap(openList(3), R.id.questionlist, 1)).setup().get();
        // The endpoint is switched after the answer screen is built, so only the submit request
        // fails: the error toast appears, no vote is added and the submit button stays visible.
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        act.findViewById(R.id.submit).performClick();
        waitFor(() -> "Please check your Internet Connection and try again   ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.table("votes").size());
        assertEquals(View.VISIBLE, act.findViewById(R.id.submit).getVisibility());
    }
}
