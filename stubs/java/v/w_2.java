// Plain stand-in for the device camera library (CameraX): replaces its config interface.
package v;

/** A set of option values. */
public interface w_2 {
    /** Priority an option value was given with. */
    enum c_2 {
        /**
         * Only OPTIONAL here, while CameraX also has REQUIRED and overriding priorities.
         */
        OPTIONAL
    }
}
