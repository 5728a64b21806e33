/*
 * Draws a plan's reference lines over the view and works out which pair of adjacent lines a pin
 * lies between. Line data is read from Realm for planId, and the coordinates are stored in a
 * 0..GLOBAL_PARAMETER space that is scaled to the view's current size. onDraw does work only while
 * onDrawFlg is set, and it clears the flag after drawing. It also rebuilds xBLMap and yBLMap,
 * which decideXtooriAndYtoori later reads together with pinX and pinY. Callers therefore need to
 * set planId and the flag before a draw, and set the pin before deciding. setGlobalPoint and
 * decideXtooriAndYtoori cast the context to ThreeFunctionActivity, so the view must be hosted by
 * one.
 */
package com.syravik.gs.photoruction_android.ui.photo_info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseLineOnlyDrawView extends View {

    //x,yは0~GLOBAL_PARAMETER-1のゆうい・払い出しにする
    public static final int GLOBAL_PARAMETER = 1000;
    private final Context context;
    /**
     * Circle radius and label text size in pixels, equal to one thirtieth of the application's
     * screen width (for example, 1080 / 30 = 36).
     */
    private int r;
    private String planId;

    private boolean onDrawFlg;
    private boolean touchSideOfDisplay;

    private float pinX, pinY;
    private float tmpPinX, tmpPinY;
    /**
     * Plan settings read in onDraw. A value of 2 reverses the order of the "a-b" label that
     * decideXtooriAndYtoori builds for a pin between two lines.
     */
    private int x_baseline_direction, y_baseline_direction;

    private Paint paint;
    private TextPaint textPaint;
    private Paint baseLinePaint;
    /**
     * Line name mapped to {baseX, baseY, endX, endY} in view pixels, kept in stored order. The map
     * is null when the plan has no lines on that axis.
     */
    private Map<String, float[]> xBLMap;
    private Map<String, float[]> yBLMap;


    public BaseLineOnlyDrawView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseLineOnlyDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaseLineOnlyDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Depends on the application context being a PhotoructionApplication, because the cast
        // fails otherwise.
        r = ((PhotoructionApplication) context.getApplicationContext()).getXScreen() / 30;

        paint = new Paint();
        paint.setColor(Color.argb(150, 113, 184, 113));

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(r);

        baseLinePaint = new Paint();
        baseLinePaint.setColor(Color.argb(150, 113, 184, 113));
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setStrokeWidth(5);
        baseLinePaint.setPathEffect(new DashPathEffect(new float[]{45, 5, 5, 5}, 0));
    }

    //TODO;canvas.drawCircle余裕ができたらdp->pxへの変換を
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //タッチでのON/OFF時のflgをチェックし無駄なcanvasへの描画を止める
        if (onDrawFlg) {

            float baseX, baseY, endX, endY;
            // Cleared on every flagged draw, so a missing plan or an empty baseline string leaves
            // the axis null, and decideXtooriAndYtoori then reports "".
            xBLMap = null;
            yBLMap = null;

            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
            RLMPlan rlmPlan = realmConfigurationUtils.getRLMPlan("id", planId);
            //セットされてない時の対処
            if (rlmPlan == null) {
                realmConfigurationUtils.closeRealm();
                return;
            }

            this.x_baseline_direction = rlmPlan.getX_baseline_direction();
            this.y_baseline_direction = rlmPlan.getY_baseline_direction();

            String x_baseline = rlmPlan.getX_baseline();
            String y_baseline = rlmPlan.getY_baseline();
            String[] xArray = null, yArray = null, tmpReturnArray;

            //取得した基準線情報をString=>String[]=>Map型で保持
            if (!x_baseline.isEmpty()) xArray = x_baseline.split("\\|", 0);
            if (!y_baseline.isEmpty()) yArray = y_baseline.split("\\|", 0);

            if (xArray != null) {
                xBLMap = new LinkedHashMap<>(xArray.length);
                for (int i = 0; i < xArray.length; i++) {
                    tmpReturnArray = xArray[i].split(",", 0);
                    // Scales the stored value to pixels. For example, 500 on a 1080-pixel-wide
                    // view gives 540. The start point is pushed down by r for x lines.
                    baseX = getWidth() * Float.parseFloat(tmpReturnArray[1]) / GLOBAL_PARAMETER;
                    baseY = getHeight() * Float.parseFloat(tmpReturnArray[2]) / GLOBAL_PARAMETER + r;
                    endX = getWidth() * Float.parseFloat(tmpReturnArray[3]) / GLOBAL_PARAMETER;
                    endY = getHeight() * Float.parseFloat(tmpReturnArray[4]) / GLOBAL_PARAMETER;

                    //基準線を描画し、その上に名前を入れた丸を配置
                    Path path = new Path();
                    path.moveTo(baseX, baseY);
                    path.lineTo(endX, endY);
                    canvas.drawPath(path, baseLinePaint);
                    canvas.drawCircle(baseX, baseY, r, paint);
                    // Offsets the label left by half the radius and down by a quarter, using
                    // integer division of r. With r = 36, the label starts 18 px left and 9 px
                    // below the circle's centre.
                    canvas.drawText(tmpReturnArray[0], baseX - r / 2, baseY + r / 4, textPaint);
                    // LinkedHashMap keeps the order of entries in the stored string, and
                    // decideXtooriAndYtoori treats that order as the left-to-right sequence of the
                    // lines.
                    xBLMap.put(tmpReturnArray[0], new float[]{baseX, baseY, endX, endY});
                }
            }
            if (yArray != null) {
                yBLMap = new LinkedHashMap<>(yArray.length);
                for (int i = 0; i < yArray.length; i++) {
                    tmpReturnArray = yArray[i].split(",", 0);
                    // For y lines the start point is pushed right by r instead of down.
                    baseX = getWidth() * Float.parseFloat(tmpReturnArray[1]) / GLOBAL_PARAMETER + r;
                    baseY = getHeight() * Float.parseFloat(tmpReturnArray[2]) / GLOBAL_PARAMETER;
                    endX = getWidth() * Float.parseFloat(tmpReturnArray[3]) / GLOBAL_PARAMETER;
                    endY = getHeight() * Float.parseFloat(tmpReturnArray[4]) / GLOBAL_PARAMETER;

                    Path path = new Path();
                    path.moveTo(baseX, baseY);
                    path.lineTo(endX, endY);
                    canvas.drawPath(path, baseLinePaint);
                    canvas.drawCircle(baseX, baseY, r, paint);
                    canvas.drawText(tmpReturnArray[0], baseX - r / 2, baseY + r / 4, textPaint);
                    yBLMap.put(tmpReturnArray[0], new float[]{baseX, baseY, endX, endY});
                }
            }
            realmConfigurationUtils.closeRealm();
            // Later onDraw calls skip the Realm read and leave the maps as built until the flag is
            // set again.
            onDrawFlg = false;
        }
    }

    /**
     * Converts the pin from view pixels back to the stored 0..GLOBAL_PARAMETER space and passes
     * both values to the activity as strings.
     */
    public void setGlobalPoint() {
        //画面上のX座標:X座標 = GLOBAL_PARAMETER:getRight() - getLeft(); という比例式を計算
        float x = pinX * GLOBAL_PARAMETER / (this.getRight() - this.getLeft());
        float y = pinY * GLOBAL_PARAMETER / (this.getBottom() - this.getTop());
        ((ThreeFunctionActivity) context).setXPoint(String.valueOf(x));
        ((ThreeFunctionActivity) context).setYPoint(String.valueOf(y));
    }

    /**
     * Labels the pin's column from the x lines and its row from the y lines, using the maps built
     * by the last flagged onDraw. A pin before the first line gets the first name, a pin past the
     * last line gets the last name, and a pin between two lines gets both names joined by "-".
     */
    public void decideXtooriAndYtoori() {

        float linePointX, linePointY;
        int loopCounter = 0;
        String prevLocalValue = null;

        if (xBLMap != null) {
            for (Map.Entry<String, float[]> entry :
                    xBLMap.entrySet()) {
                // A single line gives its own name whatever the pin position.
                if (xBLMap.size() == 1) {
                    ((ThreeFunctionActivity) context).setXtoori(entry.getKey());
                    break;
                }

                // Finds the x of this line at the pin's height by linear interpolation from base
                // to end. For example, a line from (100,50) to (120,950) at pinY 500 gives 100 +
                // (20/900)*450 = 110.
                linePointX = (((entry.getValue()[2] - entry.getValue()[0])
                        / (entry.getValue()[3] - entry.getValue()[1]))
                        * (pinY - entry.getValue()[1]) + entry.getValue()[0]);
                //2つ以上の基準線を交差せずに配置する前提で書いた
                if (pinX < linePointX) {
                    if (loopCounter == 0) {
                        ((ThreeFunctionActivity) context).setXtoori(entry.getKey());
                        break;
                    }
                    // With lines A then B and the pin between them, prevLocalValue is A, so the
                    // label is "A-B", or "B-A" when the direction is 2.
                    if (this.x_baseline_direction == 2) {
                        ((ThreeFunctionActivity) context).setXtoori(entry.getKey() + "-" + prevLocalValue);
                    } else {
                        ((ThreeFunctionActivity) context).setXtoori(prevLocalValue + "-" + entry.getKey());
                    }
                    break;
                }
                // Reached only when the pin is not left of this line, so on the last entry the pin
                // is beyond every line.
                if (loopCounter == xBLMap.size() - 1) {
                    ((ThreeFunctionActivity) context).setXtoori(entry.getKey());
                    break;
                }
                loopCounter++;
                prevLocalValue = entry.getKey();
            }
        } else {
            ((ThreeFunctionActivity) context).setXtoori("");
        }

        // The counter is reset so the y pass counts its own entries.
        loopCounter = 0;
        if (yBLMap != null) {
            for (Map.Entry<String, float[]> entry :
                    yBLMap.entrySet()) {
                if (yBLMap.size() == 1) {
                    ((ThreeFunctionActivity) context).setYtoori(entry.getKey());
                    break;
                }

                // Finds the y of this line at the pin's x by the same interpolation with the axes
                // swapped. A pin above the line (a smaller y) counts as before it.
                linePointY = (((entry.getValue()[3] - entry.getValue()[1])
                        / (entry.getValue()[2] - entry.getValue()[0]))
                        * (pinX - entry.getValue()[0]) + entry.getValue()[1]);

                if (pinY < linePointY) {
                    if (loopCounter == 0) {
                        ((ThreeFunctionActivity) context).setYtoori(entry.getKey());
                        break;
                    }
                    if (this.y_baseline_direction == 2) {
                        ((ThreeFunctionActivity) context).setYtoori(entry.getKey() + "-" + prevLocalValue);
                    } else {
                        ((ThreeFunctionActivity) context).setYtoori(prevLocalValue + "-" + entry.getKey());
                    }
                    break;
                }
                if (loopCounter == yBLMap.size() - 1) {
                    ((ThreeFunctionActivity) context).setYtoori(entry.getKey());
                    break;
                }
                loopCounter++;
                prevLocalValue = entry.getKey();
            }
        } else {
            ((ThreeFunctionActivity) context).setYtoori("");
        }
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public boolean isOnDrawFlg() {
        return onDrawFlg;
    }

    public void setOnDrawFlg(boolean onDrawFlg) {
        this.onDrawFlg = onDrawFlg;
    }

    public boolean isTouchSideOfDisplay() {
        return touchSideOfDisplay;
    }

    public void setTouchSideOfDisplay(boolean touchSideOfDisplay) {
        this.touchSideOfDisplay = touchSideOfDisplay;
    }

    public float getPinX() {
        return pinX;
    }

    public void setPinX(float pinX) {
        this.pinX = pinX;
    }

    public float getPinY() {
        return pinY;
    }

    public void setPinY(float pinY) {
        this.pinY = pinY;
    }

    public float getTmpPinX() {
        return tmpPinX;
    }

    public void setTmpPinX(float tmpPinX) {
        this.tmpPinX = tmpPinX;
    }

    public float getTmpPinY() {
        return tmpPinY;
    }

    public void setTmpPinY(float tmpPinY) {
        this.tmpPinY = tmpPinY;
    }
}
