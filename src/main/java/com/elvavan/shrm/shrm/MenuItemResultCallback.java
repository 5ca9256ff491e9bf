/*
 * Acts on the menu status reply for the tapped row. When the status is "ON", it maps the numeric
 * menu id to a screen, stores that intent on the menu activity and starts it; otherwise it shows
 * the server message in a popup. Logout is the one id that sends a request instead of opening a
 * screen, and the map entry takes its intent from the activity's getMapIntent.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elvavan.shrm.R;
import com.elvavan.shrm.network.TripleStringCallback;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;

class MenuItemResultCallback implements TripleStringCallback {

    final MenuItemClickListener parent;
    /**
     * Parsed from the row's menu_id by MenuItemClickListener and matched against the cases 1 to 19
     * below.
     */
    final int menuId;

    MenuItemResultCallback(final MenuItemClickListener parent, final int menuId) {
        this.parent = parent;
        this.menuId = menuId;
    }

    @Override
    public void onResult(String menuStatus, String message, String success) {

        Log.d("MyMessage", menuStatus + " " + message + " " + success);
        if (menuStatus.equals("ON")) {
            Log.d("menuid", "" + menuId);
            // Each case overwrites the activity's shared menuIntent, which the null check after
            // the switch then starts.
            switch (menuId) {
                case 1://Agenda
                    parent.activity.menuIntent = new Intent(parent.activity.activity, AgendaActivity.class);
                    break;

                case 2://Profile
                    parent.activity.menuIntent = new Intent(parent.activity.activity, ProfileActivity.class);
                    break;

                case 3://Speaker
                    parent.activity.menuIntent = new Intent(parent.activity.activity, SpeakerActivity.class);
                    break;

                case 4://Conversation

                    parent.activity.menuIntent = new Intent(parent.activity.activity, ConversationActivity.class);
                    break;

                case 5://Ask the Experts
                    parent.activity.menuIntent = new Intent(parent.activity.activity, QandAActivity.class);
                    break;

                case 6://Polls
                    parent.activity.menuIntent = new Intent(parent.activity.activity, PollQuestionsActivity.class);
                    break;

                case 7://Map directory
                    parent.activity.menuIntent = null;
                    // Map search
                    parent.activity.menuIntent = parent.activity.getMapIntent(parent.activity.menuIntent);
                    break;

                case 8://Contact Us
                    parent.activity.menuIntent = new Intent(parent.activity.activity, ContactUsActivity.class);
                    break;
                case 9://Message
                    parent.activity.menuIntent = new Intent(parent.activity.activity, NotificationActivity.class);
                    // Opening messages also resets the stored not_count preference to "0".
                    AppUtils.savePreference(parent.activity.activity, "not_count", "0");
                    break;
                case 10://Logout
                    // Logout clears the intent, so no earlier screen opens again; it posts the
                    // stored userid to logout.php. Offline, only a toast is shown and nothing is
                    // cleared.
                    parent.activity.menuIntent = null;
                    if (NetworkUtil.isNetworkAvailable(parent.activity.activity)) {
                        parent.activity.progressDialog.show();
                        RequestQueue queue = MyApp.getInstance().getRequestQueue();

                        Map<String, String> params = new HashMap<>();
                        // The userid was saved to preferences by a successful login.
                        params.put("userid", AppUtils.getPreference(parent.activity.activity, "userid"));

                        // Success and failure are routed to listeners that the menu activity
                        // supplies.
                        JsonObjectRequest logoutRequest = new JsonObjectRequest(Request.Method.POST
                                , ApiEndpoints.baseUrl + "logout.php", params,
                                parent.activity.logoutListener(), parent.activity.errorListener());

                        Log.d("URLs", logoutRequest.toString());
                        queue.add(logoutRequest);
                    } else {
                        Toast.makeText(parent.activity.activity, "Please check your Internet Connection and try again  ",
                                Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 11://Gallery
                    parent.activity.menuIntent = new Intent(parent.activity.activity, GalleryActivity.class);
                    break;


                case 12://Awards
                    parent.activity.menuIntent = new Intent(parent.activity.activity, AwardsWinnerListActivity.class);
                    break;

                case 13://Partners
                    parent.activity.menuIntent = new Intent(parent.activity.activity, PartnersActivity.class);
                    break;

                case 14://Attendees
                    parent.activity.menuIntent = new Intent(parent.activity.activity, AttendeesActivity.class);
                    break;

                case 15://FAQs
                    parent.activity.menuIntent = new Intent(parent.activity.activity, FAQsActivity.class);
                    break;

                case 16://About Us
                    parent.activity.menuIntent = new Intent(parent.activity.activity, AboutActivity.class);
                    break;

                case 17://eKIT
                    parent.activity.menuIntent = new Intent(parent.activity.activity, eKITActivity.class);
                    break;

                case 18://Slido
                    parent.activity.menuIntent = new Intent(parent.activity.activity, SlidoActivity.class);
                    break;

                case 19://SHRM connect
                    parent.activity.menuIntent = new Intent(parent.activity.activity, SHRMConnect.class);
                    break;

            }
            // Logout leaves menuIntent null, so no screen starts in that case.
            if (parent.activity.menuIntent != null) {
                parent.activity.startActivity(parent.activity.menuIntent);
            }
        } else {
            // A menu that is off shows the server's message under the please_note title with an OK
            // button.
            AppUtils.showPopup(parent.activity.activity, parent.activity.getResources().getString(R.string.please_note),
                    message, parent.activity.getResources().getString(R.string.OK));
        }
    }
}
