/*
 * Uploads the chosen profile photo off the main thread and reports the result. doInBackground
 * passes the user id from params[0] to uploadImage, but only when activity.selectedBitmap is set.
 * uploadImage encodes the photo as PNG, posts it as a multipart form and returns the body text.
 * onPostExecute parses that text as a JSON array, saves the new image URL to preferences on
 * success and shows the server message.
 */
package com.elvavan.shrm.shrm;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.elvavan.shrm.settings.ApiEndpoints;
import com.elvavan.shrm.settings.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadTask extends AsyncTask<String, Integer, String> {
    final EditProfileActivity activity;

    ImageUploadTask(EditProfileActivity editProfileActivity) {
        activity = editProfileActivity;
    }

    private String uploadImage(String userid) {
        // Returned unchanged when the request throws IOException or no response comes back.
        String responseString = "there is some problem";
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpPost post = new HttpPost(ApiEndpoints.baseUrl + ApiEndpoints.uploadUserImageEndpoint + "?userid=" + userid);

            MultipartEntity entity = new MultipartEntity();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; the bytes are also kept on
            // activity.imageBytes.
            activity.selectedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            activity.imageBytes = bos.toByteArray();
            // The upload uses the part name userfile and the file name user_<userid>.png, so
            // userid 42 sends user_42.png.
            entity.addPart("userfile", new ByteArrayBody(activity.imageBytes, "user_" + userid + ".png"));
            post.setEntity(entity);
            HttpResponse response = httpClient.execute(post);

            if (response != null) {
                responseString = EntityUtils.toString(response.getEntity());
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Shutting down in finally releases the client's connections whether or not the post
            // succeeded.
            httpClient.getConnectionManager().shutdown();
        }

        return responseString;
    }

    @Override
    protected String doInBackground(String... params) {
        // This default and the one in uploadImage are not JSON arrays, so the parse in
        // onPostExecute throws, the exception is printed, and no toast appears.
        String responseString = "message:profile photo not uploaded";

        if (activity.selectedBitmap != null) {
            responseString = uploadImage(params[0]);
        }

        return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        Log.d("imageuploadresult", result);
        try {
            JSONArray responseArray = new JSONArray(result);
            JSONObject mainObject = responseArray.getJSONObject(0);
            String status = mainObject.getString("status");
            // The reply must be an array whose first object has status and Message, with a capital
            // M.
            String message = mainObject.getString("Message");

            if (status.equalsIgnoreCase("Success")) {

                String userid = AppUtils.getPreference(activity.activity, "userid");
                // The URL is built locally from the same user id as the upload file name, not read
                // from the reply.
                String userimage = ApiEndpoints.baseUrl + "/uploads/user/user_"+userid +".png";
                Log.d("userimage", userimage);
                AppUtils.savePreference(activity.activity, "image", userimage);

                // Only this branch dismisses loadingDialog.
                activity.loadingDialog.dismiss();
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
}
