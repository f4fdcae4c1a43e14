// Plain stand-in for the device camera library (CameraX): replaces its camera implementation.
package o;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import u.y1_2;

/**
 * A camera with its attached use cases, state (1 INITIALIZED to 8 RELEASED, named by b3.h_2),
 * control and capture session. With no device behind it, closing finishes at once.
 */
public class o_2 {
    public final AttachState a = new AttachState();
    /** Current state. */
    public int d = 1;
    public final j_2 f = new j_2();
    public final ReopenState g = new ReopenState();
    /** The open camera device, or null. */
    public CameraDevice j;
    /** The capture session. */
    public j0_2 l = new j0_2();
    /** Use cases the capture session must carry. */
    public List<y1_2> sessionUseCases = new ArrayList<>();

    /** Debug log line for this camera. */
    public void p(String message, Throwable cause) {
        Log.d("Camera", message, cause);
    }

    /** Collects the use cases the capture session must carry from the attach state. */
    public void m() {
        sessionUseCases = new ArrayList<>(a.b());
    }

    /** Hands the collected use cases to the capture session. */
    public void A() {
        l.a = sessionUseCases;
    }

    /** Closes the capture session and puts a new one with the same use cases in its place. */
    public void x(boolean abortInFlight) {
        j0_2 old = l;
        old.close();
        l = new j0_2();
        l.a = old.a;
    }

    /** Opens the capture session. */
    public void u() {
        l.open();
    }

    /** Closes the capture session and the device. */
    public void n(boolean abortInFlight) {
        x(abortInFlight);
        q();
    }

    /** Finishes closing: the device is let go and the camera is INITIALIZED again. */
    public void q() {
        j = null;
        y(1);
    }

    /** Whether the capture session has finished closing. */
    public boolean s() {
        return !l.opened;
    }

    /** Moves to the given state. */
    public void y(int state) {
        d = state;
    }

    /** The use cases attached to the camera. */
    public static class AttachState {
        /** Attached use cases by id (name followed by hash code). */
        public final Map<String, y1_2> b = new LinkedHashMap<>();

        public boolean c(String id) {
            return b.containsKey(id);
        }

        public Collection<y1_2> b() {
            return new ArrayList<>(b.values());
        }
    }

    /** Holds a scheduled attempt to reopen the camera. */
    public static class ReopenState {
        /** The scheduled reopen, or null. */
        public Runnable scheduled;

        /** Cancels the scheduled reopen; true when there was one. */
        public boolean a() {
            boolean cancelled = scheduled != null;
            scheduled = null;
            return cancelled;
        }
    }
}
