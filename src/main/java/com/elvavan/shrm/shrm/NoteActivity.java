/*
 * Shows the signed-in user's notes in a list. onCreate builds the adapter over the notes list,
 * then takes one of two paths. Online, it posts the stored userid to GetNote.php through the
 * shared Volley queue. Offline, it parses the body cached locally under that same endpoint name.
 * parseNotes appends each entry of the response's data array to notes and refreshes noteAdapter,
 * so these two fields are the state shared by the request listeners and the offline path.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.NotesAdapter;
import com.elvavan.shrm.model.NotesModel;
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

public class NoteActivity extends AppCompatActivity {

    Context context;
    ShrmDatabaseHelper localStore;

    String noteText = "";

    ListView noteListView;
    /**
     * The adapter reads this same list object, so it must not be replaced after the adapter is
     * built. parseNotes only appends to it and never clears it.
     */
    public ArrayList<NotesModel> notes;
    public NotesAdapter noteAdapter;

    ProgressDialog progressDialog;

    TextView addButton;
    EditText noteEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));

        }
        setContentView(R.layout.activity_note);

// toolbar title change
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle=(TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Notes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new NoteCloseClickListener(this));




        // context must be set before ShrmDatabaseHelper and NotesAdapter are built, because both are
        // given it.
        context = this;
        localStore = new ShrmDatabaseHelper(context);

        AppUtils.hideKeyboard(context);

        noteListView = (ListView) findViewById(R.id.noteList);
        notes = new ArrayList<>();
        // The adapter holds a reference to notes, so entries added later appear only after
        // notifyDataSetChanged.
        noteAdapter = new NotesAdapter(context, notes);
        noteListView.setAdapter(noteAdapter);

        addButton = (TextView) findViewById(R.id.addBtn);
        noteEditText = (EditText) findViewById(R.id.noteEt);

        // The online path posts the stored userid. The result goes to the listeners built with
        // requestType 0.
        if (NetworkUtil.isNetworkAvailable(context)) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);

            RequestQueue queue = MyApp.getInstance().getRequestQueue();
            Map params = new HashMap();
            // The request carries a single form field, userid, read from saved preferences.
            params.put("userid", AppUtils.getPreference(context, "userid"));
            // The endpoint name GetNote.php is also the cache key read on the offline path, so the
            // two strings must stay in step.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.baseUrl + "GetNote.php", params, createResponseListener(0), createErrorListener(0));
            System.out.println("Get Note URL " + request + ":" + params);
            queue.add(request);

        } else {
            // Offline, the same parser reads the stored body, so the list fills without any
            // request.
            parseNotes(localStore.getWebserviceData("GetNote.php"));
        }
        addButton.setOnClickListener(new AddNoteClickListener(this));

    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Note Screen");
    }

    /**
     * The flag must be exactly the string "true", in that case. Each data item needs all four
     * keys. A missing key throws JSONException, which is only printed. For example, with three
     * items where the second lacks datetime, the first is added, the loop stops, and
     * notifyDataSetChanged is skipped.
     */
    void parseNotes(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("success").equals("true")) {

                JSONArray dataArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject object = dataArray.getJSONObject(i);

                    if (object != null) {

                        notes.add(new NotesModel(object.getString("notes_id"), object.getString("notes_user_id"), object.getString("notes_content"), object.getString("datetime")));

                    }

                }
                noteAdapter.notifyDataSetChanged();

            } else {

                // Prefixing "" turns the server's error value into toast text.
                Toast.makeText(this, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * requestType is passed unchanged to the listener; this class only passes 0.
     */
    Response.Listener<JSONObject> createResponseListener(final int requestType) {
        return new NoteResponseListener(this, requestType);
    }

    /**
     * Works like createResponseListener but for failed requests, passing the same requestType
     * through.
     */
    final Response.ErrorListener createErrorListener(final int requestType) {
        return new NoteErrorListener(this, requestType);
    }


}
