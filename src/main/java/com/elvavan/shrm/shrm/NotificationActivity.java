/*
 * Lists notifications for the stored user. On every create it resets the saved count for the
 * current event to "0". Online, it shows a loading dialog and posts userid to GetNotification.php.
 * Offline, it parses the body cached under that endpoint name. parseNotifications appends each
 * data entry to the list the adapter was given, then notifies the adapter whether or not parsing
 * succeeded.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.NotificationAdapter;
import com.elvavan.shrm.model.NotificationModel;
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

public class NotificationActivity extends AppCompatActivity {
    ListView listView;
    ArrayList<NotificationModel> notifications;
    NotificationAdapter adapter;
    ProgressDialog progressDialog;

    private Context context;
    ShrmDatabaseHelper localStore;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The helper runs with this activity's context after the default back handling has already
        // run.
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));

        }
        setContentView(R.layout.activity_notification);
// toolbar title change
        Toolbar toolbar=findViewById(R.id.toolbar);
        TextView toolbarTitle=findViewById(R.id.toolbar_title);
        toolbarTitle.setText("NOTIFICATIONS");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new NotificationBackClickListener(this));

        context = this;
        localStore = new ShrmDatabaseHelper(context);

        // The key joins a fixed prefix with the stored event id; for example, event id 12 gives
        // "notiCount_12". That count is reset to "0" each time the screen is created.
        String countKey = "notiCount_" + AppUtils.getPreference(context, "eventid");
        AppUtils.savePreference(context, countKey, "0");

        notifications = new ArrayList<>();
        listView = findViewById(R.id.listViewNotification);
        // The adapter keeps this list reference, so parsed entries reach the screen through it.
        adapter = new NotificationAdapter(context, notifications);

        listView.setAdapter(adapter);


        if (NetworkUtil.isNetworkAvailable(context)) {

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            params.put("userid", AppUtils.getPreference(context, "userid"));
            // The endpoint name here must match the cache key used on the offline path below.
            queue.add(new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "GetNotification.php", params, createResponseListener(), createErrorListener()));

        } else {

            parseNotifications(localStore.getWebserviceData("GetNotification.php"));

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Notification Screen");
    }

    private Response.Listener<JSONObject> createResponseListener() {
        return  new NotificationResponseListener(this);
    }

    /**
     * Any exception, including a missing key in one item, silently ends the loop. Entries added
     * before it stay in the list. For example, with five items where the third lacks noti_linkurl,
     * two rows are shown. A flag other than "true" adds nothing.
     */
    final void parseNotifications(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("sucess").equals("true")) {

                JSONArray dataArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    notifications.add(new NotificationModel(object.getString("noti_id"),
                            object.getString("noti_title"),
                            object.getString("noti_message"), object.getString("noti_bigimage"),
                            object.getString("noti_linkurl"),
                            object.getString("noti_datetime")));

                }

            }
        } catch (Exception e) {

        }
        // This call sits outside the try, so it runs on success, on a false flag and after an
        // exception alike.
        adapter.notifyDataSetChanged();
    }

    private Response.ErrorListener createErrorListener() {
        return new NotificationErrorListener(this);
    }
}
