// Plain stand-in for the device camera library (CameraX): replaces its options bundle.
package v;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Option values with their priorities. */
public class w0_2 implements w_2 {
    public final Map<b_2<?>, Object> values;
    public final Map<b_2<?>, c_2> priorities;

    protected w0_2(Map<b_2<?>, Object> values, Map<b_2<?>, c_2> priorities) {
        this.values = values;
        this.priorities = priorities;
    }

    /** An unmodifiable copy of the bundle. */
    public static w0_2 A(w0_2 bundle) {
        return new w0_2(Collections.unmodifiableMap(new LinkedHashMap<>(bundle.values)),
                Collections.unmodifiableMap(new LinkedHashMap<>(bundle.priorities)));
    }
}
