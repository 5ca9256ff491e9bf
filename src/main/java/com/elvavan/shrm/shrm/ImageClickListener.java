/*
 * Opens the clicked feed item's image in DisplayImageActivity and passes its URL as the "url"
 * extra.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for image buttons
 */
class ImageClickListener implements View.OnClickListener {

    final ConversationAdapter adapter;
    final int position;

    ImageClickListener(final ConversationAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A click on an item without an image URL does nothing. After starting the viewer, the
        // current activity is finished.
        if (!adapter.activity.feedAdapter.getItems().get(position).getImageURL().equals("")) {
            Intent intent=new Intent(adapter.activity.context, DisplayImageActivity.class);
            intent.putExtra("url", adapter.activity.feedAdapter.getItems().get(position).getImageURL());
            adapter.activity.startActivity(intent);
            adapter.activity.finish();
        }
    }
}
