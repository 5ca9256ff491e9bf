/*
 * Sends the typed chat message. For non-empty text with a network connection, it POSTs userid,
 * receiver_id and message to the chat submit endpoint on the app-wide Volley queue, with the
 * activity's "setChat" success listener and its error listener; without a network it shows the
 * internet string as a toast.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvavan.shrm.R;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class ChatSendClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ChatSendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message = activity.messageInput.getText().toString();
        // Only an exactly empty string is skipped; whitespace-only text is still sent, and an
        // empty box does nothing and shows no message.
        if (!message.equals("")) {
            if (NetworkUtil.isNetworkAvailable(activity.context)) {
                com.android.volley.RequestQueue queue = MyApp.getInstance().getRequestQueue();
                Map<String, String> params = new HashMap<>();
                params.put("userid", AppUtils.getPreference(activity.context, "userid"));
                params.put("receiver_id", activity.receiverId);
                params.put("message", message);
                JsonObjectRequest chatRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST,
                        ApiEndpoints.baseUrl + ApiEndpoints.chatSubmitEndpoint,
                        params,
                        activity.createChatListener("setChat"),
                        activity.createErrorListener());
                Log.d("URLS", chatRequest.toString());
                // The input box is cleared by the response listener, not here, so it keeps its
                // text until the server answers.
                queue.add(chatRequest);
            } else {
                Toast.makeText(activity.context, activity.getString(R.string.internet), Toast.LENGTH_LONG).show();
            }
        }
    }
}
