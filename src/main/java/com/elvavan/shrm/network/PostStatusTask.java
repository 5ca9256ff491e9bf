/*
 * An AsyncTask that builds the multipart body and posts it in doInBackground, then hands the reply
 * text to the callback on the UI thread. Text fields are always sent; the photo part is sent only
 * when asked for and present.
 */
package com.elvavan.shrm.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.elvavan.shrm.settings.ApiEndpoints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Posts a status as multipart fields userid, status and eventid, plus the photo as a JPEG part
 * "image" named fileName when one is selected. The raw reply goes to the callback.
 */
public class PostStatusTask extends AsyncTask<Void, Void, String> {

    private final String fileName, userId, status, eventId;
    private final Bitmap bitmap;
    private final boolean imageSelected;
    private final StringCallback callback;

    public PostStatusTask(Context context, String fileName, Bitmap bitmap, String userId, String status,
                          String eventId, boolean imageSelected, StringCallback callback) {
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.userId = userId;
        this.status = status;
        this.eventId = eventId;
        this.imageSelected = imageSelected;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // UTF-8 on each text part keeps non-ASCII status text intact.
            Charset utf8 = Charset.forName("UTF-8");
            MultipartEntity entity = new MultipartEntity();
            entity.addPart("userid", new StringBody(userId, utf8));
            entity.addPart("status", new StringBody(status, utf8));
            entity.addPart("eventid", new StringBody(eventId, utf8));
            // Both are needed: a selected image with a null bitmap is posted as text only.
            if (imageSelected && bitmap != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // JPEG at quality 80 of 100, compressed in memory.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                // fileName is sent only as the part's file name; the bytes come from the bitmap.
                entity.addPart("image", new ByteArrayBody(bos.toByteArray(), fileName));
            }
            HttpPost post = new HttpPost(ApiEndpoints.baseUrl + ApiEndpoints.postStatusEndpoint);
            post.setEntity(entity);
            // The reply is read as UTF-8 text and not parsed; the callback decides what it means.
            return EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the callback still runs, with this fixed text in place of a server
            // reply.
            return "there is some problem";
        }
    }

    @Override
    protected void onPostExecute(String reply) {
        callback.onText(reply);
    }
}
