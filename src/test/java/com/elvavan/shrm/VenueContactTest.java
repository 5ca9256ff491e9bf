/*
 * Robolectric tests of the venue map screen and the contact-us screen against the test server.
 * location(on) sets the shadow location service before a screen opens. The venue tests then read
 * the map's recorded route, markers and camera, the directions intent, and the GPS-off path from
 * snackbar to dialog to settings and back. The contact tests pick a contact by its radio button,
 * send a question and read the server's queries table, or check toasts for missing input, a
 * failing server and no connection. Replies arrive after setup, so each check waits for the text,
 * list or toast it needs.
 */
package com.elvavan.shrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.shrm.ContactUsActivity;
import com.elvavan.shrm.shrm.Menu_Activity;
import com.elvavan.shrm.shrm.VenueActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VenueContactTest extends AppTest {

    /** Turns the device's location on at (19.0, 72.8), or off. */
    private void location(boolean on) {
        // Permissions are granted in both states, so only the enabled flags decide what the
        // screens see.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        // The network provider is always off, so the GPS flag alone marks location as available.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0);
        here.setLongitude(72.8);
        if (on) shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private VenueActivity openVenue() {
        return Robolectric.buildActivity(VenueActivity.class, new Intent(app, VenueActivity.class)).setup().get();
    }

    /**
     * Uses Java's double text, so 19.0 prints as 19.0 and 18.943 as 18.943; the directions URL
     * below instead carries four decimals, 18.9430.
     */
    private static String at(LatLng p) {
        return p.latitude + "," + p.longitude;
    }


    @Test
    public void venueShowsAddressRouteAndDirections() {
        login("1");
        location(true);
        VenueActivity act = openVenue();
        // The venue reply lands after setup, so the test waits for the address before checking the
        // map.
        waitFor(() -> text(act, R.id.txtEventAddress).length() > 0);
        assertEquals("Grand Harbour Hotel, Marine Drive, Mumbai 400020", text(act, R.id.txtEventAddress));
        GoogleMap map = ((SupportMapFragment) act.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        // The route's first point is the device fix set by location(true); the second is the venue
        // at 18.943, 72.823.
        assertEquals("19.0,72.8 18.943,72.823", at(map.polylines.get(0).options.points.get(0)) + " " + at(map.polylines.get(0).options.points.get(1)));
        // Marker order matters: index 0 holds the end_point icon at the device, and index 1 the
        // start_point icon at the venue.
        MarkerOptions end = map.markers.get(0), start = map.markers.get(1);
        assertEquals(R.drawable.end_point + " 19.0,72.8", end.icon.resourceId + " " + at(end.position));
        assertEquals(R.drawable.start_point + " 18.943,72.823", start.icon.resourceId + " " + at(start.position));
        assertEquals("19.0,72.8 16.0", at(map.target) + " " + map.zoom);

        act.findViewById(R.id.fab).performClick();
        Intent maps = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("http://maps.google.com/maps?saddr=19.0,72.8&daddr=18.9430,72.8230", maps.getDataString());
    }

    @Test
    public void locationOffAsksForGpsSettingsAndReopens() {
        login("1");
        location(false);
        VenueActivity act = openVenue();
        // the venue reply too (address shown), so it is not cut at the end and toasted in the next test
        waitFor(() -> act.findViewById(R.id.snackbar_text) != null && text(act, R.id.txtEventAddress).length() > 0);
        assertEquals("Please Turn ON GPS Setting", text(act, R.id.snackbar_text));
        act.findViewById(R.id.snackbar_action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("GPS is not enabled. Please enable the GPS?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog click left queued on the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS + " 101", settings.intent.getAction() + " " + settings.requestCode);
        // Location goes on before the result is delivered, as when the user enables GPS in
        // settings; on RESULT_OK the screen restarts itself and finishes.
        location(true);
        shadowOf(act).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(VenueActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void menuMapWithLocationOffOpensSettingsThenVenue() {
        login("1");
        location(false);
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, new Intent(app, Menu_Activity.class)).setup().get();
        GridView grid = menu.findViewById(R.id.menuGridView);
        waitFor(() -> grid.getChildCount() > 0);
        // The position of Map Directory in the menu is not fixed, so the loop below finds it by
        // its label.
        int pos = 0;
        while (!((TextView) grid.getChildAt(pos).findViewById(R.id.txtMenu)).getText().toString().equals("Map Directory")) pos++;
        grid.performItemClick(grid.getChildAt(pos), pos, 0);
        // With location off, choosing the map item must raise the GPS dialog instead of opening
        // the venue.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS + " 101", settings.intent.getAction() + " " + settings.requestCode);
        location(true);
        shadowOf(menu).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(VenueActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void venueOfflineAndOnError() {
        login("1");
        location(true);
        // Points requests at port 1 on the loopback address, where the call fails, so the screen
        // must toast Connection slow and leave the address empty.
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        VenueActivity act = openVenue();
        waitFor(() -> "Connection slow".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(act, R.id.txtEventAddress));
        offline(app);
        openVenue();
        // The offline toast ends in two spaces, the partner screen's in one and the contact send
        // failure's in three, so each text is matched exactly.
        assertEquals("Please check your Internet Connection and try again  ", ShadowToast.getTextOfLatestToast());
    }

    private ContactUsActivity openContacts(int rows) {
        ContactUsActivity act = Robolectric.buildActivity(ContactUsActivity.class, new Intent(app, ContactUsActivity.class)).setup().get();
        ListView list = act.findViewById(R.id.listCardView);
        // Waits for the adapter to hold the given number of contacts and for at least one row view
        // to exist.
        waitFor(() -> list.getAdapter().getCount() == rows && list.getChildCount() > 0);
        return act;
    }

    private static void send(ContactUsActivity act, String question) {
        ((TextView) act.findViewById(R.id.edtMessage)).setText(question);
        act.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void contactUsSendsQuestionToChosenContact() {
        login("1");
        ContactUsActivity act = openContacts(5);
        ListView list = act.findViewById(R.id.listCardView);
        // Among the list's children, index 2 carries the Partnerships team and index 3 the contact
        // Arjun Das.
        assertEquals("Partnerships", ((TextView) list.getChildAt(2).findViewById(R.id.txtTeamName)).getText().toString());
        assertEquals("Arjun Das", ((TextView) list.getChildAt(3).findViewById(R.id.txtContactName)).getText().toString());
        list.getChildAt(3).findViewById(R.id.optionRad).performClick();
        send(act, "Is there press parking?");
        waitFor(() -> "Your query has been submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(act, R.id.edtMessage));
        JsonObject q = server.table("queries").get(0).getAsJsonObject();
        // Worked example: userid 1 comes from login("1"), contactid 2 is the contact chosen in row
        // 3, and the question is sent as typed.
        assertEquals("1 2 Is there press parking?", q.get("userid").getAsString() + " " + q.get("contactid").getAsString() + " " + q.get("question").getAsString());
    }

    @Test
    public void contactUsChecksInputCacheAndErrors() {
        login("1");
        ContactUsActivity act = openContacts(5);
        send(act, "Hello");
        // With no contact picked, the send is refused at once, so no wait is needed.
        assertEquals("Please enter contact", ShadowToast.getTextOfLatestToast());
        ((ListView) act.findViewById(R.id.listCardView)).getChildAt(1).findViewById(R.id.optionRad).performClick();
        send(act, "");
        assertEquals("Please enter question", ShadowToast.getTextOfLatestToast());
        // Breaks the base URL after the list has loaded, so this send reaches no server.
        ApiEndpoints.baseUrl = "http://127.0.0.1:1/";
        send(act, "Hello");
        waitFor(() -> "Please check your Internet Connection and try again   ".equals(ShadowToast.getTextOfLatestToast()));
        // Opening again still yields five contacts with the base URL broken.
        openContacts(5);
        offline(app);
        ContactUsActivity offline = openContacts(5);
        ((ListView) offline.findViewById(R.id.listCardView)).getChildAt(1).findViewById(R.id.optionRad).performClick();
        send(offline, "Hello");
        assertEquals("Please check your Internet Connection and try again  ", ShadowToast.getTextOfLatestToast());
        // Neither the failed send nor the offline send stored a query.
        assertEquals(0, server.table("queries").size());
    }
}
