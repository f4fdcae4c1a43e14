// Plain stand-in for the device camera library (CameraX): replaces its observable interface.
package v;

/** Something that can be observed. */
public interface j0_2 {
    /** An observer; {@code b} receives the new value. */
    interface a_2 {
        /**
         * This stub has no onError, unlike CameraX's Observer.
         */
        void b(Object value);
    }
}
