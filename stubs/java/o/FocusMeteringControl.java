// Plain stand-in for the device camera library (CameraX): replaces its focus and metering control.
package o;

import u.z_2;

/** Focus control of a camera control. */
public class FocusMeteringControl {
    /** The camera control this belongs to. */
    public final j_2 a;
    /** Whether the camera is active; focusing fails while it is not. */
    public boolean d;

    public FocusMeteringControl(j_2 control) {
        a = control;
    }

    /**
     * Focuses on the point (x, y), normalised to 0..1 across the preview. The future completes at
     * once with a {@link z_2} telling whether focusing succeeded: the camera is active and the
     * point lies inside 0..1.
     */
    public a8.a_2 startFocusAndMetering(float x, float y) {
        a8.a_2 future = new a8.a_2();
        // An inactive camera yields an unsuccessful result here, where CameraX fails the future
        // with OperationCanceledException.
        future.set(new z_2(d && x >= 0f && x <= 1f && y >= 0f && y <= 1f));
        return future;
    }
}
