/*
 * Receives the header's scroll progress ratio, the raw scroll position and the header view.
 */
package com.elvavan.shrm.adapter;

import android.view.View;

public interface HeaderScrollCallback {
    void onHeaderScroll(float ratio, float scrollPos, View view);
}
