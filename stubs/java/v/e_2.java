// Plain stand-in for the device camera library (CameraX): replaces its config listener.
package v;

import w.i_2;

/** Keeps the latest config it has been told about. */
public class e_2 {
    public i_2 a;

    public void c(i_2 config) {
        a = config;
    }
}
