/*
 * Walks the awards screens against the StubServer: the category list, one category's winners, and
 * a winner's profile with its comments and likes. Each step clicks a row and builds the next
 * activity from the intent the previous one recorded, so profile() builds on winners(), which
 * builds on categories(). Rows are read only after the list is laid out and holds the expected
 * count. The server's tables are read directly to check what a post or a like stored. The offline
 * and failing-server cases check for cached content or a connection toast.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import com.elvavan.shrm.shrm.AwardDetailsActivity;
import com.elvavan.shrm.shrm.AwardWinnerProfile;
import com.elvavan.shrm.shrm.AwardsWinnerListActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AwardsTest extends AppTest {


    /** The row views of a list once it holds n rows. */
    static View row(Activity a, int listId, int n, int position) {
        // RecyclerView creates view holders only for laid-out positions, so each wait pass
        // measures and lays out the list at a fixed 1080x1920 before comparing counts. Without
        // layout, findViewHolderForAdapterPosition returns null. The count must equal n exactly,
        // so a list that grows past n times out.
        RecyclerView rv = a.findViewById(listId);
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return rv.getAdapter().getItemCount() == n;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int drawable(ImageView v) {
        // Returns the resource id the drawable was created from, so tests can compare it with
        // R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each click can be followed only
        // once. Building the activity from that intent hands its extras to onCreate.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }


    private AwardsWinnerListActivity categories() {
        return Robolectric.buildActivity(AwardsWinnerListActivity.class, new Intent(app, AwardsWinnerListActivity.class)).setup().get();
    }

    private AwardDetailsActivity winners() {
        AwardsWinnerListActivity list = categories();
        // Waits for both categories, then clicks the categoryRow view inside the first one.
        row(list, R.id.awardsRecyclerView, 2, 0).findViewById(R.id.categoryRow).performClick();
        return open(list, AwardDetailsActivity.class);
    }

    private AwardWinnerProfile profile() {
        AwardDetailsActivity details = winners();
        // On the winners list the click goes to the row's itemView itself.
        row(details, R.id.winnerRecyclerView, 2, 0).performClick();
        return open(details, AwardWinnerProfile.class);
    }

    @Test
    public void seeAwardCategories() {
        login("1");
        View first = row(categories(), R.id.awardsRecyclerView, 2, 0);
        assertEquals("Best Employer", text(first, R.id.winnerCategoryName));
        assertEquals("2 WINNERS", text(first, R.id.winnerCount));
    }

    @Test
    public void categoriesFallBackToTheStoredReply() throws Exception {
        login("1");
        row(categories(), R.id.awardsRecyclerView, 2, 0);
        // By now the first load has succeeded. With the server stopped, the second screen's
        // request fails, yet both rows still appear.
        server.stop();
        assertEquals("HR Innovation", text(row(categories(), R.id.awardsRecyclerView, 2, 1), R.id.winnerCategoryName));
        // With no active network, the third screen still lists the same categories.
        offline(app);
        assertEquals("Best Employer", text(row(categories(), R.id.awardsRecyclerView, 2, 0), R.id.winnerCategoryName));
    }

    @Test
    public void seeAndShareACategorysWinners() {
        login("1");
        AwardDetailsActivity details = winners();
        View second = row(details, R.id.winnerRecyclerView, 2, 1);
        assertEquals("Globex", text(second, R.id.winnerNameTextView));
        assertEquals("HR Operations", text(second, R.id.winnerFunctionTextView));
        // The header fields sit outside the list, so they are read through the window's decor
        // view.
        assertEquals("Best Employer", text(details.getWindow().getDecorView(), R.id.categoryNametextView));
        assertEquals("2 WINNERS", text(details.getWindow().getDecorView(), R.id.winnerCountTextView));
        assertEquals(View.VISIBLE, details.findViewById(R.id.winnerHeadingTv).getVisibility());
        details.findViewById(R.id.shareBtn).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text starts with the name, the count and the description, separated by
        // newlines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Best Employer\n2 WINNERS\nFor the best place"));
    }

    @Test
    public void winnersOfflineOrFailingSayCheckTheConnection() {
        login("1");
        // The intent is built by hand so this screen opens without the list screen. Stopping the
        // server before setup makes the winners request fail.
        Intent intent = new Intent(app, AwardDetailsActivity.class).putExtra("categoryId", "1").putExtra("categoryName", "Best Employer")
                .putExtra("categoryWinnerCount", "2 WINNERS").putExtra("categoryImage", "").putExtra("categoryDescription", "");
        server.stop();
        Robolectric.buildActivity(AwardDetailsActivity.class, intent).setup();
        // The failing-request toast arrives asynchronously and needs waitFor. The offline toast
        // below is asserted right after setup, so it is raised during setup itself.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please check your Internet Connection and try again ", ShadowToast.getTextOfLatestToast());
        // Clearing the toast keeps the next assertion from passing on the earlier one.
        ShadowToast.reset();
        offline(app);
        Robolectric.buildActivity(AwardDetailsActivity.class, intent).setup();
        assertEquals("Please check your Internet Connection and try again ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryWithoutDescriptionHidesIt() {
        login("1");
        // Unlike the previous test, categoryDescription is left out entirely, and the description
        // view ends up GONE.
        Intent intent = new Intent(app, AwardDetailsActivity.class).putExtra("categoryId", "1").putExtra("categoryName", "Best Employer")
                .putExtra("categoryWinnerCount", "2 WINNERS").putExtra("categoryImage", "");
        AwardDetailsActivity details = Robolectric.buildActivity(AwardDetailsActivity.class, intent).setup().get();
        assertEquals(View.GONE, details.findViewById(R.id.categoryDescriptionTextView).getVisibility());
        assertEquals("Globex", text(row(details, R.id.winnerRecyclerView, 2, 1), R.id.winnerNameTextView));
    }

    @Test
    public void seeAWinnersProfileAndComments() {
        JsonObject me = login("1");
        // The seeded comment's userid is the logged-in user, so the name shown on the row is
        // checked against that user's username.
        server.table("winner_comments").add(comment("1", "1", "Well deserved"));
        AwardWinnerProfile profile = profile();
        View decor = profile.getWindow().getDecorView();
        assertEquals("Acme Corp", text(decor, R.id.profileNametextView));
        assertEquals("People Team", text(decor, R.id.profileFunctionTextView));
        assertEquals("Best Employer", text(decor, R.id.winnerCategoryName));
        assertEquals("0", text(decor, R.id.countLike));
        assertEquals(R.drawable.unlike_72, drawable(profile.findViewById(R.id.likeBtnIv)));
        View c = row(profile, R.id.commentRecyclerView, 1, 0);
        assertEquals("Well deserved", text(c, R.id.commentTextView));
        assertEquals(me.get("username").getAsString(), text(c, R.id.nameTextView));
        // Back starts the winners screen again, carrying the category id.
        profile.onBackPressed();
        Intent back = shadowOf(profile).getNextStartedActivity();
        assertEquals(AwardDetailsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("categoryId"));
    }

    /**
     * Builds a winner_comments row; social_comment_id is always "1".
     */
    private static JsonObject comment(String winner, String user, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("social_comment_id", "1");
        c.addProperty("winnerid", winner);
        c.addProperty("userid", user);
        c.addProperty("social_comment", text);
        c.addProperty("social_comment_time", "2024-01-01 10:00:00");
        return c;
    }

    @Test
    public void commentOnAWinner() {
        login("1");
        // The seeded comment comes from user 2 and the post from user 1, so the stored userid
        // shows that the poster is taken from the login.
        server.table("winner_comments").add(comment("1", "2", "Well deserved"));
        AwardWinnerProfile profile = profile();
        row(profile, R.id.commentRecyclerView, 1, 0); // the list has loaded before the post
        EditText input = profile.findViewById(R.id.commentEditText);
        View post = profile.findViewById(R.id.postCommentBtn);
        // An empty input raises the toast at once, without waiting, and nothing is added.
        post.performClick();
        assertEquals("Please enter comment..", ShadowToast.getTextOfLatestToast());
        input.setText("Congrats!");
        post.performClick();
        // The post becomes the list's second row and the input is cleared. The stored row is index
        // 1 of winner_comments, after the seeded one.
        assertEquals("Congrats!", text(row(profile, R.id.commentRecyclerView, 2, 1), R.id.commentTextView));
        assertEquals("", input.getText().toString());
        JsonObject saved = server.table("winner_comments").get(1).getAsJsonObject();
        assertEquals("1", saved.get("winnerid").getAsString());
        assertEquals("1", saved.get("userid").getAsString());
        assertEquals("Congrats!", saved.get("social_comment").getAsString());
    }

    @Test
    public void likeAndUnlikeAWinner() {
        login("1");
        AwardWinnerProfile profile = profile();
        ImageView heart = profile.findViewById(R.id.likeBtnIv);
        // The first click moves the count from 0 to 1, shows like_72, raises the toast and adds
        // one winner_likes row. The second click reverses all of it, leaving no rows.
        heart.performClick();
        waitFor(() -> "1".equals(text(profile.getWindow().getDecorView(), R.id.countLike)));
        assertEquals(R.drawable.like_72, drawable(heart));
        assertEquals("You liked this", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("winner_likes").size());
        heart.performClick();
        waitFor(() -> "0".equals(text(profile.getWindow().getDecorView(), R.id.countLike)));
        assertEquals(R.drawable.unlike_72, drawable(heart));
        assertEquals(0, server.table("winner_likes").size());
    }

    @Test
    public void likeOfflineOrFailingSaysCheckTheConnection() {
        login("1");
        AwardWinnerProfile profile = profile();
        View heart = profile.findViewById(R.id.likeBtnIv);
        server.stop();
        heart.performClick();
        // The server-down toast ends in three spaces and the offline toast in two, so the exact
        // strings show which path fired. The like count stays 0 throughout.
        waitFor(() -> "Please check your Internet Connection and try again   ".equals(ShadowToast.getTextOfLatestToast()));
        offline(app);
        heart.performClick();
        assertEquals("Please check your Internet Connection and try again  ", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(profile.getWindow().getDecorView(), R.id.countLike));
    }
}
