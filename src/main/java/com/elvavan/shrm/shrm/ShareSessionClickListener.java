/*
 * Builds a plain-text summary of the open session and starts an ACTION_SEND intent with it.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class ShareSessionClickListener implements View.OnClickListener {

    final Session_Activity activity;

    ShareSessionClickListener(Session_Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends each non-empty field to what displayMedia holds, then sends it as plain text through
     * ACTION_SEND. displayMedia is put back afterwards, so every share sends the same text.
     */
    @Override
    public void onClick(View view) {
        // Saved so displayMedia can be reset once the intent holds the text; without that, each
        // tap would append the fields to the previous share again.
        String media = activity.displayMedia;

        // Each field adds its own line, so for a title "Keynote", a date "Mon" and every other
        // field empty, the text is the saved prefix followed by "Keynote\nStarts at Mon\n".
        if (!activity.sessionTitle.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + activity.sessionTitle + "\n";

        if (!activity.date.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + "Starts at " + activity.date + "\n";

        if (!activity.location.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + "Located at " + activity.location + "\n";

        // Start and end times share one line, for example "10:00 - 11:00\n"; with no startTime the
        // line holds only the end time.
        if (!activity.startTime.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + activity.startTime + " - ";

        if (!activity.endTime.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + activity.endTime + "\n";

        if (!activity.speakerName.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + activity.speakerName + "\n";

        if (!activity.description.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + activity.description + "\n";

        if (!activity.sessionImage.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + activity.sessionImage + "\n";
        // The video link ends the text with no trailing newline.
        if (!activity.sessionVideo.equals("") && activity.sessionTitle != null)
            activity.displayMedia = activity.displayMedia + activity.sessionVideo;

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, activity.displayMedia);
        // Strings are immutable, so resetting displayMedia here leaves the text already put in the
        // intent unchanged.
        activity.displayMedia = media;

        share.setType("text/plain");
        activity.startActivity(share);

    }

}
