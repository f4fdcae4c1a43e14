// Plain stand-in for the device camera library (CameraX): replaces its image capture use case.
package u;

import java.io.File;
import java.util.concurrent.Executor;

/** Image capture with the executors its saving work and the app's callbacks run on. */
public class s0_2 {
    /** Runs the writing of images to files. */
    public final Executor n;
    /** Runs the app's save callbacks. */
    public final Executor F;

    public s0_2(Executor ioExecutor, Executor callbackExecutor) {
        n = ioExecutor;
        F = callbackExecutor;
    }

    /** Where a captured image is saved; a null file saves nothing. */
    public static class OutputOptions {
        /**
         * Only a file here; CameraX's output options can also target MediaStore or an
         * OutputStream.
         */
        public final File a;

        public OutputOptions(File destination) {
            a = destination;
        }
    }

    /** A capture request; {@code e} is the callback that receives the captured image. */
    public static class g_2 {
        public final Object e;

        public g_2(Object callback) {
            e = callback;
        }
    }
}
