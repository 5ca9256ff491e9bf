/*
 * Loads a live polling link for the current user into an embedded web view with JavaScript
 * enabled. onCreate prepares the toolbar and a loading dialog, and only when a network is
 * available posts the stored user id to the link endpoint. loadSlidoLink takes the reply text and
 * either loads slido_link behind a blocking dialog or toasts the server's error. With no network,
 * nothing is requested and the page stays blank.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.elvavan.shrm.R;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SlidoActivity extends AppCompatActivity {

    Context context;
    WebView webView;
    ProgressDialog progressDialog;


    private com.android.volley.Response.Listener<JSONObject> createResponseListener() {
        return new SlidoResponseListener(this);
    }

    /**
     * Needs success and then slido_link, or error when success is not "true". The comparison
     * ignores case.
     */
    final void loadSlidoLink(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                // A separate indeterminate dialog, not the field, handed to the web view client
                // with the activity.
                ProgressDialog progressDialog= ProgressDialog.show(this, "", "Please wait...", true);
                String url = jsonObject.getString("slido_link");
                // Setting the client before loadUrl lets it observe this first load.
                webView.setWebViewClient(new SlidoWebViewClient(this,progressDialog));

                webView.loadUrl(url);
            } else {
                // Shows the server's error text with two trailing spaces.
                Toast.makeText(context, jsonObject.getString("error")+"  ", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Bad JSON or a missing key is only logged, and no message reaches the user.
            e.printStackTrace();
        }
    }

    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new SlidoErrorListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_slido);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        webView = (WebView) findViewById(R.id.slidoWebview);
        // Enabled before loading, so scripts on the first page run.
        webView.getSettings().setJavaScriptEnabled(true);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new SlidoBackClickListener(this));

        // Built every time but shown only when a request is sent.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading...");

        if (NetworkUtil.isNetworkAvailable(context)) {
            progressDialog.show();
            com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            // The stored user id is the sole parameter.
            params.put("userid", AppUtils.getPreference(context,"userid"));

            System.out.println("params for attendees " + params);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl +
                    ApiEndpoints.slidoLinksEndpoint,
                    params, createResponseListener(), createErrorListener());
            System.out.println("Attendee URL " + request);
            // The dialog stays up after queueing; this method never dismisses it.
            queue.add(request);
        }
    }
}
