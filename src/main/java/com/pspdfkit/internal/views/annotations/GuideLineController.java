/*
 * Shows and applies snapping guides while an annotation view is resized by one of its handles.
 * resizeWithSnap passes the start and proposed rects to a ResizeTracker. For a corner handle it
 * then pulls the drag onto the current rect's diagonal; otherwise, for an edge handle, it evens
 * out width and height. It limits the result with snapToBounds and remembers the handle whenever a
 * snap takes effect. updateGuidePath turns that handle into a dashed line between handle centers
 * of the view and drawGuide paints it, so updateGuidePath has to run after a snap and before the
 * draw pass, while reset clears both and asks for a redraw.
 */
package com.pspdfkit.internal.views.annotations;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.GeometryUtils;
import com.pspdfkit.internal.GuideModes;
import com.pspdfkit.internal.ResizeGuideStyle;
import com.pspdfkit.internal.ResizeTracker;
import com.pspdfkit.internal.StyleProvider;

public class GuideLineController {

    /**
     * Reused for every resizeWithSnap call: update loads it with the start and proposed rects, and
     * both snap paths write their changes into the RectF returned by its getAdjustedRect.
     */
    private final ResizeTracker tracker;

    private final AnnotationView view;
    /**
     * Stroke paint for the guide line, colored and sized from the resize guide style and dashed
     * with the configured intervals.
     */
    private final Paint guidePaint;
    /**
     * Snap threshold from the configuration. Each use divides it by the view's zoom scale, so at
     * zoom 2 an allowance of 10 becomes 5 in the rect's own units.
     */
    private final float snapAllowance;
    /**
     * Length by which updateGuidePath stretches the guide past each of its two endpoints.
     */
    private final float guideOffset;

    /**
     * Handle of the last successful snap, which picks the guide updateGuidePath builds. Only
     * resizeWithSnap sets it; reset and a failed lookup in updateGuidePath clear it.
     */
    @Nullable
    private AnnotationView.Handle activeHandle;

    /**
     * Segment to draw, or null when drawGuide should draw nothing.
     */
    @Nullable
    private Path guidePath;

    /**
     * Style and configuration values are read once here into the paint and the float fields, so
     * each instance keeps the thresholds it was built with.
     */
    public GuideLineController(@NonNull final AnnotationView view, @NonNull final PdfConfiguration configuration) {
        final Rect result = new Rect();
        this.tracker = new ResizeTracker();
        ResizeGuideStyle style = StyleProvider.getResizeGuideStyle();
        this.view = view;
        this.snapAllowance = configuration.getResizeGuideSnapAllowance();
        this.guideOffset = style.guideLineExtension;
        this.guidePaint = new Paint();
        this.guidePaint.setColor(style.guideColor);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.guidePaint.setStrokeWidth(style.guideStrokeWidth);
        // Copies the configured interval list into the float array DashPathEffect takes. Phase 0
        // makes the dash pattern begin exactly at the guide's first endpoint.
        int intervalsCount = configuration.getGuideLineIntervals().size();
        float[] intervals = new float[intervalsCount];
        for (int i = 0; i < intervalsCount; i++) {
            intervals[i] = configuration.getGuideLineIntervals().get(i);
        }
        this.guidePaint.setPathEffect(new DashPathEffect(intervals, 0));
    }

    /**
     * Call this when a resize ends or the guide should go away; invalidating makes the next draw
     * pass run drawGuide with no path, so nothing is drawn.
     */
    public void reset() {
        this.activeHandle = null;
        this.guidePath = null;
        view.invalidate();
    }

