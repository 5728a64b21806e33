/*
 * Draws blackboard text and images onto a Canvas by building throwaway views, measuring and laying
 * them out at the exact size of a target Rect, and drawing them after moving the origin to the
 * Rect's top-left corner. Each drawing method pairs save with restore, so the canvas matrix is
 * unchanged afterwards. Font-size helpers either grow a size in 0.9 steps until the measured text
 * bounds reach a limit, or shrink a size by 10% until a wrapped StaticLayout fits a height. Small
 * string helpers truncate to 10 characters or join location parts.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syravik.gs.photoruction_android.camera.AutoResizeTextView;
import com.syravik.gs.photoruction_android.camera.TextViewResizeOneLine;

import javax.annotation.Nullable;

public class BlackBoardUtils {
    /**
     * Unlike initTextArticle, this passes a fourth argument of 4 to setTextForBlackBoard and adds
     * no padding.
     */
    public static void initTextTitle(Context context, String str, Rect rect, float fontSizeText, Canvas canvas) {
        AutoResizeTextView t = new AutoResizeTextView(context);
        t.setTextForBlackBoard(str, fontSizeText, rect.height(), 4);
        int width = rect.width();
        int height = rect.height();
        // EXACTLY specs force the view to the Rect's size whatever its content wants.
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        t.measure(childWidthSpec, childHeightSpec);
        // Laid out at the origin; the translate below supplies the real position on the canvas.
        t.layout(0, 0, rect.width(), rect.height());
        canvas.save(); // save the current matrix
        canvas.translate(rect.left, rect.top); // move the origin

        t.draw(canvas);
        canvas.restore(); // restore the original matrix
    }

    public static void initTextArticle(Context context, String str, Rect rect, float fontSizeText, Canvas canvas) {
        AutoResizeTextView t = new AutoResizeTextView(context);
        t.setTextForBlackBoard(str, fontSizeText, rect.height());
        t.setForArticleSokutenInBlackboard(true);
        // Insets the article text 2 px from each edge of the Rect.
        t.setPadding(2, 2, 2, 2);
        int width = rect.width();
        int height = rect.height();
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        t.measure(childWidthSpec, childHeightSpec);
        t.layout(0, 0, rect.width(), rect.height());
        canvas.save(); // save the current matrix
        canvas.translate(rect.left, rect.top); // move the origin

        t.draw(canvas);
        canvas.restore(); // restore the original matrix
    }


    public static void initTextOneLine(Context context, String str, Rect rect, float fontSizeText, Canvas canvas) {
        // A null or empty string draws nothing, and the canvas is left untouched.
        if (TextUtils.isEmpty(str)) return;

        TextViewResizeOneLine t = new TextViewResizeOneLine(context);
        t.setTextForBlackBoard(str, fontSizeText, rect.height());

        t.setMaxLines(1);
        int width = rect.width();
        int height = rect.height();
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        t.measure(childWidthSpec, childHeightSpec);
        t.layout(0, 0, rect.width(), rect.height());
        canvas.save(); // save the current matrix
        canvas.translate(rect.left, rect.top); // move the origin

        t.draw(canvas);
        canvas.restore(); // restore the original matrix
    }

    /**
     * textAlign goes straight to View.setTextAlignment, so callers pass View.TEXT_ALIGNMENT_*
     * values.
     */
    public static void initTextArticleOneLine(Context context, String str, Rect rect, float fontSizeText, Canvas canvas, int textAlign) {
        if (TextUtils.isEmpty(str)) return;

        TextViewResizeOneLine t = new TextViewResizeOneLine(context);
        t.setTextForBlackBoard(str, fontSizeText, rect.height());
        t.setTextAlignment(textAlign);
        int width = rect.width();
        int height = rect.height();
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        t.measure(childWidthSpec, childHeightSpec);
        t.layout(0, 0, rect.width(), rect.height());
        canvas.save(); // save the current matrix
        canvas.translate(rect.left, rect.top); // move the origin

        t.draw(canvas);
        canvas.restore(); // restore the original matrix
    }

    /**
     * If the given textLayout fits on one line, str is drawn with newTP at startXAuto. Otherwise
     * it is re-wrapped into a narrower column with a smaller white paint and shrunk until it fits
     * rowHeight. The result is then drawn as one line at startX or as a block centred inside
     * frameLimit.
     */
    public static void drawTextWithFrame(String str, Canvas canvas, StaticLayout textLayout, TextPaint newTP,
                                         int bbType, float test_fontsize, int valueWidth, int rowHeight, float startXAuto, float startX, float startY, float frameLimit, boolean isYasumasu) {
        if (textLayout.getLineCount() < 2) {
            canvas.drawText(str, startXAuto, startY, newTP);
        } else {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            float fs = 0f;
            // Start size is 60% for bbType 5, else 50% when isYasumasu, else 80%; for example,
            // test_fontsize 20 gives 12, 10 or 16.
            if (bbType == 5) {
                fs = test_fontsize * 0.6f;
            } else if (isYasumasu) {
                fs = test_fontsize * 0.5f;
            } else {
                fs = test_fontsize * 0.8f;
            }
            textPaint.setTextSize(fs);
            textPaint.setColor(Color.WHITE);
            int width = 0;
            // Column width uses integer division of valueWidth: 100 gives 25, 16 or 33 for the
            // same three cases.
            if (bbType == 5) {
                width = valueWidth / 4;
            } else if (isYasumasu) {
                width = valueWidth / 6;
            } else {
                width = valueWidth / 3;
            }
            StaticLayout staticLayout = new StaticLayout(str, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 1, false);


            // Each pass cuts the size by 10% and wraps again, for example 16 → 14.4 → 12.96, until
            // the wrapped height is no more than rowHeight.
            while (staticLayout.getHeight() > rowHeight) {
                fs = fs * 0.9f;
                textPaint.setTextSize(fs);
                staticLayout = new StaticLayout(str, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
            }

            // A single line after shrinking is drawn with its baseline at startY.
            if (staticLayout.getLineCount() < 2) {
                canvas.drawText(str, startX, startY, textPaint);
            } else {
                canvas.save();
                // The vertical offset centres the block between 0 and frameLimit, and startY is
                // not used here. For example, frameLimit 100 and height 60 put the top at 20.
                canvas.translate(startX, (frameLimit - staticLayout.getHeight()) / 2);
                staticLayout.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Starts at 5 and adds 0.9 per pass, comparing the text's bounds width with contentHeight.
     * When the width passes the limit, the last step is undone and the loop ends. For example,
     * width 98 at 14.9 and 104 at 15.8 returns 14.9. A width exactly equal to the limit also ends
     * the loop, but keeps that size. An empty string returns 5.
     */
    public static Float getNewFontSize(int contentHeight, String str) {
        Float fontSize = 5f;
        if (TextUtils.isEmpty(str)) return fontSize;
        int heightText = 0;
        Rect rect = new Rect();
        while (heightText < contentHeight) {
            fontSize = fontSize + 0.9f;
            TextPaint test_paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            test_paint.setTextSize(fontSize);
            test_paint.getTextBounds(str, 0, str.length(), rect);
            heightText = rect.width();
            if (heightText > contentHeight) {
                fontSize = fontSize - 0.9f;
            }
        }
        return fontSize;
    }

    /**
     * Grows from 5 in 0.9 steps while both the bounds width and height stay below their limits.
     * The first step where either limit is reached or passed is undone, so the result is the last
     * size that fit both. An empty string returns 5.
     */
    public static Float getFontSizeText(int arengomoji, int hearghtText, String strText) {
        Rect rect = new Rect();
        Float fontSize = 5f;
        if (TextUtils.isEmpty(strText)) return fontSize;
        int hearghtTextFor = 0;
        int widthFor = 0;

        while (widthFor < arengomoji && hearghtTextFor < hearghtText) {

            fontSize = fontSize + 0.9f;
            TextPaint test_paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            test_paint.setTextSize(fontSize);
            test_paint.getTextBounds(strText, 0, strText.length(), rect);
            widthFor = rect.width();
            hearghtTextFor = rect.height();
            if (widthFor >= arengomoji || hearghtTextFor >= hearghtText) {
                fontSize = fontSize - 0.9f;
            }

        }
        return fontSize;
    }

    /**
     * Returns the width of the glyphs' bounding box at that size, which can differ from the
     * advance width given by Paint.measureText.
     */
    public static int getWidthText(String text, float fontSize) {
        Rect rect = new Rect();
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(fontSize);
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * Always takes at least one 10% cut, then keeps cutting 10% while the text wrapped to
     * arengomoji pixels is taller than lineHeight; for example, 20 → 18 → 16.2.
     */
    public static Float getTextSizeBlackBoardNippon(String text, float fontSize, int arengomoji, float lineHeight) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        fontSize = fontSize * 0.9f;
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.WHITE);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, arengomoji,
                Layout.Alignment.ALIGN_NORMAL, 1, 1, false);

        while (staticLayout.getHeight() > lineHeight) {
            fontSize = fontSize * 0.9f;
            textPaint.setTextSize(fontSize);
            staticLayout = new StaticLayout(text, textPaint, arengomoji,
                    Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
        }
        return fontSize;
    }

    /**
     * The ImageView scales the bitmap with its default scale type inside the Rect, less padding on
     * every side.
     */
    public static void initBitmap(Context context, Bitmap bitmap, Rect rect, Canvas canvas, int padding) {
        ImageView img = new ImageView(context);
        img.setImageBitmap(bitmap);
        img.setPadding(padding, padding, padding, padding);
        int width = rect.width();
        int height = rect.height();
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        img.measure(childWidthSpec, childHeightSpec);
        img.layout(0, 0, rect.width(), rect.height());

        canvas.save(); // save the current matrix
        canvas.translate(rect.left, rect.top); // move the origin

        img.draw(canvas);
        canvas.restore(); // restore the original matrix
    }

    /**
     * Null becomes an empty string, and anything longer than 10 UTF-16 characters keeps only its
     * first 10, so "ABCDEFGHIJKL" gives "ABCDEFGHIJ".
     */
    public static String getTextBlackBoardAOI(@Nullable String str) {
        if (str == null) {
            str = "";
        }
        if (str.length() > 10) {
            str = str.substring(0, 10);
        }
        return str;
    }

    /**
     * Joins the non-empty parts in order with single spaces; ("A", "", null, "B") gives "A B", and
     * all empty gives "".
     */
    public static String getTextKoujibasyo(String spot1, String spot2, String spot3, String spot4) {
        String[] values = new String[]{spot1, spot2, spot3, spot4};
        StringBuilder builder = new StringBuilder();
        for (String spot : values) {
            if (TextUtils.isEmpty(spot)) continue;
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(spot);
        }
        return builder.toString();
    }
}
