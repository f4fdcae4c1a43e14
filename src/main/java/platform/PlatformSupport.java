/*
 * Exposes one shared INSTANCE whose addSuppressed forwards to Throwable.addSuppressed on the
 * cause.
 */
package platform;

/**
 * Platform-dependent operations.
 */
public class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    /** Records exception as suppressed by cause. */
    public void addSuppressed(Throwable cause, Throwable exception) {
        // Throwable rejects a null exception and a throwable suppressing itself, so such calls
        // throw here.
        cause.addSuppressed(exception);
    }
}
