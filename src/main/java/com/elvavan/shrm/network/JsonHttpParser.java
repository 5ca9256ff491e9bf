/*
 * Makes its call on the calling thread, which is why MenuStatusTask calls it from doInBackground.
 * Any method other than exactly "POST" is sent as GET.
 */
package com.elvavan.shrm.network;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking HTTP call that returns the reply as a JSON object: "GET" puts the params in the query
 * string, "POST" sends them as form fields.
 */
class JsonHttpParser {

    JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) throws IOException, JSONException {
        HttpUriRequest request;
        // The comparison is case-sensitive, so "post" takes the GET branch.
        if (method.equals("POST")) {
            HttpPost post = new HttpPost(url);
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            request = post;
        } else {
            // The "?" is added even for empty params.
            request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "UTF-8"));
        }
        // A new client per call; the whole body is read as UTF-8, and network failures
        // (IOException) or a body that is not a JSON object (JSONException) go to the caller.
        return new JSONObject(EntityUtils.toString(new DefaultHttpClient().execute(request).getEntity(), "UTF-8"));
    }
}
