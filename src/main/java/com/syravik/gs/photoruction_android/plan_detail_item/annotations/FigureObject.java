/*
 * Holds one drawn annotation shape: an id, an edit status, two corner points (x1, y1) and (x2,
 * y2), an optional list of free-form points, and a figure string. Each constructor fills a
 * different subset of these fields. Whatever it skips keeps the Java default: 0f for the corners
 * and null for the list or the figure. Every field can be changed afterwards through its setter.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

import java.util.List;

public class FigureObject {

    /**
     * Marks an object as edited, new or deleted; only the constructors and setStatus assign it.
     */
    public enum StatusFigureObject {
        STATUS_EDIT,
        STATUS_NEW,
        STATUS_DELETE
    }

    private String id;
    private StatusFigureObject status;
    /**
     * Corners are 0f when the constructor takes no coordinates, so a zero may mean either "not
     * given" or a real 0.
     */
    private float x1;
    private float x2;
    private float y1;
    private float y2;
    /**
     * The list is stored as passed, not copied, so later changes by the caller show up here. The
     * length of each Float[] is not checked.
     */
    private List<Float[]> freeCoordinates;
    private String figure;

    /**
     * Leaves the corners at 0f and the figure at null.
     */
    public FigureObject(String id, StatusFigureObject status, List<Float[]> freeCoordinates) {
        this.id = id;
        this.status = status;
        this.freeCoordinates = freeCoordinates;
    }

    public FigureObject(String id, StatusFigureObject status, List<Float[]> freeCoordinates, String figure) {
        this.id = id;
        this.status = status;
        this.freeCoordinates = freeCoordinates;
        this.figure = figure;
    }

    /**
     * Arguments come point by point (x1, y1, x2, y2), not in field order; passing 1, 2, 3, 4 gives
     * x1=1, y1=2, x2=3, y2=4.
     */
    public FigureObject(String id, StatusFigureObject status, float x1, float y1, float x2, float y2, List<Float[]> freeCoordinates, String figure) {
        this.id = id;
        this.status = status;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.freeCoordinates = freeCoordinates;
        this.figure = figure;
    }

    /**
     * Leaves freeCoordinates null, so callers of getFreeCoordinates must handle null for objects
     * built this way.
     */
    public FigureObject(String id, StatusFigureObject status, float x1, float y1, float x2, float y2, String figure) {
        this.id = id;
        this.status = status;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.figure = figure;
    }

    public List<Float[]> getFreeCoordinates() {
        return freeCoordinates;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public void setFreeCoordinates(List<Float[]> freeCoordinates) {
        this.freeCoordinates = freeCoordinates;
    }

    public StatusFigureObject getStatus() {
        return status;
    }

    public void setStatus(StatusFigureObject status) {
        this.status = status;
    }

    public float getX1() {
        return x1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }
}
