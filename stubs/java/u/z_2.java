// Plain stand-in for the device camera library (CameraX): replaces its focus-metering result.
package u;

/** The outcome of a focus request. */
public class z_2 {
    /** Whether focusing succeeded. */
    public final boolean a;

    public z_2(boolean success) {
        a = success;
    }
}
