/*
 * Shows a list of contacts grouped by team and lets the user send a message. onCreate builds the
 * toolbar and list, then either posts the stored user id to the contact endpoint through the
 * shared Volley queue, with listeners built by createSuccessListener and createErrorListener, or,
 * when offline, feeds the cached response text to parseContacts. parseContacts appends rows to the
 * contacts list that backs contactAdapter, so the list and adapter must exist before it runs.
 * onItemSelected records the tapped row in selectedPosition, and the send button is wired to
 * ContactSubmitListener.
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.ContactListAdapter;
import com.elvavan.shrm.adapter.ItemSelectListener;
import com.elvavan.shrm.model.ContactModel;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity implements ItemSelectListener {
    Context context;
    EditText messageEditText;
    ShrmDatabaseHelper offlineStore;
    private Button sendButton;
    private ListView contactListView;
    private ContactListAdapter contactAdapter;
    private TextView dateTextView;
    /**
     * selectedContactId starts null and selectedPosition starts at -1, meaning no row has been
     * picked until onItemSelected runs.
     */
    String selectedContactId = null;
    int selectedPosition = -1;
    /**
     * Holds team header rows and contact rows in display order; this same list instance is handed
     * to contactAdapter, so parseContacts adds to it and then notifies the adapter.
     */
    ArrayList<ContactModel> contacts;

    /**
     * Wraps the given action name in a ContactResponseListener tied to this activity; onCreate
     * passes "getcontact".
     */
    final Response.Listener<JSONObject> createSuccessListener(String action) {
        return new ContactResponseListener(this, action);
    }

    /**
     * Expects an object whose "success" field reads as "true" and whose "data" array holds teams,
     * each with "contact_team" and a "contactdetails" array. For two teams of three contacts each,
     * two header rows and six contact rows are appended, eight in all. Any other success value
     * adds nothing.
     */
    final void parseContacts(String json) {
        try {
            JSONObject response = new JSONObject(json);
            // getString turns a JSON boolean into text, so both true and the string "true" pass
            // this check.
            if (response.getString("success").equals("true")) {
                JSONArray teams = response.getJSONArray("data");
                int i = 0;
                while (i < teams.length()) {
                    JSONObject team = teams.getJSONObject(i);
                    String teamName = team.getString("contact_team");
                    // Header row for the team, followed by its contacts
                    this.contacts.add(new ContactModel("9999", "", "teamTitle", teamName, "", "", false));
                    JSONArray details = team.getJSONArray("contactdetails");
                    int j = 0;
                    while (j < details.length()) {
                        JSONObject detail = details.getJSONObject(j);
                        // Each contact row keeps its team name as the sixth argument and starts
                        // with the last flag false.
                        this.contacts.add(new ContactModel(detail.getString("contact_id"),
                                detail.getString("contact_detail"), detail.getString("contact_name"),
                                detail.getString("contact_email"), detail.getString("contact_mobile"), teamName,
                                false));
                        ++j;
                    }
                    ++i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure, so the list shows whatever rows were added.
        this.contactAdapter.notifyDataSetChanged();
    }

    final Response.ErrorListener createErrorListener(String action) {
        return new ContactErrorListener(this, action);
    }

    @Override
    public void onItemSelected(int position) {
        // Only records the index; the row at that position may be a team header rather than a
        // contact.
        selectedPosition = position;
        Log.d("Clicked", "" + position);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.openMenuIfSingleActivity(this.context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        this.setContentView(R.layout.activity_contact_us);
        // Set before the database helper and the preference reads below, which all take it.
        this.context = this;
        this.offlineStore = new ShrmDatabaseHelper(this.context);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        TextView title = (TextView) this.findViewById(R.id.toolbar_title);
        // The title comes from a static field on Menu_Activity, so it shows whatever was stored
        // there before this screen opened.
        title.setText(Menu_Activity.notificationTitle);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new ContactBackClickListener(this));
        this.messageEditText = (EditText) this.findViewById(R.id.edtMessage);
        this.sendButton = (Button) this.findViewById(R.id.btnSend);
        this.contactListView = (ListView) this.findViewById(R.id.listCardView);
        this.dateTextView = (TextView) this.findViewById(R.id.date);
        this.dateTextView.setText(AppUtils.formatEventDate(AppUtils.getPreference(this.context, "event_date")));
        // The list and adapter are built before either load path runs, since the offline path
        // calls parseContacts, which adds to this list and notifies this adapter.
        this.contacts = new ArrayList<>();
        this.contactAdapter = new ContactListAdapter(this.context, this.contacts);
        this.contactListView.setAdapter(this.contactAdapter);
        if (NetworkUtil.isNetworkAvailable(this.context)) {
            RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
            HashMap<String, String> params = new HashMap<String, String>();
            // Only the stored user id is posted.
            params.put("userid", AppUtils.getPreference(this.context, "userid"));
            // The same action, "getcontact", is passed to both the success listener and the error
            // listener.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiEndpoints.baseUrl + "GetContact.php",
                    params, this.createSuccessListener("getcontact"),
                    this.createErrorListener("getcontact"));
            Log.d("URLS", jsonObjectRequest.toString());
            requestQueue.add(jsonObjectRequest);
        } else {
            // Offline: use the cached response
            this.parseContacts(this.offlineStore.getWebserviceData("GetContact.php"));
        }
        // Wired after loading has started, whether or not the network was available.
        this.sendButton.setOnClickListener(new ContactSubmitListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name each time the activity comes back to the foreground.
        MyApp.getInstance().trackScreen("Contact Us Screen");
    }
}
