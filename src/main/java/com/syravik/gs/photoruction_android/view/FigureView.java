/*
 * Draws one editable annotation shape as an Android Path and lets the user select, move and
 * reshape it by touch; the figure string picks the shape from "Free", "Line", "Arrow", "Oval" or
 * "Rect". Each create*Path method rebuilds the path from x1, y1, x2, y2 (or the curve points) and
 * caches derived geometry that the matching touch-down hit test reads later: line equation
 * coefficients, arrow length, oval center and radii. onTouchEvent dispatches on the figure string.
 * A down event grabs a resize handle if the shape is already selected, or selects the shape if the
 * touch lands on it; move events apply the screen-space drag delta and rebuild the path; up clears
 * the handle flags and reports the shape to the CanvasView. The path field is only assigned in the
 * create*Path methods, and onDraw paints it as is.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syravik.gs.photoruction_android.plan_detail_item.annotations.FigureObject;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.view.activity.DrawingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * @brief 形状を管理するクラスです
 **/
public class FigureView extends View {
    /**
     * Becomes true when a touch-down lands on the shape, and only setActiveMoveFlg turns it off
     * again; handle grabs and all dragging in the move handlers depend on it.
     */
    private boolean activeMoveFlg;
    /**
     * Tells which handle is being dragged. For Free, Oval and Rect, handles 1 to 4 are the corners
     * (x1,y1), (x1,y2), (x2,y1) and (x2,y2); for Line and Arrow, handle 1 is the start point and
     * handle 2 is the end point. Each figure's up handler clears them.
     */
    private boolean activeChangePointFlg1;
    private boolean activeChangePointFlg2;
    private boolean activeChangePointFlg3;
    private boolean activeChangePointFlg4;
    /**
     * Owning canvas; it supplies stroke and handle sizes, the per-figure and multi-select mode
     * flags, the selection frame drawing, and the list the shape state is reported to.
     */
    private CanvasView canvasView;
    private Context context;
    private Paint paint;
    private Path path;
    /**
     * Compared by equals against "Free", "Line", "Arrow", "Oval" and "Rect"; any other value makes
     * every touch handler do nothing.
     */
    private String figure;
    private String idFigure;
    /**
     * Curve data for Free. Entry 0 supplies a start point in elements 0 and 1; each later entry
     * holds a quadTo control point in elements 0 and 1 and an end point in elements 2 and 3.
     */
    private ArrayList<Float[]> freeCoordinates;
    /**
     * For Free these are the bounding box (min, then max); for Line and Arrow they are the start
     * and end points; for Oval and Rect they are two opposite corners in drag order, so x1 may
     * exceed x2.
     */
    private float x1, y1, x2, y2;
    /**
     * offsetX/offsetY hold the raw screen position of the last applied move, and diffX/diffY hold
     * the delta from it to the current event.
     */
    private float diffX, diffY, offsetX, offsetY;
    /**
     * Screen coordinates from getRawX/getRawY, stored at the start of every event so the helpers
     * can read them.
     */
    private float rawX, rawY;
    /**
     * lineA, lineB and lineC are the coefficients of A·x + B·y + C = 0 through the Line or Arrow
     * endpoints; eventW is the touch tolerance in pixels around the stroke.
     */
    private float lineA, lineB, lineC, eventW;
    /**
     * length is the arrow length from the last createArrowPath call, even one that built no path.
     * arrowHeight is the head length, and arrowHalfWidth is half the head width.
     */
    private float length, arrowHeight, arrowHalfWidth;
    /**
     * Oval center and semi-axes are set by createOvalPath. circleHalfSize is half the side of the
     * square area around each handle that counts as touching it.
     */
    private float radiusX, radiusY, centerX, centerY, circleHalfSize;

    public FigureView(Context context) {
        super(context);
    }

