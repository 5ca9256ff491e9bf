/*
 * Exercises the gallery and document-kit screens under Robolectric. It covers folders and their
 * items in grids, opening images, YouTube videos and PDFs, and falling back to cached data when
 * the network or server is gone. open() logs in user "1", sets the static title and builds the
 * screen; the grid and list helpers then wait for a given number of children, because loading ends
 * asynchronously. Server tables are changed before a screen opens, so its first load sees them.
 * Several tests rebuild the same screen more than once, so that a later failing load can be served
 * from an earlier load's cache.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import com.elvavan.shrm.model.FileInnerModel;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.shrm.EnlargeViewGallery;
import com.elvavan.shrm.shrm.GalleryActivity;
import com.elvavan.shrm.shrm.GalleryViewActivity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.elvavan.shrm.shrm.OpenDocuUrlActivity;
import com.elvavan.shrm.shrm.eKITActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AppTest {

    /**
     * Menu_Activity.notificationTitle is static, so it is set before the build. It still holds
     * when later screens open, as the folder screen's "Gallery" title in openFolderAndClose shows.
     */
    private <T extends Activity> T open(Class<T> screen, String title) {
        login("1");
        Menu_Activity.notificationTitle = title;
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    private GridView gallery(GalleryActivity act, int cells) {
        GridView grid = act.findViewById(R.id.galleryGridViewImages);
        // Waits until the cells are laid out, not just loaded, so getChildAt works right after.
        waitFor(() -> grid.getChildCount() == cells);
        return grid;
    }

    private GalleryViewActivity openFolder() {
        GalleryActivity act = open(GalleryActivity.class, "Gallery");
        GridView grid = gallery(act, 3);
        // The first entry is a folder. Clicking it must start the folder screen, which is then
        // built from that same intent.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(GalleryViewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GalleryViewActivity.class, next).setup().get();
    }


    /**
     * Clicks every ImageButton child of the toolbar, which is how its navigation button is
     * reached.
     */
    private static void clickNavigation(Activity act) {
        Toolbar toolbar = act.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }

    @Test
    public void browseFolders() {
        GridView grid = gallery(open(GalleryActivity.class, "Gallery"), 3);
        assertEquals("Day 1", text(grid.getChildAt(0), R.id.textViewFolderName));
        assertEquals("Venue", text(grid.getChildAt(1), R.id.textViewFolderName));
        assertEquals("Teaser", text(grid.getChildAt(2), R.id.textViewFolderName));
        // The play overlay is hidden for a folder and shown for the video entry.
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.imageviewVideoPlayer).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.imageviewVideoPlayer).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void openFolderAndClose() {
        GalleryViewActivity view = openFolder();
        // The folder's items travel inside the "BUNDLE" extra as a serialized list, and all 3 must
        // arrive.
        List<FileInnerModel> items = (List<FileInnerModel>) view.getIntent().getBundleExtra("BUNDLE").getSerializable("gallery_list");
        assertEquals(3, items.size());
        GridView grid = view.findViewById(R.id.galleryViewGrid);
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals("Main stage", text(grid.getChildAt(0), R.id.textViewFolderName));
        assertEquals("Keynote", text(grid.getChildAt(2), R.id.textViewFolderName));
        assertEquals("Gallery", text(view.findViewById(R.id.toolbar), R.id.toolbar_title));
        // The navigation button finishes the folder screen.
        clickNavigation(view);
        assertTrue(view.isFinishing());
    }

    @Test
    public void openItems() {
        // Adds a fourth item to the first folder: a video whose link is not a YouTube one. The
        // last click uses it to check the invalid-link toast.
        JsonObject other = new JsonObject();
        other.addProperty("type", "video");
        other.addProperty("gallery_title", "Elsewhere");
        other.addProperty("gallery_image_url", "https://vimeo.com/12345");
        server.table("gallery").get(0).getAsJsonObject().getAsJsonArray("fileinner").add(other);
        GalleryViewActivity view = openFolder();
        GridView grid = view.findViewById(R.id.galleryViewGrid);
        waitFor(() -> grid.getChildCount() == 4);

        // Position 0 is an image and opens the enlarged viewer with its URL.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent image = shadowOf(view).getNextStartedActivity();
        assertEquals(EnlargeViewGallery.class.getName(), image.getComponent().getClassName());
        assertEquals(server.baseUrl + "files/photo.png", image.getStringExtra("image"));
        EnlargeViewGallery big = Robolectric.buildActivity(EnlargeViewGallery.class, image).setup().get();
        assertTrue(big.findViewById(R.id.imageviewEnlargeImages).isShown());
        big.onBackPressed();
        assertTrue(big.isFinishing());

        // Position 2 is a YouTube video, handed to another app as ACTION_VIEW on a vnd.youtube
        // Uri.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent video = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse("vnd.youtube://aBcDeFgHiJk"), video.getData());

        // The added non-YouTube video starts nothing and shows a toast instead.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertNull(shadowOf(view).getNextStartedActivity());
        assertEquals("This link is appears to be invalid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topLevelItemsAndEmptyFolder() {
        // Removing index 0 three times empties the first folder, which held three items.
        server.table("gallery").get(0).getAsJsonObject().getAsJsonArray("fileinner").remove(0);
        server.table("gallery").get(0).getAsJsonObject().getAsJsonArray("fileinner").remove(0);
        server.table("gallery").get(0).getAsJsonObject().getAsJsonArray("fileinner").remove(0);
        GalleryActivity act = open(GalleryActivity.class, "Gallery");
        GridView grid = gallery(act, 3);
        // The empty folder starts no screen and toasts instead; the next two top-level entries
        // open directly, as an image and as a video.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("Folder is empty", ShadowToast.getTextOfLatestToast());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(EnlargeViewGallery.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(Uri.parse("vnd.youtube://kLmNoPqRsTu"), shadowOf(act).getNextStartedActivity().getData());
    }

    @Test
    public void galleryFromCacheWhenOfflineOrServerDown() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager cm = shadowOf(manager);
        // With no active network and nothing loaded yet, the gallery only toasts, so no grid is
        // awaited.
        cm.setActiveNetworkInfo(null);
        open(GalleryActivity.class, "Gallery");
        assertEquals("Please check internet connection.   ", ShadowToast.getTextOfLatestToast());
        cm.setActiveNetworkInfo(online);
        // Back online, this load fills the grid, and the later attempts rely on it.
        gallery(open(GalleryActivity.class, "Gallery"), 3);
        // Requests now go to port 1 on the loopback address, so the fetch fails and the same 3
        // cells must come from the earlier load. The last build repeats this with no network at
        // all.
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        gallery(open(GalleryActivity.class, "Gallery"), 3);
        cm.setActiveNetworkInfo(null);
        gallery(open(GalleryActivity.class, "Gallery"), 3);
    }

    /**
     * Waits until the RecyclerView has laid out exactly rows children.
     */
    private RecyclerView documents(eKITActivity act, int rows) {
        RecyclerView list = act.findViewById(R.id.card_recycler_view);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void seeDocuments() {
        eKITActivity act = open(eKITActivity.class, "eKIT");
        RecyclerView list = documents(act, 2);
        assertEquals("Event Brochure", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("Venue Map", text(list.getChildAt(1), R.id.tv_name));
        assertEquals(View.GONE, act.findViewById(R.id.empty_message).getVisibility());
    }

    @Test
    public void openDocument() {
        JsonObject none = new JsonObject();
        // A document with every field empty becomes the third row, used last to check the
        // missing-PDF path.
        for (String k : new String[]{"document_id", "document_title", "document_url", "document_image_url"}) none.addProperty(k, "");
        server.table("documents").add(none);
        eKITActivity act = open(eKITActivity.class, "eKIT");
        RecyclerView list = documents(act, 3);
        list.getChildAt(0).findViewById(R.id.img_ekit).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OpenDocuUrlActivity.class.getName(), next.getComponent().getClassName());
        String pdf = server.baseUrl + "files/brochure.pdf";
        assertEquals(pdf, next.getStringExtra("url"));
        OpenDocuUrlActivity doc = Robolectric.buildActivity(OpenDocuUrlActivity.class, next).setup().get();
        assertEquals("Event Brochure", ((TextView) doc.findViewById(R.id.filetitle)).getText().toString());
        WebView web = doc.findViewById(R.id.webViewMapFull);
        // The PDF is shown through the Google Docs viewer, with its URL percent-encoded as the url
        // parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdf), shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals("OpenDocuWebViewClient", client.getClass().getSimpleName());
        // The screen's client handles link loads itself: it returns true and loads the URL into
        // the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, pdf));
        assertEquals(pdf, shadowOf(web).getLastLoadedUrl());
        // The back icon finishes the document screen.
        doc.findViewById(R.id.backBtnIv).performClick();
        assertTrue(doc.isFinishing());

        // The row with an empty URL starts nothing and toasts instead.
        list.getChildAt(2).findViewById(R.id.img_ekit).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("Pdf document not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void documentsFromCacheWhenServerDownOrOffline() {
        // A first online load fills the cache that the failing and offline loads then show.
        documents(open(eKITActivity.class, "eKIT"), 2);
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        documents(open(eKITActivity.class, "eKIT"), 2);
        offline(app);
        documents(open(eKITActivity.class, "eKIT"), 2);
    }
}
