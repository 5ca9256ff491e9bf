/*
 * Opens the PDF of one EKit item when its image is tapped, or shows a short toast when the item's
 * PDF URL is empty. The adapter and position are fixed at bind time, but the item is read from the
 * adapter's list at click time. The URL and the name go to OpenDocuUrlActivity as the url and name
 * extras.
 */
package com.elvavan.shrm.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elvavan.shrm.shrm.OpenDocuUrlActivity;

class EkitPdfClickListener implements View.OnClickListener {

    final EkitAdapter adapter;
    final int position;

    EkitPdfClickListener(EkitAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent pdfIntent = new Intent(adapter.context, OpenDocuUrlActivity.class);
        if (adapter.items.get(position).getImagePdfUrl().equalsIgnoreCase("")) {
            Toast.makeText(adapter.context, "Pdf document not found", Toast.LENGTH_SHORT).show();

        } else {
            pdfIntent.putExtra("url", "" + adapter.items.get(position).getImagePdfUrl());
            pdfIntent.putExtra("name", "" + adapter.items.get(position).getImageName());
            adapter.context.startActivity(pdfIntent);
        }
    }
}