    /**
     * Rebuilds the guide for activeHandle and does nothing when no snap has set one. A corner
     * handle gets the line from the opposite corner's center to its own. An edge handle gets the
     * line joining the centers of the two edges beside it. The view is invalidated in every case
     * so the new or cleared guide is drawn.
     */
    public void updateGuidePath() {
        if (activeHandle != null) {
            Pair<Point, Point> points = null;
            Point point1 = null;
            Point point2 = null;

            switch (this.activeHandle) {
                case TOP_LEFT:
                    points = new Pair<>(view.getHandleCenter(AnnotationView.Handle.BOTTOM_RIGHT),
                        view.getHandleCenter(AnnotationView.Handle.TOP_LEFT));
                    break;
                case TOP_CENTER:
                case BOTTOM_CENTER:
                    points = new Pair<>(view.getHandleCenter(AnnotationView.Handle.CENTER_LEFT),
                        view.getHandleCenter(AnnotationView.Handle.CENTER_RIGHT));
                    break;
                case TOP_RIGHT:
                    points = new Pair<>(view.getHandleCenter(AnnotationView.Handle.BOTTOM_LEFT),
                        view.getHandleCenter(AnnotationView.Handle.TOP_RIGHT));
                    break;
                case CENTER_LEFT:
                case CENTER_RIGHT:
                    points = new Pair<>(view.getHandleCenter(AnnotationView.Handle.TOP_CENTER),
                        view.getHandleCenter(AnnotationView.Handle.BOTTOM_CENTER));
                    break;
                case BOTTOM_LEFT:
                    points = new Pair<>(view.getHandleCenter(AnnotationView.Handle.TOP_RIGHT),
                        view.getHandleCenter(AnnotationView.Handle.BOTTOM_LEFT));
                    break;
                case BOTTOM_RIGHT:
                    points = new Pair<>(view.getHandleCenter(AnnotationView.Handle.TOP_LEFT),
                        view.getHandleCenter(AnnotationView.Handle.BOTTOM_RIGHT));
                    break;
            }

            // A missing handle center drops both the guide and the active handle, so no line is
            // built from partial points and later calls stay idle until the next snap.
            if (points != null && points.first != null && points.second != null) {
                point1 = points.first;
                point2 = points.second;
            } else {
                this.activeHandle = null;
                this.guidePath = null;
                view.invalidate();
            }

            if (point1 != null && point2 != null) {
                int point1X = point1.x;
                int point1Y = point1.y;
                int point2X = point2.x;
                int point2Y = point2.y;
                // The branch follows GuideModes.ordinal of the handle mode. Case 1 stretches the
                // segment in y, case 2 in x, and cases 3 and 4 along its slope; any other value
                // keeps the endpoints as found.
                switch (GuideModes.ordinal(getHandleMode(this.activeHandle))) {
                    case 1:
                        point1Y -= this.guideOffset;
                        point2Y += this.guideOffset;
                        break;
                    case 2:
                        point1X -= this.guideOffset;
                        point2X += this.guideOffset;
                        break;
                    case 3:
                    case 4:
                        // Extend the diagonal guide beyond both handles along its slope.
                        float slope = (float) (point2Y - point1Y) / (point2X - point1X);
                        // signFactor keeps both extensions pointing outward whichever endpoint
                        // lies further left. Both new y values are recomputed from the first
                        // original endpoint. For example, (100,100) to (200,200) with offset 10
                        // gives slope 1 and endpoints (90,90) and (210,210), truncated to int.
                        float signFactor = point1X < point2X ? 1.0F : -1.0F;
                        int baseEndpoint1 = point1X;
                        int baseEndpoint1Y = point1Y;
                        point1X = (int) (point1X - this.guideOffset * signFactor);
                        point2X = (int) (point2X + this.guideOffset * signFactor);
                        point1Y = (int) (baseEndpoint1Y + (point1X - baseEndpoint1) * slope);
                        point2Y = (int) (baseEndpoint1Y + (point2X - baseEndpoint1) * slope);
                }

                final int left = Math.min(0, Math.min(point1X, point2X));
                final int top = Math.min(0, Math.min(point1Y, point2Y));
                // A fresh Path replaces the previous guide rather than appending to it, so only
                // one segment is ever drawn.
                this.guidePath = new Path();
                this.guidePath.moveTo(point1X, point1Y);
                this.guidePath.lineTo(point2X, point2Y);
            }

            view.invalidate();
        }
    }

    /**
     * Meant for the view's draw pass; it paints the stored segment in the canvas's current
     * coordinates with the dashed paint and skips drawing while no guide exists.
     */
    public void drawGuide(@NonNull final Canvas canvas) {
        if (this.guidePath == null) {
            return;
        }
        canvas.drawPath(this.guidePath, this.guidePaint);
    }

