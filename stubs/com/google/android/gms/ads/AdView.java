// Stand-in for Google's ads SDK (not on Maven Central) and its ad service: a banner that "loads" a
// blank ad and shows as a grey box of the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final BlankAd ad = new BlankAd();

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * This is ignored, unlike the SDK.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.widthDp * density));
		setMinimumHeight((int) (adSize.heightDp * density));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	public void setAdListener(AdListener listener) {
		ad.listener = listener;
	}

	public void loadAd(AdRequest request) {
		ad.load();
	}
}
