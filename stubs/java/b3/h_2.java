// Plain stand-in for the device camera library (CameraX): replaces its camera-state names.
package b3;

public final class h_2 {
    private static final String[] NAMES = {"INITIALIZED", "PENDING_OPEN", "OPENING", "OPENED",
            "CLOSING", "REOPENING", "RELEASING", "RELEASED"};

    /** The name of a camera state (1 to 8). */
    public static String k(int state) {
        return NAMES[state - 1];
    }
}
