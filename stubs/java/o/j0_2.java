// Plain stand-in for the device camera library (CameraX): replaces its capture session.
package o;

import java.util.ArrayList;
import java.util.List;

import u.y1_2;

/** A capture session: the use cases it carries and whether it is open. */
public class j0_2 {
    public List<y1_2> a = new ArrayList<>();
    public boolean opened;

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }
}
