// Stand-in for StartApp's StartAppSDK: there is no ad network to sign in to here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * This does nothing; the real call initialises the SDK.
	 */
	public static void init(Context context, String developerId, String appId) {
	}
}
