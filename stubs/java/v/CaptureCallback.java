// Plain stand-in for the device camera library (CameraX): replaces its capture callback.
package v;

/** Told when a capture request has completed. */
public interface CaptureCallback {
    /**
     * Takes no arguments here, unlike CameraX, which passes the capture result.
     */
    void onCaptureCompleted();
}
