/*
 * Exercises the main menu grid against the test server: item and badge rendering, cache fallback,
 * opening items, the switched-off and unreachable cases, the location prompt before the venue map,
 * logout, and clearing the unread badge. openMenu builds the activity and waits for the grid to
 * fill. cell scrolls a named item into view and returns its row view, tap clicks that row through
 * the grid, and next waits for any screen started on the application. online toggles connectivity
 * while remembering the original network so it can be restored. The After hook resets statics that
 * the screens share across tests.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import com.elvavan.shrm.model.MenuGridModel;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.shrm.FAQsActivity;
import com.elvavan.shrm.shrm.Login_Activity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.elvavan.shrm.shrm.NotificationActivity;
import com.elvavan.shrm.shrm.VenueActivity;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTest {
    /**
     * Kept so a test can pause and resume the same menu instance.
     */
    private ActivityController<Menu_Activity> controller;
    private Menu_Activity menu;
    private GridView grid;
    /**
     * The original active network, captured on the first online call and null until then.
     */
    private NetworkInfo network;

    @After
    public void resetStatics() {
        Menu_Activity.notificationTitle = null;
        AppUtils.feedBackOpensMenu = false;
        LoginManager.getInstance().logOut();
    }

    private void openMenu() {
        controller = Robolectric.buildActivity(Menu_Activity.class, new Intent(app, Menu_Activity.class)).setup();
        menu = controller.get();
        grid = menu.findViewById(R.id.menuGridView);
        // Items load asynchronously, so the test waits until more than nine cells are rendered
        // before reading them.
        waitFor(() -> grid.getChildCount() > 9);
    }

    /** The grid cell showing this name, scrolled into view. */
    private View cell(String name) {
        for (int pos = 0; pos < grid.getCount(); pos++) {
            // Rows whose model name differs are skipped; names must match exactly.
            if (!((MenuGridModel) grid.getItemAtPosition(pos)).getMenu_name().equals(name)) continue;
            // setSelection only requests the scroll, so the wait below lets layout bring the row
            // on screen.
            grid.setSelection(pos);
            int p = pos;
            waitFor(() -> p >= grid.getFirstVisiblePosition() && p <= grid.getLastVisiblePosition());
            // Child views are indexed from the first visible row: position 15 with row 12 first on
            // screen is child 3.
            View c = grid.getChildAt(pos - grid.getFirstVisiblePosition());
            assertEquals(name, text(c, R.id.txtMenu));
            return c;
        }
        throw new AssertionError("no menu item " + name);
    }

    private void tap(String name) {
        View c = cell(name);
        // The position comes from the view itself, so the click reports the same row and id the
        // grid holds.
        int pos = grid.getPositionForView(c);
        grid.performItemClick(c, pos, grid.getItemIdAtPosition(pos));
    }

    private Intent next() {
        // A one-element array lets the lambda store the intent it found.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }


    private void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured only once, so every later call restores the same network after going offline.
        if (network == null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    @Test
    public void menuShowsItemsIconsAndUnreadBadge() {
        login("1");
        openMenu();
        // The server supplies 19 menu rows, and only Notifications shows the unread badge, with
        // "2".
        assertEquals(19, grid.getAdapter().getCount());
        assertEquals("Agenda", text(grid.getChildAt(0), R.id.txtMenu));
        // The icon path is the server's base URL plus "files/".
        assertEquals(server.baseUrl + "files/", Menu_Activity.menuImagePath);
        assertEquals(View.VISIBLE, cell("Notifications").findViewById(R.id.menu_badge_layout).getVisibility());
        assertEquals("2", text(cell("Notifications"), R.id.menu_badge));
        assertEquals(View.GONE, cell("Agenda").findViewById(R.id.menu_badge_layout).getVisibility());
    }

    @Test
    public void menuFallsBackToCacheOfflineAndOnError() {
        login("1");
        openMenu();
        // The server's first row is renamed, so still seeing "Agenda" offline and with an
        // unreachable server proves the grid came from the cached list; only the error case raises
        // a toast.
        server.table("menu").get(0).getAsJsonObject().addProperty("menu_name", "Programme");
        online(false);
        openMenu();
        cell("Agenda");
        online(true);
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        openMenu();
        cell("Agenda");
        assertEquals("Connection slow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openItemStartsItsScreenTitledWithItsName() {
        login("1");
        openMenu();
        tap("FAQs");
        Intent intent = next();
        assertEquals(FAQsActivity.class.getName(), intent.getComponent().getClassName());
        FAQsActivity faqs = Robolectric.buildActivity(FAQsActivity.class, intent).setup().get();
        // The opened screen's toolbar shows the name of the tapped item.
        assertEquals("FAQs", text(faqs.getWindow().getDecorView(), R.id.toolbar_title));
    }

    @Test
    public void itemStaysShutWhenOffOrUnanswered() {
        login("1");
        openMenu();
        // Switches off menu row 10, so tapping Gallery then shows the "available soon" dialog
        // instead of opening a screen.
        server.table("menu").get(10).getAsJsonObject().addProperty("menu_status", "OFF");
        tap("Gallery");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Gallery will be available soon", text(d.getWindow().getDecorView(), android.R.id.message));
        // With the server unreachable, tapping an item raises a toast and starts no screen.
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        tap("Agenda");
        waitFor(() -> ShadowToast.showedToast("Connection slow"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void venueOpensOnceLocationIsOn() {
        login("1");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With location disabled, the map item first asks for GPS to be enabled.
        shadowOf(lm).setLocationEnabled(false);
        openMenu();
        tap("Map Directory");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS is not enabled. Please enable the GPS?", text(d.getWindow().getDecorView(), android.R.id.message));
        // The positive button opens location settings, and the result, handled after location is
        // turned on, starts the venue screen.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(menu).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(VenueActivity.class.getName(), next().getComponent().getClassName());
        // Once location is on, the map item opens the venue screen directly.
        tap("Map Directory");
        assertEquals(VenueActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        // A current Facebook profile and a player id on the server row let the test check that
        // logout clears both.
        Profile.setCurrentProfile(new Profile("1000000001", "Asha Rao"));
        JsonObject user = login("1");
        user.addProperty("playerid", "p-1");
        openMenu();
        tap("FAQs"); // a screen opened before does not open again
        assertEquals(FAQsActivity.class.getName(), next().getComponent().getClassName());
        tap("Logout");
        assertEquals(Login_Activity.class.getName(), next().getComponent().getClassName());
        // Logout starts only the login screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("You are logout successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());
        assertEquals("", AppUtils.getPreference(app, "userid"));
        // Cached webservice data is emptied along with the preferences.
        assertEquals("", new ShrmDatabaseHelper(app).getWebserviceData("abouteventdetails.php"));
        assertNull(Profile.getCurrentProfile());
        assertFalse(user.has("playerid"));
    }

    @Test
    public void logoutKeepsSessionOfflineOrRefused() {
        login("1");
        openMenu();
        online(false);
        tap("Logout");
        waitFor(() -> ShadowToast.showedToast("Please check your Internet Connection and try again  "));
        online(true);
        // Removing user 1 from the server makes logout fail; the wait lets a new dialog show and
        // close before checking that nothing changed.
        server.table("users").remove(0);
        int shown = ShadowDialog.getShownDialogs().size();
        tap("Logout");
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", AppUtils.getPreference(app, "userid"));
        assertFalse(menu.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationsItemClearsUnreadBadge() {
        login("1");
        openMenu();
        tap("Notifications");
        assertEquals(NotificationActivity.class.getName(), next().getComponent().getClassName());
        // Pausing and resuming makes the menu reload, so the badge reflects the count that opening
        // Notifications cleared.
        controller.pause().resume();
        waitFor(() -> cell("Notifications").findViewById(R.id.menu_badge_layout).getVisibility() == View.GONE);
        assertEquals("0", AppUtils.getPreference(app, "not_count"));
    }
}
