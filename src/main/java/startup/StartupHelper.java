/*
 * Assigns the shared preferences of both stores from the given context, then tells the callback.
 * Both store classes throw on access until this has run, so start must come before any screen
 * reads them.
 */
package startup;

import android.content.Context;

import settings.SettingStore;
import storage.PreferenceStore;

/**
 * Start-up work the later screens rely on, run from the splash screen.
 */
public final class StartupHelper {

    /**
     * Told when the start-up work is done; nothing is required of it.
     */
    public interface Callback {
        default void onStartupFinished() {
        }
    }

    public final Callback callback;

    public StartupHelper(Callback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        // Both stores share one private preferences file named after the package, as MenuFragment
        // sets them.
        PreferenceStore.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SettingStore.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Runs synchronously on the caller's thread, after both stores have been set.
        callback.onStartupFinished();
    }
}
