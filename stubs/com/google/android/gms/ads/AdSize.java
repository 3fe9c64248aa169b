// Stand-in for Google's ads SDK (not on Maven Central): only the members this app calls.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize LARGE_BANNER = new AdSize(320, 100);

	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
