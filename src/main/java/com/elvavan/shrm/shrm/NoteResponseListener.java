/*
 * Handles successful note replies according to request type. Type 0 is a full list: the raw JSON
 * is cached under "GetNote.php", the key the error listener reads, and then handed to the
 * activity's parser. Type 1 is the result of adding a note: when "success" is "true", the field is
 * cleared, the server message is shown and the first "data" entry is inserted at the top of the
 * list; otherwise the "error" text is shown.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

import com.elvavan.shrm.model.NotesModel;
import com.elvavan.shrm.settings.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class NoteResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    final NoteActivity noteActivity;
    final int requestType;

    NoteResponseListener(NoteActivity noteActivity, int requestType) {

        this.noteActivity = noteActivity;
        this.requestType = requestType;

    }

    public void handleResponse(JSONObject response) {
                    /*
                    Parsing all the notes and passing it to the servic list
                     */
        System.out.println("res" + response.toString());
        try {
            if (requestType == 0) {
                noteActivity.progressDialog.dismiss();
                noteActivity.localStore.saveWebserviceData("GetNote.php", response.toString(),
                        "");
                noteActivity.parseNotes(response.toString());
            } else if (requestType == 1) {
                String success = response.getString("success");
                // getString also turns a JSON boolean true into "true", so either form matches;
                // the comparison is case-sensitive.
                if (success.equals("true")) {
                    noteActivity.progressDialog.dismiss();
                    noteActivity.noteEditText.setText("");
                    System.out.println("res" + response.toString());
                    Toast.makeText(noteActivity.context, "" +
                            response.getString("message"), Toast.LENGTH_SHORT).show();
                    JSONArray array = response.getJSONArray("data");
                    // Only element 0 is read; an empty array throws into the catch below.
                    JSONObject note = array.getJSONObject(0);
                    String noteId = note.getString("notes_id");
                    String userId = note.getString("notes_user_id");
                    String content = note.getString("notes_content");
                    String date = note.getString("notes_date");

                    // Inserting at index 0 and notifying the adapter puts the new note at the top
                    // without reloading the list.
                    noteActivity.notes.add(0, new NotesModel(noteId, userId, content, date));
                    noteActivity.noteAdapter.notifyDataSetChanged();
                    AppUtils.hideKeyboard(noteActivity.context);
                } else {
                    noteActivity.progressDialog.dismiss();
                    Toast.makeText(noteActivity.context, "" +
                            response.getString("error"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Bad JSON or any missing key ends up here: it is logged and the dialog closes.
            e.printStackTrace();
            noteActivity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
