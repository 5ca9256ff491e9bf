/*
 * Loads the award image with Glide on a background thread and, once done, sets it as the profile
 * screen layout's background on the main thread. The bitmap passes between the two steps through
 * profile.bitmap.
 */
package com.elvavan.shrm.shrm;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.elvavan.shrm.settings.AppUtils;

class AwardImageLoadTask extends AsyncTask<Void, Void, Void> {
    final AwardWinnerProfile profile;

    AwardImageLoadTask(AwardWinnerProfile profile) {
        this.profile = profile;
    }

    @Override
    protected Void doInBackground(Void... urls) {
        try {
            // into(-1, -1).get() blocks until Glide returns the bitmap, and the StringSignature
            // from awardImageSignature is part of the cache key, so a changed signature makes
            // Glide load afresh. On any exception the message is logged and bitmap is not
            // assigned.
            profile.bitmap = Glide.with(profile).load(AppUtils.awardImageUrl).asBitmap().signature(new com.bumptech.glide.signature.StringSignature(AppUtils.awardImageSignature)).into(-1, -1).get();
        } catch (Exception e) {
            Log.e("", "" + e.getMessage());
        }
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onPostExecute(Void aVoid) {
        if (profile.bitmap != null) {
            // setBackground exists from API 16 (Jelly Bean); earlier devices use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                profile.screenLayout.setBackground(new BitmapDrawable(profile.context.getResources(), profile.bitmap));
            } else {
                profile.screenLayout.setBackgroundDrawable(new BitmapDrawable(profile.context.getResources(), profile.bitmap));
            }
            Log.d("", "Image loaded");
        }
    }
}
