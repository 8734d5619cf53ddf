// Stand-in for the Facebook SDK: the sharer's result type.
package com.facebook.share;

public interface Sharer {
	/** The result of a successful share. */
	class Result {
	}
}
