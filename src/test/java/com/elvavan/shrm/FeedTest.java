/*
 * Drives the news-feed, comments, likes, full-screen photo and share screens under Robolectric
 * against the stub server's tables, and checks both what the screens show and what ends up stored.
 * openFeed must run first in every feed test: it logs in user "1", builds the feed screen and
 * stores its RecyclerView in list, which row() then scrolls to reach a position. Adapter position
 * 0 is always the post header, so the nth newest post sits at position n. Helpers add rows to the
 * "feed" and "feed_likes" tables before a screen loads, and has() reads tables afterwards to
 * confirm that a change reached the server.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.elvavan.shrm.server.StubServer;
import com.elvavan.shrm.shrm.ConversationActivity;
import com.elvavan.shrm.shrm.DisplayCommentActivity;
import com.elvavan.shrm.shrm.DisplayImageActivity;
import com.elvavan.shrm.shrm.DisplayLikesActivity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedTest extends AppTest {

    /**
     * Set by openFeed and read by row() and by the tests' waits; it stays null until openFeed has
     * run.
     */
    private RecyclerView list;

    private ConversationActivity openFeed(int rows) {
        login("1");
        // The static title is set before the build, and the first test expects it back as the
        // toolbar title.
        Menu_Activity.notificationTitle = "News Feed";
        ConversationActivity a = Robolectric.buildActivity(ConversationActivity.class, new Intent(app, ConversationActivity.class)).setup().get();
        list = a.findViewById(R.id.itemsRecyclerView);
        // wait for the load's end too (dialog gone, next page set), or it lands after the test's refresh
        // or scroll and asks for the wrong page
        waitFor(() -> list.getAdapter().getItemCount() == rows + 1 && !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /** The feed row at this list position, scrolled into view. */
    private View row(int position) {
        // Scrolls in steps of 50 pixels until the holder for the position is bound, choosing the
        // direction from the first child's position. For example, asking for 15 while child 0
        // shows position 0 scrolls down, and asking for 1 after scrolling to 12 scrolls up.
        waitFor(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.scrollBy(0, list.getChildAdapterPosition(list.getChildAt(0)) > position ? -50 : 50);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    /**
     * Gives the drawable resource id behind the view's current image, so tests compare icons by
     * their R.drawable ids.
     */
    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * feed_image is always empty, so posts added this way show text only; time must be in the
     * yyyy-MM-dd HH:mm:ss form that now() produces.
     */
    private void addPost(String id, String user, String status, String time) {
        JsonObject f = new JsonObject();
        for (String[] kv : new String[][]{{"feed_id", id}, {"feed_user_id", user}, {"feed_status", status}, {"feed_image", ""}, {"feed_time", time}})
            f.addProperty(kv[0], kv[1]);
        server.table("feed").add(f);
    }

    private void addLike(String feed, String user) {
        JsonObject l = new JsonObject();
        // The id is "9" followed by the feed and user ids, so feed 1 and user 2 give "912"; ids
        // differ per pair as long as both ids are single digits.
        l.addProperty("like_id", "9" + feed + user);
        l.addProperty("feedid", feed);
        l.addProperty("userid", user);
        server.table("feed_likes").add(l);
    }

    /**
     * Scans every row and is true when one row holds both key/value pairs, comparing values as
     * strings; an empty table gives false. Tests poll it inside waitFor to see a like or comment
     * reach the server.
     */
    private boolean has(String table, String key, String value, String key2, String value2) {
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value) && o.get(key2).getAsString().equals(value2)) return true;
        }
        return false;
    }

    private DisplayCommentActivity openComments(String feedId) {
        // Position 0 is passed along with the feed id; the offline test builds this screen without
        // it.
        Intent i = new Intent(app, DisplayCommentActivity.class).putExtra("feedid", feedId).putExtra("position", 0);
        DisplayCommentActivity c = Robolectric.buildActivity(DisplayCommentActivity.class, i).setup().get();
        // The screen counts as loaded once the progress dialog has closed and the heart has its
        // click listener, which tapLike needs before it clicks.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && c.findViewById(R.id.image2).hasOnClickListeners());
        return c;
    }

    private static String now(long minutesAgo) {
        // Formats the moment minutesAgo minutes before the current clock in the default zone;
        // now(90) subtracts 90 × 60,000 = 5,400,000 ms.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60_000));
    }

    @Test
    public void readsTenPostsAPageWithHeaderAndLoadsTheNextOnScroll() {
        // Adds twelve posts with ids 10 to 21, one minute apart, so Post 21 is newest. With the
        // three stored posts there are 15, more than one ten-post page.
        for (int i = 10; i < 22; i++) addPost("" + i, "2", "Post " + i, "2025-06-04 10:" + i + ":00");
        ConversationActivity a = openFeed(10);
        assertEquals("News Feed", text(a.findViewById(R.id.toolbar), R.id.toolbar_title));
        View header = row(0);
        assertEquals("What's on your mind? Tap to post", ((TextView) header.findViewById(R.id.conversationText)).getHint());
        ImageView avatar = header.findViewById(R.id.profileImagePostPopup);
        waitFor(() -> { // Picasso hands its result over after a delay: let the clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image(avatar) != R.drawable.dummy_groom;
        });
        // Position 1 holds the newest post, Post 21; its time lies days in the past, hence the
        // "days ago" ending.
        View first = row(1);
        assertEquals("Vikram Shah", text(first, R.id.conversation_name));
        assertEquals("Post 21", text(first, R.id.conversation_status));
        assertTrue(text(first, R.id.conversation_time).endsWith(" days ago"));
        // Scrolling near the end loads the second page: 1 header + 10 + the remaining 5 posts
        // gives 16 items.
        waitFor(() -> {
            list.scrollBy(0, 300);
            return list.getAdapter().getItemCount() == 16;
        });
        // Position 15 is the last and oldest post, one of those stored before the test, and it has
        // one comment.
        View last = row(15);
        assertEquals("Looking forward to the keynote!", text(last, R.id.conversation_status));
        assertEquals("1", text(last, R.id.commentCount));
    }

    @Test
    public void pullToRefreshReplacesTheListWithPageOne() throws Exception {
        // The post added after loading only shows once a refresh reloads page one.
        ConversationActivity a = openFeed(3);
        addPost("4", "3", "Fresh news", now(0));
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefreshLayout);
        // The listener is private, so reflection reaches it and runs the refresh without a touch
        // drag.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener"); // the pull gesture's listener
        f.setAccessible(true);
        swipe.setRefreshing(true); // as the pull gesture does before calling it
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // 5 = header + 4 posts; the fresh post is newest, so it lands at position 1 with the "Just
        // now" time of now(0).
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("Fresh news", text(row(1), R.id.conversation_status));
        assertEquals("Just now", text(row(1), R.id.conversation_time));
        // The refresh must turn the spinner off once the reload ends.
        assertFalse(swipe.isRefreshing());
        // a failed refresh stops the indicator too
        server.stop();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void aRowThatHeldAPostWithoutStatusShowsTheNextOnesStatus() {
        // Only posts 10 and 11 get a status, so the ten newer posts (21 down to 12) fill page one
        // with empty statuses.
        for (int i = 10; i < 22; i++) addPost("" + i, "2", i < 12 ? "Post " + i : "", "2025-06-04 10:" + i + ":00");
        openFeed(10);
        waitFor(() -> {
            list.scrollBy(0, 300);
            return list.getAdapter().getItemCount() == 16;
        });
        // After the second page, position 11 holds Post 11, the first post after the ten empty
        // ones. Its row view may be reused from a row whose status was hidden, so the text must be
        // set and made visible again.
        View row = row(11);
        assertEquals("Post 11", text(row, R.id.conversation_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.conversation_status).getVisibility());
    }

    @Test
    public void postsTextThenAPhotoThatAppearOnTop() throws Exception {
        ConversationActivity a = openFeed(3);
        // Tapping the header's text field opens the post popup, headed by the logged-in user's
        // name.
        row(0).findViewById(R.id.conversationText).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Asha Rao", text(popup.getWindow().getDecorView(), R.id.nameTextView));
        // Posting with neither text nor image only shows a toast.
        popup.findViewById(R.id.postBtn).performClick();
        assertEquals("Please enter status or select image to post   ", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.statusEditText)).setText("Hello SHRM");
        popup.findViewById(R.id.postBtn).performClick();
        // A successful post closes the popup at once, before the reload; the list then reaches 5
        // items: header, three stored posts and the new one.
        assertFalse(popup.isShowing());
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("Status posted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Hello SHRM", text(row(1), R.id.conversation_status));
        assertEquals("Asha Rao", text(row(1), R.id.conversation_name));
        // The header keeps position 0, above the new post.
        assertTrue(row(0).findViewById(R.id.conversationText).isShown());
        assertEquals("What's on your mind? Tap to post", ((TextView) row(0).findViewById(R.id.conversationText)).getHint());

        // A photo only, from the header's photo icon, through the picker and the cropper.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted first; the photo icon must then start a GET_CONTENT
        // picker.
        row(0).findViewById(R.id.selectPhotoPost).performClick();
        ShadowActivity sa = shadowOf(a);
        Intent pick = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A PNG from the test resources is copied into the cache, so the returned Uri points to a
        // readable file for the cropper.
        File photo = new File(app.getCacheDir(), "picked.png");
        try (InputStream in = StubServer.class.getResourceAsStream("files/photo.png")) {
            Files.copy(in, photo.toPath());
        }
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Returning the picked Uri makes the feed screen start the cropper. The cropper is built
        // from that intent, and its result is handed back as if it had finished.
        Intent crop = sa.getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        sa.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The popup now on top must show the cropped image preview.
        popup = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.selectedImageView11).getVisibility());
        popup.findViewById(R.id.postBtn).performClick();
        // 6 items: header, three stored posts and the two new ones; the photo-only post hides its
        // status line.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        View top = row(1);
        assertEquals(View.GONE, top.findViewById(R.id.conversation_status).getVisibility());
        assertEquals(View.VISIBLE, top.findViewById(R.id.conversaton_feedimage).getVisibility());
        // The server stores the upload under the new post's id, 5, because it is the fifth feed
        // row.
        assertTrue(has("feed", "feed_id", "5", "feed_image", server.baseUrl + "uploads/feed/feed_5.jpg"));
    }

    @Test
    public void likesAndUnlikesAPostFromTheFeed() {
        // Position 3 is the oldest stored post, feed 1, which starts with one like from another
        // user. The view with id 1 in that row is the heart, as its icons show.
        openFeed(3);
        ImageView heart = row(3).findViewById(1);
        assertEquals(R.drawable.ic_favorite_border_black_24dp, image(heart));
        heart.performClick();
        // The like is confirmed on the server first; the row then shows 2 likes and a red heart.
        waitFor(() -> has("feed_likes", "feedid", "1", "userid", "1"));
        assertEquals("2", text(row(3), R.id.likeCount));
        assertEquals(R.drawable.ic_like_red_24dp, image(row(3).findViewById(1)));
        // A second tap removes the user's like and restores a count of 1 and the outline heart.
        row(3).findViewById(1).performClick();
        waitFor(() -> !has("feed_likes", "feedid", "1", "userid", "1"));
        assertEquals("1", text(row(3), R.id.likeCount));
        assertEquals(R.drawable.ic_favorite_border_black_24dp, image(row(3).findViewById(1)));
    }

    @Test
    public void opensAPostsCommentsAndLikeSummary() {
        ConversationActivity a = openFeed(3);
        // The comment button finishes the feed screen as it starts the comments screen for feed 1.
        row(3).findViewById(R.id.commnetBtn).performClick();
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("feedid"));
        DisplayCommentActivity c = Robolectric.buildActivity(DisplayCommentActivity.class, next).setup().get();
        ListView comments = c.findViewById(R.id.listViewComments);
        // Feed 1 has one stored comment, written by the logged-in user, and one like.
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Asha Rao", text(comments.getChildAt(0), R.id.txtCommentName));
        assertEquals("Me too!", text(comments.getChildAt(0), R.id.txtCommentText));
        waitFor(() -> text(c.getWindow().getDecorView(), R.id.txtLikeText).equals("1 person likes this"));
        // Going back from comments starts a fresh feed screen.
        c.onBackPressed();
        assertEquals(ConversationActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeSummaryFollowsWhoLiked() {
        login("1");
        // Feed 1 gains a second like. Feed 3 gets the user's like beside one already there from
        // another user, as its summary shows.
        addLike("1", "2");
        addLike("3", "1");
        // Each pair is a feed id and the summary expected for it: no likes, two likes by others,
        // and the user plus one other.
        String[][] cases = {{"2", "Be the first to like this"}, {"1", "2 people like this"}, {"3", "You and 1 people like this"}};
        for (String[] k : cases) {
            // A new comments screen is built for each case. k is effectively final in each pass,
            // so the wait lambda can read it.
            DisplayCommentActivity c = openComments(k[0]);
            waitFor(() -> text(c.getWindow().getDecorView(), R.id.txtLikeText).equals(k[1]));
        }
    }

    @Test
    public void postsAComment() {
        login("1");
        DisplayCommentActivity c = openComments("1");
        ListView comments = c.findViewById(R.id.listViewComments);
        EditText input = c.findViewById(R.id.editTextComment);
        // An empty comment only shows a toast and posts nothing.
        c.findViewById(R.id.btnComment).performClick();
        assertEquals("Please write comment first   ", ShadowToast.getTextOfLatestToast());
        input.setText("See you there");
        c.findViewById(R.id.btnComment).performClick();
        // The new comment follows the stored one, so the list grows to 2 with it at index 1, and
        // the input is then cleared.
        waitFor(() -> comments.getChildCount() == 2);
        assertEquals("See you there", text(comments.getChildAt(1), R.id.txtCommentText));
        assertEquals("", input.getText().toString());
        assertEquals("Comment posted successfully  ", ShadowToast.getTextOfLatestToast());
        assertTrue(has("feed_comments", "feedid", "1", "social_comment", "See you there"));
    }

    /** Taps the comments screen's heart: the summary changes at once, then the user's like on the server. */
    private void tapLike(DisplayCommentActivity c, String summary, String feedId, boolean liked) {
        c.findViewById(R.id.image2).performClick();
        // The summary is read right after the click, before any server reply, so the screen must
        // update it locally; only then does the server check wait.
        assertEquals(summary, text(c, R.id.txtLikeText));
        waitFor(() -> has("feed_likes", "feedid", feedId, "userid", "1") == liked);
    }

    @Test
    public void unlikesAndLikesFromTheCommentsScreen() {
        login("1");
        // Feed 2's only like is the user's; feed 3 is liked by the user and by one other.
        addLike("2", "1");
        addLike("3", "1");
        DisplayCommentActivity c = openComments("2");
        assertEquals("You like this", text(c, R.id.txtLikeText));
        tapLike(c, "Be the first to like this", "2", false);
        tapLike(c, "You like this", "2", true);
        // not liked by the user: the first tap likes, whatever the last screen left
        DisplayCommentActivity c1 = openComments("1");
        // Feed 1 is liked only by another user, so the first tap adds the user's like.
        assertEquals("1 person likes this", text(c1, R.id.txtLikeText));
        tapLike(c1, "You and 1 people like this", "1", true);
        tapLike(c1, "1 people like this", "1", false);
        // liked by the user and another: the first tap unlikes
        DisplayCommentActivity c3 = openComments("3");
        assertEquals("You and 1 people like this", text(c3, R.id.txtLikeText));
        tapLike(c3, "1 people like this", "3", false);
    }

    @Test
    public void showsWhoLikedAPost() {
        login("1");
        DisplayCommentActivity c = openComments("1");
        // Tapping the summary opens the likes list, with the feed id under "fid". Unlike the
        // feed's comment button, it leaves this screen running.
        c.findViewById(R.id.txtLikeText).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("fid"));
        assertFalse(c.isFinishing());
        DisplayLikesActivity l = Robolectric.buildActivity(DisplayLikesActivity.class, next).setup().get();
        ListView likes = l.findViewById(R.id.listViewLikes);
        // Feed 1's single like is from another user, and the likes screen repeats the summary.
        waitFor(() -> likes.getChildCount() == 1);
        assertEquals("Meera Iyer", text(likes.getChildAt(0), R.id.txtCommentName));
        assertEquals("1 person likes this", text(l.getWindow().getDecorView(), R.id.txtLikeText));
        Toolbar bar = l.findViewById(R.id.toolbar);
        // The toolbar's ImageButton child is its navigation button; clicking it finishes the likes
        // screen.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(l.isFinishing());
    }

    @Test
    public void opensAPhotoFullScreenAndComesBack() {
        ConversationActivity a = openFeed(3);
        // Row 1's photo finishes the feed screen and passes the image URL to the full-screen
        // viewer under "url".
        row(1).findViewById(R.id.conversaton_feedimage).performClick();
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(server.baseUrl + "files/photo.png", next.getStringExtra("url"));
        DisplayImageActivity d = Robolectric.buildActivity(DisplayImageActivity.class, next).setup().get();
        // Going back from the viewer finishes it and starts a new feed screen.
        d.onBackPressed();
        assertTrue(d.isFinishing());
        assertEquals(ConversationActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesAPostAsText() {
        ConversationActivity a = openFeed(3);
        // Sharing wraps an ACTION_SEND text intent in a chooser. The text is the author's name, a
        // newline and a space, the status, a newline, and the image URL.
        row(1).findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share data!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Asha Rao\n Great first day.\n" + server.baseUrl + "files/photo.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedTimesReadAsAgo() {
        // These posts are 3, 180, 1500 and 90 minutes old. Newest first, positions 1 to 4 hold the
        // 3, 90, 180 and 1500 minute posts.
        addPost("4", "2", "a", now(3));
        addPost("5", "2", "b", now(3 * 60));
        addPost("6", "2", "c", now(25 * 60));
        addPost("7", "2", "d", now(90));
        // 7 = three stored posts plus these four; the stored ones are older and come after them.
        openFeed(7);
        // 90 minutes reads "1 hr", so part hours are dropped; 1500 minutes is 25 hours and reads
        // "1 day".
        String[] expected = {"3 mins ago", "1 hr ago", "3 hrs ago", "1 day ago"};
        for (int i = 0; i < 4; i++) assertEquals(expected[i], text(row(i + 1), R.id.conversation_time));
    }

    @Test
    public void offlineActionsAskToCheckTheConnection() {
        ConversationActivity a = openFeed(3);
        offline(app);
        // From here the device reports no network. Liking only toasts, and the like count stays at
        // 1.
        row(3).findViewById(1).performClick();
        assertEquals("Please check your Internet Connection    ", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(3), R.id.likeCount));
        row(0).findViewById(R.id.conversationText).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.statusEditText)).setText("Hello");
        // The earlier toast had the same text, so toasts are cleared first to prove that posting
        // shows its own.
        ShadowToast.reset();
        popup.findViewById(R.id.postBtn).performClick();
        assertEquals("Please check your Internet Connection    ", ShadowToast.getTextOfLatestToast());
        // The popup stays open after the failed post.
        assertTrue(popup.isShowing());
        // The comments screen is built without the position extra and without waiting for a load;
        // its comment button gives a different offline message.
        DisplayCommentActivity c = Robolectric.buildActivity(DisplayCommentActivity.class,
                new Intent(app, DisplayCommentActivity.class).putExtra("feedid", "1")).setup().get();
        ((EditText) c.findViewById(R.id.editTextComment)).setText("Hi");
        c.findViewById(R.id.btnComment).performClick();
        assertEquals("Please check your Internet Connection and try again    ", ShadowToast.getTextOfLatestToast());
    }
}
