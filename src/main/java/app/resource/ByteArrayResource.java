/*
 * Wraps a non-null byte array as a Glide Resource, handing back that same array from get and
 * reporting its length in bytes as the resource size.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {

    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Fails at construction with NullPointerException, so get and getSize never see null.
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {

    }

    @Override
    public int getSize() {
        return data.length;
    }
}
