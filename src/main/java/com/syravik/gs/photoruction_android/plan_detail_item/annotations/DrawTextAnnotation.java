/*
 * Places a text annotation at a touched point of the plan and lets it be edited, recolored and
 * dragged. Its state lives in textPaint: the anchor stickPoint in source coordinates, the text,
 * colors, font size and identifier. exportPaintObject returns textPaint's snapshot. Each onDraw
 * lays the text out with StaticLayout at the current zoom and stores its bounding box in view
 * coordinates in rect, which contains and editText use. The file-coordinate version of that box
 * goes on textPaint, and touchMove uses it to keep the text inside the image while dragging.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * The DrawTextAnnotation class represents a text annotation that can be edited by touch gestures.
 */
public final class DrawTextAnnotation extends BaseDrawAnnotation {
    /**
     * Only stored here; editText sets it before input is requested, and setEditing changes it.
     */
    private boolean editing;
    /**
     * Bounds of the last drawn text in view coordinates; it is empty until the first draw, so
     * contains reports false before then.
     */
    private RectF rect = new RectF();
    private PaintTextLayer textPaint;
    private String text;
    /**
     * Top-left anchor of the text in source-image coordinates, copied into textPaint whenever it
     * changes.
     */
    private PointF stickPoint;


    /**
     * Constructor to initialize the DrawTextAnnotation with general parameters.
     *
     * @param imageView The imageView to associate this annotation with.
     * @param color The color for the text.
     * @param font The font size for the text.
     */
    public DrawTextAnnotation(DrawAnnotationScaleImageView imageView, int color, float font) {
        super(imageView, color);
        this.textPaint = new PaintTextLayer(imageView.getContext(), imageView.getSWidth(), imageView.getSHeight());
        textPaint.setFontSize(font);
        // The font size is the unscaled size; the paint text size is set again from it, scaled, at
        // every draw.
        textPaint.setTextSize(textPaint.getFontSize());
        textPaint.setTextColor(color);
        textPaint.setColor(color);
    }

