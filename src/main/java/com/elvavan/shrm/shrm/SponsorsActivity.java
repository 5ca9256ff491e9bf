/*
 * Lists sponsors in a grid, one tab per sponsor type. onCreate either posts the stored user id to
 * the sponsors endpoint or, offline, reads the cached reply from the local database and passes it
 * to parseSponsorTypes. That method keeps the reply's "data" array in sponsorData, collects the
 * type names for setupTabs, and has loadSponsors fill the static sponsors list for the first tab.
 * SponsorsDetailActivity reads that same static list, so it sees whichever tab was loaded last.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SponsorsActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static so the detail screen can read the sponsor at its selected position; loadSponsors
     * clears and refills it in place.
     */
    public static ArrayList<SponsorItem> sponsors = new ArrayList<SponsorItem>();
    GridView gridView;
    public static SponsorsAdapter sponsorAdapter;
    Context context;
    com.android.volley.RequestQueue requestQueue;
    ProgressDialog progressDialog;
    ShrmDatabaseHelper dataStore;

    /**
     * Holds the parsed "data" array, one object per sponsor type in tab order; null until
     * parseSponsorTypes reads a reply.
     */
    JSONArray sponsorData = null;
    ArrayList sponsorTypes = new ArrayList();
    ArrayList sponsorLogos = new ArrayList();

    private TabLayout tabLayout;

    /**
     * Expects a JSON object whose "data" array holds one object per type, each with a
     * "sponsor_type" name and a "sponsor" array. Any JSONException stops the parse, prints the
     * stack trace and skips setupTabs, so no tabs are added.
     */
    void parseSponsorTypes(String jsonString) {
        JSONArray items = new JSONArray();


        // Parse json

        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            // Getting JSON Array
            items = jsonObj.getJSONArray("data");
            sponsorData=items;
            sponsorTypes.clear();
            for (int i = 0; i < items.length(); i++) {
                JSONObject typeJson = items.getJSONObject(i);

                sponsorTypes.add(typeJson.getString("sponsor_type"));



                // loadSponsors works from sponsorData, so that field is assigned before this call;
                // index 0 shows the first type's sponsors.
                loadSponsors(0);

            }
            setupTabs();

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }


    private com.android.volley.Response.Listener<JSONObject> createSuccessListener() {
        return new SponsorsResponseListener(this);
    }
    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new SponsorsErrorListener(this);
    }

    public void setupTabs() {



        for(int i=0;i<sponsorTypes.size();i++)
        {
            String type=sponsorTypes.get(i).toString();
            tabLayout.addTab(tabLayout.newTab().setText(type));
        }


        // Up to four tabs share the width in fixed mode; more scroll sideways. For example, five
        // types give a scrollable strip and four give fixed tabs, both centred.
        if(tabLayout.getTabCount()>4)
        {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
         else
        {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        tabLayout.setOnTabSelectedListener(new SponsorsTabListener(this));
    }

    /**
     * Rebuilds the static sponsors list and the logo list from the "sponsor" array of the type at
     * index selectedTab. An index with no matching entry leaves both lists unchanged, yet the grid
     * is still reset.
     */
    void loadSponsors(int selectedTab) {

        for(int i=0;i<sponsorData.length();i++)
        {
            if(i==selectedTab)
            {
                try {
                    JSONArray  sponsorlist = sponsorData.getJSONObject(i).getJSONArray("sponsor");

                    sponsors.clear();
                    sponsorLogos.clear();
                    for (int si = 0; si < sponsorlist.length(); si++) {
                        JSONObject sponsorJson = sponsorlist.getJSONObject(si);
                        // The last four arguments are always empty strings; the JSON supplies only
                        // id, name, description, type, type info and logo.
                        SponsorItem sponsor=new SponsorItem(this,sponsorJson.getString("sponsor_id"),
                                                   sponsorJson.getString("sponsor_name"),
                                                   sponsorJson.getString("sponsor_description"),
                                                   sponsorJson.getString("sponsor_type"),
                                                   sponsorJson.getString("sponsor_type-info"),
                                                   sponsorJson.getString("sponsor_logo"), "", "",
                                                    "", "");
                        sponsors.add(sponsor);
                        sponsorLogos.add(sponsorJson.getString("sponsor_logo"));


                    }
                }
                catch (JSONException e)
                {
                    // A missing key ends this type's loop; sponsors added before it stay, so if
                    // the third entry lacks "sponsor_logo" the grid shows the first two.
                    e.printStackTrace();
                }

            }
        }
        // Detaching and reattaching the same adapter makes the grid rebuild its cells from the
        // refilled list.
        gridView.setAdapter(null);
        gridView.setAdapter(sponsorAdapter);
        gridView.setOnItemClickListener(new SponsorsItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));

        }
        setContentView(R.layout.activity_sponsors);
        context = this;
        dataStore=new ShrmDatabaseHelper(context);
        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new SponsorsBackClickListener(this));

        tabLayout = (TabLayout) findViewById(R.id.tabs);
         tabLayout .setTabTextColors(ColorStateList.valueOf(Color.WHITE));
        tabLayout.setSelectedTabIndicatorColor(Color.RED);
        tabLayout.setBackgroundColor(getResources().getColor( R.color.yellow));


        requestQueue = MyApp.getInstance().getRequestQueue();
        gridView = (GridView) findViewById(R.id.gridViewGallery12);

        // The adapter wraps the same static list that loadSponsors refills, so it shows whatever
        // that list already holds until a reply is parsed.
        sponsorAdapter = new SponsorsAdapter(this, context, sponsors);
        gridView.setAdapter(sponsorAdapter);


        // Online, the request carries only the stored user id, and its reply goes to the listeners
        // made by createSuccessListener and createErrorListener.
        if (NetworkUtil.isNetworkAvailable(context)) {

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");

            com.android.volley.RequestQueue rQueue = MyApp.getInstance().getRequestQueue();

            Map<String, String> params = new HashMap<String, String>();
            String userId = AppUtils.getPreference(context, "userid");
            params.put("userid", userId);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                    ApiEndpoints.baseUrl + ApiEndpoints.sponsorsEndpoint,
                    params, createSuccessListener(), createErrorListener());
            Log.d("requ", "" + jsonObjReq);
            progressDialog.show();
            rQueue.add(jsonObjReq);


        }
        else
        {

            // Offline, the reply saved under the endpoint name is parsed instead, so the screen
            // shows the last data stored in the local database.
            String jsonString = dataStore.getWebserviceData(ApiEndpoints.sponsorsEndpoint);
            parseSponsorTypes(jsonString);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Sponsors Screen");
    }
}
