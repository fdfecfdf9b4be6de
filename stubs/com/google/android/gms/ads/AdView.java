// Stand-in for the ads SDK's banner view: no ad service can be reached here, so it loads nothing
// and shows an empty strip where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view extends View, while the SDK's AdView is a ViewGroup. The ad size and unit id given as
 * XML attributes are ignored here.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
