/*
 * Shows the event menu as a grid and keeps its unread badge current. onCreate builds the grid and
 * then either posts the user id to abouteventdetails.php, whose reply MenuResponseListener
 * handles, or, when offline, parses the stored copy from ShrmDatabaseHelper at once. parseMenuList
 * rebuilds menuItems from a reply, saves the event id, date and unread count as preferences, and
 * gives every item the count that unreadCount reads back. onResume applies that count again, and
 * getMapIntent and onActivityResult send the venue item through the location check.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.MenuGridAdapter;
import com.elvavan.shrm.model.MenuGridModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The menu grid. Items come from abouteventdetails.php (cached by MenuResponseListener, read back
 * offline and by MenuErrorListener); a click checks the item's status and opens its screen.
 */
public class Menu_Activity extends AppCompatActivity {

    /** Toolbar title of the next screen: the name of the menu item last opened. */
    public static String notificationTitle;
    /** URL prefix of the menu icons, given by the menu reply. */
    public static String menuImagePath = "";
    /**
     * Static and set in onCreate; getMapIntent reads it, so onCreate must have run first.
     */
    static LocationManager locationManager;

    Menu_Activity activity;
    ProgressDialog progressDialog;
    /**
     * The list the grid adapter was built with; parseMenuList clears and refills it in place and
     * then notifies the adapter.
     */
    ArrayList<MenuGridModel> menuItems = new ArrayList<>();
    Intent menuIntent;
    private MenuGridAdapter menuAdapter;

    @SuppressWarnings("unchecked")
    Response.Listener<JSONObject> logoutListener() {
        return new LogoutResponseListener(this);
    }

    Response.ErrorListener errorListener() {
        return new MenuErrorListener(this);
    }

    /**
     * Reply: {"event_id", "event_date", "menu_image_path", "not_count", "data":[{menu_id, menu_name,
     * menu_image, menu_drawer_image, menu_status}]}. Replaces the shown items; the event id and date
     * and the unread count are kept as preferences for the screens that read them. A missing or
     * broken reply leaves the grid empty.
     */
    void parseMenuList(String json) {
        menuItems.clear();
        try {
            JSONObject response = new JSONObject(json);
            menuImagePath = response.getString("menu_image_path");
            AppUtils.savePreference(activity, "eventid", response.getString("event_id"));
            AppUtils.savePreference(activity, "event_date", response.getString("event_date"));
            // Saved before the loop, because unreadCount reads this preference back for each item.
            AppUtils.savePreference(activity, "not_count", response.getString("not_count"));
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject menu = data.getJSONObject(i);
                menuItems.add(new MenuGridModel(menu.getString("menu_id"), menu.getString("menu_name"),
                        menu.getString("menu_image"), menu.getString("menu_drawer_image"),
                        menu.getString("menu_status"), unreadCount()));
            }
        } catch (Exception e) {
            // An error part way through keeps the items added before it, and the adapter is still
            // notified below.
            e.printStackTrace();
        }
        menuAdapter.notifyDataSetChanged();
    }

    /** The unread notification count kept in "not_count"; opening the notifications resets it. */
    private int unreadCount() {
        String count = AppUtils.getPreference(activity, "not_count");
        // Example: "" gives 0 and "3" gives 3; a non-numeric value throws NumberFormatException,
        // which parseMenuList catches but onResume does not.
        return count.equals("") ? 0 : Integer.parseInt(count);
    }

    /** The venue screen when location is on; otherwise the GPS dialog, and the given intent is kept. */
    Intent getMapIntent(Intent intent) {
        if (locationManager.isLocationEnabled()) {
            return new Intent(activity, VenueActivity.class);
        }
        showGpsDisabledDialog();
        // When location is off, the caller gets its own intent back as well as the dialog.
        return intent;
    }

    void openScreen(Intent intent) {
        startActivity(intent);
    }

    void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("GPS is settings");
        builder.setMessage("GPS is not enabled. Please enable the GPS?");
        builder.setPositiveButton("Go To Settings", new LocationSettingsClickListener(this));
        builder.setNegativeButton("Cancel", new DialogDismissClickListener(this));
        builder.show();
    }

    /** Back from the location settings (101): opens the venue if location is now on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code this result is matched on; the venue intent goes to
        // MenuIntentClickListener, which is called directly with a null view.
        if (requestCode == 101) {
            new MenuIntentClickListener(this, new Intent(activity, VenueActivity.class)).onClick(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_menu);
        activity = this;
        // Stored in the static field before any click can reach getMapIntent.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        // The adapter is created before the request or the offline parse, because parseMenuList
        // notifies it.
        menuAdapter = new MenuGridAdapter(activity, menuItems);
        GridView gridView = findViewById(R.id.menuGridView);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(new MenuItemClickListener(this));

        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The dialog cannot be cancelled by the user, so it stays until code dismisses it.
            progressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("userid", AppUtils.getPreference(activity, "userid"));
            MyApp.getInstance().getRequestQueue().add(new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "abouteventdetails.php",
                    params, new MenuResponseListener(this, "menu"), errorListener()));
        } else {
            // Offline, the last stored reply for this endpoint is parsed at once instead of
            // waiting for a response.
            parseMenuList(new ShrmDatabaseHelper(activity).getWebserviceData("abouteventdetails.php"));
        }
    }

    /** Refreshes the unread badge, which the notification screen resets. */
    @Override
    protected void onResume() {
        super.onResume();
        // The count is read once and applied to every item; for example, after "not_count" is
        // reset to "0", every item gets 0.
        int count = unreadCount();
        for (MenuGridModel item : menuItems) {
            item.setNot_Count(count);
        }
        menuAdapter.notifyDataSetChanged();
        MyApp.getInstance().trackScreen("Menu Screen");
    }
}
