/*
 * Reads a whole file into memory by copying 8 KB chunks into a growing buffer. A missing file
 * surfaces as the checked FileNotFoundException, and any other I/O failure is wrapped in
 * RuntimeException.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * File helpers for the recognition requests.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** All bytes of the file; a read error after opening is thrown unchecked. */
    public static byte[] readFileByBytes(String path) throws FileNotFoundException {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so without this clause the next
            // catch would wrap it unchecked.
            throw e;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
