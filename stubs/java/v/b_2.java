// Plain stand-in for the device camera library (CameraX): replaces its config option.
package v;

/** A config option: its id, value class and the token it stands for (e.g. a CaptureRequest key). */
public class b_2<T> {
    public final String a;
    public final Class<T> b;
    public final Object c;

    public b_2(String id, Class<T> valueClass, Object token) {
        a = id;
        b = valueClass;
        c = token;
    }
}
