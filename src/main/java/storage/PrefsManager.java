/*
 * Every getInstance call replaces the static SharedPreferences handle with the file named after
 * the package, and getString and setString use that handle, so getInstance must run once before
 * any read or write. setString writes synchronously through commit.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, opened by getInstance and then read and written by static calls.
 */
public class PrefsManager {
	private static final PrefsManager instance = new PrefsManager();
	private static SharedPreferences prefs;

	public static PrefsManager getInstance(Context context) {
		prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		return instance;
	}

	/** The stored value, or "" when unset. */
	public static String getString(String key) {
		return prefs.getString(key, "");
	}

	public static void setString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
