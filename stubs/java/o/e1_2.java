// Plain stand-in for the device camera library (CameraX): replaces its synchronized capture session.
package o;

import java.util.LinkedHashSet;
import java.util.Set;

/** A capture session kept in a repository, with a callback told when a session has closed. */
public class e1_2 implements a1_2 {
    public final Repository b;
    public final StateCallback f;

    public e1_2(Repository repository, StateCallback callback) {
        b = repository;
        f = callback;
    }

    /** The sessions of a camera; both sets change under the lock {@code b}. */
    public static class Repository {
        public final Object b = new Object();
        /** Open sessions. */
        public final Set<e1_2> c = new LinkedHashSet<>();
        /** Sessions being closed. */
        public final Set<e1_2> d = new LinkedHashSet<>();
    }

    public interface StateCallback {
        /** The session has closed. */
        void m(a1_2 session);
    }
}
