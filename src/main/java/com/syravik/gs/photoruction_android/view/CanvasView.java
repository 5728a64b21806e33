/*
 * Turns touch gestures into annotation figures (freehand, line, arrow, oval, rectangle) over a
 * parent RelativeLayout, and draws the selection overlay for figures already placed. While a
 * finger drags, onTouchEvent routes to the handler for the current drawMode, which rebuilds mPath
 * as a live preview drawn in onDraw with mPaint. On release, the handler builds a FigureView,
 * pushes a one-entry STATUS_NEW batch of FigureObject snapshots onto listFigureObject, and inserts
 * the view below the parent's last child. drawSelectState and drawMultiFigure, called from
 * outside, set the flags and corners that decide which overlay onDraw paints, and collect
 * STATUS_EDIT snapshots. onClickUndo pops the newest batch and reverses each entry by its status;
 * parentLayout must have been set by a layout pass first, and setPaint must run after the drawing
 * settings change.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.syravik.gs.photoruction_android.plan_detail_item.annotations.FigureObject;
import com.syravik.gs.photoruction_android.view.activity.DrawingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CanvasView extends View {

    // 図形の種類
    private static final String STATION = "Free";
    /**
     * These type strings, together with STATION above, are compared with FigureView.getFigure() in
     * onDraw, drawSelectState and drawMultiFigure. STATION holds the same string as the freehand
     * drawMode.
     */
    private static final String LINE = "Line";
    private static final String ARROW = "Arrow";
    private static final String RECT = "Rect";
    private static final String OVAL = "Oval";


    /**
     * When non-null, setPaint applies this filter to mPaint instead of setting the colour to red.
     */
    private ColorFilter colorFilter;
    private Paint mPaint; //描画設定を保存
    /**
     * Radius of every selection handle circle drawn by onDraw. It is set only through setHalfMaxW
     * and is 0 until then.
     */
    private float halfMaxW;
    /**
     * Stays 0 until setStrokeWidth is called. It reaches mPaint and the arrow head sizes only when
     * setPaint runs.
     */
    private float strokeWidth;

    private Path mPath; //今書いている線のパス保存

    // タッチ座標を元にした座標を保存
    private ArrayList<Float[]> freeCoordinates;

    // 最終点座標保存用
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    /**
     * Press point of the current line, arrow, oval or rectangle gesture, read again on each move
     * and on release.
     */
    float startX;
    float startY;
    /**
     * Distance from the press point to the latest move point of an arrow gesture. It is reset to 0
     * on press, so a tap with no move leaves 0 and no arrow is kept.
     */
    private float length;
    /**
     * Set only in the Arrow branch of setPaint, as 2.5 and 1.5 times strokeWidth; strokeWidth 4
     * gives a head 10 long and 12 wide.
     */
    private float arrowHeight;
    private float arrowHalfWidth;

    /**
     * Selection overlay paints: blue 2 px outlines, a white 2 px ring around each handle, and the
     * blue handle fill.
     */
    private Paint linePaint;
    private Paint circlePaint;
    private Paint circleBoarderPaint;

    //タッチ時に使う
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * False right after a freehand press, so the first move only records its position and adds no
     * curve segment.
     */
    private boolean mFirstMovedFlg;

    // 各図形選択フラグ
    private boolean freeSelectFlg;
    private boolean lineSelectFlg;
    private boolean arrowSelectFlg;
    private boolean ovalSelectFlg;
    private boolean rectSelectFlg;
    /**
     * onDraw tests the selection flags in the order free, line, arrow, oval, rect, multi, so the
     * first flag that is true decides the overlay.
     */
    private boolean multiSelectFlg;

    /**
     * Corners passed to drawSelectState for a single selected figure. onDraw places the outline
     * and handles at these points.
     */
    private float x1, x2;
    private float y1, y2;

    /**
     * Cast to DrawingActivity on ACTION_UP while a menu mode is on, so in that case the view must
     * live in that activity.
     */
    private Context context;
    // 1タッチで複数の図形を選択しているかのやつ
    ArrayList<FigureView> figureViews;

    /**
     * Cached from getParent in onLayout and null before the first layout. Every new figure, undo
     * and selection scan goes through this layout.
     */
    private RelativeLayout parentLayout;

    //線の種類・太さ設定Flg
    private boolean figureSelectModeFlg = false;
    /**
     * While either menu flag is set, press and move are ignored, and release only fires the
     * DrawingActivity listener that closes the open menu.
     */
    private boolean thickColorSelectModeFlg = false;

    //clearFlg
    private boolean clearFlg;

    /**
     * Figure whose own path onDraw outlines when freeSelectFlg is set.
     */
    private FigureView singleFV;

    // アンドゥーで削除する
    private List<FigureView> listFigureDelete;

    /**
     * Undo stack. Each element is a batch of snapshots undone together, and the newest batch is
     * last.
     */
    private List<List<FigureObject>> listFigureObject;
    /**
     * STATUS_EDIT snapshots from the latest drawMultiFigure call. addListObject() pushes a copy of
     * them as one batch.
     */
    private List<FigureObject> listMultiFigure;

    /**
     * Compared with "Free", "Line", "Arrow", "Oval", "Rect" and "Cursol". In "Cursol" onTouchEvent
     * returns false, so this view does not consume the touch.
     */
    private String drawMode = "Free";

    /**
     * Both constructors keep the context for FigureView creation and the DrawingActivity cast,
     * then build the paints and lists.
     */
    public CanvasView(Context context){
        super(context);
        this.context=context;
        init();
    }
    public CanvasView(Context context, AttributeSet attr){
        super(context, attr);
        this.context=context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Assumes the parent is a RelativeLayout. Re-reading it on each layout keeps the reference
        // current if the view is re-parented.
        parentLayout = (RelativeLayout)getParent();
    }


    /**
     * Builds the undo lists and overlay paints, then configures mPaint for the default "Free"
     * mode. strokeWidth is still 0 at this point, which a STROKE paint draws as a hairline.
     */
    private void init(){
        listFigureDelete = new ArrayList<>();
        listFigureObject = new ArrayList<>();
        listMultiFigure = new ArrayList<>();

        linePaint = new Paint();
        linePaint.setColor(Color.rgb( 100, 148, 236 ));
        linePaint.setStrokeWidth(2.0f);
        linePaint.setStyle( Paint.Style.STROKE );

        circleBoarderPaint = new Paint();
        circleBoarderPaint.setColor(Color.WHITE);
        circleBoarderPaint.setStrokeWidth(2.0f);
        circleBoarderPaint.setStyle( Paint.Style.STROKE );

        circlePaint = new Paint();
        circlePaint.setColor(Color.rgb( 100, 148, 236 ));
        circlePaint.setStyle( Paint.Style.FILL );

        mPaint = new Paint();
        setPaint();
    }

    /**
     * mPaint captures drawMode, strokeWidth and colorFilter only when this runs, so it must be
     * called again after any of them changes. New figures are built with mPaint as it stands at
     * release.
     */
    public void setPaint(){
        if(drawMode.equals("Free")) {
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
        }
        else if(drawMode.equals("Arrow")){
            if (colorFilter != null) {
                mPaint.setColorFilter(colorFilter);
            } else {
                mPaint.setColor(Color.RED);
            }
            mPaint.setStyle( Paint.Style.FILL );
            mPaint.setStrokeCap( Paint.Cap.SQUARE );
            mPaint.setAntiAlias( true );
            mPaint.setStrokeWidth( 1 );

            arrowHeight = 2.5f * strokeWidth;
            arrowHalfWidth = 1.5f * strokeWidth;
        }
        else {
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
     * キャンバス描画時に呼び出されるメソッド。mPathを描画
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // clearCanvas makes exactly one frame draw nothing, then resets the flag. A later
        // invalidate paints whatever state is set again.
        if(clearFlg) {
            clearFlg = false;
        }
        else if (freeSelectFlg) {
            canvasDrawRect(canvas, x1, y1, x2, y2);
            //四角形の左上の丸
            canvas.drawCircle(x1, y1, halfMaxW, circlePaint);//内部
            canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);//枠
            //四角形の左下の丸
            canvas.drawCircle(x1, y2, halfMaxW, circlePaint);//内部
            canvas.drawCircle(x1, y2, halfMaxW, circleBoarderPaint);//枠
            //四角形の右上の丸
            canvas.drawCircle(x2, y1, halfMaxW, circlePaint);//内部
            canvas.drawCircle(x2, y1, halfMaxW, circleBoarderPaint);//枠
            //移動用点
            canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
            canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);

            //Path
            canvas.drawPath(singleFV.getPath(), linePaint);
        }
        else if (lineSelectFlg) {
            //線分
            canvas.drawLine(x1, y1, x2, y2, linePaint);
            //始点の丸
            canvas.drawCircle(x1, y1, halfMaxW, circlePaint);
            canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);
            //移動用点
            canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
            canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);
        }
        else if (arrowSelectFlg) {
            //線分
            canvas.drawLine(x1, y1, x2, y2, linePaint);
            //始点の丸
            canvas.drawCircle(x1, y1, halfMaxW, circlePaint);
            canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);
            //移動用点
            canvas.drawCircle(x2, y2, halfMaxW, circlePaint);
            canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);
        }
        else if (ovalSelectFlg) {
            //楕円
            canvasDrawOval(canvas, x1, y1, x2, y2);
            //四角形の左上の丸
            canvas.drawCircle(x1,y1,halfMaxW,circlePaint);//内部
            canvas.drawCircle(x1,y1,halfMaxW,circleBoarderPaint);//枠
            //四角形の左下の丸
            canvas.drawCircle(x1,y2,halfMaxW,circlePaint);//内部
            canvas.drawCircle(x1,y2,halfMaxW,circleBoarderPaint);//枠
            //四角形の右上の丸
            canvas.drawCircle(x2,y1,halfMaxW,circlePaint);//内部
            canvas.drawCircle(x2,y1,halfMaxW,circleBoarderPaint);//枠
            //四角形の右下の丸
            canvas.drawCircle(x2,y2,halfMaxW,circlePaint);//内部
            canvas.drawCircle(x2,y2,halfMaxW,circleBoarderPaint);//枠
        }
        else if (rectSelectFlg) {
            //四角形
            canvasDrawRect(canvas, x1, y1, x2, y2);
            //四角形の左上の丸
            canvas.drawCircle(x1, y1, halfMaxW, circlePaint);//内部
            canvas.drawCircle(x1, y1, halfMaxW, circleBoarderPaint);//枠
            //四角形の左下の丸
            canvas.drawCircle(x1, y2, halfMaxW, circlePaint);//内部
            canvas.drawCircle(x1, y2, halfMaxW, circleBoarderPaint);//枠
            //四角形の右上の丸
            canvas.drawCircle(x2, y1, halfMaxW, circlePaint);//内部
            canvas.drawCircle(x2, y1, halfMaxW, circleBoarderPaint);//枠
            //四角形の右下の丸
            canvas.drawCircle(x2, y2, halfMaxW, circlePaint);//内部
            canvas.drawCircle(x2, y2, halfMaxW, circleBoarderPaint);//枠
        }
        else if (multiSelectFlg) {
            for (int i = 0; i < figureViews.size(); i++) {
                FigureView figure = figureViews.get(i);
                if (figure.getFigure().equals(STATION)) {
                    //線
                    canvas.drawPath(figure.getPath(), linePaint);
                }
                else if (figure.getFigure().equals(LINE)) {
                    //線分
                    canvas.drawLine(figure.getX1(), figure.getY1(), figure.getX2(), figure.getY2(), linePaint);
                }
                else if (figure.getFigure().equals(ARROW)) {
                    //線分
                    canvas.drawLine(figure.getX1(), figure.getY1(), figure.getX2(), figure.getY2(), linePaint);
                }
                else if (figure.getFigure().equals(OVAL)) {
                    //楕円
                    canvasDrawOval(canvas, figure.getX1(), figure.getY1(), figure.getX2(), figure.getY2());
                }
                else if (figure.getFigure().equals(RECT)) {
                    //四角形
                    canvasDrawRect(canvas, figure.getX1(), figure.getY1(), figure.getX2(), figure.getY2());
                }
            }
        }
        else {
            // No selection is active, so the live gesture preview is drawn. mPath is null until
            // the first press.
            if (mPath != null) {
                //パスに従って線を引く
                canvas.drawPath(mPath, mPaint);
            }
        }
    }


    /**
     * Empties the undo stack, the pending multi-move batch and the pool of deleted views, so
     * nothing before this point can be undone or restored.
     */
    public void clearUndo() {
        listFigureObject.clear();
        listMultiFigure.clear();
        listFigureDelete.clear();
    }

    private void undoDeleteFigure(int i, List<FigureObject> listFO) {
        // Only the first entry of a batch pops it, so the batch leaves the stack once however many
        // entries it has. listFO was already taken by onClickUndo, so it stays readable.
        if (i == 0){
            listFigureObject.remove(listFigureObject.size() - 1);
        }
        // Restores the newest deleted view whose id matches the listFO entry at i. The
        // view goes back just below the last child.
        for (int d = listFigureDelete.size() - 1; d >= 0; d--){
            if (listFO.get(i).getId().equals(listFigureDelete.get(d).getIdFigure())) {
                parentLayout.addView(listFigureDelete.get(d), parentLayout.getChildCount() - 1);
                listFigureDelete.remove(d);
                break;
            }
        }
    }

    /**
     * Finds the child with the entry's id, scanning from the top child down. For the first entry
     * it pops the batch, then restores the view from the newest older snapshot of the same id
     * still on the stack.
     */
    private void undoEditFigure(int i, List<FigureObject> listFO) {
        for (int childNumber = (parentLayout.getChildCount() - 1); childNumber >= 0; childNumber--) {
            boolean flg1 = false;
            if (parentLayout.getChildAt(childNumber) instanceof FigureView) {
                String idFigure = ((FigureView) parentLayout.getChildAt(childNumber)).getIdFigure();

                if (idFigure.equals(listFO.get(i).getId()))
                {
                    if (i == 0) {
                        listFigureObject.remove(listFigureObject.size() - 1);
                    }
                    // Example: stack [NEW a], [EDIT a]. Undo pops [EDIT a], this search finds NEW
                    // a in batch 0, and undoView returns a to its creation corners. With no older
                    // snapshot the view is left as is, but the batch is still popped.
                    int index = listFigureObject.size() - 1;
                    for (; index >= 0; index--) {
                        for (int x = 0; x < listFigureObject.get(index).size(); x++) {
                            if (idFigure.equals(listFigureObject.get(index).get(x).getId())) {
                                ((FigureView) parentLayout.getChildAt(childNumber)).undoView(listFigureObject.get(index).get(x));
                                flg1 = true;
                                break;
                            }
                        }
                        if (flg1) {
                            break;
                        }
                    }
                    invalidate();
                    if (flg1){
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes the child whose id matches the entry, searching from the top. The batch is popped
     * only when such a child is found.
     */
    private void undoNewFigure(int i, List<FigureObject> listFO) {
        for (int childNumber = (parentLayout.getChildCount() - 1); childNumber >= 0; childNumber--) {
            if (parentLayout.getChildAt(childNumber) instanceof FigureView){
                String idFigure = ((FigureView) parentLayout.getChildAt(childNumber)).getIdFigure();
                if (idFigure.equals(listFO.get(i).getId()))
                {
                    if (i == 0) {
                        listFigureObject.remove(listFigureObject.size() - 1);
                    }
                    parentLayout.removeView(parentLayout.getChildAt(childNumber));
                    invalidate();
                    break;
                }
            }
        }
    }

    /**
     * Undoes the newest batch. An empty stack is a no-op, and entries with a status other than
     * DELETE, NEW or EDIT are skipped.
     */
    public void onClickUndo(){
        if(listFigureObject != null && listFigureObject.size() > 0){
            List<FigureObject> listFO = listFigureObject.get(listFigureObject.size() - 1);
            for (int i = 0; i < listFO.size(); i++) {
                if(FigureObject.StatusFigureObject.STATUS_DELETE.equals(listFO.get(i).getStatus())){
                    // 削除したビュー考慮
                    undoDeleteFigure(i, listFO);
                }else if(FigureObject.StatusFigureObject.STATUS_NEW.equals(listFO.get(i).getStatus())) {
                    undoNewFigure(i, listFO);
                } else if(FigureObject.StatusFigureObject.STATUS_EDIT.equals(listFO.get(i).getStatus())) {
                    undoEditFigure(i, listFO);
                }
            }
        }
    }

    /**
     * Orders the corners so left ≤ right and top ≤ bottom before drawing; for example (50,80) to
     * (10,20) draws the oval over (10,20,50,80).
     */
    private void canvasDrawOval(Canvas canvas, float x1, float y1, float x2, float y2) {
        if (x1 <= x2 && y1 <= y2) {
            canvas.drawOval(x1, y1, x2, y2, linePaint);
        }
        else if (x1 <= x2 && y1 > y2) {
            canvas.drawOval(x1, y2, x2, y1, linePaint);
        }
        else if (x1 > x2 && y1 <= y2) {
            canvas.drawOval(x2, y1, x1, y2, linePaint);
        }
        else if (x1 > x2 && y1 > y2) {
            canvas.drawOval(x2, y2, x1, y1, linePaint);
        }
    }

    /**
     * Same corner ordering as canvasDrawOval, for the rectangle outline.
     */
    private void canvasDrawRect(Canvas canvas, float x1, float y1, float x2, float y2) {
        if (x1 <= x2 && y1 <= y2) {
            canvas.drawRect(x1, y1, x2, y2, linePaint);
        }
        else if (x1 <= x2 && y1 > y2) {
            canvas.drawRect(x1, y2, x2, y1, linePaint);
        }
        else if (x1 > x2 && y1 <= y2) {
            canvas.drawRect(x2, y1, x1, y2, linePaint);
        }
        else if (x1 > x2 && y1 > y2) {
            canvas.drawRect(x2, y2, x1, y1, linePaint);
        }
    }


    /**
     * Dispatches press, move and release to the handlers of the current drawMode. Any other
     * action, such as cancel, does nothing but still returns true and keeps the gesture here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(!figureSelectModeFlg && !thickColorSelectModeFlg) {
                    if (drawMode.equals("Cursol")) {
                        return false;
                    }
                    if (drawMode.equals("Free")) {
                        onTouchDownFree(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Line")) {
                        onTouchDownLine(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Arrow")) {
                        onTouchDownArrow(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Oval")) {
                        onTouchDownOval(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Rect")) {
                        onTouchDownRect(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(!figureSelectModeFlg && !thickColorSelectModeFlg) {
                    if (drawMode.equals("Cursol")) {
                        return false;
                    }
                    if (drawMode.equals("Free")) {
                        onTouchMoveFree(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Line")) {
                        onTouchMoveLine(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Arrow")) {
                        onTouchMoveArrow(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Oval")) {
                        onTouchMoveOval(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Rect")) {
                        onTouchMoveRect(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release in a menu mode, fires hiddenFigureBtnListener for the first figure
                // button whose translationY is 0, and/or the thickness and colour listener for the
                // indicator button.
                if(figureSelectModeFlg || thickColorSelectModeFlg) {
                    if(figureSelectModeFlg) {
                        for(int i = 0; i < ((DrawingActivity)context).arrFigureBtn.length; i++) {
                            if(((DrawingActivity)context).arrFigureBtn[i].getTranslationY() == 0) {
                                ((DrawingActivity)context).hiddenFigureBtnListener.onClick(((DrawingActivity)context).arrFigureBtn[i]);
                                break;
                            }
                        }
                    }
                    if(thickColorSelectModeFlg) {
                        ((DrawingActivity)context).hiddenThickColorListener.onClick(((DrawingActivity)context).getBtnIndicator());
                    }
                }
                else {
                    if (drawMode.equals("Cursol")) {
                        return false;
                    }
                    if (drawMode.equals("Free")) {
                        onTouchUpFree(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Line")) {
                        onTouchUpLine(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Arrow")) {
                        onTouchUpArrow(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Oval")) {
                        onTouchUpOval(event.getX(), event.getY());
                    }
                    if (drawMode.equals("Rect")) {
                        onTouchUpRect(event.getX(), event.getY());
                    }
                }
                break;
        }
        return true;
    }

    /**
     * ACTION_DOWNのイベント処理
     */
    private void onTouchDownFree(float x, float y) {
        //パスを新しく作る
        mPath = new Path();

        //クリックされた場所をMoveTo()に設定（ペンを持ち上げて、指定された位置に移動させると思えばいい）
        //ここから書き始めますということ
        mPath.moveTo(x, y);

        // The first element holds two floats, the press point. Each later element holds four:
        // control point, then end point. drawMultiFigure relies on this layout.
        freeCoordinates = new ArrayList<>();
        Float [] coordinates = new Float[]{x, y};
        freeCoordinates.add(coordinates);

        // The bounding box starts as the single press point and grows in onTouchMoveFree.
        maxX = mLastTouchX = x;
        minX = mLastTouchX;
        maxY = mLastTouchY = y;
        minY = mLastTouchY;

        mFirstMovedFlg = false;
    }

    /**
     * ACTION_MOVEのイベント処理
     */
    private void onTouchMoveFree(float x, float y) {
        // Taking the first move as the starting control point means at least two moves are needed
        // before a segment exists.
        if (!mFirstMovedFlg) {
            mFirstMovedFlg = true;
            mLastTouchX = x;
            mLastTouchY = y;
            return;
        }

        //二次ベジエ曲線
        float mx = (mLastTouchX + x) / 2;
        float my = (mLastTouchY + y) / 2;

        //control point と end point との間を線で描く.
        mPath.quadTo(mLastTouchX, mLastTouchY, mx, my);

        //最大最小X、Y取得
        if(mx > maxX) {
            maxX = mx;
        }
        if(my > maxY) {
            maxY = my;
        }
        if(mx < minX) {
            minX = mx;
        }
        if(my < minY) {
            minY = my;
        }

        Float [] coordinates = new Float[]{mLastTouchX, mLastTouchY, mx, my};
        freeCoordinates.add(coordinates);

        invalidate();

        //現在のX、Y座標を保持しておく
        mLastTouchX = x;
        mLastTouchY = y;
    }

    /**
     * ACTION_UPのイベント処理
     */
    private void onTouchUpFree(float x, float y) {
        // The release point is not added. Only strokes with at least one curve segment (size > 1)
        // become a figure, so a tap or a single move leaves nothing.
        mPath.rewind();
        invalidate();

        if (freeCoordinates.size() > 1) {
            // Copies each coordinate array into a new list, which is handed to the new FigureView
            // and to its NEW snapshot. The path itself is built from freeCoordinates.
            ArrayList<Float[]> listCoordinates = new ArrayList<>();
            Float[] coordinate;
            for (Float[] list: freeCoordinates){
                coordinate = list.clone();
                listCoordinates.add(coordinate);
            }
            FigureView fv = new FigureView(context, this, drawMode, mPaint, listCoordinates, minX, minY, maxX, maxY);
            fv.createFreePath(freeCoordinates);
            fv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            // Pushes a one-entry, unmodifiable batch so a single undo removes this figure again.
            listFigureObject.add(Collections.singletonList(new FigureObject(fv.getIdFigure(), FigureObject.StatusFigureObject.STATUS_NEW, minX, minY, maxX, maxY, listCoordinates, drawMode)));
            // Inserting at childCount - 1 puts the figure directly below the last child. Every
            // shape uses the same index.
            parentLayout.addView(fv, parentLayout.getChildCount() - 1);
        }
    }

    /**
     * Keeps a view that was taken off the layout so that undoing a DELETE entry can re-add it.
     * undoDeleteFigure searches these newest first by id.
     */
    public void addFigureView (FigureView figureView) {
        listFigureDelete.add(figureView);
    }

    /**
     * Pushes a batch built elsewhere as one undo step.
     */
    public void addListObject (List<FigureObject> list) {
        listFigureObject.add(list);
    }

    /**
     * Pushes a copy, so the next drawMultiFigure clearing listMultiFigure does not empty the
     * stored batch. Nothing is pushed when no figure was moved.
     */
    public void addListObject () {
        if(listMultiFigure.size() > 0){
            List<FigureObject> listMObject = new ArrayList<>(listMultiFigure);
            listFigureObject.add(listMObject);
        }
    }

    /**
     * Starts a line preview at the press point.
     */
    private void onTouchDownLine(float x, float y){
        mPath = new Path();

        //スタート位置設定
        startX = x;
        startY = y;
        mPath.moveTo(startX, startY);
    }

    /**
     * Rebuilds the preview on each move as one straight segment from the press point to the
     * finger.
     */
    private void onTouchMoveLine(float x, float y){
        mPath.rewind(); //現在描いているパスをリセット

        mPath.moveTo(startX, startY); //スタート位置
        mPath.lineTo(x, y);  // 終点位置

        invalidate();
    }

    /**
     * A release on the exact press point adds nothing. Otherwise the snapshot keeps the raw start
     * and release points.
     */
    private void onTouchUpLine(float x, float y){
        mPath.rewind();
        invalidate();

        if (x != startX || y != startY) {
            FigureView fv = new FigureView(context, this, drawMode, mPaint);
            fv.createLinePath(startX, startY, x, y);
            fv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            listFigureObject.add(Collections.singletonList(new FigureObject(fv.getIdFigure(), FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, x, y, drawMode)));
            parentLayout.addView(fv, parentLayout.getChildCount() - 1);
        }
    }

    /**
     * Clears length so a press followed by release without movement yields no arrow.
     */
    private void onTouchDownArrow(float x, float y){
        mPath = new Path();
        length = 0;

        //スタート位置設定
        startX = x;
        startY = y;
        mPath.moveTo(startX, startY);
    }

    /**
     * Builds the filled arrow outline from the unit direction (dx/length, dy/length). A and B are
     * head-base corners, C, D, F and G are shaft corners at a third of arrowHalfWidth. Example:
     * start (0,0), finger (100,0), strokeWidth 4: A (90,6), tip (100,0), B (90,-6), then (90,-2),
     * (0,-2), (0,2), (90,2), and the fill closes back to A.
     */
    private void onTouchMoveArrow(float x, float y){
        float x1 = startX;
        float y1 = startY;
        //点(x1,y1)と点(x,y)との距離
        length = (float)Math.sqrt((x - x1) * (x - x1) + (y - y1) * (y - y1));

        float pointAX = (length - arrowHeight) / length * (x - x1) - (y - y1) * arrowHalfWidth / length + x1;
        float pointAY = (length - arrowHeight) / length * (y - y1) + (x - x1) * arrowHalfWidth / length + y1;
        float pointBX = (length - arrowHeight) / length * (x - x1) + (y - y1) * arrowHalfWidth / length + x1;
        float pointBY = (length - arrowHeight) / length * (y - y1) - (x - x1) * arrowHalfWidth / length + y1;
        float pointCX = (arrowHalfWidth / 3) * (y - y1) / length + x1;
        float pointCY = y1 - (arrowHalfWidth / 3) * (x - x1) / length;
        float pointDX = (length - arrowHeight) / length * (x - x1) + (arrowHalfWidth / 3) * (y - y1) / length + x1;
        float pointDY = (arrowHalfWidth / 3) * (x - x1) / length + y1;
        float pointEY = (length - arrowHeight) / length * (y - y1) - (arrowHalfWidth / 3) * (x - x1) / length + y1;
        float pointFX = (length - arrowHeight) / length * (x - x1) - (arrowHalfWidth / 3) * (y - y1) / length + x1;
        float pointFY = (length - arrowHeight) / length * (y - y1) + (arrowHalfWidth / 3) * (x - x1) / length + y1;
        float pointGX = x1 - (arrowHalfWidth / 3) * (y - y1) / length;

        mPath.rewind();
        // The outline is built only when the arrow is longer than its head, which also keeps
        // length 0 out of the divisions above.
        if(length > arrowHeight){
            mPath.moveTo(pointAX, pointAY);
            mPath.lineTo(x, y);
            mPath.lineTo(pointBX, pointBY);
            mPath.lineTo(pointDX, pointEY);
            mPath.lineTo(pointCX, pointCY);
            mPath.lineTo(pointGX, pointDY);
            mPath.lineTo(pointFX, pointFY);
        }
        invalidate();
    }

    private void onTouchUpArrow(float x, float y){
        mPath.rewind();
        invalidate();

        // length is the value left by this gesture's last move event, or 0 without one. Arrows not
        // longer than their head are dropped, for example 10 px or less at strokeWidth 4.
        if(length > arrowHeight) {
            FigureView fv = new FigureView(context, this, drawMode, mPaint);
            fv.createArrowPath(startX, startY, x, y);
            fv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            // The snapshot keeps the raw press and release points. createArrowPath gets the same
            // points.
            listFigureObject.add(Collections.singletonList(new FigureObject(fv.getIdFigure(), FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, x, y, drawMode)));
            parentLayout.addView(fv, parentLayout.getChildCount() - 1);
        }
    }

    /**
     * Starts an oval preview at the press point.
     */
    private void onTouchDownOval(float x, float y){
        mPath = new Path();

        //スタート位置設定
        startX = x;
        startY = y;
        mPath.moveTo(startX, startY);
    }

    /**
     * The preview oval is bounded by the press point and the finger, with the corners passed
     * unordered.
     */
    private void onTouchMoveOval(float x, float y){
        mPath.rewind();

        //楕円を描く
        mPath.moveTo(startX, startY);
        mPath.addOval(startX, startY, x, y, Path.Direction.CW);
        invalidate();
    }

    /**
     * A release on the exact press point adds nothing. The oval and its snapshot use the raw press
     * and release points.
     */
    private void onTouchUpOval(float x, float y){
        mPath.rewind();
        invalidate();

        //newView
        if (x != startX || y != startY) {
            FigureView fv = new FigureView(context, this, drawMode, mPaint);
            fv.createOvalPath(startX, startY, x, y);
            fv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            listFigureObject.add(Collections.singletonList(new FigureObject(fv.getIdFigure(), FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, x, y, drawMode)));
            parentLayout.addView(fv, parentLayout.getChildCount() - 1);
        }
        invalidate();
    }

    /**
     * Starts a rectangle preview at the press point.
     */
    private void onTouchDownRect(float x, float y){
        mPath = new Path();

        //スタート位置設定
        startX = x;
        startY = y;
        mPath.moveTo(startX, startY);
    }

    /**
     * Orders the corners before addRect, as canvasDrawRect does, so dragging in any direction
     * previews the same box.
     */
    private void onTouchMoveRect(float x, float y){
        mPath.rewind();
        //四角を描く
        if (startX <= x && startY <= y) {
            mPath.moveTo(startX, startY);
            mPath.addRect(startX, startY, x, y, Path.Direction.CW);
        }
        else if (startX > x && startY <= y) {
            mPath.moveTo(startX, startY);
            mPath.addRect(x, startY, startX, y, Path.Direction.CW);
        }
        else if (startX <= x && startY > y) {
            mPath.moveTo(startX, startY);
            mPath.addRect(startX, y, x, startY, Path.Direction.CW);
        }
        else if (startX > x && startY > y) {
            mPath.moveTo(startX, startY);
            mPath.addRect(x, y, startX, startY, Path.Direction.CW);
        }
        invalidate();
    }

    /**
     * createRectPath gets ordered corners, but the snapshot keeps the raw press and release
     * points; dragging from (50,80) to (10,20) builds (10,20,50,80) and stores 50,80,10,20.
     */
    private void onTouchUpRect(float x, float y){
        mPath.rewind();
        invalidate();

        //newView
        if (x != startX || y != startY) {
            FigureView fv = new FigureView(context, this, drawMode, mPaint);
            if (startX <= x && startY <= y) {
                fv.createRectPath(startX, startY, x, y);
            }
            else if (startX > x && startY <= y) {
                fv.createRectPath(x, startY, startX, y);
            }
            else if (startX <= x && startY > y) {
                fv.createRectPath(startX, y, x, startY);
            }
            else if (startX > x &&startY > y) {
                fv.createRectPath(x, y, startX, startY);
            }
            fv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            listFigureObject.add(Collections.singletonList(new FigureObject(fv.getIdFigure(), FigureObject.StatusFigureObject.STATUS_NEW, startX, startY, x, y, drawMode)));
            parentLayout.addView(fv, parentLayout.getChildCount() - 1);
        }
        invalidate();
    }

    //マルチタッチタグの選択状態の描画
    public void drawSelectState (float x1, float y1, float x2, float y2){
        // Scans children from index 1 to childCount - 2, skipping the first and last, and collects
        // FigureViews whose active-move flag is set. At least one must be active, because the
        // single-figure branch reads figureViews.get(0).
        figureViews = new ArrayList<>();
        for (int i = 1; i < parentLayout.getChildCount() - 1;i++){
            if (parentLayout.getChildAt(i) instanceof FigureView &&
                    ((FigureView) parentLayout.getChildAt(i)).isActiveMoveFlg()){
                figureViews.add(((FigureView) parentLayout.getChildAt(i)));
            }
        }
        // With several figures, the single-figure flags are cleared and the corner arguments are
        // ignored. onDraw reads each figure's own corners instead.
        if (figureViews.size() > 1) {
            //単一図形の選択モードを解除
            freeSelectFlg = lineSelectFlg = arrowSelectFlg = false;
            ovalSelectFlg = rectSelectFlg = false;
            multiSelectFlg = true;
            invalidate();
        } else {
            //ヒットしたViewの線情報を取得
            singleFV = figureViews.get(0);
            //単一図形の選択モード
            if(singleFV.getFigure().equals(STATION)) {
                freeSelectFlg = true;
            }
            else if(singleFV.getFigure().equals(LINE)) {
                lineSelectFlg = true;
            }
            else if(singleFV.getFigure().equals(ARROW)) {
                arrowSelectFlg = true;
            }
            else if(singleFV.getFigure().equals(OVAL)) {
                ovalSelectFlg = true;
            }
            else if(singleFV.getFigure().equals(RECT)) {
                rectSelectFlg = true;
            }
            multiSelectFlg = false;

            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            invalidate();
        }
    }

    //マルチタッチタグの同時移動移動量で再描画
    public void drawMultiFigure(float xDiff, float yDiff){
        // Moves every active figure among children 1 to childCount - 2 by the given offset and
        // records an EDIT snapshot of each. Each of these children is cast to FigureView, so they
        // must all be FigureViews; the list is cleared first, so it holds only this call's result.
        listMultiFigure.clear();
        for (int i = 1; i < parentLayout.getChildCount() - 1;i++){
            FigureView fv = (FigureView) parentLayout.getChildAt(i);
            if (fv.isActiveMoveFlg()){
                if (fv.getFigure().equals(STATION)) {
                    //タッチ座標を元にPath再生成
                    ArrayList<Float[]> listFV = fv.getFreeCoordinates();
                    for (int count = 0; count < listFV.size(); count++) {
                        if (count == 0){
                            listFV.get(count)[0] += xDiff;
                            listFV.get(count)[1] += yDiff;
                        }
                        else {
                            listFV.get(count)[0] += xDiff;
                            listFV.get(count)[1] += yDiff;
                            listFV.get(count)[2] += xDiff;
                            listFV.get(count)[3] += yDiff;
                        }
                    }
                    fv.createFreePath(listFV);
                    fv.setX1(fv.getX1() + xDiff);
                    fv.setY1(fv.getY1() + yDiff);
                    fv.setX2(fv.getX2() + xDiff);
                    fv.setY2(fv.getY2() + yDiff);
                }
                else if (fv.getFigure().equals(LINE)) {
                    fv.createLinePath(fv.getX1() + xDiff, fv.getY1() + yDiff, fv.getX2() + xDiff, fv.getY2() + yDiff);
                }
                else if (fv.getFigure().equals(ARROW)) {
                    fv.createArrowPath(fv.getX1() + xDiff, fv.getY1() + yDiff, fv.getX2() + xDiff, fv.getY2() + yDiff);
                }
                else if (fv.getFigure().equals(RECT)) {
                    fv.createRectPath(fv.getX1() + xDiff, fv.getY1() + yDiff, fv.getX2() + xDiff, fv.getY2() + yDiff);
                }
                else if (fv.getFigure().equals(OVAL)) {
                    fv.createOvalPath(fv.getX1() + xDiff, fv.getY1() + yDiff, fv.getX2() + xDiff, fv.getY2() + yDiff);
                }
                fv.invalidate();
                // Reads the corners back from the figure after its path is rebuilt, so the
                // snapshot reflects the moved position.
                float startX = fv.getX1();
                float endX = fv.getX2();
                float startY = fv.getY1();
                float endY = fv.getY2();
                List<Float[]> listFV = new ArrayList<>();
                // Only freehand figures carry coordinates. They are copied, so the snapshot does
                // not share arrays with later in-place moves.
                if (STATION.equals(fv.getFigure())){
                    Float [] coordinates;
                    for (Float [] list: fv.getFreeCoordinates()){
                        coordinates = list.clone();
                        listFV.add(coordinates);
                    }
                }
                FigureObject fo = new FigureObject(fv.getIdFigure(), FigureObject.StatusFigureObject.STATUS_EDIT, startX, startY, endX, endY, listFV, fv.getFigure());
                listMultiFigure.add(fo);
            }
        }
    }

    /**
     * Blanks the overlay for one frame without touching the selection flags or the undo stack.
     */
    public void clearCanvas(){
        clearFlg = true;
        invalidate();
    }

    public boolean isFreeSelectFlg() {
        return freeSelectFlg;
    }

    /**
     * These selection setters only change state. onDraw picks it up on the next invalidate and
     * checks the flags in its fixed order.
     */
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
     * mPaint keeps the old mode's style until setPaint is called.
     */
    public void setDrawMode(String drawMode) {
        this.drawMode = drawMode;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Takes effect for mPaint and the arrow head size only after setPaint.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * A non-null filter replaces the red default at the next setPaint.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    /**
     * While set, press and move are ignored and release closes the figure menu.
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
     * Radius used for every selection handle.
     */
    public void setHalfMaxW(float halfMaxW) {
        this.halfMaxW = halfMaxW;
    }
}
