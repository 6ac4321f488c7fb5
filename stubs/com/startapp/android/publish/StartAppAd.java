// Stand-in for StartApp's StartAppAd: no splash, slider or ad is shown here.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	/**
	 * This does nothing; the real call shows a splash screen.
	 */
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
	}

	public static void showSlider(Activity activity) {
	}

	public void onResume() {
	}
}
