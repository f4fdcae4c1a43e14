// Plain stand-in for the device camera library (CameraX): replaces its image saver.
package u;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/** Saves a captured image to its destination and reports to the app's callback on {@code d}. */
public class g1_2 implements Runnable {
    public final e1_2 image;
    public final s0_2.OutputOptions c;
    public final int rotationDegrees;
    public final int jpegQuality;
    public final Executor d;
    public final Callback callback;

    public g1_2(e1_2 image, s0_2.OutputOptions options, int rotationDegrees, int jpegQuality,
            Executor callbackExecutor, Callback callback) {
        this.image = image;
        this.c = options;
        this.rotationDegrees = rotationDegrees;
        this.jpegQuality = jpegQuality;
        this.d = callbackExecutor;
        this.callback = callback;
    }

    /** Writes the JPEG bytes as they are; with no destination nothing is written. */
    @Override
    public void run() {
        // rotationDegrees and jpegQuality go unused here; CameraX's saver records the rotation as
        // EXIF orientation and can re-encode at that quality.
        if (c.a != null) {
            try (FileOutputStream out = new FileOutputStream(c.a)) {
                out.write(image.a);
            } catch (IOException e) {
                b(b_2.FILE_IO_FAILED, "Failed to write destination file.", e);
                return;
            }
        }
        d.execute(new o.i_2(this, null, 6));
    }

    /** Copies the file's bytes to the stream. */
    public void a(File source, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }

    /** Reports a failed save to the callback on {@code d}. */
    public void b(b_2 error, String message, Throwable cause) {
        d.execute(() -> callback.b(error, message, cause));
    }

    public enum b_2 {
        FILE_IO_FAILED
    }

    /** The app's callback: the image was saved to a file, or saving failed. */
    public interface Callback {
        void a(File saved);

        void b(b_2 error, String message, Throwable cause);
    }
}