    public DrawTextAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject) {
        super(imageView, paintObject);
        this.textPaint = new PaintTextLayer(imageView.getContext(), paintObject, imageView.getSWidth(), imageView.getSHeight());
        // Text and anchor are restored from the PaintObject through textPaint so onDraw can show
        // them right away.
        text = textPaint.getText();
        stickPoint = textPaint.getStickPoint();
    }

    @Override
    public void updateColor(ColorType colorType) {
        color = colorType.getColor();
        // Text color and paint color are both updated because drawText resets the paint color from
        // the text color.
        textPaint.setTextColor(color);
        textPaint.setColor(color);
        setModified(true);
        SubsamplingScaleImageView imageView = this.imageView.get();
        if (imageView != null) {
            imageView.invalidate();
        }
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.TEXT;
    }

    @Override
    public String getIdentifier() {
        // The identifier is read from textPaint, so setIdentifier writes both copies.
        return textPaint.getIdentifier();
    }

    @Override
    public void setIdentifier(String identifier) {
        super.setIdentifier(identifier);
        textPaint.setIdentifier(identifier);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        textPaint.setText(text);
        SubsamplingScaleImageView imageView = this.imageView.get();
        if (imageView != null) {
            imageView.invalidate();
        }
    }

    public float getCurrentTextSize() {
        SubsamplingScaleImageView imageView = this.imageView.get();
        if (imageView != null) {
            // The font size is multiplied by the view's current scale, so 40 at scale 0.5 draws 20
            // px text; without a view the raw size is returned.
            return textPaint.getFontSize() * imageView.getScale();
        } else {
            return textPaint.getFontSize();
        }
    }

    public void setTextSize(float size) {
        // Only the unscaled size changes; nothing is redrawn until the next invalidate.
        this.textPaint.setFontSize(size);
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    @Override
    public void touchDown(MotionEvent event) {
        if (event.getActionIndex() == 0) {
            DrawAnnotationScaleImageView imageView = this.imageView.get();
            // A touch on a selected annotation starts a drag from pointTouchStart, with a snapshot
            // of the prior state; otherwise the touch point becomes the new anchor.
            if (selected) {
                pointTouchStart = new PointF(event.getX(), event.getY());
                paintObjectOld = exportPaintObject();
            } else {
                vStart = new PointF(event.getX(), event.getY());
                if (imageView != null) {
                    this.stickPoint = imageView.viewToSourceCoord(vStart);
                    textPaint.setStickPoint(stickPoint);
                }
                isCreate = true;
            }
        } else {
            vStart = null;
        }
    }

    public void editText() {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        // Other annotations are deselected first, and paintObjectOld keeps the state from before
        // editing; the listener gets the top-left of the last drawn rect in view coordinates.
        imageView.deselectAll();
        setEditing(true);
        setModified(true);
        imageView.invalidate();

        PointF p = new PointF(rect.left, rect.top);
        paintObjectOld = exportPaintObject();
        imageView.getListener().shouldShowInputText(this, p);
    }

    @Override
    public boolean touchMove(MotionEvent event) {
        SubsamplingScaleImageView imageView = this.imageView.get();
        if (imageView == null) return false;
        int numberTouch = event.getPointerCount();
        if (numberTouch == 1) {
            if (isMoving()) {
                // Deltas are taken from the previous move event and pointTouchStart is updated
                // each time, so each step shifts the anchor only by the latest finger movement.
                float difX = event.getX() - pointTouchStart.x;
                float difY = event.getY() - pointTouchStart.y;
                PointF point = new PointF();
                imageView.sourceToViewCoord(stickPoint.x, stickPoint.y, point);
                pointTouchStart.set(event.getX(), event.getY());

                // The anchor is moved in view space and converted back, so the text follows the
                // finger at any zoom.
                stickPoint = imageView.viewToSourceCoord(point.x + difX, point.y + difY);
                // keep the text inside the image bounds
                if (stickPoint != null) {
                    stickPoint.set(Math.max(stickPoint.x, 0), Math.max(stickPoint.y, 0));
                    // This cap is applied after the floor at zero, so the text box stays inside
                    // the image: with a source width of 2000 and a box 300 wide, an x of 1900
                    // becomes 1700.
                    stickPoint.set(Math.min(stickPoint.x, imageView.getSWidth() - textPaint.getRect().width()),
                            Math.min(stickPoint.y, imageView.getSHeight() - textPaint.getRect().height()));
                }

                textPaint.setStickPoint(stickPoint);
                setModified(true);
                imageView.invalidate();
            }
            // A single finger is consumed even when nothing is moving; two or more fingers report
            // false.
            return true;
        }
        return false;
    }

    @Override
    public void touchEnd() {
        drawing = false;
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        // Only the drag anchor is cleared; the base touchEnd is not called.
        pointTouchStart = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView == null) {
            return;
        }
        // An unplaced or empty text draws nothing and leaves rect as it was last drawn.
        if (stickPoint != null && text != null && !text.isEmpty()) {
            drawText(canvas, imageView, stickPoint, text);
        }
    }

    @Override
    public PaintObject exportPaintObject() {
        // Delegates to textPaint, so the snapshots saved into paintObjectOld carry the text state.
        return textPaint.exportPaintObject();
    }

    @Override
    public boolean skipTouch() {
        return (drawingPaths != null && !drawing);
    }

    @Override
    public boolean isFinish() {
        return (!drawing && drawingPaths != null);
    }

    @Override
    public boolean contains(PointF point) {
        return rect.contains(point.x, point.y);
    }

    private void drawText(Canvas canvas, DrawAnnotationScaleImageView imageView, PointF stickPoint, String text) {
        PointF vStick = new PointF();
        imageView.sourceToViewCoord(stickPoint, vStick);
        // The wrap width is the distance from the anchor to the image's right edge in view pixels:
        // sWidth 2000, anchor x 1500 and scale 0.5 give 250, and it never goes below 0.
        int width = Math.max(0, (int) ((imageView.getSWidth() - stickPoint.x) * imageView.getScale()));

        // The paint takes the zoom-scaled size for layout, while the font size keeps the unscaled
        // value.
        this.textPaint.setTextSize(getCurrentTextSize());
        this.textPaint.setColor(this.textPaint.getTextColor());
        StaticLayout staticLayout = new StaticLayout(text, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

        //contains method of rect
        this.rect.top = vStick.y;
        this.rect.left = vStick.x;
        this.rect.bottom = vStick.y + staticLayout.getHeight();
        float widthLine = 0;
        // The box is as wide as the widest laid-out line and as tall as the whole layout.
        if (staticLayout.getLineCount() > 0) {
            for (int i = 0; i < staticLayout.getLineCount(); i++) {
                widthLine = Math.max(widthLine, staticLayout.getLineWidth(i));
            }
        }
        this.rect.right = vStick.x + widthLine;

        Rect myRect = new Rect();
        // The box is also converted to file coordinates and stored on textPaint, where touchMove
        // reads it for clamping.
        imageView.viewToFileRect(new Rect((int) this.rect.left, (int) this.rect.top, (int) this.rect.right, (int) this.rect.bottom), myRect);
        this.textPaint.setRect(new RectF(myRect));

        //draw
        canvas.save();
        // The layout draws at the origin, so the canvas is shifted to the anchor and then restored
        // so later drawing is not shifted.
        canvas.translate(vStick.x, vStick.y);
        staticLayout.draw(canvas);
        canvas.restore();

        if (selected) {
            // Selection draws filled handles with a radius of two stroke widths at the four
            // corners of the box, in a fixed highlight color.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FF00ABFF"));
            canvas.drawCircle(this.rect.left, this.rect.top, strokeWidth * 2, paint);
            canvas.drawCircle(this.rect.left, this.rect.top + this.rect.height(), strokeWidth * 2, paint);
            canvas.drawCircle(this.rect.left + this.rect.width(), this.rect.top, strokeWidth * 2, paint);
            canvas.drawCircle(this.rect.left + this.rect.width(), this.rect.top + this.rect.height(), strokeWidth * 2, paint);
        }
        // The popup is anchored at the top center of the text box.
        popupStickPoint.set(this.rect.left + this.rect.width() / 2, this.rect.top);
    }
}
