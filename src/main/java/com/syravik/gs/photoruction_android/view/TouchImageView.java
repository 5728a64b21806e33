/*
 * Draws an image through a matrix built from two parts: a base matrix that fits the drawable
 * inside the view, and a zoom matrix that holds the user's scale and pan and is applied after it.
 * The gesture detectors feed pinch, double tap and drag into zoomBy or into the zoom matrix. Each
 * change is clamped by fixTranslation and pushed to the view by applyMatrix. A new drawable or a
 * size change resets both parts, and onDraw reports the first draw of a drawable to an optional
 * listener.
 */
package com.syravik.gs.photoruction_android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image and lets the user zoom (pinch or double tap, 1x to 4x) and pan
 * it. A single tap is reported as a click.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    /**
     * Told whether the first draw of an image set with setImageDrawable(drawable, listener)
     * succeeded, for example failed on a bitmap too large for the canvas.
     */
    public interface OnDrawingListener {
        void onSuccess();

        void onFail(RuntimeException e);
    }

    /**
     * Called after every touch event the view handled.
     */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    /**
     * Fit of the drawable into the view; it stays the identity while the drawable or the view has
     * no size.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied on top of baseMatrix in screen coordinates.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Total zoom factor held in zoomMatrix, kept between 1 and MAX_SCALE by zoomBy.
     */
    private float currentScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnDrawingListener drawingListener;
    private OnTouchImageViewListener touchListener;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only decides how the image is drawn when the scale type is MATRIX.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // performClick runs the view's click listener, so a tap that is neither a double
                // tap nor a drag counts as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in goes back to fit; fitted zooms to twice the size at the tap.
                if (isZoomed()) {
                    resetZoom();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isZoomed()) {
                    // Scroll distances are the old position minus the new one, so they are negated
                    // to move the image with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.touchListener = listener;
    }

    public boolean isZoomed() {
        return currentScale > 1f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor may set an image before this class's fields exist.
        if (zoomMatrix != null) {
            resetZoom();
        }
    }

    /**
     * The listener hears once, after the first draw of this drawable.
     */
    public void setImageDrawable(Drawable drawable, OnDrawingListener listener) {
        this.drawingListener = listener;
        setImageDrawable(drawable);
        // invalidate asks for a draw even when the same drawable is set again, so the listener
        // still gets an answer.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The listener is read once and cleared before it is called, so it hears about only one
        // draw, whether it succeeded or failed.
        OnDrawingListener listener = drawingListener;
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            drawingListener = null;
            if (listener != null) {
                listener.onFail(e);
                return;
            }
            // Without a listener, the draw error propagates unchanged.
            throw e;
        }
        if (listener != null) {
            drawingListener = null;
            listener.onSuccess();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so a resize such as a rotation drops any zoom and pan.
        resetZoom();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (touchListener != null) {
            touchListener.onMove();
        }
        // Returning true keeps the rest of each gesture coming to this view. onMove fires for
        // every event, even a plain tap.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The scale is clamped to 1..4. At 3x a factor of 2 gives 4 and applies 4/3, while at 1x a
        // pinch of 0.8 gives 1 and applies nothing.
        float newScale = Math.max(1f, Math.min(MAX_SCALE, currentScale * factor));
        float applied = newScale / currentScale;
        currentScale = newScale;
        // Scaling around the focus keeps the point between the fingers, or under the tap, in
        // place.
        zoomMatrix.postScale(applied, applied, focusX, focusY);
        fixTranslation();
        applyMatrix();
    }

    private void resetZoom() {
        currentScale = 1f;
        zoomMatrix.reset();
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Fit the image inside the view, centred.
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 2000x1000 image in a 1000x1000 view scales by 0.5
            // to 1000x500 and moves 250 down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed image covering the view: it never leaves a gap at an edge it could fill.
     */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        m.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            // A side no larger than the view is centred: a width of 800 at left 50 in a 1000-wide
            // view moves by 100 - 50 = 50.
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            // A larger side is pulled back only at the edge that shows a gap, left or right.
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
