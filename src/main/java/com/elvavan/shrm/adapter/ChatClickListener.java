/*
 * Opens ChatActivity for an attendee, passing the attendee id as "receiver" and the name as
 * "CHAT_TITLE". The listener stores no position, so one instance can serve every row: the row is
 * worked out at click time.
 */
package com.elvavan.shrm.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.elvavan.shrm.model.AttendeeModel;
import com.elvavan.shrm.shrm.ChatActivity;

/**
 * Chat icon of an attendee row: opens the chat with that attendee. The row's position is found
 * through the list holding the clicked view.
 */
class ChatClickListener implements View.OnClickListener {

    final AttendeeAdapter adapter;

    ChatClickListener(AttendeeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ViewParent parent = view.getParent();
        // Climbs from the icon through any nested layouts to the enclosing list;
        // getPositionForView then maps the icon to its row.
        while (!(parent instanceof AdapterView)) {
            parent = parent.getParent();
        }
        int position = ((AdapterView<?>) parent).getPositionForView(view);
        // getItem returns Object, so the adapter's items must be AttendeeModel for this cast.
        AttendeeModel attendee = (AttendeeModel) adapter.getItem(position);
        Intent intent = new Intent(view.getContext(), ChatActivity.class);
        intent.putExtra("receiver", attendee.getAttendeeId());
        intent.putExtra("CHAT_TITLE", attendee.getAttendeeName());
        view.getContext().startActivity(intent);
    }
}
