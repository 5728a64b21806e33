/*
 * Builds CustomView overlays placed over a scaled, panned plan image and appends every view it
 * builds to a shared list. Callers set the start and current scale and translation first;
 * makeCustomView reads them to decide whether a view keeps its initial layout or is resized and
 * moved to the current zoom and pan. The two RectTranslate objects are changed in place by the
 * setters, and each view keeps a reference to stTranslate. Free-drawing views also get a
 * coordinate list, which is parked in a field just before the view is built.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Common;

import android.content.Context;
import android.graphics.PointF;

import com.syravik.gs.photoruction_android.plan_detail_item.CustomView;

import java.util.ArrayList;
import java.util.List;

public class ImageSizeFact {
    private Context context;
    private RectTranslate stTranslate;
    private RectTranslate curTranslate;
    private List<CustomView> viewList;
    private CustomView cView;
    private float stScale;
    private float curScale;

    private int originWidth;
    private int originHeight;
    private int originDispHeight;

    /**
     * Hand-off field: getCustomViewFree sets it right before makeCustomView reads it for FREE
     * mode.
     */
    private ArrayList<Float[]> freeCoordinates;


    public ImageSizeFact(Context context, int originWidth, int originHeight, int originDispHeight) {
        this.context = context;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.originDispHeight = originDispHeight;
        this.stTranslate = new RectTranslate();
        this.curTranslate = new RectTranslate();

        viewList = new ArrayList<>();
    }

    public RectTranslate getStTranslate() {
        return stTranslate;
    }

    public void setStTranslate(PointF stTransPoint) { this.stTranslate.set(stTransPoint); }

    public RectTranslate getCurTranslate() {
        return curTranslate;
    }

    public void setCurTranslate(PointF curTransPoint) { this.curTranslate.set(curTransPoint); }

    public List<CustomView> getViewList() {
        return viewList;
    }

    public void setViewList(List<CustomView> viewList) {
        this.viewList = viewList;
    }

    public float getStScale() {
        return stScale;
    }

    public void setStScale(float stScale) {
        this.stScale = stScale;
    }

    public float getCurScale() {
        return curScale;
    }

    public void setCurScale(float curScale) {
        this.curScale = curScale;
    }

    /**
     * Builds a view with no draw mode, so only its background shows, and keeps the returned
     * instance in viewList.
     */
    public CustomView getCustomView(int index, RectCustom rectCustom) {
        CustomView customView = makeCustomView(context, rectCustom, index, null);

        viewList.add(customView);
        return customView;
    }

    public CustomView getCustomViewFree(int index, RectCustom rectCustom, ArrayList<Float[]> viewCoordinate) {
        this.freeCoordinates = viewCoordinate;
        CustomView customView = makeCustomView(context, rectCustom, index, TYPE.FREE);

        viewList.add(customView);

        return customView;
    }

    private CustomView makeCustomView(Context mContext, RectCustom rectCustom, int index, TYPE drawMode) {
        boolean isStatus;
        float imgScale;

        // If the current scale equals the start scale or is still 0 (never set), the view is laid
        // out at the start scale with no pan adjustment. For example, stScale 1.5 and curScale 0
        // give imgScale 1.5 and isStatus true; otherwise curScale is used and the view is resized
        // and moved below.
        if (this.stScale == this.curScale || this.curScale == 0f) {
            isStatus = true;
            imgScale = this.stScale;
        } else {
            isStatus = false;
            imgScale = this.curScale;
        }

        if (drawMode != null)
            cView = new CustomView(mContext, index, drawMode);
        else
            cView = new CustomView(mContext, index, null);

        cView.setIndex(index);
        // The copy is taken before getLayoutParam may shift rectCustom's margins, so it keeps the
        // unshifted size that onDraw later uses to scale the free path.
        cView.setInitRectCustom(rectCustom);

        cView.getLayoutParam(rectCustom, isStatus, curTranslate, stTranslate);

        // Must run before setViewScale, which divides by the scaled sizes computed here, and
        // before setStTransfer, which divides by initImgScale.
        cView.setOriginSize(originWidth, originHeight, originDispHeight, imgScale);
        cView.setViewScale();// init Scale
        cView.setStTransfer(stTranslate);

        // translucent red
        int backgroundColor = -1426128896;
        cView.setBackgroundColor(backgroundColor);

        // imgScale already equals curScale here, so changeSize rebuilds the rect from the same
        // ratios (only int truncation can change it) and reapplies the layout params.
        // changeLocation then applies the current pan.
        if (!isStatus) {// previous position
            cView.changeSize(this.curScale); // width, height, leftMargin, topMargin
            cView.changeLocation(curTranslate.getPointF());
        }

        // Runs last because initPath offsets the points by the rect's margins and the view's
        // translation as they stand now.
        if (drawMode != null) {
            if (drawMode == TYPE.FREE) {
                cView.initFree(freeCoordinates);
            }
        }

        return cView;
    }

    public enum TYPE { FREE }
}
