/*
 * Full-screen view of one image, whose URL comes in the "image" intent extra and is loaded with
 * Picasso into the layout's image view; each resume reports the screen to the app's tracker.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.elvavan.shrm.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class EnlargeViewGallery extends AppCompatActivity {

    private ImageView imageView;
    private Context activityContext;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.row_image_items);

        imageView = findViewById(R.id.imageviewEnlargeImages);
        activityContext = this;

        String image = getIntent().getStringExtra("image");

        // Both caches are bypassed, so the image is fetched again each time; the default image
        // shows while loading and when the load fails.
        Picasso.with(activityContext).load(image).placeholder(R.drawable.default_img).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.default_img).into(imageView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("EnlargeView Screen");
    }
}
