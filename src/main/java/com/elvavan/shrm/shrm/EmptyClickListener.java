/*
 * Gives the name view in ConversationAdapter a click handler whose onClick ignores the click.
 */
package com.elvavan.shrm.shrm;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class EmptyClickListener implements View.OnClickListener {

    final ConversationAdapter adapter;

    EmptyClickListener(final ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
