/*
 * Stores the tapped position in the static SponsorsDetailActivity.selectedPosition before starting
 * that activity, because the sponsor link listeners read it as an index into
 * SponsorsActivity.sponsors.
 */
package com.elvavan.shrm.shrm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SponsorsItemClickListener implements AdapterView.OnItemClickListener {

    final SponsorsActivity activity;

    SponsorsItemClickListener(SponsorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SponsorsDetailActivity.selectedPosition = position;

        Intent intent = new Intent(activity, SponsorsDetailActivity.class);
        activity.startActivity(intent);
    }
}
