// Stand-in for the Facebook SDK's game request dialog (shrunk name): nothing can be sent here, so
// a shown request is reported as cancelled through the callback manager.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

public class a {
	public static final int REQUEST_CODE = 0xfacf;
	private CallbackManager callbackManager;

	public a(Activity activity) {
	}

	public void a(CallbackManager manager, final FacebookCallback<d> callback) {
		callbackManager = manager;
		manager.register(REQUEST_CODE, new CallbackManager.Result() {
			public void deliver(boolean success) {
				if (success) {
					callback.onSuccess(new d());
				} else {
					callback.onCancel();
				}
			}
		});
	}

	public void a(GameRequestContent content) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callbackManager != null) {
					callbackManager.onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null);
				}
			}
		});
	}
}
