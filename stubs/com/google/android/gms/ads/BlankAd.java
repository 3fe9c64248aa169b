// Stand-in for Google's ads SDK (not on Maven Central): the blank ad that both ad formats "load",
// as there is no ad service here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class BlankAd {
	AdListener listener;
	boolean loaded;

	/** Tells the listener on the main thread afterwards, so one set after loading still hears it. */
	void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
}
