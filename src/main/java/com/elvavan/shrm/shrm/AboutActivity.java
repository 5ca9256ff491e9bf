/*
 * Shows the event's about text, its address and a pager of event images. onCreate builds the
 * toolbar and a progress dialog. With a network, it then posts the stored userid to the about
 * endpoint with listener objects bound to this activity; with no network, it passes the cached
 * response for the same endpoint straight to showAbout. showAbout parses the JSON string, maps it
 * with Gson and fills the views, and it always hides the date view.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.EventImagePagerAdapter;
import com.elvavan.shrm.model.AboutEventModel;
import com.elvavan.shrm.model.AboutResponse;
import com.elvavan.shrm.model.EventImageModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends AppCompatActivity {

    Context context;
    TextView aboutView;
    TextView eventDateView;
    TextView eventAddressView;
    private ViewPager viewPager;
    List<EventImageModel> eventImages = new ArrayList<>();
    ProgressDialog progressDialog;
    ShrmDatabaseHelper localStore;
    private Gson gson = new Gson();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_about);
        // Must be set before ShrmDatabaseHelper and the request listeners use it.
        context = this;
        localStore = new ShrmDatabaseHelper(context);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);

        // The toolbar title comes from a static field of Menu_Activity, not from this screen's own
        // data.
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new AboutBackClickListener(this));

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading...");

        aboutView = (TextView) findViewById(R.id.txtAbout);
        eventDateView = (TextView) findViewById(R.id.txtEventDate);
        eventAddressView = (TextView) findViewById(R.id.txtEventAddress);

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // The progress dialog is shown only on the network path; the offline path renders at once
        // without it.
        if (NetworkUtil.isNetworkAvailable(context)) {
            progressDialog.show();
            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            params.put("userid", AppUtils.getPreference(context, "userid"));
            System.out.println("Userid " + AppUtils.getPreference(context, "userid"));
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiEndpoints.baseUrl + ApiEndpoints.aboutEndpoint,
                    params, createSuccessListener(), createErrorListener());
            System.out.println("About URL " + objectRequest);
            requestQueue.add(objectRequest);
        } else {
            // offline: use the last cached response
            showAbout(localStore.getWebserviceData(ApiEndpoints.aboutEndpoint));
        }
    }

    /**
     * Expects a JSON object whose success field is exactly the string true; any other value leaves
     * the views untouched. The data list must hold at least one entry, because the text and
     * address come from its first element, and only JSONException is caught here.
     */
    final void showAbout(String response) {

        System.out.println("about data: " + response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("success").equals("true")) {
                AboutResponse aboutResponse = gson.fromJson(jsonObject.toString(), AboutResponse.class);
                if (aboutResponse.getData().get(0).getAbout() != null){
                    aboutView.setText(aboutResponse.getData().get(0).getAbout());
                }
                // Concatenating with an empty string turns the value into text, so a null address
                // shows as the word null.
                eventAddressView.setText(aboutResponse.getData().get(0).getEventAddress() + "");
                eventDateView.setVisibility(View.GONE);

                // Images from every data entry are merged in order, so entries with 2 and 3 images
                // give a pager of 5 pages. eventImages is only ever appended to, so each call adds
                // to whatever earlier calls put there.
                for (AboutEventModel eventModel : aboutResponse.getData()) {
                    for (EventImageModel imageModel : eventModel.getEventImage()) {
                        eventImages.add(imageModel);
                    }
                }
                EventImagePagerAdapter eventImagePagerAdapter = new EventImagePagerAdapter(context, eventImages);
                viewPager.setAdapter(eventImagePagerAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Response.Listener<JSONObject> createSuccessListener() {
        return new AboutResponseListener(this);
    }

    private Response.ErrorListener createErrorListener() {
        return new AboutErrorListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume, so returning from another screen counts again,
        // not only the first creation.
        MyApp.getInstance().trackScreen("About Screen");
    }

}
