/*
 * Opens the image picker for a new profile photo, or first asks for storage permission when
 * writing to external storage is not yet granted.
 */
package com.elvavan.shrm.shrm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;

// Class: Photo click listener
// Description:  This class provides a click event to open gallery to choose photo
//
class EditProfilePhotoClickListener implements View.OnClickListener {
    final EditProfileActivity activity;

    EditProfilePhotoClickListener(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    @Override
    public void onClick(View v) {

        int permissionCheck = ActivityCompat.checkSelfPermission(activity.activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the write permission is checked, but read and write are requested together under
        // request code 17; in that case this click opens no picker.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            int permsRequestCode = 17;
            ActivityCompat.requestPermissions(activity.activity, perms, permsRequestCode);

        } else {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");

            // Request code 10 identifies the picked image when the result returns to the activity.
            activity.startActivityForResult(i, 10);
        }
    }
}
