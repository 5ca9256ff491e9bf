/*
 * Shows the list of likes for one feed item. onCreate styles the toolbar, reads the feed id from
 * the launching intent and binds an adapter to an empty list. It then starts LoadLikesListTask
 * with this activity while a progress dialog is showing. DisplayLikesCloseListener handles the
 * back arrow, and each resume reports the screen name to the app's tracker.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.LikesAdapter;
import com.elvavan.shrm.model.CommentModel;

import java.util.ArrayList;

public class DisplayLikesActivity extends AppCompatActivity {

    ArrayList<CommentModel> likes;

    LikesAdapter likesAdapter;

    ListView likesListView;

    ImageView likeImage;

    TextView likeText; Context activityContext;

    /**
     * Static, so the id is shared by every instance of this activity and keeps its last value
     * after the screen closes; it is null when the intent has no "fid" extra.
     */
    static String feedId;

    ProgressDialog loadingDialog;

    ArrayList<String> likerIds;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_display_likes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("LIKES");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new DisplayLikesCloseListener(this));

        activityContext = this;
        likes = new ArrayList<>();
        likerIds = new ArrayList<>();
        feedId = getIntent().getStringExtra("fid");
        likesAdapter = new LikesAdapter(activityContext, likes);
        likesListView = findViewById(R.id.listViewLikes);
        likeText = findViewById(R.id.txtLikeText);
        likeImage = findViewById(R.id.image3);

        loadingDialog = new ProgressDialog(activityContext);
        loadingDialog.setTitle("Loading...");
        loadingDialog.show();

        // The adapter wraps the same likes list object created above, so rows appear once that
        // list is filled and the adapter is notified.
        likesListView.setAdapter(likesAdapter);
        new LoadLikesListTask(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Display Like Screen");
    }
}
