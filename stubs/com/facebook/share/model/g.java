// Stand-in for the Facebook SDK: the builder of ShareLinkContent (shrunk name).
package com.facebook.share.model;

import android.net.Uri;

public class g {
	private String title;
	private String description;
	private Uri contentUrl;
	private Uri imageUrl;

	public g b(String title) {
		this.title = title;
		return this;
	}

	public g a(String description) {
		this.description = description;
		return this;
	}

	public g a(Uri contentUrl) {
		this.contentUrl = contentUrl;
		return this;
	}

	public g b(Uri imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public ShareLinkContent a() {
		return new ShareLinkContent(title, description, contentUrl, imageUrl);
	}
}
