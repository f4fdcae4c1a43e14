/*
 * Wraps a non-null File as a Glide resource. get returns the same instance, recycle frees nothing,
 * and the resource class is the file's runtime class.
 */
package loader;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

/** A resource that simply holds a {@link File}. */
public class FileResource implements Resource<File> {
  public final File file;

  public FileResource(File file) {
    // Failing here with NullPointerException guarantees get never returns null.
    Objects.requireNonNull(file, "Argument must not be null");
    this.file = file;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<File> getResourceClass() {
    return (Class<File>) file.getClass();
  }

  @Override
  public final File get() {
    return file;
  }

  /**
   * Reports a fixed size of 1, whatever the file length.
   */
  @Override
  public final int getSize() {
    return 1;
  }
}
