package com.elvavan.shrm.adapter;

import android.widget.TextView;

/**
 * Caches a FAQ row's question and answer text views for reuse.
 */
class FaqViewHolder {

	TextView question;
	TextView answer;
}
