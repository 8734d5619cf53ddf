// Stand-in for the Facebook SDK: an error reported to a callback.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
