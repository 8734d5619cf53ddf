// Stand-in for the Facebook SDK's game request dialog: nothing can be sent here, so
// a shown request is reported as cancelled through the callback manager.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

public class GameRequestDialog {
	public static final int REQUEST_CODE = 0xfacf;
	private CallbackManager callbackManager;

	public GameRequestDialog(Activity activity) {
	}

	/** The result of a game request. */
	public static class Result {
	}

	public void registerCallback(CallbackManager manager, final FacebookCallback<Result> callback) {
		callbackManager = manager;
		manager.register(REQUEST_CODE, new CallbackManager.Result() {
			public void deliver(boolean success) {
				if (success) {
					callback.onSuccess(new Result());
				} else {
					callback.onCancel();
				}
			}
		});
	}

	public void show(GameRequestContent content) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callbackManager != null) {
					// Always reports a cancel; the SDK opens a request dialog.
					callbackManager.onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null);
				}
			}
		});
	}
}
