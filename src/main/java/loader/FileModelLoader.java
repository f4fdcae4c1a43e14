package loader;

import java.io.File;

import m3.h_2;
import m3.j_2;

import o3.v_2;

/**
 * Turns a {@link File} into a resource that holds the same file.
 */
public class FileModelLoader implements j_2 {
  @Override
  public v_2 a(Object model, int width, int height, h_2 options) {
    File file = (File) model;
    return new FileDataFetcher(file);
  }

  /**
   * Accepts every model, yet a() casts to File, so only File models may be passed.
   */
  @Override
  public boolean b(Object model, h_2 options) {
    return true;
  }
}
