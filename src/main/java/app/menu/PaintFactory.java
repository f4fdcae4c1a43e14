package app.menu;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Paint工厂
 */
public final class PaintFactory extends Lambda implements Function0 {

    /**
     * Shared instance; each call to invoke still returns a new Paint, so callers may change theirs
     * freely.
     */
    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffcecece"));
        // Draws a 5 px antialiased outline, not filled shapes.
        paint.setStrokeWidth(5.0F);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
