/*
 * Draws one editable annotation shape as a single Path in its own View and lets the user select,
 * drag and resize it by touch; the shape is a line, arrow, oval, rectangle or freehand stroke,
 * chosen by the figure string. One of the create*Path methods must run before drawing, because
 * only they build path. They also cache what the hit tests need: line coefficients for Line and
 * Arrow, and center and radii for Oval. onTouchEvent routes each action to the per-shape
 * onTouchDown*, onTouchMove* and onTouchUp* methods, which share the corner coordinates, the
 * activeMoveFlg selection state and four handle flags. A touch-down that claims the gesture lets
 * each move apply the raw-coordinate delta and rebuild the path; lifting the finger clears the
 * handle flags and reports the shape to CanvasView, while undoView restores coordinates from a
 * saved FigureObject.
 */
package com.syravik.gs.photoruction_android.ui.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syravik.gs.photoruction_android.plan_detail_item.annotations.FigureObject;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The five-argument and nine-argument constructors and every touch handler cast the Context to
 * DrawingActivity, so a figure built with them only works inside that activity, which also shows
 * or hides the delete button on request.
 */
public class FigureView extends View {
    /**
     * Kept only for the DrawingActivity casts; it stays null when one of the first three
     * constructors is used.
     */
    private Context context;
    private CanvasView canvasView;
    private String figure; // Line/Arrow/Oval/Rect/Free
    /**
     * Written into every FigureObject built by addFigureObject; it can be replaced through
     * setIdFigure.
     */
    private String idFigure;
    /**
     * Assigned only by the create*Path methods; each call replaces it with a fresh Path instead of
     * editing the old one.
     */
    private Path path;
    private Paint paint;
    /**
     * For Line and Arrow these are the start and end points, with the arrowhead at (x2, y2); for
     * Oval, Rect and Free they are two opposite corners of the bounding box, in any order for Oval
     * and Rect.
     */
    private float x1, y1, x2, y2;
    /**
     * Screen coordinates of the current event, stored at the start of every onTouchEvent call
     * before dispatch; all drag deltas are measured in them.
     */
    private float rawX, rawY;
    /**
     * Raw position at the last applied move, so diffX and diffY are increments since the previous
     * event, not totals since touch-down.
     */
    private float offsetX, offsetY;
    private float diffX, diffY;
    /**
     * eventW is how far a touch may be from the outline and still select it; arrowHeight and
     * arrowHalfWidth size the arrowhead; circleHalfSize is half the side of the square hit area
     * around each corner handle.
     */
    private float eventW, arrowHeight, arrowHalfWidth, circleHalfSize;
    /**
     * Coefficients of the line A*x + B*y + C = 0 through both endpoints, used for the
     * point-to-line distance in the Line and Arrow hit tests.
     */
    private float lineA, lineB, lineC;
    /**
     * Ellipse center and semi-axes, refreshed only by createOvalPath and read by onTouchDownOval.
     */
    private float centerX, centerY, radiusX, radiusY;
    /**
     * Shaft length from the latest createArrowPath call; onTouchMoveArrow reads it right after
     * rebuilding to decide whether the move is kept.
     */
    private float length;
    /**
     * Entry 0 holds the start point in [0] and [1]; every later entry holds a quadratic control
     * point in [0], [1] and an end point in [2], [3]. Moves edit these arrays in place.
     */
    private ArrayList<Float[]> freeCoordinates;
    /**
     * activeMoveFlg marks the figure as selected. Flags 1 to 4 mark the dragged handle: 1 is (x1,
     * y1), 2 is (x1, y2), 3 is (x2, y1) and 4 is (x2, y2); Line and Arrow use only 1 and 2, where
     * 2 is the end point (x2, y2).
     */
    private boolean activeMoveFlg, activeChangePointFlg1, activeChangePointFlg2, activeChangePointFlg3, activeChangePointFlg4;


    /**
     * These three constructors set none of the fields, yet onDraw and onTouchEvent read path,
     * paint, figure and canvasView, so working figures come from the longer constructors.
     */
    public FigureView(Context context) {
        super(context);
    }

