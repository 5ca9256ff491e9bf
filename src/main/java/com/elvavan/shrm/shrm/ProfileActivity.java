/*
 * Shows the signed-in user's profile from stored preferences, together with a QR code of the same
 * details. onCreate reads the preference values into fields and loads the profile image with
 * Picasso, bypassing its memory and network caches. It then calls showProfileInfo to fill the text
 * views and render the QR code. When an activity started with request code 111 returns,
 * onActivityResult rereads the preferences and calls showProfileInfo again. Back, edit, note and
 * share clicks are handled by listener classes that receive this activity.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.network.QrCodeBuilder;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

public class ProfileActivity extends AppCompatActivity {

    private TextView nameView, designationView, locationView, designationTxtView;
    /**
     * These values feed both the visible text views and the QR payload built in showProfileInfo.
     */
    String firstName, lastName, email, shareText = "", company, address, designation, image;
    private String userId, mobile, notificationStatus;
    private String designationText = "";
    private ImageView profileImageView;
    private ImageView barcodeView;
    /**
     * Set to this in onCreate and passed as the context to every preference read and Picasso call.
     */
    ProfileActivity activity;
    private String profileInfo = "";

    /**
     * Generates QR code from the string data passed as profile contact and displayed in ImageView
     */
    private void generateQrCode(String data) {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        // The QR code is three quarters of the smaller screen side; for example, a 1080 x 1920
        // screen gives 1080 * 3 / 4 = 810 pixels.
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;
        QrCodeBuilder builder = new QrCodeBuilder(data, null, "text/plain; charset=utf-8", com.google.zxing.BarcodeFormat.QR_CODE.toString(), smallerDimension);
        try {
            Bitmap bitmap = builder.render();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            barcodeView.setImageBitmap(bitmap);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted for request 111; other request codes leave the screen
        // unchanged.
        if (requestCode == 111) {
            profileImageView = (ImageView) findViewById(R.id.profileIv);
            String imageProfile = AppUtils.getPreference(activity, "image");
            // An empty stored image leaves the current picture in place rather than resetting it
            // to the default.
            if (!imageProfile.equals("")) {
                // Both caches are bypassed so that an image replaced under the same URL is
                // downloaded again.
                Picasso.with(activity).load(imageProfile).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(profileImageView);
            }
            firstName = AppUtils.getPreference(activity, "first_name");
            lastName = AppUtils.getPreference(activity, "last_name");
            email = AppUtils.getPreference(activity, "email");
            // The QR payload uses the reread image URL, including when it is empty.
            image = imageProfile;

            company = AppUtils.getPreference(activity, "company");
            designation = AppUtils.getPreference(activity, "designation");
            address = AppUtils.getPreference(activity, "address");
            mobile = AppUtils.getPreference(activity, "mobile");

            // On refresh, the views and the QR code show what a fresh open shows.
            showProfileInfo();
        }
    }

    // Shows the name, the "as ... at ..." text, the address and the QR code of the fields.
    private void showProfileInfo() {
        nameView.setText(firstName + " " + lastName);

        designationText = "";
        boolean isDesignation = false;
        // designation and company must be non-null. For example, designation D with company C
        // gives "as D at C", while only company C gives " at C", which is trimmed to "at C".
        if (!designation.equalsIgnoreCase("")) {
            designationText = "as " + designation;
            isDesignation = true;
        }
        if (!company.equalsIgnoreCase("")) {
            designationText = designationText + " at " + company;
            isDesignation = true;
        }
        // The label and its value are shown or hidden together, and are hidden only when both
        // fields are empty.
        if (isDesignation) {
            designationTxtView.setVisibility(View.VISIBLE);
            designationView.setVisibility(View.VISIBLE);
            designationView.setText(designationText.trim());
        } else {
            designationTxtView.setVisibility(View.GONE);
            designationView.setVisibility(View.GONE);
        }

        locationView.setText(address);

        // Six values are joined with " \n ", so the QR payload is six lines with a space on each
        // side of every break. An empty field still leaves its line.
        profileInfo = firstName + " " + lastName + " \n " + email + " \n " + designation + " \n " + company + " \n " + image + " \n " + address;
        generateQrCode(profileInfo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_profile);
        ImageView backArrow = (ImageView) findViewById(R.id.back_arrow);
        assert backArrow != null;
        backArrow.setOnClickListener(new ProfileBackClick(this));
        // activity must be assigned before the preference reads below, which pass it as the
        // context.
        activity = this;

        TextView editProfile = (TextView) findViewById(R.id.editprofile);
        TextView myNote = (TextView) findViewById(R.id.mynote);
        TextView more = (TextView) findViewById(R.id.moreTv);

        barcodeView = (ImageView) findViewById(R.id.barcodeImgIv);
        userId = AppUtils.getPreference(activity, "userid");
        email = AppUtils.getPreference(activity, "email");
        notificationStatus = AppUtils.getPreference(activity, "notifcation_status");
        image = AppUtils.getPreference(activity, "image");
        company = AppUtils.getPreference(activity, "company");
        designation = AppUtils.getPreference(activity, "designation");
        address = AppUtils.getPreference(activity, "address");
        firstName = AppUtils.getPreference(activity, "first_name");
        lastName = AppUtils.getPreference(activity, "last_name");

        nameView = (TextView) findViewById(R.id.name);
        designationView = (TextView) findViewById(R.id.designation);
        designationTxtView = (TextView) findViewById(R.id.designationTxt);
        locationView = (TextView) findViewById(R.id.location);
        profileImageView = (ImageView) findViewById(R.id.profileIv);
        String profileImagePath = AppUtils.getPreference(activity, "image");
        // Unlike onActivityResult, an empty path here sets the default drawable explicitly.
        if (!profileImagePath.equalsIgnoreCase("")) {
            Picasso.with(activity).load(profileImagePath).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.default_menu).placeholder(R.drawable.default_menu).into(profileImageView);
        } else {
            profileImageView.setImageResource(R.drawable.default_menu);
        }

        // Runs only after every view is found and every field it joins has been read, since it
        // dereferences both.
        showProfileInfo();

        assert editProfile != null;
        editProfile.setOnClickListener(new ProfileEditClick(this));
        assert myNote != null;
        myNote.setOnClickListener(new ProfileNoteClick(this));
        assert more != null;
        more.setOnClickListener(new ProfileShareClick(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Profile Screen");
    }
}
