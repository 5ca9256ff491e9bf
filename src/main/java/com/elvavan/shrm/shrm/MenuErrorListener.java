/*
 * A Volley error handler for the menu activity. It hides the progress dialog, rebuilds the menu
 * from the abouteventdetails.php reply that MenuResponseListener cached, and then shows a
 * connection toast.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;

class MenuErrorListener implements Response.ErrorListener {

    final Menu_Activity activity;

    MenuErrorListener(final Menu_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();

        ShrmDatabaseHelper localStore = new ShrmDatabaseHelper(activity);
        String cachedResponse = localStore.getWebserviceData("abouteventdetails.php");

        activity.parseMenuList(cachedResponse);
        Toast.makeText(activity.activity, "Connection slow", Toast.LENGTH_SHORT).show();
    }
}
