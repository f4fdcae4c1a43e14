// Plain stand-in for the device camera library (CameraX): replaces its task runnable.
package o;

import u.g1_2;

/** Runs one step for a target by kind; kind 6 tells an image saver's callback where it saved. */
public class i_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public i_2(Object target, Object payload, int kind) {
        a = target;
        b = payload;
        c = kind;
    }

    @Override
    public void run() {
        if (c == 6) {
            g1_2 saver = (g1_2) a;
            saver.callback.a(saver.c.a);
        }
    }
}
