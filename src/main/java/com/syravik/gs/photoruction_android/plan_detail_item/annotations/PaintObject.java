/*
 * Holds one drawing annotation as an id, a numeric category and type, serialized style properties
 * and geometry strings, and an optional ruler number. Static factories build instances from the
 * two stored drawing record kinds, parsing category and type from strings, or from a seven-field
 * '|'-separated string; each factory returns null on incomplete or unparsable input, and the list
 * converters drop those nulls. getAnnotationType turns the category/type pair into an
 * AnnotationType, with NONE for any pair it does not list.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import android.text.TextUtils;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for properties of a Paint data object
 */

public final class PaintObject {
    private String id;
    private int category;
    private int type;
    private String properties;
    private String geometry;
    /**
     * Boxed so it can stay null; only the six-argument constructor and the setter assign it, so
     * every createInstance result leaves it null.
     */
    private Double numberRuler;

    public PaintObject(String id, int category, int type, String properties, String geometry) {
        this.id = id;
        this.category = category;
        this.type = type;
        this.properties = properties;
        this.geometry = geometry;
    }
    public PaintObject(String id, int category, int type, String properties, String geometry, Double numberRuler) {
        this(id, category, type, properties, geometry);
        this.numberRuler = numberRuler;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public Double getNumberRuler() {
        return numberRuler;
    }

    public void setNumberRuler(Double numberRuler) {
        this.numberRuler = numberRuler;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    /**
     * Category picks a group and type a variant within it, so the same type number means different
     * kinds: type 2 is HIGHLIGHT under category 2, ARROW under 3 and DIM_LINE under 5. Category 5
     * with type 10 gives DIM_POLYGON, while category 5 with type 4 or 8 matches no branch and
     * falls through to NONE.
     */
    public AnnotationType getAnnotationType() {
        if (category == 2) {        // PEN
            if (type == 1) {
                return AnnotationType.PEN;
            } else if (type == 2) {
                return AnnotationType.HIGHLIGHT;
            }
        } else if (category == 3) { // ARROW - SHAPE
            if (type == 2) {
                return AnnotationType.ARROW;
            } else if (type == 5) {
                return AnnotationType.SHAPE_LINE;
            } else if (type == 3) {
                return AnnotationType.SHAPE_RECT;
            } else if (type == 4) {
                return AnnotationType.SHAPE_ELLIPSE;
            } else if (type == 6) {
                return AnnotationType.SHAPE_CROSS;
            }
        } else if (category == 4) { // TEXT
            if (type == 1) {
                return AnnotationType.TEXT;
            }
        } else if (category == 5) { // RULER/AREA
            if (type == 1) {
                return AnnotationType.RULE_LINE;
            } else if (type == 2) {
                return AnnotationType.DIM_LINE;
            } else if (type == 3) {
                return AnnotationType.DIM_RECT;
            } else if (type == 10) {
                return AnnotationType.DIM_POLYGON;
            } else if (type == 5) {
                return AnnotationType.DIM_FREE;
            } else if (type == 6) {
                return AnnotationType.AREA_RECT;
            } else if (type == 7) {
                return AnnotationType.AREA_POLYGON;
            } else if (type == 9) {
                return AnnotationType.AREA_FREE;
            }
        }

        // In case of failure
        return AnnotationType.NONE;
    }

    /**
     * Id, properties and geometry must all be non-null; category and type arrive as strings, and a
     * non-numeric or null one makes parseInt throw NumberFormatException, which is caught so the
     * method returns null instead.
     */
    public static PaintObject createInstance(RLMPlanDrawing paint) {
        String id = paint.getId();
        String props = paint.getProperties();
        String geo = paint.getGeometry();

        if (id != null && props != null && geo != null) {
            try {
                int category = Integer.parseInt(paint.getCategory());
                int type = Integer.parseInt(paint.getType());
                return new PaintObject(id, category, type, props, geo);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Failure
        return null;
    }

    /**
     * Same checks and result as the stored-drawing overload, except the id comes from
     * getDrawing_id.
     */
    public static PaintObject createInstance(RLMUnsentPlanDrawing paint) {
        String id = paint.getDrawing_id();
        String props = paint.getProperties();
        String geo = paint.getGeometry();

        if (id != null && props != null && geo != null) {
            try {
                int category = Integer.parseInt(paint.getCategory());
                int type = Integer.parseInt(paint.getType());
                return new PaintObject(id, category, type, props, geo);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Failure
        return null;
    }

    /**
     * Expects exactly seven '|'-separated fields: stroke color, line width, line cap, opacity,
     * then three geometry fields rejoined with '|'. Null or empty data, or any other field count,
     * gives null; because split drops trailing empty strings, "a|b|c|d|e|f|" yields six fields and
     * is rejected. Every result has id "ruler_baseline", category 5 and type 1, which
     * getAnnotationType maps to RULE_LINE.
     */
    public static PaintObject createInstance(String data) {
        if (!TextUtils.isEmpty(data)) {
            String[] temp = data.split("\\|");
            if (temp.length == 7) {
                // Rebuilds the style as PaintLayer key=value pairs; an empty color field falls
                // back to a fixed default color.
                String props = PaintLayer.KEY_STROKE_COLOR + (temp[0].length() > 0 ? temp[0] : "#F26161") + PaintLayer.CHAR_SEPARATED_PROPERTIES
                        + PaintLayer.KEY_LINE_WIDTH + temp[1] + PaintLayer.CHAR_SEPARATED_PROPERTIES
                        + PaintLayer.KEY_LINE_CAP + temp[2] + PaintLayer.CHAR_SEPARATED_PROPERTIES
                        + PaintLayer.KEY_OPACITY + temp[3];
                String geo = temp[4] + "|" + temp[5] + "|" + temp[6];
                return new PaintObject("ruler_baseline", 5, 1, props, geo);
            }
        }

        // Failure
        return null;
    }

    /**
     * Records that createInstance rejects are skipped, so the list can be shorter than the input;
     * empty input gives an empty list.
     */
    public static List<PaintObject> convertFrom(Iterable<RLMPlanDrawing> items) {
        List<PaintObject> paints = new ArrayList<>();
        for (RLMPlanDrawing item : items) {
            PaintObject obj = PaintObject.createInstance(item);
            if (obj != null) {
                paints.add(obj);
            }
        }
        return paints;
    }

    /**
     * Same filtering as convertFrom, applied to unsent records.
     */
    public static List<PaintObject> convertFromUnsent(Iterable<RLMUnsentPlanDrawing> items) {
        List<PaintObject> paints = new ArrayList<>();
        for (RLMUnsentPlanDrawing item : items) {
            PaintObject obj = PaintObject.createInstance(item);
            if (obj != null) {
                paints.add(obj);
            }
        }
        return paints;
    }
}
