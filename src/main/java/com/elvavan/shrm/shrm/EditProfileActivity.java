/*
 * Lets the user edit profile details and photo. onCreate fills the text fields and the
 * notification switch from values stored through AppUtils preferences, then wires the photo, save
 * and back listeners. A new photo goes through the permission result (code 17), a gallery pick
 * (code 10), a path lookup, downscaling to 200 pixels on the longer side and then ImageUploadTask.
 * The two listener factories wrap this activity in Volley success and error listeners, so the
 * classes handling responses receive the activity.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class EditProfileActivity extends AppCompatActivity {


    EditProfileActivity activity;
    EditText firstNameField;
    EditText lastNameField;
    EditText emailField;
    EditText companyField;
    EditText designationField;
    EditText mobileField;
    EditText cityField;

    Switch notificationSwitch;
    private TextView saveButton;
    private ImageView userImage;

    ProgressDialog loadingDialog;

    /**
     * Copies of the stored profile values taken in onCreate; typing in a field does not change
     * these strings.
     */
    String firstName;
    String lastName;
    String email;
    String company;
    String designation;
    String notificationStatus;
    String mobile;
    String address;

    String serverAddress;
    byte[] imageBytes;

    private String imagePath;

    /**
     * Last picked photo after scaling; it is set before the upload task starts and is null until a
     * photo is chosen.
     */
    Bitmap selectedBitmap;

    @Override

    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_edit_profile);

        firstNameField = findViewById(R.id.firstName);
        lastNameField = findViewById(R.id.lastName);
        emailField = findViewById(R.id.email);
        companyField = findViewById(R.id.company);
        designationField = findViewById(R.id.designation);
        cityField = findViewById(R.id.city);
        mobileField = findViewById(R.id.mobile);

        userImage = findViewById(R.id.userImage);

        notificationSwitch = findViewById(R.id.switch1);
        saveButton = findViewById(R.id.save);

        activity = this;

        userImage.setOnClickListener(new EditProfilePhotoClickListener(this));


        String imageUrl = AppUtils.getPreference(activity, "image");

        // An empty stored URL means there is no photo, so the bundled default is shown without a
        // network load. Otherwise both memory and HTTP caching are skipped, so each visit fetches
        // the image again, with the default shown while loading and on error.
        if (!imageUrl.equalsIgnoreCase("")) {
            Picasso.with(activity).load(imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(userImage);

        } else {
            userImage.setImageResource(R.drawable.default_menu);
        }



        firstName = AppUtils.getPreference(activity, "first_name");

        lastName = AppUtils.getPreference(activity, "last_name");

        email = AppUtils.getPreference(activity, "email");

        company = AppUtils.getPreference(activity, "company");

        designation = AppUtils.getPreference(activity, "designation");

        notificationStatus = AppUtils.getPreference(activity, "notifcation_status");

        mobile = AppUtils.getPreference(activity, "mobile");

        address = AppUtils.getPreference(activity, "address");

        // Only a stored value equal to "ON", in any letter case, checks the switch; an empty or
        // any other value leaves it off.
        if (notificationStatus.equalsIgnoreCase("ON")) {

            notificationSwitch.setChecked(true);

        } else {

            notificationSwitch.setChecked(false);

        }

        companyField.setText(company);
        firstNameField.setText(firstName);
        lastNameField.setText(lastName);

        emailField.setText(email);
        designationField.setText(designation);
        cityField.setText(address);
        mobileField.setText(mobile);

        if (AppUtils.getPreference(activity, "notifcation_status").equalsIgnoreCase("on")) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);

        }

        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("Loading...");
        // Not cancelable, so neither back nor a touch outside can dismiss it while it is showing.
        loadingDialog.setCancelable(false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("Edit Profile");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new EditProfileCloseListener(this));



        saveButton.setOnClickListener(new EditProfileSaveListener(this));


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permission, grantResults);

        // Only request code 17 is handled here. It counts as granted only when the first entry in
        // the result was granted, so an empty result, as from an interrupted request, is treated
        // as denied.
        if (requestCode == 17) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 10 is the one onActivityResult checks for.
                startActivityForResult(galleryIntent, 10);

            } else {

                Toast.makeText(getApplicationContext(), "PERMISSION_DENIED", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results with other request codes, and cancelled picks, are ignored.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // The picker's content URI is turned into a file path so BitmapFactory can decode the
            // file directly.
            imagePath = getRealPathFromUri(data.getData());
            Bitmap picked = BitmapFactory.decodeFile(imagePath);
            // An image whose file cannot be read or decoded leaves the current photo unchanged.
            if (picked == null) {
                return;
            }
            // Scaled before display and upload, so the kept picture is at most 200 pixels on its
            // longer side.
            selectedBitmap = scaleBitmap(picked, 200);
            userImage.setImageBitmap(selectedBitmap);
            String userId = AppUtils.getPreference(activity, "userid");
            new ImageUploadTask(this).execute(userId);

        }

    }

    /**
     * Finds the file path behind a media content URI by querying its DATA column and reading the
     * first row; returns null when the query yields no cursor.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } else return null;
    }

    /**
     * Fits the image to maxImageSize on its longer side and keeps the aspect ratio. For 800x600
     * the ratio is 1.333, so width becomes 200 and height 200/1.333 = 150. For 600x800 the ratio
     * is 0.75, so height becomes 200 and width 150. A square 500x500 has ratio 1, takes the else
     * branch and becomes 200x200.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxImageSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = (float) width / (float) height;
        // landscape images are bounded by width, portrait ones by height
        if (ratio > 1) {
            width = maxImageSize;
            height = (int) ((float) width / ratio);
        } else {
            height = maxImageSize;
            width = (int) ((float) height * ratio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    /**
     * Factory for the success callback of a JSON request; the returned listener holds this
     * activity.
     */
    final Response.Listener<JSONObject> createSuccessListener() {
        return new EditProfileResponseListener(this);
    }

    final Response.ErrorListener createErrorListener() {
        return new EditProfileErrorListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Edit Profile Screen");
    }


}
