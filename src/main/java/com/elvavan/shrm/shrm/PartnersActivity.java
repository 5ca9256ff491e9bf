/*
 * Shows partner categories in a two-column grid. Online, loadCategories shows a cancelable loading
 * dialog and posts to sponsorCategoryEndpoint through a StringRequest, with userid in the query
 * string. Offline, parseCategories reads the body cached for that endpoint. parseCategories turns
 * each data entry into an AwardWinnerCategoryModel, appends it to awardCategories (the list the
 * adapter holds) and records the first entry's id. Item clicks go to a listener holding this
 * activity.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

public class PartnersActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    ShrmDatabaseHelper localStore;
    /**
     * Static, so one list is shared by every instance. onCreate clears the old list and then
     * assigns a fresh one before building the adapter. parseCategories must therefore run after
     * that assignment to fill the list the adapter shows.
     */
    public static ArrayList<AwardWinnerCategoryModel> awardCategories = new ArrayList<>();
    ArrayList<WinnerListMod> winners;
    Context context;
    AwardCategoryAdapter adapter;
    String userId = "";
    /**
     * Set only from the item at index 0; it stays "" when data is empty.
     */
    String firstCategoryId = "";
    ArrayList<String> categoryNames = new ArrayList<>();
    String requestUrl = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The clear empties whatever list earlier instances left in the static field.
        awardCategories.clear();
        categoryNames.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));

        }
        setContentView(R.layout.awards_main);
// toolbar title change
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle=(TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new PartnersBackClickListener(this));



        recyclerView = (RecyclerView) findViewById(R.id.awardsRecyclerView);
        // The grid has two columns, so categories fill left to right, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(PartnersActivity.this, 2));

        context = this;
        localStore = new ShrmDatabaseHelper(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading...");
        winners = new ArrayList<>();
        // The adapter below is given this new list object, so parsed categories must go into it.
        awardCategories = new ArrayList<>();
        adapter = new AwardCategoryAdapter(context, awardCategories, "Partners");
        recyclerView.setAdapter(adapter);
        adapter.setListener(new PartnersItemClickListener(this));

        if (NetworkUtil.isNetworkAvailable(context)) {
            loadCategories();
        } else {
            // The offline path parses the cached body stored under sponsorCategoryEndpoint.
            parseCategories(localStore.getWebserviceData(ApiEndpoints.sponsorCategoryEndpoint));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Partners Screen");
    }

    /**
     * Accepts "true" in any letter case. The id of the first item is kept in firstCategoryId.
     * On a false flag the "error" text is toasted and the
     * dialog dismissed. A parse exception is only logged, and categories added before it stay in
     * the list.
     */
    final void parseCategories(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {

                // The data array is fetched again on each pass but is the same array. For example,
                // with three items, firstCategoryId comes from the first and all three are added.
                for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                    AwardWinnerCategoryModel model = new AwardWinnerCategoryModel();
                    JSONObject categoryObject = jsonObject.getJSONArray("data").getJSONObject(i);

                    if (i == 0) {
                        firstCategoryId = categoryObject.getString("award_category_id");
                    }
                    model.setAwardsCategoryId(categoryObject.getString("award_category_id"));
                    model.setAwardsCategoryName(categoryObject.getString("award_category_title"));

                    model.setAwardsWinnerCount(categoryObject.getString("award_winner_count"));

                    model.setAwardsCategoryImage(categoryObject.getString("award_category_image"));
                    model.setAwardCategoryInfo(categoryObject.getString("award_category_info"));

                    awardCategories.add(model);
                }
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(context, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
                // This branch dismisses the dialog; the success branch leaves it as it is.
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadCategories() {
        progressDialog.show();
        userId = AppUtils.getPreference(context, "userid");
        // userid is appended unencoded; for example, "42" gives "...?userid=42". The POST carries
        // its parameter in the URL, not in a body.
        requestUrl = ApiEndpoints.baseUrl + ApiEndpoints.sponsorCategoryEndpoint + "?userid=" + userId;
        Log.d("path", requestUrl);
        // Success and failure go to listener objects holding this activity.
        StringRequest request = new StringRequest(Request.Method.POST, requestUrl, new PartnersResponseListener(this), new PartnersErrorListener(this));
        RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
        requestQueue.add(request);
    }


}
