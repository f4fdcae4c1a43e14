package cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import g3.c_2;

import java.util.HashMap;
import java.util.Map;

import u2.b_2;
import u2.m_2;

public class ImageAssets {

  public static final Object bitmapHashLock = new Object();
  public final String imageFolder;
  public b_2 delegate;
  public final Map<String, m_2> imageAssetMap;
  public final Context context;

  public ImageAssets(
      Drawable.Callback callback, String imagesFolder, b_2 delegate,
      Map<String, m_2> imageAssetMap) {
    // Make sure the folder path ends with a separator.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      // The trailing slash lets callers join folder and file name directly, e.g. "images" becomes
      // "images/"; empty or null folders stay unchanged.
      imagesFolder += '/';
    }
    this.imageFolder = imagesFolder;

    if (!(callback instanceof View)) {

      c_2.a("LottieDrawable must be inside of a view for images to work.");
      // An empty map stands in for the given one, so lookups never hit a null map; the delegate
      // also stays null on this path.
      this.imageAssetMap = new HashMap<>();
      context = null;
      return;
    }

    context = ((View) callback).getContext();
    this.imageAssetMap = imageAssetMap;
    this.delegate = delegate;
  }

  /**
   * The lock is static, so bitmap writes from all instances are serialized; the id must already be
   * in the map or imageAsset is null.
   */
  public final Bitmap updateBitmap(String id, Bitmap bitmap) {
    synchronized (bitmapHashLock) {
      m_2 imageAsset = imageAssetMap.get(id);
      imageAsset.e = bitmap;
      return bitmap;
    }
  }
}
