/*
 * Ties a progress dialog to the WebView's page loads: it is shown when a page starts loading and
 * dismissed when the page finishes. A load error shows its description in a toast.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class SlidoWebViewClient extends WebViewClient {

    final SlidoActivity activity;
    final ProgressDialog dialog;

    SlidoWebViewClient(SlidoActivity activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        dialog.dismiss();
        activity.webView.getUrl();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        dialog.show();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // This callback gets the error as a description string, which is shown as it is.
        Toast.makeText(activity.context, description, Toast.LENGTH_SHORT).show();
    }
}
