/*
 * Recolours the chat send button as the message text changes: colortextlist when the field is
 * empty and colorPrimaryDark once it holds any character. Only onTextChanged acts; the other two
 * callbacks are empty.
 */
package com.elvavan.shrm.shrm;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.shrm.R;

class ChatTextWatcher implements TextWatcher {
    final ChatActivity activity;

    ChatTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0)
            activity.sendButton.setBackgroundColor(activity.getResources().getColor(R.color.colortextlist));
        else
            activity.sendButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
