// Plain stand-in for the device camera library (CameraX): replaces its precapture-trigger callback.
package o;

import v.CaptureCallback;

/** Completes the precapture trigger's completer, if any, when its capture has completed. */
public class v0_2 implements CaptureCallback {
    public final FocusMeteringControl a;
    public final g0.b_2.a_2 b;

    public v0_2(FocusMeteringControl control, g0.b_2.a_2 completer) {
        a = control;
        b = completer;
    }

    @Override
    public void onCaptureCompleted() {
        if (b != null) {
            b.b(null);
        }
    }
}
