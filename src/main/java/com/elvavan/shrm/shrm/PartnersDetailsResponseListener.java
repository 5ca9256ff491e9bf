/*
 * Handles the Volley reply for the partner-details screen. It parses the JSON string into
 * WinnerListMod entries on the activity's shared winners list, refreshes the adapter and closes
 * the progress dialog on every outcome. It writes straight into the activity's fields, so the
 * winners list, adapter, heading text and dialog must all exist before the request is sent.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvavan.shrm.model.WinnerListMod;

import org.json.JSONObject;

class PartnersDetailsResponseListener implements com.android.volley.Response.Listener {
    final PartnersDetailsActivity activity;

    PartnersDetailsResponseListener(PartnersDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each reply replaces the winner list rather than adding to it, because the list is cleared
     * before the reply is parsed.
     */
    public void onResponse(String response) {
        activity.winners.clear();
        Log.d("res: ", "" + response);
        try {
            // A reply that is not JSON throws here and goes to the catch. Because the list was
            // already cleared, it then shows as empty.
            JSONObject object = new JSONObject(response);
            // "success" is compared as a string and ignores case, so "TRUE" also counts as
            // success.
            if (object.getString("success").equalsIgnoreCase("true")) {
                // The heading is hidden in both the success and the error branch. Only the
                // exception path leaves it as it was.
                activity.winnerHeadingText.setVisibility(View.GONE);
                // Flattens every "award_winner" entry of every "data" item into one list, in
                // order. A missing key or field throws and ends parsing at that point.
                for (int i = 0; i < object.getJSONArray("data").length(); i++) {
                    JSONObject dataItem = object.getJSONArray("data").getJSONObject(i);
                    for (int k = 0; k < dataItem.getJSONArray("award_winner").length(); k++) {
                        JSONObject winnerJson = dataItem.getJSONArray("award_winner").getJSONObject(k);
                        // Every field is read with getString, so all eight values are kept as
                        // strings, including the like flag and the like total. They are passed to
                        // the constructor in this order.
                        WinnerListMod winnerListMod = new WinnerListMod(winnerJson.getString("award_winner_id"), winnerJson.getString("award_winner_name"), winnerJson.getString("award_winner_image"), winnerJson.getString("award_winner_function"), winnerJson.getString("award_winner_project"), winnerJson.getString("award_winner_info"), winnerJson.getString("mylike"), winnerJson.getString("tot_like"));
                        activity.winners.add(winnerListMod);
                    }
                }

                // If parsing stops part way, this line is skipped and the catch below notifies
                // instead, so the entries added before the failure are still shown.
                activity.winnersAdapter.notifyDataSetChanged();
                activity.progressDialog.dismiss();
            }
            else {
                activity.winnersAdapter.notifyDataSetChanged();
                activity.progressDialog.dismiss();
                activity.winnerHeadingText.setVisibility(View.GONE);
                // Shows the server's "error" field. If that key is missing, getString throws after
                // the dialog has already been dismissed, and the catch runs.
                Toast.makeText(activity.context, "" + object.getString("error"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            activity.winnersAdapter.notifyDataSetChanged();
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Casts the reply and forwards it to the String overload. A reply of any other type throws
     * ClassCastException.
     */
    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }
}
