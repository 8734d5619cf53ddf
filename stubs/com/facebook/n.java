// Stand-in for the Facebook SDK: the shrunk name of CallbackManager.Factory.
package com.facebook;

public class n {
	public static CallbackManager a() {
		return CallbackManager.Factory.create();
	}
}
