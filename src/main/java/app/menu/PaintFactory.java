package app.menu;

import android.graphics.Color;
import android.graphics.Paint;

import functions.NoArgFunction;
import lambdas.BaseLambda;

/**
 * Paint工厂
 */
public final class PaintFactory extends BaseLambda implements NoArgFunction {

    /**
     * Shared instance; each call to create still returns a new Paint, so callers may change theirs
     * freely.
     */
    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        super(0);
    }

    @Override
    public Object create() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffcecece"));
        // Draws a 5 px antialiased outline, not filled shapes.
        paint.setStrokeWidth(5.0F);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
