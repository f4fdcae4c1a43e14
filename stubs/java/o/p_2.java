// Plain stand-in for the device camera library (CameraX): replaces its camera-state switch map.
package o;

/** Maps a camera state (1 INITIALIZED to 8 RELEASED) to its position in that order, from 0. */
public final class p_2 {
    public static int c(int state) {
        return state - 1;
    }
}
