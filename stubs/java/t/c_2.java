// Plain stand-in for the device camera library (CameraX): replaces its capture-options control.
package t;

import g0.b_2;

/** Takes capture-options updates; each waits with its completer until the options are applied. */
public class c_2 {
    /** The completer of the update not yet applied, or null. */
    public b_2.a_2 a;

    /** Takes a new update's completer; an older one still waiting fails, as newer options replace it. */
    public void b(b_2.a_2 completer) {
        if (a != null) {
            a.c(new u.j_2.a_2("Camera2CameraControl was updated with new options."));
        }
        a = completer;
    }
}
