// Plain stand-in for the device camera library (CameraX): replaces its camera control.
package o;

import android.util.Rational;

import java.util.ArrayList;
import java.util.List;

import v.t_2;

/** Camera control: owns the focus control and keeps the capture requests sent to the camera. */
public class j_2 {
    /** Focus control of this camera; its {@code d} tells whether the camera is active. */
    public final FocusMeteringControl i = new FocusMeteringControl(this);
    /** Aspect ratio of the attached preview, or null when none is attached. */
    public Rational h;
    /** Capture requests submitted so far, oldest first (there is no device to send them to). */
    public final List<t_2> submitted = new ArrayList<>();

    /** Submits capture requests. */
    public synchronized void t(List<t_2> requests) {
        submitted.addAll(requests);
    }

    /** Drops the requests submitted so far. */
    public synchronized void m() {
        submitted.clear();
    }

    /** Marks the camera active or inactive for its controls. */
    public void s(boolean active) {
        i.d = active;
    }
}
