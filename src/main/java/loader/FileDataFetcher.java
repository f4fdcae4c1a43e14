package loader;

import java.io.File;
import java.util.Objects;

import o3.v_2;

/** A resource that simply holds a {@link File}. */
public class FileDataFetcher implements v_2 {
  /**
   * Typed as Object, but it only ever holds the non-null File given to the constructor.
   */
  public final Object file;

  public FileDataFetcher(File file) {
    Objects.requireNonNull(file, "Argument must not be null");
    this.file = file;
  }

  @Override
  public void c() {
    // Do nothing.
  }

  @Override
  public Class b() {
    return file.getClass();
  }

  @Override
  public final Object get() {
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
