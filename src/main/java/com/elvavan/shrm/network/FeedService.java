/*
 * Wraps five feed requests: reading likes, statuses and comments, posting a comment and updating a
 * like. Each builds its name/value parameters, creates a fresh JsonHttpParser and hands it the
 * endpoint URL, "GET" and the parameters. Every exception is caught and printed, never rethrown,
 * so callers receive whatever json holds at that point and must check its contents themselves. The
 * methods are independent and need no call order.
 */
package com.elvavan.shrm.network;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Each call sends a GET to ApiEndpoints.baseUrl plus one endpoint and returns the parsed JSON.
 */
public class FeedService {

	/**
	 * Replaced with a new JsonHttpParser on every call, as params is, so both reflect only the
	 * most recent request.
	 */
	private JsonHttpParser http;
	static String prefsName = "mypref";
	private Context context;

	public FeedService(Context activityContext) {
		context = activityContext;
	}

	private List<NameValuePair> params;

	public JSONObject fetchLikes(String userId, String feedId) {

		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userId));
		params.add(new BasicNameValuePair("feedid", feedId));

		// Starts as an empty object so that, if makeHttpRequest throws, the caller gets an empty
		// JSONObject rather than null.
		JSONObject json = new JSONObject();
		try {
			http = new JsonHttpParser();
			json = http.makeHttpRequest(com.elvavan.shrm.settings.ApiEndpoints.baseUrl + "feed_like_display.php",
					"GET", params);
			Log.d("displayLike", json.toString());

		} catch (Exception e) {
			System.out.println(e);
		}
		return json;
	}

	/**
	 * page and limit pass through as the given strings with no numeric check; for example,
	 * fetchStatuses("7", "2", "10") sends userid=7, page=2 and limit=10.
	 */
	public JSONObject fetchStatuses(String userId, String page,
			String limit) {
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("limit", limit));

		JSONObject json = new JSONObject();
		try {
			http = new JsonHttpParser();
			json = http.makeHttpRequest(com.elvavan.shrm.settings.ApiEndpoints.baseUrl + "feed_status_display.php",
					"GET", params);
			System.out.println(json.toString());

		} catch (Exception e) {
			System.out.println(e);
		}
		return json;
	}

	/**
	 * statusId is sent under the "feedid" key, the same key that fetchLikes and postComment use.
	 */
	public JSONObject fetchComments(String userId, String statusId) {
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userId));
		params.add(new BasicNameValuePair("feedid", statusId));

		JSONObject json = new JSONObject();
		try {
			http = new JsonHttpParser();
			json = http.makeHttpRequest(com.elvavan.shrm.settings.ApiEndpoints.baseUrl + "feed_comment_display.php",
					"GET", params);
			System.out.println(json.toString());
		} catch (Exception e) {
			System.out.println(e);
		}
		return json;
	}

	/**
	 * Unlike the other methods, this one neither prints nor logs the reply.
	 */
	public JSONObject postComment(String userId, String feedId, String comment) {
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userId));
		params.add(new BasicNameValuePair("feedid", feedId));
		params.add(new BasicNameValuePair("comment", comment));

		JSONObject json = new JSONObject();
		try {
			http = new JsonHttpParser();
			json = http.makeHttpRequest(com.elvavan.shrm.settings.ApiEndpoints.baseUrl + "feed_comment_update.php",
					"GET", params);
		} catch (Exception e) {
			System.out.println(e);
		}
		return json;
	}

	public JSONObject updateLike(String userId, String feedId, String action) {

		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", userId));
		params.add(new BasicNameValuePair("feedid", feedId));
		// type is always "feed"; only action varies, and it is sent exactly as the caller passes
		// it.
		params.add(new BasicNameValuePair("type", "feed"));
		params.add(new BasicNameValuePair("action", action));

		JSONObject json = new JSONObject();
		try {
			http = new JsonHttpParser();
			json = http.makeHttpRequest(com.elvavan.shrm.settings.ApiEndpoints.baseUrl + "feed_like_update.php",
					"GET", params);
			System.out.println(json.toString());

		} catch (Exception e) {
			System.out.println(e);
		}
		return json;
	}
}
