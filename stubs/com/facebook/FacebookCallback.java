// Stand-in for the Facebook SDK: the result callback of a share or request dialog.
package com.facebook;

public interface FacebookCallback<T> {
	void onSuccess(T result);

	void onCancel();

	void onError(FacebookException error);
}
