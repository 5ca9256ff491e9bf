/*
 * Receives the tapped view and its row position from the winner list.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

public interface WinnerItemClickListener {
    void onItemClick(View view, int position);
}
