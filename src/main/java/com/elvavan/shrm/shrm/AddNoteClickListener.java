/*
 * Reads the note typed on the note screen and, when it is non-empty and a network is available,
 * posts it with the stored user id to the add-note endpoint on the shared Volley queue. A blocking
 * progress dialog is shown first and stored on the activity, so that the listeners created with
 * request type 1 can dismiss it when the reply or error arrives. Empty text or no connection only
 * shows a short toast.
 */
package com.elvavan.shrm.shrm;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.elvavan.shrm.network.JsonObjectRequest;
import com.elvavan.shrm.network.NetworkUtil;
import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.util.HashMap;
import java.util.Map;

class AddNoteClickListener implements View.OnClickListener {
    final NoteActivity noteActivity;

    AddNoteClickListener(NoteActivity noteActivity) {

        this.noteActivity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        // The text is stored on the activity's field before the length check, so the field holds
        // it even when the note is rejected as empty.
        noteActivity.noteText = noteActivity.noteEditText.getText().toString();
        if (noteActivity.noteText.length() > 0) {
            if (NetworkUtil.isNetworkAvailable(noteActivity.context)) {
                // send the new note to the server
                noteActivity.progressDialog = new ProgressDialog(noteActivity.context);
                noteActivity.progressDialog.setMessage("Loading...");
                // The dialog is not cancellable, so only the response or error listener closes it.
                noteActivity.progressDialog.setCancelable(false);
                noteActivity.progressDialog.show();

                com.android.volley.RequestQueue requestQueue = MyApp.getInstance().getRequestQueue();
                Map<String, String> jsonParams = new HashMap<String, String>();
                jsonParams.put("userid", AppUtils.getPreference(noteActivity.context, "userid"));
                jsonParams.put("note", noteActivity.noteText);

                // Request type 1 makes both listeners treat the reply as an add-note result rather
                // than a note list.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                        ApiEndpoints.baseUrl + "addNote.php",
                        jsonParams,
                        noteActivity.createResponseListener(1),
                        noteActivity.createErrorListener(1));
                System.out.println("Get Note URL " + request + ":" + jsonParams);
                requestQueue.add(request);
            } else {
                Toast.makeText(noteActivity.context, "Please check your Internet Connection and try again   ", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(noteActivity.context, "Please write note", Toast.LENGTH_SHORT).show();
        }
    }
}
