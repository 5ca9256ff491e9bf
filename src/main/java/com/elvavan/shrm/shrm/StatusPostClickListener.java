/*
 * Click handler for the status post dialog, which needs either a selected bitmap or non-blank
 * text. With a network, it starts a PostStatusTask carrying a new image file name, the bitmap, the
 * saved userid and eventid, the text and imageSelected, then closes the dialog and clears
 * postPopupPending. StatusPostCallback receives the server reply.
 */
package com.elvavan.shrm.shrm;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.network.PostStatusTask;

class StatusPostClickListener implements View.OnClickListener {
    final ConversationActivity activity;
    final EditText text;
    final android.support.v7.app.AlertDialog dialog;

    StatusPostClickListener(ConversationActivity activity, EditText editText, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.text = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The text is trimmed only for this check; the raw text, spaces included, is what gets
        // posted.
        if (activity.selectedBitmap == null && text.getText().toString().trim().equals("")) {
            Toast.makeText(activity.context, "Please enter status or select image to post   ", Toast.LENGTH_SHORT).show();
        } else {

            if (NetworkUtil.isNetworkAvailable(activity.context)) {

                try {
                    new PostStatusTask(activity.context, activity.createImageFileName(), activity.selectedBitmap, AppUtils.getPreference(activity.context, "userid"), text.getText().toString(),
                            AppUtils.getPreference(activity.context, "eventid"), activity.imageSelected, new StatusPostCallback(this)).execute();
                    dialog.dismiss();
                    activity.postPopupPending = false;

                } catch (Exception e) {
                    // An exception while building or starting the task shows the same connection
                    // toast, and the dialog stays open because dismiss is skipped.
                    Toast.makeText(activity.context, "Please check your Internet Connection    ", Toast.LENGTH_SHORT).show();
                    e.getMessage();
                }
            } else {
                Toast.makeText(activity.context, "Please check your Internet Connection    ", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
