/*
 * Shows gallery folders in a grid. Online, onCreate posts the user id to getGallery.php on the
 * app's shared Volley queue, with GalleryResponseListener and GalleryErrorListener as callbacks.
 * Offline, it reads the stored copy of that response from ShrmDatabaseHelper and parses it at
 * once. parseGalleryResponse maps the JSON into folders with Gson and sets a new FolderAdapter on
 * the grid, and GalleryItemClickListener handles taps. extractYoutubeId is a static helper that
 * pulls an 11-character video id out of a YouTube link.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.FolderAdapter;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.elvavan.shrm.model.FileInnerModel;
import com.elvavan.shrm.model.FolderModel;
import com.elvavan.shrm.model.GalleryResponses;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class GalleryActivity extends AppCompatActivity {

    private GridView gridView;
    private Context context;
    private FolderAdapter galleryAdapter;
    private Gson gson = new Gson();
    List<FolderModel> folders = new ArrayList<>();
    List<FileInnerModel> files = new ArrayList<>();
    ShrmDatabaseHelper offlineStore;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_gallery_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));


        toolbar.setNavigationOnClickListener(new GalleryBackClickListener(this));

        context = this;
        offlineStore = new ShrmDatabaseHelper(context);
        gridView = findViewById(R.id.galleryGridViewImages);

        if (NetworkUtil.isNetworkAvailable(this)) {

            RequestQueue queue = MyApp.getInstance().getRequestQueue();

            Map<String, String> postParam = new HashMap<>();

            postParam.put("userid", AppUtils.getPreference(this, "userid"));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "getGallery.php", postParam, createSuccessListener(), createErrorListener());

            System.out.println("Gallery URL " + jsonObjectRequest);
            queue.add(jsonObjectRequest);
        } else {

            String response = offlineStore.getWebserviceData("getGallery.php");

            parseGalleryResponse(response);
        }
        // Set after the request is queued; the response arrives later, so taps find items only
        // once an adapter has been set.
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));


    }


    private Response.Listener<JSONObject> createSuccessListener() {

        return new GalleryResponseListener(this);
    }

    /**
     * The flag is read from the "sucess" key. When it equals "true" in any case, Gson maps the
     * whole object onto GalleryResponses and its data list is appended to folders. A new adapter
     * is set whether or not the flag is true, so a false flag shows the folders already held. Any
     * exception, including a missing flag key or text that is not JSON, skips the adapter and
     * shows a toast about the connection.
     */
    final void parseGalleryResponse(String response) {

        try {

            JSONObject json = new JSONObject(response);

            if (json.getString("sucess").equalsIgnoreCase("true")) {

                GalleryResponses galleryResponse = gson.fromJson(json.toString(), GalleryResponses.class);

                List<FolderModel> receivedFolders = galleryResponse.getData();

                for (FolderModel folder : receivedFolders) {

                    folders.add(folder);

                }

            }

            galleryAdapter = new FolderAdapter(this, folders);

            gridView.setAdapter(galleryAdapter);

        } catch (Exception exception) {

            Toast.makeText(context, "Please check internet connection.   " , Toast.LENGTH_LONG).show();

        }
    }

    public static String extractYoutubeId(String url) {

        String id = "";

        if (url != null && url.trim().length() > 0 && url.startsWith("http")) {

            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";

            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);

            Matcher matcher = pattern.matcher(url);

            if (matcher.matches()) {

                String matchedId = matcher.group(7);

                // only an 11-character match is accepted as a video id
                if (matchedId != null && matchedId.length() == 11) {

                    id = matchedId;

                }

                // Logged whenever the pattern matched, including when the id was rejected and is
                // still empty.
                Log.d("video_id", "video_id" + id);

            }
        }
        return id;
    }

    private Response.ErrorListener createErrorListener() {

        return new GalleryErrorListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Gallery Screen");
    }
}
