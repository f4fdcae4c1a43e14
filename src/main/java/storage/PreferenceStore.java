/*
 * Keeps a single boolean, permission_explained, which reads false until
 * setPermissionExplained(true) is stored. preferences must be assigned before either method runs.
 */
package storage;

import android.content.SharedPreferences;

/**
 * Remembers the user's answers in the package's private preferences; set at start-up.
 */
public final class PreferenceStore {

    public static SharedPreferences preferences;

    /**
     * True once the user has confirmed why the storage permissions are asked for.
     */
    public static boolean isPermissionExplained() {
        return preferences.getBoolean("permission_explained", false);
    }

    public static void setPermissionExplained(boolean explained) {
        // apply updates the in-memory value immediately and persists it asynchronously.
        preferences.edit().putBoolean("permission_explained", explained).apply();
    }
}
