// Plain stand-in for the device camera library (CameraX): replaces its preview view.
package androidx.camera.view;

import u.x1_2;

/** Holds the preview's surface provider and the surface request it last received. */
public class PreviewView {
    /** The surface provider in use. */
    public PreviewView$a h;
    /** The latest surface request, or null. */
    public x1_2 i;
}
