/*
 * Ties a WebView's page loads to a progress dialog. Each page start shows the dialog, and each
 * finish dismisses it, so redirects may show it more than once. Load errors appear as a short
 * toast of the WebView's own description text.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class SHRMConnectWebViewClient extends WebViewClient {
    final SHRMConnect activity;
    final ProgressDialog progressDialog;

    SHRMConnectWebViewClient(SHRMConnect activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressDialog.dismiss();
        activity.webView.getUrl();
    }

    @Override
    public void onPageStarted(WebView view, String url,
                              Bitmap favicon) {
        progressDialog.show();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity.context, description, Toast.LENGTH_SHORT).show();
    }
}
