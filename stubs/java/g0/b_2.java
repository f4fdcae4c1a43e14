// Plain stand-in for the device camera library (CameraX): replaces its callback-to-future adapter.
package g0;

public final class b_2 {
    /** Completes its future {@code a} from callback code. */
    public static class a_2 {
        public final a8.a_2 a = new a8.a_2();

        public boolean b(Object value) {
            return a.set(value);
        }

        public boolean c(Throwable error) {
            return a.setException(error);
        }
    }
}
