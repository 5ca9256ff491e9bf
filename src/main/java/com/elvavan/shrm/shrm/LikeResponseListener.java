/*
 * Receives the reply to a like request; onResponse casts it to String, which throws
 * ClassCastException for any other type, and then discards it.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;

class LikeResponseListener implements Response.Listener {
    final DisplayCommentLikeListener parent;

    LikeResponseListener(DisplayCommentLikeListener displayCommentLikeListener) {
        parent = displayCommentLikeListener;
    }


    // the server response is not used
    public void handleResponse(String response) {
    }


    @Override
    public void onResponse(final Object t) {
        handleResponse((String) t);
    }
}