    public FigureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FigureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds its own Paint from the caller's settings, so later changes to the caller's Paint
     * object do not reach this figure. The path is left unset until a create*Path call.
     */
    public FigureView(Context context, CanvasView canvasView, String figure, Paint paint) {
        super(context);
        this.context = context;
        this.canvasView = canvasView;
        this.figure = figure;
        this.paint = new Paint();
        // A color filter takes precedence: when one is present the caller's color is not copied,
        // and the new Paint keeps its default color under the filter.
        if (paint.getColorFilter() != null) {
            this.paint.setColorFilter(paint.getColorFilter());
        } else {
            this.paint.setColor(paint.getColor());
        }
        // The id is "N" followed by a timestamp string with milliseconds, taken when the view is
        // built.
        this.idFigure = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate);

        this.paint.setStyle(paint.getStyle());
        this.paint.setStrokeCap(paint.getStrokeCap());
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(paint.getStrokeWidth());
        // The touch tolerance doubles when the figure's stroke width equals either thickness_ss or
        // thickness_s. For example, a canvas stroke width of 6 gives eventW 12 for those two
        // widths and 6 for any other; the base always comes from the canvas stroke width, not the
        // figure's.
        if (paint.getStrokeWidth() == ((DrawingActivity) context).thickness_ss) {
            eventW = canvasView.getStrokeWidth() * 2;
        } else if(paint.getStrokeWidth() == ((DrawingActivity) context).thickness_s) {
            eventW = canvasView.getStrokeWidth() * 2;
        } else {
            eventW = canvasView.getStrokeWidth();
        }
        // Arrowhead size scales with the canvas stroke width: a width of 4 gives a head 10 long
        // and 6 wide on each side of the shaft.
        if (figure.equals("Arrow")) {
            arrowHeight = canvasView.getStrokeWidth() * 2.5f;
            arrowHalfWidth = canvasView.getStrokeWidth() * 1.5f;
        }
        circleHalfSize = canvasView.getHalfMaxW();
    }

    /**
     * Restores a figure from stored data: same setup as the shorter constructor plus the saved
     * coordinates. The path is still not built, so the caller must call the create*Path method
     * that matches the figure. The freeCoordinates list is kept by reference.
     */
    public FigureView(Context context, CanvasView canvasView, String figure, Paint paint, ArrayList<Float[]> freeCoordinates, float x1, float y1, float x2, float y2) {
        super(context);
        this.context = context;
        this.canvasView = canvasView;
        this.figure = figure;
        this.paint = new Paint();
        if (paint.getColorFilter() != null) {
            this.paint.setColorFilter(paint.getColorFilter());
        } else {
            this.paint.setColor(paint.getColor());
        }

        this.idFigure = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate);

        this.paint.setStyle(paint.getStyle());
        this.paint.setStrokeCap(paint.getStrokeCap());
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(paint.getStrokeWidth());
        if (paint.getStrokeWidth() == ((DrawingActivity) context).thickness_ss) {
            eventW = canvasView.getStrokeWidth() * 2;
        } else if(paint.getStrokeWidth() == ((DrawingActivity) context).thickness_s) {
            eventW = canvasView.getStrokeWidth() * 2;
        } else {
            eventW = canvasView.getStrokeWidth();
        }
        if (figure.equals("Arrow")) {
            arrowHeight = canvasView.getStrokeWidth() * 2.5f;
            arrowHalfWidth = canvasView.getStrokeWidth() * 1.5f;
        }
        circleHalfSize = canvasView.getHalfMaxW();

        this.freeCoordinates = freeCoordinates;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws whatever path the last create*Path call built, using this figure's own paint.
        canvas.drawPath(this.path, this.paint);
    }


    /******** パス描画 ********/
    public void createFreePath(ArrayList<Float[]> freeCoordinates) {
        // Rebuilds the freehand path from the stored segments: one moveTo to the first point, then
        // one quadTo per later entry. An empty list gives an empty path.
        path = new Path();
        for (int i = 0; i < freeCoordinates.size(); i++) {
            if (i == 0) {
                // Index 0 is the start point, so only its first two values are read.
                path.moveTo(freeCoordinates.get(i)[0], freeCoordinates.get(0)[1]);
            } else {
                // Each later entry is a quadratic curve: control point (x, y) from [0], [1] and
                // end point from [2], [3].
                path.quadTo(freeCoordinates.get(i)[0], freeCoordinates.get(i)[1], freeCoordinates.get(i)[2], freeCoordinates.get(i)[3]);
            }
        }
        // The list is stored by reference, so the caller and this view then share and edit the
        // same arrays.
        this.freeCoordinates = freeCoordinates;
    }

    /**
     * Builds a straight segment and stores its endpoints and line coefficients for
     * onTouchDownLine.
     */
    public void createLinePath(float x1, float y1, float x2, float y2) {
        path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // For (0, 0) to (10, 0) this gives A = 0, B = -10, C = 0, so a touch at (5, 3) is |-30| /
        // 10 = 3 pixels from the line.
        lineA = y2 - y1;
        lineB = x1 - x2;
        lineC = (x2 - x1) * y1 - x1 * (y2 - y1);
    }

    /**
     * Builds the arrow as one outline: head corners, tip and a narrow shaft. When the shaft would
     * not be longer than the head, the path stays empty and the stored points and coefficients
     * keep their old values.
     */
    public void createArrowPath(float x1, float y1, float x2, float y2) {
        path = new Path();
        float x31 = 0, y31 = 0, x32 = 0, y32 = 0, x41 = 0, y41 = 0, x42 = 0, y42 = 0, x51 = 0, y51 = 0, x52 = 0, y52 = 0, x61 = 0, y61 = 0, x62 = 0, y62 = 0;
        // The offsets below divide by length; the guard further down stops any zero or too-short
        // length from being drawn.
        length = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        // Points 31 and 32 are the head's base corners: arrowHeight back from the tip along the
        // shaft and arrowHalfWidth to each side of it, using the unit direction (x2 - x1) /
        // length, (y2 - y1) / length.
        x31 = (length - arrowHeight) / length * (x2 - x1) - arrowHalfWidth * (y2 - y1) / length + x1;
        y31 = (length - arrowHeight) / length * (y2 - y1) + arrowHalfWidth * (x2 - x1) / length + y1;
        x32 = (length - arrowHeight) / length * (x2 - x1) + arrowHalfWidth * (y2 - y1) / length + x1;
        y32 = (length - arrowHeight) / length * (y2 - y1) - arrowHalfWidth * (x2 - x1) / length + y1;
        // Points 41 and 42 are the shaft's start corners, a third of arrowHalfWidth to each side
        // of (x1, y1).
        x41 = x1 - (arrowHalfWidth / 3) * (y2 - y1) / length;
        y41 = y1 + (arrowHalfWidth / 3) * (x2 - x1) / length;
        x42 = x1 + (arrowHalfWidth / 3) * (y2 - y1) / length;
        y42 = y1 - (arrowHalfWidth / 3) * (x2 - x1) / length;
        // Points 51 and 52 are the shaft's corners where it meets the head, at the same distance
        // back from the tip as 31 and 32.
        x51 = x1 + (length - arrowHeight) / length * (x2 - x1) + (arrowHalfWidth / 3) * (y2 - y1) / length;
        y51 = y1 + (length - arrowHeight) / length * (y2 - y1) - (arrowHalfWidth / 3) * (x2 - x1) / length;
        x52 = x1 + (length - arrowHeight) / length * (x2 - x1) - (arrowHalfWidth / 3) * (y2 - y1) / length;
        y52 = y1 + (length - arrowHeight) / length * (y2 - y1) + (arrowHalfWidth / 3) * (x2 - x1) / length;
        // For (0, 0) to (100, 0) with head 10 and half width 6, the outline runs (90, 6), (100,
        // 0), (90, -6), (90, -2), (0, -2), (0, 2), (90, 2).
        if (length > arrowHeight) {
            path.moveTo(x31, y31);
            path.lineTo(x2, y2);
            path.lineTo(x32, y32);
            path.lineTo(x51, y51);
            path.lineTo(x42, y42);
            path.lineTo(x41, y41);
            path.lineTo(x52, y52);
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            lineA = y2 - y1;
            lineB = x1 - x2;
            lineC = (x2 - x1) * y1 - x1 * (y2 - y1);
        }
    }

    /**
     * Builds an ellipse inside the box given by the two corners and caches its center and
     * semi-axes for onTouchDownOval.
     */
    public void createOvalPath(float x1, float y1, float x2, float y2) {
        path = new Path();
        // addOval needs left <= right and top <= bottom, while x1, y1 may be any corner after a
        // drag. For example, x1 = 50, y1 = 10, x2 = 20, y2 = 40 takes the second branch and adds
        // the oval (20, 10, 50, 40).
        if (x1 <= x2 && y1 <= y2) {
            path.moveTo(x1, y1);
            path.addOval(x1, y1, x2, y2, Path.Direction.CW);
        } else if (x1 > x2 && y1 <= y2) {
            path.moveTo(x1, y1);
            path.addOval(x2, y1, x1, y2, Path.Direction.CW);
        } else if (x1 <= x2 && y1 > y2) {
            path.moveTo(x1, y1);
            path.addOval(x1, y2, x2, y1, Path.Direction.CW);
        } else if (x1 > x2 && y1 > y2) {
            path.moveTo(x1, y1);
            path.addOval(x2, y2, x1, y1, Path.Direction.CW);
        }
        // The unsorted corners are stored as given, so the handle numbers stay tied to the same
        // corner even after the box flips.
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // Center and half-sizes do not depend on corner order; the corners (20, 10) and (50, 40)
        // give center (35, 25), radiusX 15 and radiusY 15.
        centerX = (x1 + x2) / 2;
        centerY = (y1 + y2) / 2;
        radiusX = Math.abs(x2 - x1) / 2;
        radiusY = Math.abs(y2 - y1) / 2;
    }

    /**
     * Same corner sorting as createOvalPath, with a rectangle in place of the ellipse; no hit-test
     * values are cached because onTouchDownRect reads the corners directly.
     */
    public void createRectPath(float x1, float y1, float x2, float y2) {
        path = new Path();
        if (x1 <= x2 && y1 <= y2) {
            path.moveTo(x1, y1);
            path.addRect(x1, y1, x2, y2, Path.Direction.CW);
        } else if (x1 > x2 && y1 <= y2) {
            path.moveTo(x1, y1);
            path.addRect(x2, y1, x1, y2, Path.Direction.CW);
        } else if (x1 <= x2 && y1 > y2) {
            path.moveTo(x1, y1);
            path.addRect(x1, y2, x2, y1, Path.Direction.CW);
        } else if (x1 > x2 && y1 > y2) {
            path.moveTo(x1, y1);
            path.addRect(x2, y2, x1, y1, Path.Direction.CW);
        }
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Set to true only by the onTouchDown* hit tests in this class, and cleared only through
     * setActiveMoveFlg.
     */
    public boolean isActiveMoveFlg() {
        return activeMoveFlg;
    }

    public void setActiveMoveFlg(boolean activeMoveFlg) {
        this.activeMoveFlg = activeMoveFlg;
    }


    /******** タッチイベント ********/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recorded before the switch because the down handlers save them as the drag origin and
        // the move handlers subtract it.
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch (event.getAction()) {
            // Only the handler that matches figure runs; a hit returns true so the view keeps
            // receiving the gesture. A miss hides the delete button and falls through to return
            // false, so the view gets no further events of that gesture.
            case MotionEvent.ACTION_DOWN:
                if (figure.equals("Free")) {
                    if (onTouchDownFree(event.getX(), event.getY())) {
                        return true;
                    }
                }
                if (figure.equals("Line")) {
                    if (onTouchDownLine(event.getX(), event.getY())) {
                        return true;
                    }
                }
                if (figure.equals("Arrow")) {
                    if (onTouchDownArrow(event.getX(), event.getY())) {
                        return true;
                    }
                }
                if (figure.equals("Oval")) {
                    if (onTouchDownOval(event.getX(), event.getY())) {
                        return true;
                    }
                }
                if (figure.equals("Rect")) {
                    if (onTouchDownRect(event.getX(), event.getY())) {
                        return true;
                    }
                }
                ((DrawingActivity) context).hiddenDeleteBtn();
                break;
            // A move that the handler does not take, such as one on an unselected figure, also
            // returns false.
            case MotionEvent.ACTION_MOVE:
                if (figure.equals("Free")) {
                    if (onTouchMoveFree(event.getX(), event.getY())) {
                        return true;
                    }
                }
                if (figure.equals("Line")) {
                    if (onTouchMoveLine()) {
                        return true;
                    }
                }
                if (figure.equals("Arrow")) {
                    if (onTouchMoveArrow()) {
                        return true;
                    }
                }
                if (figure.equals("Oval")) {
                    if (onTouchMoveOval()) {
                        return true;
                    }
                }
                if (figure.equals("Rect")) {
                    if (onTouchMoveRect()) {
                        return true;
                    }
                }
                break;
            // Cancel clears only the handle flags; the figure stays selected and nothing is
            // reported to the canvas.
            case MotionEvent.ACTION_CANCEL:
                activeChangePointFlg1 = false;
                activeChangePointFlg2 = false;
                activeChangePointFlg3 = false;
                activeChangePointFlg4 = false;
                return true;
            // Lifting the finger always ends a gesture this view claimed. The figure is then
            // reported whether or not anything moved.
            case MotionEvent.ACTION_UP:
                if (figure.equals("Free")) {
                    onTouchUpFree();
                }
                if (figure.equals("Line")) {
                    onTouchUpLine();
                }
                if (figure.equals("Arrow")) {
                    onTouchUpArrow();
                }
                if (figure.equals("Rect")) {
                    onTouchUpRect();
                }
                if (figure.equals("Oval")) {
                    onTouchUpOval();
                }

                // In multi-select mode the canvas builds the records itself; otherwise this figure
                // reports only itself.
                if (canvasView.isMultiSelectFlg()) {
                    canvasView.addListObject();
                } else {
                    addFigureObject();
                }
                return true;
        }
        return false;
    }

    /**
     * Records the current state as an edit entry on the canvas. Freehand segments are deep-copied
     * so later in-place moves do not change what was recorded; other shapes pass an empty list.
     */
    private void addFigureObject() {
        List<Float[]> cloneFreeCoordinates = new ArrayList<>();
        if ("Free".equals(figure)) {
            for (Float[] floats : freeCoordinates) {
                cloneFreeCoordinates.add(floats.clone());
            }
        }

        FigureObject figureObject = new FigureObject(idFigure, FigureObject.StatusFigureObject.STATUS_EDIT, x1, y1, x2,
                y2, cloneFreeCoordinates, figure);

        canvasView.addListObject(Collections.singletonList(figureObject));
    }

    /**
     * Hit test for a freehand stroke using its bounding box. Corner handles are checked only while
     * the figure is selected, in the order (x1, y1), (x1, y2), (x2, y1), (x2, y2), so on a very
     * small box the earlier corner wins. Otherwise any touch inside the box selects the figure and
     * draws the selection frame.
     */
    private boolean onTouchDownFree(float eventX, float eventY) {
        // These range checks only pass when x1 <= x2 and y1 <= y2.
        boolean canEventX = eventX >= x1 && eventX <= x2;
        boolean canEventY = eventY >= y1 && eventY <= y2;
        if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg1 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg2 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg3 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg4 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (canEventX && canEventY) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Drags or rescales a selected freehand stroke. With a corner flag set, every point is scaled
     * linearly toward the opposite corner, which stays fixed; with none set, all points and
     * corners shift by the delta.
     */
    private boolean onTouchMoveFree(float eventX, float eventY) {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isFreeSelectFlg()) {
                if (activeChangePointFlg1) {
                    // Minimum-size guard: the gesture stays claimed but nothing changes and
                    // offsetX is not reset, so the held-back delta is applied once the finger
                    // leaves the limit zone. The limit is eight handle half-sizes between the
                    // finger and the fixed corners.
                    if (x2 - eventX < circleHalfSize * 8 || y2 - eventY < circleHalfSize * 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            // A point moves by diffX times its share of the box width measured
                            // from the fixed edge. With x1 = 100, x2 = 300 and diffX = 20, a point
                            // at 100 moves to 120, one at 200 to 210, and one at 300 stays.
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (x2 - freeCoordinates.get(i)[2]) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (y2 - freeCoordinates.get(i)[3]) / (y2 - y1);
                        }
                    }
                    // The corners are updated after the loop because the loop divides by the old
                    // width and height.
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg2) {
                    if (x2 - eventX < circleHalfSize * 8 || eventY - y1 < circleHalfSize * 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            // Handle 2 fixes x2 and y1, so x scales from the right edge and y from
                            // the top edge.
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (x2 - freeCoordinates.get(i)[2]) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (freeCoordinates.get(i)[3] - y1) / (y2 - y1);
                        }
                    }
                    x1 = x1 + diffX;
                    y2 = y2 + diffY;
                } else if (activeChangePointFlg3) {
                    if (eventX - x1 < circleHalfSize * 8 || y2 - eventY < circleHalfSize * 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            // Handle 3 fixes x1 and y2.
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (freeCoordinates.get(i)[2] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (y2 - freeCoordinates.get(i)[3]) / (y2 - y1);
                        }
                    }
                    x2 = x2 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg4) {
                    if (eventX - x1 < circleHalfSize * 8 || eventY - y1 < circleHalfSize * 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            // Handle 4 fixes x1 and y1, so each point moves in proportion to its
                            // distance from that corner.
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (freeCoordinates.get(i)[2] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (freeCoordinates.get(i)[3] - y1) / (y2 - y1);
                        }
                    }
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                } else {
                    // No handle is active, so this is a plain drag of the whole stroke.
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX;
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY;
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX;
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY;
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX;
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY;
                        }
                    }
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                }
                // The path is rebuilt from the edited arrays, and the selection frame is redrawn
                // around the new box.
                createFreePath(freeCoordinates);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                // Resetting the origin makes the next delta relative to this event.
                offsetX = rawX;
                offsetY = rawY;
            } else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ends any corner drag; the selection stays on.
     */
    private void onTouchUpFree() {
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
        activeChangePointFlg3 = false;
        activeChangePointFlg4 = false;
    }

    /**
     * Copies only the four corner values; paths and cached geometry are rebuilt by the caller.
     */
    private void setXY(FigureObject figureObject) {
        setX1(figureObject.getX1());
        setX2(figureObject.getX2());
        setY1(figureObject.getY1());
        setY2(figureObject.getY2());
    }

    /**
     * Restores this figure to a saved FigureObject and redraws it. The Free branch refills the
     * existing list object, so freeCoordinates must already be non-null.
     */
    public void undoView(FigureObject figureObject) {
        if ("Free".equals(figureObject.getFigure())) {

            //参照を共有しないようにコピーする
            freeCoordinates.clear();
            for (Float[] element : figureObject.getFreeCoordinates()) {
                Float[] copyElement = Arrays.copyOf(element, element.length);
                freeCoordinates.add(copyElement);
            }
            // Path first, corners second: the free path uses only the segment arrays, while the
            // box values matter for the next hit test.
            createFreePath(freeCoordinates);
            setXY(figureObject);
            invalidate();
        } else {
            // The corners must be set before the switch because each create*Path call below reads
            // the fields just assigned.
            setXY(figureObject);

            switch (figureObject.getFigure()) {
                case "Line":
                    createLinePath(x1, y1, x2, y2);
                    break;
                case "Arrow":
                    createArrowPath(x1, y1, x2, y2);
                    break;
                case "Oval":
                    createOvalPath(x1, y1, x2, y2);
                    break;
                case "Rect":
                    createRectPath(x1, y1, x2, y2);
                    break;
                default:
                    break;
            }
            invalidate();
        }
    }

    /**
     * Hit test for a line. Endpoint handles come first while the figure is selected; otherwise the
     * touch must be within eventW of the infinite line and not beyond both endpoints on both axes
     * at once.
     */
    private boolean onTouchDownLine(float eventX, float eventY) {
        // If A and B are both zero, as for a zero-length segment, this is 0 / 0 = NaN, and every
        // comparison with NaN is false, so no body hit is possible.
        float dist = Math.abs(lineA * eventX + lineB * eventY + lineC) / (float) Math.sqrt(lineA * lineA + lineB * lineB);
        // Both flags are true only when the touch lies past the segment's box diagonally. For (0,
        // 0) to (10, 10), a touch at (12, 12) is on the line but both flags are true, so it is
        // rejected; (5, 5) is accepted.
        boolean canEventX = (eventX < x1 && eventX < x2) || (eventX > x1 && eventX > x2);
        boolean canEventY = (eventY < y1 && eventY < y2) || (eventY > y1 && eventY > y2);
        if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg1 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg2 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (dist < eventW && !(canEventX && canEventY)) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Moves one endpoint or the whole line by the delta, then rebuilds the path and its
     * coefficients for the next hit test.
     */
    private boolean onTouchMoveLine() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isLineSelectFlg()) {
                if (activeChangePointFlg1) {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg2) {
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                } else {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                }
                createLinePath(x1, y1, x2, y2);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            } else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ends any endpoint drag; the selection stays on.
     */
    private void onTouchUpLine() {
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
    }

    /**
     * Same test as onTouchDownLine, using the coefficients createArrowPath stores when the arrow
     * is long enough to draw.
     */
    private boolean onTouchDownArrow(float eventX, float eventY) {
        float dist = Math.abs(lineA * eventX + lineB * eventY + lineC) / (float) Math.sqrt(lineA * lineA + lineB * lineB);
        boolean canEventX = (eventX < x1 && eventX < x2) || (eventX > x1 && eventX > x2);
        boolean canEventY = (eventY < y1 && eventY < y2) || (eventY > y1 && eventY > y2);
        if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg1 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg2 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (dist < eventW && !(canEventX && canEventY)) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Like onTouchMoveLine, except that a change which would leave the shaft no longer than the
     * head is undone.
     */
    private boolean onTouchMoveArrow() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isArrowSelectFlg()) {
                if (activeChangePointFlg1) {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg2) {
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                } else {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                }
                createArrowPath(x1, y1, x2, y2);
                // length here comes from the createArrowPath call just above.
                if (length > arrowHeight) {
                    invalidate();
                    canvasView.drawSelectState(x1, y1, x2, y2);
                } else {
                    // The rejected delta is subtracted again and the previous arrow rebuilt, with
                    // no invalidate, so the screen keeps the last valid shape. Resetting the
                    // offset below drops that delta instead of saving it up.
                    if (activeChangePointFlg1) {
                        x1 = x1 - diffX;
                        y1 = y1 - diffY;
                    } else if (activeChangePointFlg2) {
                        x2 = x2 - diffX;
                        y2 = y2 - diffY;
                    } else {
                        x1 = x1 - diffX;
                        y1 = y1 - diffY;
                        x2 = x2 - diffX;
                        y2 = y2 - diffY;
                    }
                    createArrowPath(x1, y1, x2, y2);
                }
                offsetX = rawX;
                offsetY = rawY;
            } else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ends any endpoint drag; the selection stays on.
     */
    private void onTouchUpArrow() {
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
    }

    /**
     * Hit test for an ellipse. It finds where the line from the center through the touch point
     * meets the ellipse, on both sides of the center, and selects when the touch is within eventW
     * of either point on both axes.
     */
    private boolean onTouchDownOval(float eventX, float eventY) {
        // With t = dx / dy from the center, the crossing lies at y = ±rx*ry / sqrt(ry²t² + rx²)
        // and x = t*y. For center (100, 100), rx = 50, ry = 30 and a touch at (100, 132): t = 0, y
        // = 30, so the point (100, 130) is 2 away.
        float distX1 = (float) Math.sqrt(radiusY * radiusY * ((eventX - centerX) / (eventY - centerY)) * ((eventX - centerX) / (eventY - centerY)) + radiusX * radiusX);
        // A touch level with the center makes dy zero, so t is infinite and these x values become
        // NaN; that touch can then only select through a corner handle.
        float distX2 = (eventX - centerX) / (eventY - centerY) * radiusX * radiusY / distX1 + centerX;
        float distX3 = centerX - (eventX - centerX) / (eventY - centerY) * radiusX * radiusY / distX1;
        float distY2 = radiusX * radiusY / distX1 + centerY;
        float distY3 = centerY - radiusX * radiusY / distX1;

        // Corner handles use the same numbering and order as the freehand and rectangle tests.
        if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg1 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg2 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg3 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg4 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (Math.abs(eventX - distX2) < eventW && Math.abs(eventY - distY2) < eventW ||
                Math.abs(eventX - distX3) < eventW && Math.abs(eventY - distY3) < eventW) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Corner drags move one x and one y of the box; the ellipse is rebuilt from the moved corners,
     * so dragging past the opposite corner just flips the box.
     */
    private boolean onTouchMoveOval() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isOvalSelectFlg()) {
                if (activeChangePointFlg1) {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg2) {
                    x1 = x1 + diffX;
                    y2 = y2 + diffY;
                } else if (activeChangePointFlg3) {
                    x2 = x2 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg4) {
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                } else {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                }
                createOvalPath(x1, y1, x2, y2);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            } else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ends any corner drag; the selection stays on.
     */
    private void onTouchUpOval() {
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
        activeChangePointFlg3 = false;
        activeChangePointFlg4 = false;
    }

    /**
     * Hit test for a rectangle: corner handles while selected, otherwise a touch within eventW of
     * an edge line while lying strictly between that edge's ends.
     */
    private boolean onTouchDownRect(float eventX, float eventY) {
        // These flags hold in either corner order. For the rectangle (0, 0) to (100, 50) with
        // eventW 8, (3, 20) selects through the left edge, while (50, 25) in the middle touches no
        // edge and is ignored.
        boolean canEventX1 = (eventX < x1 && eventX > x2) || (eventX > x1 && eventX < x2);
        boolean canEventY1 = (eventY < y1 && eventY > y2) || (eventY > y1 && eventY < y2);
        if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg1 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x1) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg2 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y1) < circleHalfSize) {
            activeChangePointFlg3 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (activeMoveFlg && Math.abs(eventX - x2) < circleHalfSize && Math.abs(eventY - y2) < circleHalfSize) {
            activeChangePointFlg4 = true;
            offsetX = rawX;
            offsetY = rawY;
            ((DrawingActivity) context).displayDeleteBtn();
        } else if (Math.abs(eventX - x1) < eventW && canEventY1 ||
                Math.abs(eventX - x2) < eventW && canEventY1 ||
                Math.abs(eventY - y1) < eventW && canEventX1 ||
                Math.abs(eventY - y2) < eventW && canEventX1) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same corner and drag handling as onTouchMoveOval, rebuilding a rectangle instead.
     */
    private boolean onTouchMoveRect() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isRectSelectFlg()) {
                if (activeChangePointFlg1) {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg2) {
                    x1 = x1 + diffX;
                    y2 = y2 + diffY;
                } else if (activeChangePointFlg3) {
                    x2 = x2 + diffX;
                    y1 = y1 + diffY;
                } else if (activeChangePointFlg4) {
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                } else {
                    x1 = x1 + diffX;
                    y1 = y1 + diffY;
                    x2 = x2 + diffX;
                    y2 = y2 + diffY;
                }
                createRectPath(x1, y1, x2, y2);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            } else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ends any corner drag; the selection stays on.
     */
    private void onTouchUpRect() {
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
        activeChangePointFlg3 = false;
        activeChangePointFlg4 = false;
    }


    /******** getter/setter ********/
    public Path getPath() {
        // Returns the live Path, or null before any create*Path call.
        return path;
    }

    public String getFigure() {
        return figure;
    }

    /**
     * Returns the live list that moves edit in place, not a copy.
     */
    public ArrayList<Float[]> getFreeCoordinates() {
        return freeCoordinates;
    }

    public float getX1() {
        return x1;
    }

    /**
     * The corner setters change no path or cached geometry; a create*Path call must follow for the
     * change to show or affect hit tests.
     */
    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    public String getIdFigure() {
        return idFigure;
    }

    /**
     * Replaces the id used by later FigureObject records for this figure.
     */
    public void setIdFigure(String idFigure) {
        this.idFigure = idFigure;
    }
}
