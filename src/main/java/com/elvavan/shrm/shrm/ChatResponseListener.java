/*
 * Volley success callback shared by the chat screen's two requests, with the branch chosen by the
 * action string given at construction. "getChat" replaces the whole message list and adapter from
 * a Gson-parsed response, while "setChat" clears the input and appends the one sent message that
 * the server echoes back.
 */
package com.elvavan.shrm.shrm;

import android.util.Log;

import com.elvavan.shrm.adapter.ChatAdapter;
import com.elvavan.shrm.model.ChatDisplayResponse;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChatResponseListener implements com.android.volley.Response.Listener {
    final ChatActivity activity;
    final String action;

    ChatResponseListener(ChatActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    public void handleResponse(JSONObject response) {
        Log.d("response", response.toString());
        // action is compared exactly and case-sensitively; a value matching neither branch makes
        // the callback do nothing.
        if (action.equals("getChat")) {
            activity.progressDialog.dismiss();

            Gson gson = new Gson();
            ChatDisplayResponse chatResponse = gson.fromJson(response.toString(), ChatDisplayResponse.class);
            // On success the adapter is rebuilt from the whole list. The last index goes to
            // chatList.scrollToPosition, which gives -1 for an empty list.
            if (chatResponse.getSucess().equals("true")) {
                activity.messages = chatResponse.getData();
                activity.chatAdapter = new ChatAdapter(activity.messages);
                activity.chatList.setAdapter(activity.chatAdapter);
                activity.chatList.scrollToPosition(activity.messages.size() - 1);
            }
        }
        if (action.equals("setChat")) {
            Log.d("ChatActivity", "sendmsg" + response.toString());
            // The input is cleared before the success check, so a send the server rejects still
            // empties the box.
            activity.messageInput.setText("");
            try {
                if (response.getString("success").equals("true")) {
                    Log.d("ChatActivity", "true" + response.toString());
                    JSONArray jsonArray = response.getJSONArray("data");
                    // Only the first entry of the data array is read. It must hold all eight
                    // fields, or getString throws JSONException, which is caught and printed so no
                    // message is added.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    activity.addMessage("sender",
                            jsonObject.getString("sender_id"), jsonObject.getString("sender_name"), jsonObject.getString("sender_image"),
                            jsonObject.getString("receiver_id"), jsonObject.getString("receiver_name"), jsonObject.getString("receiver_image"),
                            jsonObject.getString("chat_message"), jsonObject.getString("chat_time"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }
}
