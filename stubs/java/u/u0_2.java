// Plain stand-in for the device camera library (CameraX): replaces its save-to-file capture callback.
package u;

/** What a captured image needs for saving: output, JPEG quality, app callback and the capture. */
public class u0_2 {
    public final s0_2.OutputOptions a;
    public final int b;
    public final g1_2.Callback c;
    public final s0_2 e;

    public u0_2(s0_2 capture, s0_2.OutputOptions options, int jpegQuality, g1_2.Callback callback) {
        e = capture;
        a = options;
        b = jpegQuality;
        c = callback;
    }
}
