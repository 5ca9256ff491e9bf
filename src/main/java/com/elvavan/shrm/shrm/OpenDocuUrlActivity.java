/*
 * Displays a document in a WebView by wrapping the url extra in the Google Docs viewer address.
 * The name extra is shown as a heading, and the toolbar title comes from
 * Menu_Activity.notificationTitle. JavaScript and automatic image loading are enabled, and the
 * screen stays on while this window is visible. Page handling inside the WebView goes to an
 * OpenDocuWebViewClient built with this activity.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;

public class OpenDocuUrlActivity extends AppCompatActivity {
    TextView documentNameText;
    WebView webView;
    Context context;
    RelativeLayout documentNameLayout;
    ImageView backButton;
    private TextView fileTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));

        }

        setContentView(R.layout.activity_open_docu_url);

        context = this;

        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle=(TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The default action bar title is hidden, so only the custom toolbar_title text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new OpenDocuUrlCloseListener(this));

        backButton = (ImageView) findViewById(R.id.backBtnIv);

        documentNameLayout = (RelativeLayout) findViewById(R.id.documentNameTvLy);
        documentNameText = (TextView) findViewById(R.id.documentNameTv);

        fileTitleText = (TextView) findViewById(R.id.filetitle);

        fileTitleText.setText(getIntent().getStringExtra("name"));

        String urlStr = getIntent().getStringExtra("url");
        // The flag keeps the display awake only while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        webView = (WebView) findViewById(R.id.webViewMapFull);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.adobe.com/devnet/acrobat/pdfs/pdf_open_parameters.pdf");
        webView.setWebViewClient(new OpenDocuWebViewClient(this));
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Uri.encode percent-escapes the document address so its own query does not merge with the
        // viewer's. For example, "a.pdf?x=1" becomes "a.pdf%3Fx%3D1".
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(urlStr));
        // The separate back ImageView gets its own listener, apart from the toolbar arrow.
        backButton.setOnClickListener(new OpenDocuUrlDoneListener(this));


    }
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("OpenDocument Screen");
    }
}
