/*
 * Robolectric tests that drive the partner screens (category list, a category's partner list, a
 * partner's profile) and the sponsor grid reached from a push notification. They check shown
 * texts, hidden views, share intents and toasts against the test server's replies, and every test
 * calls login("1") first. The helpers build or open each activity and wait until its rows or cells
 * exist, because the replies arrive after setup returns. The fallback tests open a screen once
 * while the server answers, then stop it or go offline and reopen, so the second screen can only
 * show the reply kept from the first.
 */
package com.elvavan.shrm;

import static com.elvavan.shrm.AwardsTest.drawable;
import static com.elvavan.shrm.AwardsTest.offline;
import static com.elvavan.shrm.AwardsTest.open;
import static com.elvavan.shrm.AwardsTest.row;
import static com.elvavan.shrm.AwardsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import com.elvavan.shrm.shrm.Launcher_Activity;
import com.elvavan.shrm.shrm.PartnersActivity;
import com.elvavan.shrm.shrm.PartnersDetailsActivity;
import com.elvavan.shrm.shrm.PartnersProfileActivity;
import com.elvavan.shrm.shrm.SponsorsActivity;
import com.elvavan.shrm.shrm.SponsorsDetailActivity;
import com.onesignal.OneSignal;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SponsorsTest extends AppTest {

    private PartnersActivity partners() {
        return Robolectric.buildActivity(PartnersActivity.class, new Intent(app, PartnersActivity.class)).setup().get();
    }

    private PartnersDetailsActivity partnerList() {
        PartnersActivity categories = partners();
        // Clicks the first category, which is Knowledge Partners in the served data, then returns
        // the details activity that this click started.
        row(categories, R.id.awardsRecyclerView, 2, 0).performClick();
        return open(categories, PartnersDetailsActivity.class);
    }

    @Test
    public void seePartnerCategories() {
        login("1");
        View first = row(partners(), R.id.awardsRecyclerView, 2, 0);
        assertEquals("Knowledge Partners", text(first, R.id.winnerCategoryName));
        // The category rows use the awards row ids, but for partners the count view must stay
        // hidden.
        assertEquals(View.GONE, first.findViewById(R.id.winnerCount).getVisibility());
    }

    @Test
    public void partnerCategoriesFallBackToTheirOwnStoredReply() {
        login("1");
        row(partners(), R.id.awardsRecyclerView, 2, 0);
        // From here the device is still online but requests fail, so the next screen must read the
        // reply kept by the open above.
        server.stop();
        assertEquals("Knowledge Partners", text(row(partners(), R.id.awardsRecyclerView, 2, 0), R.id.winnerCategoryName));
        // Going offline as well checks the other fallback path; row 1 shows the second category
        // from the same kept reply.
        offline(app);
        assertEquals("Media Partners", text(row(partners(), R.id.awardsRecyclerView, 2, 1), R.id.winnerCategoryName));
    }

    @Test
    public void aCategoryWithoutPartnersDoesNotOpen() {
        login("1");
        // Removes the entry at index 1 of the served partners table, leaving the category in row 1
        // without partners, so clicking that row must start no activity.
        server.table("partners").remove(1);
        PartnersActivity categories = partners();
        row(categories, R.id.awardsRecyclerView, 2, 1).performClick();
        assertNull(shadowOf(categories).getNextStartedActivity());
    }

    @Test
    public void seeShareAndOpenThePartnersOfACategory() {
        login("1");
        PartnersDetailsActivity list = partnerList();
        View first = row(list, R.id.winnerRecyclerView, 1, 0);
        assertEquals("Northwind Consulting", text(first, R.id.winnerNameTextView));
        assertEquals("Research", text(first, R.id.winnerFunctionTextView));
        assertEquals("Knowledge Partners", text(list.getWindow().getDecorView(), R.id.categoryNametextView));
        // The screen shows the count as 1 WINNERS, while the share text below carries 1 PARTNERS.
        assertEquals("1 WINNERS", text(list.getWindow().getDecorView(), R.id.winnerCountTextView));
        list.findViewById(R.id.shareBtn).performClick();
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is category name, count, description and logo URL joined by newlines:
        // Knowledge Partners, 1 PARTNERS, They shaped the content., then baseUrl + files/logo.png.
        assertEquals("Knowledge Partners\n1 PARTNERS\nThey shaped the content.\n" + server.baseUrl + "files/logo.png",
                share.getStringExtra(Intent.EXTRA_TEXT));

        first.performClick();
        PartnersProfileActivity profile = open(list, PartnersProfileActivity.class);
        View decor = profile.getWindow().getDecorView();
        assertEquals("Northwind Consulting", text(decor, R.id.profileNametextView));
        assertEquals("HR research and advisory.", text(decor, R.id.profileDescriptionTextView));
        assertEquals("Knowledge Partners", text(decor, R.id.winnerCategoryName));
        profile.findViewById(R.id.shareBtn).performClick();
        share = shadowOf(profile).getNextStartedActivity();
        assertEquals("Knowledge Partners", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Northwind Consulting\nResearch\nHR research and advisory.\n" + server.baseUrl + "files/logo.png",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void partnersOfflineSayCheckTheConnection() {
        login("1");
        offline(app);
        // Builds by hand the extras a category click would pass, with empty image and description,
        // so the list can be opened while offline.
        Intent intent = new Intent(app, PartnersDetailsActivity.class).putExtra("categoryId", "1").putExtra("categoryName", "Knowledge Partners")
                .putExtra("categoryWinnerCount", "1 PARTNERS").putExtra("categoryImage", "").putExtra("categoryDescription", "");
        Robolectric.buildActivity(PartnersDetailsActivity.class, intent).setup();
        assertEquals("Please check your Internet Connection and try again ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryWithoutDescriptionHidesIt() {
        login("1");
        // Unlike the offline test, categoryDescription is absent rather than empty; the
        // description view must be gone while the partners still load.
        Intent intent = new Intent(app, PartnersDetailsActivity.class).putExtra("categoryId", "1").putExtra("categoryName", "Knowledge Partners")
                .putExtra("categoryWinnerCount", "1 PARTNERS").putExtra("categoryImage", "");
        PartnersDetailsActivity list = Robolectric.buildActivity(PartnersDetailsActivity.class, intent).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.categoryDescriptionTextView).getVisibility());
        assertEquals("Northwind Consulting", text(row(list, R.id.winnerRecyclerView, 1, 0), R.id.winnerNameTextView));
    }

    private SponsorsActivity sponsorsFromPush() throws Exception {
        Launcher_Activity launcher = Robolectric.buildActivity(Launcher_Activity.class).setup().get();
        // Opens a notification whose additional data holds menu_id 13; the launcher must answer by
        // starting SponsorsActivity.
        OneSignal.handleNotificationOpened("Meet our sponsors", new JSONObject().put("menu_id", "13"), false);
        // peek leaves the intent queued, so open below can still take it.
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        SponsorsActivity sponsors = open(launcher, SponsorsActivity.class);
        // loaded (tabs set up): the grid shows a static list that an earlier screen may have left filled
        waitFor(() -> ((TabLayout) sponsors.findViewById(R.id.tabs)).getTabCount() > 0);
        return sponsors;
    }

    /**
     * Returns the grid child at position once the grid shows exactly n children. The grid makes
     * child views only when laid out, so each poll measures and lays it out again at 1080 by 1920.
     * Waiting for n rather than any child stops an earlier filled list from passing as the loaded
     * one.
     */
    private static View cell(GridView grid, int n, int position) {
        waitFor(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.getChildCount() == n;
        });
        return grid.getChildAt(position);
    }

    @Test
    public void browseSponsorsByTypeAndOpenOne() throws Exception {
        login("1");
        SponsorsActivity sponsors = sponsorsFromPush();
        GridView grid = sponsors.findViewById(R.id.gridViewGallery12);
        assertEquals("Fabrikam Benefits", text(cell(grid, 2, 1), R.id.sponsorName));
        TabLayout tabs = sponsors.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Silver", tabs.getTabAt(1).getText());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The click above taps the second tab, Silver, through the tab strip held as the
        // TabLayout's child 0; the grid must then narrow to one sponsor.
        View only = cell(grid, 1, 0);
        assertEquals("Tailspin Learning", text(only, R.id.sponsorName));

        grid.performItemClick(only, 0, grid.getItemIdAtPosition(0));
        SponsorsDetailActivity detail = open(sponsors, SponsorsDetailActivity.class);
        View decor = detail.getWindow().getDecorView();
        assertEquals("Tailspin Learning", text(decor, R.id.speakerNameTxt));
        assertEquals("Silver Sponsor", text(decor, R.id.speakerdesignationTxt));
        assertEquals("Online courses.", text(decor, R.id.speakerDetailsTxt));
        assertEquals(R.drawable.default_menu, drawable(detail.findViewById(R.id.speaker_Image)));
        int[] buttons = {R.id.facebookBtn, R.id.twitterBtn, R.id.linkedInBtn, R.id.googlePlusBtn};
        String[] names = {"Facebook", "Twitter", "LinkedIn", "Google Plus"};
        // buttons and names are paired by index; each social button must toast that its profile is
        // not available and start nothing.
        for (int i = 0; i < 4; i++) {
            detail.findViewById(buttons[i]).performClick();
            assertEquals(names[i] + " profile not available", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    @Test
    public void sponsorsFallBackToTheStoredReply() throws Exception {
        login("1");
        // Waits for both cells so the sponsor reply is received and kept before going offline.
        cell(sponsorsFromPush().findViewById(R.id.gridViewGallery12), 2, 0);
        offline(app);
        // Reopened directly rather than from a push; offline, the two tabs and the first sponsor,
        // Contoso Payroll, come from the kept reply.
        SponsorsActivity again = Robolectric.buildActivity(SponsorsActivity.class, new Intent(app, SponsorsActivity.class)).setup().get();
        assertEquals(2, ((TabLayout) again.findViewById(R.id.tabs)).getTabCount());
        assertEquals("Contoso Payroll", text(cell(again.findViewById(R.id.gridViewGallery12), 2, 0), R.id.sponsorName));
    }
}
