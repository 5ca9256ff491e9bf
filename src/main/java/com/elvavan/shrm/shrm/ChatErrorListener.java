/*
 * Volley error callback for chat requests; it only dismisses the chat screen's progress dialog and
 * does nothing with the error itself.
 */
package com.elvavan.shrm.shrm;

class ChatErrorListener implements com.android.volley.Response.ErrorListener {
    final ChatActivity activity;

    ChatErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
