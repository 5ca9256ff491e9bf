/*
 * Shows one award winner's profile with its like state and a comment list, and lets the user like,
 * share and post comments. onCreate reads winner and category details from the intent's extras,
 * sets the like icon and likeAction from likeStatus, and loads the profile and category images
 * with Picasso. It then requests the comments through loadComments and binds the comment adapter.
 * loadComments and postComment build query-string URLs from stored preferences and queue Volley
 * POST requests whose results go to listener objects built with this activity. The category extras
 * are kept so that onBackPressed can reopen AwardDetailsActivity on the same category.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.CommentListAdapter;
import com.elvavan.shrm.model.CommentListMod;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class AwardWinnerProfile extends AppCompatActivity {

    //init all variables
    RecyclerView commentRecycler;
    /**
     * The same list object is given to commentAdapter in onCreate, so entries added to it later
     * show once the adapter is notified.
     */
    ArrayList<CommentListMod> comments;
    CommentListAdapter commentAdapter;
    TextView profileNameText,
            profileFunctionText,
            profileDescriptionText,
            winnerCategoryNameText,
            likeCountText,
            titleText;
    ImageView profileImage,
            winnerCategoryImage,
            backButton,
            shareButton,
            likeButton;
    EditText commentEditText;
    private ImageView postCommentButton;
    RelativeLayout topBackLayout,screenLayout;
    Context context;
    Bitmap bitmap;
    ProgressDialog progressDialog;
    boolean initialized = true;
    String userId = "",
            eventId = "",
            url = "",
            commentText = "";
    /**
     * Holds the opposite of the current like state: "unlike" when the winner is already liked and
     * "like" otherwise. onCreate sets it from likeStatus.
     */
    String likeCount = "", likeStatus = "", likeAction = "unlike";
    /**
     * Sent as winnerid in both the comment-list URL and the comment-post URL.
     */
    public String winnerId = "";
    /**
     * Used only by loadComments; postComment reads the user id into userId.
     */
    String requestUserId = "";
    String profileImageUrl = "",
            profileName = "",
            profileFunction = "",
            profileDescription = "",
            winnerCategoryImageUrl = "",
            winnerCategoryName = "";
    /**
     * These three, together with winnerCategoryName and winnerCategoryImageUrl, are the values
     * onBackPressed passes back to AwardDetailsActivity.
     */
    private String categoryId;
    private String categoryWinnerCount;
    private String categoryDescription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }


        setContentView(R.layout.activity_award_winner_profile);
        context = this;
        //set customised action bar for this activity
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTextView = (TextView) findViewById(R.id.toolbar_title);
        toolbarTextView.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new WinnerBackClickListener(this));

        //get details from activity intent to populate on this screen
        Intent fromIntent = getIntent();
        // Defaults to "", so the emptiness check before the Picasso load never sees null from a
        // missing key.
        profileImageUrl = fromIntent.getExtras().getString("profileImage", "");
        profileName = fromIntent.getExtras().getString("profileName");
        profileFunction = fromIntent.getExtras().getString("profileFunction", "");
        profileDescription = fromIntent.getExtras().getString("profileDescription", "");
        winnerCategoryImageUrl = fromIntent.getExtras().getString("winnerCategoryImage");
        winnerCategoryName = fromIntent.getExtras().getString("winnerCategoryName");
        winnerId = fromIntent.getExtras().getString("winnerId");
        // A missing count shows as "0".
        likeCount = fromIntent.getExtras().getString("likeCount", "0");
        // No default is given, so the likeStatus extra must be present; a missing key gives null,
        // and equalsIgnoreCase is called on it below.
        likeStatus = fromIntent.getExtras().getString("likeStatus");

        //get the category details for going back to the caller activity
        categoryId = fromIntent.getExtras().getString("categoryId");
        // Replaces the value read from "winnerCategoryName" above, so the "categoryName" extra is
        // the one shown in the title and sent back on back press. The "categoryImage" read two
        // lines down replaces "winnerCategoryImage" in the same way.
        winnerCategoryName = fromIntent.getExtras().getString("categoryName");
        categoryWinnerCount = fromIntent.getExtras().getString("categoryWinnerCount");
        winnerCategoryImageUrl = fromIntent.getExtras().getString("categoryImage");
        categoryDescription = fromIntent.getExtras().getString("categoryDescription");

        //init all variables
        context = this;
        titleText = (TextView) findViewById(R.id.pageTitleTv);
        backButton = (ImageView) findViewById(R.id.backBtn);
        topBackLayout = (RelativeLayout) findViewById(R.id.top_back);
        screenLayout = (RelativeLayout) findViewById(R.id.screenLy);
        commentEditText = (EditText) findViewById(R.id.commentEditText);
        postCommentButton = (ImageView) findViewById(R.id.postCommentBtn);
        shareButton = (ImageView) findViewById(R.id.shareBtn);
        likeButton = (ImageView) findViewById(R.id.likeBtnIv);
        likeCountText = (TextView) findViewById(R.id.countLike);
        likeCountText.setText(likeCount);
        commentRecycler = (RecyclerView)findViewById(R.id.commentRecyclerView);
        commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        winnerCategoryImage = (ImageView)findViewById(R.id.winnerCategoryImage);
        profileImage = (ImageView)findViewById(R.id.profileImage);
        profileNameText = (TextView)findViewById(R.id.profileNametextView);
        profileFunctionText = (TextView)findViewById(R.id.profileFunctionTextView);
        profileDescriptionText = (TextView)findViewById(R.id.profileDescriptionTextView);
        winnerCategoryNameText = (TextView)findViewById(R.id.winnerCategoryName);
        profileNameText.setText(profileName);
        titleText.setText(winnerCategoryName);
        // Replaces the toolbar title set earlier from Menu_Activity.notificationTitle.
        toolbarTextView.setText(winnerCategoryName);

        // profileFunction defaults to "", so a missing extra hides the view instead of failing.
        if(profileFunction.equals(""))
            profileFunctionText.setVisibility(View.GONE);

        profileFunctionText.setText(profileFunction);

        if(profileDescription.equals(""))
            profileDescriptionText.setVisibility(View.GONE);

        profileDescriptionText.setText(profileDescription);
        winnerCategoryNameText.setText(winnerCategoryName);

        // Compared without regard to case, so "YES" and "Yes" also show the liked icon and set
        // likeAction to "unlike".
        if (likeStatus.equalsIgnoreCase("yes")) {
            likeButton.setImageResource(R.drawable.like_72);
            likeAction = "unlike";
        } else {
            likeButton.setImageResource(R.drawable.unlike_72);
            likeAction = "like";
        }

        //Load profile image if exists otherwise show default image
        if(!profileImageUrl.equals("")) {
            // default_menu is shown while the image loads and stays there if loading fails.
            Picasso.with(context).load(profileImageUrl).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(profileImage);
        } else {
            profileImage.setImageResource(R.drawable.default_menu);
        }

        // start the background image task
        AwardImageLoadTask imageLoad = new AwardImageLoadTask(AwardWinnerProfile.this);
        // The task receives this activity in its constructor and runs with no parameters.
        imageLoad.execute();

        //Load winner category image if exists otherwise show default image
        if(!winnerCategoryImageUrl.equals("")) {
            Picasso.with(context).load(winnerCategoryImageUrl).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(winnerCategoryImage);
        } else {
            winnerCategoryImage.setImageResource(R.drawable.default_menu);
        }

        //creating progress dialog
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Loading...");

        //load all comments of the current winner according to logged in user
        loadComments();


        // The list and adapter are created after loadComments has queued its request, and they
        // must exist by the time the comments response is handled.
        comments = new ArrayList<CommentListMod>();
        commentAdapter = new CommentListAdapter(context, comments);
        commentRecycler.setAdapter(commentAdapter);
        commentAdapter.setListener(new ProfileHolder(this));

        //Clicking over different views related to performing action
        postCommentButton.setOnClickListener(new CommentClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        shareButton.setOnClickListener(new WinnerShareClickListener(this));
        likeButton.setOnClickListener(new LikeClickListener(this));
    }


    //creating response listener object
    final Response.Listener<JSONObject> createSuccessListener() {
        // Gives a listener for JSON like responses, built with this activity.
        return new WinnerLikeResponseListener(this);
    }
    //creating error listener object
    final Response.ErrorListener createErrorListener() {
        // Gives the matching error listener, also built with this activity.
        return new AwardWinnerErrorListener(this);
    }


    //loading profile comments according to winner id and logged user
    public void loadComments() {

        //init paths
        requestUserId = AppUtils.getPreference(context,"userid");

        //build url
        url = ApiEndpoints.baseUrl + ApiEndpoints.winnerCommentDisplayEndpoint + "?userid=" + requestUserId
                + "&winnerid=" + winnerId;

        //requesting string response from the url
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new CommentsResponseListener(this),  new ProfileErrorListener(this));

        //adding request to request queue
        RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
        // Queued asynchronously; its results go to CommentsResponseListener or
        // ProfileErrorListener. For example, userid 7 and winnerId 42 give baseUrl +
        // winnerCommentDisplayEndpoint + "?userid=7&winnerid=42".
        requestQueue.add(stringRequest);
    }

    //comment posting to the server
    public void postComment(String commentData) {

        try {
            // Hides the soft keyboard before the post is sent.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            userId = AppUtils.getPreference(context,"userid");
            eventId = AppUtils.getPreference(context,"eventid");
            // The encoded value comes from the commentText field and replaces the commentData
            // argument. URL encoding turns "Well done!" into "Well+done%21", so spaces and symbols
            // cannot break the query string.
            commentData = URLEncoder.encode(commentText, "utf-8");
        } catch (Exception e){
            // Any exception here is swallowed, so the URL below is still built with whatever
            // values were set before the failure.
            e.getStackTrace();
        }
        url = ApiEndpoints.baseUrl + ApiEndpoints.winnerCommentUpdateEndpoint + "?userid=" + userId
                + "&eventid=" + eventId + "&comment="+commentData+"&winnerid="+winnerId;
        // For example, user 7, event 3 and winner 42 log
        // "...?userid=7&eventid=3&comment=Well+done%21&winnerid=42".
        Log.d("path", url);

        // requesting a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new CommentPostResponseListener(this),  new WinnerErrorListener(this));

        //adding request to request queue
        RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
        // The outcome goes to CommentPostResponseListener or WinnerErrorListener once Volley
        // returns.
        requestQueue.add(stringRequest);
    }


    //handling back press action
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and a fresh AwardDetailsActivity is then
        // started with the stored category so its onCreate can read the extras again.
        super.onBackPressed();

        //passing the category details again to the previous activity
        Intent intent = new Intent(AwardWinnerProfile.this,  AwardDetailsActivity.class);
        // These keys must match the ones AwardDetailsActivity reads in onCreate: categoryId,
        // categoryName, categoryWinnerCount, categoryImage and categoryDescription.
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", winnerCategoryName);
        intent.putExtra("categoryWinnerCount", categoryWinnerCount);
        intent.putExtra("categoryImage", winnerCategoryImageUrl);
        intent.putExtra("categoryDescription", categoryDescription);

        //going back to the previous activity
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a screen view on every resume.
        MyApp.getInstance().trackScreen("AwardWinnerProfile Screen");
    }
}
