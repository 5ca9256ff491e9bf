/*
 * Holds the label and radio button of one poll option row while it is bound.
 */
package com.elvavan.shrm.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

class OptionViewHolder {
    TextView textView;
    RadioButton radioButton;
}
