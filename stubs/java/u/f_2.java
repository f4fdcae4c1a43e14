// Plain stand-in for the device camera library (CameraX): replaces its surface request result.
package u;

import android.view.Surface;

/** The outcome of providing a surface: a result code and the surface. */
public class f_2 {
    public final int a;
    public final Surface b;

    public f_2(int resultCode, Surface surface) {
        a = resultCode;
        b = surface;
    }
}
