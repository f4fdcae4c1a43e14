// Plain stand-in for the device camera library (CameraX): replaces its capture request config.
package v;

import java.util.ArrayList;
import java.util.List;

/** One capture request: template, whether it uses the repeating surface, options and callbacks. */
public class t_2 {
    public final int templateType;
    public final boolean useRepeatingSurface;
    public final List<n.a_2> options;
    public final List<CaptureCallback> callbacks;

    public t_2(int templateType, boolean useRepeatingSurface, List<n.a_2> options,
            List<CaptureCallback> callbacks) {
        this.templateType = templateType;
        this.useRepeatingSurface = useRepeatingSurface;
        this.options = options;
        this.callbacks = callbacks;
    }

    /** Builder: {@code c} is the template type, {@code e} the repeating-surface flag. */
    public static class a_2 {
        /**
         * Defaults to 0 here, unlike CameraX, whose builder starts with no template type (-1).
         */
        public int c;
        public boolean e;
        private final List<n.a_2> options = new ArrayList<>();
        private final List<CaptureCallback> callbacks = new ArrayList<>();

        /** Adds capture options. */
        public void c(n.a_2 config) {
            // Kept as a list of separate configs here, whereas CameraX merges them into one
            // options bundle.
            options.add(config);
        }

        /** Adds a callback for the capture. */
        public void b(CaptureCallback callback) {
            callbacks.add(callback);
        }

        /** Builds the request. */
        public t_2 d() {
            return new t_2(c, e, new ArrayList<>(options), new ArrayList<>(callbacks));
        }
    }
}
