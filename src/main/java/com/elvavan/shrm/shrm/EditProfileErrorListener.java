/*
 * On a failed profile save, tells the user to check the connection and dismisses the loading
 * dialog that EditProfileSaveListener created before queuing the request; the screen stays open
 * for another try.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EditProfileErrorListener implements Response.ErrorListener {
    final EditProfileActivity activity;

    EditProfileErrorListener(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Toast.makeText(activity.activity, "Please check your Internet Connection and try again", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }
}
