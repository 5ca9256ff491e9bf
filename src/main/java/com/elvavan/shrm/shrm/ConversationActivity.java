/*
 * Shows a paged feed of posts under a header with the user's photo and a compose prompt, and lets
 * the user post text with an optional cropped photo. setupRecyclerView wraps feedItems in a
 * HeaderWrapperAdapter with a header layout manager and starts a FeedLoadTask; refreshFeed clears
 * the list, resets pageNumber and runs that setup again with a new scroll listener. Picking a
 * photo starts from requestCameraPermission, which opens the image chooser at once or after the
 * camera permission is granted. The chooser result leads to the crop screen, and the crop result
 * goes through decodeCroppedBitmap, which scales, rotates and saves the image, before the post
 * popup's photo fields selectedBitmap, imageSelected and imagePath are filled.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.HeaderLayoutManagerFixed;
import com.elvavan.shrm.adapter.HeaderWrapperAdapter;
import com.elvavan.shrm.model.NewsFeedModel;
import com.elvavan.shrm.network.EndlessScrollListener;
import com.elvavan.shrm.network.SpacingDecoration;
import com.elvavan.shrm.settings.AppUtils;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    Context context;
    /**
     * One list instance is shared with the adapter; refreshFeed clears it in place rather than
     * replacing it.
     */
    List<NewsFeedModel> feedItems = new ArrayList<>();

    ImageView profileImageView;
    ImageView selectPhotoImageView;
    TextView conversationTextView;

    SwipeRefreshLayout swipeRefreshLayout;
    EndlessScrollListener scrollListener;
    HeaderWrapperAdapter<NewsFeedModel> feedAdapter;
    HeaderLayoutManagerFixed headerLayoutManager;

    /**
     * Static, so onResume updates the title view of the most recently created instance.
     */
    private static TextView toolbarTitle;
    ProgressDialog progressDialog;
    ImageView selectedImageView;
    Bitmap selectedBitmap;

    /**
     * Matched in onRequestPermissionsResult to resume the photo pick after the camera permission
     * prompt.
     */
    private final int cameraRequestCode = 120;
    /**
     * imageSelected, imagePath and selectedBitmap describe the photo attached to the open post
     * popup; showPostPopup resets all three and a successful crop sets them.
     */
    boolean imageSelected = false;
    String imagePath = "";

    /**
     * Feed page counter; refreshFeed puts it back to 1.
     */
    int pageNumber = 1;

    /**
     * Static flag read in onCreate: when true, the feed is rebuilt straight after the first setup.
     */
    public static boolean refreshOnStart = false;

    /**
     * When true, a successful crop does not open a new post popup; it is cleared after every crop
     * result.
     */
    boolean postPopupPending = false;

    /**
     * Uses the uri path directly when it names an existing file, otherwise reads the "_data"
     * column through the content resolver. If the query fails or returns no row, the exception is
     * caught and the File built from the raw uri path is returned, which may not exist.
     */
    private static File getFileFromUri(Context context, Uri uri) {
        File file = new File(uri.getPath());
        if (!file.exists()) {
            // Not a plain file path: resolve it through the content resolver
            Cursor cursor = null;

            try {
                String[] projection = new String[]{"_data"};
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // A null cursor or a missing column throws here and ends in the catch below.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                file = new File(cursor.getString(columnIndex));
                return file;
            } catch (Exception e) {
                return file;
            } finally {
                // Runs on both the success and the failure return.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return file;
    }

    /**
     * Opens the crop screen with guidelines and multi-touch; its result comes back to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startImageCrop(Uri uri) {

        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON).setMultiTouchEnabled(true)
                .start(ConversationActivity.this);
    }

    /**
     * Builds the adapter, header and layout manager from scratch each time it runs, then starts a
     * FeedLoadTask for the stored user id with 10 as its third argument. Both onCreate and
     * refreshFeed call it.
     */
    void setupRecyclerView(final RecyclerView recyclerView) {


        feedAdapter = new HeaderWrapperAdapter<>(feedItems);
        headerLayoutManager = new HeaderLayoutManagerFixed(context);
        recyclerView.setLayoutManager(headerLayoutManager);

        // Inflated with the list as parent but not attached; the same view is given to the layout
        // manager and to the adapter.
        final View headerView = getLayoutInflater().inflate(R.layout.conversation_header, recyclerView, false);
        headerLayoutManager.setHeaderView(headerView);
        feedAdapter.setClipHeader(false);
        feedAdapter.attachHeader(headerView, recyclerView);

        feedAdapter.setItems(feedItems);

        // A refresh calls this again on the same list, which keeps the spacing it has.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingDecoration(4));
        }

        selectPhotoImageView = (ImageView) headerView.findViewById(R.id.selectPhotoPost);
        profileImageView = (ImageView) headerView.findViewById(R.id.profileImagePostPopup);
        conversationTextView = (TextView) headerView.findViewById(R.id.conversationText);

        String imageUrl = AppUtils.getPreference(context, "image");
        // An empty "image" preference shows the placeholder drawable without loading anything.
        if (!imageUrl.equals("")) {
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.dummy_groom).error(R.drawable.dummy_groom).into(profileImageView);
        } else {
            profileImageView.setImageResource(R.drawable.dummy_groom);
        }

        conversationTextView.setOnClickListener(new ConversationComposeClickListener(this));
        selectPhotoImageView.setOnClickListener(new ConversationRemoveImageListener(this));
        // The wrapper draws the header; the rows come from the ConversationAdapter set here, which
        // receives this activity.
        feedAdapter.setWrappedAdapter(new ConversationAdapter(this));
        recyclerView.setAdapter(feedAdapter);

        FeedLoadTask feedLoadTask = new FeedLoadTask(this, AppUtils.getPreference(context, "userid"), 10);
        feedLoadTask.execute();

    }

    /**
     * On API 23 and above, a missing camera permission triggers a prompt whose answer arrives in
     * onRequestPermissionsResult; below API 23 with the permission missing, nothing happens. When
     * the permission is held, the image chooser opens directly.
     */
    final void requestCameraPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA");
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{"android.permission.CAMERA"}, this.cameraRequestCode);
            }
        } else {
            CropImage.startPickImageActivity(this);
        }
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the factor by
     * one until the decoded pixel count is no more than twice width times height. For a 4000x3000
     * source with a 1000x750 target, both ratios are 4; 12,000,000 / 16 = 750,000, which is within
     * 1,500,000, so 4 is returned.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        int photoHeight = options.outHeight;
        int photoWidth = options.outWidth;
        int sampleSize = 1;

        if (photoHeight > height || photoWidth > width) {

            int heightRatio = Math.round((float) photoHeight / (float) height);
            int widthRatio = Math.round((float) photoWidth / (float) width);

            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = photoWidth * photoHeight;

        final float totalReqPixels = width * height * 2;

        // Keep the decoded bitmap below twice the requested pixel count
        while (totalPixels / (sampleSize * sampleSize) > totalReqPixels) {

            sampleSize++;

        }

        return sampleSize;

    }

    /**
     * Fits the crop into 612x816 keeping its aspect ratio, decodes it at a sample size from
     * calculateInSampleSize, draws it into a bitmap of the fitted size, rotates that by the EXIF
     * orientation, and writes it as a JPEG at quality 80 to a new path from createImageFilePath.
     * The rotated bitmap is returned; the saved JPEG is a separate file from the crop output.
     */
    public Bitmap decodeCroppedBitmap(CropImage.ActivityResult result) {

        String photoPath = getFileFromUri(context, result.getUri()).getAbsolutePath();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without decoding
        // the pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(getFileFromUri(context, result.getUri()).getAbsolutePath(), options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;

        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

        // Fit the image into maxWidth x maxHeight, keeping its aspect ratio
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // A 1200x1600 crop has ratio 0.75, equal to 612/816, so the last branch sets 612x816.
            // A 2000x1000 crop has ratio 2, above 0.75, so the scale is 612/2000 = 0.306, giving
            // height 306 and width 612.
            if (imgRatio < maxRatio) {

                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;

            } else if (imgRatio > maxRatio) {

                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;

            } else {

                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

        // The sample size is computed against the fitted size, so the decoded image comes out near
        // that size and the matrix below scales it the rest of the way.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;

        options.inPurgeable = true;
        options.inInputShareable = true;

        // 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16 * 1024];

        try {
            bitmap = BitmapFactory.decodeFile(photoPath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        Bitmap scaledBitmap = null;

        try {

            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }

        // After the real decode, outWidth and outHeight hold the sampled dimensions, so these
        // ratios map the decoded image onto the fitted size.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the center, with the bitmap drawn centered on that same point, makes the
        // drawn image fill the target bitmap.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        try {
            ExifInterface exif = new ExifInterface(photoPath);
            // ORIENTATION_UNDEFINED is the default when the tag is missing; it and any value other
            // than the three rotations leave the matrix as identity, and the bitmap still goes
            // through createBitmap.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            }
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            }
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
        }
        catch (IOException e) {
            e.printStackTrace();
        }



        // The file name is the current time in milliseconds, under MyFolder/Images on external
        // storage.
        String outputPath = createImageFilePath();
        try {
            FileOutputStream out = new FileOutputStream(outputPath);

            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Clears the shared list and notifies the current adapter before rebuilding, so no old rows
     * stay on screen. It then restores the plain layout manager, reruns setupRecyclerView, which
     * loads the feed again, and installs the initial scroll listener.
     */
    public void refreshFeed() {

        feedItems.clear();
        feedAdapter.notifyDataSetChanged();
        pageNumber = 1;
        recyclerView.setLayoutManager(layoutManager);
        setupRecyclerView(recyclerView);
        scrollListener = new ConversationInitialScrollListener(this, headerLayoutManager);
        recyclerView.setOnScrollListener(scrollListener);

    }

    /**
     * Creates the folder on first use; names differ between calls made at least a millisecond
     * apart.
     */
    public String createImageFilePath() {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getPath(), "MyFolder/Images");
        if (!dir.exists())
            dir.mkdirs();
        return dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Resets the attached-photo state before building a fresh dialog, so a photo from an earlier
     * popup is not carried over. selectedImageView is rebound to this popup's view, which
     * onActivityResult fills after a crop.
     */
    public void showPostPopup() {
        selectedBitmap = null;
        imageSelected = false;
        imagePath = "";
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View popUpView = getLayoutInflater().inflate(R.layout.conversation_post_popup, null);

        final EditText statusEditText = (EditText) popUpView.findViewById(R.id.statusEditText);
        selectedImageView = (ImageView) popUpView.findViewById(R.id.selectedImageView11);

        Button postButton = (Button) popUpView.findViewById(R.id.postBtn);
        LinearLayout selectPhotoBtn = (LinearLayout) popUpView.findViewById(R.id.selectGalleryBtn);
        ImageView profileImagePopup = (ImageView) popUpView.findViewById(R.id.profileImagePopup);

        String imageUrl = AppUtils.getPreference(this, "image");
        if (!imageUrl.equals("") && imageUrl != null) {
            Picasso.with(context).load(imageUrl).placeholder(R.drawable.default_menu).error(R.drawable.default_menu).into(profileImagePopup);
        }
        TextView nameTextView = (TextView) popUpView.findViewById(R.id.nameTextView);
        nameTextView.setText(AppUtils.getPreference(this, "username"));

        dialogBuilder.setView(popUpView);
        final AlertDialog dialog = dialogBuilder.create();

        // The post listener gets the text field and the dialog; the photo listener gets only the
        // activity, so the picked photo reaches the dialog through selectedImageView and the photo
        // fields.
        postButton.setOnClickListener(new StatusPostClickListener(this, statusEditText, dialog));
        selectPhotoBtn.setOnClickListener(new ConversationPickImageListener(this));

        dialog.show();
    }

    /**
     * Timestamp to the second in the device locale, so two calls in the same second return the
     * same name.
     */
    public String createImageFileName() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return "IMG_PIC_" + timeStamp + ".jpg";
    }

    /**
     * Handles two steps of the photo flow. The chooser result starts the crop, unless reading the
     * picked uri needs storage permission; in that case the permission is requested under code 0
     * and no crop starts here. The crop result then fills the popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(context, data);

            if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
            } else {
                startImageCrop(imageUri);
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Unless postPopupPending is set, a fresh popup opens first; because showPostPopup
                // clears the photo fields, they are set only after it.
                if (!postPopupPending)
                    showPostPopup();
                Bitmap resultBitmap = decodeCroppedBitmap(result);

                selectedImageView.setVisibility(View.VISIBLE);
                selectedImageView.setImageBitmap(resultBitmap);
                selectedBitmap = resultBitmap;
                imageSelected = true;
                // imagePath points at the crop output file, not at the scaled JPEG that
                // decodeCroppedBitmap wrote.
                imagePath = getFileFromUri(context, result.getUri()).getAbsolutePath();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(context, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
            // Cleared for every crop result, including a cancel or an error.
            postPopupPending = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_conversation);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(Menu_Activity.notificationTitle);
        toolbarTitle.setTextColor(Color.WHITE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon depends on AppUtils.feedBackOpensMenu; the click itself is handled
        // by ConversationBackClickListener.
        if (AppUtils.feedBackOpensMenu) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_dashboard_black_24dp));
        } else {
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        }
        toolbar.setNavigationOnClickListener(new ConversationBackClickListener(this));

        // Must be set before setupRecyclerView, which uses it for the layout manager, the
        // preferences and image loading.
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.itemsRecyclerView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading...");
        progressDialog.show();

        setupRecyclerView(recyclerView);

        // When refreshOnStart is set, the feed is set up twice in a row: once above and again
        // through refreshFeed. refreshFeed installs its own scroll listener, which the one set
        // just below then replaces.
        if (refreshOnStart) {
            refreshFeed();
        }


        scrollListener = new ConversationScrollListener(this, headerLayoutManager);
        recyclerView.setOnScrollListener(scrollListener);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new ConversationRefreshListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case cameraRequestCode: {
                // Only the first result is checked, since a single permission was requested under
                // this code.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.startPickImageActivity(this);
                } else {
                    Toast.makeText(context, getString(R.string.denied_permission_camera), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                // Other codes, including 0 from the storage permission request, go to the default
                // handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the title from the static Menu_Activity field each time the screen returns.
        toolbarTitle.setText(Menu_Activity.notificationTitle);
        toolbarTitle.setTextColor(Color.WHITE);
        MyApp.getInstance().trackScreen("Conversation Screen");

    }

}
