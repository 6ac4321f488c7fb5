// Stand-in for StartApp's SplashConfig: takes the splash settings that the stand-in StartAppAd never shows.
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme { BLAZE }

	/**
	 * Values are dropped here; the real config keeps them.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setLogo(int logo) {
		return this;
	}

	public SplashConfig setAppName(String appName) {
		return this;
	}
}
