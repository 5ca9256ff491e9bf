/*
 * Opens NoteActivity from the profile screen, building the intent on ProfileActivity's activity
 * field. No result is awaited.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;

class ProfileNoteClick implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileNoteClick(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, NoteActivity.class);
        activity.startActivity(intent);
    }
}
