/*
 * Shows the e-kit documents as a two-column grid. onCreate sets up the toolbar with a shared
 * static title, a progress dialog and an adapter over ekitList. It then either posts the stored
 * user id to the documents endpoint on the shared Volley queue or, when offline, reads the reply
 * cached under that endpoint. The offline path calls populateList directly. The network path hands
 * this activity to the listener objects built by the two factory methods. populateList turns each
 * "data" entry into a model, shows the empty-message view when there is nothing to show, closes
 * the dialog and refreshes the grid.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.EkitAdapter;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.elvavan.shrm.model.EkitModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class eKITActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * This is the activity itself, assigned in onCreate before anything that needs it.
     */
    private Context context;
    /**
     * Created in onCreate but shown only on the network path; populateList dismisses it on both
     * paths.
     */
    ProgressDialog progressDialog;
    public EkitAdapter adapter;
    private TextView emptyView;
    ShrmDatabaseHelper cacheHelper;
    /**
     * The adapter is given this same list instance, so adding items here and calling
     * notifyDataSetChanged updates the grid.
     */
    public ArrayList<EkitModel> ekitList = new ArrayList<EkitModel>();

    /**
     * Each call builds a new listener bound to this activity.
     */
    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new EkitErrorListener(this);
    }

    private com.android.volley.Response.Listener<JSONObject> createSuccessListener() {
        return new EkitResponseListener(this);
    }

    /**
     * Expects a JSON object with a "sucess" flag, spelled that way, and a "data" array. Each entry
     * supplies the document id, title, URL and image URL, while like count, like status and
     * description are set to empty strings. Entries are appended to the existing list, not
     * replacing it. A flag other than "true" (in any case) shows the empty view.
     */
    final void populateList(String results) {
        try {
            JSONObject obj = new JSONObject(results);
            String success = obj.getString("sucess");
            if (success.equalsIgnoreCase("true")) {

                JSONArray array = obj.getJSONArray("data");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject object = array.getJSONObject(j);
                    EkitModel eKit = new EkitModel();
                    eKit.setDocuId(object.getString("document_id"));
                    eKit.setDocument_like_count("");
                    eKit.setFeed_mylike_status("");
                    eKit.setImageName(object.getString("document_title"));
                    eKit.setImageDesc("");
                    eKit.setImagePdfUrl(object.getString("document_url"));
                    eKit.setImageUrl(object.getString("document_image_url"));
                    ekitList.add(eKit);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Because the catch takes any Exception, entries added before a failing one stay in
            // the list.
            e.printStackTrace();
            // Nothing to list, say offline with no stored reply: the empty-message view shows.
            if (ekitList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Runs after both success and failure of the try, so the dialog closes and the grid shows
        // whatever was added.
        progressDialog.dismiss();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor exists from API 21, hence the Lollipop guard.
            window.setStatusBarColor(getResources().getColor(R.color.yellow));

        }
        setContentView(R.layout.activity_e_kit);
        // Assigned before the database helper, dialog and adapter, since each of them takes it.
        context = eKITActivity.this;
        cacheHelper = new ShrmDatabaseHelper(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        // The title is a static value shared across screens, not read from this activity's intent.
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new EkitBackClickListener(this));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // The span count of 2 lays the documents out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = (TextView) findViewById(R.id.empty_message);
        adapter = new EkitAdapter(context, ekitList);
        recyclerView.setAdapter(adapter);

        // The offline path reads the reply cached under the same endpoint key and parses it right
        // here, without showing the dialog.
        if (NetworkUtil.isNetworkAvailable(context)) {
            progressDialog.show();

            com.android.volley.RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            Map<String, String> jsonParams = new HashMap<String, String>();

            jsonParams.put("userid", AppUtils.getPreference(context, "userid"));
            JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                    ApiEndpoints.baseUrl + ApiEndpoints.documentsEndpoint,
                    jsonParams,
                    createSuccessListener(),
                    createErrorListener());
            requestQueue.add(request);
        } else {

            String response = cacheHelper.getWebserviceData(ApiEndpoints.documentsEndpoint);
            populateList(response);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen as "Ekit Screen" on every resume, so returning to it counts again.
        MyApp.getInstance().trackScreen("Ekit Screen");
    }

}
