/*
 * Handles the server's reply to a delete request. When the success field reads "true" it shows the
 * message and drops the row the adapter recorded as selected; otherwise it shows the error text.
 */
package com.elvavan.shrm.adapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class DeleteSuccessListener implements Response.Listener<JSONObject> {
    final NotesAdapter adapter;

    DeleteSuccessListener(NotesAdapter notesAdapter) {
        this.adapter = notesAdapter;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        System.out.println("res" + jsonObject.toString());
        try {
            if (jsonObject.getString("success").equals("true")) {
                Toast.makeText(this.adapter.context, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // Removes by the stored index, not by note id, so the list must not have been
                // reordered between the tap and the reply.
                this.adapter.notes.remove(this.adapter.selectedPosition);
                this.adapter.notifyDataSetChanged();
                return;
            }
            Toast.makeText(this.adapter.context, "" + jsonObject.getString("error"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
