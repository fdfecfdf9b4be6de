// Stand-in for the ads SDK's ad request: no ad service can be reached here, so a request carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	/**
	 * This builder offers only build(), while the SDK's builder also takes keywords and other
	 * request settings.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
