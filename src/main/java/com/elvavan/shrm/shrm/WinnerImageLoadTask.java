/*
 * Loads the award image in the background and sets it as the partner-details screen's layout
 * background. Glide's blocking get runs inside doInBackground and stores the bitmap on the
 * activity. onPostExecute then runs on the UI thread and applies the bitmap only if one was set.
 */
package com.elvavan.shrm.shrm;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.elvavan.shrm.settings.AppUtils;

class WinnerImageLoadTask extends AsyncTask<Void, Void, Void> {
    final PartnersDetailsActivity activity;

    WinnerImageLoadTask(PartnersDetailsActivity partnersDetailsActivity) {

        this.activity = partnersDetailsActivity;
    }

    protected Void loadImage(Void... urls) {
        try {
            // The signature string is part of Glide's cache key, so changing its value fetches the
            // image again instead of reusing an earlier cached copy.
            activity.bitmap = Glide.with(activity).load(AppUtils.awardImageUrl)
                    .asBitmap()
                    .signature(new com.bumptech.glide.signature.StringSignature(AppUtils.awardImageSignature))
                    .into(-1, -1)
                    .get();
        } catch (Exception e) {
            // A failure leaves the activity's bitmap unchanged, so if it is still null no
            // background is applied.
            Log.e("", "" + e.getMessage());
        }
        return null;
    }

    protected void applyBackground(Void result) {
        if (activity.bitmap != null) {
            // setBackground needs API 16 (Jelly Bean); on older versions no background is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.screenLayout
                        .setBackground(new BitmapDrawable(activity.context.getResources(), activity.bitmap));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    activity.screenLayout
                            .setBackground(new BitmapDrawable(activity.context.getResources(), activity.bitmap));
                }
            }
        }
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return loadImage(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        applyBackground(aVoid);
    }
}
