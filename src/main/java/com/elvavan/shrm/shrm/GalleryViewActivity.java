/*
 * Shows the files of one gallery folder in a grid. onCreate sets the toolbar title to the name of
 * the last opened menu item, reads the FileInnerModel list from the intent and hands it to a
 * FileInnerAdapter. GalleryViewItemClickListener handles taps on the grid, and
 * GalleryViewCloseListener handles the toolbar back arrow.
 */
package com.elvavan.shrm.shrm;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.FileInnerAdapter;
import com.elvavan.shrm.model.FileInnerModel;

import java.util.List;

/**
 * Grid of one gallery folder's files, passed by GalleryItemClickListener as "gallery_list" inside
 * the "BUNDLE" extra.
 */
public class GalleryViewActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate from the intent; the grid adapter is built from this same list.
     */
    List<FileInnerModel> galleryItems;

    /**
     * Hands off to GalleryActivity.extractYoutubeId, so both screens parse links in the same way.
     */
    static String extractYoutubeId(String url) {
        return GalleryActivity.extractYoutubeId(url);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar color can only be set from Lollipop on; older versions keep the
            // theme's color.
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_gallery_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(Menu_Activity.notificationTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new GalleryViewCloseListener(this));

        // The cast is unchecked, hence the suppression; a missing "BUNDLE" extra makes
        // getBundleExtra return null, and this line then throws.
        galleryItems = (List<FileInnerModel>) getIntent().getBundleExtra("BUNDLE").getSerializable("gallery_list");
        GridView gridView = findViewById(R.id.galleryViewGrid);
        gridView.setAdapter(new FileInnerAdapter(this, galleryItems));
        gridView.setOnItemClickListener(new GalleryViewItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Gallery View Screen");
    }
}
