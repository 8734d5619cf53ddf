// Stand-in for the Facebook SDK's share dialog: nothing can be shared here, so a shown dialog
// reports its share as cancelled through the callback manager.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	public static final int REQUEST_CODE = 0xface;
	private CallbackManager callbackManager;

	public ShareDialog(Activity activity) {
	}

	public static boolean canShow(Class<?> contentType) {
		// Always true; the SDK checks whether it can show the content type.
		return true;
	}

	public void show(ShareLinkContent content) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callbackManager != null) {
					// Always cancels; the SDK shows a share dialog.
					callbackManager.onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null);
				}
			}
		});
	}

	public void registerCallback(CallbackManager manager, final FacebookCallback<Sharer.Result> callback) {
		callbackManager = manager;
		manager.register(REQUEST_CODE, new CallbackManager.Result() {
			public void deliver(boolean success) {
				if (success) {
					callback.onSuccess(new Sharer.Result());
				} else {
					callback.onCancel();
				}
			}
		});
	}
}
