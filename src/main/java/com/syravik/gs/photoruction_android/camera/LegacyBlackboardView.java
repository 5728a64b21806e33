/*
 * Renders a fixed-layout blackboard onto a Canvas. drawFunction fills a rectangle at (x, y) of the
 * given image size and strokes its frame and a grid chosen by bbType. It then writes labels, taken
 * from string resources and LabelExtractor, beside values read from BlackboardInfo, and places a
 * reference bitmap and a multi-line article block. Every coordinate is derived anew on each call
 * from imageWidth, imageHeight and a padding scaled by the host view's longer side, so nothing
 * carries over between calls. The only state is the four constructor fields, and bbType can be
 * swapped through its setter before the next draw.
 */
package com.syravik.gs.photoruction_android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.utils.BlackBoardUtils;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Legacy blackboard rendering.
 */
public class LegacyBlackboardView {
    /**
     * Supplies string resources, the database helper and the context for each AutoResizeTextView
     * created while drawing.
     */
    private final Context context;
    /**
     * Padding in host-view units. drawFunction multiplies it by imageWidth over the view's longer
     * side, so the frame inset grows with the output image.
     */
    private final int basePadding;
    /**
     * Numeric layout code tested throughout drawFunction to pick the background color, grid,
     * labels, date format and article rules. It is not validated: an unmatched code still gets the
     * default color, the outer frame and every step that is guarded by a "not one of these codes"
     * test.
     */
    private int bbType;
    /**
     * Only the host view's width and height are read, to derive the padding scale, so it should
     * already be measured. With both sides 0 the float division yields Infinity, and the padding
     * cast then saturates to Integer.MAX_VALUE.
     */
    private final View view;

    /**
     * Stores the collaborators without checking them. Nothing is drawn until drawFunction is
     * called.
     */
    public LegacyBlackboardView(Context context, int basePadding, int bbType, View view) {
        this.context = context;
        this.basePadding = basePadding;
        this.bbType = bbType;
        this.view = view;
    }

    public int getBbType() {
        return bbType;
    }

    /**
     * A new code takes effect on the next drawFunction call; nothing drawn earlier is updated.
     */
    public void setBbType(int bbType) {
        this.bbType = bbType;
    }

