/*
 * Copies each rating bar change into the shared RateSessionClickListener: the int truncates, so
 * 3.5 gives 3, while ratingText keeps "3.5".
 */
package com.elvavan.shrm.shrm;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final RateSessionClickListener rateListener;

    RatingChangeListener(RateSessionClickListener rateListener) {
        this.rateListener = rateListener;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        rateListener.rating = (int) rating;
        rateListener.ratingText = String.valueOf(rating);
    }
}
