/*
 * Shares one feed item as plain text through the system chooser: the poster's name, the status and
 * the image URL, each on its own line. The item is looked up by the position captured when the row
 * was bound.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Click listener for share buttons
 */
class ShareClickListener implements View.OnClickListener {

    final ConversationAdapter adapter;
    final int position;

    ShareClickListener(final ConversationAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any exception, such as a position no longer inside the list, is printed and the share is
        // dropped.
        try {
            Log.d("url", adapter.activity.feedAdapter.getItems().get(position).getUserName() + adapter.activity.feedAdapter.getItems().get(position).getImageURL());
            final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Marks the launched activity to be cleared from the task when the task is reset.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sendIntent.putExtra(Intent.EXTRA_TEXT, adapter.activity.feedAdapter.getItems().get(position).getUserName() + "\n "
                    + adapter.activity.feedAdapter.getItems().get(position).getFeed_status() + "\n" + adapter.activity.feedAdapter.getItems().get(position).getImageURL());
            adapter.activity.context.startActivity(Intent.createChooser(sendIntent, "Share data!"));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
