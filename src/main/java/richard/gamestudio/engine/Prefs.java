/*
 * Static helpers that read and write single values in one private shared preferences file, looked
 * up afresh from the given context on every call.
 */
package richard.gamestudio.engine;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored settings and credentials, in one shared preferences file.
 */
public class Prefs {
	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences("bigxuonline", Context.MODE_PRIVATE);
	}

	/**
	 * Separates a stored false or 0 from a missing key, which the getters also report as false or
	 * 0.
	 */
	public static boolean contains(Context ctx, String key) {
		return prefs(ctx).contains(key);
	}

	public static String getString(Context ctx, String key) {
		return prefs(ctx).getString(key, null);
	}

	public static int getInt(Context ctx, String key) {
		return getInt(ctx, key, 0);
	}

	public static int getInt(Context ctx, String key, int defaultValue) {
		return prefs(ctx).getInt(key, defaultValue);
	}

	public static boolean getBoolean(Context ctx, String key) {
		return prefs(ctx).getBoolean(key, false);
	}

	/**
	 * apply() updates the in-memory values at once and writes to disk in the background, so a read
	 * right after a put already sees the new value.
	 */
	public static void putString(Context ctx, String key, String value) {
		prefs(ctx).edit().putString(key, value).apply();
	}

	public static void putInt(Context ctx, String key, int value) {
		prefs(ctx).edit().putInt(key, value).apply();
	}

	public static void putBoolean(Context ctx, String key, boolean value) {
		prefs(ctx).edit().putBoolean(key, value).apply();
	}

	public static void putLong(Context ctx, String key, long value) {
		prefs(ctx).edit().putLong(key, value).apply();
	}

	public static void remove(Context ctx, String key) {
		prefs(ctx).edit().remove(key).apply();
	}
}
