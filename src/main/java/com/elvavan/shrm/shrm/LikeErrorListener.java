/*
 * Prints a failed like request and its stack trace; the icon, caption and
 * DisplayCommentActivity.liked set before the request are left as they are.
 */
package com.elvavan.shrm.shrm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener implements Response.ErrorListener {
    final DisplayCommentLikeListener parent;

    LikeErrorListener(DisplayCommentLikeListener displayCommentLikeListener) {
        parent = displayCommentLikeListener;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        System.out.println("Something went wrong!");
        error.printStackTrace();
    }
}
