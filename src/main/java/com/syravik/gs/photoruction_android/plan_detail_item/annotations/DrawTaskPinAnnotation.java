/*
 * Places a task pin at one touched point of the plan and draws it as a bitmap chosen by pin type
 * and color. The position is kept on a 0 to 1000 grid relative to the source image size.
 * chgCoordinate and getSourceCoordinate scale it to source pixels, and chgCoordinate then maps it
 * to view coordinates for drawing and hit testing. The bitmap is built in each constructor and
 * again whenever setBitmapPinImage is called: the drawable is rendered, an optional numeric label
 * is painted on it, and the result is shrunk by the dispatcher's scale level. It is drawn with its
 * bottom center on the point.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.syravik.gs.photoruction_android.pin_type.PinTextStyle;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

import kotlin.Pair;

public final class DrawTaskPinAnnotation extends BaseDrawAnnotation {
    /**
     * Alpha factor for the pin; 0.8 gives paint alpha 204.
     */
    private double opacity = 0.8;
    /**
     * Pin position on a 0 to 1000 grid per axis, not in pixels; while it is null onDraw draws
     * nothing.
     */
    private PointF pointF;
    private Bitmap pinBmp;
    /**
     * Final pixel size of pinBmp, also used to offset it when drawing and when hit testing.
     */
    private Point pinBmpSize;
    private String pinColor;
    private int pinType;
    private String numericLabel;

    private String taskId;


    public DrawTaskPinAnnotation(DrawAnnotationScaleImageView imageView,
                                 int color,
                                 String pinColor,
                                 PointF pointF,
                                 Boolean isPin) {
        super(imageView, color);
        this.pointF = pointF;
        this.pinColor = pinColor;
        // The boolean form picks pin type 2 or 0 and sets no numeric label.
        this.pinType = isPin ? 2 : 0;
        setBitmapPinImage(imageView, pinColor);
    }

    public DrawTaskPinAnnotation(DrawAnnotationScaleImageView imageView,
                             String taskId,
                             int layerId,
                             int color,
                             String pinColor,
                             PointF point,
                                 int pinType,
                                 String numericLabel) {
        super(imageView, color);
        this.taskId = taskId;
        this.pointF = point;
        this.pinColor = pinColor;
        this.pinType = pinType;
        this.numericLabel = numericLabel;
        setBitmapPinImage(imageView, pinColor);
    }

    /**
     * Pinの画像をリソースから読み込み、リサイズする
     * @param imageView 描画するDrawableImageView
     */
    public void setBitmapPinImage(DrawAnnotationScaleImageView imageView, String pinColor) {
        // A null color is replaced with an empty string before it is passed to the dispatcher.
        if (pinColor == null) {
            pinColor = "";
        }
        PinTypeDispatching pinTypeDispatching = new PinTypeDispatching();
        Pair<Integer, Float> resInfo = pinTypeDispatching.getResourceIdAndScaleLevel(this.pinType, pinColor);

        int resId = resInfo.getFirst();
        float scaleLevel = resInfo.getSecond();
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), resId);

        // DrawableをBitmapに変換
        Bitmap tempBmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBmp);

        // Drawableをキャンバスに描画
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        // 連番がある場合はキャンバスにテキストを描画
        if (this.numericLabel != null) {
            PinTextStyle textStyle = pinTypeDispatching.getTextStyle(this.pinType, pinColor, imageView.getContext());
            drawTextOnBitmap(canvas, this.numericLabel, textStyle);
        }

        // CalBmpSize has to run first, because createScaledBitmap reads the pinBmpSize that it
        // sets.
        CalBmpSize(tempBmp, scaleLevel);
        pinBmp = Bitmap.createScaledBitmap(tempBmp, pinBmpSize.x, pinBmpSize.y, false);
    }

    /**
     * Canvasにテキストを描画するメソッド
     * @param canvas テキストを描画するキャンバス
     * @param text 描画する文字列
     * @param textStyle テキストのスタイル
     */
    private void drawTextOnBitmap(Canvas canvas, String text, PinTextStyle textStyle) {

        // dp を px に変換
        int textSizeInPx  = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textStyle.getTextSize(),
                Resources.getSystem().getDisplayMetrics()
        );


        // The text size is given in dp and is converted to pixels with the system display metrics,
        // not the view's.
        Paint paint = new Paint();
        paint.setColor(textStyle.getTextColor()); // フォントの色
        paint.setTextSize(textSizeInPx ); // フォントのサイズ
        paint.setAntiAlias(true); // アンチエイリアスを有効にする

        // テキストの描画
        PointF textPosition = textStyle.getTextPosition();
        float xPosition = (textPosition.x - paint.measureText(text) / 2f); // テキストの幅を使って中央揃え
        // ascent is negative, so this moves the baseline down by half the text height: ascent -30
        // and descent 8 give textPosition.y + 11.
        float yPosition = (textPosition.y - (paint.descent() + paint.ascent()) / 2f); // Y軸の中央揃え
        // Canvasにテキストを描画
        canvas.drawText(text, xPosition, yPosition, paint);
    }

    /**
     * Pinのサイズを計算する
     * @param drawable 利用中のBitmap
     */
    private void CalBmpSize(Bitmap drawable, float scaleLevel){
        // Both sides are divided by scaleLevel and truncated; a 120 x 160 bitmap with level 2
        // becomes 60 x 80.
        pinBmpSize = new Point((int) (drawable.getWidth() / scaleLevel), (int) (drawable.getHeight() / scaleLevel));
    }

    public String getTaskId() {
        // Never returns null; a pin without a task id reports an empty string.
        return taskId == null ? "" : taskId;
    }

    public PointF getPointF() {
        return pointF;
    }

    public String getPinColor() {
        return pinColor;
    }

    public void setPointF(PointF pointF) {
        this.pointF = pointF;
    }

    @Override
    public AnnotationType getAnnotationType() {
        return AnnotationType.PIN;
    }

    @Override
    public boolean contains(PointF point) {
        // Every point counts as inside; the test against the bitmap bounds is isIncludeCoordinate.
        return true;
    }

    @Override
    public void touchDown(MotionEvent event) {
        // The first pointer places the pin at the touch; a touch from another pointer clears
        // pointF, which hides the pin.
        if (event.getActionIndex() == 0) {
            vStart = new PointF(event.getX(), event.getY());

            DrawAnnotationScaleImageView imageView = this.imageView.get();
            if (imageView != null) {
                PointF point = imageView.viewToSourceCoord(vStart);
                // Source pixels are scaled to 0 to 1000 per axis: on a 4000 x 3000 image the
                // source point (2000, 750) becomes (500, 250).
                float tmpX = (point.x * 1000.0F / (float)imageView.getSWidth());
                float tmpY = (point.y * 1000.0F / (float)imageView.getSHeight());
                //0〜1000の座標系に変換する
                pointF = new PointF(tmpX, tmpY);
            }
        } else {
            pointF = null;
        }
    }

    public boolean touchMove(MotionEvent event) {
        // Every move is consumed and changes nothing; the pin stays where touchDown put it.
        return true;
    }

    @Override
    public void touchEnd() {
        drawing = false;
        if (imageView.get() != null) {
            imageView.get().invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        DrawAnnotationScaleImageView imageView = this.imageView.get();
        if (imageView == null || pointF == null) {
            return;
        }
        this.drawPin(canvas, imageView);
    }

    public boolean skipTouch() {
        return (drawingPaths != null && !drawing);
    }

    @Override
    public boolean isFinish() {
        // Finished whenever no drag is in progress; no drawn path is required.
        return !drawing;
    }

    private void drawPin(Canvas canvas, DrawAnnotationScaleImageView imageView) {
        PointF pinPoint = chgCoordinate(imageView);
        //ペイント設定を再生成する
        Paint paint = new Paint();
        //透明度を設定する
        paint.setAlpha((int) (opacity * 255));
        // An integer half-width and the full height shift the bitmap so its bottom center sits on
        // the pin point.
        canvas.drawBitmap(pinBmp, (pinPoint.x - pinBmpSize.x/2), (pinPoint.y - pinBmpSize.y), paint);
    }

    /**
     * 引数の座標がピン画像の範囲に含まれているかを判定するメソッド
     * @param point PointF
     * @return true：含んでいる false：含んでいない
     * */
    public boolean isIncludeCoordinate(PointF point, DrawAnnotationScaleImageView imageView){
        // Uses the same rectangle as drawPin, in view coordinates, with inclusive edges; the point
        // must also be in view coordinates.
        PointF selectPoint = chgCoordinate(imageView);
        float Left = selectPoint.x - pinBmpSize.x/2;
        float Top = selectPoint.y - pinBmpSize.y;
        //座標を含んでいるかを判定
        return (Left <= point.x) &&
                ((Left + pinBmpSize.x)  >= point.x) &&
                (Top <= point.y) &&
                ((Top + pinBmpSize.y) >= point.y);
    }


    //sourceCoordinateをviewCoordinateに変換する
    private PointF chgCoordinate(DrawAnnotationScaleImageView imageView){
        PointF before = new PointF();
        // This reverses the touchDown scaling: (500, 250) on a 4000 x 3000 image gives source
        // (2000, 750), which is then mapped to the view.
        float tmpx = pointF.x * imageView.getSWidth() / 1000.0F;
        float tmpy = pointF.y * imageView.getSHeight() / 1000.0F;
        imageView.sourceToViewCoord(tmpx, tmpy, before);
        return before;
    }

    public PointF getSourceCoordinate(DrawAnnotationScaleImageView imageView){
        // Same scaling as chgCoordinate, but it stops at source pixels.
        float tmpx = pointF.x * imageView.getSWidth() / 1000.0F;
        float tmpy = pointF.y * imageView.getSHeight() / 1000.0F;
        return new PointF(tmpx, tmpy);
    }

    public void setOpacity(double opacity) {
        // Read at each drawPin, so a change shows on the next redraw.
        this.opacity = opacity;
    }
}
