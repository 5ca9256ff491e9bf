/*
 * Parses the winners response string into the activity's winners list and refreshes the adapter
 * that shows it. The data array holds entries, and each entry has an award_winner array. Every
 * winner of every entry is flattened into one list in that order. The success path, the failure
 * flag and a parse error each end by notifying the adapter and dismissing the progress dialog.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.Response;

/**
 * Response handler for AwardDetailsActivity winners.
 */
class AwardWinnersResponseListener implements Response.Listener {
    final AwardDetailsActivity activity;

    AwardWinnersResponseListener(AwardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleWinnersResponse((String) response);
    }

    public void handleWinnersResponse(String response) {
        // Clearing first makes a refresh replace the list rather than append to it. A failed parse
        // leaves the list empty, or holding only the winners read before the error.
        this.activity.winners.clear();
        android.util.Log.d("res: ", "" + response);
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
            // Compared as a string ignoring case, so "true" and "TRUE" both count as success.
            if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                this.activity.winnerHeadingText.setVisibility(android.view.View.VISIBLE);
                for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                    org.json.JSONObject dataItem = jsonObject.getJSONArray("data").getJSONObject(i);
                    for (int j = 0; j < dataItem.getJSONArray("award_winner").length(); j++) {
                        org.json.JSONObject winnerJson = dataItem.getJSONArray("award_winner").getJSONObject(j);

                        // getString throws on any missing key. That jumps to the catch with the
                        // list only partly filled.
                        this.activity.winners.add(new com.elvavan.shrm.model.WinnerListMod(winnerJson.getString("award_winner_id"),
                                winnerJson.getString("award_winner_name"),
                                winnerJson.getString("award_winner_image"),
                                winnerJson.getString("award_winner_function"),
                                winnerJson.getString("award_winner_project"),
                                winnerJson.getString("award_winner_info"),
                                winnerJson.getString("mylike"),
                                winnerJson.getString("tot_like")));
                    }
                }
                this.activity.winnerAdapter.notifyDataSetChanged();
                this.activity.progressDialog.dismiss();

            } else {
                this.activity.winnerAdapter.notifyDataSetChanged();
                this.activity.progressDialog.dismiss();
                this.activity.winnerHeadingText.setVisibility(android.view.View.GONE);
                // The message comes from the error key. If that key is missing, getString throws
                // and the catch runs again after the dialog is already dismissed.
                Toast.makeText(this.activity.context, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.winnerAdapter.notifyDataSetChanged();
            this.activity.progressDialog.dismiss();
        }
    }
}
