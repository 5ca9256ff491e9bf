/*
 * Handles a failed note request. For a list request (type 0) it falls back to the reply cached
 * under "GetNote.php"; for any other type it shows a connection toast.
 */
package com.elvavan.shrm.shrm;

import android.widget.Toast;

class NoteErrorListener implements com.android.volley.Response.ErrorListener {
    final NoteActivity noteActivity;
    final int requestType;

    NoteErrorListener(NoteActivity noteActivity, int requestType) {

        this.noteActivity = noteActivity;
        this.requestType = requestType;

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The dialog must already exist on the activity; it is dismissed before either branch
        // runs.
        noteActivity.progressDialog.dismiss();
        if (requestType == 0) {
            String response = noteActivity.localStore.getWebserviceData("GetNote.php");
            noteActivity.parseNotes(response);
        } else {
            Toast.makeText(noteActivity.context, "Please check your Internet Connection and try again    ", Toast.LENGTH_SHORT).show();
        }
    }

}
