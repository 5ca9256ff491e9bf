/*
 * Lists the available polls. onCreate builds a static list and adapter and then picks one of two
 * sources. With a network, it posts the stored user id to polls_list.php through Volley, and
 * PollQuestionsResponse and PollQuestionsErrorListener handle the reply. Without one, it feeds the
 * copy kept by ShrmDatabaseHelper under the same endpoint name straight into parsePolls.
 * parsePolls appends one PollsModel per poll object to the shared list the adapter was given, and
 * makes the card visible when the data array has entries. Item clicks and the toolbar back arrow
 * are handled by separate listener classes.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.PollsAdapter;
import com.elvavan.shrm.model.Options;
import com.elvavan.shrm.model.PollsModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollQuestionsActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares one list and one adapter, and each onCreate replaces both.
     * The adapter holds this same list, which is why parsePolls adds to it directly.
     */
    static ArrayList<PollsModel> polls;
    static PollsAdapter pollAdapter;
    ListView questionList;
    CardView pollCard;
    Context context;
    ShrmDatabaseHelper offlineStore;

    private com.android.volley.Response.ErrorListener createErrorListener() {
        return new PollQuestionsErrorListener(this);

    }

    /**
     * requestId is passed to the response listener; onCreate uses 1 for the poll list request.
     */
    private com.android.volley.Response.Listener<JSONObject> createResponseListener(int requestId) {
        return new PollQuestionsResponse(this, requestId);
    }

    /**
     * Expects a JSON object whose "success" field is the string "true" and whose "data" array
     * holds polls. Each poll has sq_id, sq_question, poll_status, sq_responses, qno and an options
     * array of objects with sqo_id, sqo_status, sqo_options and sqo_polls.
     */
    void parsePolls(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);

            if (jsonObj.getString("success").equals("true")) {
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                // With an empty data array, nothing here changes the card's visibility, so it
                // keeps whatever the layout set.
                if (jsonArray.length() > 0)
                    pollCard.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject pollJson = jsonArray.getJSONObject(i);
                    if (pollJson != null) {


                        JSONArray optionsArray = pollJson.getJSONArray("options");
                        ArrayList<Options> options = new ArrayList<Options>();
                        for (int j = 0; j < optionsArray.length(); j++) {
                            JSONObject optionJson = optionsArray.getJSONObject(j);
                            options.add(new Options(optionJson.getString("sqo_id"),
                                    optionJson.getString("sqo_status"),
                                    optionJson.getString("sqo_options"),
                                    optionJson.getString("sqo_polls")));

                        }
                        polls.add(new PollsModel(pollJson.getString("sq_id"), pollJson.getString("sq_question"), pollJson.getString("poll_status"), pollJson.getString("sq_responses"), options));
                        // polls.get(i) refers to the model just added only while polls started
                        // empty and each earlier array entry added exactly one model.
                        polls.get(i).setQuestionNo(pollJson.getString("qno"));

                    }
                }
            }

        } catch (Exception ee) {
            // Any exception, such as a missing key or malformed JSON, ends parsing here. Models
            // added before the failure stay in the list.
            ee.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_poll_questions);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText("Poll List");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new PollQuestionsBackClick(this));

        context = this;
        offlineStore = new ShrmDatabaseHelper(context);
        pollCard = (CardView) findViewById(R.id.card);
        questionList = (ListView) findViewById(R.id.questionlist);
        // The list and adapter are set up before either branch below, so the offline parsePolls
        // call appends to a list the adapter already displays.
        polls = new ArrayList<PollsModel>();
        pollAdapter = new PollsAdapter(context, polls);

        questionList.setAdapter(pollAdapter);
        questionList.setOnItemClickListener(new PollQuestionItemClick(this));

        if (NetworkUtil.isNetworkAvailable(context)) {
            com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map<String, String> params = new HashMap<String, String>();
            params.put("userid", AppUtils.getPreference(context, "userid"));
            // The POST body carries only the user id read from preferences.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "polls_list.php", params, createResponseListener(1),
                    createErrorListener());
            Log.d("URLS", request.toString());
            queue.add(request);
        } else {
            // Offline, the last stored response for the same endpoint is parsed synchronously in
            // place of a network reply.
            parsePolls(offlineStore.getWebserviceData("polls_list.php"));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("PollQuestion Screen");
    }
}
