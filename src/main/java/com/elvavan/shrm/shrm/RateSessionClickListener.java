/*
 * Opens a new rating dialog on each tap and stores it in activity.dialog, where the submit reply
 * and cancel listeners dismiss it. If rateStatus already reads "yes" in any letter case, a toast
 * shows instead. The rating bar and the submit and cancel buttons get listeners that all hold this
 * object: RatingChangeListener writes rating and ratingText into it, and SubmitRatingClickListener
 * reads them to build the request.
 */
package com.elvavan.shrm.shrm;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.shrm.R;

class RateSessionClickListener implements View.OnClickListener {

    final Session_Activity activity;

    /**
     * Both fields are set only by RatingChangeListener, so they stay null and 0 until the bar
     * moves; SubmitRatingClickListener refuses a rating of 0.
     */
    public String ratingText;
    public int rating;

    RateSessionClickListener(Session_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SessionRateResponseListener sets "Yes", which this case-insensitive check matches.
        if(activity.rateStatus.equalsIgnoreCase("yes"))
            Toast.makeText(activity.sessionActivity,"This session is already rated", Toast.LENGTH_SHORT).show();
        else {
            activity.dialog = new Dialog(activity.sessionActivity);
            activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            activity.dialog.setContentView(R.layout.agendasessionrate);
            activity.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            activity.dialog.setCancelable(true);

            RatingBar ratingBar = (RatingBar) activity.dialog.findViewById(R.id.ratingBarForDoct);
            Button ratingButton = (Button)activity.dialog.findViewById(R.id.submitRatingIv);
            Button cancelButton = (Button)activity.dialog.findViewById(R.id.cancel);

            cancelButton.setOnClickListener(new RateDialogDismissListener(this));

            TextView ratingMsg = (TextView) activity.dialog.findViewById(R.id.txtMessage);
            ratingMsg.setText("Rate this session!");

            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

            ratingButton.setOnClickListener(new SubmitRatingClickListener(this));

            activity.dialog.show();
        }
    }


}
