// Plain stand-in for the device camera library (CameraX): replaces its surface result consumer.
package a1;

import u.f_2;

/** Receives the result of providing a surface. */
public interface a_2 {
    void b(f_2 result);
}
