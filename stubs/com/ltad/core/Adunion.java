package com.ltad.core;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad service's SDK, which can't be had here: it shows no ad and logs each request.
 */
public class Adunion {

	private static final String TAG = "Adunion";

	public static Adunion getInstance(Activity activity) {
		return new Adunion();
	}

	public void showInterstitialAd(String key) {
		Log.i(TAG, "interstitial " + key);
	}

	public void showBannerAd(int position) {
		Log.i(TAG, "banner shown at " + position);
	}

	public void closeBannerAd() {
		Log.i(TAG, "banner closed");
	}

	public void linkTo(String key) {
		Log.i(TAG, "link " + key);
	}
}
