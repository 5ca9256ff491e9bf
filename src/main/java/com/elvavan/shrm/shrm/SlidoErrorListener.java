/*
 * On a failed request only the progress dialog is dismissed; nothing is loaded, so the screen
 * stays as it was.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SlidoErrorListener implements Response.ErrorListener {

    final SlidoActivity activity;

    SlidoErrorListener(SlidoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressDialog.dismiss();
    }
}
