/*
 * A custom Android view that draws a process chart and opens detail views when it is tapped. It
 * draws, in order: gray vertical grid lines, one per date column; gray horizontal lines, one per
 * distinct chart line y; text items (kind_code 2); and elbow connectors with arrowheads and
 * optional task pins (kind_code 1). Chart units become pixels through getXByTranslate and ratioY,
 * so drawing and hit testing share one mapping. onDraw caches each pin's position and size, and
 * onTouchEvent reads that cache, so a pin can only be hit after it has been drawn. Callers feed
 * state through the setters before the next draw; only setRatio forces a redraw itself.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.pin_type.PinTextStyle;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;
import com.syravik.gs.photoruction_android.ui.info_chart_dialog.InfoChartDialog;
import com.syravik.gs.photoruction_android.utils.Utils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class CustomViewChart extends View {
    /**
     * Pixels per chart unit on each axis: 80 while the date row is shown and 60 without it, as set
     * by setRatio.
     */
    private float ratioY = 80;
    private float ratioX = 80;
    /**
     * Column counter used only while onDraw draws the grid; it is reset to 0 afterwards so each
     * draw starts at the left edge.
     */
    private int startX = 0;
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Size of the most recently drawn pin bitmap, written by CalBmpSize and read by
     * isIncludeCoordinate; it stays null until some pin has been drawn.
     */
    private Point pinBmpSize;
    private boolean isShowDate = true;
    private boolean isShowPin = true;
    private ChartDetailEntity.ChartData chartData;
    private List<Date> dateList;
    private Paint paint;
    /**
     * Held weakly so that this view does not keep the listener alive.
     */
    private WeakReference<InfoChartDialog.InfoChartDialogListener> weakListener;
    private Paint paintArrow;
    private Paint paintText;
    /**
     * Added to every x value before scaling; setTranslateX sets it to a day of the month.
     */
    private float translateX;
    /**
     * Applied in the touch hit tests and in the pin bitmap size; lines, text and grid are drawn
     * without it.
     */
    private float zoom = 1f;
    /**
     * When non-empty, pins are not hit-tested, and with isShowPin false only the content whose id
     * matches gets a pin.
     */
    private String chartContentId;
    private String chartId;

    /**
     * Field initializers run after super() and before initPaint, so density is already set when
     * initPaint converts its stroke widths.
     */
    public CustomViewChart(Context context, AttributeSet attrs){
        super(context, attrs);
        initPaint();
    }

    /**
     * Both axes always get the same ratio; invalidate redraws the view with the new spacing.
     */
    public void setRatio(boolean isShowDate) {
        this.ratioX = isShowDate ? 80 : 60;
        this.ratioY = isShowDate ? 80 : 60;
        this.isShowDate = isShowDate;
        invalidate();
    }

    /**
     * Passing null clears the stored reference, so later pin taps notify nobody.
     */
    public void setListener(InfoChartDialog.InfoChartDialogListener listener) {
        if (listener != null)
            weakListener = new WeakReference<>(listener);
        else
            weakListener = null;
    }

    /**
     * The list is stored as given; only its size is used, to count grid columns on the next draw.
     */
    public void setDateList(List<Date> dateList) {
        this.dateList = dateList;
    }

    /**
     * Does not redraw by itself; the new value affects the next hit test and the next pin drawing.
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch gestures are refused outright; only a single-pointer ACTION_DOWN is
        // hit-tested, and every single-pointer event is still passed to super.
        Utils.showLog("onTouchEvent " + event.getAction());
        if (event.getPointerCount() > 1)
            return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            boolean isClickPin = false;
            List<ChartDetailEntity.ChartContentBase> listContent = new ArrayList<>();
            // Only connector contents (kind_code 1) can be hit; each can match its line bands or,
            // if it matched none, its pin.
            for (ChartDetailEntity.ChartContentBase content : chartData.getChartContents()) {
                if (content.getKind_code() == 1) {
                    // A connector whose ends differ in y is an elbow, and its clickable area is
                    // two bands 20 dp wide around the two legs; line_type_code picks which leg is
                    // vertical.
                    if (content.getStart_y().floatValue() != content.getEnd_y().floatValue()) {
                        if (content.getLine_type_code() == 1) {
                            // Type 1 turns near start_x: a horizontal band at end_y from start_x
                            // plus 20 dp to end_x, or a vertical band 20 dp wide just right of
                            // start_x spanning both y values. Example at density 2, zoom 1, ratio
                            // 80, translateX 0: start_x 1 and end_x 3 give a horizontal band for x
                            // from 120 to 240, within 40 px of end_y * 80.
                            if (((x >= getXByTranslate(content.getStart_x()) * zoom + convertPxToCoordinate(20)
                                    && x <= getXByTranslate(content.getEnd_x()) * zoom)
                                    && ((y >= ((content.getEnd_y() * zoom) * ratioY - convertPxToCoordinate(20)) && ((y <= (content.getEnd_y() * zoom) * ratioY + convertPxToCoordinate(20)))))) ||
                                    ((x >= getXByTranslate(content.getStart_x()) * zoom && x <= getXByTranslate(content.getStart_x()) * zoom + convertPxToCoordinate(20))
                                            && (content.getStart_y() < content.getEnd_y())
                                            && ((y >= ((content.getStart_y() * zoom) * ratioY - convertPxToCoordinate(20)) && ((y <= (content.getEnd_y() * zoom) * ratioY + convertPxToCoordinate(20)))))) ||
                                    ((x >= getXByTranslate(content.getStart_x()) * zoom && x <= getXByTranslate(content.getStart_x()) * zoom + convertPxToCoordinate(20))
                                            && (content.getStart_y() > content.getEnd_y())
                                            && ((y >= ((content.getEnd_y() * zoom) * ratioY - convertPxToCoordinate(20)) && ((y <= (content.getStart_y() * zoom) * ratioY + convertPxToCoordinate(20))))))
                            ) {
                                listContent.add(content);
                                // continue skips the pin test, so a content is never added twice.
                                continue;
                            }
                        } else {
                            // Other types run horizontally at start_y up to end_x minus 20 dp,
                            // then the vertical band lies just left of end_x.
                            if (((x >= getXByTranslate(content.getStart_x()) * zoom
                                    && x <= getXByTranslate(content.getEnd_x()) * zoom - convertPxToCoordinate(20))
                                    && ((y >= ((content.getStart_y() * zoom) * ratioY - convertPxToCoordinate(20)) && ((y <= (content.getStart_y() * zoom) * ratioY + convertPxToCoordinate(20)))))) ||
                                    ((x >= getXByTranslate(content.getEnd_x()) * zoom - convertPxToCoordinate(20) && x <= getXByTranslate(content.getEnd_x()) * zoom)
                                            && (content.getStart_y() < content.getEnd_y())
                                            && ((y >= ((content.getStart_y() * zoom) * ratioY - convertPxToCoordinate(20)) && ((y <= (content.getEnd_y() * zoom) * ratioY + convertPxToCoordinate(20)))))) ||
                                    ((x >= getXByTranslate(content.getEnd_x()) * zoom - convertPxToCoordinate(20)
                                            && x <= getXByTranslate(content.getEnd_x()) * zoom)
                                            && (content.getStart_y() > content.getEnd_y())
                                            && ((y >= ((content.getEnd_y() * zoom) * ratioY - convertPxToCoordinate(20)) && ((y <= (content.getStart_y() * zoom) * ratioY + convertPxToCoordinate(20))))))
                            ) {
                                listContent.add(content);
                                continue;
                            }
                        }

                    } else {
                        // A flat connector is hit inside its span widened by 20 dp on every side.
                        if (x >= getXByTranslate(content.getStart_x()) * zoom - convertPxToCoordinate(20)
                                && x <= getXByTranslate(content.getEnd_x()) * zoom + convertPxToCoordinate(20)
                                && y >= (content.getStart_y() * zoom) * ratioY - convertPxToCoordinate(20)
                                && event.getY() <= (content.getStart_y() * zoom) * ratioY + convertPxToCoordinate(20)
                        ) {
                            listContent.add(content);
                            continue;
                        }

                    }

                    // Pin hits use the position cached by the last onDraw and require a pin color;
                    // they are tested only while no single content is selected.
                    if (TextUtils.isEmpty(chartContentId)) {
                        PointF position = content.getPositionPinTask();
                        if (position != null && content.pinTaskColor != null) {
                            if (isIncludeCoordinate(new PointF(x, y), position)) {
                                listContent.add(content);
                                // One pin hit sends the whole list, line hits of other contents
                                // included, to the listener instead of opening the dialog.
                                isClickPin = true;
                            }
                        }
                    }
                }
            }
            // A tap that hits nothing does nothing.
            if (listContent.size() > 0) {
                if (isClickPin) {
                    InfoChartDialog.InfoChartDialogListener listener = weakListener != null ? weakListener.get() : null;
                    if (listener != null)
                        listener.onClickPinTask(listContent);
                } else {
                    // The dialog gets the listener current at tap time, and it shows its task
                    // layout only when no single content is selected.
                    InfoChartDialog dialog = new InfoChartDialog(getContext(), listContent, this.chartData);
                    dialog.setListener(weakListener != null ? weakListener.get() : null);
                    dialog.setChartId(chartId);
                    dialog.setShowLayoutTask(TextUtils.isEmpty(chartContentId));
                    dialog.show();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    // Without the date row the x axis is compressed
    private float getXByTranslate(float xCoordinate) {
        // Example: x 5 with translateX 3 gives 8 * 80 = 640 px with dates shown, and 8 * 60 *
        // 0.32876712 ≈ 157.8 px without them.
        return (xCoordinate + translateX) * ratioX * (isShowDate ? 1f : 0.32876712f);
    }

    public void setChartData(ChartDetailEntity.ChartData chartData) {
        this.chartData = chartData;
    }

    /**
     * A null or unparseable string gives an offset of 0; otherwise only the day of the month is
     * kept, so a date on the 15th gives 15 whatever its month or year.
     */
    public void setTranslateX(String startDate) {
        if (startDate == null) {
            this.translateX = 0;
        } else {
            // Parsing and the Calendar both use the device's default time zone, so the day read
            // back matches the day in the string.
            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = dt.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                this.translateX = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                this.translateX = 0;
            }
        }
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * The replacement paint is shared by grid lines and endpoint circles; onDraw resets its style,
     * width and color before each use.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Three shared paints: a stroke paint for grid lines and endpoint circles, a fill paint for
     * arrowheads, and a text paint whose color and size are set per content.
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

    /**
     * Does not redraw; when false, only the content matching chartContentId gets a pin.
     */
    public void setShowPin(boolean showPin) {
        isShowPin = showPin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dateList != null) {
            boolean isShowTime = isShowDate;
            // Without dates the grid is ten times denser: 7 dates give 70 lines spaced ratioX
            // apart, each ratioY * 1000 px long.
            int size = isShowTime ? dateList.size() : dateList.size() * 10;

            for (int i = 0; i < size; i++) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(startX * ratioX, 0, startX * ratioX, ratioY * 1000, paint);
                startX++;
            }

            startX = 0;
        }

        if (chartData != null) {
            List<Float> arrayY = new ArrayList<>();
            for (ChartDetailEntity.ChartLine chartLine : chartData.chartLines) {
                // Chart lines that share a y are drawn once; arrayY records which y values are
                // done.
                if (!arrayY.contains((float) chartLine.y)) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(convertPxToCoordinate(2));
                    arrayY.add((float) chartLine.y);
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(0, (float) (chartLine.y * ratioY), convertPxToCoordinate(500) * ratioX, (float) (chartLine.y * ratioY), paint);
                }
            }

            // All text items are drawn before any connector, so connectors and pins paint over
            // text.
            for (ChartDetailEntity.ChartContentBase content : chartData.getChartContents()) {
                if (content.getKind_code() == 2) {
                    drawChartContentText(canvas, content);
                }
            }

            for (ChartDetailEntity.ChartContentBase content : chartData.getChartContents()) {
                if (content.getKind_code() == 1) {
                    drawChartContentLine(canvas, content);
                }
            }
        }
    }

    private void drawChartContentText(Canvas canvas, ChartDetailEntity.ChartContentBase content) {
        // A content with no text is skipped, frame included.
        if (content.getText() == null)
            return;
        paintText.setColor(Color.parseColor(content.getColor()));
        paintText.setTextAlign(Paint.Align.CENTER);
        if (content.getText_font_size() != null) {
            // The size is in sp. paintText is shared, so a content with no size keeps the size of
            // the text drawn before it.
            float scaledSizeInPixels = content.getText_font_size() * getResources().getDisplayMetrics().scaledDensity;
            paintText.setTextSize(scaledSizeInPixels);
        }

        // The frame is drawn with its own 1 dp stroke paint in the content color, before the text.
        if (content.is_text_frame() == 1) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(content.getColor()));
            paint.setStrokeWidth(convertPxToCoordinate(1));

            float half = (paintText.measureText(content.getText()) / 2);
            float textSize = paintText.getTextSize();
            // lengthY is the vertical column's height, one row of text size plus 1 dp for each
            // split element; textWidth is the widest single element.
            float lengthY = content.getText().split("").length * (textSize + convertPxToCoordinate(1));
            float textWidth = 0f;
            for (String s : content.getText().split("")) {
                if (paintText.measureText(s) > textWidth)
                    textWidth = paintText.measureText(s);
            }
            boolean isVertical = content.is_text_vertical() == 1;

            // Vertical frames wrap the widest character column from start_y to end_y plus the
            // column height. Horizontal frames wrap the centered text plus 2 dp, from one text
            // size above the start baseline to half a text size below the end baseline.
            canvas.drawRect(
                    isVertical ? (getXByTranslate(content.getStart_x()) - textWidth / 2) - convertPxToCoordinate(1) :
                            (getXByTranslate(content.getStart_x()) - half) - convertPxToCoordinate(2), isVertical ? content.getStart_y() * ratioY - convertPxToCoordinate(2) : content.getStart_y() * ratioY - textSize,
                    (isVertical ? getXByTranslate(content.getEnd_x()) + textWidth / 2 + convertPxToCoordinate(1) : getXByTranslate(content.getEnd_x()) + half + convertPxToCoordinate(2)),
                    (isVertical ? (content.getEnd_y() * ratioY + lengthY - convertPxToCoordinate(2)) : (content.getEnd_y() * ratioY + textSize / 2)), paint);
        }


        if (content.is_text_vertical() == 1) {
            // Vertical text is drawn one character per row
            String[] arrText = content.getText().split("");
            float x = getXByTranslate(content.getStart_x());
            float y = content.getStart_y() * ratioY;

            for (String s : arrText) {
                canvas.drawText(s, x, y, paintText);
                // Rows step down by the text size plus 1 dp, the same step used for lengthY.
                y = y + (paintText.getTextSize()) + convertPxToCoordinate(1);
            }
        } else {
            // Align.CENTER centers the text on start_x, with its baseline at start_y.
            canvas.drawText(content.getText(), getXByTranslate(content.getStart_x()), content.getStart_y() * ratioY, paintText);
        }
    }

    /**
     * Draws one connector: circles at both ends, then the elbow or straight line, then an optional
     * pin, then the arrowhead at the end.
     */
    private void drawChartContentLine(Canvas canvas, ChartDetailEntity.ChartContentBase content) {
        // This 6 dp margin sets the circle diameter, the corner radius, the insets of the line
        // from the circles and the arrowhead size; at density 2 it is 12 px.
        float sizeMarginReferenceSourceIcon = convertPxToCoordinate(6);
        paint.setStrokeWidth(convertPxToCoordinate(1));
        paint.setColor(Color.BLACK);
        // The circles use the shared paint in the stroke style set earlier in onDraw, so they are
        // drawn as outlines.
        canvas.drawCircle(getXByTranslate(content.getStart_x()), content.getStart_y() * ratioY, sizeMarginReferenceSourceIcon / 2, paint);
        canvas.drawCircle(getXByTranslate(content.getEnd_x()), content.getEnd_y() * ratioY, sizeMarginReferenceSourceIcon / 2, paint);

        paint.setColor(Color.parseColor(content.getColor()));
        paint.setStrokeWidth(convertPxToCoordinate(2));
        Path line = new Path();

        // Half the margin, signed by direction, so the vertical leg starts or ends at the edge of
        // a circle and not at its center.
        float arrowTab1 = content.getStart_y() < content.getEnd_y() ? sizeMarginReferenceSourceIcon / 2 : -sizeMarginReferenceSourceIcon / 2;

        // This local paint hides the field; only it draws the connector line.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(content.getColor()));
        paint.setStrokeWidth(convertPxToCoordinate(2));
        paint.setStyle(Paint.Style.STROKE);
        CornerPathEffect cornerEffect = new CornerPathEffect(sizeMarginReferenceSourceIcon);
        // line_kind_code 2 gives a dashed line, 10 dp on and 5 dp off, with the corners still
        // rounded; any other code gives a solid rounded line.
        if (content.getLine_kind_code() == 2) {
            float[] intervals = new float[]{convertPxToCoordinate(10), convertPxToCoordinate(5)};
            DashPathEffect dashEffect = new DashPathEffect(intervals, 0);
            PathEffect embossEffect = new ComposePathEffect(dashEffect, cornerEffect);
            paint.setPathEffect(embossEffect);
        } else
            paint.setPathEffect(cornerEffect);

        boolean isSameY = content.getStart_y().floatValue() == content.getEnd_y().floatValue();

        // Type 1 starts just off the start circle, rises or falls to end_y one margin right of
        // start_x, then runs to end_x. Other types run along start_y to one margin before end_x,
        // then drop to just short of the end circle.
        line.moveTo(
                !isSameY ? (content.getLine_type_code() == 1 ? getXByTranslate(content.getStart_x()) : getXByTranslate(content.getStart_x()) + sizeMarginReferenceSourceIcon / 2) :
                        getXByTranslate(content.getStart_x()) + sizeMarginReferenceSourceIcon / 2,

                content.getLine_type_code() == 1 ? content.getStart_y() * ratioY + arrowTab1 :
                        content.getStart_y() * ratioY
        );

        line.lineTo(
                (content.getLine_type_code() == 1 ? getXByTranslate(content.getStart_x()) + sizeMarginReferenceSourceIcon :
                        getXByTranslate(content.getEnd_x()) - sizeMarginReferenceSourceIcon),
                content.getLine_type_code() == 1 ? content.getEnd_y() * ratioY : content.getStart_y() * ratioY);

        line.lineTo(
                !isSameY ? (content.getLine_type_code() == 1 ? getXByTranslate(content.getEnd_x()) - sizeMarginReferenceSourceIcon / 2 :
                        getXByTranslate(content.getEnd_x())) : getXByTranslate(content.getEnd_x()) - sizeMarginReferenceSourceIcon / 2,
                content.getLine_type_code() == 1 ? content.getEnd_y() * ratioY : content.getEnd_y() * ratioY - arrowTab1
        );

        // When the ends share a y, the path is unused and a straight line is drawn, inset half a
        // margin from each circle.
        if (!isSameY) {
            canvas.drawPath(line, paint);
        } else {
            canvas.drawLine(
                    getXByTranslate(content.getStart_x()) + sizeMarginReferenceSourceIcon / 2,
                    content.getStart_y() * ratioY,
                    getXByTranslate(content.getEnd_x()) - sizeMarginReferenceSourceIcon / 2,
                    content.getEnd_y() * ratioY, paint);
        }

        if (isShowPin) {
            // Without a taskId no pin is drawn, but the arrow for this content still is.
            if (content.pinTaskColor != null && content.taskId != null) {
                int typePinPopup = new PinTypeDispatching().getPinType(getContext(), content.taskId);
                // The pin sits at the horizontal midpoint, on the connector's horizontal leg; its
                // position is cached for the pin hit test.
                float dx = (getXByTranslate(content.getStart_x()) + getXByTranslate(content.getEnd_x())) / 2;
                float dy = (content.getLine_type_code() == 1 ? content.getEnd_y() : content.getStart_y()) * ratioY;
                content.setPositionPinTask(new PointF(dx, dy));
                drawPin(canvas,
                        dx,
                        dy, content.pinTaskColor, content.statusTask,
                        !TextUtils.isEmpty(content.getText()), typePinPopup, content.getNumericLabel());
            }
        } else {
            // With pins hidden, only the selected content gets a pin; its position is also stored
            // as view tags, and its pin type is looked up by content id, not task id.
            if (!TextUtils.isEmpty(chartContentId) && content.pinTaskColor != null && chartContentId.equals(content.id)) {
                float dx = (getXByTranslate(content.getStart_x()) + getXByTranslate(content.getEnd_x())) / 2;
                float dy = (content.getLine_type_code() == 1 ? content.getEnd_y() : content.getStart_y()) * ratioY;
                content.setPositionPinTask(new PointF(dx, dy));
                this.setTag(R.id.chart_content_id_dx, dx);
                this.setTag(R.id.chart_content_id_dy, dy);
                int typePinPopup = new PinTypeDispatching().getPinType(getContext(), content.id);
                drawPin(canvas, dx, dy, content.pinTaskColor, content.statusTask, !TextUtils.isEmpty(content.getText()), typePinPopup, content.getNumericLabel());
            }
        }

        paintArrow.setColor(Color.parseColor(content.getColor()));

        // Type 1 and flat connectors end with a horizontal leg, so the arrow runs along end_y;
        // other types end on the vertical leg at end_x.
        boolean isTabLeft = content.getLine_type_code() == 1 || isSameY;
        float startXArrow = isTabLeft ? getXByTranslate(content.getStart_x()) + sizeMarginReferenceSourceIcon : getXByTranslate(content.getEnd_x()) - sizeMarginReferenceSourceIcon;
        float startYArrow = (isTabLeft ? content.getEnd_y() : content.getStart_y()) * ratioY;

        float endXArrow = isTabLeft ? getXByTranslate(content.getEnd_x()) - sizeMarginReferenceSourceIcon / 2 : getXByTranslate(content.getEnd_x());
        float endYArrow = content.getEnd_y() * ratioY;

        drawArrow(canvas, startXArrow, startYArrow, endXArrow,
                isTabLeft ? endYArrow : endYArrow - arrowTab1, sizeMarginReferenceSourceIcon);
    }

    /**
     * The pin's bottom center sits at (dx, dy). Its bitmap is the drawable's intrinsic size
     * divided by scale * zoom: 96 px at scale 2 and zoom 1 gives 48 px.
     */
    private void drawPin(Canvas canvas, float dx, float dy, String color, int statusTask, boolean isText, int typePinPopup, String text) {
        Paint paint = new Paint();
        paint.setAlpha(200);
        Pair<Integer, Float> pairResourceIdAndScale = new PinTypeDispatching().getResourceIdAndScaleLevel(typePinPopup, color);
        int idResource = pairResourceIdAndScale.getFirst();
        float scale = pairResourceIdAndScale.getSecond();

        Bitmap bitmapSource = getBitmapFromVectorDrawable(typePinPopup, idResource, color, text);
        if (bitmapSource != null) {
            // Each drawn pin overwrites pinBmpSize, so pin hit tests use the size of the last pin
            // drawn.
            CalBmpSize(bitmapSource, scale * zoom);
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmapSource, pinBmpSize.x, pinBmpSize.y, false), dx - pinBmpSize.x / 2, dy - pinBmpSize.y, paint);
        }
    }

    /**
     * Draws the drawable at its intrinsic size, then paints the label on top if there is one; a
     * null color becomes an empty string before the text style lookup.
     */
    private Bitmap getBitmapFromVectorDrawable(int typePinPopup, int drawableId, final String colorCode, final String numericalLabel) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        if (numericalLabel != null) {
            String color = colorCode;
            if (color == null)
                color = "";
            PinTextStyle styleText = new PinTypeDispatching().getTextStyle(typePinPopup, color, getContext());
            drawTextOnBitmap(canvas, numericalLabel, styleText);
        }

        return bitmap;
    }

    private void drawTextOnBitmap(Canvas canvas, String text, PinTextStyle pinTextStyle) {
        // The style's size is in dp, converted with the system display metrics.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pinTextStyle.getTextSize(), Resources.getSystem().getDisplayMetrics());
        Paint paint = new Paint();
        paint.setColor(pinTextStyle.getTextColor());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        float textWidth = paint.measureText(text);
        float x = pinTextStyle.getTextPosition().x - textWidth / 2f;
        // Subtracting half of descent plus ascent centers the glyphs on the style position: ascent
        // -20 and descent 5 move the baseline 7.5 px down.
        float y = pinTextStyle.getTextPosition().y - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Tests the same rectangle drawPin covers. The touch point is divided by zoom to match, and a
     * pin must have been drawn first so that pinBmpSize is set.
     */
    public boolean isIncludeCoordinate(PointF point, PointF positionPinTask) {
        float x = positionPinTask.x - pinBmpSize.x / 2;
        float y = positionPinTask.y - pinBmpSize.y;

        return x <= point.x / zoom && x + pinBmpSize.x >= point.x / zoom && y <= point.y / zoom && y + pinBmpSize.y >= point.y / zoom;
    }

    private void CalBmpSize(Bitmap bmpSource, float scaleLevel) {
        // Integer truncation: a 97 px source at scale 2 gives 48.
        pinBmpSize = new Point((int) (bmpSource.getWidth() / scaleLevel), (int) (bmpSource.getHeight() / scaleLevel));
    }

    /**
     * The two wings lie one margin from the tip, at degree + 60 and degree + 120. The open path is
     * filled with paintArrow as a triangle. For a left-to-right segment the degree is 90, so the
     * wings sit at 150 and 210 degrees, both behind the tip.
     */
    private void drawArrow(Canvas canvas, float startXArrow, float startYArrow, float endXArrow, float endYArrow, float sizeMarginReferenceSourceIcon) {
        Path pathArrow = new Path();
        double degree = calculateDegree(startXArrow, endXArrow, startYArrow, endYArrow);
        float x3 = (float) (endXArrow + sizeMarginReferenceSourceIcon * Math.cos(Math.toRadians(degree - 30.0 + 90.0)));
        float y3 = (float) (endYArrow + sizeMarginReferenceSourceIcon * Math.sin(Math.toRadians(degree - 30.0 + 90.0)));
        float x4 = (float) (endXArrow + sizeMarginReferenceSourceIcon * Math.cos(Math.toRadians(degree - 60.0 + 180.0)));
        float y4 = (float) (endYArrow + sizeMarginReferenceSourceIcon * Math.sin(Math.toRadians(degree - 60.0 + 180.0)));

        pathArrow.moveTo(x3, y3);
        pathArrow.lineTo(endXArrow, endYArrow);
        pathArrow.lineTo(x4, y4);
        canvas.drawPath(pathArrow, paintArrow);
    }

    // Direction of the segment in degrees, shifted by 90 towards its end
    private double calculateDegree(float startX, float endX, float startY, float endY) {
        // A vertical segment divides by zero and atan gives ±90 degrees: a downward segment yields
        // 180, putting both wings above the tip.
        double angle = (float) Math.atan((endY - startY) / (endX - startX)) + (endX >= startX ? 90 : -90) * Math.PI / 180;
        return Math.toDegrees((float) angle);
    }

    /**
     * Multiplies a dp value by density and truncates: 20 at density 2.625 gives 52.
     */
    private int convertPxToCoordinate(int i) {
        return (int) (i * density);
    }

    /**
     * Does not redraw; it changes pin drawing and hit testing from the next draw and tap.
     */
    public void setChartContentId(String chartContentId) {
        this.chartContentId = chartContentId;
    }

    public String getChartContentId() {
        return chartContentId;
    }

    /**
     * Only passed on to the dialog opened by a tap.
     */
    public void setChartId(String chartId) {
        this.chartId = chartId;
    }
}
