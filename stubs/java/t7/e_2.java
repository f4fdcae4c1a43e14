// Plain stand-in for the device camera library (CameraX): replaces its preconditions helper.
package t7;

public final class e_2 {
    /** Throws IllegalStateException with the message when the expression is false. */
    public static void k(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
