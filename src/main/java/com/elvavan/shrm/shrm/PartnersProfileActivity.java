/*
 * Shows one partner or winner profile built entirely from the launching intent's extras: a name,
 * an optional function and description, a profile image, and a category name and image. onCreate
 * reads the extras into fields, binds the views and loads remote images with Picasso. When an
 * image URL is empty, it falls back to a bundled drawable instead. The category fields read here
 * are kept so that onBackPressed can relaunch PartnersDetailsActivity with the same category
 * extras and then finish this screen. Toolbar, back-arrow and share clicks are handled by separate
 * listener classes that receive this activity.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.squareup.picasso.Picasso;

public class PartnersProfileActivity extends AppCompatActivity {
    boolean firstLoad = true;
    String shareSubject = "";
    String shareText = "";
    String profileUrl = "";
    String profileCompany = "";

    public String winnerId = "";
    String winnerName = "";

    String profileImage = "";
    String profileName = "";
    String profileFunction = "";
    String profileDescription = "";
    String categoryImage = "";
    String categoryName = "";
    /**
     * Category id, winner count and description are never displayed here; they are only carried
     * back to PartnersDetailsActivity in onBackPressed.
     */
    private String categoryId;
    private String categoryWinnerCount;
    private String categoryDescription;
    TextView profileNameView, profileFunctionView, profileDescriptionView, winnerCategoryNameView, pageTitleView;
    ImageView profileImageView, winnerCategoryImageView, backButton;
    RelativeLayout topBackLayout, screenLayout;
    ImageView shareButton;
    Context context;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Returning goes through a fresh PartnersDetailsActivity rather than the back stack, so
        // these extras must match what that screen needs to rebuild its category. finish() then
        // removes this screen.
        Intent intent = new Intent(PartnersProfileActivity.this, PartnersDetailsActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryWinnerCount", categoryWinnerCount);
        intent.putExtra("categoryImage", categoryImage);
        intent.putExtra("categoryDescription", categoryDescription);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_partners_profile);
        context = this;
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        // This title is temporary; later in onCreate it is replaced with the category name.
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new PartnersProfileBackClick(this));

        Intent intent = getIntent();
        // Image, function and description default to the empty string when the extra is absent,
        // which the equals checks below rely on. The remaining extras are read without a default.
        profileImage = intent.getExtras().getString("profileImage", "");
        profileName = intent.getExtras().getString("profileName");
        profileFunction = intent.getExtras().getString("profileFunction", "");
        profileDescription = intent.getExtras().getString("profileDescription", "");
        categoryImage = intent.getExtras().getString("winnerCategoryImage");
        categoryName = intent.getExtras().getString("winnerCategoryName");
        winnerId = intent.getExtras().getString("winnerId");
        categoryId = intent.getExtras().getString("categoryId");
        // categoryName and categoryImage were already read from the winnerCategory keys above.
        // These reads replace them, so the plain category keys decide both what is displayed and
        // what onBackPressed forwards.
        categoryName = intent.getExtras().getString("categoryName");
        categoryWinnerCount = intent.getExtras().getString("categoryWinnerCount");
        // categoryImage is compared with equals further down, so the caller must supply this
        // extra.
        categoryImage = intent.getExtras().getString("categoryImage");
        categoryDescription = intent.getExtras().getString("categoryDescription");
        context = this;
        pageTitleView = (TextView) findViewById(R.id.pageTitleTv);
        backButton = (ImageView) findViewById(R.id.backBtn);
        topBackLayout = (RelativeLayout) findViewById(R.id.top_back);
        screenLayout = (RelativeLayout) findViewById(R.id.screenLy);
        shareButton = (ImageView) findViewById(R.id.shareBtn);
        winnerCategoryImageView = (ImageView) findViewById(R.id.winnerCategoryImage);
        profileImageView = (ImageView) findViewById(R.id.profileImage);
        profileNameView = (TextView) findViewById(R.id.profileNametextView);
        profileFunctionView = (TextView) findViewById(R.id.profileFunctionTextView);
        profileDescriptionView = (TextView) findViewById(R.id.profileDescriptionTextView);
        winnerCategoryNameView = (TextView) findViewById(R.id.winnerCategoryName);
        profileNameView.setText(profileName);
        pageTitleView.setText(categoryName);
        title.setText(categoryName);
        // An empty function hides its view; the text is still set afterwards, so the hidden view
        // simply holds the empty string.
        if (profileFunction.equals("")) {
            profileFunctionView.setVisibility(View.GONE);
        }
        profileFunctionView.setText(profileFunction);
        // The description follows the same hide-when-empty rule as the function.
        if (profileDescription.equals("")) {
            profileDescriptionView.setVisibility(View.GONE);
        }
        profileDescriptionView.setText(profileDescription);
        winnerCategoryNameView.setText(categoryName);
        // A non-empty URL is loaded with the gallery default as both placeholder and error image,
        // so a failed download looks the same as a missing URL.
        if (!profileImage.equals(""))
            Picasso.with(context).load(profileImage).placeholder(R.drawable.default_gallery_ekit).error(R.drawable.default_gallery_ekit).into(profileImageView);
        else
            profileImageView.setImageResource(R.drawable.default_gallery_ekit);
        // The category image follows the same rule, using the menu default drawable.
        if (!categoryImage.equals(""))
            Picasso.with(context).load(categoryImage).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(winnerCategoryImageView);
        else
            winnerCategoryImageView.setImageResource(R.drawable.default_menu);

        backButton.setOnClickListener(new PartnersProfileSecondBackClick(this));
        shareButton.setOnClickListener(new PartnersProfileShareClick(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("PartnerProfile Screen");
    }


}
