/*
 * Shows a chat with one receiver and appends incoming messages delivered through
 * NotificationListener. onCreate reads the receiver id and title from the intent and hands the
 * input watcher and send button to listener objects built with this activity. When online, it
 * shows a non-cancelable progress dialog and POSTs userid and receiver_id to the chat display
 * endpoint with a response listener tagged "getChat". In this class, messages enter the list only
 * through addMessage, whose first call creates the adapter. onStart and onStop keep
 * AppUtils.chatStarted true only while the screen is started.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.ChatAdapter;
import com.elvavan.shrm.model.ChatData;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NotificationHandler;
import com.elvavan.shrm.network.NotificationListener;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity implements NotificationListener{




    /**
     * Taken from the "receiver" intent extra and sent as receiver_id when the chat history is
     * requested.
     */
    String receiverId;
    EditText messageInput;
    Button sendButton;
    Context context;

    RecyclerView chatList;
    ProgressDialog progressDialog;

    ChatAdapter chatAdapter;
    /**
     * The same list object is handed to ChatAdapter when the adapter is first created, so later
     * additions only need a notify call.
     */
    List<ChatData> messages = new ArrayList<>();

    //returning a new error listener
    final Response.ErrorListener createErrorListener() {
        return new ChatErrorListener(this);
    }

    //returning a new response listener for the given request type
    final Response.Listener<JSONObject> createChatListener(String requestType) {
        // requestType is passed through to the listener unchanged; onCreate uses "getChat".
        return new ChatResponseListener(this, requestType);
    }

    //adding a chat message to recyclerAdapter
    final void addMessage(String mode, String senderID, String senderName, String senderImage, String receiverID, String receiverName, String receiverImage, String chatMessage, String chatTime) {
        ChatData chat = new ChatData();
        chat.setMode(mode);
        chat.setSenderId(senderID);
        chat.setSenderName(senderName);
        chat.setSenderImage(senderImage);
        chat.setReceiverId(receiverID);
        chat.setReceiverName(receiverName);
        chat.setReceiverImage(receiverImage);
        chat.setChatMessage(chatMessage);
        chat.setChatTime(chatTime);
        messages.add(chat);

        // The adapter is created on the first message, so chatList must already be set up by
        // onCreate. For example, the first call leaves the list at size 1 and creates the adapter;
        // the second leaves it at size 2, notifies the insertion at position 1 and scrolls there.
        if (chatAdapter == null) {
            chatAdapter = new ChatAdapter(messages);
            chatList.setAdapter(chatAdapter);
        } else {
            chatAdapter.notifyItemInserted(messages.size() - 1);
            chatList.smoothScrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_chat);
        context = this;
        AppUtils.pageIndex = 0;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new ChatBackClickListener(this));


        new NotificationHandler(context);

        receiverId = getIntent().getStringExtra("receiver");
        toolbar_title.setText(getIntent().getStringExtra("CHAT_TITLE"));
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // Non-cancelable, so the user cannot dismiss it while the history loads.
        progressDialog.setCancelable(false);
        sendButton = (Button) findViewById(R.id.btn_send);
        messageInput = (EditText) findViewById(R.id.etxt_message);

        messageInput.addTextChangedListener(new ChatTextWatcher(this));

        sendButton.setOnClickListener(new ChatSendClickListener(this));

        chatList = (RecyclerView) findViewById(R.id.chatList);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        if (NetworkUtil.isNetworkAvailable(context)) {
            progressDialog.show();
            RequestQueue queue = MyApp.getInstance().getRequestQueue();

            // Sent as POST parameters in the request, not in the URL: userid from preferences and
            // receiver_id from the intent.
            final Map params = new HashMap();
            params.put("userid", AppUtils.getPreference(context, "userid"));
            params.put("receiver_id", receiverId);
            JsonObjectRequest chatRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiEndpoints.baseUrl + ApiEndpoints.chatDisplayEndpoint,
                    params,
                    createChatListener("getChat"),
                    createErrorListener());
            // Logs the request object's string form.
            Log.d("URLS", chatRequest.toString());
            queue.add(chatRequest);
        } else {
            Toast.makeText(ChatActivity.this, getString(R.string.internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.active = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set true here and false in onStop, so it is true only while this screen is started.
        AppUtils.chatStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppUtils.chatStarted = false;
    }

    @Override
    public void onNotification(String title, JSONObject chatData, boolean showDialog) {
        try {
            // A pushed message is shown as "receiver" mode with empty receiver fields, and the
            // notification title becomes the message text. If any sender key is missing, a
            // JSONException is thrown and the message is not added.
            addMessage("receiver", chatData.getString("sender_id"), chatData.getString("sender_name"), chatData.getString("sender_image"),
                    "", "", "", title, chatData.getString("sender_time"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