    public FigureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FigureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new, empty shape for drawing. Only a few paint properties are copied from the given
     * paint: colour or colour filter, style, cap and width; anti-aliasing is always on. When the
     * source has a colour filter, only the filter is copied and the colour keeps the Paint
     * default.
     */
    public FigureView(Context context, CanvasView canvasView, String figure, Paint paint) {
        super(context);
        this.context = context;
        this.canvasView = canvasView;
        this.figure = figure;
        this.paint = new Paint();
        if (paint.getColorFilter() != null) this.paint.setColorFilter(paint.getColorFilter());
        else this.paint.setColor(paint.getColor());
        // The id is the letter N followed by the current time, formatted with milliseconds by
        // DateFormatUtils.
        this.idFigure = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate);
        this.paint.setStyle(paint.getStyle());
        this.paint.setStrokeCap(paint.getStrokeCap());
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(paint.getStrokeWidth());
        // タッチ判定の幅を設定
        DrawingActivity drawingActivity = (DrawingActivity) context;
        // The context must be a DrawingActivity, or the cast throws. For the two thinnest
        // thickness settings, found by exact float equality with this paint's width, the hit
        // tolerance is twice the canvas stroke width so thin strokes stay easy to hit. For
        // example, a canvas stroke width of 6 gives eventW 12 instead of 6.
        if (paint.getStrokeWidth() == drawingActivity.thickness_ss) eventW = canvasView.getStrokeWidth() * 2;
        else if (paint.getStrokeWidth() == drawingActivity.thickness_s) eventW = canvasView.getStrokeWidth() * 2;
        else eventW = canvasView.getStrokeWidth();
        if (figure.equals("Arrow")) {
            // 矢印の頭の長さと幅を設定
            this.arrowHeight = canvasView.getStrokeWidth() * 2.5f;
            this.arrowHalfWidth = canvasView.getStrokeWidth() * 1.5f;
        }
        // 円の大きさを設定
        this.circleHalfSize = canvasView.getHalfMaxW();
    }

    /**
     * Same setup as the four-argument constructor, plus the curve points and their bounding box
     * for an existing free curve. No path is built here, so createFreePath must run before the
     * view is drawn.
     */
    public FigureView(Context context, CanvasView canvasView, String figure, Paint paint, ArrayList<Float[]> freeCoordinates, float minX, float minY, float maxX, float maxY) {
        super(context);
        this.context = context;
        this.canvasView = canvasView;
        this.figure = figure;
        this.paint = new Paint();
        if (paint.getColorFilter() != null) this.paint.setColorFilter(paint.getColorFilter());
        else this.paint.setColor(paint.getColor());
        this.idFigure = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate);
        this.paint.setStyle(paint.getStyle());
        this.paint.setStrokeCap(paint.getStrokeCap());
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(paint.getStrokeWidth());
        // タッチ判定の幅を設定
        DrawingActivity drawingActivity = (DrawingActivity) context;
        if (paint.getStrokeWidth() == drawingActivity.thickness_ss) eventW = canvasView.getStrokeWidth() * 2;
        else if (paint.getStrokeWidth() == drawingActivity.thickness_s) eventW = canvasView.getStrokeWidth() * 2;
        else eventW = canvasView.getStrokeWidth();
        if (figure.equals("Arrow")) {
            // 矢印の頭の長さと幅を設定
            this.arrowHeight = canvasView.getStrokeWidth() * 2.5f;
            this.arrowHalfWidth = canvasView.getStrokeWidth() * 1.5f;
        }
        // 円の大きさを設定
        this.circleHalfSize = canvasView.getHalfMaxW();
        // Keeps the caller's list itself, so later drags in onTouchMoveFree edit those Float
        // arrays in place.
        this.freeCoordinates = freeCoordinates;
        this.x1 = minX;
        this.y1 = minY;
        this.x2 = maxX;
        this.y2 = maxY;
    }

    /**
     * Paints the path built by the last create*Path call with this view's own paint copy.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * 自由曲線用のパスを生成、coordinatesを設定します
     * @param coordinates 座標
     */
    public void createFreePath(ArrayList<Float[]> coordinates) {
        // Rebuilds the path from scratch each call. Entry 0 is only a moveTo, and each later entry
        // adds one quadratic segment, so an empty list gives an empty path. The list reference is
        // stored for later moves and for addFigureObject.
        path = new Path();
        for (int i = 0; i < coordinates.size(); i++) {
            if (i == 0) path.moveTo(coordinates.get(i)[0], coordinates.get(0)[1]);
            else path.quadTo(coordinates.get(i)[0], coordinates.get(i)[1], coordinates.get(i)[2], coordinates.get(i)[3]);
        }
        this.freeCoordinates = coordinates;
    }

    /**
     * 直線用のパスを生成、座標とその直線の一次方程式の係数を設定します
     * @param x1 点の座標
     * @param y1 点の座標
     * @param x2 点の座標
     * @param y2 点の座標
     */
    public void createLinePath(float x1, float y1, float x2, float y2) {
        path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // These coefficients make A·x + B·y + C zero at both endpoints. For example, (0,0) to
        // (4,3) gives A = 3, B = -4, C = 0, and for the point (4,3), 3·4 − 4·3 + 0 = 0. The
        // touch-down tests divide by sqrt(A² + B²) to get the perpendicular distance.
        this.lineA = y2 - y1;
        this.lineB = x1 - x2;
        this.lineC = (x2 - x1) * y1 - x1 * (y2 - y1);
    }

    /**
     * 矢印用のパス作成、直線用のパスと矢印の頭を表す点を連結したパスを生成します
     * @param x1 点の座標
     * @param y1 点の座標
     * @param x2 点の座標
     * @param y2 点の座標
     */
    public void createArrowPath(float x1, float y1, float x2, float y2) {
        // Builds the arrow as an open outline. The head base sits arrowHeight before the tip, and
        // the shaft is a band one third of the head width wide. It uses the unit direction (dx,
        // dy)/d1 and the perpendicular (−dy, dx)/d1.
        path = new Path();
        // 線の長さを算出
        float d1 = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        float d2 = d1;
        // length is updated before the size check below, so onTouchMoveArrow can see that a drag
        // made the arrow too short.
        length = d1;
        // 三角の頂点の位置を算出
        float a1 = (d2 - arrowHeight) / d1 * (x2 - x1) - arrowHalfWidth * (y2 - y1) / d1 + x1;
        float a2 = (d2 - arrowHeight) / d1 * (y2 - y1) + arrowHalfWidth * (x2 - x1) / d1 + y1;
        float b1 = (d2 - arrowHeight) / d1 * (x2 - x1) + arrowHalfWidth * (y2 - y1) / d1 + x1;
        float b2 = (d2 - arrowHeight) / d1 * (y2 - y1) - arrowHalfWidth * (x2 - x1) / d1 + y1;
        float e1 = x1 - (arrowHalfWidth / 3) * (y2 - y1) / d1;
        float e2 = y1 + (arrowHalfWidth / 3) * (x2 - x1) / d1;
        float d10 = y1 - (arrowHalfWidth / 3) * (x2 - x1) / d1;
        float d20 = x1 + (arrowHalfWidth / 3) * (y2 - y1) / d1;
        float c1 = (d2 - arrowHeight) / d1 * (y2 - y1) - (arrowHalfWidth / 3) * (x2 - x1) / d1 + y1;
        float c2 = (d2 - arrowHeight) / d1 * (x2 - x1) + (arrowHalfWidth / 3) * (y2 - y1) / d1 + x1;
        float f1 = (d2 - arrowHeight) / d1 * (x2 - x1) - (arrowHalfWidth / 3) * (y2 - y1) / d1 + x1;
        float f2 = (d2 - arrowHeight) / d1 * (y2 - y1) + (arrowHalfWidth / 3) * (x2 - x1) / d1 + y1;
        // 矢印の頭が線にかからないように描画制限
        if (d1 > arrowHeight) {
            // 始点と終点の座標を元にパスを生成する
            path.moveTo(a1, a2);
            path.lineTo(x2, y2);
            path.lineTo(b1, b2);
            path.lineTo(c2, c1);
            path.lineTo(d20, d10);
            path.lineTo(e1, e2);
            path.lineTo(f1, f2);
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.lineA = y2 - y1;
            this.lineB = x1 - x2;
            this.lineC = (x2 - x1) * y1 - x1 * (y2 - y1);
        }
    }

    /**
     * 楕円用のパスを生成、x1，y1，x2,y2を設定し、x1とx2の中点とy1とy2の中点をcenterX，centerYに，x1とx2の距離の半分をradiusX，y1とy2の距離の半分をradiusYとして設定します
     * @param x1 始点の座標
     * @param y1 始点の座標
     * @param x2 終点の座標
     * @param y2 終点の座標
     */
    public void createOvalPath(float x1, float y1, float x2, float y2) {
        // Stores the corners exactly as given, but the four branches hand addOval a box with left
        // ≤ right and top ≤ bottom whatever the drag direction. The moveTo begins a contour at the
        // start point before the oval's own closed contour. For example, (10,40) and (30,20) give
        // the oval box (10,20)-(30,40), center (20,30) and radii 10 and 10.
        path = new Path();
        // x1,y1始点，x2,y2終点となるようにパスを生成する
        if (x1 <= x2 && y1 <= y2) {
            path.moveTo(x1, y1);
            path.addOval(x1, y1, x2, y2, Path.Direction.CW);
        }
        else if (x1 > x2 && y1 <= y2) {
            path.moveTo(x1, y1);
            path.addOval(x2, y1, x1, y2, Path.Direction.CW);
        }
        else if (x1 <= x2 && y1 > y2) {
            path.moveTo(x1, y1);
            path.addOval(x1, y2, x2, y1, Path.Direction.CW);
        }
        else if (x1 > x2 && y1 > y2) {
            path.moveTo(x1, y1);
            path.addOval(x2, y2, x1, y1, Path.Direction.CW);
        }
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.centerX = (x1 + x2) / 2;
        this.centerY = (y1 + y2) / 2;
        this.radiusX = Math.abs(x2 - x1) / 2;
        this.radiusY = Math.abs(y2 - y1) / 2;
    }

    /**
     * 長方形用のパスを生成、x1，y1，x2,y2を設定します
     * @param x1 始点の座標
     * @param y1 始点の座標
     * @param x2 終点の座標
     * @param y2 終点の座標
     */
    public void createRectPath(float x1, float y1, float x2, float y2) {
        // Like createOvalPath, this normalises the box for addRect but stores x1, y1, x2, y2
        // unchanged, so the handle numbering still follows the original corners.
        path = new Path();
        // x1,y1始点，x2,y2終点となるようにパスを生成する
        if (x1 <= x2 && y1 <= y2){
            path.moveTo(x1, y1);
            path.addRect(x1, y1, x2, y2, Path.Direction.CW);
        }
        else if (x1 > x2 && y1 <= y2){
            path.moveTo(x1, y1);
            path.addRect(x2, y1, x1, y2, Path.Direction.CW);
        }
        else if (x1 <= x2 && y1 > y2){
            path.moveTo(x1, y1);
            path.addRect(x1, y2, x2, y1, Path.Direction.CW);
        }
        else if (x1 > x2 && y1 > y2){
            path.moveTo(x1, y1);
            path.addRect(x2, y2, x1, y1, Path.Direction.CW);
        }
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public boolean isActiveMoveFlg() {
        return activeMoveFlg;
    }

    /**
     * Clearing this deselects the shape, so a later down event must hit the stroke again before
     * handles can be grabbed; the handle flags are not touched here.
     */
    public void setActiveMoveFlg(boolean activeFlg) {
        this.activeMoveFlg = activeFlg;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw position is read before the switch because every down and move helper uses rawX
        // and rawY for offsets and deltas.
        rawX = event.getRawX();
        rawY = event.getRawY();

        switch (event.getAction()) {
            // If the matching down helper finds a hit, the event is consumed. Otherwise the delete
            // button is hidden and false is returned, and Android then sends this view no further
            // events of that gesture.
            case MotionEvent.ACTION_DOWN:
                if (figure.equals("Free")) {
                    if (onTouchDownFree(event.getX(), event.getY()))
                        return true;
                }
                else if (figure.equals("Line")) {
                    if (onTouchDownLine(event.getX(), event.getY()))
                        return true;
                }
                else if (figure.equals("Arrow")) {
                    if (onTouchDownArrow(event.getX(), event.getY()))
                        return true;
                }
                else if (figure.equals("Oval")) {
                    if (onTouchDownOval(event.getX(), event.getY()))
                        return true;
                }
                else if (figure.equals("Rect")) {
                    if (onTouchDownRect(event.getX(), event.getY()))
                        return true;
                }
                ((DrawingActivity) context).hiddenDeleteBtn();
                break;
            // Each move helper returns true only while the shape is selected; otherwise the event
            // falls through and false is returned.
            case MotionEvent.ACTION_MOVE:
                if (figure.equals("Free")) {
                    if (onTouchMoveFree(event.getX(), event.getY()))
                        return true;
                }
                else if (figure.equals("Line")) {
                    if (onTouchMoveLine())
                        return true;
                }
                else if (figure.equals("Arrow")) {
                    if (onTouchMoveArrow())
                        return true;
                }
                else if (figure.equals("Oval")) {
                    if (onTouchMoveOval())
                        return true;
                }
                else if (figure.equals("Rect")) {
                    if (onTouchMoveRect())
                        return true;
                }
                break;
            // Up is always consumed. In multi-select mode, the canvas is asked to record the
            // selection through its no-argument addListObject; otherwise only this figure's state
            // is recorded.
            case MotionEvent.ACTION_UP:
                if (figure.equals("Free")) onTouchUpFree();
                if (figure.equals("Line")) onTouchUpLine();
                if (figure.equals("Arrow")) onTouchUpArrow();
                if (figure.equals("Rect")) onTouchUpRect();
                if (figure.equals("Oval")) onTouchUpOval();
                // 複数選択フラグがOFFの場合、図形リストにFigureObjectを追加します
                if (canvasView.isMultiSelectFlg()) canvasView.addListObject();
                else addFigureObject();
                return true;
        }
        return false;
    }

    private void addFigureObject() {
        // Records the current geometry as an editing FigureObject. For Free, each point array is
        // cloned so later drags do not change the recorded copy; the Float elements are immutable,
        // so a shallow clone is enough. Other figures store an empty point list.
        ArrayList<Float[]> arrayList = new ArrayList<>();
        FigureObject figureObject;
        if ("Free".equals(figure)) {
            for (Float[] freeData : freeCoordinates) {
                Float[] floats = freeData.clone();
                arrayList.add(floats);
            }
        }
        figureObject = new FigureObject(idFigure,
                FigureObject.StatusFigureObject.STATUS_EDIT, x1, y1, x2, y2, arrayList, figure);
        canvasView.addListObject(Collections.singletonList(figureObject));
    }

    private boolean onTouchDownFree(float x, float y) {
        // The box test is inclusive and relies on x1 ≤ x2 and y1 ≤ y2, which holds for Free
        // because the coordinates are the min and max bounds. Any touch inside the bounding box
        // selects the curve.
        boolean isBetweenXs = (x >= x1 && x <= x2);
        boolean isBetweenYs = (y >= y1 && y <= y2);

        if (activeMoveFlg) {
            // 四隅の点のいずれかがタッチされたか
            boolean isOnCorner = true;
            // Handles are only checked once the shape is selected. Each handle is a square of side
            // 2·circleHalfSize, and the first match in corner order wins when handles overlap. For
            // example, with circleHalfSize 20 and x1 = y1 = 100, a touch at (110,95) grabs handle
            // 1.
            if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y1) < circleHalfSize) activeChangePointFlg1 = true;
            else if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg2 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y1) < circleHalfSize) activeChangePointFlg3 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg4 = true;
            else isOnCorner = false;
            if (isOnCorner) {
                offsetX = rawX;
                offsetY = rawY;
                ((DrawingActivity) context).displayDeleteBtn();
                return true;
            }
        }
        if (isBetweenXs && isBetweenYs) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
            return true;
        }
        return false;
    }

    private boolean onTouchMoveFree(float x, float y) {
        if (activeMoveFlg) {
            // The delta is measured in screen pixels from the last applied position, so each event
            // adds only its own share of movement.
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isFreeSelectFlg()) {
                if (activeChangePointFlg1) {
                    // Enforces a minimum size: the touch must stay at least 8·circleHalfSize from
                    // the fixed opposite edges. When it does not, true is returned without
                    // updating offsetX/offsetY, so the skipped movement is added to the next
                    // delta.
                    if ((x2 - x) < circleHalfSize* 8 || (y2 - y) < circleHalfSize * 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            // Scales every point so the fixed edge x2 (and y2) stays put and
                            // points at x1 move by the full delta. For example, with x1 = 0, x2 =
                            // 100 and diffX = 10, a point at 50 moves 5 and a point at 0 moves 10,
                            // which keeps the points inside the new box 10..100.
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (x2 - freeCoordinates.get(i)[2]) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (y2 - freeCoordinates.get(i)[3]) / (y2 - y1);
                        }
                    }
                    x1 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg2) {
                    // Handle 2 moves x1 and y2. X is scaled against the fixed x2, and y is scaled
                    // by (p − y1)/(y2 − y1) so the fixed top edge y1 stays put.
                    if ((x2 - x) < circleHalfSize* 8 || (y - y1) < circleHalfSize * 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (x2 - freeCoordinates.get(i)[0]) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (x2 - freeCoordinates.get(i)[2]) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (freeCoordinates.get(i)[3] - y1)/ (y2 - y1);
                        }
                    }
                    x1 += diffX;
                    y2 += diffY;
                }
                else if (activeChangePointFlg3) {
                    // Handle 3 moves x2 and y1, so x scales against the fixed x1 and y against the
                    // fixed y2.
                    if ((x - x1) < circleHalfSize * 8 || (y2 - y) < circleHalfSize* 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (y2 - freeCoordinates.get(i)[1]) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (freeCoordinates.get(i)[2] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (y2 - freeCoordinates.get(i)[3])/ (y2 - y1);
                        }
                    }
                    x2 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg4) {
                    // Handle 4 moves x2 and y2. Both axes scale from the fixed x1 and y1 corner,
                    // so points near that corner barely move.
                    if ((x - x1) < circleHalfSize * 8 || (y - y1) < circleHalfSize* 8) {
                        return true;
                    }
                    for (int i = 0; i < freeCoordinates.size(); i++) {
                        if (i == 0) {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                        } else {
                            freeCoordinates.get(i)[0] = freeCoordinates.get(i)[0] + diffX * (freeCoordinates.get(i)[0] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[1] = freeCoordinates.get(i)[1] + diffY * (freeCoordinates.get(i)[1] - y1) / (y2 - y1);
                            freeCoordinates.get(i)[2] = freeCoordinates.get(i)[2] + diffX * (freeCoordinates.get(i)[2] - x1) / (x2 - x1);
                            freeCoordinates.get(i)[3] = freeCoordinates.get(i)[3] + diffY * (freeCoordinates.get(i)[3] - y1)/ (y2 - y1);
                        }
                    }
                    x2 += diffX;
                    y2 += diffY;
                }
                else {
                    // With no handle grabbed, the whole curve and its box are shifted by the
                    // delta.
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
                    x1 += diffX;
                    y1 += diffY;
                    x2 += diffX;
                    y2 += diffY;
                }
                // The path is rebuilt from the edited points, and the selection frame is redrawn
                // with the updated box, before the offsets move to the current position.
                createFreePath(freeCoordinates);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            else if (canvasView.isMultiSelectFlg()) {
                // In multi-select mode, the canvas moves all selected figures by the delta; this
                // view's own coordinates and path are left unchanged here.
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            return true;
        }
        return false;
    }

    /**
     * Ends the handle drag but keeps the shape selected, so the next down can grab a handle again.
     */
    private void onTouchUpFree(){
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
        activeChangePointFlg3 = false;
        activeChangePointFlg4 = false;
    }

    /**
     * Sets only the four coordinates; callers must rebuild the path themselves.
     */
    private void setXY(FigureObject figureObject){
        setX1(figureObject.getX1());
        setX2(figureObject.getX2());
        setY1(figureObject.getY1());
        setY2(figureObject.getY2());
    }

    /**
     * 図形オブジェクトの状態に戻します
     * @param figureObject 図形オブジェクト
     */
    public void undoView(FigureObject figureObject) {
        // For Free, the existing list is cleared and refilled in place, so any holder of the same
        // list sees the restored points. Copies are used so later drags do not edit the
        // FigureObject's arrays. freeCoordinates must already be non-null.
        if ("Free".equals(figureObject.getFigure())) {
            freeCoordinates.clear();
            Float value[];
            for (Float[] fl: figureObject.getFreeCoordinates()) {
                value=Arrays.copyOf(fl,fl.length);
                freeCoordinates.add(value);
            }
            createFreePath(freeCoordinates);
            setXY(figureObject);
            invalidate();
        } else {
            // Other figures restore their corners and rebuild the path from them. A figure string
            // outside the four cases keeps the old path but still redraws.
            setXY(figureObject);
            switch (figureObject.getFigure()) {
                case "Line":
                    createLinePath(x1, y1, x2, y2);
                    break;
                case "Arrow":
                    createArrowPath(x1, y1, x2, y2);
                    break;
                case "Rect":
                    createRectPath(x1, y1, x2, y2);
                    break;
                case "Oval":
                    createOvalPath(x1, y1, x2, y2);
                    break;
            }
            invalidate();
        }
    }

    private boolean onTouchDownLine(float x, float y) {
        // d is the perpendicular distance from the touch to the infinite line. For example, with
        // the line (0,0)-(4,3), a touch at (0,5) gives |−20|/5 = 4.
        float d = Math.abs(lineA * x + lineB * y + lineC) / (float) Math.sqrt(lineA * lineA + lineB * lineB);
        // Despite their names, these flags are true when the touch lies beyond both endpoints on
        // one axis. A touch is only rejected when it lies beyond the segment on both axes, which
        // trims the infinite line near the endpoints.
        boolean isBetweenXs = (x < x1 && x < x2) || (x > x1 && x > x2);
        boolean isBetweenYs = (y < y1 && y < y2) || (y > y1 && y > y2);

        if (activeMoveFlg) {
            // 端点のいずれかがタッチされたか
            boolean isOnCorner = true;
            // Only the two endpoints are handles, with the same square test and first-match order
            // as the corner handles.
            if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y1) < circleHalfSize) activeChangePointFlg1 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg2 = true;
            else isOnCorner = false;
            if (isOnCorner) {
                offsetX = rawX;
                offsetY = rawY;
                ((DrawingActivity)context).displayDeleteBtn();
                return true;
            }
        }
        // Selects the line when the touch is within eventW of it and not beyond the segment on
        // both axes.
        if (d < eventW && !(isBetweenXs && isBetweenYs)) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
            return true;
        }
        return false;
    }

    private boolean onTouchMoveLine() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isLineSelectFlg()) {
                // Moving one endpoint changes length and direction; with no handle, both endpoints
                // shift so the line keeps its shape.
                if (activeChangePointFlg1) {
                    x1 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg2) {
                    x2 += diffX;
                    y2 += diffY;
                }
                else {
                    x1 += diffX;
                    y1 += diffY;
                    x2 += diffX;
                    y2 += diffY;
                }
                // The rebuild also recomputes lineA, lineB and lineC, so the next down event tests
                // against the moved line.
                createLinePath(x1, y1, x2, y2);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            return true;
        }
        return false;
    }

    private void onTouchUpLine(){
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
    }

    /**
     * Uses the same hit test as onTouchDownLine, because createArrowPath keeps the line
     * coefficients for the shaft.
     */
    private boolean onTouchDownArrow(float x, float y) {
        float d = Math.abs(lineA * x + lineB * y + lineC) / (float) Math.sqrt(lineA * lineA + lineB * lineB);
        boolean isBetweenXs = (x < x1 && x < x2) || (x > x1 && x > x2);
        boolean isBetweenYs = (y < y1 && y < y2) || (y > y1 && y > y2);

        if (activeMoveFlg) {
            // 端点のいずれかがタッチされたか
            boolean isOnCorner = true;
            if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y1) < circleHalfSize)  activeChangePointFlg1 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg2 = true;
            else isOnCorner = false;
            if (isOnCorner) {
                offsetX = rawX;
                offsetY = rawY;
                ((DrawingActivity)context).displayDeleteBtn();
                return true;
            }
        }
        if (d < eventW && !(isBetweenXs && isBetweenYs)) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
            return true;
        }
        return false;
    }

    /**
     * Works like onTouchMoveLine, but rejects any step that would make the arrow no longer than
     * its head.
     */
    private boolean onTouchMoveArrow() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isArrowSelectFlg()) {
                if (activeChangePointFlg1) {
                    x1 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg2) {
                    x2 += diffX;
                    y2 += diffY;
                }
                else {
                    x1 += diffX;
                    y1 += diffY;
                    x2 += diffX;
                    y2 += diffY;
                }
                createArrowPath(x1, y1, x2, y2);
                // If the step made the arrow too short, the delta is undone and the path rebuilt
                // from the previous points. For example, with arrowHeight 10, dragging the tip to
                // 8 px from the start snaps it back. The offsets are still updated, so the
                // rejected movement is dropped instead of being carried into the next delta.
                if (length > arrowHeight) {
                    invalidate();
                    canvasView.drawSelectState(x1, y1, x2, y2);
                }
                else {
                    if (activeChangePointFlg1) {
                        x1 -= diffX;
                        y1 -= diffY;
                    }
                    else if (activeChangePointFlg2) {
                        x2 -= diffX;
                        y2 -= diffY;
                    }
                    else {
                        x1 -= diffX;
                        y1 -= diffY;
                        x2 -= diffX;
                        y2 -= diffY;
                    }
                    createArrowPath(x1, y1, x2, y2);
                }
                offsetX = rawX;
                offsetY = rawY;
            }
            else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            return true;
        }
        return false;
    }

    private void onTouchUpArrow(){
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
    }

    private boolean onTouchDownOval(float x, float y) {
        // Finds where the line through the center and the touch point meets the ellipse. With t =
        // (x − cx)/(y − cy), the points are center ± (t, 1)·rx·ry/sqrt(rx² + ry²·t²). For example,
        // a circle of radius 10 at (0,0) and a touch at (3,4) give t = 0.75, d1 = 12.5, a = (6,8)
        // and b = (−6,−8).
        float d1 = (float) Math.sqrt(radiusX * radiusX + radiusY * radiusY * ((x - centerX) / (y - centerY)) * ((x - centerX) / (y - centerY)));
        float a1 = centerX + (x - centerX) / (y - centerY) * radiusX * radiusY / d1;
        float a2 = centerY + (radiusX * radiusY) / d1;
        float b1 = centerX - (x - centerX) / (y - centerY) * radiusX * radiusY / d1;
        float b2 = centerY - (radiusX * radiusY) / d1;

        if (activeMoveFlg) {
            // 四隅の点のいずれかがタッチされたか
            boolean isOnCorner = true;
            // The handles are the four corners of the stored box. They are checked the same way as
            // for Free.
            if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y1) < circleHalfSize) activeChangePointFlg1 = true;
            else if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg2 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y1) < circleHalfSize) activeChangePointFlg3 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg4 = true;
            else isOnCorner = false;
            if (isOnCorner) {
                offsetX = rawX;
                offsetY = rawY;
                ((DrawingActivity)context).displayDeleteBtn();
                return true;
            }
        }
        // Selects the oval when the touch is within eventW of either intersection point on both
        // axes. In the example above, an eventW of 5 selects for a touch at (3,4), because |3 − 6|
        // and |4 − 8| are both below 5.
        if (Math.abs(x - a1) < eventW && Math.abs(y - a2) < eventW || Math.abs(x - b1) < eventW && Math.abs(y - b2) < eventW) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
            return true;
        }
        return false;
    }

    private boolean onTouchMoveOval() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isOvalSelectFlg()) {
                // Each handle moves the two stored coordinates that form its corner. Dragging past
                // the opposite corner just flips the box, because createOvalPath normalises it.
                if (activeChangePointFlg1) {
                    x1 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg2) {
                    x1 += diffX;
                    y2 += diffY;
                }
                else if (activeChangePointFlg3) {
                    x2 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg4) {
                    x2 += diffX;
                    y2 += diffY;
                }
                else {
                    x1 += diffX;
                    y1 += diffY;
                    x2 += diffX;
                    y2 += diffY;
                }
                createOvalPath(x1, y1, x2, y2);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            return true;
        }
        return false;
    }

    private void onTouchUpOval(){
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
        activeChangePointFlg3 = false;
        activeChangePointFlg4 = false;
    }

    private boolean onTouchDownRect(float x, float y) {
        // Here the flags mean strictly between x1 and x2 (or y1 and y2), in either order, so the
        // shape works with corners in any drag order.
        boolean isBetweenXs = (x < x1 && x > x2) || (x > x1 && x < x2);
        boolean isBetweenYs = (y < y1 && y > y2) || (y > y1 && y < y2);

        if (activeMoveFlg) {
            // 四隅の点のいずれかがタッチされたか
            boolean isOnCorner = true;
            if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y1) < circleHalfSize) activeChangePointFlg1 = true;
            else if (Math.abs(x - x1) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg2 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y1) < circleHalfSize) activeChangePointFlg3 = true;
            else if (Math.abs(x - x2) < circleHalfSize && Math.abs(y - y2) < circleHalfSize) activeChangePointFlg4 = true;
            else isOnCorner = false;
            if (isOnCorner) {
                offsetX = rawX;
                offsetY = rawY;
                ((DrawingActivity)context).displayDeleteBtn();
                return true;
            }
        }
        // Selects the rectangle only near its outline: within eventW of a vertical edge while y is
        // inside, or of a horizontal edge while x is inside. For example, with box (0,0)-(100,50)
        // and eventW 6, a touch at (3,20) selects it but (50,25) does not.
        if ((Math.abs(x - x1) < eventW && isBetweenYs) || (Math.abs(x - x2) < eventW && isBetweenYs)
                || (Math.abs(y - y1) < eventW && isBetweenXs) || (Math.abs(y - y2) < eventW && isBetweenXs)) {
            activeMoveFlg = true;
            offsetX = rawX;
            offsetY = rawY;
            canvasView.drawSelectState(x1, y1, x2, y2);
            ((DrawingActivity) context).displayDeleteBtn();
            return true;
        }
        return false;
    }

    private boolean onTouchMoveRect() {
        if (activeMoveFlg) {
            diffX = rawX - offsetX;
            diffY = rawY - offsetY;
            if (canvasView.isRectSelectFlg()) {
                // The same corner mapping as the oval. createRectPath normalises the box, so
                // crossing corners is allowed.
                if (activeChangePointFlg1) {
                    x1 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg2) {
                    x1 += diffX;
                    y2 += diffY;
                }
                else if (activeChangePointFlg3) {
                    x2 += diffX;
                    y1 += diffY;
                }
                else if (activeChangePointFlg4) {
                    x2 += diffX;
                    y2 += diffY;
                }
                else {
                    x1 += diffX;
                    y1 += diffY;
                    x2 += diffX;
                    y2 += diffY;
                }
                createRectPath(x1, y1, x2, y2);
                invalidate();
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            else if (canvasView.isMultiSelectFlg()) {
                canvasView.drawMultiFigure(diffX, diffY);
                canvasView.drawSelectState(x1, y1, x2, y2);
                offsetX = rawX;
                offsetY = rawY;
            }
            return true;
        }
        return false;
    }

    private void onTouchUpRect(){
        activeChangePointFlg1 = false;
        activeChangePointFlg2 = false;
        activeChangePointFlg3 = false;
        activeChangePointFlg4 = false;
    }

    /**
     * The path built by the last create*Path call.
     */
    public Path getPath() {
        return path;
    }

    public String getFigure() {
        return figure;
    }

    /**
     * Returns the live list that drags edit in place, not a copy.
     */
    public ArrayList<Float[]> getFreeCoordinates() {
        return freeCoordinates;
    }

    public float getX1() { return x1; }

    /**
     * These setters only store the value; the path and derived geometry stay as they were until a
     * create*Path call.
     */
    public void setX1(float x1) { this.x1 = x1; }

    public float getY1() { return y1; }

    public void setY1(float y1) { this.y1 = y1; }

    public float getX2() { return x2; }

    public void setX2(float x2) { this.x2 = x2; }

    public float getY2() { return y2; }

    public void setY2(float y2) { this.y2 = y2; }

    public String getIdFigure() {
        return idFigure;
    }

    /**
     * Replaces the id that addFigureObject records with this shape.
     */
    public void setIdFigure(String idFigure) {
        this.idFigure = idFigure;
    }
}
