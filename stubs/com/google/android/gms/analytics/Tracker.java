// Stand-in for Google Analytics' Tracker, which is not served: send() logs the
// hit with its screen name instead of sending it anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("Tracker", "hit " + hit + " on screen " + screenName);
	}
}