    /**
     * 黒板描画関数
     */
    public void drawFunction(Canvas canvas, int imageWidth, int imageHeight, int x, int y, BlackboardInfo blackboardInfo, LabelExtractor labelExtractor) {
        // reference is the longer side of the host view. Worked example: a 1080 by 1920 view gives
        // reference 1920, and with imageWidth 960 the scale is 0.5, so a basePadding of 20 becomes
        // scaledPadding 10. Every inset, stroke and value offset below depends on scaledPadding,
        // while the row and column fractions depend only on the image size.
        int reference = view.getWidth() >= view.getHeight() ? view.getWidth() : view.getHeight();

        float scale = imageWidth / (float) reference;
        int scaledPadding = (int) (basePadding * scale);

        // 黒板の背景を描画
        Paint blackboardPaint = new Paint();
        // Only the fill color varies by code here, and codes outside these lists get the default
        // fill. The rectangle covers exactly x to x + imageWidth and y to y + imageHeight, so the
        // caller decides where on the canvas the board lands.
        if (bbType == 23100) {
            blackboardPaint.setColor(Color.rgb(11, 100, 41));
        } else if (bbType == 53600 || bbType == 53601 || bbType == 54400) {
            blackboardPaint.setColor(Color.rgb(39, 77, 71));
        } else if (bbType == 54200 || bbType == 54201) {
            blackboardPaint.setColor(Color.rgb(12, 123, 70));
        } else {
            blackboardPaint.setColor(Color.rgb(50, 47, 42));
        }
        int boardRight = x + imageWidth;
        int boardBottom = y + imageHeight;
        float _left = x;
        float _top = y;
        float _right = boardRight;
        canvas.drawRect(_left, _top, _right, boardBottom, blackboardPaint);

        // 枠線用のペイント
        Paint pWherein = new Paint();
        // The stroke is half the padding, so 10 gives 5. The square cap extends each line by half
        // the stroke past its end points, so the frame and grid lines meet at the corners without
        // notches.
        int whereinStrokeWidth = scaledPadding / 2;
        pWherein.setColor(Color.WHITE);
        pWherein.setStrokeWidth(whereinStrokeWidth);
        pWherein.setStrokeCap(Paint.Cap.SQUARE);

        // All captions are read on every call whatever bbType is. The three legacy captions come
        // from LabelExtractor and the rest from resources, and most of them are used by only one
        // or two layouts.
        String legacyKoujimei = labelExtractor.getLegacyKoujimei();
        String legacySekousya = labelExtractor.getLegacySekousya();
        String legacyKousyu = labelExtractor.getLegacyKousyu();
        String koujibasyoLabel = context.getString(R.string.bb_item_koujibasyo);
        String tachiaisyaLabel = context.getString(R.string.bb_item_tachiaisya);
        String sokuten = context.getString(R.string.bb_item_sokuten);
        String businessName = context.getString(R.string.bb_item_business_name);
        String location = context.getString(R.string.bb_item_location);
        String contractor = context.getString(R.string.bb_item_contractor);
        String place = context.getString(R.string.bb_item_place);
        String shootingDate = context.getString(R.string.bb_item_shooting_date);
        String constructor = context.getString(R.string.bb_item_constructor);
        String witness = context.getString(R.string.bb_item_witness);
        String surveySubject = context.getString(R.string.bb_item_survey_subject);
        String photographer = context.getString(R.string.bb_item_photographer);
        String constructionCompany = context.getString(R.string.bb_item_construction_company);
        String shootingShadow = context.getString(R.string.bb_item_shooting_shadow);
        String target = context.getString(R.string.bb_item_target);
        String orderingParty = context.getString(R.string.ordering_party);
        String contractorName = context.getString(R.string.contractor);
        String workContent = context.getString(R.string.bb_item_work_content);
        String mr = context.getString(R.string.bb_item_mr);
        String positionLabel = context.getString(R.string.bb_item_position);
        String designDimension = context.getString(R.string.bb_item_design_dimension);
        String measuredDimension = context.getString(R.string.bb_item_measured_dimension);
        String beganFigure = context.getString(R.string.bb_item_beganFigure);

        // 板書き項目
        String nameBlackboard = context.getString(R.string.bb_item_name_blackboard);
        String constructionItems = context.getString(R.string.bb_item_construction_items);
        String shootingsTarget = context.getString(R.string.bb_item_shootings_target);
        String shootingsDate = context.getString(R.string.bb_item_shootings_date);
        String shootingsSize1 = context.getString(R.string.bb_item_shootings_size_1);
        String shootingsSize2 = context.getString(R.string.bb_item_shootings_size_2);
        String nameBb = context.getString(R.string.bb_item_name_bb);

        // 鹿島ICT項目
        String kajimaProjectName = context.getString(R.string.bb_item_kajima_project_name);
        String kajimaConstructionType = context.getString(R.string.bb_item_kajima_construction_type);
        String kajimaConstructor = context.getString(R.string.bb_item_kajima_constructor);
        String kajimaWitness = context.getString(R.string.bb_item_kajima_witness);
        String kajimaWorkSite = context.getString(R.string.bb_item_kajima_work_site);

        // その他項目出力
        Calendar calendar = Calendar.getInstance();
        String date = context.getString(R.string.bb_item_date);
        String constructionSubject = context.getString(R.string.bb_item_construction_subject);
        String constructionDate = context.getString(R.string.bb_item_construction_date);
        String newdate;
        // The date string is chosen per code. 10300 and 18500 build year, month and day with unit
        // words and append the date suffix unless that resource is "-". 32200 and 54400 use
        // SimpleDateFormat patterns from Const in the Japanese locale, and every other code uses
        // %1$tF, the ISO yyyy-MM-dd form. Month is incremented because Calendar.MONTH is
        // zero-based.
        if (bbType == 10300 || bbType == 18500) {
            newdate = calendar.get(Calendar.YEAR) + " " + context.getString(R.string.bb_item_year) + " " +
                    (calendar.get(Calendar.MONTH) + 1) + context.getString(R.string.bb_item_month) + " " +
                    calendar.get(Calendar.DAY_OF_MONTH) + ("-".equals(date) ? "" : date);
        } else if (bbType == 32200) {
            SimpleDateFormat sdf = new SimpleDateFormat(Const.DATE_FORMAT_AOI_TECH, Locale.JAPAN);
            newdate = sdf.format(Calendar.getInstance().getTime());
        } else if (bbType == 53600) {
            // With an empty string, 53600 shows no visible date even when the shooting-date flag
            // is set, because the default switch case draws this value.
            newdate = "";
        } else if (bbType == 54400) {
            SimpleDateFormat sdf = new SimpleDateFormat(Const.DATE_FORMAT_KYOSHIN, Locale.JAPAN);
            newdate = sdf.format(Calendar.getInstance().getTime());
        } else {
            newdate = String.format("%1$tF", Calendar.getInstance());
        }

        // 黒板情報の取得
        String kousyu = blackboardInfo.getKousyu() == null ? "" : blackboardInfo.getKousyu();
        String syubetsu = blackboardInfo.getSyubetsu() == null ? "" : blackboardInfo.getSyubetsu();
        String saibetsu = blackboardInfo.getSaibetsu() == null ? "" : blackboardInfo.getSaibetsu();
        String sekoukanrichi = blackboardInfo.getSekoukanrichi();
        String sekousya = blackboardInfo.getSekousya();
        String tachiaisya = blackboardInfo.getTachiaisya();
        String koujimei = blackboardInfo.getKoujimei();
        String satsueikai = blackboardInfo.getSatsueikai();
        String xtoori = blackboardInfo.getXtoori();
        String ytoori = blackboardInfo.getYtoori();
        String satsueikasyo = blackboardInfo.getSatsueikasyo();
        Bitmap referenceDiagram = blackboardInfo.getReferenceDiagram();
        String setsumeibun = blackboardInfo.getSetsumeibun();

        // A new RealmConfigurationUtils is built on every draw to look up two project values by
        // fixed keys. item1 and item2 are drawn only by layout 10300.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
        String item1 = realmConfigurationUtils.getProjectName("黒板項目１");
        String item2 = realmConfigurationUtils.getProjectName("黒板項目２");

        // BlackBoardUtils combines satsueikai, xtoori, ytoori and satsueikasyo into this text;
        // only layout 54400 draws it.
        String koujibasyoText = BlackBoardUtils.getTextKoujibasyo(satsueikai, xtoori, ytoori, satsueikasyo);

        // 横方向の座標
        int innerLeftInt = x + scaledPadding;
        float innerLeft = innerLeftInt;
        int doublePadding = scaledPadding * 2;
        int innerWidthInt = imageWidth - doublePadding;
        float innerWidth = innerWidthInt;
        float columnWidth = innerWidth / 4.0F;
        float col1X = innerLeft + columnWidth;
        float col2X = innerLeft + columnWidth * 2.0F;
        float col25Offset = 2.5F * columnWidth;
        float col25X = innerLeft + col25Offset;
        float col25FromLeft = _left + col25Offset;
        float wideColumnWidth = innerWidth / 5.5F;
        float wideCol11X = innerLeft + 1.1F * wideColumnWidth;
        float col3X = innerLeft + 3.0F * columnWidth;
        float wideCol28X = innerLeft + 2.8F * wideColumnWidth;
        float wideCol39X = innerLeft + 3.9F * wideColumnWidth;
        float labelCenterX = innerLeft + 0.5F * columnWidth;
        float witnessCenterX = innerLeft + 2.25F * columnWidth;
        // Layout 5 has a narrower label column ending at 1.1 wide columns, so its labels are
        // centered at 0.55 of a wide column. In the example that is x of about 104 instead of
        // 127.5.
        if (bbType == 5) {
            labelCenterX = innerLeft + 0.55F * wideColumnWidth;
        }
        // The sokuten label is centered at 3.35 wide columns, midway between the wideCol28X and
        // wideCol39X lines at 2.8 and 3.9.
        float sokutenCenterX = innerLeft + wideColumnWidth * 3.35F;

        // 縦方向の座標
        int innerTopInt = y + scaledPadding;
        int innerHeightInt = imageHeight - doublePadding;
        float innerBottomByHeight = innerTopInt + innerHeightInt;
        float innerTop = innerTopInt;
        float innerHeight = innerHeightInt;
        float rowHeight = innerHeight / 8.0F;
        float row1Y = innerTop + rowHeight;
        float row2Y = innerTop + rowHeight * 2.0F;
        float row15Y = innerTop + 1.5F * rowHeight;
        float row3Y = innerTop + 3.0F * rowHeight;
        float row05Y = innerTop + 0.5F * rowHeight;
        float row75Y = innerTop + 7.5F * rowHeight;
        float row65Y = innerTop + 6.5F * rowHeight;
        float row6Y = innerTop + 6.0F * rowHeight;
        float row5Y = innerTop + 5.0F * rowHeight;
        float row125Y = innerTop + 1.25F * rowHeight;
        float row175Y = innerTop + 1.75F * rowHeight;
        float row25Y = innerTop + 2.5F * rowHeight;
        float dateRowY = innerTop + 6.6F * rowHeight;
        float row7Y = innerTop + 7.0F * rowHeight;
        // && binds tighter than ||. The date therefore moves to the middle of the last row always
        // for 23100, and for 4 or 5 only when there is no reference diagram; otherwise it sits at
        // 6.6 rows.
        if ((bbType == 4 || bbType == 5) && referenceDiagram == null || bbType == 23100) {
            dateRowY = row75Y;
        }
        float row35Y = innerTop + 3.5F * rowHeight;
        float row45Y = innerTop + 4.5F * rowHeight;
        // The base text size is a twentieth of the image width, so 960 gives 48. Every other paint
        // below is a fraction of it.
        float textSize = imageWidth / 20.0F;

        // 7分割の行
        float rowHeight7 = innerHeight / 7.0F;
        float row08Y = innerTop + 0.8F * rowHeight;
        float s7Row1Y = innerTop + rowHeight7;
        float s7Row2Y = innerTop + rowHeight7 * 2.0F;
        float s7Row3Y = innerTop + 3.0F * rowHeight7;
        float s7Row4Y = innerTop + 4.0F * rowHeight7;
        float s7Row5Y = innerTop + 5.0F * rowHeight7;
        float s7Row6Y = innerTop + 6.0F * rowHeight7;
        float s7Row16Y = innerTop + 1.6F * rowHeight7;
        float s7Row26Y = innerTop + 2.6F * rowHeight7;
        float s7Row36Y = innerTop + 3.6F * rowHeight7;
        float s7Row46Y = innerTop + 4.6F * rowHeight7;
        float s7Row68Y = innerTop + 6.8F * rowHeight7;
        float s7Row14Y = innerTop + 1.4F * rowHeight7;
        float s7Row65Y = innerTop + 6.5F * rowHeight7;

        // 参考図の描画範囲
        int diagramLeft = (int) (innerLeft + innerWidth / 1.7F);
        int diagramRight = (int) (innerLeft + innerWidth / 1.05F);
        int diagramTop = (int) (innerTop + innerHeight / 4.5F);
        float s7Row51Y = innerTop + 5.1F * rowHeight7;
        float doublePaddingF = doublePadding;
        // valueAreaWidth runs from the first column line to the board's right edge, less two
        // paddings; in the example that is 960 - 245 - 20 = 695. narrowValueWidth,
        // mediumValueWidth and wideValueWidth are fixed fractions of it, used as wrap widths by
        // the seven-row layouts.
        float valueAreaWidth = _right - col1X - doublePaddingF;
        int diagramBottom = (int) (innerTop + innerHeight / 1.5F);
        int narrowValueWidth = (int) (valueAreaWidth / 2.75F);
        // splitX sits about 53% across the inner width (1/1.87). In 53600 it divides the labelled
        // rows from the tall right-hand cell.
        float splitX = innerLeft + innerWidth / 1.87F;
        float nameBlackboardX = innerLeft + innerWidth / 1.5F;
        float beganFigureX = innerLeft + innerWidth / 1.85F;
        int innerRightByWidthInt = innerLeftInt + innerWidthInt;
        float s7Row7Y = innerTop + 7.0F * rowHeight7;
        float innerRightByWidth = innerRightByWidthInt;
        float eighthX = innerLeft + innerWidth / 8.0F;
        float col215X = innerLeft + 2.15F * columnWidth;
        // innerHeightInt / 8 is integer division, so 700 gives 87. Five percent of that, 4.35, is
        // added to innerTop and truncated, so the title box starts at 14 in the example, just
        // below the top frame line.
        int koujimeiBoxTop = (int) (innerHeightInt / 8 * 0.05F + innerTop);
        float s7Row165Y = innerTop + 1.65F * rowHeight7;
        float s7Row27Y = innerTop + 2.7F * rowHeight7;
        float s7Row45Y = innerTop + 4.5F * rowHeight7;
        float s7Row55Y = innerTop + rowHeight7 * 5.5F;
        float textLeaveX1 = innerLeft + innerWidth / 50.0F;
        float textLeaveX2 = innerLeft + innerWidth / 35.0F;
        float col21X = innerLeft + columnWidth * 2.1F;
        int mediumValueWidth = (int) (valueAreaWidth / 3.2F);
        int wideValueWidth = (int) (valueAreaWidth / 1.62F);
        int smallDiagramRight = (int) (innerLeft + innerWidth / 5.4F);
        int smallDiagramLeft = (int) (innerLeft + innerWidth / 2.0F);
        int smallDiagramTop = (int) (innerTop + innerHeight / 2.0F);
        int smallDiagramBottom = (int) (innerTop + innerHeight / 1.075F);

        // 11分割・15分割の行
        float rowHeight11 = innerHeight / 11.0F;
        float r11Row1Y = innerTop + rowHeight11;
        float r11Row2Y = innerTop + rowHeight11 * 2.0F;
        float r11Row3Y = innerTop + 3.0F * rowHeight11;
        float rowHeight15 = innerHeight / 15.0F;
        float r11Row10Y = innerTop + rowHeight11 * 10.0F;
        float r15Row1Y = innerTop + rowHeight15;
        float r15Row2Y = innerTop + rowHeight15 * 2.0F;
        float r15Row3Y = innerTop + 3.0F * rowHeight15;
        float r15Row14Y = rowHeight15 * 14.0F + innerTop;
        float r15Row13Y = innerTop + 13.0F * rowHeight15;
        // Measured back from the board edges, these equal innerLeft + innerWidth and innerTop +
        // innerHeight for integer inputs. They are the far corners of the frame and the ends of
        // full-width grid lines.
        int innerRightInt = boardRight - scaledPadding;
        float r11Row9Y = innerTop + 9.0F * rowHeight11;
        float innerRight = innerRightInt;
        int innerBottomInt = boardBottom - scaledPadding;
        float innerBottom = innerBottomInt;

        // 外枠
        canvas.drawLine(innerLeft, innerTop, innerRight, innerTop, pWherein);
        canvas.drawLine(innerLeft, innerTop, innerLeft, innerBottom, pWherein);
        canvas.drawLine(innerLeft, innerBottom, innerRight, innerBottom, pWherein);
        canvas.drawLine(innerRight, innerTop, innerRight, innerBottom, pWherein);

        // 横線
        if (bbType != 32200 && bbType != 53601 && bbType != 53600 && bbType != 54200 && bbType != 54201) {
            canvas.drawLine(innerLeft, row1Y, innerRight, row1Y, pWherein);
        }
        if (bbType != 2 && bbType != 6 && bbType != 10300 && bbType != 32200 && bbType != 53601 && bbType != 53600
                && bbType != 54200 && bbType != 54201) {
            canvas.drawLine(innerLeft, row2Y, innerRight, row2Y, pWherein);
        }
        if (bbType == 1 || bbType == 2 || bbType == 3 || bbType == 6 || bbType == 18500 || bbType == 32200) {
            canvas.drawLine(innerLeft, row7Y, innerRight, row7Y, pWherein);
        }
        if (bbType == 4) {
            canvas.drawLine(innerLeft, row3Y, innerRight, row3Y, pWherein);
        }
        // 10300 adds lines at 1.5 and 2 rows and at 7 rows. A short line at 7.5 rows, starting at
        // col25X, gives two half-height cells in the lower right.
        if (bbType == 10300) {
            canvas.drawLine(innerLeft, row15Y, innerRight, row15Y, pWherein);
            canvas.drawLine(innerLeft, row2Y, innerRight, row2Y, pWherein);
            canvas.drawLine(innerLeft, row7Y, innerRight, row7Y, pWherein);
            canvas.drawLine(col25X, row75Y, innerRight, row75Y, pWherein);
        }
        // 32200 draws only the 1.5-row line at the top, so its title row is one and a half rows
        // tall.
        if (bbType == 32200) {
            canvas.drawLine(innerLeft, row15Y, innerRight, row15Y, pWherein);
        }
        // 23100 closes off two bottom rows, from 6 to 7 rows and from 7 rows to the frame.
        if (bbType == 23100) {
            canvas.drawLine(innerLeft, row6Y, innerRight, row6Y, pWherein);
            canvas.drawLine(innerLeft, row7Y, innerRight, row7Y, pWherein);
        }
        if (bbType == 29600) {
            canvas.drawLine(innerLeft, row7Y, innerRight, row7Y, pWherein);
            canvas.drawLine(col1X, innerTop, col1X, innerBottom, pWherein);
        }
        if (bbType == 46500 || bbType == 39000 || bbType == 54400) {
            canvas.drawLine(innerLeft, row7Y, innerRight, row7Y, pWherein);
            canvas.drawLine(col1X, innerTop, col1X, row2Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
        }
        // 38300 adds bottom columns at col1X, col2X and col3X. It also splits row 2 into three
        // cells at wideCol28X and wideCol39X.
        if (bbType == 38300) {
            canvas.drawLine(innerLeft, row7Y, innerRight, row7Y, pWherein);
            canvas.drawLine(col1X, innerTop, col1X, row2Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
            canvas.drawLine(col1X, innerTop, col1X, row2Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
            canvas.drawLine(col2X, row7Y, col2X, innerBottom, pWherein);
            canvas.drawLine(col3X, row7Y, col3X, innerBottom, pWherein);
            canvas.drawLine(wideCol28X, row1Y, wideCol28X, row2Y, pWherein);
            canvas.drawLine(wideCol39X, row1Y, wideCol39X, row2Y, pWherein);
        }
        if (bbType == 14100 || bbType == 17600) {
            canvas.drawLine(innerLeft, row7Y, innerRight, row7Y, pWherein);
            canvas.drawLine(col1X, innerTop, col1X, row2Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
        }
        // 53600 spans the full width only for the title line. Rows 2 to 6 stop at splitX, leaving
        // the right side as one tall cell for the diagram or text.
        if (bbType == 53600) {
            canvas.drawLine(innerLeft, s7Row1Y, innerRight, s7Row1Y, pWherein);
            canvas.drawLine(innerLeft, s7Row2Y, splitX, s7Row2Y, pWherein);
            canvas.drawLine(innerLeft, s7Row3Y, splitX, s7Row3Y, pWherein);
            canvas.drawLine(innerLeft, s7Row4Y, splitX, s7Row4Y, pWherein);
            canvas.drawLine(innerLeft, s7Row5Y, splitX, s7Row5Y, pWherein);
            canvas.drawLine(innerLeft, s7Row6Y, splitX, s7Row6Y, pWherein);
        }
        // 53601 has two full-width rows and a third row that reaches only col2X. eighthX draws a
        // vertical line from the third row to the bottom, leaving a narrow strip on the left.
        if (bbType == 53601) {
            canvas.drawLine(innerLeft, s7Row1Y, innerRight, s7Row1Y, pWherein);
            canvas.drawLine(innerLeft, s7Row2Y, innerRight, s7Row2Y, pWherein);
            canvas.drawLine(innerLeft, s7Row3Y, col2X, s7Row3Y, pWherein);
            canvas.drawLine(eighthX, s7Row3Y, eighthX, s7Row7Y, pWherein);
            canvas.drawLine(col1X, s7Row1Y, col1X, s7Row3Y, pWherein);
            canvas.drawLine(col2X, s7Row1Y, col2X, s7Row3Y, pWherein);
            canvas.drawLine(col3X, s7Row1Y, col3X, s7Row2Y, pWherein);
        }

        // 縦線
        if (bbType == 1 || bbType == 3) {
            canvas.drawLine(col1X, innerTop, col1X, row2Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
            canvas.drawLine(col2X, row7Y, col2X, innerBottom, pWherein);
            canvas.drawLine(col3X, row7Y, col3X, innerBottom, pWherein);
        } else if (bbType == 2) {
            canvas.drawLine(col1X, innerTop, col1X, row1Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
            canvas.drawLine(col2X, row7Y, col2X, innerBottom, pWherein);
            canvas.drawLine(col3X, row7Y, col3X, innerBottom, pWherein);
        } else if (bbType == 4) {
            canvas.drawLine(col1X, innerTop, col1X, row3Y, pWherein);
        } else if (bbType == 5) {
            canvas.drawLine(wideCol11X, innerTop, wideCol11X, row2Y, pWherein);
            canvas.drawLine(wideCol28X, row1Y, wideCol28X, row2Y, pWherein);
            canvas.drawLine(wideCol39X, row1Y, wideCol39X, row2Y, pWherein);
        } else if (bbType == 6) {
            canvas.drawLine(col1X, innerTop, col1X, row1Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
        } else if (bbType == 10300) {
            canvas.drawLine(col1X, innerTop, col1X, row2Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
            canvas.drawLine(col2X, row7Y, col2X, innerBottom, pWherein);
            canvas.drawLine(col25X, row7Y, col25X, innerBottom, pWherein);
            canvas.drawLine(col3X, row7Y, col3X, innerBottom, pWherein);
        } else if (bbType == 18500) {
            canvas.drawLine(col1X, innerTop, col1X, row2Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
        } else if (bbType == 32200) {
            canvas.drawLine(col1X, innerTop, col1X, row15Y, pWherein);
            canvas.drawLine(col1X, row7Y, col1X, innerBottom, pWherein);
        } else if (bbType == 23100) {
            canvas.drawLine(col1X, innerTop, col1X, innerBottom, pWherein);
            canvas.drawLine(col2X, row7Y, col2X, innerBottom, pWherein);
        } else if (bbType == 53600) {
            canvas.drawLine(col1X, s7Row1Y, col1X, innerBottom, pWherein);
            canvas.drawLine(splitX, s7Row1Y, splitX, innerBottom, pWherein);
        }
        // 54201 and 54200 share one structure: three header rows, a body, a date row and a final
        // row. col1X divides labels from values in the header and footer only.
        if (bbType == 54201) {
            canvas.drawLine(innerLeft, r11Row1Y, innerRight, r11Row1Y, pWherein);
            canvas.drawLine(innerLeft, r11Row2Y, innerRight, r11Row2Y, pWherein);
            canvas.drawLine(innerLeft, r11Row3Y, innerRight, r11Row3Y, pWherein);
            canvas.drawLine(innerLeft, r11Row9Y, innerRight, r11Row9Y, pWherein);
            canvas.drawLine(innerLeft, r11Row10Y, innerRight, r11Row10Y, pWherein);
            canvas.drawLine(col1X, innerTop, col1X, r11Row3Y, pWherein);
            canvas.drawLine(col1X, r11Row9Y, col1X, innerBottom, pWherein);
        }
        if (bbType == 54200) {
            canvas.drawLine(innerLeft, r15Row1Y, innerRight, r15Row1Y, pWherein);
            canvas.drawLine(innerLeft, r15Row2Y, innerRight, r15Row2Y, pWherein);
            canvas.drawLine(innerLeft, r15Row3Y, innerRight, r15Row3Y, pWherein);
            canvas.drawLine(innerLeft, r15Row13Y, innerRight, r15Row13Y, pWherein);
            canvas.drawLine(innerLeft, r15Row14Y, innerRight, r15Row14Y, pWherein);
            canvas.drawLine(col1X, innerTop, col1X, r15Row3Y, pWherein);
            canvas.drawLine(col1X, r15Row13Y, col1X, innerBottom, pWherein);
        }

        // 文字描画用のペイント
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        TextPaint smallTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setTextSize(textSize / 2.0F);
        smallTextPaint.setColor(Color.WHITE);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Paint.FontMetrics smallFontMetrics = smallTextPaint.getFontMetrics();

        // Widths are measured once so that labels can be centered. place and shootingDate use the
        // small paint because they are drawn small, and koujimei and sekousya fall back to empty
        // only for measuring.
        float legacyKoujimeiWidth = textPaint.measureText(legacyKoujimei);
        float koujibasyoLabelWidth = textPaint.measureText(koujibasyoLabel);
        float tachiaisyaLabelWidth = textPaint.measureText(tachiaisyaLabel);
        float dateWidth = textPaint.measureText(newdate);
        float legacySekousyaWidth = textPaint.measureText(legacySekousya);
        float legacyKousyuWidth = textPaint.measureText(legacyKousyu);
        float sokutenWidth = textPaint.measureText(sokuten);
        float placeWidth = smallTextPaint.measureText(place);
        float shootingDateWidth = smallTextPaint.measureText(shootingDate);
        float constructorWidth = textPaint.measureText(constructor);
        float witnessWidth = textPaint.measureText(witness);
        float surveySubjectWidth = textPaint.measureText(surveySubject);
        float photographerWidth = textPaint.measureText(photographer);
        float constructionCompanyWidth = textPaint.measureText(constructionCompany);
        float shootingShadowWidth = textPaint.measureText(shootingShadow);
        float orderingPartyWidth = textPaint.measureText(orderingParty);
        float contractorNameWidth = textPaint.measureText(contractorName);
        float workContentWidth = textPaint.measureText(workContent);
        float mrWidth = textPaint.measureText(mr);
        float koujimeiWidth = textPaint.measureText(koujimei == null ? "" : koujimei);
        float sekousyaWidth = textPaint.measureText(sekousya == null ? "" : sekousya);
        float koujibasyoTextWidth = textPaint.measureText(koujibasyoText);

        // 文字の横位置
        float legacyKoujimeiX = labelCenterX - legacyKoujimeiWidth / 2.0F;
        float koujibasyoLabelX = labelCenterX - koujibasyoLabelWidth / 2.0F;
        float tachiaisyaLabelX = col25X - tachiaisyaLabelWidth / 2.0F;
        float dateHalfWidth = dateWidth / 2.0F;
        // dateX right-aligns the date at _left + innerWidth - dateWidth. With x 0, innerWidth 940
        // and a 200-wide date it starts at 740 and ends at 940, one padding inside the right frame
        // line at 950.
        float dateX = _left + (innerWidth - dateHalfWidth) - dateHalfWidth;
        float legacySekousyaX = labelCenterX - legacySekousyaWidth / 2.0F;
        float legacyKousyuX = labelCenterX - legacyKousyuWidth / 2.0F;
        // 62.5% across is roughly the middle of the area right of col1X: with quarter columns,
        // (0.25 + 1) / 2 = 0.625. 54400 centers its one-line values on it.
        float valueCenterX = _left + 0.625F * imageWidth;
        float sekousyaCenterX = valueCenterX - sekousyaWidth / 2.0F;
        float sokutenX = sokutenCenterX - sokutenWidth / 2.0F;
        float koujibasyoTextX = valueCenterX - koujibasyoTextWidth / 2.0F;
        float paddingF = scaledPadding;
        float valueX = paddingF + col1X;
        float koujimeiCenterX = valueCenterX - koujimeiWidth / 2.0F;
        float centeredDateX = _left + imageWidth / 2.0F - dateHalfWidth;
        float col2ValueX = paddingF + col2X;
        float placeX = labelCenterX - placeWidth / 2.0F;
        float shootingDateX = labelCenterX - shootingDateWidth / 2.0F;
        float witnessX = witnessCenterX - witnessWidth / 2.0F;
        float surveySubjectX = labelCenterX - surveySubjectWidth / 2.0F;
        float photographerX = labelCenterX - photographerWidth / 2.0F;
        float constructionCompanyX = labelCenterX - constructionCompanyWidth / 2.0F;
        float constructorX = labelCenterX - constructorWidth / 2.0F;
        float orderingPartyX = labelCenterX - orderingPartyWidth / 2.0F;
        float contractorNameX = labelCenterX - contractorNameWidth / 2.0F;
        float workContentX = labelCenterX - workContentWidth / 2.0F;
        float shootingShadowX = labelCenterX - shootingShadowWidth / 2.0F;
        // rightEdgeX lies two paddings in from the board edge. mr and right-aligned values end
        // there.
        float rightEdgeX = boardRight - doublePadding;
        float mrX = rightEdgeX - mrWidth;

        // 文字のベースライン
        float row05Baseline = row05Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float row15Baseline = row15Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float row75Baseline = row75Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float dateBaseline = dateRowY - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float row25Baseline = row25Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float smallRow125Baseline = row125Y - (smallFontMetrics.ascent + smallFontMetrics.descent) / 2.0F;
        float smallRow175Baseline = row175Y - (smallFontMetrics.ascent + smallFontMetrics.descent) / 2.0F;
        float row08Baseline = row08Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float row65Baseline = row65Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float row35Baseline = row35Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float row45Baseline = row45Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;

        // 撮影日
        if (blackboardInfo.getShootingDateShownFlag()) {
            switch (bbType) {
                case 10300:
                    canvas.drawText(newdate, valueX, smallRow175Baseline, smallTextPaint);
                    break;
                case 23100:
                    canvas.drawText(newdate, col2ValueX, dateBaseline, textPaint);
                    break;
                case 32200:
                    canvas.drawText(newdate, centeredDateX, dateBaseline, textPaint);
                    break;
                case 53601: {
                    // 53601 uses a paint a sixth smaller (48 / 1.2 = 40) and draws straight at
                    // s7Row26Y, which serves as a baseline.
                    TextPaint datePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    datePaint.setTextSize(textSize / 1.2F);
                    datePaint.setColor(Color.WHITE);
                    canvas.drawText(newdate, valueX, s7Row26Y, datePaint);
                    break;
                }
                case 54200: {
                    // The date cell starts one padding right of col1X and spans the row between
                    // the 13th and 14th fifteenths.
                    Rect rect = new Rect((int) col1X + scaledPadding, (int) r15Row13Y, boardRight + scaledPadding, (int) r15Row14Y);
                    BlackBoardUtils.initTextTitle(context, newdate, rect, textSize, canvas);
                    break;
                }
                case 54201: {
                    Rect rect = new Rect((int) col1X + scaledPadding, (int) r11Row9Y, boardRight + scaledPadding, (int) r11Row10Y);
                    BlackBoardUtils.initTextTitle(context, newdate, rect, textSize, canvas);
                    break;
                }
                default:
                    canvas.drawText(newdate, dateX, dateBaseline, textPaint);
                    break;
            }
        }

        // rowHeightInt is one eighth-row truncated, so 87.5 gives 87. It is the height that most
        // shrink loops below must fit into, whatever grid the layout uses.
        float row725Y = innerTop + 7.25F * rowHeight;
        float row775Y = innerTop + rowHeight * 7.75F;
        int rowHeightInt = (int) (row2Y - row1Y);
        // valueWidth is the wrap width for value text, from the label column line to the board
        // edge less two paddings. Layout 5 measures from wideCol11X instead because its label
        // column is narrower. textX follows the same rule, one padding right of that line.
        int valueWidth = bbType == 5 ? (int) (_right - wideCol11X - doublePaddingF) : (int) valueAreaWidth;
        // Layout 5 splits row 2 into two value cells. One runs from wideCol11X to wideCol28X and
        // the other from wideCol39X to the edge, each less two paddings.
        int wideCol11ValueWidth = (int) (wideCol28X - wideCol11X - doublePaddingF);
        int wideCol39ValueWidth = (int) (_right - wideCol39X - doublePaddingF);
        float textX = bbType == 5 ? paddingF + wideCol11X : valueX;
        float wideCol39ValueX = paddingF + wideCol39X;
        float sokutenFrameX = wideCol28X + doublePaddingF;
        float witnessFrameX = wideCol28X + paddingF;
        // frameLeft is two paddings right of the board edge. It is the frame start passed to
        // drawTextWithFrame and the left edge of article text and diagrams for most codes.
        float frameLeft = x + doublePadding;

        // 1行目の項目名
        if (bbType == 32200) {
            StaticLayout layout = new StaticLayout(surveySubject, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(surveySubject, canvas, layout, textPaint, bbType, textSize, valueWidth, rowHeightInt,
                    surveySubjectX, frameLeft, row08Baseline, _top + row1Y + paddingF, false);
        } else if (bbType == 29600) {
            BlackBoardUtils.drawTextWithFrame(orderingParty, canvas,
                    new StaticLayout(orderingParty, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, orderingPartyX, frameLeft, row05Baseline,
                    _top + row1Y + paddingF, false);
        } else if (bbType == 38300) {
            Rect rect = new Rect(innerLeftInt, y, (int) col1X, (int) row1Y);
            BlackBoardUtils.initTextTitle(context, kajimaProjectName, rect, textSize / 1.3F, canvas);
        } else {
            int layoutWidth = bbType == 5 ? valueWidth / 4 : valueWidth / 3;
            StaticLayout layout = new StaticLayout(legacyKoujimei, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            // The label drawn is empty for the seven-, 11- and 15-row layouts, businessName for
            // 18500 and legacyKoujimei otherwise. The layout passed alongside is built from
            // legacyKoujimei in every case. Layout 5 wraps it at a quarter of valueWidth.
            BlackBoardUtils.drawTextWithFrame(bbType != 53600 && bbType != 53601 && bbType != 54200 && bbType != 54201
                            ? bbType != 18500 ? legacyKoujimei : businessName : "", canvas, layout, textPaint,
                    bbType, textSize, valueWidth, rowHeightInt, legacyKoujimeiX, frameLeft, row05Baseline,
                    _top + row1Y + paddingF, false);
        }

        // 2行目の項目名
        if (Arrays.asList(1, 3, 4, 5, 18500).contains(bbType)) {
            String title;
            if (bbType == 1) {
                title = koujibasyoLabel;
            } else if (bbType == 18500) {
                title = location;
            } else {
                title = legacyKousyu;
            }
            int layoutWidth = bbType == 5 ? valueWidth / 4 : valueWidth / 3;
            StaticLayout layout = new StaticLayout(title, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(title, canvas, layout, textPaint, bbType, textSize, valueWidth, rowHeightInt,
                    bbType != 1 && bbType != 18500 ? legacyKousyuX : koujibasyoLabelX, frameLeft, row15Baseline,
                    _top + row2Y + row1Y + paddingF, false);
        }
        // 4 and 5 also get the sokuten label. Layout 4 puts it at the left of row 3 with its
        // baseline at 2.5 rows, and layout 5 puts it in row 2 after wideCol28X.
        if (Arrays.asList(4, 5).contains(bbType)) {
            int layoutWidth = bbType == 5 ? valueWidth / 4 : valueWidth / 3;
            StaticLayout layout = new StaticLayout(sokuten, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(sokuten, canvas, layout, textPaint, bbType, textSize, valueWidth, rowHeightInt,
                    bbType == 4 ? legacyKousyuX : sokutenX, bbType == 4 ? frameLeft : sokutenFrameX,
                    bbType == 4 ? row25Baseline : row15Baseline, row3Y + row2Y, false);
        }
        // Bottom-row labels. Codes 1, 2 and 3 also draw the witness label centered on col25X.
        // Every listed code draws the sekousya caption, except 18500, which shows the contractor
        // label.
        if (Arrays.asList(1, 2, 3, 6, 18500, 32200).contains(bbType)) {
            if (bbType != 6 && bbType != 18500 && bbType != 32200) {
                BlackBoardUtils.drawTextWithFrame(tachiaisyaLabel, canvas,
                        new StaticLayout(tachiaisyaLabel, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                        textPaint, bbType, textSize, valueWidth, rowHeightInt, tachiaisyaLabelX, frameLeft, row75Baseline,
                        innerBottom + row7Y, false);
            }
            String title;
            if (bbType == 18500) {
                title = contractor;
            } else {
                title = legacySekousya;
            }
            BlackBoardUtils.drawTextWithFrame(title, canvas,
                    new StaticLayout(title, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, valueWidth, rowHeightInt, legacySekousyaX, frameLeft, row75Baseline, innerBottom + row7Y, false);
        }
        // 10300 stacks two half-size labels in rows 1 to 2, with baselines at 1.25 and 1.75 rows.
        // It writes the constructor and witness labels across the bottom row, and the witness call
        // passes true as its last argument, unlike the others.
        if (bbType == 10300) {
            canvas.drawText(place, placeX, smallRow125Baseline, smallTextPaint);
            canvas.drawText(shootingDate, shootingDateX, smallRow175Baseline, smallTextPaint);
            canvas.drawText(constructor, constructorX, row75Baseline, textPaint);
            StaticLayout layout = new StaticLayout(witness, textPaint, valueWidth / 6, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(witness, canvas, layout, textPaint, bbType, textSize, valueWidth, rowHeightInt,
                    witnessX, witnessFrameX, row75Baseline, innerBottom + row7Y, true);
        }
        // 23100 labels: place in row 2, two plain labels at 3.5 and 4.5 rows, then the company at
        // 6.5 rows and the photographer at 7.5 rows, matching its lines at rows 6 and 7.
        if (bbType == 23100) {
            StaticLayout layout = new StaticLayout(place, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(place, canvas, layout, textPaint, bbType, textSize, valueWidth, rowHeightInt,
                    legacyKousyuX, frameLeft, row15Baseline, _top + row2Y + row1Y + paddingF, false);
            canvas.drawText(shootingShadow, shootingShadowX, row35Baseline, textPaint);
            canvas.drawText(target, shootingShadowX, row45Baseline, textPaint);
            StaticLayout layout1 = new StaticLayout(constructionCompany, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(constructionCompany, canvas, layout1, textPaint, bbType, textSize, valueWidth,
                    rowHeightInt, constructionCompanyX, frameLeft, row65Baseline, innerBottom + row7Y, false);
            BlackBoardUtils.drawTextWithFrame(photographer, canvas,
                    new StaticLayout(photographer, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, photographerX, frameLeft, row75Baseline,
                    innerBottom + row7Y, false);
        }
        // 29600 draws its labels and values here, and the shared value blocks below exclude it.
        // The mr label sits at the right end of row 1, and the saibetsu value shares that row.
        if (bbType == 29600) {
            canvas.drawText(mr, mrX, row05Baseline, textPaint);
            BlackBoardUtils.drawTextWithFrame(legacyKoujimei, canvas,
                    new StaticLayout(legacyKoujimei, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, legacyKoujimeiX, frameLeft, row15Baseline,
                    _top + row2Y + row1Y + paddingF, false);
            BlackBoardUtils.drawTextWithFrame(workContent, canvas,
                    new StaticLayout(workContent, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, workContentX, frameLeft, row45Baseline,
                    _top + row2Y + row1Y + paddingF, false);
            BlackBoardUtils.drawTextWithFrame(contractorName, canvas,
                    new StaticLayout(contractorName, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, contractorNameX, frameLeft, row75Baseline,
                    innerBottom + row7Y, false);
            if (saibetsu != null) {
                // saibetsu is never null because it was defaulted to empty, so this block always
                // runs. Its wrap width leaves room for the mr label on the right.
                int saibetsuWidth = (int) (valueWidth - mrWidth);
                // Shrink pattern used throughout. If the text wraps at full size, fitting starts
                // at 90% and multiplies by 0.9 until the layout is no taller than the limit, so 48
                // becomes 43.2, 38.9, 35.0 and so on. A result that fits on one line is drawn as
                // plain text; otherwise the layout is drawn with the canvas translated to center
                // it in the row.
                if (new StaticLayout(saibetsu, textPaint, saibetsuWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(saibetsu, fitPaint, saibetsuWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(saibetsu, fitPaint, saibetsuWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(saibetsu, textX, row05Y - (fitPaint.getFontMetrics().ascent + fontMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        // _top plus one padding is innerTop, so this top coordinate is the
                        // midpoint of innerTop and row1Y minus half the layout height, centering
                        // it in row 1.
                        canvas.translate(textX, (_top + row1Y + paddingF - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(saibetsu, textX, row05Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                }
            }
            // The title value goes in row 2 for 29600, because its row 1 holds saibetsu. When it
            // stays multi-line it is centered between row1Y and row2Y.
            if (koujimei != null) {
                if (new StaticLayout(koujimei, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(koujimei, textX, row15Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(koujimei, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(koujimei, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(koujimei, textX, row15Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, (row2Y + row1Y - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // The sekousya value in the bottom row follows the same shrink steps and, when it
            // stays multi-line, is centered between row7Y and innerBottom.
            if (new StaticLayout(sekousya, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                canvas.drawText(sekousya, textX, row75Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeightInt) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(sekousya, textX, row75Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(textX, (innerBottom + row7Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // 46500, 39000, 14100 and 17600 share the place label in row 2 and one bottom label. Their
        // sekousya value is drawn here because the general sekousya block excludes them.
        if (bbType == 46500 || bbType == 39000 || bbType == 14100 || bbType == 17600) {
            // 46500は下段の項目名に請負者を表示
            String lowerTitle = bbType == 46500 ? contractor : legacySekousya;
            BlackBoardUtils.drawTextWithFrame(koujibasyoLabel, canvas,
                    new StaticLayout(koujibasyoLabel, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, koujibasyoLabelX, frameLeft, row15Baseline,
                    _top + row2Y + row1Y + paddingF, false);
            BlackBoardUtils.drawTextWithFrame(lowerTitle, canvas,
                    new StaticLayout(lowerTitle, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, legacySekousyaX, frameLeft, row75Baseline,
                    innerBottom + row7Y, false);
            if (new StaticLayout(sekousya, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                canvas.drawText(sekousya, textX, row75Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeightInt) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(sekousya, textX, row75Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(textX, (innerBottom + row7Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // 53600 labels run down the left column at the seven-row baselines 1.6, 2.6, 3.6 and 4.6.
        // The last two labels use a paint at two thirds of the base size (48 / 1.5 = 32), and
        // every call passes s7Row1Y as the row bound.
        if (bbType == 53600) {
            BlackBoardUtils.drawTextWithFrame(legacyKousyu, canvas,
                    new StaticLayout(legacyKousyu, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, legacyKousyuX, frameLeft, s7Row16Y, s7Row1Y, false);
            BlackBoardUtils.drawTextWithFrame(positionLabel, canvas,
                    new StaticLayout(positionLabel, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, legacyKousyuX, frameLeft, s7Row26Y, s7Row1Y, false);
            BlackBoardUtils.drawTextWithFrame(designDimension, canvas,
                    new StaticLayout(designDimension, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, koujibasyoLabelX, frameLeft, s7Row36Y, s7Row1Y, false);
            BlackBoardUtils.drawTextWithFrame(measuredDimension, canvas,
                    new StaticLayout(measuredDimension, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, koujibasyoLabelX, frameLeft, s7Row46Y, s7Row1Y, false);
            TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setTextSize(textSize / 1.5F);
            titlePaint.setColor(Color.WHITE);
            StaticLayout beganFigureLayout = new StaticLayout(beganFigure, titlePaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(beganFigure, canvas, beganFigureLayout, titlePaint, bbType, textSize, valueWidth,
                    rowHeightInt, beganFigureX, frameLeft, s7Row14Y, s7Row1Y, false);
            BlackBoardUtils.drawTextWithFrame(nameBlackboard, canvas,
                    new StaticLayout(nameBlackboard, titlePaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), titlePaint,
                    bbType, textSize, valueWidth, rowHeightInt, nameBlackboardX, frameLeft, s7Row68Y, s7Row1Y, false);
            // The title value is rendered by an AutoResizeTextView that is never attached to a
            // window. An Android view has no size until it is measured and laid out, so it is
            // measured with EXACTLY specs and laid out to the rect size before draw. It is then
            // drawn with the canvas translated to the rect's top-left, and the canvas is restored
            // afterwards.
            if (koujimei != null) {
                Rect rect = new Rect();
                rect.set((int) koujibasyoLabelX, koujimeiBoxTop, (int) innerRightByWidth, (int) s7Row1Y);
                AutoResizeTextView resizeView = new AutoResizeTextView(context);
                resizeView.setTextForBlackBoard(koujimei, textSize, rect.height());
                resizeView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                resizeView.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                resizeView.draw(canvas);
                canvas.restore();
            }
            // The values sit right of col1X at the same baselines as their labels, wrapped to
            // narrowValueWidth. A layout that stays multi-line is drawn 10 pixels below its row
            // line rather than centered.
            if (kousyu != null) {
                if (new StaticLayout(kousyu, textPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(kousyu, textX, s7Row16Y, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(kousyu, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(kousyu, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(kousyu, textX, s7Row16Y, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, 10.0F + s7Row1Y);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            if (satsueikasyo != null) {
                if (new StaticLayout(satsueikasyo, textPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(satsueikasyo, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(satsueikasyo, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(satsueikasyo, textX, s7Row26Y, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, s7Row2Y + 10.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(satsueikasyo, textX, s7Row26Y, textPaint);
                }
            }
            if (syubetsu != null) {
                if (new StaticLayout(syubetsu, textPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(syubetsu, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(syubetsu, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(syubetsu, textX, s7Row36Y, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, s7Row3Y + 10.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(syubetsu, textX, s7Row36Y, textPaint);
                }
            }
            if (saibetsu != null) {
                if (new StaticLayout(saibetsu, textPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(saibetsu, textX, s7Row46Y, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(saibetsu, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(saibetsu, fitPaint, narrowValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(saibetsu, textX, s7Row46Y, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, s7Row4Y + 10.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // With both a diagram and text, the diagram goes into the right-side box and
            // sekoukanrichi is written below it from s7Row51Y. This block allows one and a half
            // rows of height before shrinking stops.
            if (referenceDiagram != null && sekoukanrichi != null) {
                drawDiagram(diagramTop, diagramBottom, diagramRight, diagramLeft, blackboardInfo.getReferenceDiagram(), canvas);
                if (new StaticLayout(sekoukanrichi, textPaint, wideValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(sekoukanrichi, beganFigureX, s7Row51Y, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(sekoukanrichi, fitPaint, wideValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    float maxHeight = rowHeightInt * 1.5F;
                    while (fitLayout.getHeight() > maxHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(sekoukanrichi, fitPaint, wideValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(sekoukanrichi, beganFigureX, s7Row51Y, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(beganFigureX, s7Row51Y);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // Without a diagram, sekoukanrichi fills the tall right-hand cell from 1.4 to 6.5
            // sevenths. resizeText is called between measure and layout, unlike the title box
            // above.
            if (referenceDiagram == null && sekoukanrichi != null) {
                Rect rect = new Rect();
                rect.set((int) (splitX + paddingF), (int) s7Row14Y, (int) innerRightByWidth, (int) s7Row65Y);
                AutoResizeTextView resizeView = new AutoResizeTextView(context);
                resizeView.setTextForBlackBoard(sekoukanrichi, textSize, rect.height());
                resizeView.setForArticleSokutenInBlackboard(true);
                resizeView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                resizeView.resizeText();
                resizeView.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                resizeView.draw(canvas);
                canvas.restore();
            }
        }
        // Each 53601 label passes the same value for both x arguments and for both y arguments, so
        // its frame starts exactly where its text starts.
        if (bbType == 53601) {
            BlackBoardUtils.drawTextWithFrame(constructionItems, canvas,
                    new StaticLayout(constructionItems, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, textLeaveX1, textLeaveX1, s7Row165Y, s7Row165Y, false);
            BlackBoardUtils.drawTextWithFrame(shootingsDate, canvas,
                    new StaticLayout(shootingsDate, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, textLeaveX1, textLeaveX1, s7Row27Y, s7Row27Y, false);
            BlackBoardUtils.drawTextWithFrame(shootingsTarget, canvas,
                    new StaticLayout(shootingsTarget, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, col21X, col21X, s7Row165Y, s7Row165Y, false);
            TextPaint nameBbPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            nameBbPaint.setTextSize(textSize / 1.8F);
            nameBbPaint.setColor(Color.WHITE);
            BlackBoardUtils.drawTextWithFrame(nameBb, canvas,
                    new StaticLayout(nameBb, nameBbPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    nameBbPaint, bbType, textSize, valueWidth, rowHeightInt, col3X, col3X, s7Row68Y, s7Row1Y, false);
            BlackBoardUtils.drawTextWithFrame(shootingsSize1, canvas,
                    new StaticLayout(shootingsSize1, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, textLeaveX2, textLeaveX2, s7Row45Y, s7Row45Y, false);
            BlackBoardUtils.drawTextWithFrame(shootingsSize2, canvas,
                    new StaticLayout(shootingsSize2, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, textLeaveX2, textLeaveX2, s7Row55Y, s7Row55Y, false);
            // The title passes 2 as a fourth setTextForBlackBoard argument and calls resizeText,
            // unlike the 53600 title.
            if (koujimei != null) {
                Rect rect = new Rect();
                rect.set((int) koujibasyoLabelX, koujimeiBoxTop, innerRightByWidthInt, (int) s7Row1Y);
                AutoResizeTextView resizeView = new AutoResizeTextView(context);
                resizeView.setTextForBlackBoard(koujimei, textSize, rect.height(), 2);
                resizeView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                resizeView.resizeText();
                resizeView.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                resizeView.draw(canvas);
                canvas.restore();
            }
            // The values are kousyu to the right of col1X and satsueikasyo to the right of col3X,
            // both in the first body row at 1.65 sevenths. Each wraps to mediumValueWidth, a 1/3.2
            // share of valueAreaWidth.
            if (kousyu != null) {
                if (new StaticLayout(kousyu, textPaint, mediumValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(kousyu, fitPaint, mediumValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(kousyu, fitPaint, mediumValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(kousyu, textX, s7Row165Y, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, s7Row1Y + paddingF);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(kousyu, textX, s7Row165Y, textPaint);
                }
            }
            if (satsueikasyo != null) {
                if (new StaticLayout(satsueikasyo, textPaint, mediumValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(satsueikasyo, col3X + paddingF, s7Row165Y, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(satsueikasyo, fitPaint, mediumValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(satsueikasyo, fitPaint, mediumValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(satsueikasyo, col3X + paddingF, s7Row165Y, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(col3X + paddingF, s7Row1Y + paddingF);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // With a diagram, drawDiagram fills the lower-left box and the text goes right of
            // col215X in the same band. The right argument is smallDiagramLeft and the left is
            // smallDiagramRight; in the example these are 480 and about 184, so the box is 296
            // wide.
            if (referenceDiagram != null && sekoukanrichi != null) {
                drawDiagram(smallDiagramTop, smallDiagramBottom, smallDiagramLeft, smallDiagramRight, blackboardInfo.getReferenceDiagram(), canvas);
                Rect rect = new Rect();
                rect.set((int) col215X + scaledPadding, smallDiagramTop, innerRightByWidthInt, smallDiagramBottom);
                AutoResizeTextView resizeView = new AutoResizeTextView(context);
                resizeView.setTextForBlackBoard(sekoukanrichi, textSize, rect.height(), 2);
                resizeView.setForArticleSokutenInBlackboard(true);
                resizeView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                resizeView.resizeText();
                resizeView.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                resizeView.draw(canvas);
                canvas.restore();
            }
            // Without a diagram, the text widens to start at eighthX and passes 4 as the fourth
            // setTextForBlackBoard argument.
            if (referenceDiagram == null && sekoukanrichi != null) {
                Rect rect = new Rect();
                rect.set((int) eighthX + scaledPadding, (int) (s7Row3Y + paddingF), innerRightByWidthInt, smallDiagramBottom);
                AutoResizeTextView resizeView = new AutoResizeTextView(context);
                resizeView.setTextForBlackBoard(sekoukanrichi, textSize, rect.height(), 4);
                resizeView.setForArticleSokutenInBlackboard(true);
                resizeView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                resizeView.resizeText();
                resizeView.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                resizeView.draw(canvas);
                canvas.restore();
            }
        }
        // 38300 fills its cells through BlackBoardUtils helpers instead of drawTextWithFrame. The
        // label cells use initTextTitle, two of them at the base size reduced by 6 and 4 pixels,
        // and the kousyu value uses initTextArticle between col1X and wideCol28X.
        if (bbType == 38300) {
            Rect rect = new Rect(innerLeftInt, (int) row1Y, (int) col1X, (int) row2Y);
            BlackBoardUtils.initTextTitle(context, kajimaConstructionType, rect, textSize, canvas);
            Rect rect1 = new Rect((int) col1X, (int) row1Y, (int) wideCol28X, (int) row2Y);
            BlackBoardUtils.initTextArticle(context, kousyu, rect1, textSize, canvas);
            Rect rect2 = new Rect((int) wideCol28X, (int) row1Y, (int) wideCol39X, (int) row2Y);
            BlackBoardUtils.initTextTitle(context, kajimaWorkSite, rect2, textSize - 6.0F, canvas);
            Rect rect3 = new Rect(innerLeftInt, (int) row7Y, (int) col1X, (int) innerBottomByHeight);
            BlackBoardUtils.initTextTitle(context, kajimaConstructor, rect3, textSize - 4.0F, canvas);
            Rect rect4 = new Rect((int) col2X, (int) row7Y, (int) col3X, (int) innerBottomByHeight);
            BlackBoardUtils.initTextTitle(context, kajimaWitness, rect4, textSize, canvas);
        }
        if (bbType == 54200 || bbType == 54201) {
            // 行の区切り位置は黒板種別ごとに異なる
            int subjectBottom = bbType == 54200 ? (int) r15Row1Y : (int) r11Row1Y;
            int kousyuBottom = bbType == 54200 ? (int) r15Row2Y : (int) r11Row2Y;
            int placeBottom = bbType == 54200 ? (int) r15Row3Y : (int) r11Row3Y;
            int dateTop = bbType == 54200 ? (int) r15Row13Y : (int) r11Row9Y;
            int dateBottom = bbType == 54200 ? (int) r15Row14Y : (int) r11Row10Y;
            // 54200 starts the final row one pixel below the date row's bottom, while 54201 starts
            // exactly on it.
            int sekousyaTop = bbType == 54200 ? dateBottom + 1 : dateBottom;
            // Label cells start at the board edge x rather than innerLeft, and value cells run
            // from col1X to innerRight. The koujimei, kousyu and sekousya values are skipped when
            // null.
            Rect rect = new Rect(x, innerTopInt, (int) col1X, subjectBottom);
            BlackBoardUtils.initTextTitle(context, constructionSubject, rect, textSize, canvas);
            Rect rect1 = new Rect((int) col1X, innerTopInt, innerRightInt, subjectBottom);
            if (koujimei != null) {
                BlackBoardUtils.initTextOneLine(context, koujimei, rect1, textSize, canvas);
            }
            Rect rect2 = new Rect(x, subjectBottom, (int) col1X, kousyuBottom);
            BlackBoardUtils.initTextTitle(context, legacyKousyu, rect2, textSize, canvas);
            Rect rect3 = new Rect((int) col1X, subjectBottom, innerRightInt, kousyuBottom);
            if (kousyu != null) {
                BlackBoardUtils.initTextOneLine(context, kousyu, rect3, textSize, canvas);
            }
            Rect rect4 = new Rect(x, kousyuBottom, (int) col1X, placeBottom);
            BlackBoardUtils.initTextTitle(context, koujibasyoLabel, rect4, textSize, canvas);
            Rect rect5 = new Rect((int) col1X, kousyuBottom, innerRightInt, placeBottom);
            // Joins satsueikai and satsueikasyo with one space, skipping empty ones. Example:
            // ("2F", "") gives "2F" and ("2F", "east") gives "2F east". Two empty parts give an
            // empty string, which is still passed to initTextOneLine.
            String[] places = {satsueikai, satsueikasyo};
            StringBuilder placeBuilder = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                String value = places[i];
                if (!TextUtils.isEmpty(value)) {
                    if (!TextUtils.isEmpty(placeBuilder)) {
                        placeBuilder.append(" ");
                    }
                    placeBuilder.append(value);
                }
            }
            BlackBoardUtils.initTextOneLine(context, placeBuilder.toString(), rect5, textSize, canvas);
            Rect rect6 = new Rect(x, dateTop, (int) col1X, dateBottom);
            BlackBoardUtils.initTextTitle(context, constructionDate, rect6, textSize, canvas);
            Rect rect7 = new Rect(x, sekousyaTop, (int) col1X, innerBottomInt);
            BlackBoardUtils.initTextTitle(context, legacySekousya, rect7, textSize, canvas);
            Rect rect8 = new Rect((int) col1X, sekousyaTop, innerRightInt, innerBottomInt);
            if (sekousya != null) {
                BlackBoardUtils.initTextOneLine(context, sekousya, rect8, textSize, canvas);
            }
            // syubetsu and saibetsu are never null here. Their inner newlines are removed, and
            // each non-empty one is followed by a newline, so ("A\nB", "") gives "AB\n".
            String[] details = {syubetsu.replaceAll("\n", ""), saibetsu.replaceAll("\n", "")};
            StringBuilder detailBuilder = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                String value = details[i];
                if (value != null && !value.equals("")) {
                    detailBuilder.append(value).append("\n");
                }
            }
            // A null sekoukanrichi counts as "". articleText is therefore empty only when both
            // details are empty and sekoukanrichi is null or "".
            String articleText = detailBuilder + (sekoukanrichi == null ? "" : sekoukanrichi);
            // 54200は参考図の左端を枠線幅分だけずらす
            int bitmapLeft = bbType == 54200 ? x + whereinStrokeWidth : innerLeftInt;
            // Three cases. With both a diagram and text, the diagram goes left of col215X and the
            // text to its right, passing 2. With text only, the text spans the full width, passing
            // 4. With a diagram only, the diagram spans the full width, and with neither the body
            // stays empty.
            if (referenceDiagram != null && !articleText.isEmpty()) {
                Rect rect9 = new Rect(bitmapLeft, placeBottom, (int) col215X, dateTop);
                BlackBoardUtils.initBitmap(context, referenceDiagram, rect9, canvas, doublePadding);
                Rect rect10 = new Rect((int) col215X, placeBottom, innerRightInt, dateTop);
                BlackBoardUtils.initTextArticleOneLine(context, articleText, rect10, textSize, canvas, 2);
            } else if (referenceDiagram == null && !articleText.isEmpty()) {
                Rect rect9 = new Rect(innerLeftInt, placeBottom, innerRightInt, dateTop);
                BlackBoardUtils.initTextArticleOneLine(context, articleText, rect9, textSize, canvas, 4);
            } else if (referenceDiagram != null && articleText.isEmpty()) {
                Rect rect9 = new Rect(innerLeftInt, placeBottom, innerRightInt, dateTop);
                BlackBoardUtils.initBitmap(context, referenceDiagram, rect9, canvas, doublePadding);
            }
        }
        // 54400 labels reuse the place and sekousya captions. Its values are measured with
        // ALIGN_CENTER and, when they fit on one line, are centered on valueCenterX instead of
        // starting at textX.
        if (bbType == 54400) {
            BlackBoardUtils.drawTextWithFrame(koujibasyoLabel, canvas,
                    new StaticLayout(koujibasyoLabel, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, koujibasyoLabelX, frameLeft, row15Baseline,
                    _top + row2Y + row1Y + paddingF, false);
            BlackBoardUtils.drawTextWithFrame(legacySekousya, canvas,
                    new StaticLayout(legacySekousya, textPaint, valueWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    textPaint, bbType, textSize, valueWidth, rowHeightInt, legacySekousyaX, frameLeft, row75Baseline,
                    innerBottom + row7Y, false);
            if (koujimei != null) {
                // A koujimei that wraps is shrunk and drawn from textX, centered in row 1. Only
                // the one-line case uses koujimeiCenterX.
                if (new StaticLayout(koujimei, textPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false).getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(koujimei, fitPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(koujimei, fitPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(koujimei, textX, row05Y - (fitPaint.getFontMetrics().ascent + fontMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, (_top + row1Y + paddingF - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(koujimei, koujimeiCenterX, row05Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                }
            }
            if (sekousya != null) {
                if (new StaticLayout(sekousya, textPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(sekousya, sekousyaCenterX, row75Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(sekousya, textX, row75Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, (innerBottom + row7Y - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // koujibasyoText fills row 2 the same way and is drawn only when non-null.
            if (koujibasyoText != null) {
                if (new StaticLayout(koujibasyoText, textPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(koujibasyoText, koujibasyoTextX, row15Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(koujibasyoText, fitPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(koujibasyoText, fitPaint, valueWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(koujibasyoText, textX, row15Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, (row2Y + row1Y - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }

        // 工事名
        if (koujimei != null) {
            // This is the general title value for every code not handled above. It uses the same
            // shrink steps and is centered in row 1.
            if (bbType != 32200 && bbType != 29600 && bbType != 53601 && bbType != 53600 && bbType != 54400
                    && bbType != 54200 && bbType != 54201) {
                if (new StaticLayout(koujimei, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                    canvas.drawText(koujimei, textX, row05Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(koujimei, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(koujimei, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(koujimei, textX, row05Y - (fitPaint.getFontMetrics().ascent + fontMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, (_top + row1Y + paddingF - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }
        // 32200 title. Up to 20 characters it is sized by getFontSizeText, and empty text keeps
        // the current size. Longer text is split after character 20 with at most 20 more, so a
        // 45-character name shows characters 0 to 39. The size is set on textPaint itself and
        // stays for every later draw that uses that paint.
        if (blackboardInfo.getKoujimei() != null && bbType == 32200) {
            StaticLayout layout = new StaticLayout(koujimei, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            if (koujimei.length() <= 20) {
                if (koujimei.length() > 0) {
                    textPaint.setTextSize(BlackBoardUtils.getFontSizeText(layout.getWidth(), layout.getHeight(), koujimei));
                }
                canvas.drawText(koujimei, textX, row08Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                // 20文字ごとに2行へ分けて描画
                textPaint.setTextSize(BlackBoardUtils.getNewFontSize(layout.getWidth(),
                        "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7"));
                String secondLine = koujimei.substring(20).length() <= 20 ? koujimei.substring(20) : koujimei.substring(20, 40);
                StaticLayout twoLineLayout = new StaticLayout(koujimei.substring(0, 20) + "\n" + secondLine, textPaint, valueWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                canvas.save();
                // The two-line block's top is a third, not half, of innerTop + row2Y minus its
                // height.
                canvas.translate(textX, (_top + row2Y + paddingF - twoLineLayout.getHeight()) / 3.0F);
                twoLineLayout.draw(canvas);
                canvas.restore();
            }
        }

        // col2ValueWidth spans col1X to col2X less two paddings. Layouts 4 and 5 with a diagram
        // get the wider col1X to col3X span for the witness and sekousya values.
        int col2ValueWidth = (int) (col2X - col1X - doublePaddingF);
        int tachiaisyaWidth = (bbType == 4 || bbType == 5) && referenceDiagram != null ? (int) (col3X - col1X - doublePaddingF) : col2ValueWidth;

        // 立会者
        if (blackboardInfo.getTachiaisya() != null && bbType != 6 && bbType != 18500 && bbType != 32200 && bbType != 23100
                && bbType != 29600 && bbType != 46500 && bbType != 39000 && bbType != 53601 && bbType != 53600
                && bbType != 54400 && bbType != 14100 && bbType != 17600 && bbType != 54200 && bbType != 54201) {
            float tachiaisyaX = paddingF + col3X;
            if (bbType == 4 || bbType == 5) {
                tachiaisyaX = frameLeft;
            }
            float spacing;
            if (bbType == 10300) {
                spacing = 0.75F;
            } else {
                spacing = 1.0F;
            }
            if (new StaticLayout(tachiaisya, textPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, spacing, spacing, false).getLineCount() < 2) {
                Paint.FontMetrics metrics;
                if (bbType == 10300) {
                    metrics = smallFontMetrics;
                } else {
                    metrics = fontMetrics;
                }
                float baseline = (bbType == 10300 ? row725Y : row75Y) - (metrics.ascent + metrics.descent) / 2.0F;
                // Precedence reads as "(not 4 and not 5) or no diagram", so only 4 or 5 with a
                // diagram right-align the value to end at rightEdgeX.
                if (bbType != 4 && bbType != 5 || referenceDiagram == null) {
                    if (bbType == 10300) {
                        canvas.drawText(tachiaisya, tachiaisyaX, baseline, smallTextPaint);
                    } else {
                        canvas.drawText(tachiaisya, tachiaisyaX, baseline, textPaint);
                    }
                } else {
                    canvas.drawText(tachiaisya, rightEdgeX - textPaint.measureText(tachiaisya), baseline, textPaint);
                }
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                // Fitting starts at 45% of the base size for 10300, which is the half paint
                // reduced by 10%, and at 90% otherwise. Example: 48 gives 21.6 or 43.2.
                float fitSize = (bbType == 10300 ? 0.45F : 0.9F) * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(tachiaisya, fitPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, spacing, spacing, false);
                // 10300 allows only half a row, matching its half-height witness cell.
                int maxHeight = bbType == 10300 ? rowHeightInt / 2 : rowHeightInt;
                while (fitLayout.getHeight() > maxHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(tachiaisya, fitPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, spacing, spacing, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    float baseline = (bbType == 10300 ? row725Y : row75Y) - (fitMetrics.ascent + smallFontMetrics.descent) / 2.0F;
                    if (bbType != 4 && bbType != 5 || referenceDiagram == null) {
                        if (bbType == 10300) {
                            canvas.drawText(tachiaisya, tachiaisyaX, baseline, fitPaint);
                        } else {
                            canvas.drawText(tachiaisya, tachiaisyaX, baseline, fitPaint);
                        }
                    } else {
                        canvas.drawText(tachiaisya, rightEdgeX - fitPaint.measureText(tachiaisya), baseline, fitPaint);
                    }
                } else {
                    canvas.save();
                    if (bbType != 4 && bbType != 5 || referenceDiagram == null) {
                        if (bbType == 10300) {
                            canvas.translate(tachiaisyaX, (innerBottom + row65Y - fitLayout.getHeight()) / 2.0F);
                        } else {
                            canvas.translate(tachiaisyaX, (innerBottom + row7Y - fitLayout.getHeight()) / 2.0F);
                        }
                    } else {
                        // 4 and 5 with a diagram place the wrapped block one padding right of
                        // col2X.
                        canvas.translate(col2ValueX, (innerBottom + row7Y - fitLayout.getHeight()) / 2.0F);
                    }
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // 施工者
        if (sekousya != null) {
            if (bbType != 4 && bbType != 5 && bbType != 32200 && bbType != 23100 && bbType != 29600
                    && bbType != 46500 && bbType != 39000 && bbType != 53601 && bbType != 53600
                    && bbType != 54400 && bbType != 14100 && bbType != 17600 && bbType != 54200
                    && bbType != 54201) {
                int sekousyaLayoutWidth;
                if (bbType != 6 && bbType != 18500) {
                    sekousyaLayoutWidth = tachiaisyaWidth;
                } else {
                    sekousyaLayoutWidth = valueWidth;
                }
                if (new StaticLayout(sekousya, textPaint, sekousyaLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(sekousya, fitPaint, sekousyaLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeightInt) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(sekousya, fitPaint, sekousyaLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(sekousya, textX, row75Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(textX, (innerBottom + row7Y - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(sekousya, textX, row75Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
                }
            }
        }
        // 32200 resizes textPaint from the layout width and a 14-character reference string, then
        // draws at most the first 13 characters of sekousya.
        if (blackboardInfo.getSekousya() != null && bbType == 32200) {
            textPaint.setTextSize(BlackBoardUtils.getNewFontSize(new StaticLayout(sekousya, textPaint, valueWidth,
                            Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getWidth(),
                    "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7"));
            float baseline = row75Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
            if (sekousya.length() > 13) {
                canvas.drawText(sekousya.substring(0, 13), 0, 13, textX, baseline, textPaint);
            } else {
                canvas.drawText(sekousya, textX, baseline, textPaint);
            }
        }
        // 23100 puts sekousya at 6.5 rows and the witness value at 7.5 rows, matching its lines at
        // rows 6 and 7. A sekousya layout that stays multi-line is placed by the midpoint of row5Y
        // and innerBottom.
        if (sekousya != null && bbType == 23100) {
            if (new StaticLayout(sekousya, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                canvas.drawText(sekousya, textX, row65Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeightInt) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(sekousya, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(sekousya, textX, row65Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(textX, (innerBottom + row5Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        if (tachiaisya != null && bbType == 23100) {
            if (new StaticLayout(tachiaisya, textPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                canvas.drawText(tachiaisya, textX, row75Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(tachiaisya, fitPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeightInt) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(tachiaisya, fitPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(tachiaisya, textX, row75Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(textX, (innerBottom + row7Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // 説明文・黒板項目（10300）
        if (blackboardInfo.getSetsumeibun() != null && bbType == 10300) {
            // The 10300 description goes right of col3X in the lower half of the bottom row, with
            // its baseline at 7.75 rows. It uses the small paint and shrinks to fit half a row.
            float setsumeibunX = paddingF + col3X;
            if (new StaticLayout(setsumeibun, smallTextPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false).getLineCount() >= 2) {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(setsumeibun, fitPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                while (fitLayout.getHeight() > rowHeightInt / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(setsumeibun, fitPaint, tachiaisyaWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText(setsumeibun, setsumeibunX, row775Y - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            fitPaint);
                } else {
                    canvas.save();
                    // A description that stays multi-line is centered between 7.5 rows and
                    // innerBottom.
                    canvas.translate(setsumeibunX, (innerBottom + row75Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            } else {
                canvas.drawText(setsumeibun, setsumeibunX, row775Y - (smallFontMetrics.ascent + smallFontMetrics.descent) / 2.0F, smallTextPaint);
            }
        }
        if (bbType == 10300) {
            // The two database items sit at col25X in the two half rows at 7.25 and 7.75. Each
            // wraps to four ninths of tachiaisyaWidth in integer math; in the example that width
            // is 215, which gives 95.
            float itemX = paddingF + col25X;
            int itemWidth = tachiaisyaWidth * 4 / 9;
            // item1 takes the shrinking path at two lines or more.
            if (!(new StaticLayout(item1, smallTextPaint, itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false).getLineCount() < 2)) {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(item1, fitPaint, itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                while (fitLayout.getHeight() > rowHeightInt / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(item1, fitPaint, itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText(item1, itemX, row725Y - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            fitPaint);
                } else {
                    canvas.save();
                    // A wrapped item1 is centered between 6.5 rows and innerBottom, while a
                    // wrapped item2 below uses 7.5 rows and innerBottom.
                    canvas.translate(itemX, (innerBottom + row65Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            } else {
                canvas.drawText(item1, itemX, row725Y - (smallFontMetrics.ascent + smallFontMetrics.descent) / 2.0F, smallTextPaint);
            }
        }
        if (bbType == 10300) {
            float itemX = paddingF + col25X;
            int itemWidth = tachiaisyaWidth * 4 / 9;
            if (new StaticLayout(item2, smallTextPaint, itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false).getLineCount() < 2) {
                canvas.drawText(item2, itemX, row775Y - (smallFontMetrics.ascent + smallFontMetrics.descent) / 2.0F, smallTextPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(item2, fitPaint, itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                while (fitLayout.getHeight() > rowHeightInt / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(item2, fitPaint, itemWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText(item2, itemX, row775Y - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(itemX, (innerBottom + row75Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // 撮影箇所をスペース区切りで連結
        String[] locationParts = {satsueikai, xtoori, ytoori, satsueikasyo};
        StringBuilder locationBuilder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String part = locationParts[i];
            if (part != null && !part.equals("")) {
                locationBuilder.append(part).append(" ");
            }
        }
        String locationText;
        if (locationBuilder.length() != 0) {
            locationText = locationBuilder.substring(0, locationBuilder.length() - 1);
        } else {
            locationText = "";
        }
        String row2Text;
        // The row 2 value is the location for the listed codes and kousyu for 3, 4 and 5. All
        // other codes get null and draw nothing in this step.
        if (bbType == 1 || bbType == 10300 || bbType == 18500 || bbType == 23100 || bbType == 46500
                || bbType == 39000 || bbType == 14100 || bbType == 17600) {
            row2Text = locationText;
        } else if (bbType == 3 || bbType == 4 || bbType == 5) {
            row2Text = kousyu;
        } else {
            row2Text = null;
        }
        // Drawn at normal size for all codes but 10300. Layout 5 wraps to the narrow cell that
        // ends at wideCol28X.
        if (row2Text != null && bbType != 10300 && bbType != 54400) {
            if ((bbType == 5 ? new StaticLayout(row2Text, textPaint, wideCol11ValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                    : new StaticLayout(row2Text, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false))
                    .getLineCount() < 2) {
                canvas.drawText(row2Text, textX, row15Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout;
                if (bbType == 5) {
                    fitLayout = new StaticLayout(row2Text, fitPaint, wideCol11ValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                } else {
                    fitLayout = new StaticLayout(row2Text, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                while (fitLayout.getHeight() > rowHeightInt) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    if (bbType == 5) {
                        fitLayout = new StaticLayout(row2Text, fitPaint, wideCol11ValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                        // continue skips the valueWidth rebuild below, so layout 5 keeps its
                        // narrower wrap width on every pass.
                        continue;
                    }
                    fitLayout = new StaticLayout(row2Text, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(row2Text, textX, row15Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(textX, (row2Y + row1Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        if (row2Text != null && bbType == 10300) {
            // 10300 puts the location in the upper half of row 2 at 1.25 rows, with the small
            // paint. Its shrink limit is half a row.
            if (new StaticLayout(row2Text, smallTextPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false).getLineCount() < 2) {
                canvas.drawText(row2Text, textX, row125Y - (smallFontMetrics.ascent + smallFontMetrics.descent) / 2.0F, smallTextPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(row2Text, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                while (fitLayout.getHeight() > rowHeightInt / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(row2Text, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText(row2Text, textX, row125Y - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(textX, (row2Y + row05Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // locationText is never null, so only the code test matters. Layout 4 has an extra row:
        // the location goes in row 3 at 2.5 rows, and a wrapped layout is centered between row2Y
        // and row3Y.
        if (bbType == 4 && locationText != null) {
            if (new StaticLayout(locationText, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                canvas.drawText(locationText, textX, row25Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(locationText, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeightInt) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(locationText, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(locationText, textX, row25Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(textX, (row3Y + row2Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // 5 and 38300 write the location into the row 2 cell right of wideCol39X.
        if ((bbType == 5 || bbType == 38300) && locationText != null) {
            if (new StaticLayout(locationText, textPaint, wideCol39ValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                canvas.drawText(locationText, wideCol39ValueX, row15Y - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(locationText, fitPaint, wideCol39ValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeightInt) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(locationText, fitPaint, wideCol39ValueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(locationText, wideCol39ValueX, row15Y - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(wideCol39ValueX, (row2Y + row1Y - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // 記事欄・参考図の描画範囲
        float areaTop = row1Y;
        float areaBottom = row7Y;
        float areaBottomCandidate;
        if (bbType == 1 || bbType == 3 || bbType == 10300 || bbType == 18500 || bbType == 32200
                || bbType == 23100 || bbType == 29600 || bbType == 46500 || bbType == 39000 || bbType == 38300
                || bbType == 14100 || bbType == 17600) {
            areaBottomCandidate = areaBottom;
            areaTop = row2Y;
        } else if (bbType == 2 || bbType == 6) {
            areaBottomCandidate = areaBottom;
        } else if (bbType == 4) {
            areaTop = row3Y;
            areaBottomCandidate = innerBottom;
        } else if (bbType != 5) {
            areaTop = 0.0F;
            areaBottomCandidate = 0.0F;
        } else {
            areaTop = row2Y;
            areaBottomCandidate = innerBottom;
        }
        if (bbType == 54400) {
            areaTop = referenceDiagram != null ? row2Y : row3Y;
        } else {
            areaBottom = areaBottomCandidate;
        }

        // 参考図
        if (referenceDiagram != null && bbType != 32200 && bbType != 23100) {
            Paint bitmapPaint = new Paint();
            Bitmap diagram = blackboardInfo.getReferenceDiagram();
            float diagramLeftX;
            if (bbType == 29600) {
                diagramLeftX = textX;
            } else {
                diagramLeftX = frameLeft;
            }
            // A portrait bitmap, with height at least its width, first fills the area height minus
            // a padding at each end, centered on col1X. If that is wider than the available span,
            // it fits the span's width instead and is centered on the area's vertical middle.
            if (diagram.getHeight() >= diagram.getWidth()) {
                int top = (int) (areaTop + paddingF);
                int bottom = (int) (areaBottom - paddingF);
                int height = bottom - top;
                // Integer math: a 300 by 600 bitmap with height 400 gives 300 * 400 / 600 / 2 =
                // 100, so left and right are col1X minus and plus 100.
                int left = (int) (col1X - diagram.getWidth() * height / diagram.getHeight() / 2);
                int right = (int) (col1X + diagram.getWidth() * height / diagram.getHeight() / 2);
                if (bbType == 29600) {
                    // 29600 centers the bitmap on the midpoint of col1X and col2X instead.
                    int centerX = (int) ((col1X + col2X) / 2.0F);
                    left = centerX - diagram.getWidth() * height / diagram.getHeight() / 2;
                    right = centerX + diagram.getWidth() * height / diagram.getHeight() / 2;
                }
                float diagramRightX = col2X - paddingF;
                if (right - left <= diagramRightX - diagramLeftX) {
                    canvas.drawBitmap(diagram, new Rect(0, 0, diagram.getWidth(), diagram.getHeight()),
                            new Rect(left, top, right, bottom), bitmapPaint);
                } else {
                    int fitLeft = (int) diagramLeftX;
                    int fitRight = (int) diagramRightX;
                    float centerY = (areaTop + areaBottom) / 2.0F;
                    int width = fitRight - fitLeft;
                    int fitTop = (int) (centerY - diagram.getHeight() * width / diagram.getWidth() / 2);
                    int fitBottom = (int) (centerY + diagram.getHeight() * width / diagram.getWidth() / 2);
                    canvas.drawBitmap(diagram, new Rect(0, 0, diagram.getWidth(), diagram.getHeight()),
                            new Rect(fitLeft, fitTop, fitRight, fitBottom), bitmapPaint);
                }
            } else {
                // A landscape bitmap fits the width from diagramLeftX to col2X minus padding,
                // centered on the area's vertical middle. If the result is taller than the area,
                // it refits to the area height minus paddings, centered on col1X.
                int left = (int) diagramLeftX;
                int right = (int) (col2X - paddingF);
                float centerY = (areaTop + areaBottom) / 2.0F;
                int width = right - left;
                int top = (int) (centerY - diagram.getHeight() * width / diagram.getWidth() / 2);
                int bottom = (int) (centerY + diagram.getHeight() * width / diagram.getWidth() / 2);
                if (bottom - top <= areaBottom - areaTop) {
                    canvas.drawBitmap(diagram, new Rect(0, 0, diagram.getWidth(), diagram.getHeight()),
                            new Rect(left, top, right, bottom), bitmapPaint);
                } else {
                    int fitTop = (int) (areaTop + paddingF);
                    int fitBottom = (int) (areaBottom - paddingF);
                    int height = fitBottom - fitTop;
                    int fitLeft = (int) (col1X - diagram.getWidth() * height / diagram.getHeight() / 2);
                    int fitRight = (int) (col1X + diagram.getWidth() * height / diagram.getHeight() / 2);
                    canvas.drawBitmap(diagram, new Rect(0, 0, diagram.getWidth(), diagram.getHeight()),
                            new Rect(fitLeft, fitTop, fitRight, fitBottom), bitmapPaint);
                }
            }
        }

        // 記事欄に表示する項目
        ArrayList<String> list = new ArrayList<>();
        if (bbType == 1 || bbType == 10300 || bbType == 18500 || bbType == 23100 || bbType == 46500
                || bbType == 54400 || bbType == 14100 || bbType == 17600) {
            list.add(kousyu);
            list.add(syubetsu);
            list.add(saibetsu);
            list.add(sekoukanrichi);
        } else if (bbType == 2 || bbType == 6) {
            list.add(locationText);
            list.add(kousyu);
            list.add(syubetsu);
            list.add(saibetsu);
            list.add(sekoukanrichi);
        } else if (bbType == 3) {
            list.add(locationText);
            list.add(syubetsu);
            list.add(saibetsu);
            list.add(sekoukanrichi);
        } else if (bbType == 4 || bbType == 5 || bbType == 38300) {
            list.add(syubetsu);
            list.add(saibetsu);
            list.add(sekoukanrichi);
        } else if (bbType == 32200) {
            list.add(BlackBoardUtils.getTextBlackBoardAOI(locationText));
            list.add(BlackBoardUtils.getTextBlackBoardAOI(kousyu));
            list.add(BlackBoardUtils.getTextBlackBoardAOI(syubetsu));
            list.add(BlackBoardUtils.getTextBlackBoardAOI(saibetsu));
        } else if (bbType == 39000) {
            if (!TextUtils.isEmpty(kousyu)) {
                list.add(kousyu);
            }
            if (!TextUtils.isEmpty(syubetsu)) {
                list.add(syubetsu);
            }
            if (!TextUtils.isEmpty(saibetsu)) {
                list.add(saibetsu);
            }
            if (!TextUtils.isEmpty(sekoukanrichi)) {
                String[] lines;
                if (sekoukanrichi != null) {
                    lines = sekoukanrichi.split("\n");
                } else {
                    lines = new String[0];
                }
                for (String line : lines) {
                    if (!line.isEmpty()) {
                        list.add(line);
                    }
                }
            }
        } else if (bbType == 29600) {
            list.add(locationText);
            list.add(kousyu);
            list.add(syubetsu);
            list.add(sekoukanrichi);
        }
        // Joins the items with newlines and drops the final one. An empty result leaves
        // articleText null and skips the whole article step.
        StringBuilder articleBuilder = new StringBuilder();
        for (String item : list) {
            if (item != null && !item.isEmpty()) {
                articleBuilder.append(item).append("\n");
            }
        }
        String articleText;
        if (articleBuilder.length() != 0) {
            articleText = articleBuilder.substring(0, articleBuilder.length() - 1);
        } else {
            articleText = null;
        }
        if (articleText != null) {
            // articleWidth starts at the image width less three paddings, 960 - 30 = 930. 23100
            // and 29600 start at textX and subtract col1X. With a diagram the width halves less a
            // padding (930 / 2 - 10 = 455), and the text moves beside the picture at one padding
            // right of col2X.
            int articleWidth = (int) Math.floor(imageWidth - scaledPadding * 3);
            float baseArticleX = textX;
            if (bbType != 23100 && bbType != 29600) {
                baseArticleX = frameLeft;
            } else {
                articleWidth = (int) (articleWidth - col1X);
            }
            // This is the line limit for the unshrunk path. Unlisted codes, 46500 and 54400 among
            // them, get 0, so their text always goes through the shrink path.
            int maxLines;
            if (bbType == 1 || bbType == 3 || bbType == 10300 || bbType == 18500 || bbType == 38300
                    || bbType == 14100 || bbType == 17600) {
                maxLines = 7;
            } else if (bbType == 2 || bbType == 5) {
                maxLines = 8;
            } else if (bbType == 6) {
                maxLines = 8;
            } else if (bbType == 4 || bbType == 23100 || bbType == 29600) {
                maxLines = 6;
            } else if (bbType == 39000) {
                maxLines = 5;
            } else {
                maxLines = 0;
            }
            float articleX;
            if (referenceDiagram != null && bbType != 32200 && bbType != 23100) {
                articleWidth = articleWidth / 2 - scaledPadding;
                articleX = col2ValueX;
            } else {
                articleX = baseArticleX;
            }

            // 各項目の文字範囲
            int kousyuStart;
            // Character ranges of the first three items inside articleText, used only for the
            // per-item size spans of 39000. kousyu is never null, so its range starts at its first
            // occurrence. Each later start skips the newline only when that item is non-empty and
            // something precedes it. Example: "AB", "CDE", "" give ranges 0-2, 3-6 and 6-6.
            if (kousyu != null) {
                kousyuStart = articleText.indexOf(kousyu);
            } else {
                kousyuStart = 0;
            }
            int kousyuEnd;
            if (kousyu != null) {
                kousyuEnd = kousyuStart + kousyu.length();
            } else {
                kousyuEnd = 0;
            }
            int syubetsuStart;
            if (!TextUtils.isEmpty(syubetsu) && kousyuEnd != 0) {
                syubetsuStart = kousyuEnd + 1;
            } else {
                syubetsuStart = kousyuEnd;
            }
            int syubetsuEnd = syubetsuStart + syubetsu.length();
            int saibetsuStart;
            if (!TextUtils.isEmpty(saibetsu) && syubetsuEnd != 0) {
                saibetsuStart = syubetsuEnd + 1;
            } else {
                saibetsuStart = syubetsuEnd;
            }
            int saibetsuEnd = saibetsuStart + saibetsu.length();

            // Centered only for 54400 without a diagram; every other code is left aligned.
            Layout.Alignment alignment = referenceDiagram == null && bbType == 54400 ? Layout.Alignment.ALIGN_CENTER
                    : Layout.Alignment.ALIGN_NORMAL;
            StaticLayout articleLayout = new StaticLayout(articleText, textPaint, articleWidth, alignment, 1.0F, 1.0F, false);
            // baseFontSize comes from the full inner width and a 16-character reference string,
            // plus half a pixel.
            float baseFontSize = BlackBoardUtils.getNewFontSize((int) Math.floor(innerWidthInt),
                    "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7")
                    + 0.5F;
            StaticLayout drawLayout;
            // 39000 gives each item its own size span: baseFontSize when the item is shorter than
            // 16 characters and narrower than articleWidth, and 90% of textSize otherwise. The
            // loop walks the sekoukanrichi lines from saibetsuEnd, stepping over one newline
            // before each non-empty line. Example: after saibetsuEnd 6, the lines "X", "", "YZ"
            // get ranges 7-8, 8-8 and 9-11.
            if (bbType == 39000) {
                TextPaint spanPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                spanPaint.setTextSize(baseFontSize);
                spanPaint.setColor(Color.WHITE);
                SpannableString spannable = new SpannableString(articleText);
                int kousyuTextWidth = BlackBoardUtils.getWidthText(kousyu, baseFontSize);
                spannable.setSpan(new AbsoluteSizeSpan((int) (kousyu.length() < 16 && kousyuTextWidth < articleWidth ? baseFontSize : textSize * 0.9F)),
                        kousyuStart, kousyuEnd, 0);
                int syubetsuTextWidth = BlackBoardUtils.getWidthText(syubetsu, baseFontSize);
                spannable.setSpan(new AbsoluteSizeSpan((int) (syubetsu.length() < 16 && syubetsuTextWidth < articleWidth ? baseFontSize : textSize * 0.9F)),
                        syubetsuStart, syubetsuEnd, 0);
                int saibetsuTextWidth = BlackBoardUtils.getWidthText(saibetsu, baseFontSize);
                spannable.setSpan(new AbsoluteSizeSpan((int) (saibetsu.length() < 16 && saibetsuTextWidth < articleWidth ? baseFontSize : textSize * 0.9F)),
                        saibetsuStart, saibetsuEnd, 0);
                String[] lines = sekoukanrichi != null ? sekoukanrichi.split("\n") : new String[0];
                int position = saibetsuEnd;
                for (String line : lines) {
                    if (!line.isEmpty() && position != 0) {
                        position++;
                    }
                    int lineStart = position;
                    int lineEnd = lineStart + line.length();
                    int lineTextWidth = BlackBoardUtils.getWidthText(line, baseFontSize);
                    spannable.setSpan(new AbsoluteSizeSpan((int) (line.length() < 16 && lineTextWidth < articleWidth ? baseFontSize
                            : textSize * 0.9F)), lineStart, lineEnd, 0);
                    position = lineEnd;
                }
                drawLayout = new StaticLayout(spannable, spanPaint, articleWidth - scaledPadding, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F,
                        false);
            } else {
                drawLayout = articleLayout;
            }
            // 32200 ignores maxLines. It sizes a new paint from the layout width and an
            // 11-character reference, then centers the block between areaTop and one row above
            // areaBottom.
            if (bbType == 32200) {
                float fontSize = BlackBoardUtils.getNewFontSize(drawLayout.getWidth(),
                        "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7");
                TextPaint aoiPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                aoiPaint.setTextSize(fontSize);
                aoiPaint.setColor(Color.WHITE);
                StaticLayout aoiLayout = new StaticLayout(articleText, aoiPaint, articleWidth - scaledPadding, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                        1.0F, false);
                canvas.save();
                canvas.translate(articleX, (areaBottom - rowHeightInt + areaTop - aoiLayout.getHeight()) / 2.0F);
                aoiLayout.draw(canvas);
                canvas.restore();
            } else if (drawLayout.getLineCount() < maxLines) {
                canvas.save();
                if (bbType != 4 && bbType != 5 || referenceDiagram == null) {
                    canvas.translate(articleX, (areaBottom - rowHeightInt + areaTop - drawLayout.getHeight()) / 2.0F);
                } else {
                    canvas.translate(articleX, (areaBottom - rowHeightInt * 2 + areaTop - drawLayout.getHeight()) / 2.0F);
                }
                drawLayout.draw(canvas);
                canvas.restore();
            } else {
                // 行数が多い場合は文字を縮小して収める
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(articleText, fitPaint, articleWidth, alignment, 1.0F, 1.0F, false);
                // The height limit is the area less one row, or less two rows for 4 and 5 with a
                // diagram, and each pass shrinks the text by 10%.
                if (bbType != 4 && bbType != 5 || referenceDiagram == null) {
                    if (bbType == 39000) {
                        // Each 39000 item gets a size from a BlackBoardUtils helper for an equal
                        // share of the height. list holds at least one non-empty item whenever
                        // articleText is set, so the division never uses zero. fitPaint is first
                        // shrunk until the unspanned text fits, and the spanned text is then laid
                        // out with it, so spans override the paint size in their ranges.
                        float availableHeight = areaBottom - rowHeightInt - areaTop;
                        float itemHeight = availableHeight / list.size();
                        SpannableString spannable = new SpannableString(articleText);
                        float kousyuSize = BlackBoardUtils.getTextSizeBlackBoardNippon(kousyu, baseFontSize, articleWidth, itemHeight);
                        float syubetsuSize = BlackBoardUtils.getTextSizeBlackBoardNippon(syubetsu, baseFontSize, articleWidth, itemHeight);
                        float saibetsuSize = BlackBoardUtils.getTextSizeBlackBoardNippon(saibetsu, baseFontSize, articleWidth, itemHeight);
                        String[] lines = sekoukanrichi != null ? sekoukanrichi.split("\n") : new String[0];
                        int position = saibetsuEnd;
                        for (String line : lines) {
                            float lineSize = BlackBoardUtils.getTextSizeBlackBoardNippon(line, baseFontSize, articleWidth, itemHeight);
                            if (!line.isEmpty() && position != 0) {
                                position++;
                            }
                            int lineStart = position;
                            int lineEnd = line.length() + lineStart;
                            spannable.setSpan(new AbsoluteSizeSpan((int) lineSize), lineStart, lineEnd, 0);
                            position = lineEnd;
                        }
                        spannable.setSpan(new AbsoluteSizeSpan((int) kousyuSize), kousyuStart, kousyuEnd, 0);
                        spannable.setSpan(new AbsoluteSizeSpan((int) syubetsuSize), syubetsuStart, syubetsuEnd, 0);
                        spannable.setSpan(new AbsoluteSizeSpan((int) saibetsuSize), saibetsuStart, saibetsuEnd, 0);
                        for (StaticLayout shrinkLayout = fitLayout; shrinkLayout.getHeight() > availableHeight; shrinkLayout = new StaticLayout(articleText,
                                fitPaint, articleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)) {
                            fitSize *= 0.9F;
                            fitPaint.setTextSize(fitSize);
                        }
                        fitLayout = new StaticLayout(spannable, fitPaint, articleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                                1.0F, false);
                    } else {
                        while (fitLayout.getHeight() > areaBottom - rowHeightInt - areaTop) {
                            fitSize *= 0.9F;
                            fitPaint.setTextSize(fitSize);
                            fitLayout = new StaticLayout(articleText, fitPaint, articleWidth, alignment, 1.0F, 1.0F, false);
                        }
                    }
                } else {
                    while (fitLayout.getHeight() > areaBottom - rowHeightInt * 2 - areaTop) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(articleText, fitPaint, articleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                }
                canvas.save();
                if (bbType != 4 && bbType != 5 || referenceDiagram == null) {
                    if (bbType == 39000) {
                        // 39000 pins the block one padding below areaTop when no more than a row
                        // of slack remains. Otherwise it centers like the other codes.
                        float remaining = areaBottom - areaTop - fitLayout.getHeight();
                        float rowHeightF = rowHeightInt;
                        canvas.translate(articleX,
                                remaining - rowHeightF <= 0.0F ? areaTop + paddingF
                                        : (areaBottom - rowHeightF + areaTop - fitLayout.getHeight()) / 2.0F);
                    } else {
                        canvas.translate(articleX, (areaBottom - rowHeightInt + areaTop - fitLayout.getHeight()) / 2.0F);
                    }
                } else {
                    canvas.translate(articleX, (areaBottom - rowHeightInt * 2 + areaTop - fitLayout.getHeight()) / 2.0F);
                }
                fitLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Scales the bitmap into the box from (left, top) to (right, bottom), keeping its aspect
     * ratio, and centers it; note that right comes before left among the parameters. When the box
     * is nearer to square than the bitmap, the bitmap's long side fills the matching box side.
     * Otherwise the box's short side sets the scale, and the offsets then split the leftover space
     * evenly.
     */
    void drawDiagram(int top, int bottom, int right, int left, Bitmap bitmap, Canvas canvas) {
        Paint paint = new Paint();
        float width = right - left;
        float height = bottom - top;
        float endX;
        float endY;
        // Example: a 300 by 300 box has deviation 0 and a 200 by 400 bitmap has deviation 0.5, so
        // this branch runs and fills the height. endX is left + 0.5 * 300 = left + 150, and
        // offsetX is (300 - 150) / 2 = 75.
        if (Math.abs(1.0F - width / height) < Math.abs(1.0F - (float) bitmap.getWidth() / bitmap.getHeight())) {
            if (bitmap.getHeight() > bitmap.getWidth()) {
                endX = left + (float) bitmap.getWidth() / bitmap.getHeight() * height;
                endY = bottom;
            } else {
                endX = right;
                endY = top + (float) bitmap.getHeight() / bitmap.getWidth() * width;
            }
        } else {
            // 短い辺に合わせて縮尺を決める
            boolean fitHeight;
            float shortSide;
            if (width > height) {
                fitHeight = true;
                shortSide = height;
            } else {
                fitHeight = false;
                shortSide = width;
            }
            float startY;
            if (bitmap.getHeight() > bitmap.getWidth()) {
                if (fitHeight) {
                    endX = left + (float) bitmap.getWidth() / bitmap.getHeight() * shortSide;
                    startY = top;
                } else {
                    // When the box is no wider than it is tall, the bitmap width fills the box
                    // width and shortSide becomes the scaled height. Example: a 200-wide box and a
                    // bitmap twice as tall as wide give a height of 400.
                    endX = left + shortSide;
                    startY = top;
                    shortSide *= (float) bitmap.getHeight() / bitmap.getWidth();
                }
            } else if (fitHeight) {
                endX = left + (float) bitmap.getWidth() / bitmap.getHeight() * shortSide;
                startY = top;
            } else {
                endX = left + shortSide;
                startY = top;
                shortSide *= (float) bitmap.getHeight() / bitmap.getWidth();
            }
            endY = shortSide + startY;
        }
        float topF = top;
        float leftF = left;
        // Each offset is half the unused width or height. If the scaled image is larger than the
        // box, the offsets are negative and the image extends equally past both sides.
        float offsetY = (height - (endY - topF)) / 2.0F;
        float offsetX = (width - (endX - leftF)) / 2.0F;
        canvas.drawBitmap(bitmap, null, new Rect((int) (leftF + offsetX), (int) (topF + offsetY), (int) (endX + offsetX), (int) (endY + offsetY)),
                paint);
    }
}
