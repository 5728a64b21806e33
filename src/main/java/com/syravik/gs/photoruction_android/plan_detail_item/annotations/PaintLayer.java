/*
 * Converts a single plan annotation between a drawable Paint and the text record that PaintObject
 * carries. A PaintObject is parsed into this paint in two steps. First its comma-separated
 * properties set the colour, width, cap and opacity. Then its geometry becomes pixel points, using
 * a 0–1000 scale relative to the page size. exportPaintObject reverses this: getProperties and
 * getGeometry scale the pixel state back to 0–1000 and the same category/type codes that
 * getAnnotationType reads are written out. The page width and height given at construction are
 * kept as the bounds for that reverse scaling.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.syravik.gs.photoruction_android.utils.DateFormatUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType.*;

/**
 * Each instance is both the Paint used to draw one annotation and that annotation's data: style,
 * points, optional number and identifier.
 */
public final class PaintLayer extends Paint {
    /**
     * Key prefixes for the "key=value" entries in the properties string; the parser matches each
     * entry with startsWith.
     */
    static String KEY_STROKE_COLOR = "sc=";
    static String KEY_FILL_COLOR = "fc=";
    static String KEY_LINE_WIDTH = "w=";
    static String KEY_LINE_CAP = "lc=";
    static String KEY_OPACITY = "o=";

    /**
     * Separates the "key=value" entries, e.g. "sc=#FF0000,w=5.0,lc=r,o=1.0".
     */
    static String CHAR_SEPARATED_PROPERTIES = ",";

    /**
     * Page size in pixels, used to turn pixel coordinates back into 0–1000 values on export; both
     * must be non-zero for the exported numbers to be finite.
     */
    private float boundWidth;
    private float boundHeight;

    public String getIdentifier() {
        return identifier;
    }

    void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * An empty identifier makes exportPaintObject return null, so only instances built through a
     * non-private constructor can be exported.
     */
    private String identifier = "";

    /**
     * Colours kept as ARGB ints; only the RGB part of strokeColor is written by getProperties.
     */
    private int strokeColor = 0;
    private int fillColor = 0;
    /**
     * Line width in pixels, as opposed to the per-mille value stored in the properties string.
     */
    private float width = 5f;
    /**
     * Alpha in the range 0–255; 0xff is fully opaque.
     */
    private int opacity = 0xff;

    /**
     * Two or more pixel points for shapes and dimensions; shape types read the first and last
     * entries as opposite corners or line ends.
     */
    private List<PointF> points = new ArrayList<PointF>();

    /**
     * One point list per freehand stroke, used only by PEN and HIGHLIGHT.
     */
    private List<List<PointF>> linePenPoints = new ArrayList<List<PointF>>();

    private AnnotationType annotationType = NONE;
    /**
     * Numeric value for RULE_LINE; it stays null unless it was parsed from the geometry or set.
     */
    private Double number;

    /**
     * Shared set-up for every constructor: smoothed edges and outline-only drawing.
     */
    private PaintLayer() {
        this.setAntiAlias(true);
        this.setStyle(Style.STROKE);
    }

