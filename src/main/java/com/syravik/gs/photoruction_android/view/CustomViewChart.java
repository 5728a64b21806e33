/*
 * Renders a chart of vertical grid lines, horizontal guide lines, text labels and connector lines
 * with arrowheads and task pins, and turns a tap into either a pin callback or an info dialog.
 * Callers supply the data, date list, start date and options through setters. onDraw maps each
 * content's chart coordinates to pixels with getXByTranslate and ratioY, and onTouchEvent uses the
 * same mapping, times zoom, to hit-test a tap. Drawing also records state that touch handling
 * reads: each pin's position on its content item and the last pin's bitmap size in pinBmpSize, so
 * a pin can only be tapped after it has been drawn once.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;
import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.syravik.gs.photoruction_android.view.dialog.InfoChartDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class CustomViewChart extends View {
    private ChartDetailEntity.ChartData chartData;

    /**
     * Pixels per chart unit on each axis; setRatio sets both to 80 when dates are shown and 60
     * when they are not.
     */
    private float ratioY = 80;
    private float ratioX = 80;
    private Paint paint;
    private List<Date> dateList;
    /**
     * Loop counter for the vertical grid lines, kept as a field; onDraw resets it to 0 after each
     * pass so the next pass starts again at the left edge.
     */
    private int startX = 0;
    private boolean isShowDate = true;

    private WeakReference<InfoChartDialog.InfoChartDialogListener> weakListener;
    private Paint paintArrow;
    private Paint paintText;
    /**
     * Chart-unit offset added to every x before scaling; setTranslateX sets it to the day of month
     * of the start date.
     */
    private float translateX;

    private boolean isShowPin = true;

    /**
     * Calls invalidate so the grid and contents are redrawn with the new spacing at once.
     */
    public void setRatio(boolean isShowDate) {
        ratioX = isShowDate ? 80 : 60;
        ratioY = isShowDate ? 80 : 60;
        this.isShowDate = isShowDate;
        invalidate();
    }

    /**
     * Held weakly so the view does not keep the listener alive; every reader must handle get()
     * returning null.
     */
    public void setListener(InfoChartDialog.InfoChartDialogListener listener) {
        if (listener != null) {
            this.weakListener = new WeakReference<>(listener);
        } else {
            weakListener = null;
        }
    }

    public void setDateList(List<Date> dateList) {
        this.dateList = dateList;

    }

    //reduce ratioX -> 1/3
    private float getXByTranslate(float x) {
        // Example with translateX 5 and x 2: with dates shown this gives 7 * 80 = 560 px, and with
        // dates hidden 7 * 60 * 0.32876712, about 138 px.
        return (x + translateX) * ratioX * (isShowDate ? 1 : 0.32876712f);
    }

    /**
     * Touch scale factor: onTouchEvent multiplies drawn positions by it, isIncludeCoordinate
     * divides tap positions by it, and drawPin shrinks pin bitmaps by it, while onDraw positions
     * ignore it.
     */
    private float zoom = 1;

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * When non-empty, pin taps are not tested, the dialog hides its task layout, and with pins
     * hidden only the pin of the content item with this id is drawn.
     */
    private String chartContentId;
    private String chartId;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Utils.showLog("onTouchEvent " + event.getAction());
        // Multi-touch is left unhandled by returning false, so this view does not consume the
        // gesture.
        if (event.getPointerCount() > 1) {
            return false;
        }
        boolean result;
        // Only ACTION_DOWN is hit-tested; later events go straight to the default View handling
        // below.
        if (event.getAction() == MotionEvent.ACTION_DOWN && chartData != null) {
            boolean isClickPinTask = false;
            float dx = event.getX();
            float dy = event.getY();
            // Collects every item hit by the tap; each item is added at most once because the
            // branches are exclusive and the pin test runs only when no branch matched.
            List<ChartDetailEntity.ChartContentBase> listLineClick = new ArrayList<>();
            for (ChartDetailEntity.ChartContentBase base : chartData.getChartContents()) {
                boolean fg = false;
                // Only connector lines (kind 1) are hit-tested; texts (kind 2) are ignored.
                if (base.getKind_code() == 1) {
                    if (base.getStart_y().floatValue() != base.getEnd_y().floatValue()) {
                        // Type 1 lines bend near the start and run along end_y, so the tap is
                        // matched against that horizontal run, from 20 px past start_x to end_x,
                        // or against a 20 px wide band at start_x spanning both y values; the 20
                        // px tolerance is density-scaled.
                        if (base.getLine_type_code() == 1) {
                            if (dx >= getXByTranslate(base.getStart_x()) * zoom + convertPxToCoordinate(20) && dx <= getXByTranslate(base.getEnd_x()) * zoom &&
                                    dy >= base.getEnd_y() * zoom * ratioY - convertPxToCoordinate(20) && dy <= base.getEnd_y() * zoom * ratioY + convertPxToCoordinate(20)) {
                                fg = true;
                                listLineClick.add(base);
                            } else if (dx >= getXByTranslate(base.getStart_x()) * zoom && dx <= getXByTranslate(base.getStart_x()) * zoom + convertPxToCoordinate(20) &&
                                    base.getStart_y() < base.getEnd_y() &&
                                    dy >= base.getStart_y() * zoom * ratioY - convertPxToCoordinate(20) && dy <= base.getEnd_y() * zoom * ratioY + convertPxToCoordinate(20)) {
                                // The two vertical-band branches differ only in which y is the
                                // top, so the band always runs from the smaller y to the larger
                                // one.
                                fg = true;
                                listLineClick.add(base);
                            } else if (dx >= getXByTranslate(base.getStart_x()) * zoom && dx <= getXByTranslate(base.getStart_x()) * zoom + convertPxToCoordinate(20) &&
                                    base.getStart_y() > base.getEnd_y() &&
                                    dy >= base.getEnd_y() * zoom * ratioY - convertPxToCoordinate(20) && dy <= base.getStart_y() * zoom * ratioY + convertPxToCoordinate(20)) {
                                fg = true;
                                listLineClick.add(base);
                            }

                        } else {
                            // Other bending lines run along start_y and turn near the end, so the
                            // horizontal band stops 20 px before end_x and the vertical band
                            // covers the last 20 px before it.
                            if (dx >= getXByTranslate(base.getStart_x()) * zoom && dx <= getXByTranslate(base.getEnd_x()) * zoom - convertPxToCoordinate(20) &&
                                    dy >= base.getStart_y() * zoom * ratioY - convertPxToCoordinate(20) && dy <= base.getStart_y() * zoom * ratioY + convertPxToCoordinate(20)) {
                                fg = true;
                                listLineClick.add(base);
                            } else if (dx >= getXByTranslate(base.getEnd_x()) * zoom - convertPxToCoordinate(20) && dx <= getXByTranslate(base.getEnd_x()) * zoom &&
                                    base.getStart_y() < base.getEnd_y() &&
                                    dy >= base.getStart_y() * zoom * ratioY - convertPxToCoordinate(20) && dy <= base.getEnd_y() * zoom * ratioY + convertPxToCoordinate(20)) {
                                fg = true;
                                listLineClick.add(base);
                            } else if (dx >= getXByTranslate(base.getEnd_x()) * zoom - convertPxToCoordinate(20) && dx <= getXByTranslate(base.getEnd_x()) * zoom &&
                                    base.getStart_y() > base.getEnd_y() &&
                                    dy >= base.getEnd_y() * zoom * ratioY - convertPxToCoordinate(20) && dy <= base.getStart_y() * zoom * ratioY + convertPxToCoordinate(20)) {
                                fg = true;
                                listLineClick.add(base);
                            }
                        }
                    } else if ((dx >= getXByTranslate(base.getStart_x()) * zoom - convertPxToCoordinate(20) && dx <= getXByTranslate(base.getEnd_x()) * zoom + convertPxToCoordinate(20) &&
                            dy >= base.getStart_y() * zoom * ratioY - convertPxToCoordinate(20) && event.getY() <= base.getStart_y() * zoom * ratioY + convertPxToCoordinate(20))) {
                        // Flat lines are matched against their span padded by 20 px on every side.
                        fg = true;
                        listLineClick.add(base);
                    }
                    // Pins are tested only when the line itself was missed and no chartContentId
                    // is set; the position is the one drawChartContentLine stored on the item, so
                    // an item whose pin was never drawn cannot be tapped.
                    if (!fg && TextUtils.isEmpty(chartContentId)) {
                        PointF pointTask = base.getPositionPinTask();
                        if (pointTask != null && base.getPinTaskColor() != null) {
                            if (isIncludeCoordinate(new PointF(dx, dy), pointTask)) {
                                listLineClick.add(base);
                                isClickPinTask = true;
                            }
                        }
                    }
                }
            }
            if (listLineClick.size() > 0) {
                // If any pin was hit, the whole list, including lines hit in the same tap, goes to
                // onClickPinTask and no dialog opens.
                if (isClickPinTask) {
                    InfoChartDialog.InfoChartDialogListener listener = weakListener != null ? weakListener.get() : null;
                    if (listener != null) {
                        listener.onClickPinTask(listLineClick);
                    }
                } else {
                    // Otherwise the hit lines open a dialog that receives the listener (possibly
                    // null), the chart id and whether to show its task layout.
                    InfoChartDialog infoChartDialog = new InfoChartDialog(getContext(), listLineClick, chartData);
                    infoChartDialog.setListener(weakListener != null ? weakListener.get() : null);
                    infoChartDialog.setChartId(chartId);
                    infoChartDialog.setShowLayoutTask(TextUtils.isEmpty(chartContentId));
                    infoChartDialog.show();
                }
            }
        }
        // The default View handling decides the return value, whatever was hit.
        result = super.onTouchEvent(event);
        return result;
    }

    public void setChartData(ChartDetailEntity.ChartData chartData) {
        this.chartData = chartData;
    }

    /**
     * Only the day of month is used: a start date whose day field is 15 gives translateX 15, and a
     * null or unparsable string gives 0.
     */
    public void setTranslateX(String startDate) {
        if (startDate == null) {
            translateX = 0;
            return;
        }
        // The string must be in yyyy-MM-dd form; parse errors are printed and fall through to the
        // zero offset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            translateX = calendar.get(Calendar.DATE);
        } else {
            translateX = 0;
        }
    }

    /**
     * Paints are built here, after the density field initializer has run, because initPaint
     * converts px sizes through density.
     */
    public CustomViewChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * A replaced paint still has its style, width and color reset on each draw; only its other
     * settings carry over.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * The main paint is a stroke shared by grid lines and endpoint circles, the arrow paint fills
     * arrowheads, and the text paint gets its color, alignment and size per text item.
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(convertPxToCoordinate(2));
        paint.setStyle(Paint.Style.STROKE);

        paintArrow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintArrow.setColor(Color.BLACK);
        paintArrow.setStyle(Paint.Style.FILL);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.BLACK);
        paintText.setStrokeWidth(convertPxToCoordinate(2));
    }

    public boolean isShowPin() {
        return isShowPin;
    }

    public void setShowPin(boolean showPin) {
        isShowPin = showPin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (dateList != null) {
            boolean isExpect = isShowDate;
            for (int i = 0, size = isExpect ? dateList.size() : dateList.size() * 10; i < size; i++) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(startX * ratioX, 0, startX * ratioX, 1000 * ratioY, paint);
                startX++;
            }
            startX = 0;
        }
        if (chartData != null) {
            List<Float> listY = new ArrayList<>();
            // Guides span convertPxToCoordinate(500) * ratioX px; each Y is added to listY after
            // its line is drawn, and the contains check skips values already listed.
            for (ChartDetailEntity.ChartLine line : this.chartData.getChartLines()) {
                if (!listY.contains(line.getY())) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(convertPxToCoordinate(2));
                    listY.add((float) line.getY());
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(0, (float) (line.getY() * ratioY), convertPxToCoordinate(500) * ratioX, (float) (line.getY() * ratioY), paint);
                }
            }

            // Texts are drawn before lines, so lines, pins and arrowheads paint over them.
            for (ChartDetailEntity.ChartContentBase base : this.chartData.getChartContents()) {
                if (base.getKind_code() == 2) {
                    drawChartContentText(canvas, base);
                }
            }

            for (ChartDetailEntity.ChartContentBase base : this.chartData.getChartContents()) {
                if (base.getKind_code() == 1) {
                    drawChartContentLine(canvas, base);
                }
            }

        }
    }

    private void drawChartContentText(Canvas canvas, ChartDetailEntity.ChartContentBase base) {
        // Color strings go through Color.parseColor, which throws on a null or malformed value.
        paintText.setColor(Color.parseColor(base.getColor()));
        paintText.setTextAlign(Paint.Align.CENTER);
        if (base.getText_font_size() != null) {
            // Font size is in sp: it is scaled by scaledDensity, e.g. 12 at 2.0 gives 24 px.
            float textSize = base.getText_font_size() * getResources().getDisplayMetrics().scaledDensity;
            paintText.setTextSize(textSize);
        }

        //draw border text
        if (base.getIs_text_frame() == 1) {
            // This local paint shadows the field and only strokes the frame; measurements use
            // this.paintText so the frame matches the drawn text.
            Paint paintText = new Paint();
            paintText.setStyle(Paint.Style.STROKE);
            paintText.setColor(Color.parseColor(base.getColor()));
            paintText.setStrokeWidth(convertPxToCoordinate(1));
            // Half the full text width, since center alignment puts half the text on each side of
            // the anchor x.
            float sizeText = this.paintText.measureText(base.getText()) / 2;
            float textSize = this.paintText.getTextSize();
            // Vertical text is laid out one character per row, so the frame height is one text
            // size plus 1 px per character and its width is that of the widest character.
            String[] contentText = base.getText().split("");
            float heightText = textSize * contentText.length + (convertPxToCoordinate(1) * contentText.length);
            float widthText = 0;
            for (String s : contentText) {
                if (this.paintText.measureText(s) > widthText) {
                    widthText = this.paintText.measureText(s);
                }
            }
            boolean isVertical = base.getIs_text_vertical() == 1;
            // Horizontal frames run from one text size above the baseline to half a text size
            // below it, with 2 px side margins; vertical frames start 2 px above the first
            // baseline and extend by the stacked height, with 1 px side margins.
            canvas.drawRect(isVertical ? (getXByTranslate(base.getStart_x()) - widthText / 2) - convertPxToCoordinate(1) : (getXByTranslate(base.getStart_x()) - sizeText) - convertPxToCoordinate(2),
                    isVertical ? base.getStart_y() * ratioY - convertPxToCoordinate(2) : base.getStart_y() * ratioY - textSize,
                    isVertical ? (getXByTranslate(base.getEnd_x()) + widthText / 2) + convertPxToCoordinate(1) : (getXByTranslate(base.getEnd_x()) + sizeText) + convertPxToCoordinate(2),
                    isVertical ? base.getEnd_y() * ratioY + heightText - convertPxToCoordinate(2) : base.getEnd_y() * ratioY + textSize / 2, paintText);
        }
        if (base.getIs_text_vertical() == 1) {
            String[] content = base.getText().split("");
            // Every character is drawn at the same x, the baseline moving down by text size plus 1
            // px per row.
            float startY = base.getStart_y() * ratioY;
            float x = getXByTranslate(base.getStart_x());
            for (String s : content) {
                canvas.drawText(s, x, startY, paintText);
                startY = startY + paintText.getTextSize() + convertPxToCoordinate(1);
            }
        } else {
            canvas.drawText(base.getText(), getXByTranslate(base.getStart_x()), base.getStart_y() * ratioY, paintText);
        }
    }

    private void drawChartContentLine(Canvas canvas, ChartDetailEntity.ChartContentBase base) {
        // Endpoint circles have a 3 px radius; sizeCircle also sets the corner rounding and the
        // arrowhead size.
        float sizeCircle = convertPxToCoordinate(6);
        paint.setStrokeWidth(convertPxToCoordinate(1));
        paint.setColor(Color.BLACK);
        // Endpoint circles use the main paint's current style, which onDraw leaves as stroke.
        canvas.drawCircle(getXByTranslate(base.getStart_x()), base.getStart_y() * ratioY, sizeCircle / 2, paint);
        canvas.drawCircle(getXByTranslate(base.getEnd_x()), base.getEnd_y() * ratioY, sizeCircle / 2, paint);
        paint.setColor(Color.parseColor(base.getColor()));
        paint.setStrokeWidth(convertPxToCoordinate(2));
        // One circle radius toward the other end, so the path meets a circle's edge rather than
        // its center; positive when the line goes down the screen.
        float checkY = base.getStart_y() < base.getEnd_y() ? sizeCircle / 2 : -sizeCircle / 2;
        Paint paintGraphLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintGraphLine.setColor(Color.parseColor(base.getColor()));
        paintGraphLine.setStrokeWidth(convertPxToCoordinate(2));
        paintGraphLine.setStyle(Paint.Style.STROKE);
        // Bends are rounded with radius sizeCircle; dashed lines (line_kind_code 2) combine 10 px
        // on, 5 px off dashes with that rounding.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(sizeCircle);
        if (base.getLine_kind_code() == 2) {
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{convertPxToCoordinate(10), convertPxToCoordinate(5)}, 0);
            paintGraphLine.setPathEffect(new ComposePathEffect(dashPathEffect, cornerPathEffect));
        } else {
            paintGraphLine.setPathEffect(cornerPathEffect);
        }
        if (base.getStart_y().floatValue() != base.getEnd_y().floatValue()) {
            Path pathDrawArrow = new Path();
            // Type 1 paths leave the start circle vertically, reach end_y one sizeCircle to the
            // right and run to the end circle; other types run along start_y and turn into the end
            // circle within the last sizeCircle of x.
            pathDrawArrow.moveTo(base.getLine_type_code() == 1 ? getXByTranslate(base.getStart_x()) : getXByTranslate(base.getStart_x()) + sizeCircle / 2,
                    base.getLine_type_code() == 1 ? base.getStart_y() * ratioY + checkY : base.getStart_y() * ratioY);
            pathDrawArrow.lineTo(base.getLine_type_code() == 1 ? getXByTranslate(base.getStart_x()) + sizeCircle : getXByTranslate(base.getEnd_x()) - sizeCircle, (base.getLine_type_code() == 1 ? base.getEnd_y() : base.getStart_y()) * ratioY);
            pathDrawArrow.lineTo(base.getLine_type_code() == 1 ? getXByTranslate(base.getEnd_x()) - sizeCircle / 2 : getXByTranslate(base.getEnd_x()),
                    base.getLine_type_code() == 1 ? base.getEnd_y() * ratioY : base.getEnd_y() * ratioY - checkY);
            canvas.drawPath(pathDrawArrow, paintGraphLine);
        } else {
            // Flat lines are a straight segment between the two circle edges.
            canvas.drawLine(getXByTranslate(base.getStart_x()) + sizeCircle / 2, base.getStart_y() * ratioY,
                    getXByTranslate(base.getEnd_x()) - sizeCircle / 2, base.getEnd_y() * ratioY, paintGraphLine);
        }

        if (isShowPin) {
            String colorTask = base.getPinTaskColor();
            if (colorTask != null) {
                // Without a task id the method returns here, before the arrowhead below is drawn.
                if (base.getTaskId() == null) {
                    return;
                }
                int pinType = new PinTypeDispatching().getPinType(getContext(), base.getTaskId());
                // The pin sits at the horizontal middle, on the run's y: end_y for type 1, start_y
                // otherwise; the position is saved on the item for tap testing.
                float x = (getXByTranslate(base.getStart_x()) + getXByTranslate(base.getEnd_x())) / 2;
                float y = (base.getLine_type_code() == 1 ? base.getEnd_y() * ratioY : base.getStart_y() * ratioY);
                base.setPositionPinTask(new PointF(x, y));
                drawPin(canvas, x, y, colorTask, base.getStatusTask(), !TextUtils.isEmpty(base.getText()), pinType);
            }
        } else if (!TextUtils.isEmpty(chartContentId)) {
            String colorTask = base.getPinTaskColor();
            if (chartContentId.equals(base.getId())) {
                if (colorTask != null) {
                    float x = (getXByTranslate(base.getStart_x()) + getXByTranslate(base.getEnd_x())) / 2;
                    float y = (base.getLine_type_code() == 1 ? base.getEnd_y() * ratioY : base.getStart_y() * ratioY);
                    base.setPositionPinTask(new PointF(x, y));
                    // With pins hidden, only the item matching chartContentId gets a pin, and its
                    // position is also kept as view tags.
                    setTag(R.id.chart_content_id_dx, x);
                    setTag(R.id.chart_content_id_dy, y);
                    // Here the pin type is looked up by the content id, not by the task id.
                    int pinType = new PinTypeDispatching().getPinType(getContext(), base.getId());
                    drawPin(canvas, x, y, colorTask, base.getStatusTask(), !TextUtils.isEmpty(base.getText()), pinType);
                }
            }
        }

        paintArrow.setColor(Color.parseColor(base.getColor()));
        // The arrowhead follows the last segment: the run along end_y for type 1 and flat lines,
        // otherwise the final turn from sizeCircle before end_x into the end circle.
        boolean isDrawingStartLeft = base.getLine_type_code() == 1 || base.getStart_y().floatValue() == base.getEnd_y().floatValue();
        float startX = isDrawingStartLeft ? getXByTranslate(base.getStart_x()) + sizeCircle : getXByTranslate(base.getEnd_x()) - sizeCircle;
        float startY = isDrawingStartLeft ? base.getEnd_y() * ratioY : base.getStart_y() * ratioY;
        float endX = isDrawingStartLeft ? getXByTranslate(base.getEnd_x()) - sizeCircle / 2 : getXByTranslate(base.getEnd_x());
        float endY = isDrawingStartLeft ? base.getEnd_y() * ratioY : base.getEnd_y() * ratioY - checkY;
        drawArrow(canvas, startX, startY, endX, endY, sizeCircle);

    }

    /**
     * Set during construction before initPaint runs, since field initializers run right after
     * super().
     */
    private final float density = getResources().getDisplayMetrics().density;

    private void drawPin(Canvas canvas, float x, float y, String colorTask, int statusTask, boolean isHavingText, int sceneType) {
        Paint paintPinTask = new Paint();
        // Alpha 200 of 255 makes the pin slightly see-through.
        paintPinTask.setAlpha(200);
        Pair<Integer, Float> resourceAndScalePinTask = new PinTypeDispatching().getResourceIdAndScaleLevel(sceneType, colorTask);
        int resourceId = resourceAndScalePinTask.getFirst();
        float scaleLevel = resourceAndScalePinTask.getSecond();
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resourceId);
        // Pin size is the bitmap size divided by scaleLevel * zoom, e.g. 120 x 160 with scale 2
        // and zoom 1.5 gives 40 x 53; the bitmap is decoded and scaled on every draw.
        CalBmpSize(bitmap, scaleLevel * zoom);
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, pinBmpSize.x, pinBmpSize.y, false);
        // The bitmap is placed so its bottom center lands on (x, y).
        int adjustDx = pinBmpSize.x / 2;
        int adjustDy = pinBmpSize.y;
        canvas.drawBitmap(resized, x - adjustDx, y - adjustDy, paintPinTask);
    }

    /**
     * Size of the last pin drawn, shared by all items, so tap tests use that one size for every
     * pin; it stays null until drawPin first runs.
     */
    private Point pinBmpSize;

    /**
     * Tests whether a tap, divided by zoom, falls inside the pin box whose bottom center is
     * origin; pinBmpSize must already be set by drawPin.
     */
    public boolean isIncludeCoordinate(PointF click, PointF origin) {
        float startX = origin.x - pinBmpSize.x / 2;
        float startY = origin.y - pinBmpSize.y;
        return startX <= click.x / zoom && startX + pinBmpSize.x >= click.x / zoom
                && startY <= click.y / zoom && startY + pinBmpSize.y >= click.y / zoom;
    }

    private void CalBmpSize(Bitmap bmp, float scaleLevel) {
        pinBmpSize = new Point((int) (bmp.getWidth() / scaleLevel), (int) (bmp.getHeight() / scaleLevel));
    }

    private void drawArrow(Canvas canvas, float startX, float startY, float endX, float endY, float radius) {
        Path pathArrow = new Path();
        // Wings sit radius px from the tip at the direction angle plus 60 and plus 120 degrees;
        // for a rightward line the angle is 90, giving wings at 150 and 210 degrees, 30 degrees to
        // either side of the line behind the tip.
        double degreeDrawArrow = calculateDegree(startX, endX, startY, endY);

        float x1 = endX + (float) (radius * Math.cos(Math.toRadians(degreeDrawArrow - 30.0 + 90.0)));
        float y1 = endY + (float) (radius * Math.sin(Math.toRadians(degreeDrawArrow - 30.0 + 90.0)));
        float x2 = endX + (float) (radius * Math.cos(Math.toRadians(degreeDrawArrow - 60.0 + 180.0)));
        float y2 = endY + (float) (radius * Math.sin(Math.toRadians(degreeDrawArrow - 60.0 + 180.0)));
        pathArrow.moveTo(x1, y1);
        pathArrow.lineTo(endX, endY);
        pathArrow.lineTo(x2, y2);
        // paintArrow fills, so the open two-wing path is closed into a solid triangle.
        canvas.drawPath(pathArrow, paintArrow);
    }

    private double calculateDegree(float startX, float endX, float startY, float endY) {
        // The segment's angle plus 90 degrees when it points right or straight, minus 90 when it
        // points left; e.g. a rightward horizontal segment gives atan(0) + 90 = 90 degrees, a
        // leftward one -90.
        double arctan = (float) Math.atan((endY - startY) / (endX - startX));
        return Math.toDegrees((float) (arctan + (endX >= startX ? 90 : -90) * Math.PI / 180));

    }

    /**
     * Converts dp to px by density and truncates, e.g. 20 at density 2.75 gives 55.
     */
    private int convertPxToCoordinate(int size) {
        return (int) (size * density);
    }

    public void setChartContentId(String chartContentId) {
        this.chartContentId = chartContentId;
    }

    public String getChartContentId() {
        return chartContentId;
    }

    /**
     * Passed on to the info dialog that a tap opens.
     */
    public void setChartId(String chartId) {
        this.chartId = chartId;
    }
}
