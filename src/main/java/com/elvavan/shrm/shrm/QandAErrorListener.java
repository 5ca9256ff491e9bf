/*
 * Volley error callback for Q&A requests. Each instance is created with the name of the request it
 * serves, and that name picks how a failure is handled.
 */
package com.elvavan.shrm.shrm;

class QandAErrorListener implements com.android.volley.Response.ErrorListener {
    final QandAActivity activity;
    final String requestName;

    QandAErrorListener(QandAActivity activity, String requestName) {
        this.activity = activity;
        this.requestName = requestName;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Only "questionanswer.php" falls back to the cached reply. A failed question asks to
        // check the connection.
        if (requestName.equalsIgnoreCase("questionanswer.php")) {
            // Feeds the reply stored in localStore under that same name back through
            // parseSpeakers.
            activity.parseSpeakers(activity.localStore.getResponse("questionanswer.php"));
        } else {
            android.widget.Toast.makeText(activity.context, "Please check your Internet Connection and try again  ", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
