/*
 * Shows the agenda as pager pages, one per AgendaData entry, each with its own session date, plus
 * arrow buttons and a date label, and can copy the shown page's sessions into the device calendar.
 * onCreate either posts the userid to GetSessions.php or, when offline, passes the cached response
 * under that name to loadAgenda. loadAgenda maps the response with Gson, fills the static entry
 * and session lists and rebuilds the pager adapter. The calendar path runs from the menu item
 * through a permission check and a confirm dialog to addSessionsToCalendar, which inserts each
 * session through addEventToCalendar and then saves a per-page flag in preferences.
 */
package com.elvavan.shrm.shrm;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.agenda.AgendaClickListener;
import com.elvavan.shrm.model.AgendaChildItem;
import com.elvavan.shrm.model.AgendaData;
import com.elvavan.shrm.model.AgendaParentSaction;
import com.elvavan.shrm.model.AgendaResponse;
import com.elvavan.shrm.network.EventDatabaseHelper;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class AgendaActivity extends AppCompatActivity implements AgendaClickListener {

    /**
     * Set to this in onCreate; preference, toast and content-resolver calls use it as their
     * context.
     */
    private AgendaActivity activity;
    /**
     * pager and sessions are static, so they outlive this activity instance. sessions is refilled
     * by storeSessions on each load.
     */
    public static ViewPager pager;

    private int initialPage = 1;

    TextView sessionDateView;
    ImageView backwardButton;
    ImageView forwardButton;
    /**
     * Static, and replaced wholesale by loadAgenda; addSessionsToCalendar indexes it by the
     * pager's current item.
     */
    static ArrayList<AgendaData> agendaDataList = new ArrayList<AgendaData>();
    public static ArrayList<AgendaParentSaction> sessions = new ArrayList<>();
    /**
     * Static copy of the icon path of the page that was current when loadAgenda ran.
     */
    public static String sessionIconPath;
    private static int defaultIndex = 0;

    ProgressDialog progressDialog;

    private AgendaPagerAdapter pagerAdapter;
    ShrmDatabaseHelper localStore;

    private TextView dateView;
    private MenuItem addCalendarItem;
    private EventDatabaseHelper calendarStore;

    /**
     * Builds the success listener for the sessions request, bound to this activity.
     */
    private Response.Listener<JSONObject> createSuccessListener(String type) {
        return new AgendaResponseListener(this);
    }

    final void loadAgenda(String response) {
        try {

            AgendaResponse agendaResponse = new Gson().fromJson(response, AgendaResponse.class);
            // storeSessions runs before the static list and the adapter are replaced. A response
            // with no entries therefore throws there, and the pager keeps its previous adapter.
            storeSessions(agendaResponse);
            Log.d("GSON AgendaResponse", agendaResponse.toString());

            agendaDataList = agendaResponse.getData();
            pagerAdapter = new AgendaPagerAdapter(this,
                    getSupportFragmentManager(), activity, agendaDataList);
            pager.setAdapter(pagerAdapter);

            // The current item is read after the new adapter is set, and it picks the entry whose
            // date and icon path are shown; a fresh pager at item 0, for example, shows the first
            // entry's date.
            int position = pager.getCurrentItem();
            sessionDateView.setText(agendaDataList.get(position)
                    .getSessiondate());
            sessionIconPath = agendaDataList.get(position).getSessionIconPath();

            // Only the first-page case sets the arrows here: forward is shown and backward is
            // hidden. Other positions keep whatever visibility the buttons already had.
            if (position == 0) {
                forwardButton.setVisibility(View.VISIBLE);
                backwardButton.setVisibility(View.INVISIBLE);
            }
            pagerAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            // Any failure, including a malformed response, ends here with only a stack trace, and
            // the views keep their earlier state.
            e.printStackTrace();
        }
    }

    private Response.ErrorListener createErrorListener() {
        return new AgendaErrorListener(this);
    }

    /**
     * Precondition: agendaDataList has an entry at the pager's current item. The menu icon turns
     * grey before the try, so it changes even when the loop throws.
     */
    final void addSessionsToCalendar() {
        if (addCalendarItem != null) {
            addCalendarItem.setIcon(R.drawable.ic_add_grey_24dp);
        }
        try {
            for (int j = 0; j < agendaDataList.get(pager.getCurrentItem())
                    .getSession().size(); j++) {
                AgendaParentSaction data = agendaDataList
                        .get(pager.getCurrentItem()).getSession().get(j);
                // Each session is inserted with check value 1, using its own date, start and end
                // times, name, location and description.
                addEventToCalendar(data.getSessionDate(), "1",
                        data.getSessionStartTime(), data.getSessionEndTime(),
                        data.getSessionName(), data.getSessionLocation(),
                        data.getSessionDescription());
            }

            // addEventToCalendar catches its own errors, so this flag and the success toast follow
            // even if some inserts failed. The flag is kept per day, by its page.
            AppUtils.savePreference(activity, "cal" + pager.getCurrentItem(), "yes");
            Toast.makeText(activity, "Sessions successfully added to calendar!", Toast.LENGTH_SHORT).show();

        } catch (Exception e1) {
            // Reached when the entry or its session list cannot be read; in that case no flag is
            // saved and no toast is shown.
            e1.printStackTrace();
        }
    }

    /**
     * Both buttons hand off to listener objects bound to this activity, and the dialog does no
     * work itself.
     */
    public void showCalendarConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to add all the sessions to the calendar?");
        builder.setPositiveButton("YES", new AgendaConfirmClickListener(this));
        builder.setNegativeButton("NO", new AgendaDismissClickListener(this));
        builder.show();
    }

    @Override
    public void onChildClick(AgendaChildItem item, int position) {
        Toast.makeText(
                this,
                "ModelItem: " + item.getSessionSpeakerName() + "Position "
                        + position + " clicked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onParentClick(AgendaParentSaction model, int position) {

        // Session_Activity opens only for sessions with an empty multipart list, while the toast
        // shows in both cases.
        if (model.getSessionMultipart().size() == 0) {
            startActivity(new Intent(activity, Session_Activity.class));
        }

        Toast.makeText(this,
                "Section: " + model.getSessionName() + "Position " + position + " clicked", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the static list's contents with the first day's sessions. An empty data list
     * throws, and loadAgenda catches it.
     */
    public void storeSessions(AgendaResponse agendaResponse) {
        // Clearing first stops earlier loads from piling up in the static list. Sessions are then
        // copied one by one in server order.
        sessions.clear();
        AgendaData data = new AgendaData();
        data.setSessiondate(agendaResponse.getData().get(0).getSessiondate());
        data.setSessionIconPath(agendaResponse.getData().get(0).getSessionIconPath());

        for (int i = 0; i < agendaResponse.getData().get(0).getSession().size(); i++) {
            sessions.add(agendaResponse.getData().get(0).getSession().get(i));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(activity);
    }

    /**
     * Both times are joined to the date with a space and parsed as yyyy-MM-dd HH:mm:ss in the
     * device's default time zone, the same zone that is written to EVENT_TIMEZONE. For example, a
     * start of 09:30:00 and an end of 10:15:00 on one date give DTSTART and DTEND 45 minutes
     * apart, in epoch milliseconds.
     */
    public void addEventToCalendar(String date, String check, String startTime,
                                   String endTime, String name, String loc, String desc) {

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");

            ContentResolver cr = activity.getContentResolver();
            ContentValues cv = new ContentValues();
            cv.clear();
            cv.put(CalendarContract.Events.DTSTART, formatter.parse(date + " " + startTime).getTime());
            cv.put(CalendarContract.Events.DTEND, formatter.parse(date + " " + endTime).getTime());
            cv.put(CalendarContract.Events.TITLE, name);
            cv.put(CalendarContract.Events.DESCRIPTION, desc);
            cv.put(CalendarContract.Events.EVENT_LOCATION, loc);
            // The event is always written to calendar id 1.
            cv.put(CalendarContract.Events.CALENDAR_ID, 1);
            cv.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone
                    .getDefault().getID());
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, cv);

            // The local record's key joins date, start and end with no separators, and the record
            // stores the check value and the inserted event's URI. A null URI from insert throws
            // here, so no local record is written in that case.
            calendarStore.insertCalendarEvent(date + startTime + endTime,
                    check, uri.toString());


            System.out.println("uri: " + uri);

        } catch (Exception e) {
            // Every failure is swallowed here and the method returns normally, so the caller's
            // loop carries on with the next session.
            System.out.println("ex1: " + e.getMessage());

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_agenda);
        activity = this;
        localStore = new ShrmDatabaseHelper(activity);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the user cannot dismiss it by back press or by tapping outside it.
        progressDialog.setCancelable(false);

        // The calendar store must exist before any addEventToCalendar call, because that method
        // writes into it.
        calendarStore = new EventDatabaseHelper(activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);

        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new AgendaBackClickListener(this));

        pager = (ViewPager) findViewById(R.id.pager);
        backwardButton = (ImageView) findViewById(R.id.agendaBackwardBtn);
        forwardButton = (ImageView) findViewById(R.id.agendaForwardBtn);
        sessionDateView = (TextView) findViewById(R.id.agendaSessionDate);
        dateView = (TextView) findViewById(R.id.date);

        // The same GetSessions.php name serves as both the request path and the cache key, so the
        // two must stay equal for the offline path to find data.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            progressDialog.show();
            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            params.put("userid",
                    AppUtils.getPreference(activity, "userid"));
            JsonObjectRequest objectRequest = new JsonObjectRequest(
                    Request.Method.POST, ApiEndpoints.baseUrl + "GetSessions.php", params,
                    createSuccessListener("menu"), createErrorListener());
            Log.d("URLS", objectRequest.toString());
            requestQueue.add(objectRequest);
        } else {
            // offline: use the last cached response
            loadAgenda(localStore.getWebserviceData("GetSessions.php"));
        }

        // The arrows get their listeners after the load; in the offline case, loadAgenda has
        // already run synchronously by then.
        backwardButton.setOnClickListener(new AgendaPreviousDayClick(this));
        forwardButton.setOnClickListener(new AgendaNextDayClick(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The menu item is kept so its icon can be changed later. The flow is: the shown day's
        // "cal" flag blocks a repeat add; otherwise calendar permission is requested, or the
        // confirm dialog is shown.
        if (item.getItemId() == R.id.addcal) {
            addCalendarItem = item;

            // Flags are keyed by page, for example cal0 for the first page; equalsIgnoreCase also
            // accepts YES.
            if (AppUtils.getPreference(activity, "cal" + pager.getCurrentItem()).equalsIgnoreCase(
                    "yes")) {
                Toast.makeText(activity, "Already added in calendar", Toast.LENGTH_SHORT).show();
            } else

            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {

                // Only WRITE_CALENDAR is checked, but both calendar permissions are requested
                // under code 17, which onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 17);
            } else {
                showCalendarConfirmDialog();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 17) {
            // grantResults[0] holds the result for READ_CALENDAR, the first permission requested.
            // An empty array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCalendarConfirmDialog();
            } else {
                Toast.makeText(getApplicationContext(), "PERMISSION_DENIED", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not only on first creation.
        MyApp.getInstance().trackScreen("Agenda Screen");
    }
}
