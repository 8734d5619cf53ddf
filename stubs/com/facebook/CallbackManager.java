// Stand-in for the Facebook SDK: forwards activity results to the dialogs' callbacks. Nothing is
// shared here, so a result is a success only when a test's own call passes RESULT_OK.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
	private final Map<Integer, Result> results = new HashMap<Integer, Result>();

	/** What a dialog reports for a result: success or cancel. */
	public interface Result {
		void deliver(boolean success);
	}

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public void register(int requestCode, Result result) {
		results.put(requestCode, result);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Result r = results.get(requestCode);
		if (r == null) {
			return false;
		}
		r.deliver(resultCode == Activity.RESULT_OK);
		return true;
	}
}
