package cache;

import ae.f_2;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import g3.c_2;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
  public final f_2 lruCache = new f_2(3);
  public final Map<f_2, Typeface> typefacesByKey = new HashMap<>();
  public final Map<String, Typeface> typefacesByName = new HashMap<>();
  public final AssetManager assets;
  public String fontExtension = ".ttf";

  /**
   * Fonts can only be read through a View's context; any other callback leaves assets null, so
   * later font reads must allow for a null AssetManager.
   */
  public TypefaceCache(Drawable.Callback callback) {
    // Without a view there is no context to read the font assets from.
    if (!(callback instanceof View)) {

      c_2.a("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
  }
}
