/*
 * Writes each event to the Android log at info level, under the tag Analytics.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the events worth counting.
 */
public class Analytics {
	public static void log(String event) {
		Log.i("Analytics", event);
	}
}
