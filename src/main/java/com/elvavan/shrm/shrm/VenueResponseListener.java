/*
 * Reads the event address and coordinates from the first data entry of a successful venue
 * response. It shows the address and asks the activity to plot a route from the device's current
 * position. The coordinates are kept on the activity as strings, which the directions button later
 * reuses.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response handler for VenueActivity venue details fetch.
 */
class VenueResponseListener implements Listener {
    final VenueActivity activity;

    VenueResponseListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleVenueResponse((JSONObject) response);
    }

    public void handleVenueResponse(JSONObject response) {
        android.util.Log.d("response", response.toString());
        try {
            if (response.getString("success").equalsIgnoreCase("true")) {
                JSONArray jsonArray = response.getJSONArray("data");

                // Only the first data entry is used.
                activity.eventAddress = jsonArray.getJSONObject(0).getString("event_address");
                activity.eventLatitude = jsonArray.getJSONObject(0).getString("event_lat");
                activity.eventLongitude = jsonArray.getJSONObject(0).getString("event_long");

                // The device position is read from the shared static tracker at response time,
                // then turned into strings for the route call; for example, 12.5 becomes "12.5".
                double deviceLatitude = VenueActivity.gpsTracker.getLatitude();
                double deviceLongitude = VenueActivity.gpsTracker.getLongitude();

                activity.addressView.setText(activity.eventAddress);
                // The event coordinates come first and the device coordinates second.
                activity.requestRoute(activity.eventLatitude, activity.eventLongitude, deviceLatitude + "", deviceLongitude + "");

            } else {
                // A false success flag only logs the response, leaving the address view and route
                // unchanged.
                android.util.Log.d("Venue Response", response.toString());
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
