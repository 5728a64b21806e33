/*
 * A TextPaint carrying one text annotation that converts between the PaintObject form and screen
 * units. Stick point, text box size and font size are stored on a 0–1000 scale relative to the
 * bound width and height given at construction: the PaintObject constructor scales them up, while
 * getProperties and getGeometry scale them back down. exportPaintObject joins those two strings
 * into a category 4, type 1 PaintObject. The rect must be set before export, since without it the
 * geometry is empty and export returns null.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.syravik.gs.photoruction_android.utils.DateFormatUtils;

import java.util.Locale;

/**
 * TexPaint with additional data for serialization locating the the text
 * <p>
 * Define format for following text properties:
 * - identifier: some appointed string represent the text item
 * - text string
 * - rect for measured text (in screen's coordinate)
 * - stick point (zoom out) - in 0-1000 real-map coordinate
 * - (text) color, opacity
 * <p>
 * Properties Keys:
 * - KEY_STROKE_COLOR: "sc="
 * - KEY_FONT_SIZE: "fs="
 */

public final class PaintTextLayer extends TextPaint {

    // Default data to write
    private String identifier = "";

    // Some supporting view-scope data
    private int textColor = 0;
    /**
     * Screen-unit size; stays 1 when no "fs=" entry parses.
     */
    private float fontSize = 1;
    /**
     * Alpha from 0 to 255, parsed from a 0–1 fraction.
     */
    private int opacity = 255;
    /**
     * Measured text bounds in screen coordinates; null until setRect is called.
     */
    private RectF rect;
    private PointF stickPoint;
    private String text;

    // Constants to parse
    private static String KEY_STROKE_COLOR = "sc=";
    private static String KEY_FONT_SIZE = "fs=";
    private static String CHAR_SEPERATED_PROPERTIES = ",";

    /**
     * Divisors for every conversion back to the 0–1000 scale, so they must be non-zero for
     * exported values to be finite.
     */
    private float boundWidth, boundHeight;

    public PaintTextLayer(Context context, float width, float height) {
        super();
        // New layers get "N" plus a timestamp down to milliseconds; the PaintObject constructor
        // then overwrites it with the stored id.
        identifier = "N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate);
        setLetterSpacing(0.1f);
        stickPoint = new PointF(0, 0);
        text = "";
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ipaexg.ttf"));
        this.boundHeight = height;
        this.boundWidth = width;
    }

