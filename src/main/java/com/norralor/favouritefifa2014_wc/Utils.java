/*
 * Static helpers: a connectivity check that the list screens run before starting a request, and
 * the placeholder MAC constant that the tests store votes under.
 */
package com.norralor.favouritefifa2014_wc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	/** What WifiInfo.getMacAddress() gives every app since Android 6, in place of the device's MAC. */
	public static final String PLACEHOLDER_MAC = "02:00:00:00:00:00";

	/** True when the device has a connected network. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no network at all, so the null check has
		// to come first.
		return info != null && info.isConnected();
	}
}
