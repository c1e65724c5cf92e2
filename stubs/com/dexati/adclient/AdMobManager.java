// Stand-in for the maker's ad client, which is not served: no ad network is
// reached; it is ready once initialized, and show() only logs that an ad is shown.
package com.dexati.adclient;

import android.app.Application;
import android.util.Log;

public class AdMobManager {
	private static boolean ready = false;

	public static void initialize(Application application) {
		ready = true;
	}

	public static boolean isReady(Application application) {
		return ready;
	}

	public static void show() {
		Log.i("AdMobManager", "ad shown");
	}
}
