/*
 * Shows one partner category. The launching intent supplies the id, name, winner count, image url
 * and description that fill the header. loadWinners posts a request for the category's entries,
 * and its response goes to PartnersDetailsResponseListener. The winners list given to
 * winnersAdapter backs a two-column grid. The header image loads with Picasso and falls back to
 * default_menu for an empty url or a failed load. The description is rendered as HTML with
 * newlines turned into <br>. Offline, no request is made and a toast asks the user to retry.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.WinnerListAdapter;
import com.elvavan.shrm.model.WinnerListMod;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PartnersDetailsActivity extends AppCompatActivity {

    RecyclerView winnerRecyclerView;
    Context context;
    TextView pageTitleText, winnerHeadingText, categoryNameText, winnerCountText, categoryDescriptionText;
    ImageView backButton, shareButton, categoryImage;
    RelativeLayout topBackLayout, screenLayout;
    ProgressDialog progressDialog;
    ArrayList<WinnerListMod> winners;
    WinnerListAdapter winnersAdapter;
    /**
     * Starts true and is set false the first time loadWinners runs.
     */
    boolean firstLoad;
    String requestUrl = "";
    String userId = "";
    String categoryId = "";
    String categoryName = "";
    String categoryWinnerCount = "";
    String categoryImageUrl = "";
    String categoryDescription = "";
    Bitmap bitmap;


    /**
     * Repeats the field defaults; only firstLoad lacks an initializer, so this is where it becomes
     * true.
     */
    public PartnersDetailsActivity() {
        this.firstLoad = true;
        this.requestUrl = "";
        this.userId = "";
        this.categoryId = "";
        this.categoryName = "";
        this.categoryWinnerCount = "";
        this.categoryImageUrl = "";
        this.categoryDescription = "";
    }

    /**
     * categoryId is appended unencoded, e.g. userid 42 and category 7 give
     * "...?userid=42&categoryid=7".
     */
    public void loadWinners(String categoryId) {
        // Cleared before the request is queued, so it is false even if the request later fails.
        this.firstLoad = false;
        this.userId = AppUtils.getPreference(this.context, "userid");
        this.requestUrl = ApiEndpoints.baseUrl + ApiEndpoints.sponsorListEndpoint + "?userid=" + this.userId + "&categoryid=" + categoryId;
        Log.d("path", this.requestUrl);
        // Responses and errors go to listener objects holding this activity.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.requestUrl, new PartnersDetailsResponseListener(this), new PartnersDetailsErrorListener(this));
        RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_partners_details);


        this.context = this;

        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle=(TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new PartnersDetailsBackListener(this));

        Intent intent = getIntent();
        // getExtras() must be non-null here. Each single-argument getString yields null for a
        // missing key.
        this.categoryId = intent.getExtras().getString("categoryId");
        this.categoryName = intent.getExtras().getString("categoryName");
        this.categoryWinnerCount = intent.getExtras().getString("categoryWinnerCount");
        this.categoryImageUrl = intent.getExtras().getString("categoryImage");
        // The two-argument getString returns "" when the key is missing or maps to null.
        this.categoryDescription = intent.getExtras().getString("categoryDescription", "");

        this.context = this;

        // Replaces the title set from Menu_Activity.notificationTitle with the category name.
        toolbarTitle.setText(this.categoryName);


        this.winnerRecyclerView = (RecyclerView) findViewById(R.id.winnerRecyclerView);
        this.winnerRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));

        this.categoryImage = (ImageView) findViewById(R.id.categoryImage);
        this.categoryNameText = (TextView) findViewById(R.id.categoryNametextView);
        this.winnerCountText = (TextView) findViewById(R.id.winnerCountTextView);
        this.categoryDescriptionText = (TextView) findViewById(R.id.categoryDescriptionTextView);

        this.pageTitleText = (TextView) findViewById(R.id.pageTitleTv);
        this.winnerHeadingText = (TextView) findViewById(R.id.winnerHeadingTv);

        this.backButton = (ImageView) findViewById(R.id.backBtn);

        this.shareButton = (ImageView) findViewById(R.id.shareBtn);

        this.topBackLayout = (RelativeLayout) findViewById(R.id.top_back);
        this.screenLayout = (RelativeLayout) findViewById(R.id.screenLy);

        // The task is built with this activity and started before the header views are filled.
        new WinnerImageLoadTask(this).execute();
        this.categoryNameText.setText(this.categoryName);
        // For example, a count of "5" shows "5 WINNERS".
        this.winnerCountText.setText(this.categoryWinnerCount + " WINNERS");
        // A null or empty description hides its view.
        if (this.categoryDescription == null) {
            this.categoryDescriptionText.setVisibility(View.GONE);
        } else if (this.categoryDescription.equals("")) {
            this.categoryDescriptionText.setVisibility(View.GONE);
        }
        System.out.println(this.categoryDescription);
        Log.v("Winner Des", this.categoryDescription);
        // HTML ignores raw newlines, so "Line1\nLine2" becomes "Line1<br>Line2" to keep the break
        // once fromHtml renders it.
        String descriptionHtml = this.categoryDescription.replace("\n", "<br>");
        this.categoryDescriptionText.setText(Html.fromHtml(descriptionHtml));
        // An empty url skips Picasso and shows the default image directly. Otherwise the same
        // drawable serves as both placeholder and error image.
        if (!this.categoryImageUrl.equals("")) {
            Picasso.with(this.context).load(this.categoryImageUrl).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(this.categoryImage);
        } else {
            this.categoryImage.setImageResource(R.drawable.default_menu);
        }
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setMessage("Loading...");
        // The adapter keeps this list reference, so winners must be added to this same object.
        this.winners = new ArrayList();
        this.winnersAdapter = new WinnerListAdapter(this.context, this.winners);
        this.winnerRecyclerView.setAdapter(this.winnersAdapter);
        this.winnersAdapter.setItemClickListener(new WinnerProfileClickListener(this));
        // The request is made only when a network is available at create time; otherwise the toast
        // below is all that happens.
        if (NetworkUtil.isNetworkAvailable(this.context)) {
            loadWinners(this.categoryId);
        } else {
            Toast.makeText(this.context, "Please check your Internet Connection and try again ", Toast.LENGTH_LONG).show();
        }
        this.backButton.setOnClickListener(new PartnersDetailsCloseListener(this));
        // Close and share each get a listener built with this activity.
        this.shareButton.setOnClickListener(new PartnersDetailsShareListener(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("PartnerDetails Screen");
    }
}
