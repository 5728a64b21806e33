/*
 * Draws a chalkboard-style sheet onto a Canvas: a colored background, a white ruled grid, then
 * labels, values, an optional reference picture and a multi-line article block. The numeric type
 * code of the BlackboardItem picks the layout. onDraw calls draw_function with the application's
 * minimum board size at the origin, and other code can call draw_function with any canvas, size
 * and origin. Text comes from the BlackboardItem and the HistoryVariableEntity given to the
 * four-argument constructor; the entity's kn, x and y values win over the item's when they are
 * non-null. Each draw runs in order: rules, titles, values shrunk to fit their cells, picture,
 * article, all reading one shared set of coordinates computed at its start.
 */
package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.util.AttributeSet;
import android.view.View;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.AutoResizeTextView;
import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardRefManager;
import com.syravik.gs.photoruction_android.item.BlackboardItem;
import com.syravik.gs.photoruction_android.model.HistoryVariableEntity;
import com.syravik.gs.photoruction_android.utils.BlackBoardUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class StaticBlackBoardView extends View {

    /**
     * Set only by the four-argument constructor. draw_function reads it for every string resource,
     * the files directory and the application object, so a view built through the two inflation
     * constructors has no context to draw with.
     */
    private Context context;

    /**
     * Reference picture. setBitmap stores a caller's image here, but every draw_function call
     * first overwrites it with getBitmap's result. Later stages then test this field for null to
     * choose between picture and text-only layouts.
     */
    private Bitmap bitmap;

    /**
     * Per-use values: the date switch, builder, photographer, and optional kn, x and y values that
     * replace the item's own when set.
     */
    private HistoryVariableEntity variableEntity;

    /**
     * Holds the layout type and most of the text shown. Its type is copied into bbType once in the
     * constructor, so a later change to the item's type is not seen by draw_function.
     */
    private BlackboardItem blackBoardItem;

    /**
     * Inset in pixels. The outer frame sits padding in from the board edge, rules are padding/2
     * thick, and most value positions add one or two paddings to a column line.
     */
    private int padding;

    /**
     * Plain holder; nothing in this class reads it apart from getPosition.
     */
    private Integer position;

    /**
     * Layout code copied from the item. Every branch in draw_function compares it against fixed
     * numbers such as 1 to 6, 10300 or 54400; a code matched by no branch gets the fallback color
     * and only the rules and texts whose conditions are written as exclusions.
     */
    private int bbType;

    /**
     * Inflation constructor with a style attribute. It sets none of the fields that draw_function
     * needs, so drawing needs the four-argument constructor.
     */
    public StaticBlackBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflation constructor without a style; like the one above it leaves context, item and entity
     * unset.
     */
    public StaticBlackBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The constructor that makes the view drawable. It keeps the context, padding, item and
     * entity, and reads the item's type once; blackBoardItem must be non-null here or getType
     * throws.
     */
    public StaticBlackBoardView(Context context, int padding, BlackboardItem blackBoardItem, HistoryVariableEntity variableEntity) {
        super(context);
        this.context = context;
        this.padding = padding;
        this.blackBoardItem = blackBoardItem;
        this.variableEntity = variableEntity;
        bbType = blackBoardItem.getType();
    }

    /**
     * Draws at (0, 0) using the application's stored minimum width and height, not the view's
     * measured size, so the board keeps one size whatever the layout gives the view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The application object must be a PhotoructionApplication or the cast throws a
        // ClassCastException on every draw.
        PhotoructionApplication photoructionApplication = (PhotoructionApplication)context.getApplicationContext();
        draw_function(canvas, photoructionApplication.getBbMinWidth(), photoructionApplication.getBbMinHeight(), 0, 0);
    }

    /**
     * Returns whatever setPosition last stored, or null if it was never called.
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * Stores a caller-chosen index; it does not trigger a redraw.
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Picks the reference picture. When the item has no reference file name, it builds a path in
     * the app's files directory from the item id and decodes it, swapping in the thumbnail for
     * files of 250000 bytes or more (a 300000-byte file loads the thumbnail, a 200000-byte file
     * loads itself). When the item has a reference file name it returns the field set through
     * setBitmap.
     */
    private Bitmap getBitmap() {
        File file;
        if (blackBoardItem.getRefFileName() == null) {
            // File.length() returns 0 for a missing file, so a missing main file is never swapped
            // for its thumbnail; decodeFile then cannot read the path and returns null, which
            // later counts as no picture.
            file = new File(context.getFilesDir().getPath() + "/" + BlackboardRefManager.generateRefFileName(context, blackBoardItem.getId()));
            // Large reference images are replaced by their thumbnail
            if (250000L <= file.length())
                file = new File(context.getFilesDir().getPath() + "/" +
                        BlackboardRefManager.generateThumbnailFileName(context, blackBoardItem.getId()));
            // Decodes a fresh Bitmap from disk on every call, and draw_function calls this on
            // every draw, so nothing is cached between frames.
            return BitmapFactory.decodeFile(file.getPath());
        } else {
            return bitmap;
        }
    }

    /**
     * Takes effect only for items that have a reference file name, because getBitmap returns this
     * field only in that case. invalidate schedules onDraw so the new image shows.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * Paints the board inside the rectangle from (left, top) with the given width and height. It
     * computes all rows, columns and text sizes as fractions of that box, so the same layout
     * scales to any size. Drawing order matters: rules first, then titles, values, picture and
     * article, with later text painted over earlier lines. It also refreshes the bitmap field
     * through getBitmap and, for type 32200, changes the text size of the shared textPaint partway
     * through.
     */
    public void draw_function(Canvas canvas, int width, int height, int left, int top) {
        Paint paintRect = new Paint();
        // Background color by type: 23100, the group 53600, 53601 and 54400, and the pair 54200
        // and 54201 each get their own green shade; every other code falls back to the dark
        // rgb(50, 47, 42).
        if (bbType == 23100) {
            paintRect.setColor(Color.rgb(11,100,41));
        } else if (bbType == 53600 || bbType == 53601 || bbType == 54400) {
            paintRect.setColor(Color.rgb(39, 77, 71));
        } else if (bbType == 54200 || bbType == 54201) {
            paintRect.setColor(Color.rgb(12, 123, 70));
        } else {
            paintRect.setColor(Color.rgb(50, 47, 42));
        }
        // Absolute right and bottom of the board; the frame and cells below are measured inward
        // from these.
        int right = left + width;
        int bottom = top + height;
        canvas.drawRect(left, top, right, bottom, paintRect);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Rules are half the padding thick; the square cap extends each line end by half the
        // stroke width so frame corners meet without gaps.
        paint.setStrokeWidth(padding / 2f);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        // Label texts are read from resources on every draw, so a locale change shows up on the
        // next frame without rebuilding the view.
        String txKoujimei = context.getString(R.string.bb_item_koujimei);
        String txKoujibasyo = context.getString(R.string.bb_item_koujibasyo);
        String txTachiaisya = context.getString(R.string.bb_item_tachiaisya);
        String txPlace = context.getString(R.string.bb_item_place);
        String txShootingDate = context.getString(R.string.bb_item_shooting_date);
        String txConstructor = context.getString(R.string.bb_item_constructor);
        String txWitness = context.getString(R.string.bb_item_witness);
        String txPhotographer = context.getString(R.string.bb_item_photographer);
        String txConstructionCompany = context.getString(R.string.bb_item_construction_company);
        String txShootingShadow = context.getString(R.string.bb_item_shooting_shadow);
        String txTarget = context.getString(R.string.bb_item_target);
        String txDate = context.getString(R.string.bb_item_date);
        String txSurveySubject = context.getString(R.string.bb_item_survey_subject);
        String txOrderingParty = context.getString(R.string.ordering_party);
        String txContractor = context.getString(R.string.contractor);
        String txWorkContent = context.getString(R.string.bb_item_work_content);
        String txMr = context.getString(R.string.bb_item_mr);
        String txWorkType = context.getString(R.string.bb_item_work_type);
        String txPosition = context.getString(R.string.bb_item_position);
        String txDesignDimension = context.getString(R.string.bb_item_design_dimension);
        String txMeasuredDimension = context.getString(R.string.bb_item_measured_dimension);
        String txBeganFigure = context.getString(R.string.bb_item_beganFigure);
        String txConstructionItems = context.getString(R.string.bb_item_construction_items);
        String txShootingsTarget = context.getString(R.string.bb_item_shootings_target);
        String txShootingsDate = context.getString(R.string.bb_item_shootings_date);
        String txShootingsSize1 = context.getString(R.string.bb_item_shootings_size_1);
        String txShootingsSize2 = context.getString(R.string.bb_item_shootings_size_2);
        String txNameBb = context.getString(R.string.bb_item_name_bb);

        String txKajimaProjectName = context.getString(R.string.bb_item_kajima_project_name);
        String txKajimaConstructionType = context.getString(R.string.bb_item_kajima_construction_type);
        String txKajimaConstructor = context.getString(R.string.bb_item_kajima_constructor);
        String txKajimaWitness = context.getString(R.string.bb_item_kajima_witness);
        String txKajimaWorkSite = context.getString(R.string.bb_item_kajima_work_site);
        String txConstructionSubject = context.getString(R.string.bb_item_construction_subject);
        String txConstructionDate = context.getString(R.string.bb_item_construction_date);

        Calendar  calendar = Calendar.getInstance();

        // Date text: empty when the entity's date switch is off. Types 10300 and 18500 build year,
        // month and day with resource labels between them; 32200 and 54400 use their own Const
        // patterns with a Japanese locale; 53600 stays empty even when on; every other type uses
        // the %1$tF form, year-month-day with hyphens.
        String valueDate;
        if (variableEntity.isDateOn()) {
            if (bbType == 10300 || bbType == 18500) {
                // Calendar.MONTH is zero-based, hence the +1 (the fourth month gives 3 + 1 = 4).
                // The day label is added only when the resource is not a single hyphen, so a
                // translation can drop it by setting "-".
                valueDate = calendar.get(Calendar.YEAR) + " " + context.getString(R.string.bb_item_year) + " " + (calendar.get(Calendar.MONTH) + 1) + context.getString(R.string.bb_item_month) + " " + calendar.get(Calendar.DATE) + ("-".equals(txDate) ? "" : txDate);
            } else if (bbType == 32200) {
                SimpleDateFormat format = new SimpleDateFormat(Const.DATE_FORMAT_AOI_TECH, Locale.JAPAN);
                valueDate = format.format(Calendar.getInstance().getTime());
            } else if (bbType == 53600) {
                valueDate = "";
            } else if (bbType == 54400) {
                SimpleDateFormat format = new SimpleDateFormat(Const.DATE_FORMAT_KYOSHIN, Locale.JAPAN);
                valueDate = format.format(Calendar.getInstance().getTime());
            } else {
                valueDate = String.format("%1$tF", Calendar.getInstance());
            }
        } else {
            valueDate = "";
        }

        String txSekousya = context.getString(R.string.bb_item_sekousya);
        String txKousyu = context.getString(R.string.bb_item_kousyu);
        String txSokuten = context.getString(R.string.bb_item_sokuten);
        String txBusinessName = context.getString(R.string.bb_item_business_name);
        String txLocation = context.getString(R.string.bb_item_location);
        String txBbContractor = context.getString(R.string.bb_item_contractor);

        // kt, kc and ks become empty strings when null. Later code calls length(), replaceAll and
        // width measures on them without null checks, which relies on this.
        String ktValue = blackBoardItem.getKtValue() == null ? "" : blackBoardItem.getKtValue();
        String kcValue = blackBoardItem.getKcValue() == null ? "" : blackBoardItem.getKcValue();
        String ksValue = blackBoardItem.getKsValue() == null ? "" : blackBoardItem.getKsValue();
        // kouji, floor and pp values keep null; every use below checks for null or empty first.
        String koujiValue = blackBoardItem.getKoujiValue();
        String builder = variableEntity.getBuilder();
        String photographer = variableEntity.getPhotographer();
        // The entity's kn, x and y values take priority over the item's; the item's value is used
        // only when the entity's is null, not when it is empty.
        String knValue = variableEntity.getKnValue() != null ? variableEntity.getKnValue() : blackBoardItem.getKnValue();
        String floorValue = blackBoardItem.getFloorValue();
        String xValue = variableEntity.getxValue() != null ? variableEntity.getxValue() : blackBoardItem.getxValue();
        String yValue = variableEntity.getyValue() != null ? variableEntity.getyValue() : blackBoardItem.getyValue();
        String ppValue = blackBoardItem.getPpValue();
        // Refreshes the shared bitmap field before any layout choice, because the date row, value
        // widths, picture area and article width all branch on whether a picture exists.
        bitmap = getBitmap();

        // Two fixed keys are looked up through RealmConfigurationUtils; the results, bbItem1 and
        // bbItem2, are drawn only by the 10300 layout.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(context);
        String bbItem1 = realmConfigurationUtils.getProjectName("黒板項目１");
        String bbItem2 = realmConfigurationUtils.getProjectName("黒板項目２");

        // Combined place text built by BlackBoardUtils from floor, x, y and pp values; only the
        // 54400 layout draws it.
        String textKoujibasyo = BlackBoardUtils.getTextKoujibasyo(
                floorValue
                , xValue
                , yValue
                , ppValue
        );

        // Inner box inside the padding. With width 800, height 600, left and top 0 and padding 10,
        // this gives innerLeft 10, innerWidth 780, innerHeight 580 and right and bottom edges 790
        // and 590; later examples reuse these numbers.
        int innerLeft = left + padding;
        int innerTop = top + padding;
        int innerWidth = width - padding * 2;
        int innerHeight = height - padding * 2;
        int innerRightEdge = right - padding;
        int innerBottomEdge = bottom - padding;

        // X positions in quarters of the inner width
        float quarterWidth = innerWidth / 4f;
        // Column lines at whole quarters; with the numbers above colQ1 is 205, colQ2 400 and colQ3
        // 595. The fractional quarters (2.1, 2.15, 2.25, 2.5) mark positions inside the third
        // quarter used by a few layouts.
        float colQ1 = innerLeft + quarterWidth;
        float colQ2 = innerLeft + quarterWidth * 2f;
        float colQ3 = innerLeft + quarterWidth * 3f;
        float colQ2_1 = innerLeft + quarterWidth * 2.1f;
        float colQ2_15 = innerLeft + quarterWidth * 2.15f;
        float colQ2_25 = innerLeft + quarterWidth * 2.25f;
        float colQ2_5 = innerLeft + quarterWidth * 2.5f;
        // Center line for left-column titles: half a quarter in, that is midway between the frame
        // and colQ1 (107.5 in the example).
        float titleCenterX = innerLeft + quarterWidth * 0.5f;
        // Type 5 splits its first column at colX1_1 (0.2 of the inner width) instead of colQ1, so
        // its titles center at 0.1 of the width, again midway between the frame and its column
        // line.
        if (bbType == 5) {
            titleCenterX = innerLeft + innerWidth / 5.5f * 0.55f;
        }

        // X positions in units of 1/5.5 of the inner width
        float colX1_1 = innerLeft + innerWidth / 5.5f * 1.1f;
        // The 1/5.5 grid serves the type 5 and 38300 layouts; colX2_8 and colX3_9 bound the middle
        // cell of their second row.
        float colX2_8 = innerLeft + innerWidth / 5.5f * 2.8f;
        float colX3_35 = innerLeft + innerWidth / 5.5f * 3.35f;
        float colX3_9 = innerLeft + innerWidth / 5.5f * 3.9f;

        // Divisions here are fractions of the width, not multiples: 1/1.5 is two thirds in (530 in
        // the example) and 1/1.87 a little past half (about 427), used by the 53600 and 53601
        // layouts.
        float col1_5 = innerLeft + innerWidth / 1.5f;
        float col1_85 = innerLeft + innerWidth / 1.85f;
        float col1_87 = innerLeft + innerWidth / 1.87f;
        float col8_1 = innerLeft + innerWidth / 8f;
        float col35_1 = innerLeft + innerWidth / 35f;
        float col50_1 = innerLeft + innerWidth / 50f;
        float innerRight = innerLeft + innerWidth;

        // Y positions in eighths of the inner height
        float eighth = innerHeight / 8f;
        // Row lines at eighths of the inner height; with innerHeight 580 one eighth is 72.5, so
        // row8_1 is 82.5, row8_2 155 and row8_7 517.5. Half-eighth values such as 0.5, 1.5 and 7.5
        // are the vertical centers used for one-line text.
        float row8_0_5 = innerTop + eighth * 0.5f;
        float row8_0_8 = innerTop + eighth * 0.8f;
        float row8_1 = innerTop + eighth;
        float row8_1_25 = innerTop + eighth * 1.25f;
        float row8_1_5 = innerTop + eighth * 1.5f;
        float row8_1_75 = innerTop + eighth * 1.75f;
        float row8_2 = innerTop + eighth * 2f;
        float row8_2_5 = innerTop + eighth * 2.5f;
        float row8_3 = innerTop + eighth * 3f;
        float row8_3_5 = innerTop + eighth * 3.5f;
        float row8_4_5 = innerTop + eighth * 4.5f;
        float row8_5 = innerTop + eighth * 5f;
        float row8_6 = innerTop + eighth * 6f;
        float row8_6_5 = innerTop + eighth * 6.5f;
        float row8_7 = innerTop + eighth * 7f;
        float row8_7_25 = innerTop + eighth * 7.25f;
        float row8_7_5 = innerTop + eighth * 7.5f;
        float row8_7_75 = innerTop + eighth * 7.75f;
        // && binds tighter than ||: the date sits at 7.5 eighths for types 4 and 5 without a
        // picture, and always for 23100; everything else puts it at 6.6 eighths.
        float dateRowY = (bbType == 4 || bbType == 5) && bitmap == null || bbType == 23100
                ? innerTop + eighth * 7.5f : innerTop + eighth * 6.6f;
        float innerBottom = innerTop + innerHeight;

        // Y positions in sevenths of the inner height
        float seventh = innerHeight / 7f;
        // Seventh rows serve the 53600 and 53601 layouts; with innerHeight 580 one seventh is
        // about 82.86, so row7_1 is about 92.9.
        float row7_1 = innerTop + seventh;
        float row7_1_4 = innerTop + seventh * 1.4f;
        float row7_1_6 = innerTop + seventh * 1.6f;
        float row7_1_65 = innerTop + seventh * 1.65f;
        float row7_2 = innerTop + seventh * 2f;
        float row7_2_6 = innerTop + seventh * 2.6f;
        float row7_2_7 = innerTop + seventh * 2.7f;
        float row7_3 = innerTop + seventh * 3f;
        float row7_3_6 = innerTop + seventh * 3.6f;
        float row7_4 = innerTop + seventh * 4f;
        float row7_4_5 = innerTop + seventh * 4.5f;
        float row7_4_6 = innerTop + seventh * 4.6f;
        float row7_5 = innerTop + seventh * 5f;
        float row7_5_15 = innerTop + seventh * 5.15f;
        float row7_5_5 = innerTop + seventh * 5.5f;
        float row7_6 = innerTop + seventh * 6f;
        float row7_6_5 = innerTop + seventh * 6.5f;
        float row7_6_8 = innerTop + seventh * 6.8f;
        float row7_7 = innerTop + seventh * 7f;
        // Fixed 20 pixels above the inner bottom, independent of board size; used as the name text
        // position in the 53601 layout.
        float nameBottomY = innerTop + innerHeight - 20;

        // Y positions in elevenths and fifteenths of the inner height
        float row11_1 = innerTop + innerHeight / 11f;
        // Eleventh rows are the grid of type 54201: three header rows, then rows 9 and 10 starting
        // the footer.
        float row11_2 = innerTop + innerHeight / 11f * 2f;
        float row11_3 = innerTop + innerHeight / 11f * 3f;
        float row11_9 = innerTop + innerHeight / 11f * 9f;
        float row11_10 = innerTop + innerHeight / 11f * 10f;
        // Fifteenth rows are the grid of type 54200, the same plan as 54201 with shorter header
        // and footer rows.
        float row15_1 = innerTop + innerHeight / 15f;
        float row15_2 = innerTop + innerHeight / 15f * 2f;
        float row15_3 = innerTop + innerHeight / 15f * 3f;
        float row15_13 = innerTop + innerHeight / 15f * 13f;
        float row15_14 = innerTop + innerHeight / 15f * 14f;

        // innerHeight / 8 is integer division before the float multiply: 580 / 8 gives 72, times
        // 0.05 is 3.6, so smallTopY is (int) 13.6 = 13 in the example.
        int smallTopY = (int) (innerTop + innerHeight / 8 * 0.05f);
        // Picture box for 53600: from 1/1.7 to 1/1.05 of the width and from 1/4.5 to 1/1.5 of the
        // height, inside its right column.
        int pictureLeft = (int) (innerLeft + innerWidth / 1.7f);
        int pictureRight = (int) (innerLeft + innerWidth / 1.05f);
        int pictureTop = (int) (innerTop + innerHeight / 4.5f);
        int pictureBottom = (int) (innerTop + innerHeight / 1.5f);
        // Picture box for 53601, in the lower left between 1/5.4 and 1/2 of the width and from
        // half height to 1/1.075 of it.
        int shootingPictureLeft = (int) (innerLeft + innerWidth / 5.4f);
        int shootingPictureRight = (int) (innerLeft + innerWidth / 2f);
        int shootingPictureTop = (int) (innerTop + innerHeight / 2f);
        int shootingPictureBottom = (int) (innerTop + innerHeight / 1.075f);
        // Widths for wrapping values in the sevenths layouts, as fractions of the span right of
        // colQ1: in the example 800 - 205 - 20 = 575, giving 209, 352 and 179 after truncation.
        int valueWidth2_75 = (int) ((right - colQ1 - padding * 2) / 2.75f);
        int valueWidth1_63 = (int) ((right - colQ1 - padding * 2) / 1.63f);
        int valueWidth3_2 = (int) ((right - colQ1 - padding * 2) / 3.2f);

        // Outer frame
        canvas.drawLine(innerLeft, innerTop, innerRightEdge, innerTop, paint);
        // The frame lines use the inner box edges; with padding 10 the frame runs from 10 to 790
        // across.
        canvas.drawLine(innerLeft, innerTop, innerLeft, innerBottomEdge, paint);
        canvas.drawLine(innerLeft, innerBottomEdge, innerRightEdge, innerBottomEdge, paint);
        canvas.drawLine(innerRightEdge, innerTop, innerRightEdge, innerBottomEdge, paint);

        // Horizontal rules
        if (bbType != 32200 && bbType != 53601 && bbType != 53600 && bbType != 54200 && bbType != 54201) {
            // First-row rule for every type except 32200, 53600, 53601, 54200 and 54201, which
            // draw their own grids.
            canvas.drawLine(innerLeft, row8_1, innerRightEdge, row8_1, paint);
        }
        // Second-row rule; types 2, 6 and 10300 are also left out here, and 10300 draws its own at
        // 1.5 and 2 eighths further down.
        if (bbType != 2 && bbType != 6 && bbType != 10300 && bbType != 32200 && bbType != 53601 && bbType != 53600
                && bbType != 54200 && bbType != 54201) {
            canvas.drawLine(innerLeft, row8_2, innerRightEdge, row8_2, paint);
        }
        if (bbType == 1 || bbType == 2 || bbType == 3 || bbType == 6 || bbType == 18500 || bbType == 32200) {
            // Bottom-band rule at 7 eighths for the types listed; the 23100, 29600 and similar
            // groups draw the same line in their own blocks.
            canvas.drawLine(innerLeft, row8_7, innerRightEdge, row8_7, paint);
        }
        if (bbType == 4) {
            // Type 4 adds a third header row, ending at 3 eighths, which its picture area later
            // uses as its top.
            canvas.drawLine(innerLeft, row8_3, innerRightEdge, row8_3, paint);
        }
        if (bbType == 10300) {
            // Type 10300 splits its header at 1.5 eighths into two small-text rows and also splits
            // the bottom band at 7.5 eighths, starting that short rule right of the left edge.
            canvas.drawLine(innerLeft, row8_1_5, innerRightEdge, row8_1_5, paint);
            canvas.drawLine(innerLeft, row8_2, innerRightEdge, row8_2, paint);
            canvas.drawLine(innerLeft, row8_7, innerRightEdge, row8_7, paint);
            canvas.drawLine(innerLeft + (left + quarterWidth * 2.5f), row8_7_5, innerRightEdge, row8_7_5, paint);
        }
        if (bbType == 32200) {
            canvas.drawLine(innerLeft, row8_1_5, innerRightEdge, row8_1_5, paint);
        }
        if (bbType == 23100) {
            // Type 23100 has a two-row footer at 6 and 7 eighths, with a full-height rule at colQ1
            // drawn later.
            canvas.drawLine(innerLeft, row8_6, innerRightEdge, row8_6, paint);
            canvas.drawLine(innerLeft, row8_7, innerRightEdge, row8_7, paint);
        }
        if (bbType == 29600) {
            // Type 29600 runs the colQ1 column rule down the whole board.
            canvas.drawLine(innerLeft, row8_7, innerRightEdge, row8_7, paint);
            canvas.drawLine(colQ1, innerTop, colQ1, innerBottomEdge, paint);
        }
        if (bbType == 46500 || bbType == 39000 || bbType == 54400) {
            // These three types split off a left title column only in the two header rows and the
            // bottom band, leaving the middle free for picture and article.
            canvas.drawLine(innerLeft, row8_7, innerRightEdge, row8_7, paint);
            canvas.drawLine(colQ1, innerTop, colQ1, row8_2, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
        }
        if (bbType == 38300) {
            // Type 38300 divides the bottom band into four quarter cells and the second row into
            // three cells at colX2_8 and colX3_9.
            canvas.drawLine(innerLeft, row8_7, innerRightEdge, row8_7, paint);
            canvas.drawLine(colQ1, innerTop, colQ1, row8_2, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
            canvas.drawLine(colQ1, innerTop, colQ1, row8_2, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
            canvas.drawLine(colQ2, row8_7, colQ2, innerBottomEdge, paint);
            canvas.drawLine(colQ3, row8_7, colQ3, innerBottomEdge, paint);
            canvas.drawLine(colX2_8, row8_1, colX2_8, row8_2, paint);
            canvas.drawLine(colX3_9, row8_1, colX3_9, row8_2, paint);
        }
        if (bbType == 14100 || bbType == 17600) {
            // Same frame as the 46500 group above: title column in header and bottom band only.
            canvas.drawLine(innerLeft, row8_7, innerRightEdge, row8_7, paint);
            canvas.drawLine(colQ1, innerTop, colQ1, row8_2, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
        }
        if (bbType == 53600) {
            // Type 53600 grid in sevenths: a full-width header row, then rows 2 to 6 ruled only as
            // far as col1_87, leaving the right column open for its picture or text.
            canvas.drawLine(innerLeft, row7_1, innerRightEdge, row7_1, paint);
            canvas.drawLine(innerLeft, row7_2, col1_87, row7_2, paint);
            canvas.drawLine(innerLeft, row7_3, col1_87, row7_3, paint);
            canvas.drawLine(innerLeft, row7_4, col1_87, row7_4, paint);
            canvas.drawLine(innerLeft, row7_5, col1_87, row7_5, paint);
            canvas.drawLine(innerLeft, row7_6, col1_87, row7_6, paint);
        }
        if (bbType == 53601) {
            // Type 53601: two full-width rows, a third row ruled only to colQ2, a long rule at
            // col8_1 from row 3 down, and short column rules inside the first rows.
            canvas.drawLine(innerLeft, row7_1, innerRightEdge, row7_1, paint);
            canvas.drawLine(innerLeft, row7_2, innerRightEdge, row7_2, paint);
            canvas.drawLine(innerLeft, row7_3, colQ2, row7_3, paint);
            canvas.drawLine(col8_1, row7_3, col8_1, row7_7, paint);
            canvas.drawLine(colQ1, row7_1, colQ1, row7_3, paint);
            canvas.drawLine(colQ2, row7_1, colQ2, row7_3, paint);
            canvas.drawLine(colQ3, row7_1, colQ3, row7_2, paint);
        }

        // Vertical rules
        if (bbType == 1 || bbType == 3) {
            // Types 1 and 3: title column at colQ1 in the two header rows, and the bottom band
            // split into four quarter cells.
            canvas.drawLine(colQ1, innerTop, colQ1, row8_2, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
            canvas.drawLine(colQ2, row8_7, colQ2, innerBottomEdge, paint);
            canvas.drawLine(colQ3, row8_7, colQ3, innerBottomEdge, paint);
        } else if (bbType == 2) {
            // Type 2 has only one header row, so its title column stops at one eighth.
            canvas.drawLine(colQ1, innerTop, colQ1, row8_1, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
            canvas.drawLine(colQ2, row8_7, colQ2, innerBottomEdge, paint);
            canvas.drawLine(colQ3, row8_7, colQ3, innerBottomEdge, paint);
        } else if (bbType == 4) {
            // Type 4: title column through all three header rows.
            canvas.drawLine(colQ1, innerTop, colQ1, row8_3, paint);
        } else if (bbType == 5) {
            // Type 5 uses colX1_1 as title column and divides row 2 at colX2_8 and colX3_9.
            canvas.drawLine(colX1_1, innerTop, colX1_1, row8_2, paint);
            canvas.drawLine(colX2_8, row8_1, colX2_8, row8_2, paint);
            canvas.drawLine(colX3_9, row8_1, colX3_9, row8_2, paint);
        } else if (bbType == 6) {
            // Type 6: title column in the single header row and the bottom band only, which is why
            // its builder later gets the full textWidth.
            canvas.drawLine(colQ1, innerTop, colQ1, row8_1, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
        } else if (bbType == 10300) {
            // Type 10300 splits its bottom band at colQ1, colQ2, colQ2_5 and colQ3.
            canvas.drawLine(colQ1, innerTop, colQ1, row8_2, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
            canvas.drawLine(colQ2, row8_7, colQ2, innerBottomEdge, paint);
            canvas.drawLine(colQ2_5, row8_7, colQ2_5, innerBottomEdge, paint);
            canvas.drawLine(colQ3, row8_7, colQ3, innerBottomEdge, paint);
        } else if (bbType == 18500) {
            // Type 18500 draws no colQ2 split in its bottom band, so its builder also gets the
            // full width.
            canvas.drawLine(colQ1, innerTop, colQ1, row8_2, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
        } else if (bbType == 32200) {
            // Type 32200 header is 1.5 eighths high, so its title column stops there.
            canvas.drawLine(colQ1, innerTop, colQ1, row8_1_5, paint);
            canvas.drawLine(colQ1, row8_7, colQ1, innerBottomEdge, paint);
        } else if (bbType == 23100) {
            // Type 23100 title column runs full height, and its bottom row is split once at colQ2.
            canvas.drawLine(colQ1, innerTop, colQ1, innerBottomEdge, paint);
            canvas.drawLine(colQ2, row8_7, colQ2, innerBottomEdge, paint);
        } else if (bbType == 53600) {
            // Type 53600 columns at colQ1 and col1_87 below the header row.
            canvas.drawLine(colQ1, row7_1, colQ1, innerBottomEdge, paint);
            canvas.drawLine(col1_87, row7_1, col1_87, innerBottomEdge, paint);
        }
        if (bbType == 54200) {
            // Type 54200 in fifteenths: three header rows and two footer rows, with the title
            // column at colQ1 only in those rows.
            canvas.drawLine(innerLeft, row15_1, innerRightEdge, row15_1, paint);
            canvas.drawLine(innerLeft, row15_2, innerRightEdge, row15_2, paint);
            canvas.drawLine(innerLeft, row15_3, innerRightEdge, row15_3, paint);
            canvas.drawLine(innerLeft, row15_13, innerRightEdge, row15_13, paint);
            canvas.drawLine(innerLeft, row15_14, innerRightEdge, row15_14, paint);
            canvas.drawLine(colQ1, innerTop, colQ1, row15_3, paint);
            canvas.drawLine(colQ1, row15_13, colQ1, innerBottomEdge, paint);
        }
        if (bbType == 54201) {
            // Type 54201, the same plan in elevenths, giving taller header and footer rows than
            // 54200.
            canvas.drawLine(innerLeft, row11_1, innerRightEdge, row11_1, paint);
            canvas.drawLine(innerLeft, row11_2, innerRightEdge, row11_2, paint);
            canvas.drawLine(innerLeft, row11_3, innerRightEdge, row11_3, paint);
            canvas.drawLine(innerLeft, row11_9, innerRightEdge, row11_9, paint);
            canvas.drawLine(innerLeft, row11_10, innerRightEdge, row11_10, paint);
            canvas.drawLine(colQ1, innerTop, colQ1, row11_3, paint);
            canvas.drawLine(colQ1, row11_9, colQ1, innerBottomEdge, paint);
        }

        // Base text size is a twentieth of the board width, 40 px for an 800 px board;
        // smallTextPaint is half that and serves the split rows of type 10300.
        float textSize = width / 20f;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        TextPaint smallTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setTextSize(textSize / 2.0F);
        smallTextPaint.setColor(Color.WHITE);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        Paint.FontMetrics smallFontMetrics = smallTextPaint.getFontMetrics();
        // Offsets that center a single line on a given y position
        float textOffset = (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        float smallOffset = (smallFontMetrics.ascent + smallFontMetrics.descent) / 2.0F;

        // Half the date width, used to right-align and center the date text below.
        float halfDateWidth = textPaint.measureText(valueDate) / 2.0F;
        float mrTextWidth = textPaint.measureText(txMr);
        // Each title x here is a center line minus half the text width, so titles are centered on
        // titleCenterX or on another fixed column.
        float koujimeiTitleX = titleCenterX - textPaint.measureText(txKoujimei) / 2.0F;
        float tachiaisyaTitleX = colQ2_5 - textPaint.measureText(txTachiaisya) / 2.0F;
        float koujibasyoTitleX = titleCenterX - textPaint.measureText(txKoujibasyo) / 2.0F;
        // Right-aligns the date so it ends at left + innerWidth: with a 200 px date and innerWidth
        // 780, it starts at 580 and ends at 780, padding short of the right frame edge.
        float dateX = left + (innerWidth - halfDateWidth) - halfDateWidth;
        float sekousyaTitleX = titleCenterX - textPaint.measureText(txSekousya) / 2.0F;
        float kousyuTitleX = titleCenterX - textPaint.measureText(txKousyu) / 2.0F;
        float sokutenTitleX = colX3_35 - textPaint.measureText(txSokuten) / 2.0F;
        float photographerTitleX = titleCenterX - textPaint.measureText(txPhotographer) / 2.0F;
        float constructionCompanyTitleX = titleCenterX - textPaint.measureText(txConstructionCompany) / 2.0F;
        float orderingPartyTitleX = titleCenterX - textPaint.measureText(txOrderingParty) / 2.0F;
        float contractorTitleX = titleCenterX - textPaint.measureText(txContractor) / 2.0F;
        float workContentTitleX = titleCenterX - textPaint.measureText(txWorkContent) / 2.0F;
        float workTypeTitleX = titleCenterX - textPaint.measureText(txWorkType) / 2.0F;
        float shootingShadowTitleX = titleCenterX - textPaint.measureText(txShootingShadow) / 2.0F;
        // Center for centered values is five eighths across the board, the middle of the span from
        // colQ1 to the right edge; used only by the 54400 layout.
        float centerValueX = left + 0.625F * width;
        float builderCenterX = centerValueX - textPaint.measureText(builder == null ? "" : builder) / 2.0F;
        float knValueCenterX = centerValueX - textPaint.measureText(knValue == null ? "" : knValue) / 2.0F;
        float koujibasyoValueCenterX = centerValueX - textPaint.measureText(textKoujibasyo) / 2.0F;
        // Right-aligns the txMr label two paddings in from the right edge, at the end of the first
        // row in type 29600.
        float mrX = right - padding * 2 - mrTextWidth;
        // Centers the date across the whole board width; only type 32200 uses it.
        float centerDateX = left + width / 2.0F - halfDateWidth;
        // Place and shooting date titles of type 10300 are measured with the small paint because
        // they sit in half-height rows.
        float placeTitleX = titleCenterX - smallTextPaint.measureText(txPlace) / 2.0F;
        float shootingDateTitleX = titleCenterX - smallTextPaint.measureText(txShootingDate) / 2.0F;
        float witnessTitleX = colQ2_25 - textPaint.measureText(txWitness) / 2.0F;
        float surveySubjectTitleX = titleCenterX - textPaint.measureText(txSurveySubject) / 2.0F;
        float constructorTitleX = titleCenterX - textPaint.measureText(txConstructor) / 2.0F;

        // Baselines that center one full-size line on the listed rows; dateBaseline follows the
        // type-dependent dateRowY.
        float baseline8_0_5 = row8_0_5 - textOffset;
        float baseline8_0_8 = row8_0_8 - textOffset;
        float baseline8_1_5 = row8_1_5 - textOffset;
        float baseline8_2_5 = row8_2_5 - textOffset;
        float baseline8_3_5 = row8_3_5 - textOffset;
        float baseline8_4_5 = row8_4_5 - textOffset;
        float baseline8_6_5 = row8_6_5 - textOffset;
        float baseline8_7_5 = row8_7_5 - textOffset;
        float dateBaseline = dateRowY - textOffset;
        // Same centering for the small paint, on the two half rows of the type 10300 header.
        float smallBaseline8_1_25 = row8_1_25 - smallOffset;
        float smallBaseline8_1_75 = row8_1_75 - smallOffset;

        // Width for values right of the title column: from colX1_1 for type 5, otherwise from
        // colQ1, minus two paddings (575 in the example).
        int textWidth = bbType == 5 ? (int) (right - colX1_1 - padding * 2) : (int) (right - colQ1 - padding * 2);
        // One eighth row, truncated to int (72 for innerHeight 580). Every shrink-to-fit loop
        // below uses it as its height limit, including those in the sevenths, elevenths and
        // fifteenths layouts.
        int rowHeight = (int) (row8_2 - row8_1);
        // Type 5 value widths: the middle cell between colX1_1 and colX2_8, and the right cell
        // past colX3_9, each minus two paddings.
        int narrowWidth = (int) (colX2_8 - colX1_1 - padding * 2);
        int rightWidth = (int) (right - colX3_9 - padding * 2);
        // Left edge of values: one padding right of the title column rule.
        float valueX = bbType == 5 ? padding + colX1_1 : padding + colQ1;
        float rightColumnX = padding + colX3_9;
        float frameLeftX = left + padding * 2;
        float sokutenFrameX = colX2_8 + padding * 2;
        float witnessFrameX = colX2_8 + padding;
        // Vertical limits handed to BlackBoardUtils.drawTextWithFrame for the first, second and
        // bottom rows; they are sums of row coordinates, passed on as they are.
        float firstFrameLimit = top + row8_1 + padding;
        float secondFrameLimit = top + row8_2 + row8_1 + padding;
        float lastFrameLimit = innerBottomEdge + row8_7;

        // Date
        switch (bbType) {
            // Date placement: type 10300 puts it in the lower half-row of the header, 23100 in the
            // right half of its bottom row, 32200 centered across the board, 53601 in its second
            // row, 54200 and 54201 in the first footer cell right of colQ1, and every other type
            // right-aligned at dateRowY.
            case 10300:
                canvas.drawText(valueDate, padding + colQ1, smallBaseline8_1_75, smallTextPaint);
                break;
            case 23100:
                canvas.drawText(valueDate, padding + colQ2, dateBaseline, textPaint);
                break;
            case 32200:
                canvas.drawText(valueDate, centerDateX, dateBaseline, textPaint);
                break;
            case 53601: {
                TextPaint datePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                // Type 53601 draws the date smaller, at textSize / 1.2 (about 33 px on an 800 px
                // board).
                datePaint.setTextSize(textSize / 1.2F);
                datePaint.setColor(Color.WHITE);
                canvas.drawText(valueDate, padding + colQ1, row7_2_6, datePaint);
                break;
            }
            case 54200: {
                // The date cell starts right of the title column and ends right + padding past the
                // board edge; initTextTitle fits the text into that Rect.
                Rect rect = new Rect((int) colQ1 + padding, (int) row15_13, right + padding, (int) row15_14);
                BlackBoardUtils.initTextTitle(context, valueDate, rect, textSize, canvas);
                break;
            }
            case 54201: {
                Rect rect = new Rect((int) colQ1 + padding, (int) row11_9, right + padding, (int) row11_10);
                BlackBoardUtils.initTextTitle(context, valueDate, rect, textSize, canvas);
                break;
            }
            default:
                canvas.drawText(valueDate, dateX, dateBaseline, textPaint);
                break;
        }

        // Title of the first row
        if (bbType == 32200) {
            // Row-one title per type. Each StaticLayout is built with a third of textWidth so
            // drawTextWithFrame gets a wrapped version of the title as well as the plain string.
            StaticLayout layout = new StaticLayout(txSurveySubject, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txSurveySubject, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    surveySubjectTitleX, frameLeftX, baseline8_0_8, firstFrameLimit, false);
        } else if (bbType == 29600) {
            StaticLayout layout = new StaticLayout(txOrderingParty, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txOrderingParty, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    orderingPartyTitleX, frameLeftX, baseline8_0_5, firstFrameLimit, false);
        } else if (bbType == 38300) {
            // Type 38300 puts its first title into the cell left of colQ1 through initTextTitle,
            // at textSize / 1.3.
            Rect rect = new Rect(padding + left, top, (int) colQ1, (int) row8_1);
            BlackBoardUtils.initTextTitle(context, txKajimaProjectName, rect, textSize / 1.3F, canvas);
        } else {
            // Type 5 has a narrower title column, so its titles wrap at a quarter of textWidth
            // instead of a third.
            int layoutWidth = bbType == 5 ? textWidth / 4 : textWidth / 3;
            StaticLayout layout = new StaticLayout(txKoujimei, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            // The sevenths, elevenths and fifteenths layouts pass an empty title here because they
            // draw their own titles later; type 18500 uses the business-name label.
            String title = bbType != 53601 && bbType != 53600 && bbType != 54200 && bbType != 54201
                    ? bbType == 18500 ? txBusinessName : txKoujimei : "";
            BlackBoardUtils.drawTextWithFrame(title, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    koujimeiTitleX, frameLeftX, baseline8_0_5, firstFrameLimit, false);
        }

        // Row-two title for types 1, 3, 4, 5 and 18500: type 1 gets txKoujibasyo, 18500 the
        // location label, and the others txKousyu.
        if (Arrays.asList(1, 3, 4, 5, 18500).contains(bbType)) {
            String title;
            if (bbType == 1) {
                title = txKoujibasyo;
            } else if (bbType == 18500) {
                title = txLocation;
            } else {
                title = txKousyu;
            }
            int layoutWidth = bbType == 5 ? textWidth / 4 : textWidth / 3;
            StaticLayout layout = new StaticLayout(title, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            // Types 1 and 18500 center on the koujibasyo measure, the rest on the kousyu measure,
            // each centered on titleCenterX.
            float titleX = bbType != 1 && bbType != 18500 ? kousyuTitleX : koujibasyoTitleX;
            BlackBoardUtils.drawTextWithFrame(title, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    titleX, frameLeftX, baseline8_1_5, secondFrameLimit, false);
        }

        // txSokuten title: type 4 puts it in the third header row under the other titles, type 5
        // in the middle cell of row two, centered on colX3_35.
        if (Arrays.asList(4, 5).contains(bbType)) {
            int layoutWidth = bbType == 5 ? textWidth / 4 : textWidth / 3;
            StaticLayout layout = new StaticLayout(txSokuten, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txSokuten, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    bbType == 4 ? kousyuTitleX : sokutenTitleX, bbType == 4 ? frameLeftX : sokutenFrameX,
                    bbType == 4 ? baseline8_2_5 : baseline8_1_5, row8_3 + row8_2, false);
        }

        // Bottom-band titles: types 1, 2 and 3 add txTachiaisya centered on colQ2_5, and all six
        // listed types draw a builder title at the left, the contractor label for 18500 and
        // txSekousya otherwise.
        if (Arrays.asList(1, 2, 3, 6, 18500, 32200).contains(bbType)) {
            if (bbType != 6 && bbType != 18500 && bbType != 32200) {
                StaticLayout layout = new StaticLayout(txTachiaisya, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                BlackBoardUtils.drawTextWithFrame(txTachiaisya, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                        tachiaisyaTitleX, frameLeftX, baseline8_7_5, lastFrameLimit, false);
            }
            String title = bbType == 18500 ? txBbContractor : txSekousya;
            BlackBoardUtils.drawTextWithFrame(title, canvas,
                    new StaticLayout(title, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, sekousyaTitleX, frameLeftX, baseline8_7_5, lastFrameLimit, false);
        }

        if (bbType == 10300) {
            // Type 10300 writes plain small titles in its two header half-rows, and its witness
            // title uses a sixth of textWidth with the last drawTextWithFrame flag set.
            canvas.drawText(txPlace, placeTitleX, smallBaseline8_1_25, smallTextPaint);
            canvas.drawText(txShootingDate, shootingDateTitleX, smallBaseline8_1_75, smallTextPaint);
            canvas.drawText(txConstructor, constructorTitleX, baseline8_7_5, textPaint);
            StaticLayout layout = new StaticLayout(txWitness, textPaint, textWidth / 6, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txWitness, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    witnessTitleX, witnessFrameX, baseline8_7_5, lastFrameLimit, true);
        }

        if (bbType == 23100) {
            // Type 23100 titles: place in row two, two plain lines at 3.5 and 4.5 eighths in the
            // title column, then company and photographer in the two footer rows.
            StaticLayout layout = new StaticLayout(txPlace, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txPlace, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    kousyuTitleX, frameLeftX, baseline8_1_5, secondFrameLimit, false);
            canvas.drawText(txShootingShadow, shootingShadowTitleX, baseline8_3_5, textPaint);
            canvas.drawText(txTarget, shootingShadowTitleX, baseline8_4_5, textPaint);
            StaticLayout companyLayout = new StaticLayout(txConstructionCompany, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txConstructionCompany, canvas, companyLayout, textPaint, bbType, textSize, textWidth, rowHeight,
                    constructionCompanyTitleX, frameLeftX, baseline8_6_5, lastFrameLimit, false);
            BlackBoardUtils.drawTextWithFrame(txPhotographer, canvas,
                    new StaticLayout(txPhotographer, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, photographerTitleX, frameLeftX, baseline8_7_5, lastFrameLimit, false);
        }

        if (bbType == 29600) {
            // Type 29600 writes txMr at the right end of row one, then its own titles in rows two,
            // five and the bottom band.
            canvas.drawText(txMr, mrX, baseline8_0_5, textPaint);
            StaticLayout koujimeiLayout = new StaticLayout(txKoujimei, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txKoujimei, canvas, koujimeiLayout, textPaint, bbType, textSize, textWidth, rowHeight,
                    koujimeiTitleX, frameLeftX, baseline8_1_5, secondFrameLimit, false);
            StaticLayout workContentLayout = new StaticLayout(txWorkContent, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txWorkContent, canvas, workContentLayout, textPaint, bbType, textSize, textWidth, rowHeight,
                    workContentTitleX, frameLeftX, baseline8_4_5, secondFrameLimit, false);
            BlackBoardUtils.drawTextWithFrame(txContractor, canvas,
                    new StaticLayout(txContractor, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, contractorTitleX, frameLeftX, baseline8_7_5, lastFrameLimit, false);
            if (ksValue != null) {
                // The ks value wraps in textWidth less the txMr width so it does not run into the
                // label at the right end of the row. ksValue was defaulted to an empty string
                // above, so this branch always runs.
                int ksWidth = (int) (textWidth - mrTextWidth);
                // Shrink-to-fit, repeated for most values below: draw at full size if one line
                // fits; otherwise start at 0.9 of the size and multiply by 0.9 until the wrapped
                // height is at most rowHeight (40, 36, 32.4, 29.16 ...). A result that became one
                // line is drawn centered on the row; a multi-line result is drawn as a block.
                if (new StaticLayout(ksValue, textPaint, ksWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() < 2) {
                    canvas.drawText(ksValue, valueX, row8_0_5 - textOffset, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(ksValue, fitPaint, ksWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(ksValue, fitPaint, ksWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        // Baseline for the shrunk single line is taken from the shrunk paint's
                        // ascent and the full-size paint's descent.
                        canvas.drawText(ksValue, valueX, row8_0_5 - (fitPaint.getFontMetrics().ascent + fontMetrics.descent) / 2.0F,
                                fitPaint);
                    } else {
                        canvas.save();
                        // Since innerTop is top + padding, this y is (innerTop + row8_1 - h) / 2,
                        // which centers the block in row one: with row8_1 82.5 and a 60 px block
                        // it starts at 16.25 and ends at 76.25.
                        canvas.translate(valueX, (top + row8_1 + padding - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // Type 29600 shows the kn value in row two, unlike most types that put it in row one.
            if (knValue != null) {
                if (new StaticLayout(knValue, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() < 2) {
                    canvas.drawText(knValue, valueX, row8_1_5 - textOffset, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(knValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(knValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(knValue, valueX, row8_1_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        // Centers the block between row8_1 and row8_2: with 82.5 and 155 and a 60
                        // px block, y = (237.5 - 60) / 2 = 88.75, block 88.75 to 148.75.
                        canvas.translate(valueX, (row8_2 + row8_1 - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // Builder in the bottom band; the single-line test and shrink loop follow the same
            // pattern as the ks value.
            if (builder != null && new StaticLayout(builder, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount() < 2) {
                canvas.drawText(builder, valueX, row8_7_5 - textOffset, textPaint);
            } else if (builder != null) {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(builder, valueX, row8_7_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    // Centers the block between row8_7 and the inner bottom edge, the same
                    // midpoint rule as above.
                    canvas.translate(valueX, (innerBottomEdge + row8_7 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // Types 46500, 39000, 14100 and 17600 share a frame: txKoujibasyo title in row two and a
        // builder title in the bottom band, the contractor label for 46500 and txSekousya for the
        // rest.
        if (bbType == 46500 || bbType == 39000 || bbType == 14100 || bbType == 17600) {
            StaticLayout layout = new StaticLayout(txKoujibasyo, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            BlackBoardUtils.drawTextWithFrame(txKoujibasyo, canvas, layout, textPaint, bbType, textSize, textWidth, rowHeight,
                    koujibasyoTitleX, frameLeftX, baseline8_1_5, secondFrameLimit, false);
            String lowerTitle = bbType == 46500 ? txBbContractor : txSekousya;
            BlackBoardUtils.drawTextWithFrame(lowerTitle, canvas,
                    new StaticLayout(lowerTitle, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, sekousyaTitleX, frameLeftX, baseline8_7_5, lastFrameLimit, false);
            // Same shrink-to-fit as the type 29600 builder, with the branches in opposite order:
            // the fitting path runs only when the full-size text needs two or more lines.
            if (builder != null && new StaticLayout(builder, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount()
                    >= 2) {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(builder, valueX, row8_7_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(valueX, (innerBottomEdge + row8_7 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            } else if (builder != null) {
                canvas.drawText(builder, valueX, row8_7_5 - textOffset, textPaint);
            }
        }

        if (bbType == 53600) {
            // Type 53600 titles go down the left column at 1.6, 2.6, 3.6 and 4.6 sevenths, each a
            // centered line in a one-seventh row.
            BlackBoardUtils.drawTextWithFrame(txWorkType, canvas,
                    new StaticLayout(txWorkType, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, workTypeTitleX, frameLeftX, row7_1_6, row7_1, false);
            BlackBoardUtils.drawTextWithFrame(txPosition, canvas,
                    new StaticLayout(txPosition, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, workTypeTitleX, frameLeftX, row7_2_6, row7_1, false);
            BlackBoardUtils.drawTextWithFrame(txDesignDimension, canvas,
                    new StaticLayout(txDesignDimension, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, koujibasyoTitleX, frameLeftX, row7_3_6, row7_1, false);
            BlackBoardUtils.drawTextWithFrame(txMeasuredDimension, canvas,
                    new StaticLayout(txMeasuredDimension, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, koujibasyoTitleX, frameLeftX, row7_4_6, row7_1, false);
            // A paint at two thirds of the base size for the two smaller 53600 labels, one at
            // col1_85 near the top and one at col1_5 near the bottom.
            TextPaint smallerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            smallerPaint.setTextSize(textSize / 1.5F);
            smallerPaint.setColor(Color.WHITE);
            BlackBoardUtils.drawTextWithFrame(txBeganFigure, canvas,
                    new StaticLayout(txBeganFigure, smallerPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), smallerPaint,
                    bbType, textSize, textWidth, rowHeight, col1_85, frameLeftX, row7_1_4, row7_1, false);
            BlackBoardUtils.drawTextWithFrame(txNameBb, canvas,
                    new StaticLayout(txNameBb, smallerPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), smallerPaint,
                    bbType, textSize, textWidth, rowHeight, col1_5, frameLeftX, row7_6_8, row7_1, false);
            // An AutoResizeTextView that is never attached to a window: it is measured with
            // EXACTLY specs at the Rect's size, laid out at (0, 0), and drawn after translating
            // the canvas to the Rect's corner. Without measure and layout it has no size to draw
            // into.
            if (knValue != null) {
                Rect rect = new Rect();
                rect.set((int) koujibasyoTitleX, smallTopY, (int) innerRight, (int) row7_1);
                AutoResizeTextView view = new AutoResizeTextView(context);
                view.setTextForBlackBoard(knValue, textSize, rect.height());
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                view.draw(canvas);
                canvas.restore();
            }
            // Parallel arrays give rows 1 to 4 of type 53600 their values in this order; only
            // ppValue can be null here, and null entries are skipped.
            String[] rowValues = {ktValue, ppValue, kcValue, ksValue};
            float[] rowBaselines = {row7_1_6, row7_2_6, row7_3_6, row7_4_6};
            float[] rowTops = {row7_1, row7_2, row7_3, row7_4};
            for (int row = 0; row < 4; row++) {
                String rowValue = rowValues[row];
                if (rowValue == null) {
                    continue;
                }
                // Each row value wraps in valueWidth2_75 (209 in the example); two or more lines
                // start the shrink loop, which still stops at the eighth-based rowHeight.
                if (new StaticLayout(rowValue, textPaint, valueWidth2_75, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(rowValue, fitPaint, valueWidth2_75, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                            1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(rowValue, fitPaint, valueWidth2_75, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(rowValue, valueX, rowBaselines[row], fitPaint);
                    } else {
                        canvas.save();
                        // A multi-line block is drawn 10 px below its row's top line instead of
                        // centered.
                        canvas.translate(valueX, rowTops[row] + 10.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(rowValue, valueX, rowBaselines[row], textPaint);
                }
            }
            // The picture and kouji text share the right column: the picture goes in its Rect, and
            // the kouji text is drawn only when kouji is non-null, at col1_85 just below 5
            // sevenths; with a null kouji value neither is drawn.
            if (bitmap != null) {
                if (koujiValue != null) {
                    canvas.drawBitmap(bitmap, null, new Rect(pictureLeft, pictureTop, pictureRight, pictureBottom), new Paint());
                    if (new StaticLayout(koujiValue, textPaint, valueWidth1_63, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                            .getLineCount() < 2) {
                        canvas.drawText(koujiValue, col1_85, row7_5_15, textPaint);
                    } else {
                        TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        float fitSize = textSize * 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitPaint.setColor(Color.WHITE);
                        StaticLayout fitLayout = new StaticLayout(koujiValue, fitPaint, valueWidth1_63, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                                1.0F, false);
                        // The kouji text may grow to one and a half rows before shrinking; an 80
                        // px block on rowHeight 72 fits under 108.
                        float maxHeight = rowHeight * 1.5F;
                        while (fitLayout.getHeight() > maxHeight) {
                            fitSize *= 0.9F;
                            fitPaint.setTextSize(fitSize);
                            fitLayout = new StaticLayout(koujiValue, fitPaint, valueWidth1_63, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                        }
                        if (fitLayout.getLineCount() < 2) {
                            canvas.drawText(koujiValue, col1_85, row7_5_15, fitPaint);
                        } else {
                            canvas.save();
                            canvas.translate(col1_85, row7_5_15);
                            fitLayout.draw(canvas);
                            canvas.restore();
                        }
                    }
                }
            }
            // With no picture, the kouji text fills the right column from 1.4 to 6.5 sevenths in
            // an auto-resizing view.
            if (bitmap == null && koujiValue != null) {
                Rect rect = new Rect();
                rect.set((int) (col1_87 + padding), (int) row7_1_4, (int) innerRight, (int) row7_6_5);
                AutoResizeTextView view = new AutoResizeTextView(context);
                view.setTextForBlackBoard(koujiValue, textSize, rect.height());
                view.setForArticleSokutenInBlackboard(true);
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                view.draw(canvas);
                canvas.restore();
            }
        }

        if (bbType == 53601) {
            // Type 53601 labels pass the same value for both x positions and both vertical
            // positions to drawTextWithFrame, placing each label at a fixed point.
            BlackBoardUtils.drawTextWithFrame(txConstructionItems, canvas,
                    new StaticLayout(txConstructionItems, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, col50_1, col50_1, row7_1_65, row7_1_65, false);
            BlackBoardUtils.drawTextWithFrame(txShootingsDate, canvas,
                    new StaticLayout(txShootingsDate, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, col50_1, col50_1, row7_2_7, row7_2_7, false);
            BlackBoardUtils.drawTextWithFrame(txShootingsTarget, canvas,
                    new StaticLayout(txShootingsTarget, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, colQ2_1, colQ2_1, row7_1_65, row7_1_65, false);
            // The name label uses textSize / 1.8 and sits at colQ3, 20 px above the inner bottom.
            TextPaint namePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            namePaint.setTextSize(textSize / 1.8F);
            namePaint.setColor(Color.WHITE);
            BlackBoardUtils.drawTextWithFrame(txNameBb, canvas,
                    new StaticLayout(txNameBb, namePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false),
                    namePaint, bbType, textSize, textWidth, rowHeight, colQ3, colQ3, nameBottomY, nameBottomY, false);
            BlackBoardUtils.drawTextWithFrame(txShootingsSize1, canvas,
                    new StaticLayout(txShootingsSize1, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, col35_1, col35_1, row7_4_5, row7_4_5, false);
            BlackBoardUtils.drawTextWithFrame(txShootingsSize2, canvas,
                    new StaticLayout(txShootingsSize2, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, col35_1, col35_1, row7_5_5, row7_5_5, false);
            if (knValue != null) {
                Rect rect = new Rect();
                rect.set((int) koujibasyoTitleX, smallTopY, (int) innerRight, (int) row7_1);
                AutoResizeTextView view = new AutoResizeTextView(context);
                // The kn value goes in the top row, from the koujibasyo title x to the inner
                // right; unlike the 53600 block this one passes a fourth argument and calls
                // resizeText between measure and layout.
                view.setTextForBlackBoard(knValue, textSize, rect.height(), 2);
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.resizeText();
                view.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                view.draw(canvas);
                canvas.restore();
            }
            // The kt value wraps in valueWidth3_2 (179 in the example) and is drawn at 1.65
            // sevenths in the left half of row two.
            if (ktValue != null) {
                if (new StaticLayout(ktValue, textPaint, valueWidth3_2, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(ktValue, fitPaint, valueWidth3_2, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                            1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(ktValue, fitPaint, valueWidth3_2, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(ktValue, valueX, row7_1_65, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(valueX, padding + row7_1);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(ktValue, valueX, row7_1_65, textPaint);
                }
            }
            // The pp value goes in the cell right of colQ3, one padding in, on the same baseline
            // as the kt value.
            if (ppValue != null) {
                if (new StaticLayout(ppValue, textPaint, valueWidth3_2, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(ppValue, fitPaint, valueWidth3_2, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                            1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(ppValue, fitPaint, valueWidth3_2, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(ppValue, colQ3 + padding, row7_1_65, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(colQ3 + padding, 10.0F + row7_1);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(ppValue, colQ3 + padding, row7_1_65, textPaint);
                }
            }
            // With a picture, it fills the lower left box and the kouji text fills the space from
            // colQ2_15 to the right edge at the same height.
            if (bitmap != null) {
                if (koujiValue != null) {
                    canvas.drawBitmap(bitmap, null,
                            new Rect(shootingPictureLeft, shootingPictureTop, shootingPictureRight, shootingPictureBottom), new Paint());
                    Rect rect = new Rect();
                    rect.set((int) colQ2_15, shootingPictureTop, (int) innerRight, shootingPictureBottom);
                    AutoResizeTextView view = new AutoResizeTextView(context);
                    view.setTextForBlackBoard(koujiValue, textSize, rect.height());
                    view.setForArticleSokutenInBlackboard(true);
                    view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                    view.resizeText();
                    view.layout(0, 0, rect.width(), rect.height());
                    canvas.save();
                    canvas.translate(rect.left, rect.top);
                    view.draw(canvas);
                    canvas.restore();
                }
            }
            // Without a picture, the kouji text spans from col8_1 to the right edge below row 3.
            if (bitmap == null && koujiValue != null) {
                Rect rect = new Rect();
                rect.set((int) col8_1 + padding, (int) (row7_3 + padding), (int) innerRight, shootingPictureBottom);
                AutoResizeTextView view = new AutoResizeTextView(context);
                view.setTextForBlackBoard(koujiValue, textSize, rect.height(), 4);
                view.setForArticleSokutenInBlackboard(true);
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.resizeText();
                view.layout(0, 0, rect.width(), rect.height());
                canvas.save();
                canvas.translate(rect.left, rect.top);
                view.draw(canvas);
                canvas.restore();
            }
        }

        // Type 38300 fills its second row with three cells (title, kt value, a second title at
        // textSize - 6) and two labelled cells in the bottom band, all through BlackBoardUtils
        // Rect helpers.
        if (bbType == 38300) {
            int upperTop = (int) row8_1;
            int titleRight = (int) colQ1;
            int upperBottom = (int) row8_2;
            Rect rect = new Rect(padding + left, upperTop, titleRight, upperBottom);
            BlackBoardUtils.initTextTitle(context, txKajimaConstructionType, rect, textSize, canvas);
            Rect articleRect = new Rect(titleRight, upperTop, (int) colX2_8, upperBottom);
            BlackBoardUtils.initTextArticle(context, ktValue, articleRect, textSize, canvas);
            Rect siteRect = new Rect((int) colX2_8, upperTop, (int) colX3_9, upperBottom);
            BlackBoardUtils.initTextTitle(context, txKajimaWorkSite, siteRect, textSize - 6.0F, canvas);
            int lowerTop = (int) row8_7;
            int lowerBottom = (int) innerBottom;
            Rect constructorRect = new Rect(padding + left, lowerTop, titleRight, lowerBottom);
            BlackBoardUtils.initTextTitle(context, txKajimaConstructor, constructorRect, textSize - 4.0F, canvas);
            Rect witnessRect = new Rect((int) colQ2, lowerTop, (int) colQ3, lowerBottom);
            BlackBoardUtils.initTextTitle(context, txKajimaWitness, witnessRect, textSize, canvas);
        }

        // Type 54200 builds every cell as a Rect: title cells from left to colQ1 and value cells
        // from colQ1 to the inner right edge, over the three header rows and two footer rows in
        // fifteenths.
        if (bbType == 54200) {
            int titleRight = (int) colQ1;
            int row1 = (int) row15_1;
            // Title cells start at left, not at left + padding, so initTextTitle gets the full
            // strip up to colQ1.
            Rect rect = new Rect(left, top + padding, titleRight, row1);
            BlackBoardUtils.initTextTitle(context, txConstructionSubject, rect, textSize, canvas);
            Rect knRect = new Rect(titleRight, top + padding, innerRightEdge, row1);
            if (knValue != null) {
                BlackBoardUtils.initTextOneLine(context, knValue, knRect, textSize, canvas);
            }
            int row2 = (int) row15_2;
            Rect kousyuRect = new Rect(left, row1, titleRight, row2);
            BlackBoardUtils.initTextTitle(context, txKousyu, kousyuRect, textSize, canvas);
            Rect ktRect = new Rect(titleRight, row1, innerRightEdge, row2);
            if (ktValue != null) {
                BlackBoardUtils.initTextOneLine(context, ktValue, ktRect, textSize, canvas);
            }
            int row3 = (int) row15_3;
            Rect koujibasyoRect = new Rect(left, row2, titleRight, row3);
            BlackBoardUtils.initTextTitle(context, txKoujibasyo, koujibasyoRect, textSize, canvas);
            Rect placeRect = new Rect(titleRight, row2, innerRightEdge, row3);
            // Floor and pp values joined with one space, empty or null parts skipped: "A" and "B"
            // give "A B", "A" and "" give "A", and two empties give an empty line.
            String[] placeParts = {floorValue, ppValue};
            StringBuilder placeBuilder = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                String part = placeParts[i];
                if (!TextUtils.isEmpty(part)) {
                    if (!TextUtils.isEmpty(placeBuilder)) {
                        placeBuilder.append(" ");
                    }
                    placeBuilder.append(part);
                }
            }
            BlackBoardUtils.initTextOneLine(context, placeBuilder.toString(), placeRect, textSize, canvas);
            int row13 = (int) row15_13;
            int row14 = (int) row15_14;
            Rect dateRect = new Rect(left, row13, titleRight, row14);
            BlackBoardUtils.initTextTitle(context, txConstructionDate, dateRect, textSize, canvas);
            Rect sekousyaRect = new Rect(left, row14 + 1, titleRight, innerBottomEdge);
            BlackBoardUtils.initTextTitle(context, txSekousya, sekousyaRect, textSize, canvas);
            Rect builderRect = new Rect(titleRight, row14 + 1, innerRightEdge, innerBottomEdge);
            if (builder != null) {
                BlackBoardUtils.initTextOneLine(context, builder, builderRect, textSize, canvas);
            }
            // kc and ks lose their newlines, then each non-empty one is followed by a newline and
            // the kouji value is added: kc "a", ks "" and kouji "c" give "a\nc". kc and ks were
            // defaulted to "", so replaceAll cannot meet null.
            String[] articleParts = {kcValue.replaceAll("\n", ""), ksValue.replaceAll("\n", "")};
            StringBuilder articleBuilder = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                String part = articleParts[i];
                if (part != null && !part.equals("")) {
                    articleBuilder.append(part).append("\n");
                }
            }
            String articleText = articleBuilder + (koujiValue == null ? "" : koujiValue);
            // With both picture and text, the picture fills from the left to colQ2_15 and the text
            // the rest (last argument 2); text alone takes the full width (4); a picture alone
            // takes the full width; with neither, the middle stays empty.
            if (bitmap != null && !articleText.isEmpty()) {
                int pictureRightEdge = (int) colQ2_15;
                Rect pictureRect = new Rect(padding / 2 + left, row3, pictureRightEdge, row13);
                BlackBoardUtils.initBitmap(context, bitmap, pictureRect, canvas, padding * 2);
                Rect articleRect = new Rect(pictureRightEdge, row3, innerRightEdge, row13);
                BlackBoardUtils.initTextArticleOneLine(context, articleText, articleRect, textSize, canvas, 2);
            } else if (bitmap == null && !articleText.isEmpty()) {
                Rect articleRect = new Rect(left + padding, row3, innerRightEdge, row13);
                BlackBoardUtils.initTextArticleOneLine(context, articleText, articleRect, textSize, canvas, 4);
            } else if (bitmap != null && articleText.isEmpty()) {
                Rect pictureRect = new Rect(left + padding, row3, innerRightEdge, row13);
                BlackBoardUtils.initBitmap(context, bitmap, pictureRect, canvas, padding * 2);
            }
        }

        // Type 54201 repeats the 54200 cells on the eleventh grid, with footer rows 9 and 10 and
        // taller rows throughout.
        if (bbType == 54201) {
            int titleRight = (int) colQ1;
            int row1 = (int) row11_1;
            Rect rect = new Rect(left, top + padding, titleRight, row1);
            BlackBoardUtils.initTextTitle(context, txConstructionSubject, rect, textSize, canvas);
            Rect knRect = new Rect(titleRight, top + padding, innerRightEdge, row1);
            if (knValue != null) {
                BlackBoardUtils.initTextOneLine(context, knValue, knRect, textSize, canvas);
            }
            int row2 = (int) row11_2;
            Rect kousyuRect = new Rect(left, row1, titleRight, row2);
            BlackBoardUtils.initTextTitle(context, txKousyu, kousyuRect, textSize, canvas);
            Rect ktRect = new Rect(titleRight, row1, innerRightEdge, row2);
            if (ktValue != null) {
                BlackBoardUtils.initTextOneLine(context, ktValue, ktRect, textSize, canvas);
            }
            int row3 = (int) row11_3;
            Rect koujibasyoRect = new Rect(left, row2, titleRight, row3);
            BlackBoardUtils.initTextTitle(context, txKoujibasyo, koujibasyoRect, textSize, canvas);
            Rect placeRect = new Rect(titleRight, row2, innerRightEdge, row3);
            // Same space-joined floor and pp text as in 54200.
            String[] placeParts = {floorValue, ppValue};
            StringBuilder placeBuilder = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                String part = placeParts[i];
                if (!TextUtils.isEmpty(part)) {
                    if (!TextUtils.isEmpty(placeBuilder)) {
                        placeBuilder.append(" ");
                    }
                    placeBuilder.append(part);
                }
            }
            BlackBoardUtils.initTextOneLine(context, placeBuilder.toString(), placeRect, textSize, canvas);
            int row9 = (int) row11_9;
            int row10 = (int) row11_10;
            Rect dateRect = new Rect(left, row9, titleRight, row10);
            BlackBoardUtils.initTextTitle(context, txConstructionDate, dateRect, textSize, canvas);
            Rect sekousyaRect = new Rect(left, row10, titleRight, innerBottomEdge);
            BlackBoardUtils.initTextTitle(context, txSekousya, sekousyaRect, textSize, canvas);
            Rect builderRect = new Rect(titleRight, row10, innerRightEdge, innerBottomEdge);
            if (builder != null) {
                BlackBoardUtils.initTextOneLine(context, builder, builderRect, textSize, canvas);
            }
            // Same article assembly as in 54200: kc and ks without newlines, each followed by one,
            // then kouji.
            String[] articleParts = {kcValue.replaceAll("\n", ""), ksValue.replaceAll("\n", "")};
            StringBuilder articleBuilder = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                String part = articleParts[i];
                if (part != null && !part.equals("")) {
                    articleBuilder.append(part).append("\n");
                }
            }
            String articleText = String.valueOf(articleBuilder) + (koujiValue == null ? "" : koujiValue);
            // Same three-way split of the middle area as 54200, bounded by rows 3 and 9 of the
            // elevenths grid.
            if (bitmap != null && !articleText.isEmpty()) {
                int pictureRightEdge = (int) colQ2_15;
                Rect pictureRect = new Rect(padding + left, row3, pictureRightEdge, row9);
                BlackBoardUtils.initBitmap(context, bitmap, pictureRect, canvas, padding * 2);
                Rect articleRect = new Rect(pictureRightEdge, row3, innerRightEdge, row9);
                BlackBoardUtils.initTextArticleOneLine(context, articleText, articleRect, textSize, canvas, 2);
            } else if (bitmap == null && !articleText.isEmpty()) {
                Rect articleRect = new Rect(left + padding, row3, innerRightEdge, row9);
                BlackBoardUtils.initTextArticleOneLine(context, articleText, articleRect, textSize, canvas, 4);
            } else if (bitmap != null && articleText.isEmpty()) {
                Rect pictureRect = new Rect(left + padding, row3, innerRightEdge, row9);
                BlackBoardUtils.initBitmap(context, bitmap, pictureRect, canvas, padding * 2);
            }
        }

        if (bbType == 54400) {
            // Type 54400: txKoujibasyo and txSekousya titles, then kn, builder and the combined
            // place text each centered on five eighths of the width when they fit on one line.
            BlackBoardUtils.drawTextWithFrame(txKoujibasyo, canvas,
                    new StaticLayout(txKoujibasyo, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, koujibasyoTitleX, frameLeftX, baseline8_1_5, secondFrameLimit, false);
            BlackBoardUtils.drawTextWithFrame(txSekousya, canvas,
                    new StaticLayout(txSekousya, textPaint, textWidth / 3, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false), textPaint,
                    bbType, textSize, textWidth, rowHeight, sekousyaTitleX, frameLeftX, baseline8_7_5, lastFrameLimit, false);
            if (knValue != null) {
                // Wrapping is tested with center alignment, but a shrunk single line is drawn from
                // valueX, the left edge of the value column, not centered.
                if (new StaticLayout(knValue, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false)
                        .getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(knValue, fitPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F,
                            1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(knValue, fitPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(knValue, valueX, row8_0_5 - (fitPaint.getFontMetrics().ascent + fontMetrics.descent) / 2.0F,
                                fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(valueX, (top + row8_1 + padding - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    // One-line kn values are centered on centerValueX: a 200 px text on an 800 px
                    // board starts at 500 - 100 = 400.
                    canvas.drawText(knValue, knValueCenterX, row8_0_5 - textOffset, textPaint);
                }
            }
            if (builder != null) {
                if (new StaticLayout(builder, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false)
                        .getLineCount() < 2) {
                    canvas.drawText(builder, builderCenterX, row8_7_5 - textOffset, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F,
                            false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(builder, valueX, row8_7_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(valueX, (innerBottomEdge + row8_7 - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
            // The combined place text goes in row two with the same centered or shrunk handling as
            // the kn value.
            if (textKoujibasyo != null) {
                if (new StaticLayout(textKoujibasyo, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false).getLineCount()
                        < 2) {
                    canvas.drawText(textKoujibasyo, koujibasyoValueCenterX, row8_1_5 - textOffset, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(textKoujibasyo, fitPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F,
                            false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(textKoujibasyo, fitPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(textKoujibasyo, valueX, row8_1_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(valueX, (row8_2 + row8_1 - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }

        // Generic row-one kn value for all types not handled by their own blocks: 1 to 6, 10300,
        // 18500, 23100, 38300, 46500, 39000, 14100, 17600 and unknown codes.
        if (knValue != null) {
            if (bbType != 32200 && (bbType != 29600 && bbType != 53601)
                    && (bbType != 53600 && bbType != 54400 && bbType != 54200 && bbType != 54201)) {
                if (new StaticLayout(knValue, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() < 2) {
                    canvas.drawText(knValue, valueX, row8_0_5 - textOffset, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(knValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(knValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        canvas.drawText(knValue, valueX, row8_0_5 - (fitPaint.getFontMetrics().ascent + fontMetrics.descent) / 2.0F,
                                fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(valueX, (top + row8_1 + padding - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }
        // Type 32200 kn value: up to 20 characters it gets a size from
        // BlackBoardUtils.getFontSizeText and one line at 0.8 eighths; longer values get a size
        // fitted to a fixed 20-character reference string and are drawn as two lines. setTextSize
        // changes the shared textPaint, so the new size carries into later text drawn with it
        // while textOffset keeps its old value.
        if (knValue != null && bbType == 32200) {
            StaticLayout layout = new StaticLayout(knValue, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            if (knValue.length() <= 20) {
                textPaint.setTextSize(BlackBoardUtils.getFontSizeText(layout.getWidth(), layout.getHeight(), knValue));
                canvas.drawText(knValue, valueX, row8_0_8 - textOffset, textPaint);
            } else {
                // Up to 40 characters split over two lines of 20
                textPaint.setTextSize(BlackBoardUtils.getNewFontSize(layout.getWidth(),
                        "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7"));
                // A 30-character value gives line two of characters 20 to 29; a 45-character value
                // has 25 left over, more than 20, so line two takes 20 to 39 and the last 5
                // characters are not shown.
                String secondLine = knValue.substring(20).length() <= 20 ? knValue.substring(20) : knValue.substring(20, 40);
                StaticLayout twoLineLayout = new StaticLayout(knValue.substring(0, 20) + "\n" + secondLine, textPaint, textWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                canvas.save();
                // The two-line block is placed at a third of top + row8_2 + padding minus its
                // height, not at a midpoint.
                canvas.translate(valueX, (top + row8_2 + padding - twoLineLayout.getHeight()) / 3.0F);
                twoLineLayout.draw(canvas);
                canvas.restore();
            }
        }

        // Bottom-band value width: for types 4 and 5 with a picture it spans colQ1 to colQ3 (370
        // in the example), otherwise one quarter cell (175).
        int valueWidth = (bbType == 4 || bbType == 5) && bitmap != null ? (int) (colQ3 - colQ1 - padding * 2)
                : (int) (colQ2 - colQ1 - padding * 2);
        // Photographer for types 1, 2, 3, 4, 5, 10300, 38300 and any code not listed: it goes in
        // the last quarter cell at colQ3, or at the left edge for types 4 and 5.
        if (photographer != null && bbType != 6 && bbType != 18500 && bbType != 32200 && bbType != 23100
                && bbType != 29600 && bbType != 46500 && bbType != 39000 && bbType != 53601 && bbType != 53600
                && bbType != 54400 && bbType != 14100 && bbType != 17600 && bbType != 54200 && bbType != 54201) {
            float photographerX = padding + colQ3;
            if (bbType == 4 || bbType == 5) {
                photographerX = left + padding * 2;
            }
            float spacing;
            // Type 10300 uses 0.75 line spacing and the small paint because its photographer sits
            // in the upper half of a split bottom cell at 7.25 eighths.
            if (bbType == 10300) {
                spacing = 0.75F;
            } else {
                spacing = 1.0F;
            }
            if (new StaticLayout(photographer, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, spacing, spacing, false).getLineCount()
                    < 2) {
                Paint.FontMetrics metrics = bbType == 10300 ? smallFontMetrics : fontMetrics;
                float photographerY = (bbType == 10300 ? row8_7_25 : row8_7_5) - (metrics.ascent + metrics.descent) / 2.0F;
                // Types 4 and 5 with a picture right-align the photographer two paddings from the
                // right edge; other cases start it at photographerX.
                if ((bbType != 4 && bbType != 5) || bitmap == null) {
                    if (bbType == 10300) {
                        canvas.drawText(photographer, photographerX, photographerY, smallTextPaint);
                    } else {
                        canvas.drawText(photographer, photographerX, photographerY, textPaint);
                    }
                } else {
                    canvas.drawText(photographer, right - padding * 2 - textPaint.measureText(photographer), photographerY, textPaint);
                }
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                // Type 10300 starts shrinking from 0.45 of the base size (half of the usual 0.9)
                // and stops at half a row, matching its half-height cell.
                float fitSize = (bbType == 10300 ? 0.45F : 0.9F) * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(photographer, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, spacing, spacing,
                        false);
                int maxHeight = bbType == 10300 ? rowHeight / 2 : rowHeight;
                while (fitLayout.getHeight() > maxHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(photographer, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, spacing, spacing, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    float photographerY = (bbType == 10300 ? row8_7_25 : row8_7_5)
                            - (fitMetrics.ascent + fitMetrics.descent) / 2.0F;
                    if ((bbType != 4 && bbType != 5) || bitmap == null) {
                        if (bbType == 10300) {
                            canvas.drawText(photographer, photographerX, photographerY, smallTextPaint);
                        } else {
                            canvas.drawText(photographer, photographerX, photographerY, fitPaint);
                        }
                    } else {
                        canvas.drawText(photographer, right - padding * 2 - fitPaint.measureText(photographer), photographerY, fitPaint);
                    }
                } else {
                    canvas.save();
                    if ((bbType != 4 && bbType != 5) || bitmap == null) {
                        if (bbType == 10300) {
                            canvas.translate(photographerX, (innerBottomEdge + row8_6_5 - fitLayout.getHeight()) / 2.0F);
                        } else {
                            canvas.translate(photographerX, (innerBottomEdge + row8_7 - fitLayout.getHeight()) / 2.0F);
                        }
                    } else {
                        // A multi-line photographer for 4 or 5 with a picture starts one padding
                        // right of colQ2, in the right half of the bottom band.
                        canvas.translate(colQ2 + padding, (innerBottomEdge + row8_7 - fitLayout.getHeight()) / 2.0F);
                    }
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // Builder in the bottom band for types 1, 2, 3, 6, 10300, 18500, 38300 and unknown codes;
        // the excluded types draw it in their own blocks.
        if (builder != null) {
            if (bbType != 4 && bbType != 5 && bbType != 32200 && bbType != 23100 && bbType != 29600
                    && bbType != 46500 && bbType != 39000 && bbType != 53601
                    && bbType != 53600 && bbType != 54400 && bbType != 14100 && bbType != 17600
                    && bbType != 54200 && bbType != 54201) {
                int builderWidth;
                // Types 6 and 18500 draw no colQ2 rule in their bottom band, so their builder may
                // use the full textWidth instead of one quarter cell.
                if (bbType != 6 && bbType != 18500) {
                    builderWidth = valueWidth;
                } else {
                    builderWidth = textWidth;
                }
                if (new StaticLayout(builder, textPaint, builderWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() >= 2) {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(builder, fitPaint, builderWidth, Layout.Alignment.ALIGN_NORMAL,
                            1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(builder, fitPaint, builderWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F,
                                false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(builder, valueX, row8_7_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F,
                                fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(valueX, (innerBottomEdge + row8_7 - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                } else {
                    canvas.drawText(builder, valueX, row8_7_5 - textOffset, textPaint);
                }
            }
        }

        // Type 32200 builder: the size comes from fitting a fixed 14-character reference string to
        // the layout width, and values longer than 13 characters are cut to their first 13 (a
        // 20-character value shows characters 0 to 12).
        if (builder != null && bbType == 32200) {
            textPaint.setTextSize(BlackBoardUtils.getNewFontSize(new StaticLayout(builder, textPaint, textWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getWidth(),
                    "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7"));
            float builderY = row8_7_5 - textOffset;
            if (builder.length() > 13) {
                canvas.drawText(builder.substring(0, 13), 0, 13, valueX, builderY, textPaint);
            } else {
                canvas.drawText(builder, valueX, builderY, textPaint);
            }
        }

        // Type 23100 puts the builder in the upper footer row at 6.5 eighths, using the shared
        // shrink-to-fit pattern.
        if (builder != null && bbType == 23100) {
            if (new StaticLayout(builder, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount()
                    < 2) {
                canvas.drawText(builder, valueX, row8_6_5 - textOffset, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(builder, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(builder, valueX, row8_6_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(valueX, (innerBottomEdge + row8_5 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        if (photographer != null) {
            // Runs only for type 23100, which the earlier photographer block excludes; its
            // photographer goes in the lower footer row at 7.5 eighths.
            if (bbType == 23100 && bbType != 53600) {
                if (new StaticLayout(photographer, textPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                        .getLineCount() < 2) {
                    canvas.drawText(photographer, valueX, row8_7_5 - textOffset, textPaint);
                } else {
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout fitLayout = new StaticLayout(photographer, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    while (fitLayout.getHeight() > rowHeight) {
                        fitSize *= 0.9F;
                        fitPaint.setTextSize(fitSize);
                        fitLayout = new StaticLayout(photographer, fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                    }
                    if (fitLayout.getLineCount() < 2) {
                        Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                        canvas.drawText(photographer, valueX, row8_7_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                    } else {
                        canvas.save();
                        canvas.translate(valueX, (innerBottomEdge + row8_7 - fitLayout.getHeight()) / 2.0F);
                        fitLayout.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }

        // Type 10300 draws an empty string in the lower half of its last quarter cell; with empty
        // text the layout has one line, so the first branch runs.
        if (bbType == 10300) {
            float emptyX = padding + colQ3;
            if (new StaticLayout("", smallTextPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false).getLineCount()
                    < 2) {
                canvas.drawText("", emptyX, row8_7_75 - smallOffset, smallTextPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout("", fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                while (fitLayout.getHeight() > rowHeight / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout("", fitPaint, valueWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText("", emptyX, row8_7_75 - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            smallTextPaint);
                } else {
                    canvas.save();
                    canvas.translate(emptyX, (innerBottomEdge + row8_7_5 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // Type 10300 shows the first looked-up value in the upper half of the cell at colQ2_5,
        // wrapping at four ninths of valueWidth with integer math (175 * 4 / 9 = 77).
        if (bbType == 10300) {
            float projectX = padding + colQ2_5;
            int projectWidth = valueWidth * 4 / 9;
            if (!(new StaticLayout(bbItem1, smallTextPaint, projectWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F,
                    false).getLineCount() < 2)) {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(bbItem1, fitPaint, projectWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F,
                        false);
                while (fitLayout.getHeight() > rowHeight / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(bbItem1, fitPaint, projectWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText(bbItem1, projectX, row8_7_25 - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            smallTextPaint);
                } else {
                    canvas.save();
                    canvas.translate(projectX, (innerBottomEdge + row8_6_5 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            } else {
                canvas.drawText(bbItem1, projectX, row8_7_25 - smallOffset, smallTextPaint);
            }
        }
        // The second looked-up value goes below it, in the lower half at 7.75 eighths, with the
        // same width and shrink rules.
        if (bbType == 10300) {
            float projectX = padding + colQ2_5;
            int projectWidth = valueWidth * 4 / 9;
            if (new StaticLayout(bbItem2, smallTextPaint, projectWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false)
                    .getLineCount() < 2) {
                canvas.drawText(bbItem2, projectX, row8_7_75 - smallOffset, smallTextPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(bbItem2, fitPaint, projectWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                while (fitLayout.getHeight() > rowHeight / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(bbItem2, fitPaint, projectWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText(bbItem2, projectX, row8_7_75 - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            smallTextPaint);
                } else {
                    canvas.save();
                    canvas.translate(projectX, (innerBottomEdge + row8_7_5 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // Floor, x, y and pp values joined with spaces
        String[] locationParts = {floorValue, xValue, yValue, ppValue};
        // Each non-empty part is followed by a space: floor "2F", x null, y "Y3" and pp "" give
        // "2F Y3 ", and the trailing space is cut below.
        StringBuilder locationBuilder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String part = locationParts[i];
            if (part != null && !part.isEmpty()) {
                locationBuilder.append(part).append(" ");
            }
        }
        String locationText;
        // Removes the final space; with no parts the text is empty, never null, so the later null
        // checks on locationText always pass.
        if (locationBuilder.length() != 0) {
            locationText = locationBuilder.substring(0, locationBuilder.length() - 1);
        } else {
            locationText = "";
        }
        String locationValue;
        // Row-two value: the joined location text for types 1, 10300, 18500, 23100, 46500, 39000,
        // 14100 and 17600, the kt value for types 3, 4 and 5, and nothing for the rest.
        if (bbType == 1 || bbType == 10300 || bbType == 18500 || bbType == 23100 || bbType == 46500
                || bbType == 39000 || bbType == 14100 || bbType == 17600) {
            locationValue = locationText;
        } else if (bbType == 3 || bbType == 4 || bbType == 5) {
            locationValue = ktValue;
        } else {
            locationValue = null;
        }
        // Drawn in row two for every selected type except 10300 (small text, handled next) and
        // 54400 (which draws its own place text); type 5 wraps it in narrowWidth, its middle cell.
        if (locationValue != null && bbType != 10300 && bbType != 54400) {
            if ((bbType == 5 ? new StaticLayout(locationValue, textPaint, narrowWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)
                    : new StaticLayout(locationValue, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false))
                    .getLineCount() < 2) {
                canvas.drawText(locationValue, valueX, row8_1_5 - textOffset, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout;
                if (bbType == 5) {
                    fitLayout = new StaticLayout(locationValue, fitPaint, narrowWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                } else {
                    fitLayout = new StaticLayout(locationValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                // The continue skips the textWidth rebuild, so type 5 keeps wrapping at
                // narrowWidth while shrinking.
                while (fitLayout.getHeight() > rowHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    if (bbType == 5) {
                        fitLayout = new StaticLayout(locationValue, fitPaint, narrowWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                        continue;
                    }
                    fitLayout = new StaticLayout(locationValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(locationValue, valueX, row8_1_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(valueX, (row8_2 + row8_1 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // Type 10300 puts the location in the upper half-row of its header at 1.25 eighths with
        // the small paint and half-row limit.
        if (locationValue != null && bbType == 10300) {
            if (new StaticLayout(locationValue, smallTextPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false).getLineCount()
                    < 2) {
                canvas.drawText(locationValue, valueX, row8_1_25 - smallOffset, smallTextPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = 0.45F * textSize;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(locationValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                while (fitLayout.getHeight() > rowHeight / 2) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(locationValue, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 0.75F, 0.75F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    canvas.drawText(locationValue, valueX, row8_1_25 - (fitPaint.getFontMetrics().ascent + smallFontMetrics.descent) / 2.0F,
                            fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(valueX, (row8_2 + row8_0_5 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // Type 4 shows the joined location in its third header row at 2.5 eighths, since row two
        // holds its kt value.
        if (bbType == 4 && locationText != null) {
            if (new StaticLayout(locationText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount()
                    < 2) {
                canvas.drawText(locationText, valueX, row8_2_5 - textOffset, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(locationText, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(locationText, fitPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(locationText, valueX, row8_2_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(valueX, (row8_3 + row8_2 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
        // Types 5 and 38300 put the joined location in the right cell of row two, from colX3_9
        // plus one padding, wrapping at rightWidth.
        if ((bbType == 5 || bbType == 38300) && locationText != null) {
            if (new StaticLayout(locationText, textPaint, rightWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false).getLineCount()
                    < 2) {
                canvas.drawText(locationText, rightColumnX, row8_1_5 - textOffset, textPaint);
            } else {
                TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                float fitSize = textSize * 0.9F;
                fitPaint.setTextSize(fitSize);
                fitPaint.setColor(Color.WHITE);
                StaticLayout fitLayout = new StaticLayout(locationText, fitPaint, rightWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                while (fitLayout.getHeight() > rowHeight) {
                    fitSize *= 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitLayout = new StaticLayout(locationText, fitPaint, rightWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                }
                if (fitLayout.getLineCount() < 2) {
                    Paint.FontMetrics fitMetrics = fitPaint.getFontMetrics();
                    canvas.drawText(locationText, rightColumnX, row8_1_5 - (fitMetrics.ascent + fitMetrics.descent) / 2.0F, fitPaint);
                } else {
                    canvas.save();
                    canvas.translate(rightColumnX, (row8_2 + row8_1 - fitLayout.getHeight()) / 2.0F);
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }

        // Vertical range of the picture and article area
        float areaTop;
        // Vertical band for picture and article: rows 2 to 7 for the first group, 1 to 7 for types
        // 2 and 6, from 3 eighths or 2 eighths to the bottom edge for types 4 and 5. Any other
        // type gets 0 and 0, which places its article around the top of the board.
        float areaBottom;
        if (bbType == 1 || bbType == 3 || bbType == 10300 || bbType == 18500 || bbType == 32200
                || bbType == 23100 || bbType == 29600 || bbType == 46500 || bbType == 39000 || bbType == 38300
                || bbType == 14100 || bbType == 17600) {
            areaTop = row8_2;
            areaBottom = row8_7;
        } else if (bbType == 2 || bbType == 6) {
            areaTop = row8_1;
            areaBottom = row8_7;
        } else if (bbType == 4) {
            areaTop = row8_3;
            areaBottom = innerBottomEdge;
        } else if (bbType == 5) {
            areaTop = row8_2;
            areaBottom = innerBottomEdge;
        } else {
            areaTop = 0.0F;
            areaBottom = 0.0F;
        }
        // Type 54400 starts the band one row lower when it has no picture.
        if (bbType == 54400) {
            if (bitmap == null) {
                areaTop = row8_3;
            } else {
                areaTop = row8_2;
            }
            areaBottom = row8_7;
        }

        // Fits the picture into the left half of the band. A portrait or square image is scaled to
        // the band height and centered on colQ1; a landscape one is scaled to the width from
        // areaLeft to colQ2 - padding and centered vertically. Either falls back to the other rule
        // when the first does not fit. Types 32200 and 23100 never show it here.
        if (bitmap != null && bbType != 32200 && bbType != 23100) {
            Paint bitmapPaint = new Paint();
            float areaLeft = left + padding * 2;
            // Type 29600 starts the picture at valueX so it stays right of its full-height rule at
            // colQ1.
            if (bbType == 29600) {
                areaLeft = valueX;
            }
            Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (bitmap.getHeight() >= bitmap.getWidth()) {
                // In the example for type 1, the band is 155 to 517.5, so the picture runs from
                // 165 to 507, height 342.
                int destTop = (int) (padding + areaTop);
                int destBottom = (int) (areaBottom - padding);
                int destHeight = destBottom - destTop;
                // Integer arithmetic: a 300 x 400 image gives 300 * 342 / 400 = 256 and half of
                // that 128, so it spans colQ1 ± 128, from 77 to 333.
                int destLeft = (int) (colQ1 - bitmap.getWidth() * destHeight / bitmap.getHeight() / 2);
                int destRight = (int) (colQ1 + bitmap.getWidth() * destHeight / bitmap.getHeight() / 2);
                // 256 px of width fits the 370 px from areaLeft 20 to colQ2 - padding 390, so the
                // height-fitted image is drawn; a wider image switches to width fitting.
                if (destRight - destLeft <= colQ2 - padding - areaLeft) {
                    canvas.drawBitmap(bitmap, source, new Rect(destLeft, destTop, destRight, destBottom), bitmapPaint);
                } else {
                    int fitLeft = (int) areaLeft;
                    int fitRight = (int) (colQ2 - padding);
                    float centerY = (areaTop + areaBottom) / 2.0F;
                    int fitWidth = fitRight - fitLeft;
                    int fitTop = (int) (centerY - bitmap.getHeight() * fitWidth / bitmap.getWidth() / 2);
                    int fitBottom = (int) (centerY + bitmap.getHeight() * fitWidth / bitmap.getWidth() / 2);
                    canvas.drawBitmap(bitmap, source, new Rect(fitLeft, fitTop, fitRight, fitBottom), bitmapPaint);
                }
            } else {
                // A 400 x 300 image spans 20 to 390 (370 px); its height is 300 * 370 / 400 = 277,
                // halved to 138, around the band center 336.25, giving 198 to 474.
                int destLeft = (int) areaLeft;
                int destRight = (int) (colQ2 - padding);
                float centerY = (areaTop + areaBottom) / 2.0F;
                int destWidth = destRight - destLeft;
                int destTop = (int) (centerY - bitmap.getHeight() * destWidth / bitmap.getWidth() / 2);
                int destBottom = (int) (centerY + bitmap.getHeight() * destWidth / bitmap.getWidth() / 2);
                // 276 px of height fits the 362.5 px band, so it is drawn as is; a taller result
                // switches to height fitting centered on colQ1.
                if (destBottom - destTop <= areaBottom - areaTop) {
                    canvas.drawBitmap(bitmap, source, new Rect(destLeft, destTop, destRight, destBottom), bitmapPaint);
                } else {
                    int fitTop = (int) (padding + areaTop);
                    int fitBottom = (int) (areaBottom - padding);
                    int fitHeight = fitBottom - fitTop;
                    int fitLeft = (int) (colQ1 - bitmap.getWidth() * fitHeight / bitmap.getHeight() / 2);
                    int fitRight = (int) (colQ1 + bitmap.getWidth() * fitHeight / bitmap.getHeight() / 2);
                    canvas.drawBitmap(bitmap, source, new Rect(fitLeft, fitTop, fitRight, fitBottom), bitmapPaint);
                }
            }
        }

        // Article lines
        ArrayList<String> lines = new ArrayList<>();
        // Article lines per type: kt, kc, ks and kouji for the first group; types 2, 6 and 29600
        // put the joined location first; type 3 drops kt and types 4, 5 and 38300 drop both kt and
        // location; type 32200 passes location, kt, kc and ks through a BlackBoardUtils helper.
        if (bbType == 1 || bbType == 10300 || bbType == 18500 || bbType == 23100 || bbType == 46500
                || bbType == 54400 || bbType == 14100 || bbType == 17600) {
            lines.add(ktValue);
            lines.add(kcValue);
            lines.add(ksValue);
            lines.add(koujiValue);
        } else if (bbType == 2 || bbType == 6 || bbType == 29600) {
            lines.add(locationText);
            lines.add(ktValue);
            lines.add(kcValue);
            lines.add(ksValue);
            lines.add(koujiValue);
        } else if (bbType == 3) {
            lines.add(locationText);
            lines.add(kcValue);
            lines.add(ksValue);
            lines.add(koujiValue);
        } else if (bbType == 4 || bbType == 5 || bbType == 38300) {
            lines.add(kcValue);
            lines.add(ksValue);
            lines.add(koujiValue);
        } else if (bbType == 32200) {
            lines.add(BlackBoardUtils.getTextBlackBoardAOI(locationText));
            lines.add(BlackBoardUtils.getTextBlackBoardAOI(ktValue));
            lines.add(BlackBoardUtils.getTextBlackBoardAOI(kcValue));
            lines.add(BlackBoardUtils.getTextBlackBoardAOI(ksValue));
        } else if (bbType == 39000) {
            // Type 39000 keeps only non-empty values and splits kouji into its non-blank lines, so
            // lines.size() counts the lines that show; the sizing below divides the band height by
            // it.
            if (!TextUtils.isEmpty(ktValue)) {
                lines.add(ktValue);
            }
            if (!TextUtils.isEmpty(kcValue)) {
                lines.add(kcValue);
            }
            if (!TextUtils.isEmpty(ksValue)) {
                lines.add(ksValue);
            }
            if (!TextUtils.isEmpty(koujiValue)) {
                String[] koujiLines;
                if (koujiValue != null) {
                    koujiLines = koujiValue.split("\n");
                } else {
                    koujiLines = new String[0];
                }
                for (String koujiLine : koujiLines) {
                    if (!koujiLine.isEmpty()) {
                        lines.add(koujiLine);
                    }
                }
            }
        }
        // Joins the non-empty lines with newlines and cuts the last one; when nothing is left the
        // article is null and the block is skipped.
        StringBuilder articleBuilder = new StringBuilder();
        for (String line : lines) {
            if (line != null && !line.isEmpty()) {
                articleBuilder.append(line).append("\n");
            }
        }
        String article;
        if (articleBuilder.length() != 0) {
            article = articleBuilder.substring(0, articleBuilder.length() - 1);
        } else {
            article = null;
        }
        if (article != null) {
            // Default article spans from two paddings in across width minus three paddings (770 in
            // the example); types 23100 and 29600 subtract colQ1's x and start at valueX, giving
            // 565 from 215.
            int articleWidth = width - padding * 3;
            float articleX = left + padding * 2;
            if (bbType == 23100 || bbType == 29600) {
                articleWidth = (int) (articleWidth - colQ1);
                articleX = valueX;
            }
            int maxLines;
            // Line limit before shrinking. Any type given 0 here (54400, 46500 and unknown codes)
            // always takes the shrink path because no layout has fewer than 0 lines; 32200 is
            // handled separately.
            if (bbType == 1 || bbType == 3 || bbType == 10300 || bbType == 18500 || bbType == 38300
                    || bbType == 14100 || bbType == 17600) {
                maxLines = 7;
            } else if (bbType == 2 || bbType == 5 || bbType == 6) {
                maxLines = 8;
            } else if (bbType == 4 || bbType == 23100 || bbType == 29600) {
                maxLines = 6;
            } else {
                maxLines = bbType == 39000 ? 5 : 0;
            }
            float textX;
            // With a picture the article moves to the right half: width 770 / 2 - 10 = 375,
            // starting at colQ2 + padding (410).
            if (bitmap != null && bbType != 32200 && bbType != 23100) {
                articleWidth = articleWidth / 2 - padding;
                textX = colQ2 + padding;
            } else {
                textX = articleX;
            }
            // Character ranges of each value inside the article text
            int ktStart;
            // Character ranges of kt, kc and ks inside the article, used for per-segment sizes in
            // type 39000. For kt "AB", kc "C" and ks "" in "AB\nC": kt is 0 to 2, kc 3 to 4, ks 4
            // to 4. An empty kt gives indexOf 0 and end 0, so kc then starts at 0.
            if (ktValue != null) {
                ktStart = article.indexOf(ktValue);
            } else {
                ktStart = 0;
            }
            int ktEnd;
            if (ktValue != null) {
                ktEnd = ktValue.length() + ktStart;
            } else {
                ktEnd = 0;
            }
            int kcStart;
            if (!TextUtils.isEmpty(kcValue) && ktEnd != 0) {
                kcStart = ktEnd + 1;
            } else {
                kcStart = ktEnd;
            }
            int kcEnd = kcStart + kcValue.length();
            int ksStart;
            if (!TextUtils.isEmpty(ksValue) && kcEnd != 0) {
                ksStart = kcEnd + 1;
            } else {
                ksStart = kcEnd;
            }
            int ksEnd = ksStart + ksValue.length();
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            // Type 54400 without a picture centers each article line; every other case is
            // left-aligned.
            if (bitmap == null && bbType == 54400) {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
            StaticLayout layout = new StaticLayout(article, textPaint, articleWidth, alignment, 1.0F, 1.0F, false);
            // Reference size from fitting a fixed 16-character string to the board width minus two
            // paddings, plus half a pixel; type 39000 uses it as the preferred size for each
            // segment.
            float nipponSize = BlackBoardUtils.getNewFontSize(width - padding * 2,
                    "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7")
                    + 0.5F;
            StaticLayout articleLayout;
            // Type 39000 gives each segment its own AbsoluteSizeSpan: the reference size when it
            // is shorter than 16 characters and narrower than the article width, otherwise 0.9 of
            // the base size. Each kouji line gets its own span, and spanStart steps over the
            // newline before a non-empty line unless it is at position 0.
            if (bbType == 39000) {
                TextPaint spanPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                spanPaint.setTextSize(nipponSize);
                spanPaint.setColor(Color.WHITE);
                SpannableString spannable = new SpannableString(article);
                int ktWidth = BlackBoardUtils.getWidthText(ktValue, nipponSize);
                spannable.setSpan(new AbsoluteSizeSpan((int) (ktValue.length() < 16 && ktWidth < articleWidth ? nipponSize : textSize * 0.9F)),
                        ktStart, ktEnd, 0);
                int kcWidth = BlackBoardUtils.getWidthText(kcValue, nipponSize);
                spannable.setSpan(new AbsoluteSizeSpan((int) (kcValue.length() < 16 && kcWidth < articleWidth ? nipponSize : textSize * 0.9F)),
                        kcStart, kcEnd, 0);
                int ksWidth = BlackBoardUtils.getWidthText(ksValue, nipponSize);
                spannable.setSpan(new AbsoluteSizeSpan((int) (ksValue.length() < 16 && ksWidth < articleWidth ? nipponSize : textSize * 0.9F)),
                        ksStart, ksEnd, 0);
                int spanStart = ksEnd;
                for (String koujiLine : (koujiValue == null ? "" : koujiValue).split("\n")) {
                    if (!koujiLine.isEmpty() && spanStart != 0) {
                        spanStart++;
                    }
                    int spanEnd = spanStart + koujiLine.length();
                    int lineWidth = BlackBoardUtils.getWidthText(koujiLine, nipponSize);
                    spannable.setSpan(new AbsoluteSizeSpan((int) (koujiLine.length() < 16 && lineWidth < articleWidth ? nipponSize
                            : textSize * 0.9F)), spanStart, spanEnd, 0);
                    spanStart = spanEnd;
                }
                articleLayout = new StaticLayout(spannable, spanPaint, articleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
            } else {
                articleLayout = layout;
            }
            // Type 32200 draws the article at a size fitted to a fixed 11-character reference
            // string, wrapping one padding narrower. In the example band 155 to 517.5 with a 200
            // px block, y = (517.5 - 72 + 155 - 200) / 2 = 200.25, which centers the block above
            // the band's last row.
            if (bbType == 32200) {
                float aoiSize = BlackBoardUtils.getNewFontSize(articleLayout.getWidth(),
                        "\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7\u30b7");
                TextPaint aoiPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                aoiPaint.setTextSize(aoiSize);
                aoiPaint.setColor(Color.WHITE);
                StaticLayout aoiLayout = new StaticLayout(article, aoiPaint, articleWidth - padding,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                canvas.save();
                canvas.translate(textX, (areaBottom - rowHeight + areaTop - aoiLayout.getHeight()) / 2.0F);
                aoiLayout.draw(canvas);
                canvas.restore();
            } else {
                // Under the line limit the article is drawn as laid out, centered in the band less
                // one row; types 4 and 5 with a picture leave two rows free at the bottom instead
                // of one.
                if (articleLayout.getLineCount() < maxLines) {
                    canvas.save();
                    if ((bbType != 4 && bbType != 5) || bitmap == null) {
                        canvas.translate(textX, (areaBottom - rowHeight + areaTop - articleLayout.getHeight()) / 2.0F);
                    } else {
                        canvas.translate(textX, (areaBottom - 2 * rowHeight + areaTop - articleLayout.getHeight()) / 2.0F);
                    }
                    articleLayout.draw(canvas);
                    canvas.restore();
                } else {
                    // Over the limit: shrink from 0.9 of the base size by factors of 0.9 until the
                    // block fits the band less one row, or less two rows for types 4 and 5 with a
                    // picture.
                    TextPaint fitPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    float fitSize = textSize * 0.9F;
                    fitPaint.setTextSize(fitSize);
                    fitPaint.setColor(Color.WHITE);
                    StaticLayout firstFitLayout = new StaticLayout(article, fitPaint, articleWidth, alignment, 1.0F, 1.0F, false);
                    StaticLayout fitLayout;
                    if ((bbType != 4 && bbType != 5) || bitmap == null) {
                        if (bbType != 39000) {
                            fitLayout = firstFitLayout;
                            while (fitLayout.getHeight() > areaBottom - rowHeight - areaTop) {
                                fitSize *= 0.9F;
                                fitPaint.setTextSize(fitSize);
                                fitLayout = new StaticLayout(article, fitPaint, articleWidth, alignment, 1.0F, 1.0F, false);
                            }
                        } else {
                            // Type 39000 splits the available height evenly among its visible
                            // lines and asks BlackBoardUtils for a size per segment from the
                            // reference size, article width and that line height; kouji spans are
                            // set first, then kt, kc and ks.
                            float availableHeight = areaBottom - rowHeight - areaTop;
                            float lineHeight = availableHeight / lines.size();
                            SpannableString spannable = new SpannableString(article);
                            float ktSize = BlackBoardUtils.getTextSizeBlackBoardNippon(ktValue, nipponSize, articleWidth, lineHeight);
                            float kcSize = BlackBoardUtils.getTextSizeBlackBoardNippon(kcValue, nipponSize, articleWidth, lineHeight);
                            float ksSize = BlackBoardUtils.getTextSizeBlackBoardNippon(ksValue, nipponSize, articleWidth, lineHeight);
                            int spanStart = ksEnd;
                            for (String koujiLine : (koujiValue == null ? "" : koujiValue).split("\n")) {
                                float lineSize = BlackBoardUtils.getTextSizeBlackBoardNippon(koujiLine, nipponSize,
                                        articleWidth, lineHeight);
                                if (!koujiLine.isEmpty() && spanStart != 0) {
                                    spanStart++;
                                }
                                int spanEnd = koujiLine.length() + spanStart;
                                spannable.setSpan(new AbsoluteSizeSpan((int) lineSize), spanStart, spanEnd, 0);
                                spanStart = spanEnd;
                            }
                            spannable.setSpan(new AbsoluteSizeSpan((int) ktSize), ktStart, ktEnd, 0);
                            spannable.setSpan(new AbsoluteSizeSpan((int) kcSize), kcStart, kcEnd, 0);
                            spannable.setSpan(new AbsoluteSizeSpan((int) ksSize), ksStart, ksEnd, 0);
                            float shrinkSize = fitSize;
                            // Shrinks fitPaint until the plain article fits the available height,
                            // then lays out the spanned text with that paint; the
                            // AbsoluteSizeSpans set above override the paint size for the
                            // characters they cover.
                            for (StaticLayout shrinkLayout = firstFitLayout; shrinkLayout.getHeight() > availableHeight; shrinkLayout = new StaticLayout(article,
                                    fitPaint, articleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false)) {
                                shrinkSize *= 0.9F;
                                fitPaint.setTextSize(shrinkSize);
                            }
                            fitLayout = new StaticLayout(spannable, fitPaint, articleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                                    1.0F, false);
                        }
                    } else {
                        fitLayout = firstFitLayout;
                        while (fitLayout.getHeight() > areaBottom - rowHeight * 2 - areaTop) {
                            fitSize *= 0.9F;
                            fitPaint.setTextSize(fitSize);
                            fitLayout = new StaticLayout(article, fitPaint, articleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
                        }
                    }
                    canvas.save();
                    if ((bbType != 4 && bbType != 5) || bitmap == null) {
                        if (bbType == 39000) {
                            // Type 39000 top-aligns at areaTop + padding when the space left is at
                            // most one row, and otherwise centers like the other types.
                            float spaceLeft = areaBottom - areaTop - fitLayout.getHeight();
                            float rowHeightValue = rowHeight;
                            canvas.translate(textX,
                                    spaceLeft - rowHeightValue <= 0.0F ? areaTop + padding
                                    : (areaBottom - rowHeightValue + areaTop - fitLayout.getHeight()) / 2.0F);
                        } else {
                            canvas.translate(textX, (areaBottom - rowHeight + areaTop - fitLayout.getHeight()) / 2.0F);
                        }
                    } else {
                        // Types 4 and 5 with a picture center the shrunk block in the band less
                        // two rows.
                        canvas.translate(textX, (areaBottom - rowHeight * 2 + areaTop - fitLayout.getHeight()) / 2.0F);
                    }
                    fitLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }
}
