// Plain stand-in for the device camera library (CameraX): replaces its Camera2 options config.
package n;

import v.w_2;

/** Camera2 capture options, wrapping a config. */
public class a_2 {
    public final w_2 a;

    public a_2(w_2 config) {
        a = config;
    }
}
