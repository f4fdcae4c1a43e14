// Plain stand-in for the device camera library (CameraX): replaces its logger.
package u;

import android.util.Log;

public final class j1_2 {
    /** Logs a warning. */
    public static void b(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
