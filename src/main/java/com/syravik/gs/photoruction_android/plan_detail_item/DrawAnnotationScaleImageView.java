/*
 * Extends a zoomable, tiled image view so the user can draw, select, move, delete and measure
 * annotations on a plan image and place task pins on it. Saved annotations arrive as paint objects
 * and are rebuilt into drawable objects once the image is ready. Annotations made in this session
 * are kept in a separate list, and both lists are hit-tested together. Touch events go first to
 * the superclass for pan and zoom. Then, depending on the current annotation type and the drawable
 * flag, they either drive the active annotation's touch-down, move and touch-end or resolve taps
 * on task pins. Creates, edits and most deletions go into an undo log with a cursor index, and
 * listeners hear about selection, text input, pin placement and ruler changes.
 */
package com.syravik.gs.photoruction_android.plan_detail_item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.FilterPlanItem;
import com.syravik.gs.photoruction_android.item.ListFilterPlan;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.DimensionMeasurable;
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.PolygonAnnotationDrawable;
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawAreaFreeAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawAreaPolygonAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawAreaRectAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawArrowAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawDimFreeAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawDimLineAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawDimPolygonAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawDimRectAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawEllipseAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawFreeAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawGroupBaseLineView;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRectAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawShapeCrossAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawShapeLineAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.LogObject;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject;
import com.syravik.gs.photoruction_android.plan_detail_item.baseline.GroupBaseLine;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public final class DrawAnnotationScaleImageView extends SubsamplingScaleImageView {
    /**
     * When false, touches neither create nor edit annotations, and only single-finger taps reach
     * task pins; it also hides saved ruler lines in onDraw.
     */
    public boolean drawable = false;
    /**
     * Cursor into logObjectList pointing at the entry last applied, so entries after it are redo
     * history. It starts at 0, and cancel sets it to -1, which makes the next updateLog clear the
     * whole log.
     */
    private int index;
    private PaintObject paintObject;
    private GestureDetector detector;// event for touch

    private boolean isPinMode = false;
    private ColorType colorType = ColorType.RED;
    private ColorPinType colorPinType;
    /**
     * Saved annotations as last passed to setPaintObjects, kept so onReady can rebuild them when
     * the image finishes loading after that call.
     */
    private List<PaintObject> paintObjects = new ArrayList<>();
    /**
     * Identifiers of annotations removed in this session, including text annotations dropped for
     * being empty; handed out live by getDeletedDrawings.
     */
    private List<String> deletedDrawings = new ArrayList<>();
    /**
     * Undo and redo entries, each holding an old and a new paint object and an action of NEW, EDIT
     * or DELETE.
     */
    private List<LogObject> logObjectList;
    /**
     * Annotations rebuilt from saved paint objects; only these pass through the type filter when
     * drawn, and getModifiedPaintObject reports the changed ones.
     */
    private List<BaseDrawAnnotation> originAnnotations;
    /**
     * Annotations created in this session; onTouchEvent treats the last element as the active
     * annotation.
     */
    private List<BaseDrawAnnotation> drawAnnotations;
    /**
     * Annotation receiving the current gesture, set on touch-down and cleared at the end of every
     * touch-up.
     */
    private BaseDrawAnnotation mAnnotation;
    /**
     * The pending task pin, at most one at a time, drawn above the fixed pins until cancelled or
     * replaced.
     */
    private BaseDrawAnnotation drawPinAnnotations;
    /**
     * Pins of existing tasks; every element is cast to DrawTaskPinAnnotation when tapped or faded.
     */
    private List<BaseDrawAnnotation> drawFixPinAnnotations;
    /**
     * Current tool: NONE, STANDBY and PIN leave panning on, and every other type turns it off so
     * drags draw.
     */
    private AnnotationType annotationType;
    /**
     * Types that saved annotations may be drawn with; it starts with every drawable type and is
     * rebuilt by setFilter.
     */
    private List<AnnotationType> listFilter = Arrays.asList(AnnotationType.ARROW, AnnotationType.PEN, AnnotationType.HIGHLIGHT,
            AnnotationType.TEXT, AnnotationType.SHAPE_RECT, AnnotationType.SHAPE_ELLIPSE,
            AnnotationType.SHAPE_CROSS, AnnotationType.SHAPE_LINE, AnnotationType.DIM_FREE, AnnotationType.DIM_POLYGON, AnnotationType.DIM_RECT, AnnotationType.DIM_LINE,
            AnnotationType.AREA_FREE, AnnotationType.AREA_POLYGON, AnnotationType.AREA_RECT, AnnotationType.RULE_LINE);
    private ListFilterPlan listFilterPlan;

    /**
     * Text size given to new text annotations; initialise sets it to 300.
     */
    private float textSize;
    private DrawTextAnnotationListener listener;
    private SelectTaskPinListener taskPinListener;
    /**
     * Task id of the pin under the last single-finger touch-down, compared on touch-up so only a
     * tap that starts and ends on the same pin selects it.
     */
    private String clickTaskId;
    private boolean pinStatus;

    /**
     * Null when no base lines were supplied, in which case both axis-name lookups return an empty
     * string.
     */
    private DrawGroupBaseLineView baseLineView;
    private final boolean needLine;// flag to show base lines
    private EnableButtonListener enableButtonListener;
    private String categoryId, categoryColor;

    /**
     * Updated only on down events, so after a two-finger gesture it stays above 1 until the next
     * first-finger down, which keeps the final lift from counting as a tap or placing a pin.
     */
    private int previousPointercount;// count touching points on screen

    public int getIndex() {
        return index;
    }

    public PaintObject getPaintObject() {
        return paintObject;
    }

    public void setPaintObject(PaintObject paintObject) {
        this.paintObject = paintObject;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Live list, not a copy; updateLog appends to and trims it through this getter.
     */
    public List<LogObject> getLogObjectList() {
        return logObjectList;
    }

    public List<BaseDrawAnnotation> getDrawAnnotations() {
        return drawAnnotations;
    }

    public List<BaseDrawAnnotation> getOriginAnnotations() {
        return originAnnotations;
    }

    /**
     * Delegates with no attribute set, so needLine resolves to false.
     */
    public DrawAnnotationScaleImageView(Context context) {
        this(context, null);
    }

    public DrawAnnotationScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        // needLine is final, so it is read here, before initialise; setGroupBaseLine later passes
        // it on to each base-line view.
        this.needLine = getAttributeNeedLine(context, attr);
        initialise();
    }


    public DrawTextAnnotationListener getListener() {
        return listener;
    }

    public EnableButtonListener getEnableButtonListener() {
        return enableButtonListener;
    }

    public void setEnableButtonListener(EnableButtonListener enableButtonListener) {
        this.enableButtonListener = enableButtonListener;
    }

    public AnnotationType getAnnotationType() {
        return annotationType;
    }

    public List<BaseDrawAnnotation> getDrawFixPinAnnotations() {
        return drawFixPinAnnotations;
    }

    /**
     * Sets the base lines to draw
     *
     * @param groupBaseLines baselines
     */
    public void setGroupBaseLine(List<GroupBaseLine> groupBaseLines) {
        // A null or empty list removes base lines; otherwise a new base-line view is built on each
        // call.
        if (groupBaseLines != null && groupBaseLines.size() != 0) {
            baseLineView = new DrawGroupBaseLineView(getContext(), this, groupBaseLines, this.needLine);
        } else {
            baseLineView = null;
        }
    }

    private void initialise() {
        // init each buffer for annotation.
        originAnnotations = new ArrayList<>();
        // cancel later clears these lists rather than replacing them, so lists handed out by the
        // getters keep tracking the view.
        drawAnnotations = new ArrayList<>();
        drawPinAnnotations = null;
        drawFixPinAnnotations = new ArrayList<>();
        logObjectList = new ArrayList<>();
        // With no tool chosen, a drawing touch-down creates nothing, because createAnnotationView
        // returns null for NONE.
        annotationType = AnnotationType.NONE;
        textSize = 300.0f;

        // Both overridden callbacks just return the default SimpleOnGestureListener result.
        detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return super.onSingleTapConfirmed(e);
            }
        });
    }


    /**
     * Gets the flag to show base lines
     *
     * @param context context
     * @param attr    attr
     * @return whether base lines should be shown
     */
    private boolean getAttributeNeedLine(Context context, AttributeSet attr) {
        // Any exception while reading the styled attribute leaves the result false, and the typed
        // array is recycled even when getBoolean throws.
        boolean result = false;
        try {
            TypedArray array = context.getTheme().obtainStyledAttributes(attr, R.styleable.DrawAnnotationScaleImageView, 0, 0);
            try {
                // Index 0 is the first attribute of the DrawAnnotationScaleImageView styleable.
                result = array.getBoolean(0, false);
            } finally {
                array.recycle();
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Sets the current annotation type that the user wants to draw
     *
     * @param annotationType annotation type
     */
    public void setAnnotationType(AnnotationType annotationType) {
        // Runs before the new type is stored, because finishDrawPolygon checks the current type to
        // see whether a polygon is in progress; switching tools therefore commits or discards an
        // open polygon.
        finishDrawPolygon(); // end draw uncompleted polygon and register it to annotations.
        this.annotationType = annotationType;
        // Panning stays on only for NONE, STANDBY and PIN, since drawing tools need single-finger
        // drags for their own strokes.
        this.setPanEnabled(annotationType == AnnotationType.NONE ||
                annotationType == AnnotationType.STANDBY ||
                annotationType == AnnotationType.PIN);

        deselectAll();// deselect all existing annotation
        invalidate();
    }

    /**
     * ends draw polygon if it's not done
     */
    public void finishDrawPolygon() {
        // Acts only while a polygon tool is current; other tools leave drawAnnotations untouched.
        if (this.annotationType == AnnotationType.DIM_POLYGON || this.annotationType == AnnotationType.AREA_POLYGON) {
            // remove all not completed polygon annotation from drawAnnotations.
            final List<BaseDrawAnnotation> polygonAnnotations = Observable.from(drawAnnotations).filter(x -> x instanceof PolygonAnnotationDrawable).toList().toBlocking().single();
            // The loop walks a filtered copy, so removing from drawAnnotations inside it does not
            // disturb iteration. An in-progress polygon is kept and logged only when finished and
            // not self-intersecting. Otherwise it is dropped, and the listener hears of it only
            // when an intersection caused the drop.
            for (BaseDrawAnnotation annotation : polygonAnnotations) {
                if (annotation.isDrawing()) {
                    annotation.setDrawing(false);
                    final boolean isIntersection = ((PolygonAnnotationDrawable) annotation).isIntersection();
                    if (annotation.isFinish() && !isIntersection) {
                        updateLog(annotation);
                    } else {
                        drawAnnotations.remove(annotation);
                        if (isIntersection && this.listener != null) {
                            this.listener.didDrawIntersectionPolygon(this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the task category used for new pins
     *
     * @param categoryId    categoryId
     * @param categoryColor color of category
     */
    public void setCategory(String categoryId, String categoryColor) {
        this.categoryId = categoryId;
        // createAnnotationView gives this color to new pins; a pin already pending keeps its color
        // unless changePinColor is called.
        this.categoryColor = categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public ColorType getColorType() {
        return colorType;
    }

    public void setColorType(ColorType colorType) {
        // The new color applies to annotations created afterwards. When exactly one annotation is
        // selected, it is also recolored at once, and updateLog records the change only if that
        // annotation reports itself modified or newly created.
        this.colorType = colorType;
        BaseDrawAnnotation selectAnnotation = getSelectedAnnotation();
        if (selectAnnotation != null) {
            selectAnnotation.updateColor(colorType);
            updateLog(selectAnnotation);
        }
    }

    public void setListener(DrawTextAnnotationListener listener) {
        this.listener = listener;
    }

    public void setSelectTaskPinListener(SelectTaskPinListener listener) {
        this.taskPinListener = listener;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Gets all annotations new and old
     *
     * @return all annotations
     */
    public List<BaseDrawAnnotation> getPresentingAnnotations() {
        // New annotations come first and saved ones after. This order decides which match wins
        // where only one is taken: getCurrentRulerBase takes the first ruler, and
        // getEditingTextAnnotation takes the last editing text.
        List<BaseDrawAnnotation> presentingAnnotations = new ArrayList<>();
        presentingAnnotations.addAll(drawAnnotations);
        presentingAnnotations.addAll(originAnnotations);
        return presentingAnnotations;
    }

    /**
     * Adds a task pin to the image
     *
     * @param taskId   task id
     * @param position task order in category
     * @param pointF   pin position in image
     * @param color    category color
     * @param pinType  pin type
     * @param text     text to show on pin
     */
    public void addTaskPin(String taskId, int position, PointF pointF, String color, int pinType, String text) {
        // Adds the pin without invalidating, so it appears on the next redraw; its paint gets the
        // current colorType color alongside the category color string.
        drawFixPinAnnotations.add(new DrawTaskPinAnnotation(this, taskId, position, colorType.getColor(),
                color, pointF, pinType, text));
    }

    /**
     * Changes the color of the new task
     */
    public void changePinColor(String categoryColor, boolean status) {
        // Recolors only the pending pin; fixed pins are unaffected, and nothing happens when no
        // pin is pending.
        if (drawPinAnnotations != null) {
            ((DrawTaskPinAnnotation) drawPinAnnotations).setBitmapPinImage(this, categoryColor);
            invalidate();
        }
    }

    public void cancel() {
        // Discards everything done in this session: new annotations, pins, deletions and the undo
        // log. Saved annotations in originAnnotations are left as they are, and index -1 makes the
        // next logged change start a fresh log.
        annotationType = AnnotationType.NONE;
        drawFixPinAnnotations.clear();
        drawAnnotations.clear();
        deletedDrawings.clear();
        drawPinAnnotations = null;
        mAnnotation = null;
        this.logObjectList.clear();
        this.setIndex(-1);
        invalidate();
    }

    /**
     * Turns the double-tap-and-drag quick scale on or off. It is off while drawing, so a quick
     * second tap starts an annotation instead of a zoom gesture.
     */
    public void setDoubleTap(boolean enabled) {
        setQuickScaleEnabled(enabled);
    }

    /**
     * Whether the superclass is in a quick-scale gesture. It keeps that state in a private field,
     * which is read here; if it cannot be read, no gesture is assumed.
     */
    private boolean isQuickScaling() {
        // createAnnotationView returns null while this is true, so a quick-scale drag never starts
        // an annotation.
        try {
            java.lang.reflect.Field field = SubsamplingScaleImageView.class.getDeclaredField("isQuickScaling");
            field.setAccessible(true);
            return field.getBoolean(this);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    public void taskPinCancel() {
        // Clears both the fixed pins and the pending pin and redraws; clearPin clears only the
        // fixed pins and leaves redrawing to a later invalidate.
        drawFixPinAnnotations.clear();
        drawPinAnnotations = null;
        invalidate();
    }

    public void clearPin() {
        drawFixPinAnnotations.clear();
    }

    /**
     * Gets the position of the pin to be added in the image
     *
     * @return new pin position
     */
    public PointF getTaskPinPointF() {
        // Returns the pending pin's own point, or a new point at (-1, -1) when no pin is pending,
        // so callers can test for a negative coordinate.
        PointF pointF = new PointF();
        if (drawPinAnnotations != null) {
            pointF = ((DrawTaskPinAnnotation) drawPinAnnotations).getPointF();
        } else {
            pointF.x = -1;
            pointF.y = -1;
        }
        return pointF;
    }

    /**
     * Ends any text annotation editing
     */
    public void finishEditText() {
        // Walks both lists; each text annotation still in editing state is closed and passed to
        // updateLog, which records it only if it is modified or newly created.
        for (final BaseDrawAnnotation annotation : getPresentingAnnotations()) {
            if (annotation instanceof DrawTextAnnotation) {
                final DrawTextAnnotation textAnnotation = (DrawTextAnnotation) annotation;
                if (textAnnotation.isEditing()) {
                    textAnnotation.setEditing(false);
                    updateLog(annotation);
                }
            }
        }
    }

    /**
     * deselect all annotation
     */
    public void deselectAll() {
        // Does not redraw; select and setAnnotationType invalidate right after calling it.
        for (BaseDrawAnnotation annotation : getPresentingAnnotations()) {
            annotation.setSelected(false);
        }
    }

    /**
     * Removes text annotation form annotations
     *
     * @param annotation text annotation to remove
     */
    public void removeTextAnnotation(DrawTextAnnotation annotation) {
        // Unlike removeAnnotation, this adds no undo entry, but the identifier still goes into
        // deletedDrawings.
        drawAnnotations.remove(annotation);
        originAnnotations.remove(annotation);
        deletedDrawings.add(annotation.getIdentifier());
        invalidate();
    }

    /**
     * Removes annotation form annotations
     *
     * @param annotation annotation to remove
     * @param needLog    whether the deletion is recorded in the log
     */
    public void removeAnnotation(BaseDrawAnnotation annotation, boolean needLog) {
        drawAnnotations.remove(annotation);
        originAnnotations.remove(annotation);
        if (needLog) {
            // A deletion is logged with the removed object as the old state and no new state, so
            // undo can restore it. Redo entries after index are dropped first.
            if (this.index < this.logObjectList.size() - 1) {
                // For example, with five entries and index 1, subList(2, 5) clears entries 2 to 4;
                // the DELETE entry is then added at position 2, which becomes the new index.
                this.logObjectList.subList(this.index + 1, this.logObjectList.size()).clear();
            }
            this.logObjectList.add(new LogObject(annotation.exportPaintObject(), null, "DELETE", annotation.isModified()));
            this.setIndex(this.logObjectList.size() - 1);
        }
        // Recorded whether or not the deletion was logged.
        deletedDrawings.add(annotation.getIdentifier());
        // Removing a ruler changes the base value every dimension and area annotation uses, so
        // they are all recalculated, which also redraws.
        if (annotation instanceof DrawRulerBaseAnnotation) {
            updateRulerBaseForDimensionMeasureable();// sets to update ruler base
        } else {
            invalidate();
        }
    }

    /**
     * Remove all selected annotations
     */
    public void removeSelectedAnnotation() {

        // The selection is collected once before any removal, so removing annotations from the
        // lists does not change which ones are processed.
        final List<BaseDrawAnnotation> selectAnnotation = Observable.from(getPresentingAnnotations()).filter(BaseDrawAnnotation::isSelected).toList().toBlocking().single();
        for (BaseDrawAnnotation annotation : selectAnnotation) {
            drawAnnotations.remove(annotation);
            originAnnotations.remove(annotation);
            // Truncation only matters on the first pass; after each add the index equals the last
            // position, so later passes just append one DELETE entry per annotation.
            if (this.index < this.logObjectList.size() - 1) {
                this.logObjectList.subList(this.index + 1, this.logObjectList.size()).clear();
            }
            this.logObjectList.add(new LogObject(annotation.exportPaintObject(), null, "DELETE", annotation.isModified()));
            this.setIndex(this.logObjectList.size() - 1);
            deletedDrawings.add(annotation.getIdentifier());
            // Runs once per removed annotation; with nothing selected, neither the log nor the
            // listener is touched, and only a redraw happens.
            setEnableButton();
        }
        invalidate();
    }

    /**
     * Notifies the enable button listener after the annotations change
     */
    public void setEnableButton() {
        // The listener is called only with false here; nothing in this class calls it with true.
        if (this.enableButtonListener != null) {
            this.enableButtonListener.setEnable(false);
        }
    }

    /**
     * Selects the given annotation and notifies the listener
     *
     * @param annotation annotation to select
     */
    public void select(BaseDrawAnnotation annotation) {
        // Deselecting first keeps at most one annotation selected, which getSelectedAnnotation
        // needs in order to return it.
        deselectAll();
        annotation.setSelected(true);
        invalidate();
        if (this.listener != null) {
            this.listener.didSelectAnnotation(annotation, annotation.getPopupStickPoint());
        }
    }

    /**
     * Sets the annotations into the image
     *
     * @param paintObjects previously saved annotations
     */
    public void setPaintObjects(List<PaintObject> paintObjects) {
        // The list is kept even when the image is not ready, so onReady can build it later. When
        // the image is ready, the saved annotations are replaced now. Entries whose type has no
        // matching class, such as pins, are skipped.
        this.paintObjects = paintObjects;
        if (this.isReady()) {
            this.originAnnotations.clear();
            for (final PaintObject object : paintObjects) {
                BaseDrawAnnotation annotation = createAnnotationView(object);
                if (annotation != null) {
                    this.originAnnotations.add(annotation);
                }
            }
            invalidate();
        }
    }

    /**
     * Sets ruler base for dimension
     */
    public void updateRulerBaseForDimensionMeasureable() {
        // The local list shadows the field and holds both new and saved annotations. Each
        // dimension-measurable one receives the current ruler value, which is null when no ruler
        // line exists.
        final List<BaseDrawAnnotation> drawAnnotations = getPresentingAnnotations();
        for (final BaseDrawAnnotation annotation : drawAnnotations) {
            if (annotation instanceof DimensionMeasurable) {
                ((DimensionMeasurable) annotation).setBaseValue(getCurrentRulerBaseValue());
            }
        }
        invalidate();
    }

    /**
     * Gets new annotation with identifier
     *
     * @param identifier annotation id
     * @return annotation object
     */
    public BaseDrawAnnotation getNewAnnotation(String identifier) {
        return getAnnotation(identifier, drawAnnotations);

    }

    /**
     * Gets old annotation with identifier
     *
     * @param identifier annotation id
     * @return annotation object
     */
    public BaseDrawAnnotation getOriginAnnotation(String identifier) {
        return getAnnotation(identifier, originAnnotations);
    }

    /**
     * Returns the first annotation with that identifier in the given list, or null if none; either
     * the new or the saved list can be passed.
     */
    private BaseDrawAnnotation getAnnotation(String identifier, List<BaseDrawAnnotation> originAnnotations) {
        final List<BaseDrawAnnotation> annotations = Observable.from(originAnnotations).filter(x -> x.getIdentifier().equals(identifier)).toList().toBlocking().single();
        return annotations.size() >= 1 ? annotations.get(0) : null;
    }

    /**
     * Gets the editing annotation
     *
     * @return editing annotation
     */
    public DrawTextAnnotation getEditingTextAnnotation() {
        // When several text annotations are editing, the last one in presenting order wins, which
        // is a saved one whenever any saved text is editing.
        final List<DrawTextAnnotation> temp = Observable.from(getPresentingAnnotations()).filter(x -> x instanceof DrawTextAnnotation && ((DrawTextAnnotation) x).isEditing()).map(x -> (DrawTextAnnotation) x).toList().toBlocking().single();
        return temp.size() > 0 ? temp.get(temp.size() - 1) : null;
    }

    /**
     * Gets the new annotations
     *
     * @return Gets the new annotations
     */
    public List<PaintObject> getNewPaintObject() {
        // Each new annotation is exported, and those whose export returns null are dropped.
        return Observable.from(this.drawAnnotations).map(BaseDrawAnnotation::exportPaintObject).filter(x -> x != null).toList().toBlocking().single();
    }

    /**
     * Gets the deleted annotation
     *
     * @return Gets the deleted annotation
     */
    public List<String> getDeletedDrawings() {
        // Returns the live list, not a copy, so changes by the caller or by
        // updateAnnotationIdentifier show up in both places.
        return deletedDrawings;
    }

    /**
     * Gets the previous changed annotation
     *
     * @return previous changed annotation
     */
    public List<PaintObject> getModifiedPaintObject() {
        // Only saved annotations flagged modified are exported; annotations created in this
        // session are reported by getNewPaintObject instead.
        return Observable.from(this.originAnnotations).filter(BaseDrawAnnotation::isModified).map(BaseDrawAnnotation::exportPaintObject).filter(x -> x != null).toList().toBlocking().single();
    }

    /**
     * Creates the saved annotations once the image is loaded
     */
    @Override
    protected void onReady() {
        super.onReady();
        // setPaintObjects builds annotations only once the image is ready, so this builds the ones
        // passed before loading finished, replacing any already built.
        this.originAnnotations.clear();

        for (final PaintObject object : paintObjects) {
            BaseDrawAnnotation annotation = createAnnotationView(object);
            if (annotation != null) {
                this.originAnnotations.add(annotation);
            }
        }
        // Fires after the saved annotations exist, so the listener can query or select them.
        if (listener != null) {
            listener.didLoadImage(this);
        }
    }

    /**
     * Gets selected annotation
     *
     * @return selected annotation
     */
    public BaseDrawAnnotation getSelectedAnnotation() {
        // Returns null when zero annotations are selected, and also when more than one is.
        final List<BaseDrawAnnotation> selectedAnnotations = Observable.from(this.getPresentingAnnotations()).filter(BaseDrawAnnotation::isSelected).toList().toBlocking().single();
        if (selectedAnnotations != null && selectedAnnotations.size() == 1) {
            return selectedAnnotations.get(0);
        }
        return null;
    }

    /**
     * Override touch event to activate annotation functionality
     *
     * @param event touch event
     * @return event handled or not
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles pan and zoom first, and its result is returned whatever the
        // annotation code below does.
        final boolean b = super.onTouchEvent(event);
        BaseDrawAnnotation activeAnnotation = null;

        // In pin mode the pending pin is the active annotation; otherwise it is the most recently
        // added new annotation, or null.
        if (annotationType != AnnotationType.PIN) {
            activeAnnotation = drawAnnotations.size() > 0 ? drawAnnotations.get(drawAnnotations.size() - 1) : null;
        } else {
            activeAnnotation = this.drawPinAnnotations;
        }

        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.previousPointercount = event.getPointerCount();
            // A second finger turns the touch into a zoom or pan. An unfinished pending pin is
            // therefore dropped, or an unfinished annotation is removed if it is still the last
            // one added; finished ones are kept.
            if (this.previousPointercount > 1) {
                //disable the current touch
                if (this.drawPinAnnotations != null && !this.drawPinAnnotations.isFinish()) {
                    this.drawPinAnnotations = null;
                } else if (this.mAnnotation != null && !this.mAnnotation.isFinish() && this.drawAnnotations.indexOf(mAnnotation) == drawAnnotations.size() - 1) {
                    drawAnnotations.remove(this.mAnnotation);
                    this.mAnnotation = null;
                }
            }
        }

        int finger = event.getPointerCount();
        // A lift counts as a plain tap on the image only when one finger is used, no annotation is
        // in hand, drawing is off and no second finger came down since the last first-finger down.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && this.mAnnotation == null && !this.drawable && this.previousPointercount <= 1 && finger == 1) {
            // We weren't interacting with the image.
            if (listener != null) {
                listener.didSingleTouch();
            }
        }

        // By precedence this reads: drawing is off, or an active unfinished annotation asks to
        // skip touches. In either case only single-finger events go to task-pin tapping; otherwise
        // down, move and up drive drawing, and pointer-down and pointer-up actions are ignored by
        // both paths.
        if (!this.drawable || activeAnnotation != null && !activeAnnotation.isFinish() && activeAnnotation.skipTouch()) {
            if (finger == 1) {
                onClickTaskPin(event);
            }
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    didTouchDown(event, activeAnnotation);
                    break;
                case MotionEvent.ACTION_MOVE:
                    didTouchMove(event);
                    break;
                case MotionEvent.ACTION_UP:
                    didTouchUp(event);
                    break;
            }
        }
        return b;
    }

    /**
     * Ends the touch on the current annotation or places a new pin
     *
     * @param event touch event
     */
    private void didTouchUp(MotionEvent event) {
        if (mAnnotation != null) {
            // touchEnd runs first so the annotation's final shape is set before it is logged.
            mAnnotation.touchEnd();

            // With the text tool, the first lift on an idle text opens input at the touch point. A
            // lift while editing closes input, logs non-empty text and removes empty text without
            // an undo entry.
            if (mAnnotation instanceof DrawTextAnnotation) {
                final DrawTextAnnotation textAnnotation = (DrawTextAnnotation) mAnnotation;

                if (annotationType == AnnotationType.TEXT && listener != null) {
                    if (!textAnnotation.isEditing()) {
                        textAnnotation.setEditing(true);
                        listener.shouldShowInputText(textAnnotation, new PointF(event.getX(), event.getY()));
                    } else {
                        textAnnotation.setEditing(false);
                        listener.didEndInputText(textAnnotation);
                        if (textAnnotation.getText() != null && !textAnnotation.getText().isEmpty()) {
                            updateLog(textAnnotation);
                        } else {
                            removeTextAnnotation(textAnnotation);
                        }
                    }
                } else if (annotationType == AnnotationType.STANDBY && textAnnotation.isSelected()) {
                    // In standby, a drag of the selected text annotation is logged as an edit.
                    updateLog(textAnnotation);
                }
            } else if (mAnnotation instanceof DrawRulerBaseAnnotation) {
                // An unfinished ruler line goes to the listener through shouldUpdateRulerBase and
                // is not logged here; a finished ruler that is selected is logged as an edit.
                if (!mAnnotation.isFinish()) {
                    this.listener.shouldUpdateRulerBase((DrawRulerBaseAnnotation) mAnnotation);
                } else if (mAnnotation.isSelected()) {
                    // modify rule line points
                    updateLog(mAnnotation);
                }
            } else if (!(mAnnotation instanceof DrawDimPolygonAnnotation || mAnnotation instanceof DrawAreaPolygonAnnotation) ||
                    mAnnotation.isModified()) {
                // polygons are logged only once modified
                updateLog(mAnnotation);
            }
            // After any ruler lift, every dimension and area annotation takes up the ruler's
            // current base value.
            if (mAnnotation instanceof DrawRulerBaseAnnotation) {
                updateRulerBaseForDimensionMeasureable();// sets to update ruler base
            }

            // A selected annotation is reported again with its current popup stick point, which
            // may have moved during the drag.
            if (mAnnotation.isSelected() && this.listener != null) {
                listener.didSelectAnnotation(mAnnotation, mAnnotation.getPopupStickPoint());
            }
        } else if (annotationType == AnnotationType.PIN && this.previousPointercount <= 1) {
            // Pins are placed only when the lift maps inside the image in source coordinates; on a
            // 1000 by 800 image, a lift mapping to (1005, 400) places nothing. The pin itself is
            // created at the view coordinates of the lift.
            PointF point = viewToSourceCoord(event.getX(), event.getY());
            if (point != null && point.x >= 0 && point.x <= getSWidth()
                    && point.y >= 0 && point.y <= getSHeight()) {
                // The listener's answer becomes isShowNewTask for the new pin.
                Boolean isShowNewTask = this.listener.hasSubTask();
                drawPinAnnotations = createAnnotationView(annotationType, new PointF(event.getX(), event.getY()), isShowNewTask);
                if (drawPinAnnotations != null) {
                    // A touch-down and a touch-end from the same event complete the pin on the
                    // spot, so one tap both places and finishes it.
                    drawPinAnnotations.touchDown(event);
                    drawPinAnnotations.touchEnd();
                }
                if (this.drawPinAnnotations instanceof DrawTaskPinAnnotation && listener != null) {
                    listener.didDrawPinAnnotation(this, (DrawTaskPinAnnotation) drawPinAnnotations);
                }
            }
        }
        // Cleared on every lift so the next touch-down decides afresh which annotation gets the
        // gesture.
        mAnnotation = null;
    }

    /**
     * Do touch move support
     */
    private void didTouchMove(MotionEvent event) {
        // Only the annotation chosen on touch-down receives moves; with none, moves only pan the
        // image through the superclass.
        if (mAnnotation != null) {
            mAnnotation.touchMove(event);
            // The source-coordinate lookup only feeds a debug log line.
            PointF point = viewToSourceCoord(event.getX(), event.getY());
            if (point != null) {
                Log.d("Source Point", "Image Size: " + getSWidth() + "x" + getSHeight() + " Touch position: " + point.toString());
            }
        }
    }

    /**
     * Do touch down support
     */
    private void didTouchDown(MotionEvent event, BaseDrawAnnotation activeAnnotation) {
        if (annotationType == AnnotationType.STANDBY) {
            //after draw annotation done.
            List<BaseDrawAnnotation> selectedAnnotations = Observable.from(getPresentingAnnotations())
                    .filter(BaseDrawAnnotation::isSelected).toList().toBlocking().single();
            // Holds scale handles in source coordinates. An ellipse or line gets its start and
            // end, a freehand stroke gets the bottom-right then the top-left of its bounding
            // rectangle, and other shapes get none.
            List<PointF> lst  = new ArrayList<>();
            PointF touch = new PointF(event.getX(), event.getY());

            if (selectedAnnotations.size() == 1 && (selectedAnnotations.get(0) instanceof DrawEllipseAnnotation || selectedAnnotations.get(0) instanceof DrawShapeLineAnnotation))
            {
                lst.add(viewToSourceCoord(selectedAnnotations.get(0).getStartPoint()));
                lst.add(viewToSourceCoord(selectedAnnotations.get(0).getEndPoint()));
            } else if (selectedAnnotations.size() == 1 && selectedAnnotations.get(0) instanceof DrawFreeAnnotation)
            {
                DrawFreeAnnotation tmp = (DrawFreeAnnotation) selectedAnnotations.get(0);
                RectF rect = tmp.getRectF();
                lst.add(viewToSourceCoord(rect.left + rect.width(), rect.top + rect.height()));
                lst.add(viewToSourceCoord(rect.left, rect.top));

            }

            // The single selected annotation keeps the gesture when the touch is inside it or on
            // one of its handles within a tolerance. The tolerance is the stroke width for
            // ellipses and lines and the freehand EPSILON cast to int for freehand strokes; only
            // lines pass true as the last checkScale argument.
            if (selectedAnnotations.size() == 1 && selectedAnnotations.get(0).contains(new PointF(event.getX(), event.getY()))
                    || selectedAnnotations.size() == 1 && selectedAnnotations.get(0) instanceof DrawEllipseAnnotation &&
                    selectedAnnotations.get(0).checkScale(lst, touch, this, selectedAnnotations.get(0).getStrokeWidth(), false)
                    || selectedAnnotations.size() == 1 && selectedAnnotations.get(0) instanceof DrawShapeLineAnnotation &&
                    selectedAnnotations.get(0).checkScale(lst, touch, this, selectedAnnotations.get(0).getStrokeWidth(), true)
                    || selectedAnnotations.size() == 1 && selectedAnnotations.get(0) instanceof DrawFreeAnnotation &&
                    selectedAnnotations.get(0).checkScale(lst, touch, this, (int) (((DrawFreeAnnotation) selectedAnnotations.get(0)).getEPSILON()), false)) {
                mAnnotation = selectedAnnotations.get(0);
                mAnnotation.touchDown(event);
            } else {
                // Otherwise every annotation is hit-tested before the selection is dropped, so the
                // hits are still available for choosing a new selection.
                List<BaseDrawAnnotation> contains = Observable.from(getPresentingAnnotations()).filter(x -> x.contains(new PointF(event.getX(), event.getY()))).toList().toBlocking().single();
                deselectAll();
                // Only modified annotations are checked, so a text annotation in editing state
                // that is not modified stays in editing state here.
                List<BaseDrawAnnotation> editingAnnotations = Observable.from(getPresentingAnnotations())
                        .filter(BaseDrawAnnotation::isModified).toList().toBlocking().single();
                if (editingAnnotations.size() > 0) {
                    for (BaseDrawAnnotation el : editingAnnotations) {
                        if (el instanceof DrawTextAnnotation) {
                            DrawTextAnnotation textAnnotation = (DrawTextAnnotation) el;
                            if (textAnnotation.isEditing()) {
                                listener.didEndInputText(textAnnotation);
                                textAnnotation.setEditing(false);
                                if (textAnnotation.getText() != null && !textAnnotation.getText().isEmpty()) {
                                    updateLog(el);
                                } else {
                                    removeTextAnnotation(textAnnotation);
                                }
                            }
                        }
                    }
                }
                // A single hit is selected and dragged at once with panning off. Several hits go
                // to the listener to choose, with none selected, and a miss turns panning back on.
                // Without a listener, nothing is selected even on a hit.
                if (contains.size() > 0) {
                    if (listener != null) {
                        if (contains.size() == 1) {
                            contains.get(0).setSelected(true);
                            this.setPanEnabled(false);// disable pan
                            listener.didSelectAnnotation(contains.get(0), contains.get(0).getPopupStickPoint());
                            mAnnotation = contains.get(0);
                            mAnnotation.touchDown(event);
                        } else {
                            listener.didSelectAnnotations(contains);
                        }
                    }
                } else {
                    this.setPanEnabled(true);// re-enable pan
                    mAnnotation = null;
                }
                invalidate();
            }
        } else if (activeAnnotation instanceof DrawTextAnnotation && ((DrawTextAnnotation) activeAnnotation).isEditing()) {
            // A touch while text is being edited goes back to that text annotation without a
            // touch-down, so the lift can close its input.
            mAnnotation = activeAnnotation;
        } else if (!(activeAnnotation instanceof DrawDimPolygonAnnotation || activeAnnotation instanceof DrawAreaPolygonAnnotation) ||
                activeAnnotation.isFinish()) {
            // start a new annotation unless an unfinished polygon is being drawn
            PointF pt = viewToSourceCoord(event.getX(), event.getY());
            // A new annotation starts only when the touch maps inside the image's height. Pin mode
            // never creates one here, because pins are placed on lift. The new annotation is
            // appended and so becomes the active one for following events.
            if (annotationType != AnnotationType.PIN && pt != null && pt.y >= 0 && pt.y <= getSHeight()) {
                mAnnotation = createAnnotationView(annotationType, new PointF(event.getX(), event.getY()), false);
                if (mAnnotation != null) {
                    drawAnnotations.add(mAnnotation);// add new or dim polygon data into drawAnnotations.
                    mAnnotation.touchDown(event);
                }
            }
        } else {
            // An unfinished polygon receives each further touch-down, so successive touches
            // continue the same polygon instead of starting new annotations.
            mAnnotation = activeAnnotation;
            mAnnotation.touchDown(event);
        }
    }

    /**
     * Gets the task id clicked
     *
     * @param event select task pin
     */
    private void onClickTaskPin(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // For example, down on pin A and up on pin A selects A; up on pin B or on empty
                // space selects nothing, and the remembered id is cleared either way.
                clickTaskId = findTask(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (clickTaskId != null) {
                    String val = findTask(x, y);
                    if (taskPinListener != null && val != null && val.equals(clickTaskId)) {
                        taskPinListener.selectedTaskPin(val);
                    }
                    clickTaskId = null;
                }
                break;
        }
    }

    /**
     * Gets the task id clicked by giving (x,y) coordination
     *
     * @param x x
     * @param y y
     * @return task id
     */
    private String findTask(float x, float y) {
        // Pins are tested in list order and the first hit wins, so where pins overlap the
        // earlier-added one is chosen even though later ones are drawn over it.
        for (BaseDrawAnnotation annotation : drawFixPinAnnotations) {
            DrawTaskPinAnnotation pinAnnotation = (DrawTaskPinAnnotation) annotation;
            if (pinAnnotation.isIncludeCoordinate(new PointF(x, y), this)) {
                return pinAnnotation.getTaskId();
            }
        }
        return null;
    }

    /**
     * Sets the annotation filter
     *
     * @param listFilterPlan annotation filter plan
     */
    public void setFilter(ListFilterPlan listFilterPlan) {
        this.listFilterPlan = listFilterPlan;
        // Reads a fixed layout of the filter plan. Group 2 holds arrow, pen, highlight and text at
        // children 0 to 3, a shape subgroup at child 4, and a measurement subgroup at child 5 with
        // seven entries.
        final List<FilterPlanItem> list = listFilterPlan.getList();
        // A fresh list replaces the default, so unchecked types are left out; checking only pen
        // yields a list of PEN and RULE_LINE.
        this.listFilter = new ArrayList<>();

        if (list.get(2).getList().get(0).isCheck()) {
            this.listFilter.add(AnnotationType.ARROW);
        }
        if (list.get(2).getList().get(1).isCheck()) {
            this.listFilter.add(AnnotationType.PEN);
        }
        if (list.get(2).getList().get(2).isCheck()) {
            this.listFilter.add(AnnotationType.HIGHLIGHT);
        }
        if (list.get(2).getList().get(3).isCheck()) {
            this.listFilter.add(AnnotationType.TEXT);
        }
        if (list.get(2).getList().get(4).getList().get(0).isCheck()) {
            this.listFilter.add(AnnotationType.SHAPE_RECT);
        }
        if (list.get(2).getList().get(4).getList().get(1).isCheck()) {
            this.listFilter.add(AnnotationType.SHAPE_ELLIPSE);
        }
        if (list.get(2).getList().get(4).getList().get(2).isCheck()) {
            this.listFilter.add(AnnotationType.SHAPE_CROSS);
        }
        if (list.get(2).getList().get(4).getList().get(3).isCheck()) {
            this.listFilter.add(AnnotationType.SHAPE_LINE);
        }
        if (list.get(2).getList().get(5).getList().get(0).isCheck()) {
            this.listFilter.add(AnnotationType.DIM_LINE);
        }
        if (list.get(2).getList().get(5).getList().get(1).isCheck()) {
            this.listFilter.add(AnnotationType.DIM_RECT);
        }
        if (list.get(2).getList().get(5).getList().get(2).isCheck()) {
            this.listFilter.add(AnnotationType.DIM_POLYGON);
        }
        if (list.get(2).getList().get(5).getList().get(3).isCheck()) {
            this.listFilter.add(AnnotationType.DIM_FREE);
        }
        if (list.get(2).getList().get(5).getList().get(4).isCheck()) {
            this.listFilter.add(AnnotationType.AREA_RECT);
        }
        if (list.get(2).getList().get(5).getList().get(5).isCheck()) {
            this.listFilter.add(AnnotationType.AREA_POLYGON);
        }
        if (list.get(2).getList().get(5).getList().get(6).isCheck()) {
            this.listFilter.add(AnnotationType.AREA_FREE);
        }
        // The ruler base LINE is always displayed
        // and this cannot be changed by the user
        this.listFilter.add(AnnotationType.RULE_LINE);
        // The filter only affects saved annotations in onDraw; annotations drawn in this session
        // are always shown.
        invalidate();
    }

    public ListFilterPlan getListFilterPlan() {
        return listFilterPlan;
    }

    private void checkDrawFilter(BaseDrawAnnotation drawAnnotation, Canvas canvas) {
        // Types missing from the filter are skipped for drawing only; they stay in the lists and
        // still respond to hit-testing.
        if (this.listFilter.contains(drawAnnotation.getAnnotationType())) {
            drawAnnotation.onDraw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Annotations are painted only once the image is ready. Paint order sets stacking: saved
        // annotations, then new ones, then fixed pins and the pending pin, with base lines on top.
        if (!this.isReady()) {
            return;
        }
        for (final BaseDrawAnnotation savedAnnotation : originAnnotations) {
            // Saved ruler lines are hidden unless drawing is on, while ruler lines drawn in this
            // session still show.
            if (savedAnnotation instanceof DrawRulerBaseAnnotation &&
                    !this.drawable) {
                continue;
            }
            checkDrawFilter(savedAnnotation, canvas);
        }

        for (final BaseDrawAnnotation newAnnotation : drawAnnotations) {
            newAnnotation.onDraw(canvas);
        }

        for (final BaseDrawAnnotation pin : drawFixPinAnnotations) {
            pin.onDraw(canvas);
        }
        if (drawPinAnnotations != null) {
            drawPinAnnotations.onDraw(canvas);
        }

        if (baseLineView != null) {
            baseLineView.draw(canvas);
        }
    }

    public DrawRulerBaseAnnotation getCurrentRulerBase() {
        // New annotations come first in presenting order, so a ruler drawn in this session wins
        // over a saved one. The cast holds because both factory methods build RULE_LINE only as
        // DrawRulerBaseAnnotation.
        final List<DrawRulerBaseAnnotation> ruleBase = Observable.from(getPresentingAnnotations()).filter(x -> x.getAnnotationType() == AnnotationType.RULE_LINE).map(x -> (DrawRulerBaseAnnotation) x).toList().toBlocking().single();
        return ruleBase.size() > 0 ? ruleBase.get(0) : null;
    }

    Double getCurrentRulerBaseValue() {
        final DrawRulerBaseAnnotation rulerBaseAnnotation = getCurrentRulerBase();
        // Boxed so that having no ruler gives null rather than zero; dimension and area
        // annotations receive that null.
        return rulerBaseAnnotation != null ? rulerBaseAnnotation.getBaseValue() : null;
    }

    /**
     * creates an annotation based on selected annotation type
     *
     * @param annotationType annotation type
     * @param position       location to place the annotation
     * @param isShowNewTask  whether the new task should be shown
     * @return created annotation
     */
    private BaseDrawAnnotation createAnnotationView(AnnotationType annotationType, PointF position, Boolean isShowNewTask) {
        // Nothing is created mid quick-scale, so a double-tap drag zooms instead of drawing; the
        // touch handlers check the result for null.
        if (isQuickScaling()) {
            return null;
        } else if (annotationType == AnnotationType.ARROW) {
            return new DrawArrowAnnotation(this, this.colorType.getColor());
        } else if (annotationType == AnnotationType.PEN) {
            // PEN and HIGHLIGHT share one class and differ only by the boolean flag.
            return new DrawFreeAnnotation(this, this.colorType.getColor(), false);
        } else if (annotationType == AnnotationType.HIGHLIGHT) {
            return new DrawFreeAnnotation(this, this.colorType.getColor(), true);
        } else if (annotationType == AnnotationType.SHAPE_RECT) {
            return new DrawRectAnnotation(this, this.colorType.getColor());
        } else if (annotationType == AnnotationType.SHAPE_ELLIPSE) {
            return new DrawEllipseAnnotation(this, this.colorType.getColor());
        } else if (annotationType == AnnotationType.SHAPE_CROSS) {
            return new DrawShapeCrossAnnotation(this, this.colorType.getColor());
        } else if (annotationType == AnnotationType.SHAPE_LINE) {
            return new DrawShapeLineAnnotation(this, this.colorType.getColor());
        } else if (annotationType == AnnotationType.TEXT) {
            return new DrawTextAnnotation(this, this.colorType.getColor(), this.textSize);
        } else if (annotationType == AnnotationType.PIN) {
            // Pins take the category color and the given position, while other types take their
            // geometry from later touch events.
            return new DrawTaskPinAnnotation(this, this.colorType.getColor(), this.categoryColor, position, isShowNewTask);
        } else if (annotationType == AnnotationType.RULE_LINE) {
            return new DrawRulerBaseAnnotation(this, this.colorType.getColor());
        } else if (annotationType == AnnotationType.DIM_LINE) {
            // Dimension and area types capture the ruler value at creation; later ruler changes
            // reach them through updateRulerBaseForDimensionMeasureable.
            return new DrawDimLineAnnotation(this, this.colorType.getColor(), getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.DIM_RECT) {
            return new DrawDimRectAnnotation(this, this.colorType.getColor(), getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.DIM_POLYGON) {
            return new DrawDimPolygonAnnotation(this, this.colorType.getColor(), getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.DIM_FREE) {
            return new DrawDimFreeAnnotation(this, this.colorType.getColor(), getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.AREA_RECT) {
            return new DrawAreaRectAnnotation(this, this.colorType.getColor(), getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.AREA_POLYGON) {
            return new DrawAreaPolygonAnnotation(this, this.colorType.getColor(), getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.AREA_FREE) {
            return new DrawAreaFreeAnnotation(this, this.colorType.getColor(), getCurrentRulerBaseValue());
        }
        // NONE, STANDBY and any other unlisted type give null.
        return null;
    }

    /**
     * creates an annotation based on paint object (portion
     * of image that gets annotated)
     *
     * @param paintObject paint object to annotate
     * @return created annotation
     */
    public BaseDrawAnnotation createAnnotationView(PaintObject paintObject) {
        // Mirrors the other factory for saved data but has no PIN branch, so a saved pin yields
        // null, and setPaintObjects and onReady skip it.
        AnnotationType annotationType = paintObject.getAnnotationType();
        if (annotationType == AnnotationType.ARROW) {
            return new DrawArrowAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.PEN) {
            return new DrawFreeAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.HIGHLIGHT) {
            // this is the same as pen annotation
            return new DrawFreeAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.SHAPE_RECT) {
            return new DrawRectAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.SHAPE_ELLIPSE) {
            return new DrawEllipseAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.SHAPE_CROSS) {
            return new DrawShapeCrossAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.SHAPE_LINE) {
            return new DrawShapeLineAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.TEXT) {
            return new DrawTextAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.RULE_LINE) {
            return new DrawRulerBaseAnnotation(this, paintObject);
        } else if (annotationType == AnnotationType.DIM_LINE) {
            return new DrawDimLineAnnotation(this, paintObject, getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.DIM_RECT) {
            return new DrawDimRectAnnotation(this, paintObject, getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.DIM_POLYGON) {
            return new DrawDimPolygonAnnotation(this, paintObject, getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.DIM_FREE) {
            return new DrawDimFreeAnnotation(this, paintObject, getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.AREA_RECT) {
            return new DrawAreaRectAnnotation(this, paintObject, getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.AREA_POLYGON) {
            return new DrawAreaPolygonAnnotation(this, paintObject, getCurrentRulerBaseValue());
        } else if (annotationType == AnnotationType.AREA_FREE) {
            return new DrawAreaFreeAnnotation(this, paintObject, getCurrentRulerBaseValue());
        }
        return null;
    }

    /**
     * Updates the log for a ruler base annotation
     *
     * @param drawAnnotation base line annotation
     */
    public void updateLogRuler(BaseDrawAnnotation drawAnnotation) {
        // Public entry to updateLog, with the same rules about which changes are recorded.
        updateLog(drawAnnotation);
    }

    /**
     * Updates log for undo and redo purpose
     */
    private void updateLog(BaseDrawAnnotation drawAnnotation) {
        // Only modified or newly created annotations are logged; modified takes precedence, so an
        // annotation that is both is logged as EDIT.
        if (drawAnnotation.isModified() || drawAnnotation.isCreate) {
            String action = drawAnnotation.isModified() ? "EDIT" : "NEW";
            LogObject logObject = new LogObject(drawAnnotation.paintObjectOld,
                    drawAnnotation.exportPaintObject(),
                    action,
                    drawAnnotation.colorOld,
                    drawAnnotation.colorNew,
                    drawAnnotation.isModified());
            // An entry with neither an old nor a new paint object is dropped, and nothing else
            // changes, including the annotation's flags.
            if (logObject.getPaintObjectOld() != null || logObject.getPaintObjectNew() != null) {
                List<LogObject> dataList = getLogObjectList();
                // Three cases apply. An index inside the log drops the redo entries after it
                // before appending; index -1 clears the log first; otherwise the entry is
                // appended. With four entries and index 1, entries 3 and 2 are removed and the new
                // one lands at position 2.
                if (this.index < dataList.size() - 1 && this.index != -1) {
                    int i = dataList.size() - 1;
                    while (i > this.index) {
                        dataList.remove(i);
                        i--;
                    }
                    dataList.add(logObject);
                } else if (this.index == -1) {
                    dataList.clear();
                    dataList.add(logObject);
                } else {
                    dataList.add(logObject);
                }
                this.setEnableButton();
                this.setIndex(dataList.size() - 1);
                // With isCreate cleared, this annotation is logged again only once it reports
                // itself modified, and then as EDIT.
                drawAnnotation.isCreate = false;
                drawAnnotation.isFinish = true;
            }
        }
    }

    /**
     * Updates annotation id
     *
     * @param idNew new id for annotation
     * @param idOld old id for annotation
     */
    public void updateAnnotationIdentifier(String idNew, String idOld) {
        // Replaces the old id everywhere it appears: annotations in both lists, the deleted list,
        // and both sides of each log entry, so exports and undo use the new id.
        List<BaseDrawAnnotation> contains = Observable.from(this.getPresentingAnnotations())
                .filter(x -> x.getIdentifier().equals(idOld)).toList().toBlocking().single();
        for (BaseDrawAnnotation annotation : contains) {
            annotation.setIdentifier(idNew);
        }

        List<String> deletedIds = Observable.from(this.getDeletedDrawings()).filter(x -> x.equals(idOld)).toList().toBlocking().single();
        // indexOf finds the first remaining old id on each pass, so duplicate entries are each
        // replaced once.
        for (String deletedId : deletedIds) {
            if (this.getDeletedDrawings().indexOf(deletedId) >= 0) {
                this.getDeletedDrawings().set(this.getDeletedDrawings().indexOf(deletedId), idNew);
            }
        }

        final List<LogObject> objects = Observable.from(this.logObjectList)
                .filter(x -> (x.getPaintObjectOld() != null && x.getPaintObjectOld().getId().equals(idOld)) ||
                        (x.getPaintObjectNew() != null && x.getPaintObjectNew().getId().equals(idOld))
                ).toList().toBlocking().single();

        // An entry can match on both sides, as with an EDIT of one annotation, and then both sides
        // are changed.
        for (final LogObject object : objects) {
            if (object.getPaintObjectOld() != null && object.getPaintObjectOld().getId().equals(idOld)) {
                object.getPaintObjectOld().setId(idNew);
            }

            if (object.getPaintObjectNew() != null && object.getPaintObjectNew().getId().equals(idOld)) {
                object.getPaintObjectNew().setId(idNew);
            }
        }
    }

    /**
     * Gets the x axis id
     *
     * @param pointF point
     * @return x axis id
     */
    public String getX_Id(PointF pointF) {
        // Returns an empty string when no base lines are set.
        return this.baseLineView != null ? this.baseLineView.getAxisName(DrawGroupBaseLineView.CoordinateAxes.X_AXIS, pointF) : "";
    }

    /**
     * Gets the y axis id
     *
     * @param pointF point
     * @return y axis id
     */
    public String getY_Id(PointF pointF) {
        // Same lookup on the Y axis, again returning an empty string without base lines.
        return this.baseLineView != null ? this.baseLineView.getAxisName(DrawGroupBaseLineView.CoordinateAxes.Y_AXIS, pointF) : "";
    }

    /**
     * Draws new pin when a new task is added
     *
     * @param point   pin position
     * @param isDone  pin status to keep
     */
    public void drawNewPin(PointF point, boolean isDone) {
        // Replaces any pending pin with one at the given point in the current category color;
        // during a quick-scale gesture no pin is made, and the pending pin becomes null.
        drawPinAnnotations = this.createAnnotationView(AnnotationType.PIN, point, false);
        this.pinStatus = isDone;
    }

    public boolean isPinStatus() {
        return pinStatus;
    }

    /**
     * Sets task pin transparency when a new task is added
     *
     * @param isAdd true while a task pin is being added
     */
    public void setAddTaskPinMode(boolean isAdd) {
        if (drawFixPinAnnotations != null) {
            // Fixed pins fade to 0.5 while a task pin is being added and return to 0.8 otherwise.
            double opacity = isAdd ? 0.5 : 0.8;
            for (BaseDrawAnnotation temp : drawFixPinAnnotations) {
                ((DrawTaskPinAnnotation) temp).setOpacity(opacity);
            }
        }
    }

    /**
     * interface annotation listener
     */
    public interface DrawTextAnnotationListener {
        /**
         * calls when an annotation gets selected
         *
         * @param annotation annotation current selected
         * @param point      point where the popup sticks
         */
        void didSelectAnnotation(BaseDrawAnnotation annotation, PointF point);

        /**
         * calls when touch down and selects annotations
         *
         * @param annotations annotations current selected
         */
        void didSelectAnnotations(List<BaseDrawAnnotation> annotations);

        /**
         * calls when set annotation type to text and didTouchUp then show edit text view
         *
         * @param textAnnotation edit text annotation
         * @param point          touch position
         */
        void shouldShowInputText(DrawTextAnnotation textAnnotation, PointF point);

        /**
         * calls when finish edit and change content of the annotation
         *
         * @param textAnnotation current selected text annotation
         */
        void didEndInputText(DrawTextAnnotation textAnnotation);

        /**
         * calls when tool is pin and a new pin has been placed
         *
         * @param view          the image view
         * @param pinAnnotation current selected pin annotation
         */
        void didDrawPinAnnotation(DrawAnnotationScaleImageView view, DrawTaskPinAnnotation pinAnnotation);

        /**
         * Sent on a single-finger lift with drawing off, no annotation in hand, and no second
         * finger since the last first-finger down.
         */
        void didSingleTouch();

        /**
         * Sent when a ruler line that is not yet finished is lifted.
         */
        void shouldUpdateRulerBase(DrawRulerBaseAnnotation drawAnnotationBase);

        /**
         * Sent from onReady after the saved annotations are rebuilt.
         */
        void didLoadImage(DrawAnnotationScaleImageView view);

        /**
         * Sent when finishDrawPolygon discards a self-intersecting polygon.
         */
        void didDrawIntersectionPolygon(DrawAnnotationScaleImageView view);

        /**
         * Queried when a pin is placed in pin mode; the answer is passed to the new pin as
         * isShowNewTask.
         */
        boolean hasSubTask();
    }


    public interface EnableButtonListener {

        /**
         * Called from setEnableButton, always with false, after a change is logged or selected
         * annotations are deleted.
         */
        void setEnable(boolean isEnable);
    }

}
