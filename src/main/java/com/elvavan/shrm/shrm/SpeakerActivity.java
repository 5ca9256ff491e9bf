/*
 * Shows all speakers in a grid. onCreate sets up the toolbar, a non-cancelable loading dialog and
 * a new speakers list. It then either shows the dialog and posts the stored user id to the
 * speakers endpoint, or, when offline, parses the cached reply at once. parseSpeakers clears and
 * refills the list, then builds a new adapter over it and attaches it to the grid. The list is
 * public and static, so it is shared by every instance of this class and readable from any class.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.SpeakerAdapter;
import com.elvavan.shrm.model.SpeakerModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeakerActivity extends AppCompatActivity {

    /**
     * Replaced by each onCreate and cleared by each parse, so it holds whatever was parsed last.
     */
    public static ArrayList<SpeakerModel> speakers;
    SpeakerActivity speakerActivity;
    ProgressDialog progressDialog;
    private GridView gridView;
    /**
     * Rebuilt on every successful parse instead of being notified of changes.
     */
    private SpeakerAdapter adapter;

    ShrmDatabaseHelper localStore;

    private com.android.volley.Response.Listener<JSONObject> createResponseListener() {
        return new SpeakerResponseListener(this);
    }

    /**
     * Expects an object with a data array. Every model is built with its selected flag set to
     * false.
     */
    final void parseSpeakers(String json){
        // A reply for a screen that was already replaced, say by turning the device, lands here
        // too: it refills the list rather than adding to it.
        speakers.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray dataArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject jsonSingledata = dataArray.getJSONObject(i);
                // The two empty strings fill fields this reply does not provide.
                SpeakerModel speaker = new SpeakerModel(jsonSingledata.getString("speaker_id"),
                        jsonSingledata.getString("speaker_name"),
                        jsonSingledata.getString("speaker_designation"),
                        jsonSingledata.getString("speaker_email"),
                        jsonSingledata.getString("speaker_address"),
                        jsonSingledata.getString("speaker_image_url"),
                        jsonSingledata.getString("speaker_description"),
                        jsonSingledata.getString("speaker_facebook"),
                        jsonSingledata.getString("speaker_twitter"),
                        jsonSingledata.getString("speaker_linkedin"),
                        jsonSingledata.getString("speaker_googleplus"),
                        "", "", false,
                        jsonSingledata.getString("speaker_image_time")
                );
                speakers.add(speaker);
            }
            // Reached only when every row parses. On a JSONException the grid keeps its previous
            // adapter, or none, while speakers holds the rows parsed before the failure.
            adapter = new SpeakerAdapter(speakerActivity, speakers);
            gridView.setAdapter(adapter);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new SpeakerErrorListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, using this activity as the context.
        AppUtils.openMenuIfSingleActivity(speakerActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_speaker);
        speakerActivity = this;

        localStore=new ShrmDatabaseHelper(speakerActivity);

        progressDialog = new ProgressDialog(speakerActivity);
        progressDialog.setMessage("Loading...");
        // Back cannot cancel the dialog while speakers load.
        progressDialog.setCancelable(false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new SpeakerBackClickListener(this));

        // Must exist before any parse, because parseSpeakers clears it and the offline branch
        // parses later in this method.
        speakers = new ArrayList<>();
        gridView = (GridView) findViewById(R.id.grid_view);
        // Attached before any data arrives; the grid has no rows to tap until an adapter is set.
        gridView.setOnItemClickListener(new SpeakerItemClickListener(this));

        if(NetworkUtil.isNetworkAvailable(speakerActivity)){
            progressDialog.show();
            com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            params.put("userid", AppUtils.getPreference(speakerActivity,"userid"));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl+"GetSpeakers.php",
                    params, createResponseListener(), createErrorListener());
            Log.d("URLS",request.toString());
            queue.add(request);
        }else{
            // offline: use the cached response
            parseSpeakers(localStore.getWebserviceData("GetSpeakers.php"));
        }
    }
    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a dialog still showing does not outlive the
        // activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Reports the screen name on every resume.
        super.onResume();
        //Analytics
        MyApp.getInstance().trackScreen("Speaker Screen");
    }
}
