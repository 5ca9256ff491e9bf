/*
 * Receives taps on items of the header-wrapping adapter, with the tapped view and its position.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

public interface HeaderClickCallback {
    void onHeaderClick(View view, int position);
}
