/*
 * Lists attendees with a search box, and increments a per-user counter in the local store each
 * time the screen is created. onCreate binds an adapter to an empty list. It then either posts the
 * userid to the attendees endpoint with listener objects bound to this activity or, when offline,
 * passes the cached response for that endpoint to loadAttendees. loadAttendees appends one
 * AttendeeModel per JSON entry to that same list and notifies the adapter.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.AttendeeAdapter;
import com.elvavan.shrm.adapter.MarkerInterface;
import com.elvavan.shrm.model.AttendeeModel;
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

public class AttendeesActivity extends AppCompatActivity implements MarkerInterface {

    ProgressDialog progressDialog;
    ListView attendeeListView;
    EditText searchEditText;
    ArrayList<AttendeeModel> attendees;
    AttendeeAdapter attendeeAdapter;
    Context context;
    ShrmDatabaseHelper localStore;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_attendees);
        context = this;
        localStore = new ShrmDatabaseHelper(context);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new AttendeesBackClickListener(this));

        // The stored count is text. An empty string means there is no row yet, so one is inserted
        // with 1; otherwise the value is parsed and stored plus one, so 4 becomes 5. Any other
        // non-numeric value makes parseInt throw a NumberFormatException. This runs on every
        // onCreate, including recreation after rotation.
        String notificationCountVal = localStore.getNotificationCount(AppUtils.getPreference(context, "userid"));
        if (notificationCountVal.equals("")) {
            localStore.insertNotificationCount(AppUtils.getPreference(context, "userid"),1);

        } else {
            int count = Integer.parseInt(notificationCountVal) + 1;
            int updatedRows = localStore.updateNotificationCount(AppUtils.getPreference(context, "userid"),count);
            System.out.println("VALUE: " + updatedRows);
        }


        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading...");

        attendeeListView = (ListView) findViewById(R.id.listViewAttendee);
        // The adapter is built on this list before any data arrives; loadAttendees adds to the
        // same list and then calls notifyDataSetChanged.
        attendees = new ArrayList<>();
        searchEditText = (EditText) findViewById(R.id.SearchEdittext);
        attendeeAdapter = new AttendeeAdapter(context, attendees);
        attendeeListView.setAdapter(attendeeAdapter);
        if (NetworkUtil.isNetworkAvailable(context)) {
            progressDialog.show();
            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            params.put("userid", AppUtils.getPreference(context, "userid"));
            System.out.println("params for attendees " + params);
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiEndpoints.baseUrl + ApiEndpoints.attendeesEndpoint,
                    params, createSuccessListener(), createErrorListener());
            System.out.println("Attendee URL " + objectRequest);
            requestQueue.add(objectRequest);
        } else {
            // offline: use the last cached response
            loadAttendees(localStore.getWebserviceData(ApiEndpoints.attendeesEndpoint));
        }

        // The search watcher is attached after the first load has started, and in the offline case
        // after rows are already in the list.
        searchEditText.addTextChangedListener(new AttendeeSearchWatcher(this));
    }

    final void loadAttendees(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // success is compared ignoring case, so TRUE also passes; any other value shows the
            // error field in a toast instead.
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject attendeeJson = jsonArray.getJSONObject(i);
                    // Each entry must carry all five keys. getString throws on a missing one,
                    // which ends the loop, but the entries added before it stay in the list.
                    AttendeeModel attendeeModel = new AttendeeModel(attendeeJson.getString("user_name"),
                            attendeeJson.getString("user_email"), attendeeJson.getString("user_designation"),
                            attendeeJson.getString("image"), attendeeJson.getString("user_id"));
                    // Rows are only appended and the list is never cleared here, so a second call
                    // adds to the first.
                    attendees.add(attendeeModel);
                }
            } else {
                Toast.makeText(context, jsonObject.getString("error") + "  ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try, so the list refreshes even after a parse failure, showing
        // whatever rows were added.
        attendeeAdapter.notifyDataSetChanged();
    }

    private Response.Listener<JSONObject> createSuccessListener() {
        return new AttendeesResponseListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new AttendeesErrorListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume.
        MyApp.getInstance().trackScreen("Attendees Screen");
    }

}
