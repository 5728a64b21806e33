/*
 * Implements a freehand area annotation on a zoomable plan image. One finger lays down a stroke,
 * stored as points in image source coordinates, and the smoothed, closed shape is drawn with a
 * translucent fill and a label of its real-world area. touchDown, touchMove and touchEnd form one
 * gesture. When unselected they build drawingPaths, which touchEnd hands to the paint object; when
 * selected, touchDown chooses between moving and scaling, and touchMove reshapes the paint's
 * points. onDraw recomputes the on-screen bounding box in rectF, which later gestures and hit
 * tests read, so those depend on a prior draw.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.plan_detail_item.Common.DimensionMeasurable;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Util.Util;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 自由法アノテーション
 */
public final class DrawAreaFreeAnnotation extends BaseDrawAnnotation implements DimensionMeasurable {
    /**
     * 前回のポイント座標の格納変数
     */
    private PointF vPointLast = null;
    /**
     * vPath, vPoint and vPrev are scratch objects reused by drawFreeLine on every frame, so
     * drawing allocates nothing per sample.
     */
    private final Path vPath = new Path();
    private final PointF vPoint = new PointF();
    private PointF vPrev = new PointF();
    /**
     * Touch tolerance and handle radius in screen pixels, set to densityDpi / 20 in init; at 480
     * dpi it is 24 px.
     */
    private float EPSILON;
    /**
     * Bounding box of the drawn path in view coordinates, replaced on each onDraw; touchDown and
     * contains read it, so it reflects the last frame and is empty before the first draw.
     */
    private RectF rectF = new RectF();
    /**
     * Source coordinates of the bounding box's top-left (index 0) and bottom-right (last index),
     * captured on touchDown while selected; onScale moves index 0 and keeps the last one fixed;
     * cleared on touchEnd.
     */
    private List<PointF> list = new ArrayList<>();
    /**
     * Set on touchDown by checkScale and read by touchMove to choose scaling over moving; reset on
     * touchEnd.
     */
    private boolean isScale;

    // MARK: テキスト
    /**
     * ペイント
     */
    private TextPaint textPaint;
    /**
     * 描画範囲
     */
    private Rect textBound;
    /**
     * 数値フォーマッター
     */
    private DecimalFormat decimalFormat;


    /**
     * Creates a new annotation with stroke style, width 1 and the given base value, which
     * calculateArea uses to convert the area.
     */
    public DrawAreaFreeAnnotation(DrawAnnotationScaleImageView view,
                                  int colorValue,
                                  Double number) {
        super(view, colorValue);
        init(view);

        this.paint.setColor(colorValue);
        this.paint.setAnnotationType(getAnnotationType());
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setNumber(number);
        this.paint.setWidth(1);

    }

    /**
     * Rebuilds an annotation from a saved PaintObject, then replaces its base value with number.
     */
    public DrawAreaFreeAnnotation(DrawAnnotationScaleImageView view, PaintObject paintObject, Double number) {
        super(view, paintObject);
        init(view);
        this.paint.setNumber(number);

    }

