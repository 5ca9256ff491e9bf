/*
 * Receives an item click as the clicked view and its position.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

public interface OnWinnerClickListener {
    public void onItemClick(View view, int position);
}
