/*
 * Draws an X-shaped cross annotation on a zoomable plan image, defined by two source-image points
 * that mark opposite corners of a box. Drawing, moving and scaling follow the same touch flow as
 * the other drag-drawn annotations. touchDown records the start, touchMove adds points after large
 * enough steps, and touchEnd keeps only the first and last point and saves them on paint. Both
 * hit-testing and drawing convert the two corners to view coordinates and derive the other two
 * corners from them, so the two strokes are the box's diagonals.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrawShapeCrossAnnotation extends BaseDrawAnnotation {
	/**
	 * Last accepted touch position in view coordinates, used to measure the minimum drag step
	 * before another point is added.
	 */
	private PointF vPrevious;

	public DrawShapeCrossAnnotation(DrawAnnotationScaleImageView imageView, PaintObject paintObject) {
		super(imageView, paintObject);
		init(imageView);
	}

	/**
	 * Creates a new cross with the given colour. Its stroke width comes from init.
	 */
	public DrawShapeCrossAnnotation(DrawAnnotationScaleImageView imageView, int color) {
		super(imageView, color);
		init(imageView);
		paint.setColor(color);
	}

	private void init(DrawAnnotationScaleImageView imageView) {
		DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
		int densityDpi = metrics.densityDpi;
		// Stroke width is densityDpi / 30. For example, 480 dpi gives 16 px, so a new point needs
		// an 80 px drag and the hit tolerance is 64 px.
		strokeWidth = (int)(densityDpi / 30.0f);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
	}

	@Override
	public AnnotationType getAnnotationType() {
		return AnnotationType.SHAPE_CROSS;
	}

	@Override
	public void touchDown(MotionEvent event) {
		// A second finger clears the start points, so a pinch does not start drawing.
		if (event.getActionIndex() == 0) {
			if (selected) {
				paintObjectOld = this.exportPaintObject();
				pointTouchStart = new PointF(event.getX(), event.getY());
			} else {
				vStart = new PointF(event.getX(), event.getY());
				vPrevious = new PointF(event.getX(), event.getY());
			}
		} else {
			vStart = null;
			vPrevious = null;
		}
	}

	@Override
	public boolean touchMove(MotionEvent event) {
		boolean ret = false;
		int pointerCount = event.getPointerCount();
		SubsamplingScaleImageView imageView = this.imageView.get();
		// An existing cross being moved: checkScale decides between scaling and translating. The
		// result of a move becomes this method's return value.
		if (drawingPaths != null && drawingPaths.size()>= 2 && isMoving()){
			boolean scale = checkScale(drawingPaths, pointTouchStart, imageView, strokeWidth, false);
			if (scale) {
				Util.onScale(drawingPaths, pointTouchStart, event, imageView, pointerCount, false);
			} else {
				ret = Util.onMove(drawingPaths, pointTouchStart,event, imageView, pointerCount);
			}
			setModified(true);
		}else {
			if (imageView != null) {
				PointF touchPoint = getSourcePointFromTouch(event);
				if (touchPoint == null) return ret;
				PointF v = new PointF(touchPoint.x, touchPoint.y);

				PointF vStart = this.vStart == null ? null : imageView.viewToSourceCoord(this.vStart);
				PointF vStartPre = new PointF();
				if(vStart == null){
					vStartPre = null;
				}else{
					vStartPre.x = vStart.x;
					vStartPre.y = vStart.y;
				}

				// Only single-finger drags add points, and they are reported as handled even when
				// the step was too small.
				if (pointerCount == 1) {
					boolean isDrawMove = false;
					if (this.vStart != null && vPrevious != null) {
						float mDiffX = Math.abs(event.getX() - vPrevious.x);
						float mDiffY = Math.abs(event.getY() - vPrevious.y);
						if (mDiffX >= strokeWidth* 5 || mDiffY >= strokeWidth* 5) {
							isDrawMove = true;
						}

						if (isDrawMove) {
							if (drawingPaths == null) {
								drawingPaths = new ArrayList<>();
								// The first accepted move seeds the list with a copy of the
								// touch-down point in source coordinates.
								drawingPaths.add(vStartPre);
							}
							drawingPaths.add(v);
							vPrevious.x = event.getX();
							vPrevious.y = event.getY();
							drawing = true;
						}

						isCreate = true;
						imageView.invalidate();
					}
					return true;
				}
			}
		}
		return ret;
	}

	@Override
	public void touchEnd() {
		drawing = false;
		// Only the two corner points are kept and stored on paint.
		if (drawingPaths != null && drawingPaths.size() >= 2) {
			List<PointF> newPoints = new ArrayList<>();
			newPoints.add(drawingPaths.get(0));
			newPoints.add(drawingPaths.get(drawingPaths.size() - 1));
			drawingPaths = newPoints;
			paint.setPoints(drawingPaths);
		}
		if (imageView.get() != null) {
			imageView.get().invalidate();
		}
		vPrevious = null;
		vStart = null;
		pointTouchStart = null;
		super.touchEnd();
	}

	@Override
	public boolean skipTouch() {
		return drawingPaths != null && !drawing;
	}

	@Override
	public boolean isFinish() {
		// Unlike the ruler, the cross is complete as soon as any points exist and drawing has
		// stopped.
		return !drawing && drawingPaths != null;
	}

	@Override
	public boolean contains(PointF pointF) {
		DrawAnnotationScaleImageView imageView = this.imageView.get();
		if (imageView != null && drawingPaths != null && drawingPaths.size() > 0) {
			PointF s0 = new PointF();
			PointF e0 = new PointF();
			PointF s1 = new PointF();
			PointF e1 = new PointF();
			imageView.sourceToViewCoord(drawingPaths.get(0).x, drawingPaths.get(0).y, s0);
			imageView.sourceToViewCoord(drawingPaths.get(drawingPaths.size() - 1).x, drawingPaths.get(drawingPaths.size() - 1).y, e0);
			// s1 and e1 are the box's other two corners: top-right and bottom-left when s0 is
			// top-left.
			s1.set(e0.x, s0.y);
			e1.set(s0.x, e0.y);
			// A touch hits the cross if it lies within four stroke widths of either diagonal or of
			// any corner.
			return ViewHelper.isPointOnLine(s0, e0, pointF, strokeWidth * 4)
					|| ViewHelper.isPointOnLine(s1, e1, pointF, strokeWidth * 4)
					|| Util.isTouchPoints(Arrays.asList(s0, e0, s1, e1), pointF, strokeWidth * 4);
		}
		return false;
	}

	@Override
	public void onDraw(Canvas canvas) {
		DrawAnnotationScaleImageView iv = this.imageView.get();
		if (iv != null && drawingPaths != null && drawingPaths.size() > 0) {
			drawLine(canvas, drawingPaths);
		}
		super.onDraw(canvas);
	}

	private void drawLine(Canvas canvas, List<PointF> points) {
		DrawAnnotationScaleImageView iv = this.imageView.get();
		if (iv == null) {
			return;
		}
		PointF s0 = new PointF();
		PointF e0 = new PointF();
		PointF s1 = new PointF();
		PointF e1 = new PointF();
		iv.sourceToViewCoord(points.get(0).x, points.get(0).y, s0);
		iv.sourceToViewCoord(points.get(points.size() - 1).x, points.get(points.size() - 1).y, e0);
		s1.set(e0.x, s0.y);
		e1.set(s0.x, e0.y);
		// The paint is reset to the base colour and width every frame, because the selected
		// overlay below changes both.
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(s0.x, s0.y, e0.x, e0.y, paint);
		canvas.drawLine(s1.x, s1.y, e1.x, e1.y, paint);
		// Selection adds corner handles of radius two strokes and redraws both diagonals with the
		// selected width in the highlight colour.
		if (selected) {
			paint.setColor(Color.parseColor("#FF00ABFF"));
			canvas.drawCircle(s0.x, s0.y, strokeWidth * 2, paint);
			canvas.drawCircle(e0.x, e0.y, strokeWidth * 2, paint);
			canvas.drawCircle(s1.x, s1.y, strokeWidth * 2, paint);
			canvas.drawCircle(e1.x, e1.y, strokeWidth * 2, paint);
			paint.setStrokeWidth(strokeWidthSelected);
			canvas.drawLine(s0.x, s0.y, e0.x, e0.y, paint);
			canvas.drawLine(s1.x, s1.y, e1.x, e1.y, paint);
		}
		// The popup anchors at the horizontal middle of the box's top edge.
		float popupStickX = Math.abs(s0.x - e0.x) / 2 + Math.min(s0.x, e0.x) + 0;
		float popupStickY = Math.min(s0.y, e0.y);
		popupStickPoint = new PointF(popupStickX, popupStickY);
	}
}
