// Stand-in for Google's ads SDK (not on Maven Central) and its ad service: "loads" a blank ad;
// show() only tells the listener it opened.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private final BlankAd ad = new BlankAd();

	public InterstitialAd(Context context) {
	}

	/**
	 * This is ignored, unlike the SDK.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		ad.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ad.load();
	}

	public boolean isLoaded() {
		return ad.loaded;
	}

	public void show() {
		if (ad.loaded && ad.listener != null) {
			ad.listener.onAdOpened();
		}
	}
}
