/*
 * Shows the FAQ list. With a network available, onCreate shows a blocking progress dialog and
 * posts the user id to the FAQ endpoint on the app's shared Volley queue. FaqsResponseListener and
 * FaqsErrorListener receive this activity. Without a network it reads a stored copy of the
 * endpoint's response from ShrmDatabaseHelper and parses it at once. parseFaqResponse turns JSON
 * text into FAQ rows in the list that the adapter is bound to.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.FaqAdapter;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.elvavan.shrm.model.FAQModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FAQsActivity extends AppCompatActivity {

    ListView faqListView;
    ArrayList<FAQModel> faqs;
    Context context;
    FaqAdapter faqAdapter;
    ProgressDialog loadingDialog;
    ShrmDatabaseHelper offlineStore;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_faqs);

        context = this;
        offlineStore = new ShrmDatabaseHelper(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        // The built-in title is hidden below, so the heading shown is whatever
        // Menu_Activity.notificationTitle holds when this screen is created.
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));


        toolbar.setNavigationOnClickListener(new FaqsBackClickListener(this));

        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);

        faqListView = findViewById(R.id.listViewFAQ);
        faqs = new ArrayList<>();

        faqAdapter = new FaqAdapter(context, faqs);

        // Bound to the empty list first; parseFaqResponse later fills that same list and notifies
        // the adapter.
        faqListView.setAdapter(faqAdapter);


        if (NetworkUtil.isNetworkAvailable(context)) {

            loadingDialog.show();

            RequestQueue queue = MyApp.getInstance().getRequestQueue();

            Map<String, String> postParam = new HashMap<>();

            postParam.put("userid", AppUtils.getPreference(context, "userid"));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + ApiEndpoints.faqEndpoint, postParam, createSuccessListener(), createErrorListener());

            System.out.println("FAQ URL " + jsonObjectRequest);
            queue.add(jsonObjectRequest);


        } else {
            // The cached response is looked up under the same endpoint name as the online request,
            // so both paths read the same response format.
            String response = offlineStore.getWebserviceData(ApiEndpoints.faqEndpoint);

            parseFaqResponse(response);
        }
    }


    private Response.Listener<JSONObject> createSuccessListener() {

        return new FaqsResponseListener(this);
    }

    /**
     * Expects an object whose "success" field reads "true" in any case and whose "data" array
     * holds objects with faq_id, faq_question and faq_answer; each such element adds one FAQModel.
     * Any other success value shows the "error" field as a toast. Rows are appended to whatever
     * the list already holds.
     */
    final void parseFaqResponse(String response) {

        try {

            JSONObject json = new JSONObject(response);

            if (json.getString("success").equalsIgnoreCase("true")) {

                JSONArray data = json.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {

                    JSONObject innerObject = data.getJSONObject(i);

                    faqs.add(new FAQModel(innerObject.getString("faq_id"), innerObject.getString("faq_question"), innerObject.getString("faq_answer")));
                }
            } else {

                Toast.makeText(context, json.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {

            exception.printStackTrace();
        }
        // Runs after success, error and failure alike, so the list view always shows what was
        // added.
        faqAdapter.notifyDataSetChanged();
    }

    private Response.ErrorListener createErrorListener() {

        return new FaqsErrorListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(context);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("FAQ Screen");
    }


}
