// Plain stand-in for the device camera library (CameraX): replaces its camera control interface.
package u;

public interface j_2 {
    /** Fails an operation that cannot go on, e.g. because the camera is not active. */
    class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
