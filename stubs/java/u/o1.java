// Plain stand-in for the device camera library (CameraX): replaces its preview use case.
package u;

/** The preview use case. */
public class o1 extends y1_2 {
    public o1() {
        super("Preview");
    }
}
