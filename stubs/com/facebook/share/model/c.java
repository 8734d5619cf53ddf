// Stand-in for the Facebook SDK: the builder of GameRequestContent (shrunk name).
package com.facebook.share.model;

public class c {
	private String message;

	public c a(String message) {
		this.message = message;
		return this;
	}

	public GameRequestContent a() {
		return new GameRequestContent(message);
	}
}
