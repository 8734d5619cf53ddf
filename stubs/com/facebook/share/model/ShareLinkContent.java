// Stand-in for the Facebook SDK: the content of a link share.
package com.facebook.share.model;

import android.net.Uri;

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
}
