/*
 * Holds the image folder, delegate, image asset map and Android context that image lookups need,
 * and lets a bitmap be attached to an asset by id. The constructor adopts the given map and
 * delegate only when the callback is a View. Otherwise it keeps an empty map, a null context and a
 * null delegate. updateBitmap serializes its writes through one lock that every instance shares.
 */
package cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class ImageAssets {

  /**
   * Static, so bitmap updates from all instances are serialized against each other, not just
   * within one object.
   */
  public static final Object bitmapHashLock = new Object();
  public final String imageFolder;
  public ImageAssetDelegate delegate;
  public final Map<String, LottieImageAsset> imageAssetMap;
  public final Context context;

  public ImageAssets(
      Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate,
      Map<String, LottieImageAsset> imageAssetMap) {
    // Make sure the folder path ends with a separator.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      // For example "images" becomes "images/"; a null or empty folder stays as given, because
      // isEmpty is checked before charAt runs.
      imagesFolder += '/';
    }
    this.imageFolder = imagesFolder;

    if (!(callback instanceof View)) {

      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      this.imageAssetMap = new HashMap<>();
      context = null;
      return;
    }

    context = ((View) callback).getContext();
    this.imageAssetMap = imageAssetMap;
    this.delegate = delegate;
  }

  /**
   * The id must already be a key of imageAssetMap, which holds only in the View case where the
   * passed map is kept; the same bitmap is returned.
   */
  public final Bitmap updateBitmap(String id, Bitmap bitmap) {
    synchronized (bitmapHashLock) {
      LottieImageAsset imageAsset = imageAssetMap.get(id);
      imageAsset.setBitmap(bitmap);
      return bitmap;
    }
  }
}
