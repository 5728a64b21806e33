/*
 * A View sized and placed as a rectangle over a plan image so that it follows the image's zoom; in
 * FREE mode it also strokes a path of quadratic curves. Setup runs in this order: getLayoutParam
 * stores the rect and sets the layout params, setOriginSize derives the image size at a scale,
 * setViewScale records the rect as fractions of that scaled image, and setStTransfer records the
 * start vertical offset. After that, changeSize maps the fractions to a new scale and
 * changeLocation applies the pan as translation. onDraw stretches the path by the ratio of the
 * current rect to the initial rect.
 */
package com.syravik.gs.photoruction_android.plan_detail_item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;

import com.syravik.gs.photoruction_android.plan_detail_item.Common.ImageSizeFact;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.RectCustom;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.RectTranslate;

import java.util.ArrayList;

public class CustomView extends View {

    private RectCustom rectCustom;

    private int index;

    private float imgScale;
    private float viewHeightScale;
    private float viewTopScale;

    private float strokeWidth = 10f;

    /**
     * Translation magnitudes read when the path is built and added to each point.
     */
    private float tx;
    private float ty;
    private Path path;
    private ArrayList<Float[]> coordinates;
    private Paint mPaint;

    private ImageSizeFact.TYPE drawMode;

    public CustomView(Context context) {
        super(context);
        this.index = 0;
    }

    /**
     * A null type leaves onDraw drawing nothing beyond the background.
     */
    public CustomView(Context context, int index, ImageSizeFact.TYPE type) {
        super(context);
        this.index = index;
        this.drawMode = type;
    }

    public void initFree(ArrayList<Float[]> coordinates) {
        initPath(coordinates);
        mPaint = new Paint();
        setPaint();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The first entry gives the start point from [0],[1]; each later entry gives a control point
     * [0],[1] and an end point [2],[3] for quadTo. Each point is shifted by subtracting the rect's
     * margins and adding the translation, e.g. x 300 with leftMargin 200 and tx 0 becomes 100.
     * Null coordinates give an empty path.
     */
    private void initPath(ArrayList<Float[]> coordinates) {
        Path path = new Path();

        tx = Math.abs(getTranslationX());
        ty = Math.abs(getTranslationY());

        if (coordinates != null) {
            for (int i = 0; i < coordinates.size(); i++) {
                if (i == 0) {
                    path.moveTo(coordinates.get(i)[0] - rectCustom.leftMargin + tx, coordinates.get(0)[1] - rectCustom.topMargin + ty);
                } else {
                    path.quadTo(coordinates.get(i)[0] - rectCustom.leftMargin + tx, coordinates.get(i)[1] - rectCustom.topMargin + ty, coordinates.get(i)[2] - rectCustom.leftMargin + tx, coordinates.get(i)[3] - rectCustom.topMargin + ty);
                }
            }
        }

        this.path = path;
        this.coordinates = coordinates;
    }

    /**
     * Needs mPaint to be non-null; initFree creates it just before calling this.
     */
    public void setPaint() {
        if (drawMode == null)
            return;

        if (drawMode == ImageSizeFact.TYPE.FREE) {
            mPaint.setColor(Color.RED);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setColor(mPaint.getColor());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawMode == null)
            return;

        if (drawMode == ImageSizeFact.TYPE.FREE) {
            if (this.path == null)
                return;

            // Ratio of the current rect to the rect captured at creation. For example, an initial
            // width of 200 grown to 300 gives scaleX 1.5, so the path built at the initial size
            // stretches with the view.
            float scaleX = (float) rectCustom.width / initRectCustom.width;
            float scaleY = (float) rectCustom.height / initRectCustom.height;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);

            // Replaces the canvas's current matrix with this pure scale.
            canvas.setMatrix(matrix);
            canvas.drawPath(path, mPaint);
        }
    }

    private int originWidth;
    private int originHeight;
    private int originTop;
    private float initImgScale;

    /**
     * Turns originDispHeight into unscaled image units, e.g. 300 / 1.5 = 200, so at scale 2
     * scaleTop becomes 400.
     */
    public void setOriginSize(int originWidth, int originHeight, int originDispHeight, float initImgScale) {
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.originTop = (int)(originDispHeight / initImgScale);

        this.initImgScale = initImgScale;
        setCurScale(initImgScale);
    }

