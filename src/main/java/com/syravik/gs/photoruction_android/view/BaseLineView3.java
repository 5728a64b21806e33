/*
 * Draws a plan's X and Y baselines with labelled start circles, reports which baseline band a pin
 * falls in, and decides whether touches stay here or go to the parent layout. onDraw loads the
 * plan through RealmConfigurationUtils and fills xBLMap and yBLMap with pixel endpoints plus a
 * stored angle. It then calls decideXtooriAndYtoori, which reports names to a TaskDetailActivity.
 * setGlobalPoint() sends the pin as per-thousand values to a ThreeFunctionActivity, and
 * setGlobalPoint(x, y) turns per-thousand values back into tmpPinX and tmpPinY. The touch handling
 * depends on canPutPin, and the parent reference needs a layout pass first.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseLineView3 extends View {

    /**
     * Refreshed on every layout pass from the direct parent. The parent must be a PlanRootLayout3
     * or the cast throws.
     */
    private PlanRootLayout3 planRootLayout;
    private Context context;
    private int r;//半径
    private float pinX, pinY;//ピンを配置するxy座標
    private float tmpPinX, tmpPinY;
    private boolean onDrawFlg;//onDrawを実行するフラグ
    private String planId;//平面図のID
    private Paint paint;
    private Paint baseLinePaint;
    private TextPaint textPaint;
    private Map<String, float[]> xBLMap; //X軸のベースライン、ピンからXを選ぶときに使う
    private Map<String, float[]> yBLMap; //Y軸のベースライン、ピンからYを選ぶときに使う
    private int x_baseline_direction, y_baseline_direction;//X,Yベースラインをどのような順でつないで分類に用いるか
    private boolean touchSideOfDisplay; //画面左右のどちらを触ってるか
    /**
     * When true, a touch that starts here is declined, so the parent layout receives it instead.
     */
    private boolean canPutPin = false;
    /**
     * Coordinates are stored as thousandths of the view's width or height; 250 on a 1080-wide view
     * is 270 pixels.
     */
    public static final int GLOBAL_PARAMETER = 1000;

    public BaseLineView3(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseLineView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaseLineView3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //PlanViewのparentのinstanceもらう
        planRootLayout = (PlanRootLayout3)this.getParent();
    }

    private void init() {
        // r is one thirtieth of the application's screen-width value. It serves as circle radius,
        // text size, start-point offset and the on-line tolerance in decideXtooriAndYtoori.
        r = ((PhotoructionApplication) context.getApplicationContext()).getX_screen() / 30;

        paint = new Paint();
        paint.setColor(Color.argb(150, 113, 184, 113));

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(r);

        baseLinePaint = new Paint();
        baseLinePaint.setColor(Color.argb(150, 113, 184, 113));
        baseLinePaint.setStyle(Paint.Style.STROKE);
        baseLinePaint.setStrokeWidth(5);
        float[] intervals = new float[]{45, 5, 5, 5};
        // Dash pattern: 45 pixels drawn, 5 skipped, 5 drawn, 5 skipped.
        baseLinePaint.setPathEffect(new DashPathEffect(intervals, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if (onDrawFlg) {
            // Cleared first so that a missing plan or an empty string leaves a map null, which
            // classification reports as an empty name.
            xBLMap = null;
            yBLMap = null;

            RealmConfigurationUtils viewRealmConfigurationUtils
                    = new RealmConfigurationUtils(context);

            RLMPlan tmpPlan = viewRealmConfigurationUtils.getRLMPlan("id", this.planId);
            // No matching plan: the realm is closed, the flag stays set and no classification
            // runs, so the next onDraw retries.
            if (tmpPlan == null) {
                viewRealmConfigurationUtils.closeRealm();
                return;
            }

            //X,Yベースラインの情報を取得
            x_baseline_direction = tmpPlan.getX_baseline_direction();
            y_baseline_direction = tmpPlan.getY_baseline_direction();
            String xBaselineStr = tmpPlan.getX_baseline();
            String yBaselineStr = tmpPlan.getY_baseline();

            String[] xBaseline = null;
            String[] yBaseline = null;

            // An empty string builds no map. Split limit 0 drops trailing empty pieces, so a
            // trailing separator adds no entry.
            if (!xBaselineStr.isEmpty()) {
                xBaseline = xBaselineStr.split("\\|", 0);
            }
            if (!yBaselineStr.isEmpty()) {
                yBaseline = yBaselineStr.split("\\|", 0);
            }

            //xBaseline描画
            if (xBaseline != null) {
                xBLMap = new LinkedHashMap<String, float[]>(xBaseline.length);
                for (int i = 0; i < xBaseline.length; i++) {
                    // Entries here need six fields: name, startX, startY, endX, endY and an angle
                    // in degrees at index 5. Fewer fields throw on indexing.
                    String[] xBaselineTmpAr = xBaseline[i].split(",", 0);
                    //ベースラインに添える情報
                    float xStartX = (getWidth() * Float.parseFloat(xBaselineTmpAr[1])) / GLOBAL_PARAMETER;//始点X
                    // The start point is moved down by r; example: stored 100 on a 1920-high view
                    // with r 36 gives 228.
                    float xStartY = (getHeight() * Float.parseFloat(xBaselineTmpAr[2])) / GLOBAL_PARAMETER + r;//始点Y
                    float xEndX = (getWidth() * Float.parseFloat(xBaselineTmpAr[3])) / GLOBAL_PARAMETER;//終点X
                    float xEndY = (getHeight() * Float.parseFloat(xBaselineTmpAr[4])) / GLOBAL_PARAMETER;//終点Y

                    //ベースライン引く。
                    Path path = new Path();
                    path.moveTo(xStartX, xStartY);
                    path.lineTo(xEndX, xEndY);
                    canvas.drawPath(path, baseLinePaint);

                    //始点の丸描画
                    canvas.drawCircle(xStartX, xStartY, r, paint);
                    //始点の丸に添える情報（ベースライン名）
                    canvas.drawText(xBaselineTmpAr[0], xStartX - r / 2, xStartY + r / 4, textPaint);

                    // Array index 4 carries the angle, read only by the on-line test in
                    // decideXtooriAndYtoori. A repeated name keeps its first position but takes
                    // the later values.
                    xBLMap.put(xBaselineTmpAr[0], new float[]{xStartX, xStartY, xEndX, xEndY, Float.parseFloat(xBaselineTmpAr[5])});
                }
            }

            //yBaseline描画
            if (yBaseline != null) {
                yBLMap = new LinkedHashMap<String, float[]>(yBaseline.length);
                for (int i = 0; i < yBaseline.length; i++) {
                    String[] yBaselineTmpAr = yBaseline[i].split(",", 0);
                    //ベースラインに添える情報
                    float yStartX = (getWidth() * Float.parseFloat(yBaselineTmpAr[1])) / GLOBAL_PARAMETER + r;//始点X
                    float yStartY = (getHeight() * Float.parseFloat(yBaselineTmpAr[2])) / GLOBAL_PARAMETER;//始点Y
                    float yEndX = (getWidth() * Float.parseFloat(yBaselineTmpAr[3])) / GLOBAL_PARAMETER;//終点X
                    float yEndY = (getHeight() * Float.parseFloat(yBaselineTmpAr[4])) / GLOBAL_PARAMETER;//終点Y

                    //ベースライン引く
                    Path path = new Path();
                    path.moveTo(yStartX, yStartY);
                    path.lineTo(yEndX, yEndY);
                    canvas.drawPath(path, baseLinePaint);

                    //始点の丸描画
                    canvas.drawCircle(yStartX, yStartY, r, paint);
                    //始点の丸に添える情報（ベースライン名）
                    canvas.drawText(yBaselineTmpAr[0], yStartX - r / 2, yStartY + r / 4, textPaint);

                    yBLMap.put(yBaselineTmpAr[0], new float[]{yStartX, yStartY, yEndX, yEndY, Float.parseFloat(yBaselineTmpAr[5])});
                }
            }

            // Inside onDraw, classification runs only after a successful load and uses whatever
            // pinX and pinY hold at that moment.
            viewRealmConfigurationUtils.closeRealm();
            onDrawFlg = false;
            decideXtooriAndYtoori();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined. Returning false there stops the rest of that gesture from
        // reaching this view, so the parent can handle it. Other actions, and a down while
        // canPutPin is false, are consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //canPutPinがfalseなら通常通りonTouchを実行
                if (!canPutPin) {
                    return true;
                } else {
                    //canPutPinがtrueなら何もしない
                    //つまりControlの制御はすべて親クラスのPlanRootLayoutへ
                    return false;
                }
        }
        return true;
    }

    /**
     * Divides pixel positions by the view's size and scales them to thousandths; pinX 540 on a
     * 1080-wide view is sent as "500.0". The context must be a ThreeFunctionActivity here.
     */
    public void setGlobalPoint() {
        //画面サイズが変わっても対応するように、1000を掛けるようにする
        ((ThreeFunctionActivity) context).setP_xPoint(String.valueOf(pinX * GLOBAL_PARAMETER / (getRight() - getLeft())));
        ((ThreeFunctionActivity) context).setP_yPoint(String.valueOf(pinY * GLOBAL_PARAMETER / (getBottom() - getTop())));
    }

    /**
     * Inverse of setGlobalPoint(): x 500 on a 1080-wide view gives tmpPinX 540. Only the tmp
     * fields change; pinX and pinY are untouched.
     */
    public void setGlobalPoint(float x, float y) {
        //1000基準の絶対座標をこのView上の座標に変換する
        tmpPinX = getWidth() * x / GLOBAL_PARAMETER;
        tmpPinY = getHeight() * y / GLOBAL_PARAMETER;
    }

    /**
     * ベースラインのうちどれに分類するか判定するメソッド
     */
    public void decideXtooriAndYtoori() {
        //Xtooriの判定
        if (xBLMap != null) {
            // Scans baselines in stored order, keeping the previous name, and stops at the first
            // on-line hit or the first baseline right of the pin. The context must be a
            // TaskDetailActivity.
            String oneBefore = null;
            int i = 0;
            for (Map.Entry<String, float[]> entry : xBLMap.entrySet()) {
                // With one baseline, its name is reported without any position test.
                if (xBLMap.size() == 1) {
                    //ベースラインが1つしかないとき
                    ((TaskDetailActivity) context).setXtoori(entry.getKey());
                    break;
                }
                //ピンのY座標におけるベースライン上のX座標
                float x_tmpX = (entry.getValue()[2] - entry.getValue()[0]) / (entry.getValue()[3] - entry.getValue()[1])
                        * (pinY - entry.getValue()[1])
                        + entry.getValue()[0];
                // The horizontal gap between the pin and the interpolated line X is scaled by the
                // cosine of the stored angle and compared with r. With r 36, a 40-pixel gap and 30
                // degrees, 40 × 0.866 ≈ 34.6 is below 36, so this baseline's own name wins over
                // any band label.
                if (Math.abs(pinX - x_tmpX) * Math.cos(Math.toRadians(entry.getValue()[4])) < r) {
                    //ピンがベースライン上にある場合
                    ((TaskDetailActivity) context).setXtoori(entry.getKey());
                    break;
                }
                // If the pin is left of the first baseline, that baseline's name is used.
                // Otherwise the previous and current names are joined. Example: lines A, B, C at X
                // 100, 300, 500 and pinX 350 give "B-C".
                if (pinX < x_tmpX) {
                    //ピンがベースラインより左にあった
                    if (i == 0) {
                        //左端も左端、最も左側に配置されている場合
                        ((TaskDetailActivity) context).setXtoori(entry.getKey());
                        break;
                    } else {
                        // Direction 2 reverses the joined order, giving "C-B" in the example
                        // above.
                        if (x_baseline_direction == 2) {
                            ((TaskDetailActivity) context).setXtoori(entry.getKey() + "-" + oneBefore);
                            break;
                        } else {
                            ((TaskDetailActivity) context).setXtoori(oneBefore + "-" + entry.getKey());
                            break;
                        }
                    }
                }
                // The pin is not left of, or on, any baseline up to the last, so only the last
                // name is reported.
                if (i == xBLMap.size() - 1) {
                    //ピンがベースラインより右にあって、ベースライン配置数から1引いた数のベースラインが終了。
                    //ここがIF文のタグに入る場合、一番右に配置されていて残すはそのベースラインだけ
                    ((TaskDetailActivity) context).setXtoori(entry.getKey());
                    break;
                }
                oneBefore = entry.getKey();
                i++;
            }
        } else {
            ((TaskDetailActivity) context).setXtoori("");
        }

        //Ytooriの判定
        if (yBLMap != null) {
            // Same scan for Y baselines: pinY is compared with each line's Y at the pin's X, and a
            // smaller Y means above.
            String oneBefore = null;
            int i = 0;
            for (Map.Entry<String, float[]> entry : yBLMap.entrySet()) {
                if (yBLMap.size() == 1) {
                    //ベースラインが1つしかないとき
                    ((TaskDetailActivity) context).setYtoori(entry.getKey());
                    break;
                }
                //ピンのX座標におけるベースライン上のY座標
                float yTmpY = (entry.getValue()[3] - entry.getValue()[1]) / (entry.getValue()[2] - entry.getValue()[0])
                        * (pinX - entry.getValue()[0])
                        + entry.getValue()[1];
                // Y tolerance: the vertical gap times the cosine of the stored angle must be below
                // r for the pin to count as on this baseline.
                if (Math.abs(pinY - yTmpY) * Math.cos(Math.toRadians(entry.getValue()[4])) < r) {
                    //ピンがベースライン上にある場合
                    ((TaskDetailActivity) context).setYtoori(entry.getKey());
                    break;
                }
                if (pinY < yTmpY) {
                    //ピンがベースラインより上にあった
                    if (i == 0) {
                        //上端も上端、最も上側に配置されている場合
                        ((TaskDetailActivity) context).setYtoori(entry.getKey());
                        break;
                    } else {
                        // Direction 2 puts the current name before the previous one, as on the X
                        // axis.
                        if (y_baseline_direction == 2) {
                            ((TaskDetailActivity) context).setYtoori(entry.getKey() + "-" + oneBefore);
                            break;
                        } else {
                            ((TaskDetailActivity) context).setYtoori(oneBefore + "-" + entry.getKey());
                            break;
                        }
                    }
                }
                // The pin is below every baseline checked, so the last name is reported.
                if (i == yBLMap.size() - 1) {
                    //ピンがベースラインより下にあって、ベースライン配置数から1引いた数のベースラインが終了。
                    //ここがIF文のタグに入る場合、一番下に配置されていて残すはそのベースラインだけ
                    ((TaskDetailActivity) context).setYtoori(entry.getKey());
                    break;
                }
                oneBefore = entry.getKey();
                i++;
            }
        } else {
            ((TaskDetailActivity) context).setYtoori("");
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

    /**
     * Pin values are view pixels. Within this class they are read only by decideXtooriAndYtoori
     * and setGlobalPoint().
     */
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

    public boolean isCanPutPin() {
        return canPutPin;
    }

    /**
     * Takes effect at the next ACTION_DOWN; a gesture already under way is not affected.
     */
    public void setCanPutPin(boolean canPutPin) {
        this.canPutPin = canPutPin;
    }
}
