// Stand-in for AdMob's AdRequest (Google Mobile Ads SDK): a request that no ad network serves here.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
