// Stands in for chrisbanes' PhotoView 2.x (com.github.chrisbanes:PhotoView, not served).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows its drawable fitted to the view; pinching zooms (up to MAX_SCALE), dragging pans a zoomed
 * image within its edges, and a double tap returns to the fitted view.
 */
public class PhotoView extends ImageView {
    /**
     * Zoom is capped at 4x with no setter. The library defaults to a 3x maximum and lets callers
     * change the minimum, medium and maximum scales.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = scaleOf(zoom);
                float wanted = Math.max(1f, Math.min(MAX_SCALE, current * detector.getScaleFactor()));
                zoom.postScale(wanted / current, wanted / current, detector.getFocusX(), detector.getFocusY());
                update();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                zoom.postTranslate(-dx, -dy);
                update();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom.reset();
                update();
                return true;
            }
        });
    }

    private static float scaleOf(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (gestureDetector != null) {
            zoom.reset();
            update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    /** Fits the drawable to the view, applies the zoom, and keeps the result within the view. */
    private void update() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            setImageMatrix(zoom);
            return;
        }
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        Matrix shown = new Matrix();
        shown.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), view, Matrix.ScaleToFit.CENTER);
        shown.postConcat(zoom);
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        shown.mapRect(image);
        float dx = image.width() <= view.width() ? view.centerX() - image.centerX()
                : Math.max(view.right - image.right, Math.min(view.left - image.left, 0));
        float dy = image.height() <= view.height() ? view.centerY() - image.centerY()
                : Math.max(view.bottom - image.bottom, Math.min(view.top - image.top, 0));
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        setImageMatrix(shown);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null && scaleOf(zoom) > 1f) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
