// Plain stand-in for the device camera library (CameraX): replaces its captured image.
package u;

/** A captured image: its JPEG bytes and its info. */
public class e1_2 {
    public final byte[] a;
    private final Info info;

    public e1_2(byte[] jpeg, int rotationDegrees) {
        a = jpeg;
        info = new Info(rotationDegrees);
    }

    public Info x() {
        return info;
    }

    public static class Info {
        private final int rotationDegrees;

        public Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        /** Rotation of the image in degrees. */
        public int d() {
            return rotationDegrees;
        }
    }
}
