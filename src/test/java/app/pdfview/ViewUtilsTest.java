/*
 * Worked-value tests for the ViewUtils helpers. They cover colour interpolation, the RSS barcode
 * value cross-checked against ZXing's RSSUtils, binomial coefficients, camera rotation arithmetic
 * and error mapping, map capacity, clamping, distance, rounding, dp/sp conversion, animator
 * grouping, singleton maps and lifecycle-bound coroutine scopes. Each expectation is a concrete
 * number, so a formula change shows up as a specific mismatch.
 */
package app.pdfview;

import static org.junit.Assert.*;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import androidx.lifecycle.*;
import cameracompat.CameraAccessFailure;
import com.google.zxing.oned.rss.RSSUtils;
import java.util.*;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    @Test
    public void colourInterpolationInLinearSpace() {
        // Equal endpoints return the input unchanged at any fraction, alpha included.
        assertEquals(0x12345678, ViewUtils.evaluateColor(0.3f, 0x12345678, 0x12345678));
        assertEquals(0xFF000000, ViewUtils.evaluateColor(0f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0xFFFFFFFF, ViewUtils.evaluateColor(1f, 0xFF000000, 0xFFFFFFFF));
        // The midpoint of black and white is 0xBC, not 0x7F, because channels are blended in
        // linear light and then converted back.
        assertEquals(0xFFBCBCBC, ViewUtils.evaluateColor(0.5f, 0xFF000000, 0xFFFFFFFF));
        // Alpha is blended linearly, so 0 to 0xFF at 0.5 gives 0x80, while the colour channels
        // stay 0.
        assertEquals(0x80000000, ViewUtils.evaluateColor(0.5f, 0, 0xFF000000));
    }

    @Test
    public void rssValueMatchesZxingAndCombinations() {
        // C(5,2) = 10, C(10,3) = 120, and C(n,0) = 1.
        assertEquals(10, ViewUtils.combinations(5, 2));
        assertEquals(120, ViewUtils.combinations(10, 3));
        assertEquals(1, ViewUtils.combinations(4, 0));
        for (int n = 0; n < 256; n++) {
            // Takes two bits of n per element, which enumerates all 256 four-element width
            // patterns with each width from 1 to 4.
            int[] w = {1 + (n & 3), 1 + (n >> 2 & 3), 1 + (n >> 4 & 3), 1 + (n >> 6)};
            for (int max = 2; max <= 4; max++) {
                // Checked against ZXing for both flag values across max widths 2 to 4.
                assertEquals(RSSUtils.getRSSvalue(w, max, true), ViewUtils.computeRssValue(w, max, true));
                assertEquals(RSSUtils.getRSSvalue(w, max, false), ViewUtils.computeRssValue(w, max, false));
            }
        }
    }

    @Test
    public void rotationsAndCameraErrors() {
        // The expected values fit (second − first) mod 360 when the flag is true, e.g. 90 − 270 →
        // 180 and 0 − 90 → 270, and (first + second) mod 360 when false, e.g. 270 + 90 → 0.
        assertEquals(180, ViewUtils.getRelativeImageRotation(270, 90, true));
        assertEquals(0, ViewUtils.getRelativeImageRotation(270, 90, false));
        assertEquals(270, ViewUtils.getRelativeImageRotation(90, 0, true));
        int[] degrees = {0, 90, 180, 270};
        // Surface rotations 0–3 map to 0, 90, 180 and 270 degrees, and anything else throws.
        for (int r = 0; r < 4; r++) assertEquals(degrees[r], ViewUtils.surfaceRotationToDegrees(r));
        assertThrows(IllegalArgumentException.class, () -> ViewUtils.surfaceRotationToDegrees(4));
        // Pairs of failure reason and expected internal code: 1–5 keep their value, 10001 becomes
        // 6, and unknown reasons such as 0 and 7 become 0. The original failure is kept as the
        // cause.
        int[][] codes = {{1, 1}, {2, 2}, {3, 3}, {4, 4}, {5, 5}, {10001, 6}, {0, 0}, {7, 0}};
        for (int[] c : codes) {
            CameraAccessFailure f = new CameraAccessFailure(c[0]);
            assertEquals(c[1], ViewUtils.internalType(f).errorCode);
            assertSame(f, ViewUtils.internalType(f).getCause());
        }
    }

    @Test
    public void numbersAndUnits() {
        // Sizing follows a 0.75 load factor: below 3 add one, otherwise size / 0.75 + 1, e.g. 12 →
        // 17. Negatives pass through, and 2^30 saturates at Integer.MAX_VALUE.
        assertEquals(-1, ViewUtils.mapCapacity(-1));
        assertEquals(3, ViewUtils.mapCapacity(2));
        assertEquals(5, ViewUtils.mapCapacity(3));
        assertEquals(17, ViewUtils.mapCapacity(12));
        assertEquals(Integer.MAX_VALUE, ViewUtils.mapCapacity(1 << 30));
        assertEquals(1, ViewUtils.clamp(0, 1, 3));
        assertEquals(2, ViewUtils.clamp(2, 1, 3));
        assertEquals(3, ViewUtils.clamp(9, 1, 3));
        assertEquals(5f, ViewUtils.distance(1f, 1f, 4f, 5f), 1e-6);
        assertEquals(5f, ViewUtils.distance(-1, -1, 2, 3), 1e-6);
        // Halves round away from zero, so -2.5 → -3, unlike Math.round, which gives -2.
        assertEquals(3, ViewUtils.round(2.5f));
        assertEquals(-3, ViewUtils.round(-2.5f));
        assertEquals(1, ViewUtils.round(1.4f));
        Context c = RuntimeEnvironment.getApplication();
        // xhdpi is density 2, so 10.3 dp → 20.6 → 21 px. At the default font scale sp matches dp,
        // so 10 sp → 20.
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(21, ViewUtils.dpToPx(c, 10.3f));
        assertEquals(20, ViewUtils.spToPx(c, 10f));
        RuntimeEnvironment.setQualifiers("420dpi");
        assertEquals(30, ViewUtils.dpToPx(c, 10f));
        assertEquals(26, ViewUtils.spToPx(c, 10f));
    }

    @Test
    public void animatorsMapsAndLifecycleScope() {
        ValueAnimator a = ValueAnimator.ofInt(0, 1).setDuration(100);
        ValueAnimator b = ValueAnimator.ofInt(0, 1).setDuration(50);
        b.setStartDelay(200);
        List<Object> list = new ArrayList<>(Arrays.asList(a, b));
        AnimatorSet set = new AnimatorSet();
        ViewUtils.playTogether(set, list);
        // After the call the set holds three animators. The list's first element lasts 250 ms, the
        // latest end time among the inputs (200 ms delay + 50 ms).
        assertEquals(3, set.getChildAnimations().size());
        assertEquals(250, ((ValueAnimator) list.get(0)).getDuration());

        Map<String, Integer> m = new HashMap<>();
        m.put("a", 1);
        // A one-entry map comes back equal, a larger map is cut to a single entry, and an empty
        // map throws NoSuchElementException.
        assertEquals(m, ViewUtils.toSingletonMap(m));
        m.put("b", 2);
        assertEquals(1, ViewUtils.toSingletonMap(m).size());
        assertThrows(NoSuchElementException.class, () -> ViewUtils.toSingletonMap(new HashMap<>()));

        // The array lets the owner lambda return a registry created after it, since the registry's
        // constructor needs the owner.
        LifecycleRegistry[] r = {null};
        LifecycleOwner owner = () -> r[0];
        r[0] = new LifecycleRegistry(owner);
        r[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        LifecycleCoroutineScope scope = ViewUtils.getLifecycleScope(owner);
        // The same owner gets back the cached scope.
        assertSame(scope, ViewUtils.getLifecycleScope(owner));
        assertTrue(JobKt.isActive(scope.getCoroutineContext()));
        r[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Reaching DESTROYED cancels the scope's job.
        assertFalse(JobKt.isActive(scope.getCoroutineContext()));
    }
}
