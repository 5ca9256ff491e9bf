/*
 * Moves the single selection in a contact list when a row is tapped. It clears the flag on the
 * previously selected contact and records the tapped position as selected. It then sets that
 * contact's flag, tells the adapter's listener and redraws every row.
 */
package com.elvavan.shrm.adapter;

import android.util.Log;
import android.view.View;

class ContactClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final int position;

    ContactClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // selectedPosition must index an existing contact here, or the lookup throws.
        this.adapter.contacts.get(this.adapter.selectedPosition).setSelected(false);

        Log.d("old", ""+this.adapter.selectedPosition);
        this.adapter.selectedPosition = this.position;
        Log.d("new", ""+this.adapter.selectedPosition);

        this.adapter.contacts.get(this.adapter.selectedPosition).setSelected(true);
        this.adapter.listener.onItemSelected(this.adapter.selectedPosition);
        this.adapter.notifyDataSetChanged();
    }
}
