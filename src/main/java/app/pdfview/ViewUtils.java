/*
 * Collection of static helpers plus small interface implementations. It covers sRGB-to-linear
 * color blending, binomial counting and a width-sequence value built on it, and rounding, distance
 * and unit conversions. It also covers camera rotation arithmetic and error-code mapping, and lazy
 * creation of a lifecycle's coroutine scope. evaluateColor depends on toLinear and toSrgb, and
 * computeRssValue depends on combinations. Otherwise the statics share no state besides constant
 * arrays. Instances give no-op animation callbacks and create a new ConcurrentHashMap on each
 * createInstance call.
 */
package app.pdfview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import animation.ViewAnimationListener;

import camera.CameraLog;
import camera.CameraUnavailableError;

import cameracompat.CameraAccessFailure;

import com.xr.funxingshun.R;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import json.ConstructorLookup;
import json.InstanceFactory;

import platform.PlatformSupport;

import symbols.NamedMarker;

public class ViewUtils
        implements ViewAnimationListener, InstanceFactory {
    /**
     * Attribute id lists. A TypedArray obtained with one of them is indexed by position in the
     * list, so reordering entries shifts every index.
     */
    public static final int[] PDF_RENDERER_VIEW_ATTRS = {R.attr.pdfView_divider, R.attr.pdfView_engine, R.attr.pdfView_quality, R.attr.pdfView_showDivider};

    public static final Object CONDITION_FALSE = new NamedMarker("CONDITION_FALSE", 1);
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
    public static final int[] FRAGMENT_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] FRAGMENT_CONTAINER_VIEW_ATTRS = {android.R.attr.name, android.R.attr.tag};
    public static final int[] COLOR_STATE_LIST_ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] FONT_FAMILY_ATTRS = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_FAMILY_FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] GRADIENT_COLOR_ATTRS = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_COLOR_ITEM_ATTRS = {android.R.attr.color, android.R.attr.offset};

    public ViewUtils() {}

    /**
     * The lookup argument is ignored, so this behaves like the no-argument constructor.
     */
    public ViewUtils(ConstructorLookup lookup) {}

    /**
     * Maps a failure reason to an error code. Reasons 1 to 5 keep their value, 10001 becomes 6 and
     * any other reason becomes 0. The original failure is attached to the result.
     */
    public static CameraUnavailableError internalType(CameraAccessFailure failure) {
        int errorCode;
        int reason = failure.reason;
        if (reason == 1) {
            errorCode = 1;
        } else if (reason == 2) {
            errorCode = 2;
        } else if (reason == 3) {
            errorCode = 3;
        } else if (reason == 4) {
            errorCode = 4;
        } else if (reason != 5) {
            errorCode = reason != 10001 ? 0 : 6;
        } else {
            errorCode = 5;
        }
        return new CameraUnavailableError(errorCode, failure);
    }

    // Returns the lifecycle's cached scope, creating and registering one if none exists yet
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleCoroutineScopeImpl scope;
        MainCoroutineDispatcher mainDispatcher;
        do {
            // Reads the scope cached on the lifecycle and returns it when another call has already
            // installed one.
            scope = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
            if (scope != null) {
                return scope;
            }
            // The supervisor job keeps a failing child from cancelling the whole scope. The
            // immediate main dispatcher runs work at once when already on the main thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            mainDispatcher = Dispatchers.getMain();
            CoroutineContext context = job.plus(mainDispatcher.getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.getInternalScopeRef().compareAndSet(null, scope));
        // Only the call that installed the scope registers it, so registration happens once per
        // lifecycle.
        scope.register();
        return scope;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public Object createInstance() {
        return new ConcurrentHashMap<>();
    }

    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int rotationDegrees;
        if (isOppositeFacing) {
            // Opposite facing subtracts the destination rotation, with 360 added to keep the
            // result non-negative. For example, source 90 and destination 270 give (90 - 270 +
            // 360) % 360 = 180.
            rotationDegrees = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            // Same facing adds the two rotations. For example, 90 and 270 give 360 % 360 = 0.
            rotationDegrees = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        if (CameraLog.isDebugEnabled("CameraOrientationUtil")) {
            CameraLog.debug("CameraOrientationUtil", String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s", destRotationDegrees, sourceRotationDegrees, isOppositeFacing, rotationDegrees), null);
        }
        return rotationDegrees;
    }

    public static int round(float value) {
        // Rounds half away from zero by adding or subtracting 0.5 before truncation. For example,
        // 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2.
        return (int) (value + (value < 0.0f ? -0.5f : 0.5f));
    }

    public static final void addSuppressedSafely(Throwable e, Throwable exception) {
        // Skips the call when both arguments are the same throwable, so an exception is never
        // added as suppressed on itself.
        if (e != exception) {
            PlatformSupport.INSTANCE.addSuppressed(e, exception);
        }
    }

    // Interpolates two ARGB colors in linear color space
    public static int evaluateColor(float fraction, int startColor, int endColor) {
        // Equal colors return unchanged and skip the gamma conversions.
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha is not gamma-encoded, so it is interpolated directly while RGB goes through
        // toLinear.
        float startAlpha = ((startColor >> 24) & 0xFF) / 255f;
        float startRed = toLinear(((startColor >> 16) & 0xFF) / 255f);
        float startGreen = toLinear(((startColor >> 8) & 0xFF) / 255f);
        float startBlue = toLinear((startColor & 0xFF) / 255f);

        float endRed = toLinear(((endColor >> 16) & 0xFF) / 255f);
        float endGreen = toLinear(((endColor >> 8) & 0xFF) / 255f);
        float endBlue = toLinear((endColor & 0xFF) / 255f);

        float alpha = (((endColor >> 24) & 0xFF) / 255f - startAlpha) * fraction + startAlpha;
        float red = (endRed - startRed) * fraction + startRed;
        float green = (endGreen - startGreen) * fraction + startGreen;
        float blue = (endBlue - startBlue) * fraction + startBlue;

        // Converts back to sRGB. For example, halfway between black and white gives linear 0.5,
        // toSrgb 0.735 and 188 (0xBC) per channel.
        red = toSrgb(red) * 255f;
        green = toSrgb(green) * 255f;
        blue = toSrgb(blue) * 255f;

        // Each channel is rounded to 0..255 and shifted into ARGB order. An alpha of 255 sets the
        // sign bit, which is expected for packed colors.
        int alphaBits = Math.round(alpha * 255f) << 24;
        int argb = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
        return Math.round(blue) | argb;
    }

    // Combinatorial value of a sequence of element widths
    public static int computeRssValue(int[] widths, int maxWidth, boolean noNarrow) {
        // The total width is kept as remainingWidth and shrinks by each element's width as the
        // loop advances.
        int remainingWidth = 0;
        for (int width : widths) {
            remainingWidth += width;
        }
        int elements = widths.length;
        int bar = 0;
        int value = 0;
        int narrowMask = 0;
        // Walks every element except the last, whose width follows from the total. An empty or
        // single-element array returns 0.
        while (true) {
            int lastBar = elements - 1;
            if (bar >= lastBar) {
                return value;
            }
            int bit = 1 << bar;
            // narrowMask keeps a bit for each earlier element of width 1. The current element's
            // bit is cleared once a candidate width above 1 is tried.
            narrowMask |= bit;
            int elementWidth = 1;
            // For each width smaller than this element's actual width, adds the number of ways the
            // remaining elements could fill the remaining width.
            while (elementWidth < widths[bar]) {
                int rest = remainingWidth - elementWidth;
                int remainingElements = elements - bar;
                int freeElements = remainingElements - 2;
                int subValue = combinations(rest - 1, freeElements);
                // With noNarrow, subtracts the arrangements in which no element has width 1. This
                // applies only when no earlier element had width 1.
                if (noNarrow && narrowMask == 0) {
                    int others = remainingElements - 1;
                    if (rest - others >= others) {
                        subValue -= combinations(rest - remainingElements, freeElements);
                    }
                }
                // Removes arrangements in which some later element would exceed maxWidth. With
                // only one later element left, this is at most one arrangement.
                if (remainingElements - 1 > 1) {
                    int lessValue = 0;
                    for (int widest = rest - freeElements; widest > maxWidth; widest--) {
                        lessValue += combinations(rest - widest - 1, remainingElements - 3);
                    }
                    subValue -= (lastBar - bar) * lessValue;
                } else if (rest > maxWidth) {
                    subValue--;
                }
                value += subValue;
                elementWidth++;
                narrowMask &= ~bit;
            }
            remainingWidth -= elementWidth;
            bar++;
        }
    }

    // Initial hash map capacity for the expected number of entries
    public static final int mapCapacity(int expectedSize) {
        // Negative sizes are returned unchanged. Sizes below 3 get one extra slot, and larger
        // sizes are divided by the 0.75 load factor plus one. For example, 10 gives 14 and 2 gives
        // 3. Sizes of 1073741824 or more give Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            expectedSize = expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    /**
     * No check that from is at most to. If from exceeds to, values below from still return from.
     */
    public static int clamp(int value, int from, int to) {
        if (value < from) {
            return from;
        } else if (value > to) {
            return to;
        } else {
            return value;
        }
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // The differences are computed in double and only the root is narrowed to float.
        double dx = x1 - x2;
        double dy = y1 - y2;

        return (float) Math.sqrt(
                dy * dy + dx * dx
        );
    }

    public static float distance(int x1, int y1, int x2, int y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;

        return (float) Math.sqrt(
                dy * dy + dx * dx
        );
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // A density of exactly 2.625 is treated as 3.0. Adding 0.5 before truncation rounds
        // positive results to the nearest pixel, so 10 dp at density 2.625 gives 30 px.
        return (int) (dp * (density == 2.625 ? 3.0F : density) + 0.5F);
    }

    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity so the result follows the user's font scale, rounding the same way as
        // dpToPx.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /**
     * Converts the rotation constants 0 to 3 into 0, 90, 180 and 270 degrees. Any other value
     * throws IllegalArgumentException.
     */
    public static int surfaceRotationToDegrees(int rotation) {
        int degrees;
        if (rotation != 0) {
            if (rotation != 1) {
                if (rotation != 2) {
                    if (rotation != 3) {
                        throw new IllegalArgumentException(("Unsupported surface rotation: " +
                                rotation));
                    }
                    degrees = 270;
                } else {
                    degrees = 180;
                }
            } else {
                degrees = 90;
            }
        } else {
            degrees = 0;
        }
        return degrees;
    }

    public static final Map toSingletonMap(Map map) {
        // Takes the first entry in the map's iteration order. An empty map makes next throw
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        // The result is an immutable one-entry map.
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singleton;
    }

    // Binomial coefficient C(n, r), dividing while multiplying to keep intermediates small
    public static int combinations(int n, int r) {
        // The larger of r and n - r is cancelled by stopping the product at it, and the smaller is
        // divided out step by step.
        int minDenominator = n - r;
        int maxDenominator = r;
        if (minDenominator > maxDenominator) {
            int swap = minDenominator;
            minDenominator = maxDenominator;
            maxDenominator = swap;
        }
        int result = 1;
        int divisor = 1;
        // Each multiply is followed by at most one division, which keeps the partial product an
        // exact integer. For example, C(5, 2) goes 5, then 20 / 2 = 10.
        for (; n > maxDenominator; n--) {
            result *= n;
            if (divisor <= minDenominator) {
                result /= divisor;
                divisor++;
            }
        }
        // Finishes any divisions the product loop did not get to.
        for (; divisor <= minDenominator; divisor++) {
            result /= divisor;
        }
        return result;
    }

    // Adds a no-op animator spanning the longest child so the set lasts as long as all of them
    public static void playTogether(AnimatorSet animatorSet, List animators) {
        int size = animators.size();
        long totalDuration = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            // Each child's end time is its start delay plus its duration. For example, 250 ms with
            // a 100 ms delay ends at 350.
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator delayAnimator = ValueAnimator.ofInt(0, 0);
        delayAnimator.setDuration(totalDuration);
        // Inserts into the caller's list, so the list must be mutable and gains the extra
        // animator.
        animators.add(0, delayAnimator);
        animatorSet.playTogether(animators);
    }

    public static float toLinear(float value) {
        // sRGB decoding: values up to 0.04045 use the linear segment, and larger values use the
        // 2.4 power curve.
        if (value <= 0.04045F) {
            return value / 12.92f;
        }

        return (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
    }

    public static float toSrgb(float linear) {
        // sRGB encoding, the inverse of toLinear: values up to 0.0031308 are scaled by 12.92, and
        // larger values use the 1/2.4 power curve.
        if (linear <= 0.0031308F) {
            return 12.92f * linear;
        }
        return (float) (Math.pow(linear, 1 / 2.4f) * 1.055f - 0.055f);
    }
}
