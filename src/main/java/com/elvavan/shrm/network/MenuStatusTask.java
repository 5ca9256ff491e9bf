/*
 * An AsyncTask that can run only once per instance. doInBackground posts userid and menuid to the
 * menu status endpoint and has Gson map the reply onto MenuStatusResponse. onPostExecute runs on
 * the UI thread and either shows a toast or passes the first entry's fields to the callback.
 */
package com.elvavan.shrm.network;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elvavan.shrm.model.MennuStatusData;
import com.elvavan.shrm.model.MenuStatusResponse;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server whether a menu item is on, then reports (mm_status, message, success) to the
 * callback. No usable reply shows "Connection slow".
 */
public class MenuStatusTask extends AsyncTask<Void, Void, MenuStatusResponse> {

    private final Context context;
    private final String userId, menuId;
    private final TripleStringCallback callback;

    /**
     * The parameter order is userId, callback, menuId; the two Strings are easy to swap.
     */
    public MenuStatusTask(Context context, String userId, TripleStringCallback callback, String menuId) {
        this.context = context;
        this.userId = userId;
        this.callback = callback;
        this.menuId = menuId;
    }

    @Override
    protected MenuStatusResponse doInBackground(Void... voids) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("userid", userId));
        params.add(new BasicNameValuePair("menuid", menuId));
        try {
            // The JSONObject is turned back into text for Gson; any failure, bad JSON included,
            // yields null.
            return new Gson().fromJson(new JsonHttpParser().makeHttpRequest(
                    ApiEndpoints.baseUrl + ApiEndpoints.menuStatusEndpoint, "POST", params).toString(), MenuStatusResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(MenuStatusResponse response) {
        // An empty data list counts as no reply too, so the callback runs only with at least one
        // entry, and only the first entry is used.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            Toast.makeText(context, "Connection slow", Toast.LENGTH_SHORT).show();
            return;
        }
        MennuStatusData data = response.getData().get(0);
        callback.onResult(data.getMmStatus(), data.getMessage(), response.getSuccess());
    }
}
