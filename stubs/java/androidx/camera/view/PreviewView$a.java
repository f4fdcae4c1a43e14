// Plain stand-in for the device camera library (CameraX): replaces its preview view's surface provider.
package androidx.camera.view;

import u.x1_2;

/** Surface provider of a preview view ({@code this$0}). */
public class PreviewView$a {
    public final PreviewView this$0;

    public PreviewView$a(PreviewView view) {
        this$0 = view;
    }

    /** Takes a surface request for the view. */
    public void a(x1_2 request) {
        // This only stores the request; CameraX's preview view also provides it a surface.
        this$0.i = request;
    }
}
