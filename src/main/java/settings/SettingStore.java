/*
 * Reads and writes a single boolean, push_enabled, which defaults to true. preferences must be
 * assigned first, or both methods throw NullPointerException.
 */
package settings;

import android.content.SharedPreferences;

/**
 * App settings kept in the package's private preferences; set at start-up.
 */
public final class SettingStore {

    public static SharedPreferences preferences;

    public static boolean isPushEnabled() {
        return preferences.getBoolean("push_enabled", true);
    }

    public static void setPushEnabled(boolean enabled) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean("push_enabled", enabled).apply();
    }
}
