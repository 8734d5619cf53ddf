// Stand-in for the Facebook SDK: the content of a game request.
package com.facebook.share.model;

public class GameRequestContent {
	public final String message;

	GameRequestContent(String message) {
		this.message = message;
	}

	public static class Builder {
		private String message;

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public GameRequestContent build() {
			return new GameRequestContent(message);
		}
	}
}
