/*
 * Wraps android.util.Base64 with NO_WRAP so the encoded image text has no line breaks; the private
 * constructor prevents instances.
 */
package util;

import android.util.Base64;

/**
 * Base64 text of bytes, as the recognition service expects in its "image" field.
 */
public final class Base64Util {

    private Base64Util() {
    }

    /** Standard Base64 on one line, with padding. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
