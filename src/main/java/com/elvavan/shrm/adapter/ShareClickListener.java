/*
 * Opens a plain-text ACTION_SEND intent carrying the content of the note at the bound position,
 * started from the adapter's context.
 */
package com.elvavan.shrm.adapter;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final NotesAdapter adapter;
    final int position;

    ShareClickListener(NotesAdapter notesAdapter, int position) {
        this.adapter = notesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String data = this.adapter.notes.get(this.position).getNotes_content();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra("android.intent.extra.TEXT", data);
        intent.setType("text/plain");
        // Throws ActivityNotFoundException when no installed app can handle the send.
        this.adapter.context.startActivity(intent);
    }
}
