// Plain stand-in for the device camera library (CameraX): replaces its use case.
package u;

/** A use case of a camera; its name and hash code identify it there. */
public class y1_2 {
    private final String name;

    public y1_2(String name) {
        this.name = name;
    }

    public String f() {
        return name;
    }
}
