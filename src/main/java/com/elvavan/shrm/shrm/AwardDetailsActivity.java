/*
 * Shows one award category's details above a three-column grid of its winners. onCreate reads the
 * category id, name, winner count, image URL and description from the launching intent's extras,
 * fills the header views and loads the category image with Picasso. It then binds an empty winners
 * list to the adapter and, only when the network is available, calls loadWinners. loadWinners
 * queues a Volley POST on the app-wide queue and returns at once. The response, error, winner
 * taps, back and share are each handled by a listener object built with this activity, and those
 * objects can reach its package-visible fields such as winners and winnerAdapter.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.AwardWinnerAdapter;
import com.elvavan.shrm.model.WinnerListMod;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AwardDetailsActivity extends AppCompatActivity {

    ///init all variables
    RecyclerView winnerRecycler;
    /**
     * The same list object is handed to winnerAdapter in onCreate, so entries added to it later
     * appear in the grid once the adapter is notified.
     */
    ArrayList<WinnerListMod> winners;
    ProgressDialog progressDialog;
    AwardWinnerAdapter winnerAdapter;
    TextView categoryNameText,
            winnerCountText,
            descriptionText,
            pageTitleText,
            winnerHeadingText;
    ImageView categoryImage,
            backButton,shareButton;
    RelativeLayout topBackLayout,screenLayout;
    Bitmap bitmap;
    Context context;
    /**
     * Cleared by loadWinners when a request starts; no code in this class sets it back to true.
     */
    boolean loaded = true;
    String url = "", userId = "", categoryId = "";
    String categoryName= "", winnerCount = "",
            categoryImageUrl = "", categoryDescription = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }

        //layout of the activity
        setContentView(R.layout.activity_award_details);
        context = this;

        //set up the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTextView = (TextView) findViewById(R.id.toolbar_title);
        // Temporary title; it is replaced with the category name once the extras have been read.
        toolbarTextView.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new AwardBackClickListener(this));


        //get the details of the selected award category from previous screen
        Intent intent = getIntent();
        // getExtras() must be non-null, so this screen has to be opened with an intent carrying
        // extras. Keys read without a default give null when absent, and categoryImage is needed
        // because its value is compared with "" further down.
        categoryId = intent.getExtras().getString("categoryId");
        categoryName = intent.getExtras().getString("categoryName");
        winnerCount = intent.getExtras().getString("categoryWinnerCount");
        categoryImageUrl = intent.getExtras().getString("categoryImage");
        // A missing description falls back to "", which hides the description view below.
        categoryDescription = intent.getExtras().getString("categoryDescription", "");
        //init all variables
        context = this;
        toolbarTextView.setText(categoryName);
        winnerRecycler = (RecyclerView)findViewById(R.id.winnerRecyclerView);
        // Three winners per row.
        winnerRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        categoryImage = (ImageView)findViewById(R.id.categoryImage);
        categoryNameText = (TextView)findViewById(R.id.categoryNametextView);
        winnerCountText = (TextView) findViewById(R.id.winnerCountTextView);
        descriptionText = (TextView) findViewById(R.id.categoryDescriptionTextView);
        pageTitleText = (TextView) findViewById(R.id.pageTitleTv);
        winnerHeadingText = (TextView) findViewById(R.id.winnerHeadingTv);
        backButton = (ImageView) findViewById(R.id.backBtn);
        shareButton = (ImageView) findViewById(R.id.shareBtn);
        topBackLayout = (RelativeLayout) findViewById(R.id.top_back);
        screenLayout = (RelativeLayout) findViewById(R.id.screenLy);

        // start the background image task
        AwardDetailsImageLoadTask imageLoad = new AwardDetailsImageLoadTask(AwardDetailsActivity.this);
        imageLoad.execute();

        categoryNameText.setText(categoryName);
        winnerCountText.setText(winnerCount);

        // An empty description only hides the view; the text is still set below, so it shows again
        // if the view is made visible.
        if(categoryDescription== null)
            descriptionText.setVisibility(View.GONE);

        else if(categoryDescription.equals(""))
            descriptionText.setVisibility(View.GONE);

        System.out.println(categoryDescription);
        Log.v("Winner Des",categoryDescription);

        // HTML treats a plain newline as a space, so each one becomes a tag: "Line1\nLine2"
        // becomes "Line1<br>Line2" and renders on two lines.
        String description = categoryDescription.replace("\n","<br>");

        descriptionText.setText(Html.fromHtml(description));

        //load category image if present, otherwise show default image
        if(!categoryImageUrl.equals("")) {
            // default_menu is shown while the image loads and stays there if loading fails.
            Picasso.with(context).load(categoryImageUrl).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(categoryImage);
        } else {
            categoryImage.setImageResource(R.drawable.default_menu);
        }

        //init progress variable
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading...");
        winners = new ArrayList<WinnerListMod>();
        winnerAdapter = new AwardWinnerAdapter(context, winners);
        winnerRecycler.setAdapter(winnerAdapter);
        // Winner taps go to a listener built with this activity; the adapter is attached first so
        // the listener is set on the adapter the grid uses.
        winnerAdapter.setListener(new AwardWinnerClickListener(this));

        //check internet connection and load data
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Offline, nothing is requested and the grid stays empty; a toast is the only
            // feedback.
            loadWinners(categoryId);
        } else {
            Toast.makeText(context, "Please check your Internet Connection and try again ", Toast.LENGTH_LONG).show();
        }

        //button click related to action bar and toolbar
        backButton.setOnClickListener(new AwardFinishClickListener(this));
        shareButton.setOnClickListener(new AwardShareClickListener(this));
    }

    /**
     * Fetches the winners of one category for the logged-in user. The parameters go in the query
     * string even though the method is POST.
     */
    public void loadWinners(String categoryId) {
        // Marks that a winners request is in flight before the URL is built.
        loaded = false;
        //init paths
        userId = AppUtils.getPreference(context,"userid");

        //build url
        url = ApiEndpoints.baseUrl + ApiEndpoints.awardWinnerEndpoint + "?userid=" + userId
                + "&categoryid=" + categoryId;
        // The full URL is logged. For example, userid 12 and category 5 give baseUrl +
        // awardWinnerEndpoint + "?userid=12&categoryid=5".
        Log.d("path", url);

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new AwardWinnersResponseListener(this),new AwardErrorListener(this));

        //adding request to request queue
        RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
        // Volley sends the request asynchronously; the result arrives later at
        // AwardWinnersResponseListener or AwardErrorListener, not as a return value.
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen records another view.
        MyApp.getInstance().trackScreen("AwardDetails Screen");
    }
}
