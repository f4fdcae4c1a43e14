// Plain stand-in for the device camera library (CameraX): replaces its surface request.
package u;

/** A preview's request for a surface to draw into. */
public class x1_2 {
}
