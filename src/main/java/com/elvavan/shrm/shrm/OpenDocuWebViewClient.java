/*
 * Sets up the WebView on the open-document screen so that navigation stays in the same view and
 * load failures appear as a toast on the activity's context.
 */
package com.elvavan.shrm.shrm;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Keeps links of the opened document inside the screen's WebView and reports load errors.
 */
class OpenDocuWebViewClient extends WebViewClient {

    final OpenDocuUrlActivity activity;

    OpenDocuWebViewClient(OpenDocuUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded again into this same view. Returning true tells the WebView the
        // load is already handled, so it does not hand the URL on.
        view.loadUrl(url);
        return true;
    }

    /**
     * Errors only raise a toast with the WebView's description.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity.context, description, Toast.LENGTH_SHORT).show();
    }
}
