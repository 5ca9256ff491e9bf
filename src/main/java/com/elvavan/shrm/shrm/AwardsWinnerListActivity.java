/*
 * Lists award categories in a two-column grid. When online, loadCategories shows the progress
 * dialog and queues a Volley POST whose response and error go to listener objects built with this
 * activity. When offline, the stored webservice text for the categories endpoint goes straight to
 * parseCategories. parseCategories checks the JSON success flag, appends one model per entry of
 * the data array to the static awardCategories list and notifies the adapter. Category taps go to
 * a listener built with this activity.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.AwardCategoryAdapter;
import com.elvavan.shrm.model.AwardWinnerCategoryModel;
import com.elvavan.shrm.model.WinnerListMod;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class AwardsWinnerListActivity extends AppCompatActivity {

    //declaring all variables
    Context context;
    RecyclerView recycler;
    ArrayList<WinnerListMod> winners;
    /**
     * Static, so it outlives any one instance and can be read by other classes. onCreate clears it
     * and then replaces it with a new list that the adapter is given.
     */
    public static ArrayList<AwardWinnerCategoryModel> awardCategories = new ArrayList<AwardWinnerCategoryModel>();
    ProgressDialog progressDialog;
    AwardCategoryAdapter categoryAdapter;
    ShrmDatabaseHelper localStore;
    String userId = "";
    /**
     * Holds the id of the entry at index 0 of the last parsed data array.
     */
    String firstCategoryId = "";
    ArrayList<String> categoryIds = new ArrayList<String>();
    String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Empties the shared list left by any earlier instance before it is reassigned further
        // down.
        awardCategories.clear();
        categoryIds.clear();

        //change status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.awards_main);

        //custom action bar of the activity
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTextView = (TextView) findViewById(R.id.toolbar_title);
        toolbarTextView.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new AwardsBackClickListener(this));

        //recycler of all award winners categories
        recycler = (RecyclerView) findViewById(R.id.awardsRecyclerView);
        recycler.setLayoutManager(new GridLayoutManager(this,2));
        context = this;
        localStore = new ShrmDatabaseHelper(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading...");
        winners = new ArrayList<WinnerListMod>();
        // A new list is assigned, so any code still holding the old static reference keeps the
        // cleared old list, not the one the adapter uses.
        awardCategories = new ArrayList<AwardWinnerCategoryModel>();
        categoryAdapter = new AwardCategoryAdapter(context, awardCategories, "");
        recycler.setAdapter(categoryAdapter);
        categoryAdapter.setListener(new AwardCategoryClickListener(this));


        //load award categories, from local storage when offline
        if (NetworkUtil.isNetworkAvailable(context)) {
            loadCategories();
        } else {
            // Offline, the response text stored under the categories endpoint key is parsed as if
            // it had just come from the server.
            parseCategories(localStore.getWebserviceData(ApiEndpoints.awardsCategoryEndpoint));
        }

    }

    //getting all categories from server
    public void loadCategories() {
        //showing progress dialog
        progressDialog.show();
        // The user id comes from saved preferences and is sent in the query string.
        userId = AppUtils.getPreference(context,"userid");

        //building url for sending to the server
        url = ApiEndpoints.baseUrl + ApiEndpoints.awardsCategoryEndpoint +
                "?userid=" + userId;
        // For example, userid 12 gives baseUrl + awardsCategoryEndpoint + "?userid=12".
        Log.d("path", url);

        //requesting string response from the url
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new AwardsResponseListener(this), new AwardsErrorListener(this));

        //adding request to request queue
        RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
        // Queued asynchronously; the reply goes to AwardsResponseListener or AwardsErrorListener.
        requestQueue.add(stringRequest);
    }


    //parsing fetched categories
    final void parseCategories(String response) {
        // Malformed JSON or a missing key is caught below. Categories added before the failure
        // stay in the list, but the adapter is not notified of them.
        try {
            JSONObject jsonObject = new JSONObject(response);

            //checking categories response
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                // Each entry of data is appended, so calling this twice without clearing
                // awardCategories lists the categories twice.
                for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {

                    //creating new category model object
                    AwardWinnerCategoryModel cat = new AwardWinnerCategoryModel();
                    JSONObject categoryJson = jsonObject.getJSONArray("data").getJSONObject(i);

                    //storing the first category's id
                    if(i==0){
                        // Only the entry at index 0 sets this.
                        firstCategoryId = categoryJson.getString("award_category_id");
                    }

                    //parsing category data and adding it to the list
                    cat.setAwardsCategoryId(categoryJson.getString("award_category_id"));
                    cat.setAwardsCategoryName(categoryJson.getString("award_category_title"));
                    // The raw count gets a suffix, so "3" is shown as "3 WINNERS".
                    cat.setAwardsWinnerCount(categoryJson.getString("award_winner_count") + " WINNERS");
                    cat.setAwardsCategoryImage(categoryJson.getString("award_category_image"));
                    cat.setAwardCategoryInfo(categoryJson.getString("award_category_info"));
                    awardCategories.add(cat);
                }
                //notify category adapter to update recycler
                categoryAdapter.notifyDataSetChanged();
            } else {
                //dismissing the progress dialog and showing a toast with the error
                Toast.makeText(context, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                // On a failed response the server's error text is shown in a toast and the
                // progress dialog is closed.
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished this activity.
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a screen view on every resume.
        MyApp.getInstance().trackScreen("AwardWinnerList Screen");
    }
}
