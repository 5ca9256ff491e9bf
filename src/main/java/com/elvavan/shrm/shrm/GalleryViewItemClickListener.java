package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class GalleryViewItemClickListener implements AdapterView.OnItemClickListener{
    final GalleryViewActivity activity;

    GalleryViewItemClickListener(GalleryViewActivity galleryViewActivity) {
        activity = galleryViewActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {

            // An empty list skips all work; any exception, such as a position past the end, is
            // printed and ignored.
            if(activity.galleryItems.size() > 0) {

                // Type is matched exactly here, case included, so "Video" or any other type does
                // nothing.
                if (activity.galleryItems.get(position).getType().equals("video")) {
                    if (activity.galleryItems.get(position).getGalleryImageUrl().contains("www.youtube.com")) {
                        String videoId = GalleryViewActivity.extractYoutubeId(activity.galleryItems.get(position).getGalleryImageUrl());
                        Log.d("view1", "view1" + videoId);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + videoId));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                    else
                        Toast.makeText(activity, "This link is appears to be invalid", Toast.LENGTH_SHORT).show();
                } else if (activity.galleryItems.get(position).getType().equals("image")) {
                    Intent intent = new Intent(activity, EnlargeViewGallery.class);
                    intent.putExtra("image",activity.galleryItems.get(position).getGalleryImageUrl());
                    activity.startActivity(intent);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
