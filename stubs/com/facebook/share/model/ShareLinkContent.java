// Stand-in for the Facebook SDK: the content of a link share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Keeps the values in public final fields, where the Facebook SDK's class keeps them private
 * behind getters.
 */
public class ShareLinkContent {
	public final String title;
	public final String description;
	public final Uri contentUrl;
	public final Uri imageUrl;

	ShareLinkContent(String title, String description, Uri contentUrl, Uri imageUrl) {
		this.title = title;
		this.description = description;
		this.contentUrl = contentUrl;
		this.imageUrl = imageUrl;
	}

	public static class Builder {
		private String title;
		private String description;
		private Uri contentUrl;
		private Uri imageUrl;

		public Builder setContentTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Builder setImageUrl(Uri imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(title, description, contentUrl, imageUrl);
		}
	}
}
