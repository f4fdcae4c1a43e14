/*
 * Draws a stroked circle centred in the view with one shared paint, and moves the view so that a
 * tap point becomes its centre. The two result methods post their change to the view's thread, so
 * they may come from a worker thread while startFocus runs on the main thread.
 */
package com.ralrobex.scanlibrary.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.menu.PaintFactory;

/**
 * Focus ring of the recognition screen: shown grey where the photo area was tapped, green when
 * focusing succeeded, hidden when it failed. The result methods may be called from any thread.
 */
public class FocusImageView extends View {
    private final Paint paint = (Paint) PaintFactory.INSTANCE.invoke();
    /**
     * Read once at construction, before any result turns the paint green, so startFocus can
     * restore it.
     */
    private final int idleColor = paint.getColor();

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the ring, in its idle colour, centred on (x, y) of the parent. */
    public void startFocus(float x, float y) {
        // Centres the view on the tap: a view 100 px wide tapped at x 300 gets its left edge at
        // 250.
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        paint.setColor(idleColor);
        setVisibility(VISIBLE);
        invalidate();
    }

    public void onFocusSuccess() {
        post(() -> {
            paint.setColor(Color.GREEN);
            invalidate();
        });
    }

    public void onFocusFailed() {
        post(() -> setVisibility(INVISIBLE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the smaller side less the stroke width keeps the stroke inside the view: 80 px with
        // a stroke of 4 gives radius 36.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