    /**
     * 初期化
     */
    private void init(DrawAnnotationScaleImageView view) {
        //  周囲判定に使用する値を生成
        this.EPSILON = view.getResources().getDisplayMetrics().densityDpi / 20f;
        //  線の幅を調整
        this.strokeWidth = (int) (view.getResources().getDisplayMetrics().densityDpi / 90f);
        // strokeWidth scales with screen density as densityDpi / 90 truncated to int, so 480 dpi
        // gives 5 px.
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setAntiAlias(true);
        // 描画するテキストの設定を行う
        textPaint = new TextPaint();
        //  色
        textPaint.setColor(this.color);
        // 文字の大きさ
        textPaint.setTextSize(UnitUtils.spToPx(16, view.getContext()));
        // 線の幅
        textPaint.setStrokeWidth(1);
        // スタイル
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //  フォント
        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/ipaexg.ttf");
        textPaint.setTypeface(font);

        // 範囲を算出する変数の初期化
        textBound = new Rect(0, 0, 0, 0);

        // Pattern "0" with exactly one fraction digit and Japanese-locale symbols gives a period
        // separator and no grouping, so 1234.5 formats as "1234.5" and 3 as "3.0".
        decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.JAPANESE));
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(1);
    }

    /**
     * The base value is kept as the paint object's number, so it is exported with it;
     * calculateArea returns null while it is null.
     */
    @Override
    public void setBaseValue(Double value) {
        this.paint.setNumber(value);
    }

    @Override
    public Double getBaseValue() {
        return this.paint.getNumber();
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.AREA_FREE;
    }


    /**
     * Only the first pointer starts a gesture; any other pointer going down clears vStart and
     * vPointLast, which stops touchMove from adding samples.
     */
    @Override
    public void touchDown(MotionEvent event) {
        if (event.getActionIndex() == 0) {
            if (this.selected) {
                SubsamplingScaleImageView view = imageView.get();
                // When selected, the touch start is kept in view coordinates and the current
                // bounds are converted to source coordinates, so onScale can weight each point by
                // its place in the box; paintObjectOld keeps the state before the edit.
                this.pointTouchStart = new PointF(event.getX(), event.getY());
                list.clear();
                list.add(view.viewToSourceCoord(rectF.left, rectF.top));
                list.add(view.viewToSourceCoord(rectF.left + rectF.width(), rectF.top + rectF.height()));

                //  拡大縮小判定
                isScale = checkScale(list, pointTouchStart, view, (int) this.EPSILON, false);
                this.paintObjectOld = exportPaintObject();
            } else {
                //  開始地点の座標を取得
                vStart = new PointF(event.getX(), event.getY());
                vPointLast = new PointF(event.getX(), event.getY());
            }
        } else {
            //  座標をリセット
            vStart = null;
            vPointLast = null;
        }
    }

    @Override
    public boolean touchMove(MotionEvent event) {
        SubsamplingScaleImageView view = imageView.get();
        if (view == null) {
            return false;
        }
        boolean result = false;

        int pointerCount = event.getPointerCount();

        // When isMoving is set, the gesture edits the existing shape and marks it modified instead
        // of adding samples.
        if (this.isMoving()) {
            if (this.isScale) {
                onScale(event, view, pointerCount);
            } else {
                result = onMove(event, view, pointerCount);
            }
            this.setModified(true);
        } else {
            PointF touchPoint = this.getSourcePointFromTouch(event);
            // A touch that cannot be mapped onto the image is recorded as source point (0,0).
            PointF pointF = new PointF(touchPoint != null ? touchPoint.x : 0, touchPoint != null ? touchPoint.y : 0);
            if (pointerCount == 1 && vStart != null && vPointLast != null) {
                float distX = Math.abs(event.getX() - vPointLast.x);
                float distY = Math.abs(event.getY() - vPointLast.y);

                // Minimum spacing between samples is densityDpi / 90 px, about 5.3 px at 480 dpi,
                // measured on either axis against the last accepted sample, so small jitter adds
                // no points.
                float move = view.getResources().getDisplayMetrics().densityDpi / 90f;
                //diff
                if (distX >= move || distY >= move) {
                    // The first accepted sample is added twice when the list is created; a
                    // repeated vertex adds nothing to the shoelace sum in calculateArea.
                    if (drawingPaths == null) {
                        this.drawingPaths = new ArrayList<>();
                        this.drawingPaths.add(pointF);
                    }
                    this.drawingPaths.add(pointF);

                    vPointLast.x = event.getX();
                    vPointLast.y = event.getY();
                    this.drawing = true;
                }

                // drawingPaths is handed to the paint on each move so onDraw shows the stroke
                // while it is still being drawn.
                if (this.drawingPaths != null)
                    paint.setPoints(this.drawingPaths);

                this.isCreate = true;
                view.invalidate();
            } else if (pointerCount != 1) {
                return result;
            }
            result = true;
        }


        return result;
    }

    /**
     * Hit test in view coordinates: while selected the four corner handles count, then each sample
     * point within EPSILON; a tap inside the fill but away from every sample does not hit.
     */
    @Override
    public boolean contains(PointF pointf) {
        DrawAnnotationScaleImageView view = this.imageView.get();

        //  スクリーン上の座標に変換
        if (view != null && this.paint.getPoints().size() > 0) {
            if (this.selected) {
                //  アンカーポイント
                for (PointF anchor : Arrays.asList(
                        new PointF(rectF.left, rectF.top),
                        new PointF(rectF.left, rectF.bottom),
                        new PointF(rectF.right, rectF.top),
                        new PointF(rectF.right, rectF.bottom)
                )) {
                    if (Util.isTouchPoint(anchor, pointf, this.EPSILON))
                        return true;
                }
            }

            for (PointF point : this.paint.getPoints()) {

                PointF p = new PointF();
                view.sourceToViewCoord(point, p);

                if (Util.isTouchPoint(p, pointf, this.EPSILON)) {
                    return true;
                }

            }
        }

        return false;
    }

    @Override
    public void touchEnd() {

        if (this.drawingPaths != null) {
            // The finished stroke goes to the paint, and drawingPaths then follows the paint's
            // points, as for an annotation loaded from a PaintObject: a later move or scale stays,
            // and calculateArea reads the moved or scaled points.
            List<PointF> points = new ArrayList<>(this.drawingPaths);
            paint.setPoints(points);
            this.drawingPaths = paint.getPoints();
        }

        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
        // Clearing drawing makes skipTouch and isFinish true once a stroke exists; the start
        // points and list are cleared before the base class ends the gesture.
        this.isScale = false;
        this.drawing = false;
        this.vPointLast = null;
        this.vStart = null;
        this.pointTouchStart = null;
        this.list.clear();

        super.touchEnd();
    }

    /**
     * 描画
     * @param canvas 描画キャンバス
     */
    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView view = imageView.get();
        // A curve needs at least two points; with fewer, nothing is drawn, including the base
        // class's drawing.
        if (view != null && paint.getPoints().size() >= 2) {

            RectF rectFTmp = drawFreeLine(paint.getPoints(), canvas, view);
            if (rectFTmp != null) {

                rectF = rectFTmp;

                // Handle radius is EPSILON, the same tolerance contains uses, so a visible handle
                // is exactly the area that hits; drawFreeLine sets the style and colour again on
                // the next frame.
                if (this.selected) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#FF00ABFF"));

                    canvas.drawCircle(rectF.left, rectF.top, EPSILON, paint);
                    canvas.drawCircle(rectF.left, rectF.top + rectF.height(), EPSILON, paint);
                    canvas.drawCircle(rectF.left + rectF.width(), rectF.top, EPSILON, paint);
                    canvas.drawCircle(rectF.left + rectF.width(), rectF.top + rectF.height(), EPSILON, paint);
                }

                Double area = calculateArea();
                // With an area of 12.37 the truncation gives floor(123.7) / 10 = 12.3, shown as
                // "12.3" followed by the square-metre sign.
                if (area != null) {
                    //  小数第二位以下を切り捨てる
                    double flooredArea = Math.floor(area * 10) / 10.0;

                    //  テキストを表示
                    String text = this.decimalFormat.format(flooredArea).concat("\u33a1");

                    //  高さを計算
                    textPaint.getTextBounds(text.toCharArray(), 0, text.length(), textBound);

                    //  真ん中に描画
                    float x = (Math.abs(rectFTmp.right - rectFTmp.left) / 2) + rectFTmp.left - (textBound.width() / 2f);
                    // y is the box centre minus half the text height and is used as the text
                    // baseline.
                    float y = (Math.abs(rectFTmp.bottom - rectFTmp.top) / 2) + rectFTmp.top - (textBound.height() / 2f);

                    // The label is drawn twice at the same spot, first filled in the colour, then
                    // outlined in black so it stays readable over the plan; style and colour are
                    // set on each pass because both passes change them.
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setColor(selected ? Color.parseColor("#FF00ABFF") : this.color);
                    canvas.drawText(text, x, y, textPaint);

                    textPaint.setStyle(Paint.Style.STROKE);
                    //  アウトラインを黒に
                    textPaint.setColor(Color.BLACK);
                    textPaint.setStrokeWidth(1f);
                    canvas.drawText(text, x, y, textPaint);

                }

                //  ポップアップ表示の座標を設定
                float x = rectFTmp.left + (rectFTmp.width() / 2);
                float y = rectFTmp.top;

                // The popup anchor is the top centre of the shape's bounds, in view coordinates.
                popupStickPoint.set(x, y);
            }

            super.onDraw(canvas);
        }
    }

    /**
     * 描画をスキップするタッチイベント判定
     * @return true:スキップ
     */
    @Override
    public boolean skipTouch() {
        // skipTouch and isFinish share one condition: true once a stroke exists and no draw, move
        // or scale is in progress; before the first sample both are false.
        return this.drawingPaths != null && !this.drawing;
    }

    /**
     * 描画を完了させるかの判定
     * @return true：完了
     */
    @Override
    public boolean isFinish() {
        return !this.drawing && this.drawingPaths != null;
    }

    /**
     * 移動
     * @param event タッチイベント
     * @param view 画像描画View
     * @param pointerCount 指の数
     * @return true：処理完了
     */
    private boolean onMove(MotionEvent event, SubsamplingScaleImageView view, int pointerCount) {
        // Offsets are view pixels since the previous event, because pointTouchStart is reset
        // below; each point goes from source to view, is shifted and goes back, so the shape
        // follows the finger at any zoom.
        float x = event.getX() - this.pointTouchStart.x;
        float y = event.getY() - this.pointTouchStart.y;

        float moveMinX = 0;
        float moveMinY = 0;

        if (pointerCount == 1) {
            List<PointF> points = this.paint.getPoints();
            for (int i = 0; i < points.size(); i++) {
                PointF screenPoint = new PointF();
                view.sourceToViewCoord(points.get(i).x, points.get(i).y, screenPoint);
                PointF sourcePoint = view.viewToSourceCoord(screenPoint.x + x, screenPoint.y + y);
                // A point that cannot be mapped back to the image keeps its old position.
                if (sourcePoint != null) {
                    points.set(i, sourcePoint);

                    // moveMinX and moveMinY hold the overshoot past the image edges, negative past
                    // top or left and positive past bottom or right; a point at source y = -15
                    // gives -15, and every point is then shifted by +15 so the shape rests on the
                    // top edge.
                    if (sourcePoint.y < 0 && sourcePoint.y < moveMinY)
                        moveMinY = sourcePoint.y; //-
                    else if (sourcePoint.y > view.getSHeight() && moveMinY < sourcePoint.y - view.getSHeight()) {
                        moveMinY = sourcePoint.y - view.getSHeight(); //+
                    }

                    if (sourcePoint.x < 0 && sourcePoint.x < moveMinX)
                        moveMinX = sourcePoint.x; //-
                    else if (sourcePoint.x > view.getSWidth() && moveMinX < sourcePoint.x - view.getSWidth()) {
                        moveMinX = sourcePoint.x - view.getSWidth(); //+
                    }
                }
            }
            //  x座標、y座標でそれぞれ超えている場合は超えている数値だけ戻す
            if (moveMinX != 0 || moveMinY != 0) {
                for (PointF point : points) {
                    point.set(point.x - moveMinX, point.y - moveMinY);
                }
            }

            this.pointTouchStart.set(event.getX(), event.getY());
            this.drawing = true;
            view.invalidate();
            return true;
        }
        return false;
    }

    /**
     * 拡大縮小
     * @param event タッチイベント
     * @param view 画像描画View
     * @param pointerCount 指の数
     */
    private void onScale(MotionEvent event, SubsamplingScaleImageView view, int pointerCount) {
        PointF sourcePoint = Util.getSourcePointFromTouch(event.getX(), event.getY(), view);
        // A touch that does not map onto the image is ignored for this event.
        if (sourcePoint == null) {
            return;
        }

        PointF point = view.sourceToViewCoord(sourcePoint);
        float x = (point != null ? point.x : event.getX()) - this.pointTouchStart.x;
        float y = (point != null ? point.y : event.getY()) - this.pointTouchStart.y;

        PointF left = new PointF();
        view.sourceToViewCoord(this.list.get(0), left);

        // Each point moves by the finger's view offset times a weight of (right − x) / (right −
        // left) on x, and likewise on y, so the top-left edge moves fully and the bottom-right
        // stays fixed; with a box from 0 to 100, a point at 25 and a 20 px drag, it moves 75/100 ×
        // 20 = 15 px.
        float xRate = this.list.get(0).x - this.list.get(this.list.size() - 1).x;
        float yRate = this.list.get(0).y - this.list.get(this.list.size() - 1).y;
        // A zero width or height gives a weight of 0, so that axis does not change.
        if (pointerCount == 1) {
            List<PointF> points = this.paint.getPoints();
            for (int i = 0; i < points.size(); i++) {
                //  割合を計算する
                PointF bufPoint = new PointF();
                float bufX = points.get(i).x - this.list.get(this.list.size() - 1).x;
                float bufY = points.get(i).y - this.list.get(this.list.size() - 1).y;


                view.sourceToViewCoord(points.get(i).x, points.get(i).y, bufPoint);
                PointF sourcePointTmp = view.viewToSourceCoord(bufPoint.x + ((xRate != 0 ? bufX / xRate : 0) * x), bufPoint.y + ((yRate != 0 ? bufY / yRate : 0) * y));

                points.set(i, sourcePointTmp);
            }
            this.pointTouchStart.set((point != null ? point.x : event.getX()), (point != null ? point.y : event.getY()));

            if (this.list != null && this.list.size() >= 2) {
                // The stored top-left follows the drag so the next event's weights use the new box
                // size.
                this.list.set(0, view.viewToSourceCoord(left.x + x, left.y + y));
            }
            this.drawing = true;
            view.invalidate();
        }
    }

    /**
     * 自由線の描画
     * @param points 頂点リスト
     * @param canvas 描画キャンバス
     * @param view 画像描画View
     * @return 外枠座標
     */
    private RectF drawFreeLine(List<PointF> points, Canvas canvas, DrawAnnotationScaleImageView view) {
        if (points.size() >= 2) {
            vPath.reset();

            // Each sample becomes the control point of a quadratic curve ending halfway to the
            // next sample, which smooths the stroke; samples A, B, C give a path from A, curving
            // via A to mid(A,B), then via B to mid(B,C).
            view.sourceToViewCoord(points.get(0).x, points.get(0).y, vPrev);
            vPath.moveTo(vPrev.x, vPrev.y);

            PointF vInitialCoodinate = new PointF(vPrev.x, vPrev.y);

            for (int i = 1; i < points.size(); i++) {
                view.sourceToViewCoord(points.get(i).x, points.get(i).y, vPoint);
                vPath.quadTo(
                        vPrev.x,
                        vPrev.y,
                        (vPoint.x + vPrev.x) / 2,
                        (vPoint.y + vPrev.y) / 2
                );
                // vPrev takes a copy of the sample, so the next curve uses it as its control point.
                vPrev.set(vPoint);
            }

            paint.setColor(selected ? Color.parseColor("#FF00ABFF") : this.color);
            // The paint object's opacity replaces the alpha of the colour set just before.
            paint.setAlpha(this.paint.getOpacity());
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(vPath, paint);

            // With three or more points the path is closed back to the first sample and filled at
            // alpha 76 of 255, about 30 percent; the outline was stroked before closing, so the
            // closing edge has no stroke.
            if (points.size() > 2) {

                vPath.lineTo(vInitialCoodinate.x, vInitialCoodinate.y);


                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.color);
                paint.setAlpha(76);
                canvas.drawPath(vPath, paint);
            }

            //  始点と終点のマーカー
            paint.setColor(selected ? Color.parseColor("#FF00ABFF") : this.color);
            paint.setStyle(Paint.Style.FILL);

            // The first and last samples get diamond markers of half-size EPSILON / 3, showing
            // where the stroke began and ended.
            PointF startScreen = view.sourceToViewCoord(points.get(0));
            PointF endScreen = view.sourceToViewCoord(points.get(points.size() - 1));
            if (startScreen != null) {
                drawRect(canvas, startScreen, this.EPSILON / 3f, paint);
            }
            if (endScreen != null) {
                drawRect(canvas, endScreen, this.EPSILON / 3f, paint);
            }

            // The bounds include the closing segment when it was added; they place the handles,
            // the label and the popup anchor, and feed the hit test.
            RectF rectF = new RectF();
            vPath.computeBounds(rectF, true);
            return rectF;
        }
        return null;
    }

    /**
     * 長方形の描画
     * @param canvas Canvas
     * @param point 座標
     * @param size 一辺の半分の長さ
     * @param paint ペイント
     */
    private void drawRect(Canvas canvas, PointF point, float size, Paint paint) {
        // save and restore undo the 45-degree rotation, so only this square is turned into a
        // diamond.
        canvas.save();
        canvas.rotate(45, point.x, point.y);
        canvas.drawRect(point.x - size, point.y - size, point.x + size, point.y + size, paint);
        canvas.restore();
    }

    /**
     * 表示用
     * @return 表示用の数値
     */
    private Double calculateArea() {
        // Shoelace formula over drawingPaths in source coordinates (the paint's points once the
        // stroke has ended, so a move or scale counts).
        // It returns null without a base value or with fewer than three samples. For the square
        // (0,0),(10,0),(10,10),(0,10) the terms are 0, 0, 100 and 100, giving 200/2 = 100, and a
        // base value of 10 gives 100 × 10² / 1,000,000 = 0.01.
        if (this.paint.getNumber() == null || this.drawingPaths == null || this.drawingPaths.size() <= 2)
            return null;

        double area = 0.0;

        for (int i = 0; i < this.drawingPaths.size(); i++) {
            // j and k wrap around, joining the last sample to the first, so the polygon is closed
            // without repeating the first point.
            int j = (i == 0) ? this.drawingPaths.size() - 1 : i - 1;
            int k = (i == this.drawingPaths.size() - 1) ? 0 : i + 1;

            area += (this.drawingPaths.get(j).x - this.drawingPaths.get(k).x)
                    * this.drawingPaths.get(i).y;
        }

        //  頂点の並び順で符号が変わるので絶対値を取る
        //  基準値で実寸の面積に換算する
        return (Math.abs(area) / 2) * Math.pow(this.paint.getNumber(), 2) / 1000000d;
    }
}