    /**
     * Returns true when a snap was written into the tracker's adjusted rect, and records the
     * handle so updateGuidePath can show it. A snap comes from one of two paths. First, corner
     * handles (modes 4 and 5) are pulled onto the diagonal of currentRect. If that does not snap
     * and the resize is not committing, edge handles (modes 2 and 3) get width and height evened
     * out. A commit that ends without a snap zeroes newRect before returning false.
     */
    public boolean resizeWithSnap(@NonNull final RectF newRect,
                                  @NonNull final AnnotationView.Handle activeHandle,
                                  @NonNull final RectF startRect,
                                  @NonNull final RectF currentRect,
                                  @NonNull final RectF rotatedAnnotationDisplayRect,
                                  final boolean isCommiting,
                                  final float aspectRatioOfAnnotation,
                                  final float aspectRatioOfAnnotationDisplayRect) {
        this.tracker.update(startRect, newRect);

        // Snapping is skipped only when the tracker's width equals aspectRatioOfAnnotation and its
        // height equals aspectRatioOfAnnotationDisplayRect at the same time; the method then goes
        // straight to the commit handling.
        if (this.tracker.getWidth() != aspectRatioOfAnnotation || this.tracker.getHeight() != aspectRatioOfAnnotationDisplayRect) {
            boolean snapped = false;
            final int handleMode = getHandleMode(activeHandle);
            if (handleMode == 4 || handleMode == 5) {
                final RectF adjustedRect = this.tracker.getAdjustedRect();
                final float relativeWidth = Math.abs(currentRect.width());
                final float relativeHeight = Math.abs(currentRect.height());
                // Long side over short side of currentRect; for example, 300 by 100 gives 3.0.
                // While dragging, diagonal snapping stops at a ratio of 3 or more, but a commit
                // always tries it. One zero side yields infinity, which counts as 3 or more.
                final float zoomedRatio = relativeWidth > relativeHeight ? relativeWidth / relativeHeight : relativeHeight / relativeWidth;
                if (isCommiting || !(zoomedRatio >= 3.0F)) {
                    float cornerX = 0.0F;
                    float cornerY = 0.0F;
                    float handleX = 0.0F;
                    float handleY = 0.0F;
                    float oppositeX = 0.0F;
                    float oppositeY = 0.0F;
                    boolean isPostitionChangeValid = false;
                    // Each corner takes its current position and the opposite corner from
                    // currentRect and the dragged position from the tracker. Edge handles never
                    // reach this switch because of the mode check, so the flag stays false only
                    // for them.
                    switch (activeHandle) {
                        case TOP_LEFT:
                            cornerX = currentRect.left;
                            cornerY = currentRect.top;
                            handleX = this.tracker.getLeft();
                            handleY = this.tracker.getTop();
                            oppositeX = currentRect.right;
                            oppositeY = currentRect.bottom;
                            isPostitionChangeValid = true;
                            break;
                        case TOP_RIGHT:
                            cornerX = currentRect.right;
                            cornerY = currentRect.top;
                            handleX = this.tracker.getRight();
                            handleY = this.tracker.getTop();
                            oppositeX = currentRect.left;
                            oppositeY = currentRect.bottom;
                            isPostitionChangeValid = true;
                            break;
                        case BOTTOM_LEFT:
                            cornerX = currentRect.left;
                            cornerY = currentRect.bottom;
                            handleX = this.tracker.getLeft();
                            handleY = this.tracker.getBottom();
                            oppositeX = currentRect.right;
                            oppositeY = currentRect.top;
                            isPostitionChangeValid = true;
                            break;
                        case BOTTOM_RIGHT:
                            cornerX = currentRect.right;
                            cornerY = currentRect.bottom;
                            handleX = this.tracker.getRight();
                            handleY = this.tracker.getBottom();
                            oppositeX = currentRect.left;
                            oppositeY = currentRect.top;
                            isPostitionChangeValid = true;
                            break;
                    }

                    if (isPostitionChangeValid) {
                        // Snap the dragged corner onto the diagonal of the current rect when it is close enough.
                        final float slope = (oppositeY - cornerY) / (oppositeX - cornerX);
                        // yi is the diagonal's y-intercept, so handleX * slope + yi is the
                        // diagonal's y at the dragged x.
                        final float yi = oppositeY - slope * oppositeX;
                        final float ya = oppositeY - handleY;
                        final float xa = oppositeX - handleX;
                        // Point-to-line distance of the current corner from the line through the
                        // dragged position and the opposite corner. Both lines share the opposite
                        // corner, so this grows as the drag turns away from the diagonal.
                        final double distance = Math.abs(oppositeX * handleY + (cornerX * ya - cornerY * xa) - oppositeY * handleX)
                                                / Math.sqrt(Math.pow(xa, 2.0D) + Math.pow(ya, 2.0D));
                        // Float.MAX_VALUE makes any commit in this branch snap. While dragging,
                        // the threshold shrinks as zoom grows, so the pull feels the same on
                        // screen.
                        final float allowance = isCommiting ? Float.MAX_VALUE : this.snapAllowance;
                        if ((float) distance < allowance / this.view.getZoomScale()) {
                            switch (activeHandle) {
                                case TOP_LEFT:
                                case TOP_RIGHT:
                                    // Moves the dragged horizontal edge by the gap between the
                                    // diagonal and the dragged y; with diagonal y = x and dragged
                                    // point (50, 45), 5 is added to top. The snapToBounds result
                                    // is ignored here, so this counts as a snap even when the rect
                                    // is limited.
                                    adjustedRect.top = handleX * slope + yi - handleY + adjustedRect.top;
                                    this.snapToBounds(activeHandle, this.tracker, rotatedAnnotationDisplayRect);
                                    snapped = true;
                                    break;
                                case BOTTOM_LEFT:
                                case BOTTOM_RIGHT:
                                    adjustedRect.bottom = handleX * slope + yi - handleY + adjustedRect.bottom;
                                    this.snapToBounds(activeHandle, this.tracker, rotatedAnnotationDisplayRect);
                                    snapped = true;
                                    break;
                            }
                        }
                    }
                }
            }

            if (!snapped && !isCommiting) {
                final int handleMode1 = getHandleMode(activeHandle);
                if (handleMode1 == 3 || handleMode1 == 2) {
                    final RectF adjustedRect = this.tracker.getAdjustedRect();
                    // diff is how far the box is from square. For example, width 98 and height 100
                    // with allowance 10 at zoom 1 give diff 2, which is under the threshold, so
                    // the dragged side is moved by 2.
                    final float diff = Math.abs(this.tracker.getWidth() - this.tracker.getHeight());

                    if (diff < this.snapAllowance / this.view.getZoomScale()) {
                        // Modes 2 and 3 let only the four edge handles in. When width is smaller,
                        // CENTER_LEFT and CENTER_RIGHT move by diff and TOP_CENTER or
                        // BOTTOM_CENTER return false. Otherwise the top and bottom centers move
                        // and the side centers return false.
                        if (this.tracker.getWidth() < this.tracker.getHeight()) {
                            switch (activeHandle) {
                                case TOP_LEFT:
                                    adjustedRect.left -= diff;
                                    break;
                                case TOP_RIGHT:
                                case BOTTOM_RIGHT:
                                    adjustedRect.right += diff;
                                    break;
                                case CENTER_LEFT:
                                    adjustedRect.left -= diff;
                                    break;
                                case CENTER_RIGHT:
                                    adjustedRect.right += diff;
                                    break;
                                case BOTTOM_LEFT:
                                    adjustedRect.left -= diff;
                                    break;
                                default:
                                    return false;
                            }

                            // Evening out only counts as a snap when snapToBounds had nothing to
                            // limit.
                            snapped = !snapToBounds(activeHandle, this.tracker, rotatedAnnotationDisplayRect);
                        } else {
                            switch (activeHandle) {
                                case TOP_LEFT:
                                case TOP_CENTER:
                                case TOP_RIGHT:
                                    adjustedRect.top += diff;
                                    break;
                                case BOTTOM_LEFT:
                                case BOTTOM_CENTER:
                                case BOTTOM_RIGHT:
                                    adjustedRect.bottom -= diff;
                                    break;
                                default:
                                    return false;
                            }

                            snapped = !this.snapToBounds(activeHandle, this.tracker, rotatedAnnotationDisplayRect);
                        }
                    }
                }
            }

            // Storing the handle is what lets the next updateGuidePath build a guide for this
            // snap.
            if (snapped) {
                this.activeHandle = activeHandle;
                return true;
            }
        }

        if (isCommiting) {
            newRect.set(0.0F, 0.0F, 0.0F, 0.0F);
        }
        return false;
    }

