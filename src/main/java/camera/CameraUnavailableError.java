/*
 * Checked exception that keeps a CameraAccessFailure as its cause and adds its own errorCode, so a
 * caller can read both codes.
 */
package camera;

import cameracompat.CameraAccessFailure;

/**
 * The camera cannot be used; errorCode says why (see ViewUtils.internalType).
 */
public class CameraUnavailableError extends Exception {
    public final int errorCode;

    public CameraUnavailableError(int errorCode, CameraAccessFailure cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
