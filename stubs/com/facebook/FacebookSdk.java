// Stand-in for the Facebook SDK, a sharing service that cannot run here: initialising does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	private FacebookSdk() {
	}

	/**
	 * Empty here, unlike the SDK, which initialises itself.
	 */
	public static void sdkInitialize(Context context) {
	}
}
