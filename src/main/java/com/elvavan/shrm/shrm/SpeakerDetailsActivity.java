/*
 * Shows one speaker's profile, picked by the "position" intent extra as an index into the list
 * SpeakerActivity keeps in a static field. onCreate reads that entry, fills the name, address,
 * designation and description views, loads the photo with Picasso, and joins the same fields into
 * speakerInfo. The connect and Q&A views get listeners built from this activity and the position,
 * and the share view and back arrow get listeners built from the activity alone. The list must
 * already be loaded when this screen starts, or the activity closes at once.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.squareup.picasso.Picasso;

public class SpeakerDetailsActivity extends android.support.v7.app.AppCompatActivity {
    private ImageView speakerImage;
    private CardView speakerCardview;

    Context context;
    String speakerInfo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // change the status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));

        }
        setContentView(R.layout.activity_speaker_details);
        context = this;

        TextView speakerNameView=(TextView)findViewById(R.id.speaker_name);
        TextView speakerAddressView=(TextView)findViewById(R.id.lives);
        TextView speakerDesignationView=(TextView)findViewById(R.id.company);
        TextView speakerAboutView=(TextView)findViewById(R.id.aboutSpeaker);
        TextView descriptionView=(TextView)findViewById(R.id.description);
        speakerCardview = (CardView) findViewById(R.id.speakerCardView);


        ImageView backButton = (ImageView) findViewById(R.id.back_arrow);

        backButton.setOnClickListener(new SpeakerDetailCloseListener(this));


        // Defaults to 0 when the extra is missing, so a launch without it shows the first speaker.
        int position=getIntent().getIntExtra("position",0);
        // In a process the system restored, the speakers list has not loaded: go back to it.
        if (SpeakerActivity.speakers == null) {
            finish();
            return;
        }
        speakerImage = (ImageView) findViewById(R.id.speaker_image);
        // An empty URL skips the network load and shows the local speaker drawable; otherwise
        // Picasso shows default_menu while loading and the speaker drawable if the load fails.
        if(!SpeakerActivity.speakers.get(position).getSpeaker_image_url().equals(""))
        {

            Picasso.with(context)
                    .load(SpeakerActivity.speakers.get(position).getSpeaker_image_url())
                    .placeholder(R.drawable.default_menu)   // optional
                    .error(R.drawable.speaker)      // optional
                    .into(speakerImage);

        }
        else
        {
            speakerImage.setImageResource(R.drawable.speaker);

        }
        String speaker_Name=SpeakerActivity.speakers.get(position).getSpeaker_name();
        String speaker_Address=SpeakerActivity.speakers.get(position).getSpeaker_address();
        String speaker_Designation=SpeakerActivity.speakers.get(position).getSpeaker_designation();
        String speaker_Description=SpeakerActivity.speakers.get(position).getSpeaker_description();
        // One text block of name, photo URL, address, workplace and description, one per line,
        // kept in a field rather than a local.
        speakerInfo=speaker_Name+"\n"
                +SpeakerActivity.speakers.get(position).getSpeaker_image_url()+"\n"
                +"Lives in "+speaker_Address+"\n"
                +"Work At "+speaker_Designation+"\n"
                +"About "+speaker_Description;
        speakerNameView.setText(speaker_Name);
        speakerAddressView.setText(speaker_Address);
        speakerDesignationView.setText(speaker_Designation);
        speakerAboutView.setText("About "+speaker_Name);
        descriptionView.setText( speaker_Description);
        // A speaker with no description loses the whole description card rather than showing an
        // empty one.
        if(speaker_Description.equals(""))
        {
            speakerCardview.setVisibility(View.GONE);
        }
        TextView connectView = (TextView) findViewById(R.id.connect);
        assert connectView != null;
        connectView.setOnClickListener(new SpeakerTwitterClickListener(this,position));

        TextView qandaView = (TextView) findViewById(R.id.qanda);
        assert qandaView != null;
        qandaView.setOnClickListener(new SpeakerQandAClickListener(this,position));

        TextView shareView = (TextView) findViewById(R.id.share);
        assert shareView != null;
        shareView.setOnClickListener(new SpeakerShareClickListener(this));



    }
	@Override
 	protected void onResume() {
 		super.onResume();
 		// Reports this screen to the app-wide tracker each time the activity comes to the
 		// foreground.
 		MyApp.getInstance().trackScreen("Speaker Deails Screen");
 	}
}
