// Plain stand-in for the device camera library (CameraX): replaces its observable's notifier.
package u;

/** Tells observers about the object it belongs to ({@code this$0}). */
public class p1_2$b {
    public final Object this$0;

    public p1_2$b(Object owner) {
        this$0 = owner;
    }
}
