// Plain stand-in for the device camera library (CameraX): replaces its camera config.
package w;

/** A camera config handed to config listeners. */
public class i_2 {
}
