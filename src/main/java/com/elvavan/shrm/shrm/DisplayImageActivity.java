/*
 * Shows one image from the URL in the "url" intent extra, loaded with Glide; on back it starts the
 * conversation screen and finishes.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvavan.shrm.R;

public class DisplayImageActivity extends AppCompatActivity {

    Context context;
    ImageView imageView;
    /**
     * Static, so it keeps the last opened URL across instances.
     */
    static String imageUrl;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(context, ConversationActivity.class));

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_display_image);

        imageUrl = getIntent().getStringExtra("url");
        imageView = (ImageView) findViewById(R.id.imageView1);
        context = this;

        // skipMemoryCache keeps this image out of Glide's memory cache, so each opening loads it
        // again.
        Glide.with(context).load(imageUrl).skipMemoryCache(true).into(imageView);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Display Image Screen");
    }
}
