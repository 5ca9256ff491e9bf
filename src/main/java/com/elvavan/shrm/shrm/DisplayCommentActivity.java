/*
 * Shows the comments and likes of one feed post and lets the user add a comment. onCreate reads
 * the post id and position from the intent into static fields, then sets up the list, its adapter
 * and the default like text. It then starts LoadCommentsTask and LoadLikesTask, both given this
 * activity, and wires the like text and the comment button to listener classes. The comments list
 * backs commentAdapter, while likes and likerIds start empty.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.CommentDialogAdapter;
import com.elvavan.shrm.model.CommentModel;

import java.util.ArrayList;

public class DisplayCommentActivity extends AppCompatActivity {

    Context context;
    ListView commentsListView;
    EditText commentEditText;
    TextView likeTextView;
    TextView headingTextView;
    ArrayList<String> likerIds;
    Button commentButton;
    ProgressDialog progressDialog;
    ImageView likeImageView;
    int likesCount = 0;
    int postedCommentCount = 0;
    /**
     * Static, so its value outlives this instance and is shared with any later one.
     */
    static Boolean liked = false;
    ArrayList<CommentModel> comments, likes;
    CommentDialogAdapter commentAdapter;

    /**
     * feedId and position are static, so they hold the values from the latest intent and can be
     * read without an instance.
     */
    static String feedId;
    static int position;

    /**
     * Back always starts a new ConversationActivity and finishes this one instead of only
     * returning.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(context, ConversationActivity.class));

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_display_comment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleTextView = (TextView)findViewById(R.id.toolbar_title);
        titleTextView.setText("Comments");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new DisplayCommentBackClickListener(this));
        // Keeps the keyboard hidden when the screen opens, even though it holds a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        feedId = getIntent().getStringExtra("feedid");
        // Falls back to 0 when the intent has no position.
        position = getIntent().getIntExtra("position", 0);

        context = this;
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading...");
        progressDialog.show();

        headingTextView = (TextView) findViewById(R.id.headingTv);
        likeImageView = (ImageView) findViewById(R.id.image2);
        commentsListView = (ListView) findViewById(R.id.listViewComments);
        likeTextView = (TextView) findViewById(R.id.txtLikeText);
        commentEditText = (EditText) findViewById(R.id.editTextComment);
        commentButton = (Button) findViewById(R.id.btnComment);

        likeTextView.setTextColor(Color.parseColor("#8A8A8A"));
        commentEditText.setTextColor(Color.parseColor("#8A8A8A"));
        commentEditText.setHintTextColor(Color.parseColor("#8A8A8A"));
        // The screen starts with the no-likes text and the like icon visible.
        likeTextView.setText("Be the first to like this");
        likeTextView.setVisibility(View.VISIBLE);
        likeImageView.setVisibility(View.VISIBLE);

        comments = new ArrayList<>();
        likes = new ArrayList<>();
        likerIds = new ArrayList<String>();
        commentAdapter = new CommentDialogAdapter(context, comments);
        commentsListView.setAdapter(commentAdapter);

        likeTextView.setOnClickListener(new LikesClickListener(this));

        // Both tasks start after the adapter is attached, so they begin only once the list and
        // adapter exist.
        LoadCommentsTask loadCommentsTask = new LoadCommentsTask(this);
        loadCommentsTask.execute();
        LoadLikesTask loadLikesTask = new LoadLikesTask(this);
        loadLikesTask.execute();

        commentButton.setOnClickListener(new PostCommentClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Display Comment Screen");
    }
}
