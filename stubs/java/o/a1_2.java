// Plain stand-in for the device camera library (CameraX): replaces its capture session interface.
package o;

/** A capture session as its state callback sees it. */
public interface a1_2 {
}
