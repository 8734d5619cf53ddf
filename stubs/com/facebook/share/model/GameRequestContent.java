// Stand-in for the Facebook SDK: the content of a game request.
package com.facebook.share.model;

public class GameRequestContent {
	public final String message;

	GameRequestContent(String message) {
		this.message = message;
	}
}
