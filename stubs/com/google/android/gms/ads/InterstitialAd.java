// Stand-in for AdMob's InterstitialAd: no ad network is here, so an interstitial never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	/**
	 * This is always false, unlike a real ad after loading.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
