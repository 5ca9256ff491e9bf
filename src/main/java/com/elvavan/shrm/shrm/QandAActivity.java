/*
 * Lists speakers so the user can pick one and send a question typed into messageInput. onCreate
 * builds the list and its adapter first. It then either posts the stored user id to the speakers
 * endpoint, with replies and errors going to separate listener objects, or, when offline, parses a
 * cached reply at once. parseSpeakers appends models to the list the adapter shares and marks the
 * speaker whose id came in the SPEAKER_ID extra. The adapter reports taps through
 * onSpeakerSelected, which keeps the tapped index.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.OnSpeakerSelectedListener;
import com.elvavan.shrm.adapter.SpeakerListAdapter;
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

public class QandAActivity extends AppCompatActivity implements OnSpeakerSelectedListener {

    EditText messageInput;
    Context context;
    private Button sendButton;
    ArrayList<SpeakerModel> speakers;
    private SpeakerListAdapter adapter;
    private ListView speakerList;
    /**
     * -1 until the adapter reports a tap; after that it holds the index of the tapped row in
     * speakers.
     */
    int selectedPosition = -1;
    /**
     * Read from the SPEAKER_ID extra. It is null when the extra is absent, and then no speaker
     * gets marked in parseSpeakers.
     */
    String speakerId;
    ShrmDatabaseHelper localStore;

    /**
     * Each call builds a new submit listener bound to this activity. It is package-private, so
     * other classes in this package can call it.
     */
    final com.android.volley.Response.Listener<JSONObject> createQuestionListener() {
        return new QandASubmitResponse(this);
    }

    /**
     * Expects an object with a data array whose elements carry every speaker_ key read below. A
     * missing key makes getString throw, which stops the loop.
     */
    void parseSpeakers(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray dataArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject jsonSingledata = dataArray.getJSONObject(i);

                // The two empty strings fill fields this reply does not supply. The flag is true
                // when the id equals speakerId ignoring case, so "S7" matches "s7", and it is
                // false when speakerId is null.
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
                        "", "",
                        jsonSingledata.getString("speaker_id").equalsIgnoreCase(speakerId),
                        jsonSingledata.getString("speaker_image_time")
                );
                // Appends without clearing, so a second call keeps the rows added earlier.
                speakers.add(speaker);
            }
        } catch (JSONException e){
            // On bad JSON, the rows parsed before the failing element stay in the list.
            e.printStackTrace();
        }
        // Sits outside the try, so the list view refreshes even after a parse error.
        adapter.notifyDataSetChanged();
    }

    /**
     * requestName is handed to QandAErrorListener. The offline branch reads "questionanswer.php",
     * the same name, from localStore.
     */
    final com.android.volley.Response.ErrorListener createFallbackErrorListener(final String requestName) {
        return new QandAErrorListener(this,requestName);
    }

    private com.android.volley.Response.Listener<JSONObject> createSpeakersListener() {
        return new QandASpeakersResponse(this);
    }

    @Override
    public void onSpeakerSelected(int position) {
        // Only records the index; the adapter decides when this is called.
        selectedPosition = position;
        Log.d("Clicked", position + "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has finished this screen, using the saved context.
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_q_and_a);

        AppUtils.hideKeyboard(QandAActivity.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new QandABackClick(this));

        // Must be set before localStore and the network check below, since both use it.
        context = this;
        localStore=new ShrmDatabaseHelper(context);
        speakerId = getIntent().getStringExtra("SPEAKER_ID");
        messageInput = (EditText) findViewById(R.id.edtMessage);
        sendButton = (Button) findViewById(R.id.btnSend);
        speakerList = (ListView) findViewById(R.id.listViewSpeaker);
        // The list is created before the adapter so both share one instance, which parseSpeakers
        // then fills in place.
        speakers = new ArrayList<>();
        adapter = new SpeakerListAdapter(this, speakers);
        speakerList.setAdapter(adapter);

        sendButton.setOnClickListener(new QandASendClick(this));

        // Online, the listener objects handle the reply later; offline, the cached text is parsed
        // right here during onCreate.
        if (NetworkUtil.isNetworkAvailable(context)) {
            com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<>();
            // The stored user id is the only request parameter.
            params.put("userid", AppUtils.getPreference(context, "userid"));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl+"GetSpeakers.php",
                    params, createSpeakersListener(), createFallbackErrorListener("questionanswer.php"));
            Log.d("URLS",request.toString());
            queue.add(request);
        } else {
            // offline: use the cached response
            parseSpeakers(localStore.getWebserviceData("questionanswer.php"));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //Analytics
        MyApp.getInstance().trackScreen("Q and A Screen");
    }
}
