/*
 * Handles a tap on a note row's delete control by recording which note and row were chosen on the
 * adapter, then asking the adapter to send the delete request.
 */
package com.elvavan.shrm.adapter;

import android.util.Log;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final NotesAdapter adapter;
    final int position;

    DeleteClickListener(NotesAdapter notesAdapter, int position) {
        this.adapter = notesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedNoteId = this.adapter.notes.get(this.position).getNotes_id();
        // Kept so the success callback knows which row to remove once the server confirms.
        this.adapter.selectedPosition = this.position;
        Log.d("tag", "" + this.adapter.notes.get(this.position).getNotes_id());
        this.adapter.deleteNote();
    }
}