    public PaintTextLayer(Context context, PaintObject item, float width, float height) {
        this(context, width, height);

        identifier = item.getId();

        // Parse important `item`'s datatypes
        String properties = item.getProperties();
        // Each entry is recognized by its key prefix and unknown prefixes are ignored; if a key
        // repeats, the later entry wins.
        String[] temp = properties.split(CHAR_SEPERATED_PROPERTIES);

        fontSize = 1;
        for (String prop : temp) {
            if (prop.startsWith(KEY_STROKE_COLOR)) {
                // Unlike the numeric entries, a malformed color is not caught, so
                // Color.parseColor's IllegalArgumentException leaves the constructor.
                textColor = Color.parseColor(prop.replace(KEY_STROKE_COLOR, ""));
                setColor(textColor);
            } else if (prop.startsWith("lc=")) {
                String capString = prop.replace("lc=", "");
                switch (capString) {
                    case "b":
                        this.setStrokeCap(Cap.BUTT);
                        break;
                    case "r":
                        this.setStrokeCap(Cap.ROUND);
                        break;
                    case "s":
                        this.setStrokeCap(Cap.SQUARE);
                        break;
                    default:
                        this.setStrokeCap(Cap.ROUND);
                        break;
                }
            } else if (prop.startsWith("o=")) {
                String opacityString = prop.replace("o=", "");
                try {
                    // The fraction is scaled to 0–255 and truncated, e.g. "o=0.5" gives 127.
                    int value = (int) (Float.parseFloat(opacityString) * 255);
                    opacity = value;
                    this.setAlpha(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (prop.startsWith(KEY_FONT_SIZE)) {
                String sizeString = prop.replace(KEY_FONT_SIZE, "");
                try {
                    // Stored size is on the 0–1000 scale of the height, e.g. "fs=20" with height
                    // 2000 gives 40.
                    float value = Float.parseFloat(sizeString) * height / 1000;
                    fontSize = value;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Clamped to at least 1 when applied, while the fontSize field keeps the unclamped value.
        this.setTextSize(Math.max(fontSize, 1));

        int category = item.getCategory();
        int type = item.getType();
        // Only text annotations read a stick point and string from the geometry; others keep point
        // (0,0) and empty text.
        if (category == 4 && type == 1) {
            String geo = item.getGeometry();
            // Geometry follows getGeometry's order, x,y,w,h,boundW,boundH,text, and only x and y
            // are read back here.
            String[] temps = geo.split(CHAR_SEPERATED_PROPERTIES);
            if (temps.length >= 6) {
                // First, initialize stick point on real-width scale
                try {
                    float x = Float.parseFloat(temps[0]) * width / 1000;
                    float y = Float.parseFloat(temps[1]) * height / 1000;
                    stickPoint.set(x, y);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Then, parse text value
                int index = 0;
                // The text may itself contain commas, so it is taken as everything after the sixth
                // comma rather than as temps[6]: in "1,2,3,4,5,6,a,b" the index ends just past the
                // sixth comma, and the text becomes "a,b".
                for (int i = 0; i < 6; i++) {
                    index = geo.indexOf(CHAR_SEPERATED_PROPERTIES, index);
                    index += 1;
                }
                text = geo.substring(index);
            }
        }

        Log.d("PaintTextLayer", text);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public PointF getStickPoint() {
        return stickPoint;
    }

    public void setStickPoint(PointF stickPoint) {
        this.stickPoint = stickPoint;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public RectF getRect() {
        return rect;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    /**
     * Returns null when the text or identifier is empty or when the rect is unset, which makes the
     * geometry empty.
     */
    public PaintObject exportPaintObject() {
        if (text.length() > 0 && identifier.length() > 0) {
            String geometry = getGeometry();
            String properties = getProperties();
            if (geometry.length() > 0) {
                return new PaintObject(identifier, 4, 1, properties, geometry);
            }
        }

        // Failure
        return null;
    }

    /**
     * Note: the font size is coded in 0-1000 coordinate
     */
    public String getProperties() {
        // Masks off the alpha byte and writes only RGB as #RRGGBB; the string holds only color and
        // font size.
        String hexToString = String.format("#%06X", (0xFFFFFF & textColor));
        // Inverse of the constructor's scaling, e.g. 40 screen units with bound height 2000 gives
        // 20.
        float converedFloat = 1000 * fontSize / boundHeight;
        String propertiesString = KEY_STROKE_COLOR + hexToString + CHAR_SEPERATED_PROPERTIES + KEY_FONT_SIZE + converedFloat;

        return propertiesString;
    }

    /**
     * Return text bounding geometry
     */
    public String getGeometry() {
        StringBuilder geometry = new StringBuilder();
        if (rect != null) {
            // Fixed field order that the constructor reads back; the text goes last so that commas
            // inside it cannot shift the numeric fields.
            geometry.append(this.pointToString(stickPoint)).append(CHAR_SEPERATED_PROPERTIES);
            geometry.append(1000 * rect.width() / boundWidth).append(CHAR_SEPERATED_PROPERTIES);
            geometry.append(1000 * rect.height() / boundHeight).append(CHAR_SEPERATED_PROPERTIES);
            geometry.append(boundWidth).append(CHAR_SEPERATED_PROPERTIES);
            geometry.append(boundHeight).append(CHAR_SEPERATED_PROPERTIES);
            geometry.append(text);
        }
        return geometry.toString();
    }

    private String pointToString(PointF point) {
        // Locale.JAPANESE keeps '.' as the decimal mark, so the comma-separated fields stay
        // parseable; "%f" writes six decimals.
        return String.format(Locale.JAPANESE, "%f,%f", 1000 * point.x / boundWidth, 1000 * point.y / boundHeight);
    }
}
