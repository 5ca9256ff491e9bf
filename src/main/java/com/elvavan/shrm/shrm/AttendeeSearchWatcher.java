/*
 * Filters the activity's attendee list on every edit of the search box and swaps a fresh adapter
 * holding the matches into the list view. A match is a case-insensitive substring hit on name,
 * then designation, then email, and the else-if chain adds each attendee at most once.
 */
package com.elvavan.shrm.shrm;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.shrm.model.AttendeeModel;

/**
 * TextWatcher for AttendeesActivity search, filters attendees by name, designation, or email.
 */
class AttendeeSearchWatcher implements TextWatcher {
    final AttendeesActivity activity;

    AttendeeSearchWatcher(AttendeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    @android.annotation.SuppressLint("DefaultLocale")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box itself rather than s, and lowercases both sides, so "ANN" matches "Ann".
        // An empty query matches everyone, so clearing the box restores the full list.
        String text = this.activity.searchEditText.getText().toString().toLowerCase();
        java.util.ArrayList<AttendeeModel> attendeeList = new java.util.ArrayList<>();
        attendeeList.clear();

        // With no attendees loaded, the current adapter is left in place.
        if (this.activity.attendees.size() > 0) {
            for (int i = 0; i < this.activity.attendees.size(); i++) {
                if (this.activity.attendees.get(i).getAttendeeName().toLowerCase().contains(text)) {
                    attendeeList.add(this.activity.attendees.get(i));
                } else if (this.activity.attendees.get(i).getAttendeeDesignation().toLowerCase().contains(text)) {
                    attendeeList.add(this.activity.attendees.get(i));
                } else if (this.activity.attendees.get(i).getAttendeeEmail().toLowerCase().contains(text)) {
                    attendeeList.add(this.activity.attendees.get(i));
                }

            }
            this.activity.attendeeAdapter = new com.elvavan.shrm.adapter.AttendeeAdapter(this.activity.context, attendeeList);
            this.activity.attendeeListView.setAdapter(this.activity.attendeeAdapter);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
