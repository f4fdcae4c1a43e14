/*
 * Checks how ImageAssets and TypefaceCache take state from a Drawable.Callback. A View supplies
 * the context, delegate, asset map and assets, while a callback that is not a View leaves them
 * null or empty. The folder name gains a trailing slash unless it is empty, and updateBitmap
 * stores the bitmap on the matching asset.
 */
package cache;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LottieCacheTest {
    @Test
    public void imageAssetsAndTypefaceCacheNeedAView() {
        Context c = RuntimeEnvironment.getApplication();
        View v = new View(c);
        LottieImageAsset asset = new LottieImageAsset(4, 4, "img_0", "img_0.png", "images/");
        Map<String, LottieImageAsset> map = new HashMap<>();
        map.put("img_0", asset);
        ImageAssetDelegate delegate = a -> null;
        ImageAssets ia = new ImageAssets(v, "images", delegate, map);
        // "images" gains a trailing slash, "img/" is kept as is, and "" stays empty.
        assertEquals("images/", ia.imageFolder);
        assertSame(delegate, ia.delegate);
        assertSame(c, ia.context);
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // updateBitmap returns the bitmap it was given and sets it on the asset looked up by id.
        assertSame(b, ia.updateBitmap("img_0", b));
        assertSame(b, asset.getBitmap());
        assertEquals("img/", new ImageAssets(v, "img/", delegate, map).imageFolder);
        assertEquals("", new ImageAssets(v, "", delegate, map).imageFolder);
        Drawable.Callback layer = new LayerDrawable(new Drawable[0]);
        // LayerDrawable is a Drawable.Callback but not a View, so no context can be taken from it.
        ImageAssets detached = new ImageAssets(layer, "images", delegate, map);
        assertEquals("images/", detached.imageFolder);
        assertNull(detached.delegate);
        assertNull(detached.context);
        assertTrue(detached.imageAssetMap.isEmpty());

        assertSame(c.getAssets(), new TypefaceCache(v).assets);
        assertNull(new TypefaceCache(layer).assets);
    }
}
