// Plain stand-in for the device camera library (CameraX): replaces its mutable options bundle.
package v;

import java.util.LinkedHashMap;

/** An options bundle that options can be put into. */
public class s0_2 extends w0_2 {
    private s0_2() {
        super(new LinkedHashMap<>(), new LinkedHashMap<>());
    }

    /** A new, empty bundle. */
    public static s0_2 B() {
        return new s0_2();
    }

    /** Puts the option's value with the given priority. */
    public void D(b_2<?> option, c_2 priority, Object value) {
        values.put(option, value);
        priorities.put(option, priority);
    }
}
