// Stand-in for the Play Store's billing service, which these machines lack: it
// answers every buy request unpaid, RESPONSE_CODE 3 (billing unavailable) and no BUY_INTENT.
package com.android.vending.billing;

import android.os.Bundle;
import android.util.Log;

public class InAppBillingService extends IInAppBillingService.Stub {
	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku,
			String type, String developerPayload) {
		Log.i("InAppBillingService", "getBuyIntent " + sku + ": billing unavailable");
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 3);
		return bundle;
	}
}
