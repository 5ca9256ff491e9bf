/*
 * Loads the award background image from AppUtils.awardImageUrl on a worker thread and sets it as
 * the background of the activity's screen layout on the UI thread. doInBackground hands off to
 * loadBitmap, which writes the image into activity.bitmap, and onPostExecute hands off to
 * showBackground, which reads that same field. The activity is the state shared by the two steps,
 * and AsyncTask runs showBackground only after loadBitmap has returned.
 */
package com.elvavan.shrm.shrm;

/**
 * AsyncTask to load award background image.
 */
class AwardDetailsImageLoadTask extends android.os.AsyncTask<Void, Void, Void> {
    /**
     * The activity whose bitmap field receives the image and whose layout gets it as its
     * background.
     */
    final AwardDetailsActivity activity;

    AwardDetailsImageLoadTask(AwardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Always returns null; the real result travels through activity.bitmap.
        return loadBitmap(params);
    }

    /**
     * Runs on the worker thread, and get() blocks until the image loads. The awardImageSignature
     * signature gives a different signature value a different cache entry.
     */
    protected Void loadBitmap(Void... params) {
        try {
            activity.bitmap = com.bumptech.glide.Glide.with(activity).load(com.elvavan.shrm.settings.AppUtils.awardImageUrl).asBitmap().signature(new com.bumptech.glide.signature.StringSignature(com.elvavan.shrm.settings.AppUtils.awardImageSignature)).into(-1, -1).get();
        } catch (Exception e) {
            // Any failure, including an interrupted wait, is only logged and leaves
            // activity.bitmap as it was.
            android.util.Log.e("", "" + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        showBackground(v);
    }

    protected void showBackground(Void v) {

        // A failed load leaves bitmap null, and the background stays unchanged. setBackground
        // needs Jelly Bean or later, so older devices keep the layout default.
        if (activity.bitmap != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // The drawable is built with the activity's resources so the bitmap is scaled for
                // the screen density.
                android.graphics.drawable.BitmapDrawable background = new android.graphics.drawable.BitmapDrawable(activity.context.getResources(), activity.bitmap);
                activity.screenLayout.setBackground(background);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                android.graphics.drawable.BitmapDrawable background = new android.graphics.drawable.BitmapDrawable(activity.context.getResources(), activity.bitmap);
                activity.screenLayout.setBackground(background);
            }
        }
    }
}
