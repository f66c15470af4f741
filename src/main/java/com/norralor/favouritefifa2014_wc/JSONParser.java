/*
 * Turns name-value pairs into one HttpURLConnection request, reads the whole reply into memory and
 * parses it as a single JSON object. Every IOException or JSONException is logged and swallowed,
 * so callers must tell a failed request apart by what the returned object lacks.
 */
package com.norralor.favouritefifa2014_wc;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request to the vote server and parses its reply.
 */
public class JSONParser {

	/**
	 * Sends params in the query string for "GET" and form-encoded in the body for "POST". Returns
	 * the reply as a JSONObject, or an empty one (no success field) when the server cannot be reached
	 * or the reply is not JSON.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		StringBuilder query = new StringBuilder();
		try {
			for (NameValuePair p : params) {
				// Joins the pairs as name=value with & between them, with each side URL-encoded in
				// UTF-8; an empty list gives an empty query, so a GET URL then ends in a bare
				// question mark.
				query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(p.getName(), "UTF-8"))
						.append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
			// Any method other than exactly "POST" puts the query in the URL.
			boolean post = method.equals("POST");
			HttpURLConnection conn = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
			conn.setRequestMethod(method);
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(query.toString().getBytes("UTF-8"));
				out.close();
			}
			// An unreachable host or an error status throws IOException here, which the catch
			// below turns into an empty object.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			// The collected bytes are decoded only after all reads, so a multi-byte character
			// split across two buffer reads still decodes whole.
			return new JSONObject(reply.toString("UTF-8"));
		} catch (IOException | JSONException e) {
			Log.e("JSON Parser", "Request to " + url + " failed: " + e);
			return new JSONObject();
		}
	}
}
