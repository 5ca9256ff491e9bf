/*
 * Shows one agenda session: its media, icon, name, time, location and description, plus rate, Q
 * and A and share actions. onCreate reads the session from the intent. It takes an AgendaChildItem
 * when the child extra is 1 and an AgendaParentSaction otherwise, and copies its values into
 * package-level fields. The click listener objects, each built with this activity, can reach those
 * fields. Media is picked in order: a YouTube player if a video id can be cut from the link, else
 * a picture card, else only the title.
 */
package com.elvavan.shrm.shrm;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.AgendaChildItem;
import com.elvavan.shrm.model.AgendaParentSaction;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class Session_Activity extends AppCompatActivity {

    Session_Activity sessionActivity;
    ProgressDialog progressDialog;
    AgendaChildItem childItem;
    /**
     * 1 selects the child-item extra; any other value, including the default 0, selects the parent
     * item.
     */
    int itemType;
    AgendaParentSaction parentItem;
    private int position;
    String sessionTitle, sessionImage, sessionVideo, startTime, endTime, location, description, sessionId, date,
            speakerName, speakerId;
    private String icon;
    String rateStatus;
    Dialog dialog;
    private String[] urlQueryParts;
    private String[] urlPathParts;

    final com.android.volley.Response.Listener<JSONObject> createResponseListener() {
        return new SessionRateResponseListener(this);
    }

    /**
     * Holds the video link, else the image link, else the title, in the same order of choice as
     * the views.
     */
    String displayMedia;

    /**
     * Adds the player fragment into youtube_layout and passes videoId on to
     * SessionPlayerInitListener.
     */
    private void initYoutubePlayer(String videoId) {
        // The fragment is added and committed before initialize, and the listener receives the
        // video id.
        com.google.android.youtube.player.YouTubePlayerSupportFragment youtubeFragment = com.google.android.youtube.player.YouTubePlayerSupportFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.youtube_layout, youtubeFragment)
                .commit();
        youtubeFragment.initialize("YOUR_GOOGLE_CLIENT_ID", new SessionPlayerInitListener(this,videoId));
    }

    final com.android.volley.Response.ErrorListener createErrorListener() {
        return new SessionRateErrorListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_session);
        sessionActivity = this;
        progressDialog = new ProgressDialog(sessionActivity);
        progressDialog.setMessage("Loading...");
        // Back cannot dismiss this dialog, so it must be closed in code.
        progressDialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new SessionCloseListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            itemType = intent.getIntExtra("child", 0);
            if (itemType == 1) {
                childItem = (AgendaChildItem) intent.getSerializableExtra("AgendaChildItem");
                sessionImage = childItem.getSessionImage();
                sessionVideo = childItem.getSessionVedio();
                // For a child item, the name shown is the speaker name.
                sessionTitle = childItem.getSessionSpeakerName();
                startTime = childItem.getSessionStartTime();
                endTime = childItem.getSessionEndTime();
                location = childItem.getSessionLocation();
                icon = childItem.getSessionIcon();
                description = childItem.getSessionDescription();
                sessionId = childItem.getSessionId();
                speakerName = childItem.getSessionSpeakerName();
                rateStatus = childItem.getSessionRateStatus();
                date = childItem.getSessionDate();
                // speakerId stays null when the item lists no speakers; otherwise it takes the
                // first speaker's id.
                if (childItem.getSessionSpeaker().size()!=0){
                    speakerId = childItem.getSessionSpeaker().get(0).getSession_speaker_id();
                }
            } else {
                parentItem = (AgendaParentSaction) intent.getSerializableExtra("AgendaParentSaction");
                sessionImage = parentItem.getSessionImage();
                sessionVideo = parentItem.getSessionVedio();
                sessionTitle = parentItem.getSessionName();
                startTime = parentItem.getSessionStartTime();
                endTime = parentItem.getSessionEndTime();
                location = parentItem.getSessionLocation();
                icon = parentItem.getSessionIcon();
                description = parentItem.getSessionDescription();
                sessionId = parentItem.getSessionId();
                speakerName = parentItem.getSessionSpeakerName();
                rateStatus = parentItem.getSessionRateStatus();
                date = parentItem.getSessionDate();
                if (parentItem.getSessionSpeaker().size()!=0){
                    speakerId = parentItem.getSessionSpeaker().get(0).getSession_speaker_id();
                }
            }
        }

        // Defaults to 0 when the extra is absent.
        position = intent.getIntExtra("position", 0);

        ImageView image = (ImageView) findViewById(R.id.image);

        CardView cardView = (CardView) findViewById(R.id.imageCardView);

        // sessionVideo and sessionImage must be non-null here. An empty video string falls back to
        // the image, and an empty image falls back to the title alone.
        if (sessionVideo.equalsIgnoreCase("")) {
            if (sessionImage.equalsIgnoreCase("")) {
                displayMedia = sessionTitle;
            } else {
                displayMedia = sessionImage;
                // The NO_CACHE policies skip Picasso's memory cache and the HTTP cache, so the
                // image is fetched again on each open. A failed load shows the default drawable.
                cardView.setVisibility(View.VISIBLE);
                Picasso.with(sessionActivity)
                        .load(sessionImage)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .error(R.drawable.defaultimagegoogle)
                        .into(image);
            }
        } else {
            displayMedia = sessionVideo;
            // the video id follows either "=" or "be/" in the link
            urlQueryParts = sessionVideo.split("=");
            urlPathParts = sessionVideo.split("be/");
            // Exactly two parts are needed. A link with a second =, such as one ending v=abc&t=5,
            // gives three parts and falls through to the be/ test.
            if (urlQueryParts.length == 2) {
                initYoutubePlayer(urlQueryParts[1]);
                findViewById(R.id.videoCardView).setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);
            } else if (urlPathParts.length == 2) {
                // A link ending be/abc splits into two parts, and abc becomes the id.
                initYoutubePlayer(urlPathParts[1]);
                cardView.setVisibility(View.GONE);
                findViewById(R.id.videoCardView).setVisibility(View.VISIBLE);
            } else {
                // When neither pattern gives two parts, the picture card is shown and the player
                // is never created.
                cardView.setVisibility(View.VISIBLE);
            }
        }

        // Sets displayMedia again using the same video, image, title order.
        if (sessionVideo.equalsIgnoreCase("")) {
            if (sessionImage.equalsIgnoreCase("")) {
                displayMedia = sessionTitle;
            } else {
                displayMedia = sessionImage;
            }
        } else {
            displayMedia = sessionVideo;
        }

        ImageView iconImage = (ImageView) findViewById(R.id.sessionIcon);
        // icon must be non-null. An empty string skips loading and leaves the layout's image; else
        // the URL is built as the agenda row builds it.
        if (!icon.equals("")) {
            Picasso.with(sessionActivity)
                    .load(AgendaActivity.sessionIconPath + AppUtils.densityFolder + icon)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .error(R.drawable.default_menu)
                    .into(iconImage);
        }

       ((TextView) findViewById(R.id.sessionName)).setText(sessionTitle);
        ((TextView) findViewById(R.id.time)).setText(AppUtils.convertTo12Hour(startTime) + " to " + AppUtils.convertTo12Hour(endTime));
        ((TextView) findViewById(R.id.location)).setText(location);
        ((TextView) findViewById(R.id.description)).setText(description);

        // Each action gets a listener built with this activity, so it can reach the session fields
        // filled above.
        TextView rate = (TextView) findViewById(R.id.rate);
        TextView qanda = (TextView) findViewById(R.id.qanda);
        TextView share = (TextView) findViewById(R.id.share);
        rate.setOnClickListener(new RateSessionClickListener(this));

        qanda.setOnClickListener(new SessionQandAClickListener(this));

        share.setOnClickListener(new ShareSessionClickListener(this));
    }
    @Override
    protected void onResume() {
        // Reports the screen name on every resume, not just on the first open.
        super.onResume();
        //Analytics
        MyApp.getInstance().trackScreen("Session Screen");
    }
}
