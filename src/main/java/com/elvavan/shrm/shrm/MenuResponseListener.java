/*
 * Handles menu replies for the menu activity, with the menuType fixed at construction. For "menu"
 * it hides the dialog, caches the raw reply under abouteventdetails.php, where MenuErrorListener
 * reads it back, and builds the list from it. For "menuStatus" it parses the reply into a
 * MenuStatusResponse with Gson.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.android.volley.Response;
import com.elvavan.shrm.model.MenuStatusResponse;
import com.elvavan.shrm.storage.ShrmDatabaseHelper;
import com.google.gson.Gson;

import org.json.JSONObject;

class MenuResponseListener implements Response.Listener {

    final Menu_Activity activity;
    final String menuType;

    MenuResponseListener(final Menu_Activity activity, final String menuType) {
        this.activity = activity;
        this.menuType = menuType;
    }

    public void handleMenuResponse(JSONObject response) {
        Log.d("response", response.toString());
        // Both checks ignore case and are separate ifs, though no single value matches both.
        if (menuType.equalsIgnoreCase("menu")) {
            activity.progressDialog.dismiss();

            ShrmDatabaseHelper localStore = new ShrmDatabaseHelper(activity);
            // The cache is written before parseMenuList runs, under the same key that
            // MenuErrorListener reads.
            localStore.saveWebserviceData("abouteventdetails.php", response.toString(), "");

            activity.parseMenuList(response.toString());
        }
        if (menuType.equalsIgnoreCase("menuStatus")) {
            MenuStatusResponse menuResponse = new Gson().fromJson(response.toString(), MenuStatusResponse.class);
        }

    }

    @Override
    public void onResponse(Object response) {
        handleMenuResponse((JSONObject) response);
    }
}