    /**
     * Writes limits into the adjusted rect and returns whether it changed anything. Values are
     * stored as offsets from the tracker's initial rect, each a target position minus the initial
     * side. A corner whose tracked top, or bottom, passes the display rect's check moves to where
     * the tracker's corner-to-corner line meets that edge, so the corner stays on that line.
     * TOP_RIGHT and BOTTOM_LEFT use the line from right-top to left-bottom.
     */
    private boolean snapToBounds(@NonNull final AnnotationView.Handle handle,
                                 @NonNull final ResizeTracker trackerSnapshot,
                                 @NonNull final RectF displayRect) {
        final RectF initialRect = trackerSnapshot.getInitialRect();
        final RectF adjustedRect = trackerSnapshot.getAdjustedRect();

        boolean snapped = false;
        PointF snappingPoint;
        switch (handle) {
            case TOP_LEFT:
                if (trackerSnapshot.getTop() > displayRect.top) {
                    snappingPoint = GeometryUtils.intersectLines(trackerSnapshot.getLeft(),
                        trackerSnapshot.getTop(),
                        trackerSnapshot.getRight(),
                        trackerSnapshot.getBottom(),
                        displayRect.left,
                        displayRect.top,
                        displayRect.right,
                        displayRect.top);
                    adjustedRect.top = snappingPoint.y - initialRect.top;
                    adjustedRect.left = snappingPoint.x - initialRect.left;
                    snapped = true;
                }
                break;
            case TOP_RIGHT:
                if (trackerSnapshot.getTop() > displayRect.top) {
                    snappingPoint = GeometryUtils.intersectLines(trackerSnapshot.getRight(),
                        trackerSnapshot.getTop(),
                        trackerSnapshot.getLeft(),
                        trackerSnapshot.getBottom(),
                        displayRect.left,
                        displayRect.top,
                        displayRect.right,
                        displayRect.top);
                    adjustedRect.top = snappingPoint.y - initialRect.top;
                    adjustedRect.right = snappingPoint.x - initialRect.right;
                    snapped = true;
                }
                break;
            case BOTTOM_LEFT:
                if (trackerSnapshot.getBottom() < displayRect.bottom) {
                    snappingPoint = GeometryUtils.intersectLines(trackerSnapshot.getRight(),
                        trackerSnapshot.getTop(),
                        trackerSnapshot.getLeft(),
                        trackerSnapshot.getBottom(),
                        displayRect.left,
                        displayRect.bottom,
                        displayRect.right,
                        displayRect.bottom);
                    adjustedRect.bottom = snappingPoint.y - initialRect.bottom;
                    adjustedRect.left = snappingPoint.x - initialRect.left;
                    snapped = true;
                }
                break;
            case BOTTOM_RIGHT:
                if (trackerSnapshot.getBottom() < displayRect.bottom) {
                    snappingPoint = GeometryUtils.intersectLines(trackerSnapshot.getLeft(),
                        trackerSnapshot.getTop(),
                        trackerSnapshot.getRight(),
                        trackerSnapshot.getBottom(),
                        displayRect.left,
                        displayRect.bottom,
                        displayRect.right,
                        displayRect.bottom);
                    adjustedRect.bottom = snappingPoint.y - initialRect.bottom;
                    adjustedRect.right = snappingPoint.x - initialRect.right;
                    snapped = true;
                }
                break;
            case TOP_CENTER:
            case BOTTOM_CENTER:
            case CENTER_LEFT:
            case CENTER_RIGHT:
                // Edge handles test all four sides independently, so a single call can limit
                // several of them.
                if (trackerSnapshot.getTop() > displayRect.top) {
                    adjustedRect.top = displayRect.top - initialRect.top;
                    snapped = true;
                }

                if (trackerSnapshot.getBottom() < displayRect.bottom) {
                    adjustedRect.bottom = displayRect.bottom - initialRect.bottom;
                    snapped = true;
                }

                if (trackerSnapshot.getLeft() < displayRect.left) {
                    adjustedRect.left = displayRect.left - initialRect.left;
                    snapped = true;
                }

                if (trackerSnapshot.getRight() > displayRect.right) {
                    adjustedRect.right = displayRect.right - initialRect.right;
                    snapped = true;
                }
                break;
            default:
                break;
        }

        return snapped;
    }

    // 1: no guide, 2: vertical guide, 3: horizontal guide, 4 and 5: diagonal guides.
    private int getHandleMode(@Nullable final AnnotationView.Handle handle) {
        if (handle == null) {
            return 1;
        } else {
            switch (handle) {
                case TOP_LEFT:
                case BOTTOM_RIGHT:
                    return 4;
                case TOP_CENTER:
                case BOTTOM_CENTER:
                    return 3;
                case TOP_RIGHT:
                case BOTTOM_LEFT:
                    return 5;
                case CENTER_LEFT:
                case CENTER_RIGHT:
                    return 2;
                default:
                    return 1;
            }
        }
    }
}
