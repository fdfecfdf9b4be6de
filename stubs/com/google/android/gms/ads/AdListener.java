// Stand-in for the ads SDK's ad listener: no ad service can be reached here.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is declared, while the SDK's listener also has callbacks for failed loads,
 * opening and closing.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
