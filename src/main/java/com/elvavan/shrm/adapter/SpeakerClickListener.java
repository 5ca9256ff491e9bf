/*
 * Moves SpeakerListAdapter's single selection to the clicked row: it unflags the old speaker,
 * flags this row's speaker, reports the position and redraws. With row 2 selected, clicking row 5
 * unflags 2, flags 5 and reports 5.
 */
package com.elvavan.shrm.adapter;

import android.util.Log;
import android.view.View;

class SpeakerClickListener implements View.OnClickListener {
    final SpeakerListAdapter adapter;
    final int position;

    SpeakerClickListener(SpeakerListAdapter speakerListAdapter, int position) {
        this.adapter = speakerListAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.speakers.get(adapter.selectedPosition).setSpeaker_selected(false);

        Log.d("old", "" + adapter.selectedPosition);

        adapter.selectedPosition = position;

        Log.d("new", "" + adapter.selectedPosition);

        adapter.speakers.get(adapter.selectedPosition).setSpeaker_selected(true);

        adapter.listener.onSpeakerSelected(adapter.selectedPosition);

        adapter.notifyDataSetChanged();
    }
}