    /**
     * Builds a new annotation drawn by the user. It gets a time-based identifier prefixed with
     * "N", and its colour and width go into both the fields and the Paint.
     */
    PaintLayer(final int strokeColor, final int fillColor, final float width, final float pageWidth, final float pageHeight) {
        this();
        this.setIdentifier("N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate));
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.setColor(strokeColor);
        this.setStrokeWidth(width);
        this.width = width;
        this.boundHeight = pageHeight;
        this.boundWidth = pageWidth;
    }

    /**
     * Parses a stored annotation; category and type pick the geometry format. When the geometry
     * has the wrong number of parts, an early return leaves points empty while the properties stay
     * applied.
     */
    private PaintLayer(final String identifier, final int category, final int type, final String properties, final String geometry, final float pageWidth, final float pageHeight) {
        this();
        this.identifier = identifier;

        this.boundHeight = pageHeight;
        this.boundWidth = pageWidth;

        // The type must be set before the properties loop, because the width entry is scaled
        // differently for PEN.
        this.setAnnotationType(getAnnotationType(category, type));

        // Entries with an unknown key are ignored, and entries whose number fails to parse are
        // logged and skipped, so the defaults stay in place.
        for (final String property : properties.split(CHAR_SEPARATED_PROPERTIES)) {
            if (property.startsWith(KEY_STROKE_COLOR)) {
                final String value = property.replace(KEY_STROKE_COLOR, "");
                this.setStrokeColor(Color.parseColor(value));
                // setColor also resets the Paint alpha, so an "o=" entry has effect only if it
                // comes after "sc=", as getProperties writes it.
                this.setColor(strokeColor);
            } else if (property.startsWith(KEY_FILL_COLOR)) {
                final String value = property.replace(KEY_FILL_COLOR, "");
                this.setFillColor(Color.parseColor(value));
            } else if (property.startsWith(KEY_LINE_WIDTH)) {
                final String value = property.replace(KEY_LINE_WIDTH, "");
                try {
                    final float width = Float.parseFloat(value);
                    // Width is stored per-mille of page height, so w=5 on a 2000 px high page
                    // gives 10 px. PEN width is stored at one sixth, so it is multiplied by six.
                    this.width = annotationType == PEN ? width * 6 * pageHeight / 1000 : width * pageHeight / 1000;
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (property.startsWith(KEY_LINE_CAP)) {
                String value = property.replace(KEY_LINE_CAP, "");
                // An unknown cap letter falls back to ROUND, the same choice getProperties makes
                // for any cap other than BUTT or SQUARE.
                switch (value) {
                    case "b":
                        this.setStrokeCap(Paint.Cap.BUTT);
                        break;
                    case "r":
                        this.setStrokeCap(Paint.Cap.ROUND);
                        break;
                    case "s":
                        this.setStrokeCap(Paint.Cap.SQUARE);
                        break;
                    default:
                        this.setStrokeCap(Paint.Cap.ROUND);
                        break;
                }
            } else if (property.startsWith(KEY_OPACITY)) {
                final String value = property.replace(KEY_OPACITY, "");
                try {
                    final float ratio = Float.parseFloat(value);
                    // The stored opacity is a 0–1 ratio; o=0.5 gives (int)(0.5 × 255) = 127.
                    this.opacity = (int) (ratio * 0xff);
                    this.setAlpha(this.opacity);
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // Freehand geometry has one stroke per line and points separated by "|", e.g.
        // "100,200|110,210\n300,300|305,310".
        if (category == 0x02) {
            // PEN & HIGHLIGHT
            for (String strokes : geometry.split("\n")) {
                List<PointF> stroke = new ArrayList<>();
                for (String coordinate : strokes.split("\\|")) {
                    final String[] elements = coordinate.split(",");
                    // Coordinates without exactly two parts are skipped silently. On a 1200×2000
                    // page, "500,250" becomes the pixel point (600, 500).
                    if (elements.length == 0x02) {
                        try {
                            final float x = Float.parseFloat(elements[0x00]) * pageWidth / 1000;
                            final float y = Float.parseFloat(elements[0x01]) * pageHeight / 1000;
                            stroke.add(new PointF(x, y));
                        } catch (final NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The stroke is added even when it is empty, for example for blank geometry;
                // getGeometry later drops strokes with fewer than two points.
                linePenPoints.add(stroke);
            }
        } else if (category == 0x03) {
            // SHAPE
            final List<PointF> points = new ArrayList<>();
            if (type == 0x02 || type == 0x05) {
                // ARROW & LINE
                final String[] coordinates = geometry.split("\\|");
                // A line or arrow needs exactly two "x,y" parts separated by "|".
                if (coordinates.length != 0x02) return;
                for (final String coordinate : coordinates) {
                    final String[] elements = coordinate.split(",");
                    if (elements.length == 0x02) {
                        try {
                            final float x = Float.parseFloat(elements[0x00]) * pageWidth / 1000;
                            final float y = Float.parseFloat(elements[0x01]) * pageHeight / 1000;
                            points.add(new PointF(x, y));
                        } catch (final NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (type == 0x03) {
                // RECT
                final String[] elements = geometry.split(",");
                // A rectangle is stored as "x,y,width,height" in 0–1000 units.
                if (elements.length != 0x04) return;

                try {
                    final float x = Float.parseFloat(elements[0x00]) * pageWidth / 1000;
                    final float y = Float.parseFloat(elements[0x01]) * pageHeight / 1000;
                    final float w = Float.parseFloat(elements[0x02]) * pageWidth / 1000;
                    final float h = Float.parseFloat(elements[0x03]) * pageHeight / 1000;
                    points.add(new PointF(x, y));
                    // The rectangle is kept as its top-left and bottom-right corners.
                    // "200,30,100,100" on a 1000×2000 page gives (200,60) and (300,260).
                    points.add(new PointF(x + w, y + h));
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (type == 0x04) {
                // ELLIPSE
                final String[] elements = geometry.split(",");
                if (elements.length != 0x04) return;

                try {
                    final float px = Float.parseFloat(elements[0x00]) * pageWidth / 1000;
                    final float py = Float.parseFloat(elements[0x01]) * pageHeight / 1000;
                    final float rw = Float.parseFloat(elements[0x02]) * pageWidth / 1000;
                    final float rh = Float.parseFloat(elements[0x03]) * pageHeight / 1000;
                    // An ellipse is stored as centre and radii, and is kept as its bounding box.
                    // "250,80,50,50" on a 1000×1000 page gives corners (200,30) and (300,130).
                    points.add(new PointF(px - rw, py - rh));
                    points.add(new PointF(px + rw, py + rh));
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (type == 0x06) {
                // CROSS
                final String[] coordinates = geometry.split("\n");
                if (coordinates.length != 0x02) return;

                final String[] elements0 = coordinates[0x00].split("\\|");
                final String[] elements1 = coordinates[0x01].split("\\|");
                // A cross needs two lines with two points each, e.g. "x0,y0|x1,y1\nx2,y2|x3,y3".
                if (elements0.length != 0x02 || elements1.length != 0x02) return;

                // Only the first diagonal is read; getGeometry rebuilds the second one from these
                // two corners.
                for (final String coordinate : elements0) {
                    final String[] elements = coordinate.split(",");
                    if (elements.length == 0x02) {
                        try {
                            final float x = Float.parseFloat(elements[0x00]) * pageWidth / 1000;
                            final float y = Float.parseFloat(elements[0x01]) * pageHeight / 1000;
                            points.add(new PointF(x, y));
                        } catch (final NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Points are replaced only when both endpoints parsed, otherwise the list stays empty
            // and export yields null.
            if (points.size() == 0x02) {
                this.setPoints(points);
            }
        } else if (category == 0x05) {
            // DIMENSION
            if (type == 0x01) {
                // RULE LINE
                final List<PointF> points = new ArrayList<>();
                final String[] coordinates = geometry.split("\\|");
                // A rule line is "x1,y1|x2,y2|value": two endpoints followed by the number.
                if (coordinates.length != 0x03) return;

                // The loop stops before the last part so that the number is not parsed as a point.
                for (int i = 0x00; i < coordinates.length - 0x01; i++) {
                    final PointF point = stringToPoint(coordinates[i], pageWidth, pageHeight);
                    if (point != null) {
                        points.add(point);
                    }
                }

                if (points.size() == 0x02) {
                    this.setPoints(points);
                }

                try {
                    // If the value fails to parse, number stays null and the points are still
                    // kept.
                    this.number = Double.parseDouble(coordinates[0x02]);
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (type == 0x02) {
                // DIM LINE
                final List<PointF> points = new ArrayList<>();
                final String[] coordinates = geometry.split("\\|");
                if (coordinates.length != 0x02) return;

                for (final String coordinate : coordinates) {
                    final PointF point = stringToPoint(coordinate, pageWidth, pageHeight);
                    if (point != null) {
                        points.add(point);
                    }
                }

                if (points.size() == 0x02) {
                    this.setPoints(points);
                }
            } else if (type == 0x03 || type == 0x06) {
                // DIM RECT
                // AREA RECT
                final List<PointF> points = new ArrayList<>();
                final String[] elements = geometry.split(",");
                if (elements.length != 0x04) return;

                try {
                    final float x = Float.parseFloat(elements[0x00]) * pageWidth / 1000;
                    final float y = Float.parseFloat(elements[0x01]) * pageHeight / 1000;
                    final float w = Float.parseFloat(elements[0x02]) * pageWidth / 1000;
                    final float h = Float.parseFloat(elements[0x03]) * pageHeight / 1000;
                    points.add(new PointF(x, y));
                    points.add(new PointF(x + w, y + h));
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
                if (points.size() == 0x02) {
                    this.setPoints(points);
                }
            } else if (type == 0x05 || type == 0x07 || type == 0x09 || type == 0x0a) {
                // DIM FREE
                // DIM POLYGON
                // AREA FREE
                // AREA POLYGON
                final List<PointF> points = new ArrayList<>();
                // Free and polygon shapes take any number of "|"-separated points. Bad points are
                // dropped, and the rest is kept if at least two remain.
                final String[] coordinates = geometry.split("\\|");
                for (final String coordinate : coordinates) {
                    final PointF point = stringToPoint(coordinate, pageWidth, pageHeight);
                    if (point != null) points.add(point);
                }

                if (points.size() >= 0x02) {
                    this.setPoints(points);
                }
            }
        }
    }

    /**
     * Unpacks a PaintObject's fields into the parsing constructor.
     */
    PaintLayer(final PaintObject object, final float pageWidth, final float pageHeight) {
        this(object.getId(), object.getCategory(), object.getType(), object.getProperties(), object.getGeometry(), pageWidth, pageHeight);
    }

    void setStrokeColor(final int strokeColor) {
        this.strokeColor = strokeColor;
    }

    int getStrokeColor() {
        return this.strokeColor;
    }

    void setFillColor(final int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Copies into the existing list, so a list obtained earlier from getPoints sees the new
     * contents.
     */
    void setPoints(final List<PointF> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    /**
     * Returns the live list; changes made by callers alter what gets exported.
     */
    List<PointF> getPoints() {
        return this.points;
    }

    int getOpacity() {
        return this.opacity;
    }

    void setOpacity(final int opacity) {
        this.opacity = opacity;
    }

    public AnnotationType getAnnotationType() {
        return annotationType;
    }

    void setAnnotationType(AnnotationType annotationType) {
        this.annotationType = annotationType;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return width;
    }

    public Double getNumber() {
        return number;
    }

    public void setNumber(final Double number) {
        this.number = number;
    }

    List<List<PointF>> getLinePenPoints() {
        return linePenPoints;
    }

    /**
     * Stores the caller's list itself, so later changes made by either side are shared.
     */
    void setLinePenPoints(final List<List<PointF>> linePenPoints) {
        this.linePenPoints = linePenPoints;
    }

    /**
     * Builds a storable record for the supported types and returns null for NONE or any other
     * type. The category/type pairs here match the ones getAnnotationType reads.
     */
    public PaintObject exportPaintObject() {
        if (annotationType == ARROW
                || annotationType == PEN
                || annotationType == HIGHLIGHT
                || annotationType == SHAPE_LINE
                || annotationType == SHAPE_RECT
                || annotationType == SHAPE_CROSS
                || annotationType == SHAPE_ELLIPSE
                || annotationType == RULE_LINE
                || annotationType == DIM_LINE
                || annotationType == DIM_RECT
                || annotationType == DIM_POLYGON
                || annotationType == DIM_FREE
                || annotationType == AREA_RECT
                || annotationType == AREA_POLYGON
                || annotationType == AREA_FREE) {

            // Requires either two shape points or at least one stroke list, plus a non-empty
            // identifier.
            if ((points.size() < 0x02 && linePenPoints.size() == 0x00) || identifier.length() == 0x00) {
                return null;
            }

            int category = 0x00;
            int type = 0x00;

            final String properties = getProperties();
            final String geometry = getGeometry();

            if (annotationType == ARROW) {
                category = 0x03;
                type = 0x02;
            } else if (annotationType == PEN) {
                category = 0x02;
                type = 0x01;
            } else if (annotationType == HIGHLIGHT) {
                category = 0x02;
                type = 0x02;
            } else if (annotationType == SHAPE_LINE) {
                category = 0x03;
                type = 0x05;
            } else if (annotationType == SHAPE_RECT) {
                category = 0x03;
                type = 0x03;
            } else if (annotationType == SHAPE_CROSS) {
                category = 0x03;
                type = 0x06;
            } else if (annotationType == SHAPE_ELLIPSE) {
                category = 0x03;
                type = 0x04;
            } else if (annotationType == RULE_LINE) {
                category = 0x05;
                type = 0x01;
            } else if (annotationType == DIM_LINE) {
                category = 0x05;
                type = 0x02;
            } else if (annotationType == DIM_RECT) {
                category = 0x05;
                type = 0x03;
            } else if (annotationType == DIM_POLYGON) {
                category = 0x05;
                type = 0x0a;
            } else if (annotationType == DIM_FREE) {
                category = 0x05;
                type = 0x05;
            } else if (annotationType == AREA_RECT) {
                category = 0x05;
                type = 0x06;
            } else if (annotationType == AREA_POLYGON) {
                category = 0x05;
                type = 0x07;
            } else if (annotationType == AREA_FREE) {
                category = 0x05;
                type = 0x09;
            }

            // Covers cases that passed the check above but produce no text, such as PEN whose
            // strokes all have fewer than two points.
            if (geometry.length() == 0x00) {
                return null;
            }

            return new PaintObject(identifier, category, type, properties, geometry, number);
        }

        return null;
    }

    /**
     * Builds "sc=#RRGGBB,w=…,lc=…,o=…", the format the parsing constructor reads. Alpha travels
     * only through "o=", because the colour is masked to 24 bits.
     */
    public String getProperties() {
        final float op = (float) opacity / (float) 0xff;
        // Masking drops the alpha byte: 0x80FF0000 is written as "#FF0000".
        final String sc = String.format("#%06X", (0xFFFFFF & this.strokeColor));
        final String fc = String.format("#%06X", (0xFFFFFF & this.fillColor));
        final String lc;
        if (this.getStrokeCap() == Cap.BUTT) {
            lc = "b";
        } else if (this.getStrokeCap() == Cap.SQUARE) {
            lc = "s";
        } else {
            lc = "r";
        }
        float w = 0;
        // ========== 手書き線の太さをドキュメントより6倍にしている ==========
        if (annotationType == PEN) {
            // This reverses the parse-time scaling. A 10 px line on a 2000 px high page gives 5,
            // and a 60 px PEN line gives 60 × 1000 / 2000 / 6 = 5.
            w = width * 1000 / boundHeight / 6;
        } else {
            w = width * 1000 / boundHeight;
        }

        String properties = "";
        // The order matters: "sc=" must come before "o=", so that parsing applies the alpha after
        // setColor.
        properties += KEY_STROKE_COLOR + sc;
        properties += CHAR_SEPARATED_PROPERTIES;
        properties += KEY_LINE_WIDTH + w;
        properties += CHAR_SEPARATED_PROPERTIES;
        properties += KEY_LINE_CAP + lc;
        properties += CHAR_SEPARATED_PROPERTIES;
        properties += KEY_OPACITY + op;

        return properties;
    }

    /**
     * g1|g2\n
     * x1,y1|x2,y2|x3,y3...
     *
     * @return the geometry string, empty when there is nothing to export
     */
    public String getGeometry() {
        // Returns an empty string when there is nothing to write, and exportPaintObject turns that
        // into null.
        StringBuilder geometryBuilder = new StringBuilder();

        // Because && binds tighter than ||, this means two or more shape points, or a freehand
        // type with at least one stroke.
        if (points.size() >= 0x02 || (this.annotationType == PEN || this.annotationType == HIGHLIGHT) && linePenPoints.size() > 0) {
            if (this.annotationType == ARROW || this.annotationType == SHAPE_LINE) {
                PointF p1 = points.get(0x00);
                PointF p2 = points.get(points.size() - 0x01);
                geometryBuilder.append(pointToString(p1));
                geometryBuilder.append("|");
                geometryBuilder.append(pointToString(p2));
            } else if (this.annotationType == PEN || this.annotationType == HIGHLIGHT) {
                for (final List<PointF> points : linePenPoints) {
                    // Strokes with fewer than two points are skipped, and "\n" goes between the
                    // strokes that are written.
                    if (points.size() >= 0x02) {
                        if (geometryBuilder.length() > 0x00) {
                            geometryBuilder.append("\n");
                        }
                        // Marks where this stroke starts, so "|" is put only between its own
                        // points and not before the first one.
                        final int strokeStart = geometryBuilder.length();
                        for (final PointF point : points) {
                            if (geometryBuilder.length() > strokeStart) {
                                geometryBuilder.append("|");
                            }
                            geometryBuilder.append(pointToString(point));
                        }
                    }
                }
            } else if (this.annotationType == SHAPE_RECT) {
                final PointF p1 = points.get(0x00);
                final PointF p2 = points.get(points.size() - 0x01);
                // min and abs make the result independent of drag direction. Corners (300,260) and
                // (200,60) on a 1000×2000 page give "200.000000,30.000000,100.000000,100.000000".
                final float x = Math.min(p1.x, p2.x) * 1000 / boundWidth;
                final float y = Math.min(p1.y, p2.y) * 1000 / boundHeight;
                final float w = Math.abs(p1.x - p2.x) * 1000 / boundWidth;
                final float h = Math.abs(p1.y - p2.y) * 1000 / boundHeight;
                /*
                e.g. ex-) "200,30,100,100"
                    "x,y,width,height"
                    "0-1000,0-1000,0-1000,0-1000"
                 */
                final String geometry = String.format(Locale.JAPANESE, "%f,%f,%f,%f", x, y, w, h);
                geometryBuilder.append(geometry);
            } else if (this.annotationType == SHAPE_ELLIPSE) {
                final PointF p1 = points.get(0x00);
                final PointF p2 = points.get(points.size() - 0x01);
                final float x = Math.min(p1.x, p2.x) * 1000 / boundWidth;
                final float y = Math.min(p1.y, p2.y) * 1000 / boundHeight;
                final float w = Math.abs(p1.x - p2.x) * 1000 / boundWidth;
                final float h = Math.abs(p1.y - p2.y) * 1000 / boundHeight;
                // The bounding box is converted to centre and radii, so width 100 and height 100
                // at x=200, y=30 give centre (250,80) with radii 50 and 50.
                final float rw = w / 2;
                final float rh = h / 2;
                /*
                e.g. ex-) "250,80,50,50"
                    "centerX,centerY,radiusX,radiusY"
                    "0-1000,0-1000,0-1000,0-1000"
                 */
                final String geometry = String.format(Locale.JAPANESE, "%f,%f,%f,%f", x + rw, y + rh, rw, rh);
                geometryBuilder.append(geometry);
            } else if (this.annotationType == SHAPE_CROSS) {
                PointF p0 = points.get(0x00);
                PointF p1 = points.get(points.size() - 0x01);
                // The other diagonal is built from the two stored corners: p0=(0,0) and p1=(10,20)
                // give p2=(10,0) and p3=(0,20).
                PointF p2 = new PointF(p1.x, p0.y);
                PointF p3 = new PointF(p0.x, p1.y);
                /*
                e.g. ex-) "x0,y0|x1,y1\nx2,y2|x3,y3"
                */
                geometryBuilder.append(pointToString(p0));
                geometryBuilder.append("|");
                geometryBuilder.append(pointToString(p1));
                geometryBuilder.append("\n");
                geometryBuilder.append(pointToString(p2));
                geometryBuilder.append("|");
                geometryBuilder.append(pointToString(p3));
            } else if (this.annotationType == RULE_LINE) {
                final PointF p1 = points.get(0x00);
                final PointF p2 = points.get(points.size() - 0x01);
                /*
                e.g. ex-) "200.000000,30.000000|120.000000,150.000000|5.5"
                 */
                geometryBuilder.append(pointToString(p1));
                geometryBuilder.append("|");
                geometryBuilder.append(pointToString(p2));
                geometryBuilder.append("|");
                // The value is written with at least one decimal place and without rounding away
                // digits: 5 gives "5.0" and 5.5 gives "5.5". A null number is written as "0.0".
                final DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.JAPANESE));
                df.setMinimumFractionDigits(0x01);
                df.setMaximumFractionDigits(340);
                geometryBuilder.append(df.format(this.number == null ? 0.0 : this.number));
            } else if (this.annotationType == DIM_LINE) {
                final PointF p1 = points.get(0x00);
                final PointF p2 = points.get(points.size() - 0x01);
                geometryBuilder.append(pointToString(p1));
                geometryBuilder.append("|");
                geometryBuilder.append(pointToString(p2));
            } else if (this.annotationType == DIM_RECT || this.annotationType == AREA_RECT) {
                // Dimension rectangle
                // "x,y,width,height"
                // "0-1000,0-1000,0-1000,0-1000"
                final PointF p1 = points.get(0x00);
                final PointF p2 = points.get(points.size() - 0x01);
                float x = Math.min(p1.x, p2.x) * 1000 / boundWidth;
                float y = Math.min(p1.y, p2.y) * 1000 / boundHeight;
                float w = Math.abs(p1.x - p2.x) * 1000 / boundWidth;
                float h = Math.abs(p1.y - p2.y) * 1000 / boundHeight;
                String geometry = String.format(Locale.JAPANESE, "%f,%f,%f,%f", x, y, w, h);
                geometryBuilder.append(geometry);
            } else if (this.annotationType == DIM_POLYGON || this.annotationType == DIM_FREE
                    || this.annotationType == AREA_POLYGON || this.annotationType == AREA_FREE) {
                // Dimension free/polygon, area free/polygon
                // "x0,y0|x1,y1|x2,y2|x3,y3|..."
                // "0-1000,0-1000"
                for (PointF point : points) {
                    if (geometryBuilder.length() > 0x00) {
                        geometryBuilder.append("|");
                    }
                    geometryBuilder.append(pointToString(point));
                }
            }
        }
        return geometryBuilder.toString();
    }

    /**
     * Converts a pixel point to 0–1000 units with six decimals and a dot separator, which
     * Float.parseFloat can read back. On a 1200×2000 page, (600,500) gives
     * "500.000000,250.000000".
     */
    private String pointToString(final PointF point) {
        float x = point.x * 1000 / boundWidth;
        float y = point.y * 1000 / boundHeight;
        return String.format(Locale.JAPANESE, "%f,%f", x, y);
    }

    /**
     * Parses "x,y" in 0–1000 units into pixels. It returns null for input without exactly two
     * parts or with a part that is not a number, and callers skip those.
     */
    private PointF stringToPoint(final String text, final float pageWidth, final float pageHeight) {
        PointF point = null;
        final String[] elements = text.split(",");
        if (elements.length == 0x02) {
            try {
                final float x = Float.parseFloat(elements[0x00]) * pageWidth / 1000;
                final float y = Float.parseFloat(elements[0x01]) * pageHeight / 1000;
                point = new PointF(x, y);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return point;
    }

    /**
     * Maps stored category/type codes to a type. Unknown pairs give NONE, which exportPaintObject
     * will not export.
     */
    public static AnnotationType getAnnotationType(final int category, final int type) {
        if (category == 0x02) {
            if (type == 1) {
                return PEN;
            } else if (type == 2) {
                return HIGHLIGHT;
            }
        } else if (category == 0x03) {
            if (type == 2) {
                return ARROW;
            } else if (type == 5) {
                return SHAPE_LINE;
            } else if (type == 3) {
                return SHAPE_RECT;
            } else if (type == 4) {
                return SHAPE_ELLIPSE;
            } else if (type == 6) {
                return SHAPE_CROSS;
            }
        } else if (category == 0x05) {
            if (type == 1) {
                return RULE_LINE;
            } else if (type == 2) {
                return DIM_LINE;
            } else if (type == 3) {
                return DIM_RECT;
            } else if (type == 10) {
                return DIM_POLYGON;
            } else if (type == 5) {
                return DIM_FREE;
            } else if (type == 6) {
                return AREA_RECT;
            } else if (type == 7) {
                return AREA_POLYGON;
            } else if (type == 9) {
                return AREA_FREE;
            }
        }
        return NONE;
    }
}
