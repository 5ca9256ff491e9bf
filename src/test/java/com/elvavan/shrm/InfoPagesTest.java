/*
 * Checks the FAQ, About and web-link screens under Robolectric. They must show the server's
 * content, keep showing it from cache when the server or network is gone, and drive a progress
 * dialog and an error toast around their WebView. open() logs in and sets the static title before
 * building the screen. faqs() and about() then wait for content, and page() covers both web
 * screens, which share one WebView id.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.shrm.AboutActivity;
import com.elvavan.shrm.shrm.FAQsActivity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.elvavan.shrm.shrm.SHRMConnect;
import com.elvavan.shrm.shrm.SlidoActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InfoPagesTest extends AppTest {

    private <T extends Activity> T open(Class<T> screen, String title) {
        login("1");
        Menu_Activity.notificationTitle = title;
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }



    private ListView faqs(int rows) {
        ListView list = open(FAQsActivity.class, "FAQs").findViewById(R.id.listViewFAQ);
        // Waits for exactly rows laid-out rows, so getChildAt can be used right after.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void readFaqs() {
        ListView list = faqs(2);
        // The loading dialog has closed once the rows show.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View second = list.getChildAt(1);
        // The number label is built from the row's position: index 1 gives "Q" + 2 + ". ".
        assertEquals("Q2. ", text(second, R.id.question));
        assertEquals("Is there Wi-Fi?", text(second, R.id.txtQuestion));
        assertEquals("Yes. See the Wi-Fi page.", text(second, R.id.txtAnswer));
        // The answer is parsed as HTML, so its link survives as a URLSpan.
        Spanned answer = (Spanned) ((TextView) second.findViewById(R.id.txtAnswer)).getText();
        assertEquals("https://example.org/wifi", answer.getSpans(0, answer.length(), URLSpan.class)[0].getURL());
    }

    @Test
    public void faqsFromCacheWhenServerDownOrOffline() {
        faqs(2);
        // Port 1 on loopback makes the fetch fail, so the two rows must come from the first load's
        // cache; the last call repeats this offline.
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        faqs(2);
        offline(app);
        faqs(2);
    }

    private AboutActivity about() {
        AboutActivity act = open(AboutActivity.class, "About Us");
        // Waits until the about text has been filled in.
        waitFor(() -> text(act.getWindow().getDecorView(), R.id.txtAbout).length() > 0);
        return act;
    }

    @Test
    public void readAbout() {
        AboutActivity act = about();
        View root = act.getWindow().getDecorView();
        assertEquals("Two days of talks, panels and workshops for people who lead HR.", text(root, R.id.txtAbout));
        assertEquals("Grand Harbour Hotel, Marine Drive, Mumbai 400020", text(root, R.id.txtEventAddress));
        assertEquals(View.GONE, act.findViewById(R.id.txtEventDate).getVisibility());
        ViewPager pager = act.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The adapter holds two pages; both child views exist once the pager lays them out, and
        // the first shows its image.
        waitFor(() -> pager.getChildCount() == 2);
        assertTrue(pager.getChildAt(0).findViewById(R.id.imageview).isShown());
    }

    @Test
    public void aboutFromCacheWhenServerDownOrOffline() {
        about();
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        about();
        // A failing server still shows the cached text, along with a "Connection Slow" toast.
        assertEquals("Connection Slow     ", ShadowToast.getTextOfLatestToast());
        offline(app);
        about();
    }

    private void page(Class<? extends Activity> screen, String title, String link) {
        Activity act = open(screen, title);
        WebView web = act.findViewById(R.id.slidoWebview);
        // Waits for the WebView to load the link; the progress dialog opened for it must stay up
        // until the client reports the page finished.
        waitFor(() -> link.equals(shadowOf(web).getLastLoadedUrl()));
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(wait).getMessage());
        assertTrue(wait.isShowing());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, link);
        assertFalse(wait.isShowing());
        // A load error is reported by toasting its description; -2 is
        // WebViewClient.ERROR_HOST_LOOKUP.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", link);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openSlido() {
        page(SlidoActivity.class, "Slido", "https://app.sli.do/event/hrconf26");
    }

    @Test
    public void openCommunityPage() {
        page(SHRMConnect.class, "SHRM connect", "https://community.example.org/hrconf");
    }

    @Test
    public void linkPagesOfflineStayBlank() {
        // Offline, neither screen opens a dialog or loads a URL.
        offline(app);
        WebView slido = open(SlidoActivity.class, "Slido").findViewById(R.id.slidoWebview);
        WebView connect = open(SHRMConnect.class, "SHRM connect").findViewById(R.id.slidoWebview);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(slido).getLastLoadedUrl());
        assertNull(shadowOf(connect).getLastLoadedUrl());
    }
}
