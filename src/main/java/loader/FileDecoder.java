/*
 * Passes the File model straight through as a FileResource. It never reads the file and ignores
 * the requested width, height and options.
 */
package loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Turns a {@link File} into a resource that holds the same file.
 */
public class FileDecoder implements ResourceDecoder<File, File> {
  @Override
  public Resource<File> decode(File model, int width, int height, Options options) {
    return new FileResource(model);
  }

  /**
   * Accepts every File model.
   */
  @Override
  public boolean handles(File model, Options options) {
    return true;
  }
}
