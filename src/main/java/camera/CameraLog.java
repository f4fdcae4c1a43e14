/*
 * Static helpers that ask Log whether a tag is loggable at DEBUG level and write a debug line
 * together with a throwable.
 */
package camera;

import android.util.Log;

/**
 * Debug logging of the camera code through {@link Log}.
 */
public final class CameraLog {
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
