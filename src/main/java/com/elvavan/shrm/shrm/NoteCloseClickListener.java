/*
 * Closes the note screen by finishing its activity on click.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

class NoteCloseClickListener implements View.OnClickListener {

    final NoteActivity activity;

    NoteCloseClickListener(final NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
