/*
 * Fetches a session link for the current user and opens it in an embedded web view with JavaScript
 * on. onCreate sets up the toolbar and a loading dialog, then posts the stored user id to the
 * connect-links endpoint, but only when a network is available. loadSlidoLink takes the reply as
 * text. It either shows a second, blocking dialog and loads slido_link, or toasts the server's
 * error text. Offline, no request is sent and the web view stays blank.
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

public class SHRMConnect extends AppCompatActivity {

    Context context;
    WebView webView;
    ProgressDialog progressDialog;


    private com.android.volley.Response.Listener<JSONObject> createResponseListener() {
        return new SHRMConnectResponseListener(this);
    }

    /**
     * Expects success, then slido_link or error. success matches "true" in any letter case, so
     * "TRUE" also loads the link.
     */
    final void loadSlidoLink(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                // This indeterminate dialog is a local, not the field. It goes to the web view
                // client together with the activity.
                ProgressDialog progressDialog= ProgressDialog.show(this, "", "Please wait...", true);
                String url = jsonObject.getString("slido_link");
                // The client is set before loadUrl so it sees this page load.
                webView.setWebViewClient(new SHRMConnectWebViewClient(this,progressDialog));

                webView.loadUrl(url);
            } else {
                // The error text is shown as given, followed by two spaces.
                Toast.makeText(context, jsonObject.getString("error")+"  ", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Malformed JSON or a missing key ends here with only a stack trace, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new SHRMConnectErrorListener(this);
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
        // JavaScript is switched on before any URL is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new SHRMConnectBackClick(this));
        // Created on every start but shown only on the online path.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading...");

        if (NetworkUtil.isNetworkAvailable(context)) {
            progressDialog.show();
            com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            // The stored user id is the only parameter sent.
            params.put("userid", AppUtils.getPreference(context,"userid"));

            System.out.println("params for attendees " + params);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl +
                    ApiEndpoints.shrmConnectLinksEndpoint,
                    params, createResponseListener(), createErrorListener());
            System.out.println("SHRM Connect URL " + request);
            // Nothing in this method dismisses the dialog after queueing.
            queue.add(request);
        }
    }
}
