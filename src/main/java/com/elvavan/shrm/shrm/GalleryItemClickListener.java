/*
 * Opens the gallery entry tapped in GalleryActivity, comparing the folder's type while ignoring
 * case. A video plays in an app that handles vnd.youtube links, and an image opens in
 * EnlargeViewGallery. Any other entry with inner files copies them into activity.files and opens
 * GalleryViewActivity with that list. Any exception is printed and the tap has no effect.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elvavan.shrm.model.FileInnerModel;
import com.elvavan.shrm.model.FolderModel;

import java.io.Serializable;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryActivity activity;

    GalleryItemClickListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {

            FolderModel folder = activity.folders.get(position);

            if (folder.getType().equalsIgnoreCase("video")) {

                if (!folder.getGalleryImageUrl().equals("")) {
                    if (folder.getGalleryImageUrl().contains("www.youtube.com")) {
                        String videoId = GalleryActivity.extractYoutubeId(activity.folders.get(position).getGalleryImageUrl());
                        Log.d("view1", "view1" + videoId);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + videoId));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                    else
                        Toast.makeText(activity, "This link is appears to be invalid", Toast.LENGTH_SHORT).show();
                }
            } else if (folder.getType().equalsIgnoreCase("image")) {
                Intent intent = new Intent(activity, EnlargeViewGallery.class);
                intent.putExtra("image", activity.folders.get(position).getGalleryImageUrl());
                activity.startActivity(intent);

            }else if (folder.getFileinner().size() > 0) {
                // files is cleared first so only this folder's items are passed on.
                activity.files.clear();
                for (FileInnerModel fileModel : folder.getFileinner()) {
                    activity.files.add(fileModel);
                }

                Intent intent = new Intent(activity, GalleryViewActivity.class);
                Bundle bundleObject = new Bundle();
                // The list must be Serializable at runtime for this cast; it travels under
                // gallery_list inside the BUNDLE extra.
                bundleObject.putSerializable("gallery_list", (Serializable) activity.files);
                intent.putExtra("BUNDLE", bundleObject);
                activity.startActivity(intent);
            }
            else
                Toast.makeText(activity, "Folder is empty", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
