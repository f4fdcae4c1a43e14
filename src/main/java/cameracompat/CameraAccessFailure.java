/*
 * Checked exception with no message; its only detail is the reason code.
 */
package cameracompat;

/**
 * Access to a camera failed for the given reason code.
 */
public class CameraAccessFailure extends Exception {
    public final int reason;

    public CameraAccessFailure(int reason) {
        this.reason = reason;
    }
}
