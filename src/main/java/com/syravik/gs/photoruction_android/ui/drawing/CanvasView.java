/*
 * Lets the user draw free strokes, lines, arrows, ovals and rectangles by touch, previews the
 * shape being dragged, and on release adds it as a separate FigureView into the parent
 * RelativeLayout. Each finished figure, multi-figure move, or delete entry is pushed as one group
 * onto an undo stack of FigureObject records, which onClickUndo pops and replays against the
 * layout's children. drawMode, strokeWidth and colorFilter only store values, so setPaint must run
 * after they change for the next stroke to use them. For selected figures it draws blue outlines
 * and corner handles from the selection flags and coordinates set by drawSelectState.
 */
package com.syravik.gs.photoruction_android.ui.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syravik.gs.photoruction_android.plan_detail_item.annotations.FigureObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CanvasView extends View {
    /**
     * Cast to DrawingActivity on ACTION_UP in either select mode, so that path requires the view
     * to be created with that activity.
     */
    private final Context context;
    /**
     * Preview of the gesture in progress, drawn with mPaint in onDraw's default branch and rewound
     * on release.
     */
    private Path mPath;

    private Paint circleBoarderPaint;
    private Paint circlePaint;

    /**
     * Radius of each selection handle circle drawn in onDraw.
     */
    private float halfMaxW;

    /**
     * Selection outline paint, shared by handles' fill colour and the oval and rectangle helpers.
     */
    private Paint linePaint;

    /**
     * Paint for the live preview, configured per mode by setPaint and handed to each new
     * FigureView.
     */
    private Paint mPaint;
    /**
     * False until the first ACTION_MOVE of a free stroke, which only records a position and adds
     * no curve.
     */
    private boolean mFirstMovedFlg;
    float startX, startY;
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Distance from the arrow's start to the latest move point, reset to 0 on each ACTION_DOWN.
     */
    private float length;
    /**
     * Set only by setPaint in Arrow mode: head length 2.5 and half-width 1.5 times strokeWidth.
     */
    private float arrowHeight;
    private float arrowHalfWidth;
    /**
     * Bounding box of a free stroke, seeded with the down point and grown by each curve end point,
     * not by control points.
     */
    private float minX, minY, maxX, maxY;
    /**
     * Selection rectangle or line end points drawn by onDraw, set in drawSelectState.
     */
    private float x1, y1, x2, y2;

    /**
     * While either select-mode flag is set, touches draw nothing and ACTION_UP dismisses the
     * matching picker instead.
     */
    private boolean figureSelectModeFlg = false;
    private boolean thickColorSelectModeFlg = false;

    /**
     * Deleted figure views kept so that undoing a DELETE entry can re-add the one with the same
     * id.
     */
    private List<FigureView> listFigureDelete;
    /**
     * Undo stack; each inner list is one step, and onClickUndo works only on the last one.
     */
    private List<List<FigureObject>> listFigureObject;
    /**
     * STATUS_EDIT snapshots from the latest drawMultiFigure call, cleared at its start.
     */
    private List<FigureObject> listMultiFigure;

    /**
     * One of "Free", "Line", "Arrow", "Oval", "Rect" or "Cursol"; in "Cursol" touches are not
     * consumed.
     */
    private String drawMode = "Free";

    private float strokeWidth;

    private ColorFilter colorFilter;

    /**
     * Only one branch of onDraw runs, checked in this order, so an earlier flag hides later ones.
     */
    private boolean freeSelectFlg = false;
    private boolean lineSelectFlg = false;
    private boolean arrowSelectFlg = false;
    private boolean ovalSelectFlg = false;
    private boolean rectSelectFlg = false;
    private boolean multiSelectFlg = false;
    /**
     * Makes the next onDraw draw nothing, then resets, so clearCanvas blanks one frame.
     */
    private boolean clearFlg = false;

    private FigureView singleFV;

    /**
     * Figures outlined in multi-select mode, rebuilt by each drawSelectState call.
     */
    ArrayList<FigureView> figureViews;

    /**
     * First entry is {x, y} of the down point; every later entry is {controlX, controlY, endX,
     * endY} for one quadTo segment.
     */
    private ArrayList<Float[]> freeCoordinates;

    /**
     * Null until the first layout pass, so touch handling and undo assume the view has been laid
     * out.
     */
    private RelativeLayout parentLayout;

    public CanvasView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The cast requires the parent to be a RelativeLayout and throws ClassCastException
        // otherwise.
        parentLayout = (RelativeLayout) getParent();
    }

    /**
     * Runs from both constructors; setPaint here uses the initial "Free" mode with strokeWidth
     * still 0.
     */
    private void init() {
        listFigureDelete = new ArrayList<>();
        listFigureObject = new ArrayList<>();
        listMultiFigure = new ArrayList<>();

        linePaint = new Paint();
        linePaint.setColor(Color.rgb(100, 148, 236));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);

        circleBoarderPaint = new Paint();
        circleBoarderPaint.setColor(Color.WHITE);
        circleBoarderPaint.setStrokeWidth(2);
        circleBoarderPaint.setStyle(Paint.Style.STROKE);

        circlePaint = new Paint();
        circlePaint.setColor(Color.rgb(100, 148, 236));
        circlePaint.setStyle(Paint.Style.FILL);

        mPaint = new Paint();
        setPaint();
    }

    /**
     * With a colour filter set, the paint colour is left unchanged and the filter is applied;
     * otherwise red is used. Arrow mode fills the head-and-shaft polygon, so its stroke width
     * stays 1 and the head sizes are derived from strokeWidth; Line, Oval, Rect and "Cursol" share
     * the last branch.
     */
    public void setPaint(){
        if(drawMode.equals("Free")){
            if (colorFilter != null) {
                mPaint.setColorFilter(colorFilter);
            } else {
                mPaint.setColor(Color.RED);
            }

            mPaint.setStyle(Paint.Style.STROKE);

            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(mPaint.getColor());
        }else if(drawMode.equals("Arrow")){
            if (colorFilter != null) {
                mPaint.setColorFilter(colorFilter);
            } else {
                mPaint.setColor(Color.RED);
            }

            mPaint.setStyle(Paint.Style.FILL);

            mPaint.setStrokeCap(Paint.Cap.SQUARE);
            mPaint.setAntiAlias(true);

            mPaint.setStrokeWidth(1);

            // Example: strokeWidth 4 gives a head 10 long and 12 wide and, through
            // arrowHalfWidth/3 in onTouchMoveArrow, a shaft 4 wide.
            arrowHeight = (strokeWidth * 2.5f);
            arrowHalfWidth = (strokeWidth * 1.5f);
        } else {
            if (colorFilter != null) {
                mPaint.setColorFilter(colorFilter);
            } else {
                mPaint.setColor(Color.RED);
            }

            mPaint.setStyle(Paint.Style.STROKE);

            mPaint.setStrokeCap(Paint.Cap.BUTT);
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * Draws only selection state or the live preview; finished figures are separate FigureView
     * children and draw themselves.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(this.clearFlg){
            this.clearFlg = false;
        }else{
            // Each handle is painted twice, filled blue and then ringed white, at all four corners
            // for box shapes and at both ends for lines and arrows.
            if(freeSelectFlg){
                canvasDrawRect(canvas,x1,y1, x2, y2);
                canvas.drawCircle(x1, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x1, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y2, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);

                // A free figure shows its bounding box plus its own path in outline colour.
                canvas.drawPath(singleFV.getPath(), linePaint);
            } else if(lineSelectFlg){
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawCircle(x1, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);

            }else if(arrowSelectFlg){
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawCircle(x1, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);

            }else if(ovalSelectFlg){
                canvasDrawOval(canvas,x1,y1, x2, y2);
                canvas.drawCircle(x1, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x1, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y2, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);

            }else if(rectSelectFlg){
                canvasDrawRect(canvas,x1,y1, x2, y2);
                canvas.drawCircle(x1, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x1, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x1, y2, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y1, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y1, halfMaxW, circleBoarderPaint);
                canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
                canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);

            }else if(multiSelectFlg){
                for (int index = 0; index < figureViews.size(); index++){
                    FigureView fv = figureViews.get(index);
                    if (fv.getFigure().equals("Free")) {
                        canvas.drawPath(fv.getPath(), linePaint);
                    } else if (fv.getFigure().equals("Line")) {
                        canvas.drawLine(fv.getX1(), fv.getY1(), fv.getX2(), fv.getY2(), linePaint);
                    } else if (fv.getFigure().equals("Arrow")) {
                        canvas.drawLine(fv.getX1(), fv.getY1(), fv.getX2(), fv.getY2(), linePaint);
                    } else if (fv.getFigure().equals("Oval")) {
                        canvasDrawOval(canvas,fv.getX1(), fv.getY1(), fv.getX2(), fv.getY2());
                    } else if (fv.getFigure().equals("Rect")) {
                        canvasDrawRect(canvas,fv.getX1(), fv.getY1(), fv.getX2(), fv.getY2());
                    }
                }
            }else{
                // Null before the first ACTION_DOWN, so nothing is previewed until then.
                if (this.mPath != null) {
                    canvas.drawPath(mPath, mPaint);
                }
            }
        }
    }

    /**
     * Afterwards onClickUndo finds an empty stack and does nothing.
     */
    public void clearUndo() {
        listFigureObject.clear();
        listMultiFigure.clear();
        listFigureDelete.clear();
    }

    /**
     * Undoes the top group: NEW entries remove their view, DELETE entries re-add a queued deleted
     * view, EDIT entries restore the figure from the newest earlier record with the same id.
     * Example: with stack [[NEW a], [EDIT a]], undo finds view a, pops the EDIT group, then finds
     * NEW a in the remaining group and calls undoView with it.
     */
    public void onClickUndo() {
        int i, j;
        FigureView figure;
        FigureObject figureObject;
        boolean isFound;
        String figureId;
        if (listFigureObject != null && listFigureObject.size() > 0) {
            // Kept as a local reference, so the loop still walks this group after it is popped
            // from the stack.
            List<FigureObject> listFigureObject1 = listFigureObject.get(listFigureObject.size() - 1);
            // The group is popped while handling its first entry, and for NEW and EDIT only when
            // that entry's view is found in the layout.
            for (i = 0; i < listFigureObject1.size(); i++) {
                figureObject = listFigureObject1.get(i);
                // A DELETE entry restores the queued deleted view whose id matches this entry.
                if (FigureObject.StatusFigureObject.STATUS_DELETE.equals(figureObject.getStatus())) {
                    // undo handling of DELETE object
                    if (i == 0) {
                        listFigureObject.remove(listFigureObject.size() - 1);
                    }
                    for (int deleteIndex = 0; deleteIndex < listFigureDelete.size(); deleteIndex++) {
                        if (figureObject.getId()
                                .equals(listFigureDelete.get(deleteIndex).getIdFigure())) {
                            parentLayout.addView(listFigureDelete.get(deleteIndex),
                                    parentLayout.getChildCount() - 1);
                            listFigureDelete.remove(deleteIndex);
                            break;
                        }
                    }
                } else if (FigureObject.StatusFigureObject.STATUS_NEW.equals(figureObject.getStatus())) {
                    // Children are searched from the top down and the first FigureView with a
                    // matching id is removed.
                    for (j = parentLayout.getChildCount() - 1; j >= 0; j--) {
                        if (parentLayout.getChildAt(j) instanceof FigureView) {
                            figure = (FigureView) parentLayout.getChildAt(j);
                            if (figure.getIdFigure().equals(figureObject.getId())) {
                                if (i == 0) {
                                    listFigureObject.remove(listFigureObject.size() - 1);
                                }
                                parentLayout.removeView(parentLayout.getChildAt(j));
                                invalidate();
                                break;
                            }
                        }
                    }
                } else if (FigureObject.StatusFigureObject.STATUS_EDIT.equals(figureObject.getStatus())) {
                    isFound = false;
                    for (j = parentLayout.getChildCount() - 1; j >= 0; j--) {
                        if (parentLayout.getChildAt(j) instanceof FigureView) {
                            figureId = ((FigureView) parentLayout.getChildAt(j)).getIdFigure();
                            if (figureId.equals(figureObject.getId())) {
                                if (i == 0) {
                                    listFigureObject.remove(listFigureObject.size() - 1);
                                }
                                // The stack is scanned from the newest remaining group down, so
                                // the figure returns to its most recent earlier recorded state.
                                for (int l = listFigureObject.size() - 1; l >= 0; l--) {
                                    for (int k = 0; k < listFigureObject.get(l).size(); k++) {
                                        if (figureId.equals(listFigureObject.get(l).get(k).getId())) {
                                            ((FigureView) parentLayout.getChildAt(j))
                                                    .undoView(listFigureObject.get(l).get(k));
                                            isFound = true;
                                            break;
                                        }
                                    }
                                    if (isFound) break;
                                }
                                invalidate();
                                if (isFound) {
                                    break;
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Orders the corners so left is at most right and top at most bottom; example: (50, 80, 10,
     * 20) is drawn as (10, 20, 50, 80).
     */
    private void canvasDrawOval(Canvas canvas, float x1, float y1, float x2, float y2){
        if (x1 <= x2 && y1 <= y2) {
            canvas.drawOval(x1, y1, x2, y2, linePaint);
        } else if (x1 <= x2 && y1 > y2) {
            canvas.drawOval(x1, y2, x2, y1, linePaint);
        } else if (x1 > x2 && y1 <= y2) {
            canvas.drawOval(x2, y1, x1, y2, linePaint);
        } else if (x1 > x2 && y1 > y2) {
            canvas.drawOval(x2, y2, x1, y1, linePaint);
        }
    }

    /**
     * Same corner ordering as canvasDrawOval; a drag up and to the left still gives a rectangle
     * with positive width and height.
     */
    private void canvasDrawRect(Canvas canvas, float x1, float y1, float x2, float y2){
        if (x1 <= x2 && y1 <= y2) {
            canvas.drawRect(x1, y1, x2, y2, linePaint);
        } else if (x1 <= x2 && y1 > y2) {
            canvas.drawRect(x1, y2, x2, y1, linePaint);
        } else if (x1 > x2 && y1 <= y2) {
            canvas.drawRect(x2, y1, x1, y2, linePaint);
        } else if (x1 > x2 && y1 > y2) {
            canvas.drawRect(x2, y2, x1, y1, linePaint);
        }
    }

    /**
     * Returns true for every gesture except in "Cursol" mode, where false makes the system stop
     * sending this gesture's later events to the view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(!figureSelectModeFlg && !thickColorSelectModeFlg){
                    if(drawMode.equals("Cursol")){
                        return false;
                    }else{
                        if(drawMode.equals("Free")){
                            onTouchDownFree(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Line")){
                            onTouchDownLine(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Arrow")){
                            onTouchDownArrow(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Oval")){
                            onTouchDownOval(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Rect")){
                            onTouchDownRect(event.getX(), event.getY());
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(!figureSelectModeFlg && !thickColorSelectModeFlg){
                    if(drawMode.equals("Cursol")){
                        return false;
                    }else{
                        if(drawMode.equals("Free")){
                            onTouchMoveFree(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Line")){
                            onTouchMoveLine(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Arrow")){
                            onTouchMoveArrow(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Oval")){
                            onTouchMoveOval(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Rect")){
                            onTouchMoveRect(event.getX(), event.getY());
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!figureSelectModeFlg && !thickColorSelectModeFlg) {
                    if(drawMode.equals("Cursol")){
                        return false;
                    }else{
                        if(drawMode.equals("Free")){
                            onTouchUpFree(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Line")){
                            onTouchUpLine(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Arrow")){
                            onTouchUpArrow(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Oval")){
                            onTouchUpOval(event.getX(), event.getY());
                        }

                        if(drawMode.equals("Rect")){
                            onTouchUpRect(event.getX(), event.getY());
                        }
                    }
                } else {
                    // Passes the first figure button whose translationY is exactly 0 to the
                    // activity's hidden-figure listener.
                    if (figureSelectModeFlg) {
                        for (int i = 0; i < ((DrawingActivity) context).arrFigureBtn.length; i++) {
                            if (((DrawingActivity) context).arrFigureBtn[i].getTranslationY() == 0f) {
                                ((DrawingActivity) context).hiddenFigureBtnListener
                                        .onClick(((DrawingActivity) context).arrFigureBtn[i]);
                                break;
                            }
                        }
                    }
                    if (thickColorSelectModeFlg) {
                        ((DrawingActivity) context).hiddenThickColorListener
                                .onClick(((DrawingActivity) context).getBtnIndicator());
                    }
                }
                break;
        }
        // Also consumes taps made in select modes so they do not reach views below.
        return true;
    }

    /*************************************** Logic Free *************************************/

    private void onTouchDownFree(float eventX, float eventY) {
        // Each down starts a fresh path, coordinate list and bounding box, dropping any previous
        // stroke's state.
        mPath = new Path();
        mPath.moveTo(eventX, eventY);

        freeCoordinates = new ArrayList<>();
        Float [] location = {eventX, eventY};
        freeCoordinates.add(location);

        mLastTouchX = eventX;
        mLastTouchY = eventY;
        minX = eventX;
        minY = eventY;
        maxX = eventX;
        maxY = eventY;
        mFirstMovedFlg = false;
    }
    private void onTouchMoveFree(float eventX, float eventY) {
        // The first move only moves the anchor to the current point, so the curve starts from the
        // first move point, not the down point.
        if (!mFirstMovedFlg) {
            mFirstMovedFlg = true;
            mLastTouchX = eventX;
            mLastTouchY = eventY;
            return;
        }

        // Curves end halfway to the new point with the last point as control, which smooths the
        // stroke. Example: last (10, 10), new (20, 30) gives quadTo(10, 10, 15, 20).
        float cx = (eventX + mLastTouchX) / 2;
        float cy = (eventY + mLastTouchY) / 2;

        mPath.quadTo(mLastTouchX, mLastTouchY, cx, cy);

        if (cx > maxX) {
            maxX = cx;
        }
        if (cy > maxY) {
            maxY = cy;
        }
        if (cx < minX) {
            minX = cx;
        }
        if (cy < minY) {
            minY = cy;
        }

        // Stores the segment exactly as passed to quadTo so createFreePath can rebuild the same
        // curve.
        Float [] location = {mLastTouchX, mLastTouchY, cx, cy};
        freeCoordinates.add(location);

        invalidate();

        mLastTouchX = eventX;
        mLastTouchY = eventY;
    }
    private void onTouchUpFree(float eventX, float eventY) {
        // Clears the preview; the finished stroke is drawn by the new FigureView instead.
        mPath.rewind();
        invalidate();

        // Needs at least one curve segment besides the down point, so a tap or a single move makes
        // no figure.
        if (freeCoordinates.size() > 1) {
            // Each Float[] is cloned so later edits to the saved arrays do not reach
            // freeCoordinates, which is passed separately to createFreePath.
            ArrayList<Float[]> freeCoordinatesClone = new ArrayList<>();
            for (Float [] items : freeCoordinates) {
                Float [] item = items.clone();
                freeCoordinatesClone.add(item);
            }

            FigureView figureView = new FigureView(context, this,"Free", mPaint, freeCoordinatesClone, minX, minY, maxX, maxY);
            figureView.createFreePath(freeCoordinates);
            figureView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Pushed as a one-entry group so one undo removes this figure.
            listFigureObject.add(Collections.singletonList(new FigureObject(figureView.getIdFigure(),
                    FigureObject.StatusFigureObject.STATUS_NEW, minX, minY, maxX, maxY, freeCoordinatesClone, "Free")));

            // Inserted below the last child, which keeps the last child on top.
            parentLayout.addView(figureView, parentLayout.getChildCount() - 1);
        }
    }

    /**
     * Queues a deleted view for onClickUndo's DELETE handling to re-insert.
     */
    public void addFigureView(FigureView fv){
        listFigureDelete.add(fv);
    }

    public void addListObject(List<FigureObject> listFO){
        listFigureObject.add(listFO);
    }

    /**
     * Copies listMultiFigure because the next drawMultiFigure clears it; does nothing when no
     * figure was moved.
     */
    public void addListObject(){
        if(listMultiFigure.size() > 0){
            List<FigureObject> listFO = new ArrayList<>(listMultiFigure);
            listFigureObject.add(listFO);
        }
    }

    /*************************************** Logic Line *************************************/

    private void onTouchDownLine(float eventX, float eventY) {
        mPath = new Path();
        startX = eventX;
        startY = eventY;
        mPath.moveTo(eventX, eventY);
    }
    private void onTouchMoveLine(float eventX, float eventY) {
        // Rebuilt from the start point on each move, so the preview always shows one straight
        // segment.
        mPath.rewind();
        mPath.moveTo(startX, startY);
        mPath.lineTo(eventX, eventY);
        invalidate();
    }

    private void onTouchUpLine(float eventX, float eventY) {
        mPath.rewind();
        invalidate();

        // A release exactly at the start point makes no figure.
        if (eventX != startX || eventY != startY) {
            FigureView figureView = new FigureView(context, this,"Line", mPaint);
            figureView.createLinePath(startX, startY, eventX, eventY);
            figureView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            listFigureObject.add(Collections.singletonList(new FigureObject(figureView.getIdFigure(),
                    FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, eventX, eventY, "Line")));

            parentLayout.addView(figureView, parentLayout.getChildCount() - 1);
        }
    }

    /*************************************** Logic Arrow *************************************/

    private void onTouchDownArrow(float eventX, float eventY) {
        mPath = new Path();
        // Cleared so a gesture with no move keeps no arrow from an earlier drag.
        length = 0;
        startX = eventX;
        startY = eventY;
        mPath.moveTo(eventX, eventY);
    }
    private void onTouchMoveArrow(float eventX, float eventY) {
        length = (float) Math.sqrt((eventX-startX)*(eventX-startX) + ((eventY-startY)*(eventY-startY)));
        // With unit direction u and normal n = (-dy, dx)/length, the head base is start + (length
        // - arrowHeight)·u; points 1 and 2 lie arrowHalfWidth off it, points 3 and 4 and points 7
        // and 8 lie arrowHalfWidth/3 off the base and the start. Example: start (0, 0), move (100,
        // 0), strokeWidth 4: base (90, 0), points 1 and 2 are (90, 6) and (90, -6), points 7 and 8
        // are (0, -2) and (0, 2).
        float pointX1 = ((length - arrowHeight) / length * (eventX - startX)) - (((eventY-startY)*arrowHalfWidth / length)) + startX;
        float pointY1 = ((length - arrowHeight) / length * (eventY - startY)) + (((eventX-startX)*arrowHalfWidth / length)) + startY;

        float pointX2 = ((length - arrowHeight) / length * (eventX - startX)) + (((eventY-startY)*arrowHalfWidth / length)) + startX;
        float pointY2 = ((length - arrowHeight) / length * (eventY - startY)) - (((eventX-startX)*arrowHalfWidth / length)) + startY;

        float pointX3 = ((length - arrowHeight) / length * (eventX - startX)) + ((arrowHalfWidth/3)*(eventY-startY) / length) + startX;
        float pointY3 = ((length - arrowHeight) / length * (eventY - startY)) - ((arrowHalfWidth/3)*(eventX-startX) / length) + startY;

        float pointX4 = ((length - arrowHeight) / length * (eventX - startX)) - ((arrowHalfWidth/3)*(eventY-startY) / length) + startX;
        float pointY4 = ((length - arrowHeight) / length * (eventY - startY)) + ((arrowHalfWidth/3)*(eventX-startX) / length) + startY;

        float pointX7 = startX + ((arrowHalfWidth/3)*(eventY-startY) / length);
        float pointY7 = startY - ((arrowHalfWidth/3)*(eventX-startX) / length);

        float pointX8 = startX - ((arrowHalfWidth/3)*(eventY-startY) / length);
        float pointY8 = startY + ((arrowHalfWidth/3)*(eventX-startX) / length);

        mPath.rewind();
        // At zero length the ratios above are not finite; this test keeps them out of the path for
        // any non-negative arrowHeight. The outline goes wing, tip, wing, shaft side, start,
        // start, shaft side, and is filled.
        if (length > arrowHeight) {
            mPath.moveTo(pointX1, pointY1);
            mPath.lineTo(eventX, eventY);
            mPath.lineTo(pointX2, pointY2);
            mPath.lineTo(pointX3, pointY3);
            mPath.lineTo(pointX7, pointY7);
            mPath.lineTo(pointX8, pointY8);
            mPath.lineTo(pointX4, pointY4);
        }
        invalidate();
    }
    private void onTouchUpArrow(float eventX, float eventY) {
        mPath.rewind();
        invalidate();

        // length is the value left by this gesture's last ACTION_MOVE, or 0 without one; an arrow
        // is only kept when that drag was longer than its head.
        if (length > arrowHeight) {
            FigureView figureView = new FigureView(context, this,"Arrow", mPaint);
            figureView.createArrowPath(startX, startY, eventX, eventY);
            figureView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            listFigureObject.add(Collections.singletonList(new FigureObject(figureView.getIdFigure(),
                    FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, eventX, eventY, "Arrow")));

            parentLayout.addView(figureView, parentLayout.getChildCount() - 1);
        }
    }

    /*************************************** Logic Oval *************************************/

    private void onTouchDownOval(float eventX, float eventY) {
        mPath = new Path();
        startX = eventX;
        startY = eventY;
        mPath.moveTo(eventX, eventY);
    }
    private void onTouchMoveOval(float eventX, float eventY) {
        mPath.rewind();
        mPath.moveTo(startX, startY);
        // The preview passes the raw corners, unlike canvasDrawOval, so a drag up or left is
        // passed with left greater than right.
        mPath.addOval(startX, startY, eventX, eventY, Path.Direction.CW);
        invalidate();
    }
    private void onTouchUpOval(float eventX, float eventY) {
        mPath.rewind();
        invalidate();

        // Same zero-drag rule as lines; the record keeps the raw start and end, not ordered
        // corners.
        if (eventX != startX || eventY != startY) {
            FigureView figureView = new FigureView(context, this,"Oval", mPaint);
            figureView.createOvalPath(startX, startY, eventX, eventY);
            figureView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            listFigureObject.add(Collections.singletonList(new FigureObject(figureView.getIdFigure(),
                    FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, eventX, eventY, "Oval")));

            parentLayout.addView(figureView, parentLayout.getChildCount() - 1);
        }
        invalidate();
    }

    /*************************************** Logic Rect *************************************/

    private void onTouchDownRect(float eventX, float eventY) {
        mPath = new Path();
        startX = eventX;
        startY = eventY;
        mPath.moveTo(eventX, eventY);
    }
    private void onTouchMoveRect(float eventX, float eventY) {
        mPath.rewind();
        // Orders the corners as canvasDrawRect does so the preview is drawn for drags in every
        // direction.
        if (startX <= eventX && startY <= eventY) {
            mPath.moveTo(startX, startY);
            mPath.addRect(startX, startY, eventX, eventY, Path.Direction.CW);
        } else if (startX > eventX && startY <= eventY) {
            mPath.moveTo(startX, startY);
            mPath.addRect(eventX, startY, startX, eventY, Path.Direction.CW);
        } else if (startX <= eventX && startY > eventY) {
            mPath.moveTo(startX, startY);
            mPath.addRect(startX, eventY, eventX, startY, Path.Direction.CW);
        } else if (startX > eventX && startY > eventY) {
            mPath.moveTo(startX, startY);
            mPath.addRect(eventX, eventY, startX, startY, Path.Direction.CW);
        }
        invalidate();
    }
    private void onTouchUpRect(float eventX, float eventY) {
        mPath.rewind();
        invalidate();

        // The path gets ordered corners while the undo record below stores the raw start and end.
        if (eventX != startX || eventY != startY) {
            FigureView figureView = new FigureView(context, this,"Rect", mPaint);
            if (startX <= eventX && startY <= eventY) {
                figureView.createRectPath(startX, startY, eventX, eventY);
            } else if (startX > eventX && startY <= eventY) {
                figureView.createRectPath(eventX, startY, startX, eventY);
            } else if (startX <= eventX && startY > eventY) {
                figureView.createRectPath(startX, eventY, eventX, startY);
            } else if (startX > eventX && startY > eventY) {
                figureView.createRectPath(eventX, eventY, startX, startY);
            }

            figureView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            listFigureObject.add(Collections.singletonList(new FigureObject(figureView.getIdFigure(),
                    FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, eventX, eventY, "Rect")));

            parentLayout.addView(figureView, parentLayout.getChildCount() - 1);
        }
        invalidate();
    }

    /**
     * Counts the active figures: more than one switches to multi-select outlines, otherwise the
     * first is outlined with handles at the given coordinates.
     */
    public void drawSelectState(float selectStateX1, float selectStateY1,
                                float selectStateX2, float selectStateY2){
        figureViews = new ArrayList<FigureView>();
        // Skips the first and last child, the range where figures are inserted.
        for(int index = 1; index < parentLayout.getChildCount() - 1; index++){
            if(parentLayout.getChildAt(index) instanceof FigureView){
                FigureView fv = (FigureView) parentLayout.getChildAt(index);
                if(fv.isActiveMoveFlg()){
                    figureViews.add((FigureView)parentLayout.getChildAt(index));
                }
            }
        }

        // Only the flag for the figure's type is set; other single-figure flags keep their values,
        // and onDraw's order picks among them.
        if(figureViews.size() > 1){
            freeSelectFlg = false;
            lineSelectFlg = false;
            arrowSelectFlg = false;
            ovalSelectFlg = false;
            rectSelectFlg = false;
            multiSelectFlg = true;
            invalidate();
        }else{
            singleFV = figureViews.get(0);
            if(singleFV.getFigure().equals("Free")){
                freeSelectFlg = true;
            }else if(singleFV.getFigure().equals("Line")){
                lineSelectFlg = true;
            }else if(singleFV.getFigure().equals("Arrow")){
                arrowSelectFlg = true;
            }else if(singleFV.getFigure().equals("Oval")){
                ovalSelectFlg = true;
            }else if(singleFV.getFigure().equals("Rect")){
                rectSelectFlg = true;
            }
            multiSelectFlg = false;

            this.x1 = selectStateX1;
            this.y1 = selectStateY1;
            this.x2 = selectStateX2;
            this.y2 = selectStateY2;

            invalidate();
        }
    }

    /**
     * Shifts every active figure by the given offset and records its new geometry as STATUS_EDIT
     * in listMultiFigure; addListObject() then pushes these as one undo group.
     */
    public void drawMultiFigure(float differenceX, float differenceY){
        listMultiFigure.clear();
        // Same index range as drawSelectState, but each child in it is cast to FigureView without
        // a type test.
        for(int index = 1; index < parentLayout.getChildCount() - 1; index++){
            FigureView fv = (FigureView) parentLayout.getChildAt(index);
            if(fv.isActiveMoveFlg()){
                if(fv.getFigure().equals("Free")){
                    ArrayList<Float[]> data = fv.getFreeCoordinates();
                    // The first entry holds only {x, y}; the rest hold two points. Example: offset
                    // (5, 0) moves {10, 10, 15, 20} to {15, 10, 20, 20}.
                    for(int i = 0; i < data.size(); i++){
                        if(i == 0){
                            data.get(i)[0] += differenceX;
                            data.get(i)[1] += differenceY;
                        }else{
                            data.get(i)[0] += differenceX;
                            data.get(i)[1] += differenceY;
                            data.get(i)[2] += differenceX;
                            data.get(i)[3] += differenceY;
                        }
                    }
                    fv.createFreePath(data);
                    // Free figures keep their bounding box in x1..y2, so it is shifted along with
                    // the points.
                    fv.setX1(fv.getX1() + differenceX);
                    fv.setY1(fv.getY1() + differenceY);
                    fv.setX2(fv.getX2() + differenceX);
                    fv.setY2(fv.getY2() + differenceY);
                }else{
                    if(fv.getFigure().equals("Line")){
                        fv.createLinePath(fv.getX1() + differenceX, fv.getY1() + differenceY,
                                fv.getX2() + differenceX, fv.getY2() + differenceY);
                    }else if(fv.getFigure().equals("Arrow")){
                        fv.createArrowPath(fv.getX1() + differenceX, fv.getY1() + differenceY,
                                fv.getX2() + differenceX, fv.getY2() + differenceY);
                    }else if(fv.getFigure().equals("Rect")){
                        fv.createRectPath(fv.getX1() + differenceX, fv.getY1() + differenceY,
                                fv.getX2() + differenceX, fv.getY2() + differenceY);
                    }else if(fv.getFigure().equals("Oval")){
                        fv.createOvalPath(fv.getX1() + differenceX, fv.getY1() + differenceY,
                                fv.getX2() + differenceX, fv.getY2() + differenceY);
                    }
                }
                fv.invalidate();


                // Read after the path is rebuilt so the snapshot holds the shifted geometry.
                float x1 = fv.getX1();
                float x2 = fv.getX2();
                float y1 = fv.getY1();
                float y2 = fv.getY2();
                List<Float[]> listFreePoint = new ArrayList<>();
                if ("Free".equals(fv.getFigure())) {
                    for (Float[] items : fv.getFreeCoordinates()) {
                        Float[] item = items.clone();
                        listFreePoint.add(item);
                    }
                }
                // Free figures get cloned point arrays; others get an empty list.
                FigureObject figureObject = new FigureObject(
                        fv.getIdFigure(), FigureObject.StatusFigureObject.STATUS_EDIT, x1, y1, x2, y2,
                        listFreePoint, fv.getFigure());
                listMultiFigure.add(figureObject);
            }

        }
    }

    /**
     * Blanks the preview and any selection drawing for one frame without touching figures or
     * history.
     */
    public void clearCanvas(){
        clearFlg = true;
        invalidate();
    }

    public boolean isFreeSelectFlg() {
        return freeSelectFlg;
    }

    public void setFreeSelectFlg(boolean freeSelectFlg) {
        this.freeSelectFlg = freeSelectFlg;
    }

    public boolean isLineSelectFlg() {
        return lineSelectFlg;
    }

    public void setLineSelectFlg(boolean lineSelectFlg) {
        this.lineSelectFlg = lineSelectFlg;
    }

    public boolean isArrowSelectFlg() {
        return arrowSelectFlg;
    }

    public void setArrowSelectFlg(boolean arrowSelectFlg) {
        this.arrowSelectFlg = arrowSelectFlg;
    }

    public boolean isOvalSelectFlg() {
        return ovalSelectFlg;
    }

    public void setOvalSelectFlg(boolean ovalSelectFlg) {
        this.ovalSelectFlg = ovalSelectFlg;
    }

    public boolean isRectSelectFlg() {
        return rectSelectFlg;
    }

    public void setRectSelectFlg(boolean rectSelectFlg) {
        this.rectSelectFlg = rectSelectFlg;
    }

    public boolean isMultiSelectFlg() {
        return multiSelectFlg;
    }

    public void setMultiSelectFlg(boolean multiSelectFlg) {
        this.multiSelectFlg = multiSelectFlg;
    }

    /**
     * Only stored; setPaint must be called for the mode's paint style to apply.
     */
    public void setDrawMode(String drawMode) {
        this.drawMode = drawMode;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Only stored; setPaint recomputes the paint width and arrow head from it.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Only stored; with null, setPaint falls back to red.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    /**
     * Set while the figure picker is shown; touches then close it instead of drawing.
     */
    public void setFigureSelectModeFlg(boolean figureSelectModeFlg) {
        this.figureSelectModeFlg = figureSelectModeFlg;
    }

    public void setThickColorSelectModeFlg(boolean thickColorSelectModeFlg) {
        this.thickColorSelectModeFlg = thickColorSelectModeFlg;
    }

    public float getHalfMaxW() {
        return halfMaxW;
    }

    /**
     * Radius used for every handle circle drawn in onDraw.
     */
    public void setHalfMaxW(float halfMaxW) {
        this.halfMaxW = halfMaxW;
    }
}
