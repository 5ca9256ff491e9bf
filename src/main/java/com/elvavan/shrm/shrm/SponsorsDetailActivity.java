/*
 * Shows one sponsor's name, designation, details and logo, taken from SponsorsActivity's static
 * sponsors list at the index in the static selectedPosition. That list holds only the tab last
 * loaded there, so selectedPosition must index into it before this screen starts. The toolbar
 * arrow and the back button close the screen through separate listeners, and four social buttons
 * each get their own listener built from this activity.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class SponsorsDetailActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static and set from outside this class; it is not read from the intent.
     */
    public static int selectedPosition;
    private ImageButton backButton;
    private ImageButton facebookButton;
    private ImageButton twitterButton;
    private ImageButton linkedInButton;
    private ImageButton googlePlusButton;
    Context context;

    private ImageView sponsorImage;
    private TextView sponsorNameView;
    private TextView designationView;
    private TextView detailsView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour call exists only from Lollipop on, so older devices keep the
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_sponsors_details);
        context=this;
        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title=(TextView) findViewById(R.id.toolbar_title);
        // The toolbar title comes from a static field on Menu_Activity, not from the sponsor.
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));

        toolbar.setNavigationOnClickListener(new SponsorDetailCloseListener(this));

        backButton=(ImageButton)findViewById(R.id.backButton);
        sponsorImage=(ImageView)findViewById(R.id.speaker_Image);
        sponsorNameView=(TextView)findViewById(R.id.speakerNameTxt);
        designationView=(TextView)findViewById(R.id.speakerdesignationTxt);
        detailsView=(TextView)findViewById(R.id.speakerDetailsTxt);
        facebookButton=(ImageButton)findViewById(R.id.facebookBtn);
        twitterButton=(ImageButton)findViewById(R.id.twitterBtn);
        linkedInButton=(ImageButton)findViewById(R.id.linkedInBtn);
        googlePlusButton=(ImageButton)findViewById(R.id.googlePlusBtn);

        backButton.setOnClickListener(new SponsorDetailDoneListener(this));
        facebookButton.setOnClickListener(new SponsorFacebookClickListener(this));
        twitterButton.setOnClickListener(new SponsorTwitterClickListener(this));
        linkedInButton.setOnClickListener(new SponsorLinkedInClickListener(this));
        googlePlusButton.setOnClickListener(new SponsorGooglePlusClickListener(this));
        // Each field is read from the list at selectedPosition; an index past the list's end
        // throws IndexOutOfBoundsException here.
        sponsorNameView.setText(SponsorsActivity.sponsors.get(selectedPosition).getName());
        designationView.setText(SponsorsActivity.sponsors.get(selectedPosition).getDesignation());
        detailsView.setText(SponsorsActivity.sponsors.get(selectedPosition).getDetails());
        // an image URL that is only the upload folder means there is no logo
        if(!SponsorsActivity.sponsors.get(selectedPosition).getImageUrl().equals(ApiEndpoints.baseUrl+"admin/uploads/"))
        {
            // Both no-cache policies make Picasso skip its memory cache and the HTTP cache, so the
            // logo is downloaded again on every visit.
            Picasso.with(context)
                    .load(SponsorsActivity.sponsors.get(selectedPosition).getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(sponsorImage);

        }
        else
        {
            sponsorImage.setImageResource(R.drawable.default_menu);

        }

    }
	@Override
 	protected void onResume() {
 		super.onResume();
 		// Reports this screen name to the app tracker on every resume.
 		MyApp.getInstance().trackScreen("SponsorsDetails Screen");
 	}
}
