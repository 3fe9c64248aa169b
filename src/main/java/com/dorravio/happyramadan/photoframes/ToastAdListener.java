/*
 * An ad listener whose every callback is empty, so ad events are ignored unless a subclass
 * overrides them, as MyAlbum does for its interstitial. The constructor only stores the given
 * Context.
 */
package com.dorravio.happyramadan.photoframes;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
	  private Context mContext;

	  public ToastAdListener(Context context) {
	    this.mContext = context;
	  }

	  @Override
	  public void onAdLoaded() {
	  }

	  @Override
	  public void onAdFailedToLoad(int error) {
	    switch (error) {
	    default:
	      return;
	    }
	  }

	  @Override
	  public void onAdOpened() {
	  }

	  @Override
	  public void onAdClosed() {
	  }

	  @Override
	  public void onAdLeftApplication() {
	  }
	}
