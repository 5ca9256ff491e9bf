/*
 * Reports a failed delete request as a short toast in the adapter's context; the error details are
 * not shown and the note list stays as it was.
 */
package com.elvavan.shrm.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener implements Response.ErrorListener {
    final NotesAdapter adapter;

    DeleteErrorListener(NotesAdapter notesAdapter) {
        this.adapter = notesAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(this.adapter.context, "Please check your Internet Connection and try again    ", Toast.LENGTH_SHORT).show();
    }
}
