/*
 * Starts with empty typeface maps, one keyed by name and one by a MutablePair key, plus a default
 * font extension of ".ttf". It also holds the AssetManager that fonts are read from, taken from
 * the View's context.
 */
package cache;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
  public final MutablePair<String> lruCache = new MutablePair<>();
  public final Map<MutablePair<String>, Typeface> typefacesByKey = new HashMap<>();
  public final Map<String, Typeface> typefacesByName = new HashMap<>();
  public final AssetManager assets;
  public String fontExtension = ".ttf";

  public TypefaceCache(Drawable.Callback callback) {
    // Without a view there is no context to read the font assets from.
    if (!(callback instanceof View)) {

      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      // assets is final, so it has to be set on both paths; null here marks that no View context
      // was available.
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }
}