    /**
     * Results are truncated to int.
     */
    public void setCurScale(float imgScale){
        scaleWidth = (int)(originWidth * imgScale);
        scaleHeight = (int)(originHeight * imgScale);
        scaleTop = (int)(originTop * imgScale);
        this.imgScale = imgScale;
    }

    private int scaleWidth;
    private int scaleHeight;
    private int scaleTop;

    private float viewWidthScale;
    private float viewLeftScale;

    /**
     * Stores the rect as fractions of the scaled image, e.g. width 150 over scaleWidth 600 gives
     * 0.25. The top fraction is taken against scaleTop, not scaleHeight.
     */
    public void setViewScale(){
        viewWidthScale = (float)rectCustom.width / scaleWidth;
        viewHeightScale = (float)rectCustom.height / scaleHeight;
        viewLeftScale = (float)rectCustom.leftMargin / scaleWidth;
        viewTopScale = (float)rectCustom.topMargin / scaleTop;
    }

    private RectCustom initRectCustom; // get information for view scaling
    public void setInitRectCustom(RectCustom rectCustom){
        this.initRectCustom = new RectCustom(rectCustom.width, rectCustom.height, rectCustom.leftMargin, rectCustom.topMargin);
    }

    private RectTranslate stTranslate;
    private float topGapScale;

    /**
     * Stores the start vertical pan in unscaled units; changeLocation multiplies it back by the
     * current imgScale.
     */
    public void setStTransfer(RectTranslate stTranslate){
        this.stTranslate = stTranslate;
        topGapScale = stTranslate.y / initImgScale;
    }

    /**
     * When not at the start state, shifts the margins by the pan. For example, curTranslate.y -50
     * and stTranslate.y 20 add 70 to topMargin, while curTranslate.y 10 adds 10. The shift comes
     * after the layout params are built, so it changes rectCustom and the fractions setViewScale
     * takes later, but not the params set here.
     */
    public void getLayoutParam(RectCustom rectCustom, boolean isStatus, RectTranslate curTranslate, RectTranslate stTranslate){

        getLayoutParam(rectCustom);

        if (!isStatus){
            this.rectCustom.leftMargin += Math.abs(curTranslate.x);

            if (curTranslate.y < 0)
                this.rectCustom.topMargin += (Math.abs(curTranslate.y) + Math.abs(stTranslate.y));
            else
                this.rectCustom.topMargin += (stTranslate.y - curTranslate.y);

        }

    }

    /**
     * Keeps a reference to the caller's rect rather than a copy, so later edits to it are shared.
     */
    public void getLayoutParam(RectCustom rectCustom){
        this.rectCustom = rectCustom;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rectCustom.width, rectCustom.height);
        layoutParams.leftMargin = rectCustom.leftMargin;
        layoutParams.topMargin = rectCustom.topMargin;

        this.setLayoutParams(layoutParams);
    }

    /**
     * Maps the stored fractions onto the new scaled size, e.g. a 0.25 width fraction with
     * scaleWidth 800 gives width 200.
     */
    public void changeSize(float imgScale){
        setCurScale(imgScale);
        rectCustom.width = (int)(scaleWidth * viewWidthScale);
        rectCustom.height = (int)(scaleHeight * viewHeightScale);

        rectCustom.leftMargin = (int)(scaleWidth * viewLeftScale);
        rectCustom.topMargin = (int)(scaleTop * viewTopScale);

        getLayoutParam(rectCustom);
    }

    /**
     * The horizontal pan is applied as is; the vertical pan subtracts the start gap rescaled to
     * the current scale, e.g. y 50, topGapScale 10 and imgScale 2 give translationY 30.
     */
    public void changeLocation(PointF curTransPointF){
        this.setTranslationX(curTransPointF.x);
        this.setTranslationY(curTransPointF.y - (topGapScale * imgScale));
    }

    /**
     * Returns the live rect that this view keeps changing.
     */
    public RectCustom getRect(){
        return rectCustom;
    }
}
