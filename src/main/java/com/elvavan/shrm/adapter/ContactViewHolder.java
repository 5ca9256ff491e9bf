/*
 * Groups the title, subtitle and radio button views of one contact row.
 */
package com.elvavan.shrm.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class ContactViewHolder {
    TextView titleView;
    TextView subtitleView;
    RadioButton radioButton;
}
