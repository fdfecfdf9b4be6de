// Stand-in for the ads SDK's full-screen ad: no ad service can be reached here, so no ad ever
// loads by itself. Only a test's own call to markLoaded() marks an ad loaded, as the service
// would on an answer; show() uses the ad up, as the SDK's one-shot ads do.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The unit id is dropped, while the SDK keeps it and its loadAd fails when none was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * No screen opens and the listener is not told, while the SDK's show starts a full-screen ad
	 * and reports its opening and closing.
	 */
	public void show() {
		loaded = false;
	}

	public void markLoaded() {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
}
